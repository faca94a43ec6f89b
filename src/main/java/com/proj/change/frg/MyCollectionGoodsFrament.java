/*
 * Lists the user's collected goods in a paged XRecyclerView and lets each entry be deleted after
 * confirmation. Refresh and load-more both go through getData(), which asks CollectionLoader for a
 * page and hands the preload JSON to strToBody4. strToBody4 fills goodsList, the list the adapter
 * shares, and stores totalPageNum. Deletion runs from the adapter callback delete(pos) through an
 * OperationDlg to deleteCollection, which removes the entry only after the server accepts. A
 * scroll listener sums vertical movement to show a jump-to-top button past one screen height, and
 * onActivityResult drops an entry that a returning screen reports as cancelled.
 */
package com.proj.change.frg;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.ScreenUtil;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.proj.change.R;
import com.proj.change.adapter.MyCollectionGoodsListAdapter;
import com.proj.change.dialog.OperationDlg;
import com.proj.change.loader.CollectionLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.MyCollectionInBean;
import com.proj.change.model.MyCollectionInBody;
import com.proj.change.model.base.InBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏商品页面
 */
public class MyCollectionGoodsFrament extends TitleFragment implements MyCollectionGoodsListAdapter.DeleteListener {
    /**
     * Request code matched in onActivityResult.
     */
    public static final int GO_TO_DETAILS = 101;
    @BindView(R.id.listView)
    XRecyclerView listView;
    @BindView(R.id.fastToTopImg)
    ImageView fastToTopImg;
    private Unbinder unbinder;
    private MyCollectionGoodsListAdapter adapter;
    private ArrayList<MyCollectionInBean> goodsList;
    /**
     * Running sum of scroll dy since the last page-1 reload; it is reset to 0 there because the
     * list is scrolled back to the top.
     */
    private int totalDy;
    /**
     * Screen height, read on the first scroll and then reused; 0 means it has not been read yet.
     */
    private int screenHight;
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Total page count from the last reply with results; it stays 0 until then, so load-more does
     * nothing before the first page arrives.
     */
    private long totalPageNum;

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.setCanClick(true);
            // Keeps the adapter's logined flag the opposite of getLoginType(), matching how
            // initView built the adapter; it writes only when the two values agree.
            if (getLoginType() && adapter.isLogined()) {
                adapter.setLogined(false);
            } else if (!getLoginType() && !adapter.isLogined()){
                adapter.setLogined(true);
            }
        }
    }

    @Override
    public String getTitleName() {
        return "我的收藏";
    }

    /**
     * Releases the bindings made in onCreateView.
     */
    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_my_collection_goods, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        listView.setLayoutManager(layoutManager);
        listView.setRefreshProgressStyle(0);
        listView.setLoadingMoreProgressStyle(7);
        listView.setOnScrollListener(new MyOnScrollListener());
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                if (pageNo < totalPageNum) {
                    pageNo++;
                    getData();
                }
            }
        });
        goodsList = new ArrayList<>();
        if(getLoginType()) {
            adapter = new MyCollectionGoodsListAdapter(getActivity(), goodsList, false);
        } else {
            adapter = new MyCollectionGoodsListAdapter(getActivity(), goodsList, true);
        }
        adapter.setListener(this);
        listView.setAdapter(adapter);
        listView.refresh();
    }

    @Override
    public void delete(int pos) {
        showDlg(pos);
    }

    /**
     * pos is captured when the dialog opens and used only once the user confirms; the message
     * passed to onSure is ignored.
     */
    private void showDlg(final int pos) {
        OperationDlg dlg = new OperationDlg().setSureListener(new OperationDlg.SureListener() {
            @Override
            public void onSure(String message) {
                deleteCollection(pos);
            }
        });
        dlg.setTitle("删除");
        dlg.show(getChildFragmentManager(), "operationDlg");
    }

    private void deleteCollection(final int pos) {
        CollectionLoader loader = new CollectionLoader();
        // The code is read from goodsList before the request, but the row at pos is removed only
        // on success, so a failed delete leaves the list unchanged.
        loader.deleteCollection(goodsList.get(pos).getProductCollectionCode(), new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody arg) {
                goodsList.remove(pos);
                adapter.notifyDataSetChanged();
                ToastUtil.show("删除成功！");
            }

            @Override
            public void failed(String code, String message) {
                ToastUtil.show(message);
            }
        });
    }

    private void getData() {
        CollectionLoader loader = new CollectionLoader();
        loader.getCollectionList(pageSize, pageNo, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody arg) {
                // A page-1 reply empties the list before parsing, so a page-1 reply with no
                // results leaves an empty list.
                if (1 == pageNo) {
                    goodsList.clear();
                    adapter.notifyDataSetChanged();
                }
                strToBody4(arg.getPreload());
                if (1 == pageNo) {
                    listView.refreshComplete();
                } else {
                    listView.loadMoreComplete();
                }
            }

            @Override
            public void failed(String code, String message) {
                // A failed later page steps pageNo back so the next load-more retries it, e.g.
                // failing on page 4 returns pageNo to 3.
                if (1 == pageNo) {
                    listView.refreshComplete();
                } else {
                    listView.loadMoreComplete();
                    pageNo--;
                }
                ToastUtil.show(message);
            }
        });
    }

    private void strToBody4(String string) {
        if (!StringUtil.isEmpty(string)) {
            List<MyCollectionInBody> body = JSONObject.parseArray(string, MyCollectionInBody.class);
            if (!ListUtil.isEmpty(body) && null != body.get(0)) {
                if (!ListUtil.isEmpty(body.get(0).getResults())) {
                    // A fresh first page also scrolls to the top, resets totalDy and hides the
                    // jump button so their state matches the new list.
                    if (1 == pageNo) {
                        listView.refreshComplete();
                        setListViewPos(0);
                        totalDy = 0;
                        fastToTopImg.setVisibility(View.GONE);
                        goodsList.clear();
                        adapter.notifyDataSetChanged();
                    }  else {
                        listView.loadMoreComplete();
                    }
                    if (!ListUtil.isEmpty(body.get(0).getResults())) {
                        goodsList.addAll(body.get(0).getResults());
                        totalPageNum = body.get(0).getTotalPageNum();
                        // Example: with totalPageNum 5, pageNo 5 disables load-more, while pageNo
                        // 2 keeps it enabled.
                        if (pageNo >= totalPageNum) {
                            listView.setNoMore(true);
                            listView.setLoadingMoreEnabled(false);
                        } else {
                            listView.setNoMore(false);
                            listView.setLoadingMoreEnabled(true);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; other results and replies without extras are ignored.
        if(-1 == resultCode && data != null && data.getExtras() != null) {
            switch (requestCode) {
                case GO_TO_DETAILS:
                    Bundle bundle = data.getExtras();
                    boolean isCancel = bundle.getBoolean("isCancel", false);
                    int collectionNum = bundle.getInt("collectionNum", -1);
                    // collectionNum is used as the index to remove and defaults to -1, so a reply
                    // without it removes nothing.
                    if(isCancel && -1 < collectionNum) {
                        goodsList.remove(collectionNum);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }


        }
    }

    @OnClick(R.id.fastToTopImg)
    void fastToTop() {
        setListViewPos(0);
    }

    private void setListViewPos(int pos) {
        listView.smoothScrollToPosition(pos);
    }

    /**
     * Feeds totalDy and toggles fastToTopImg; scroll-state changes are ignored.
     */
    class MyOnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Example: with a screen height of 1920 and scrolls of 1200 then 900, totalDy reaches
            // 2100 and the button appears; scrolling back under 1920 hides it.
            totalDy = totalDy + dy;
            if(0 == screenHight) {
                screenHight = ScreenUtil.getScreenHeight(getActivity());
            }
            if (screenHight < totalDy) {
                fastToTopImg.setVisibility(View.VISIBLE);
            }else {
                fastToTopImg.setVisibility(View.GONE);
            }
        }
    }
}
