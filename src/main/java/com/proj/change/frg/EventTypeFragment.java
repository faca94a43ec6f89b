/*
 * Shows a two-column, paged grid of goods search results and keeps it in step with the current
 * type and search word. curType picks which SuperSearchLoader call getData makes, while pageNo and
 * totalPageNum drive pull-to-refresh and load-more. Every non-empty response goes through
 * showData, which replaces the list on page 1 and appends on later pages. A scroll listener tracks
 * the total scroll offset to toggle the jump-to-top button and to run a deferred refresh once the
 * list is back at the top after a type change. onResume re-syncs the adapter's click and login
 * flags each time the fragment comes back.
 */
package com.proj.change.frg;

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
import com.proj.change.adapter.GoodsListAdapter;
import com.proj.change.frg.main.BaseFragment;
import com.proj.change.loader.SuperSearchLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.GoodsListBean;
import com.proj.change.model.ProductBurstingInbody;
import com.proj.change.model.base.InBody;

import java.util.ArrayList;
import java.util.List;

public class EventTypeFragment extends BaseFragment {
    @BindView(R.id.listView)
    XRecyclerView listView;
    @BindView(R.id.fastToTopImg)
    ImageView fastToTopImg;
    /**
     * Sum of every vertical scroll delta, so 0 means the list is at its top; used for the
     * jump-to-top button and for deferring reloads.
     */
    private int totalDy;
    private GoodsListAdapter adapter;
    /**
     * Screen height in pixels, read lazily on the first scroll; stays 0 until then.
     */
    private int screenHight;
    private String curType;
    private String searchWord;
    /**
     * True until the first onResume, which skips any reload because initView has already requested
     * one.
     */
    private boolean isFirst = true;
    /**
     * Set when the type changes while the list is scrolled down; the scroll listener refreshes and
     * clears it once the offset returns to 0.
     */
    private boolean changNewData = false;
    private ArrayList<GoodsListBean> goodsList;
    /**
     * One-based page being requested; 1 means a refresh that replaces the list.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Page count from the last response that had results; load-more stops once pageNo reaches it.
     */
    private long totalPageNum;
    private String searchtxt;

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes do one of two things: scroll to the top so a pending type change reloads
        // there, or refresh if a type is set but nothing is loaded.
        if (isFirst) {
            isFirst = false;
        } else if (changNewData && totalDy > 0) {
            setListViewPos(0);
        } else if (!StringUtil.isEmpty(curType) && ListUtil.isEmpty(goodsList)) {
            listView.refresh();
        }
        // The login state may have changed while away, so the adapter's flag is flipped only when
        // it differs from getLoginType.
        if (adapter != null) {
            adapter.setCanClick(true);
            if (!getLoginType() && adapter.isLogined()) {
                adapter.setLogined(false);
            } else if (getLoginType() && !adapter.isLogined()) {
                adapter.setLogined(true);
            }
        }
    }

    /**
     * Stores type and search word without reloading, and returns this so it can be chained after
     * construction.
     */
    public EventTypeFragment setCurType(String type,String str) {
        this.curType = type;
        this.searchWord = str;
        return this;
    }

    /**
     * Once the view is set up, a new type either reloads at once or, if items are shown and the
     * list is scrolled, first scrolls to the top and lets the scroll listener reload when totalDy
     * reaches 0, so new results do not appear mid-list.
     */
    public EventTypeFragment setCurType(String type) {
        this.curType = type;
        if (!isFirst && listView != null && adapter != null) {
            if (!ListUtil.isEmpty(goodsList) && totalDy > 0) {
                changNewData = true;
                setListViewPos(0);
            } else {
                listView.refresh();
            }
        }
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_recommend_type;
    }

    @Override
    protected void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        listView.setLayoutManager(layoutManager);
        listView.setRefreshProgressStyle(0);
        listView.setLoadingMoreProgressStyle(7);
        listView.getDefaultFootView().setNoMoreHint("");
        listView.setOnScrollListener(new MyOnScrollListener());
        // Refresh restarts at page 1; load-more advances only while pages remain, e.g. with
        // totalPageNum 3 a load-more on page 3 sends nothing.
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
        // The adapter holds this same list instance, so later clear and addAll calls followed by
        // notifyDataSetChanged are what update the grid.
        goodsList = new ArrayList<>();
        if (!getLoginType()) {
            adapter = new GoodsListAdapter(getActivity(), goodsList, false);
        } else {
            adapter = new GoodsListAdapter(getActivity(), goodsList, true);
        }
        if (StringUtil.isEqual("tb", curType)) {
            adapter.setGet(true);
        }
        listView.setAdapter(adapter);
        // Starts the first page-1 load right after the adapter is attached.
        listView.refresh();
    }

    /**
     * Builds the query text from searchWord and dispatches by curType; a type other than "tb",
     * "jd" or "pdd" sends no request.
     */
    private void getData() {
        searchtxt = "search" + searchWord;
        if (StringUtil.isEqual("tb", curType)) {
            getDataForTaobao();
        } else if (StringUtil.isEqual("jd", curType)) {
            getDataForJD();
        } else if (StringUtil.isEqual("pdd", curType)) {
            getDataForPdd();
        }
    }

    private void getDataForTaobao() {
        // reqPage captures the page this request is for; a reply arriving after pageNo has
        // changed, such as a page-3 result after a refresh reset pageNo to 1, is dropped.
        final int reqPage = pageNo;
        new SuperSearchLoader().getSuperSearchGoodsList(pageNo, pageSize, false, searchtxt, "", 0, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                if (reqPage != pageNo) return;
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
            public void failed(String e, String msg) {
                if (reqPage != pageNo) return;
                if (1 == pageNo) {
                    goodsList.clear();
                    adapter.notifyDataSetChanged();
                    listView.refreshComplete();
                } else {
                    // Rolls pageNo back so the next load-more retries the same page, e.g. a failed
                    // page 2 leaves pageNo at 1.
                    listView.loadMoreComplete();
                    pageNo--;
                }
                ToastUtil.show(msg);

            }
        });
    }

    private void getDataForJD() {
        // Same request flow, stale-reply guard and error handling as the "tb" path, with the JD
        // loader's own argument list.
        final int reqPage = pageNo;
        new SuperSearchLoader().getJDSuperSearchGoodsList(pageNo, pageSize, searchtxt, "", "", 0, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                if (reqPage != pageNo) return;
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
            public void failed(String e, String msg) {
                if (reqPage != pageNo) return;
                if (1 == pageNo) {
                    goodsList.clear();
                    adapter.notifyDataSetChanged();
                    listView.refreshComplete();
                } else {
                    listView.loadMoreComplete();
                    pageNo--;
                }
                ToastUtil.show(msg);
            }
        });
    }

    private void getDataForPdd() {
        // Same flow again for the "pdd" type.
        final int reqPage = pageNo;
        new SuperSearchLoader().getPddSuperSearchGoodsList(pageNo, pageSize, searchtxt, 0, "0", new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                if (reqPage != pageNo) return;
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
            public void failed(String e, String msg) {
                if (reqPage != pageNo) return;
                if (1 == pageNo) {
                    goodsList.clear();
                    adapter.notifyDataSetChanged();
                    listView.refreshComplete();
                } else {
                    listView.loadMoreComplete();
                    pageNo--;
                }
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * Parses the payload as a JSON array and uses only its first element, whose results and total
     * page count describe this page.
     */
    private void showData(String preload) {
        List<ProductBurstingInbody> inbodyList = JSONObject.parseArray(preload, ProductBurstingInbody.class);
        if (!ListUtil.isEmpty(inbodyList)) {
            ProductBurstingInbody inbody = inbodyList.get(0);
            // Ends whichever spinner is running; a page-1 reply clears the old items before the
            // new ones are added.
            if (1 == pageNo) {
                listView.refreshComplete();
                goodsList.clear();
                adapter.notifyDataSetChanged();
            } else {
                listView.loadMoreComplete();
            }
            if (!ListUtil.isEmpty(inbody.getResults())) {
                goodsList.addAll(inbody.getResults());
                // totalPageNum is updated only when the page has results; e.g. pageNo 3 with
                // totalPageNum 3 sets no-more, while pageNo 2 of 3 re-enables load-more.
                totalPageNum = inbody.getTotalPageNum();
                if (pageNo >= totalPageNum) {
                    listView.setNoMore(true);
                } else {
                    listView.setNoMore(false);
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            // An empty array is handled the same way as an empty payload.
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
        setListViewPos(0);
    }

    /**
     * Smooth-scrolls rather than jumping, so onScrolled keeps receiving deltas and totalDy can
     * reach 0 to trigger a pending refresh.
     */
    private void setListViewPos(int pos) {
        listView.smoothScrollToPosition(pos);
    }

    class MyOnScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            totalDy += dy;
            if (screenHight == 0) {
                screenHight = ScreenUtil.getScreenHeight(getActivity());
            }
            // The button shows only after scrolling past one screen height, e.g. with a 1920 px
            // screen a totalDy of 2000 shows it and 1500 hides it.
            if (screenHight < totalDy) {
                fastToTopImg.setVisibility(View.VISIBLE);
            } else {
                fastToTopImg.setVisibility(View.GONE);
            }
            // Reload once the list is back at the top after a type change
            if (changNewData && totalDy == 0) {
                listView.refresh();
                changNewData = false;
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        }
    }

    @Override
    public void onDestroy() {
        // Clears the adapter before the base class tears the fragment down.
        if (adapter != null) {
            adapter.clear();
        }
        super.onDestroy();
    }
}
