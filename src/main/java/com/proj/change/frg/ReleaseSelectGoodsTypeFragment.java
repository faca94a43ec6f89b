/*
 * Shows one paged list of goods for a type, "shopping" or "collection", in a list that supports
 * pull-to-refresh and load-more. initView sets up the list and starts a refresh. Refresh and
 * load-more set pageNo and call getData, which bumps requestSeq and picks the loader request for
 * curType. Each callback captures the sequence number and page it started with, and isStale drops
 * it if a newer request has begun. showData parses the JSON payload and replaces the list on page
 * 1 or appends on later pages, updating totalPageNum and the no-more state. A scroll listener
 * shows a back-to-top button once the list has moved more than one screen height.
 */
package com.proj.change.frg;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.ScreenUtil;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.proj.change.R;
import com.proj.change.adapter.ReleaseSelectGoodsListAdapter;
import com.proj.change.frg.main.BaseFragment;
import com.proj.change.loader.CollectionLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.MyCollectionInBean;
import com.proj.change.model.MyCollectionInBody;
import com.proj.change.model.base.InBody;

import java.util.ArrayList;
import java.util.List;

public class ReleaseSelectGoodsTypeFragment extends BaseFragment {

    @BindView(R.id.listView)
    XRecyclerView listView;

    @BindView(R.id.fastToTopImg)
    ImageView fastToTopImg;

    private ReleaseSelectGoodsListAdapter adapter;

    /**
     * Shared with the adapter, so it is cleared and filled in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private ArrayList<MyCollectionInBean> goodsList;

    private boolean isFirst = true;

    private static final String KEY_CUR_TYPE = "curType";

    /**
     * Set through setCurType when the fragment is built and restored in onCreate after recreation;
     * a null or any other value makes getData request nothing.
     */
    private String curType;

    /**
     * 1-based page counter; a failed load-more rolls it back by one so the next attempt asks for
     * the same page again.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Incremented by every getData call; a response whose captured value differs from it is
     * ignored.
     */
    private int requestSeq;
    /**
     * Taken from the latest non-empty page. It stays 0 until then, so onLoadMore only stops the
     * loading indicator before the first page with results.
     */
    private long totalPageNum;

    private int totalDy;    // 记录列表滚动的长度

    /**
     * Read on the first scroll event; 0 means it has not been read yet.
     */
    private int screenHight;

    class MyOnScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        /**
         * @param recyclerView
         * @param dx           水平滚动距离
         * @param dy           垂直滚动距离
         */
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            totalDy += dy;
            if (0 == screenHight) {
                screenHight = ScreenUtil.getScreenHeight(getActivity());
            }
            // Example: on a 1920-pixel screen the button appears once the total scroll passes
            // 1920, and hides again at 1920 or less.
            if (screenHight < totalDy) {
                fastToTopImg.setVisibility(View.VISIBLE);
            } else {
                fastToTopImg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
        } else {
            // On a later resume it reloads only when a type is set and the list is still empty, so
            // a filled list keeps its content.
            if (!StringUtil.isEmpty(curType) && ListUtil.isEmpty(goodsList)) {
                listView.refresh();
            }
        }
        if (adapter != null) { // 注销以后设置为未登录状态
            // Brings the adapter's login flag in line with getLoginType in either direction,
            // touching it only when the two differ.
            if (!getLoginType() && adapter.isLogined()) {
                adapter.setLogined(false);
            } else if (getLoginType() && !adapter.isLogined()) {
                adapter.setLogined(true);
            }
        }
    }

    public ReleaseSelectGoodsTypeFragment setCurType(String curType) {
        this.curType = curType;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved type is used only when setCurType has not already set one.
        if (savedInstanceState != null && curType == null) {
            curType = savedInstanceState.getString(KEY_CUR_TYPE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_CUR_TYPE, curType);
    }

    /**
     * Returns false for the current request. For an outdated load-more response (page above 1) it
     * still ends the load-more indicator before returning true; e.g. requestSeq 3 with a callback
     * carrying seq 2 and page 2.
     */
    private boolean isStale(int seq, int page) {
        if (seq == requestSeq) {
            return false;
        }
        if (page > 1) {
            listView.loadMoreComplete();
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_release_select_goods_type;
    }

    @Override
    protected void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        listView.setLayoutManager(layoutManager);

        listView.setRefreshProgressStyle(0);
        listView.setLoadingMoreProgressStyle(7);
        listView.setOnScrollListener(new MyOnScrollListener());
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, which showData uses to replace the list
                // rather than append.
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Example: with totalPageNum 3 and pageNo 3, no request is sent and the indicator
                // is simply stopped; with pageNo 2 it asks for page 3.
                if (pageNo < totalPageNum) {
                    ++pageNo;
                    getData();
                } else {
                    listView.loadMoreComplete();
                }
            }
        });
        goodsList=new ArrayList<>();
        // The adapter gets the login state when it is created; onResume keeps it in step
        // afterwards.
        if (!getLoginType()) {
            adapter = new ReleaseSelectGoodsListAdapter(getActivity(), goodsList,false);
        } else {
            adapter = new ReleaseSelectGoodsListAdapter(getActivity(), goodsList,true);
        }
        // curType==shopping 为淘宝
        //          collection 京东
        if (StringUtil.isEqual("shopping",curType)) {
            // Only the shopping type sets the adapter's get flag; for collection the adapter keeps
            // whatever it started with.
            adapter.setGet(true);
        }
        listView.setAdapter(adapter);
        // Starts the first load through the list's refresh path.
        listView.refresh();
    }

    private void getData() {
        // Bumped before the request is sent, so any callback still pending from an earlier request
        // counts as stale.
        ++requestSeq;
        if (StringUtil.isEqual("shopping",curType)) {
            getDataForMyShopping();
        } else if (StringUtil.isEqual("collection",curType)) {
            getDataForMyCollection();
        }
    }

    private void getDataForMyCollection() {
        // seq and page are captured now because requestSeq and pageNo can change before the
        // response arrives.
        final int seq = requestSeq;
        final int page = pageNo;
        new CollectionLoader().getCollectionList(pageSize, pageNo, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                if (isStale(seq, page)) {
                    return;
                }
                // A non-empty payload goes to showData; an empty one clears the list on page 1, or
                // only ends loading on a later page.
                if (!StringUtil.isEmpty(body.getPreload())) {
                    showData(body.getPreload());
                } else {
                    if (1 == pageNo) {
                        listView.refreshComplete();
                        goodsList.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        listView.loadMoreComplete();
                    }
                }
            }

            @Override
            public void failed(String code, String reason) {
                if (isStale(seq, page)) {
                    return;
                }
                // When a later page fails, pageNo is decremented so the next load-more retries it;
                // e.g. pageNo 3 fails, drops to 2, and the next load-more asks for 3 again.
                if (1 == pageNo) {
                    listView.refreshComplete();
                } else {
                    listView.loadMoreComplete();
                    pageNo--;
                }
                ToastUtil.show(reason);
            }
        });
    }

    /**
     * Same flow as getDataForMyCollection, but it uses the shopping-list request.
     */
    private void getDataForMyShopping() {
        final int seq = requestSeq;
        final int page = pageNo;
        new CollectionLoader().getMyShoppingGoodsList(pageSize, pageNo, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                if (isStale(seq, page)) {
                    return;
                }
                if (!StringUtil.isEmpty(body.getPreload())) {
                    showData(body.getPreload());
                } else {
                    if (1 == pageNo) {
                        listView.refreshComplete();
                        goodsList.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        listView.loadMoreComplete();
                    }
                }
            }

            @Override
            public void failed(String code, String reason) {
                if (isStale(seq, page)) {
                    return;
                }
                if (1 == pageNo) {
                    listView.refreshComplete();
                } else {
                    listView.loadMoreComplete();
                    pageNo--;
                }
                ToastUtil.show(reason);
            }
        });
    }

    /**
     * 解析数据并显示
     *
     * @param result
     */
    private void showData(String result) {
        // The payload is a JSON array; only its first element is read, and it carries both the
        // results and totalPageNum.
        List<MyCollectionInBody> list = JSONObject.parseArray(result, MyCollectionInBody.class);
        if (!ListUtil.isEmpty(list)) {
            MyCollectionInBody inbody = list.get(0);
            // Page 1 clears the list before adding to it, so a refresh replaces the items rather
            // than appending.
            if (1 == pageNo) {
                listView.refreshComplete();
                goodsList.clear();
                adapter.notifyDataSetChanged();
            } else {
                listView.loadMoreComplete();
            }

            // If the first element has no results, totalPageNum and the no-more state keep their
            // earlier values.
            if (!ListUtil.isEmpty(inbody.getResults())) {
                goodsList.addAll(inbody.getResults());

                totalPageNum = inbody.getTotalPageNum();

                // Example: with totalPageNum 3, loading page 3 sets no-more; loading page 2 clears
                // it, so load-more stays enabled.
                if (pageNo >= totalPageNum) {
                    listView.setNoMore(true);
                } else {
                    listView.setNoMore(false);
                }

                adapter.notifyDataSetChanged();
            }
        } else {
            if (1 == pageNo) {
                listView.refreshComplete();
                goodsList.clear();
                adapter.notifyDataSetChanged();
            } else {
                listView.loadMoreComplete();
            }
        }
    }

    @OnClick(R.id.fastToTopImg)
    void fastToTop() {
        // Scrolls smoothly to the first item; the scroll listener hides the button again once
        // totalDy falls back to the screen height or below.
        setListViewPos(0);
    }

    private void setListViewPos(int pos) {
        listView.smoothScrollToPosition(pos);
    }
}
