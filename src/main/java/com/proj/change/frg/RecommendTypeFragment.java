/*
 * Shows a two-column, paged grid of goods for one source type, set through setCurType, and loads
 * each page from ProductBurstingLoader. Pull-to-refresh resets pageNo to 1 and bumps requestSeq.
 * Load-more advances pageNo while it is below totalPageNum. getData picks one of three loader
 * calls by curType, and every successful reply goes through showData into goodsList, the list the
 * adapter displays. A scroll listener adds up the scroll distance to show or hide a back-to-top
 * button. curType must be set before initView runs, because initView picks the adapter mode and
 * starts the first refresh.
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
import com.proj.change.loader.ProductBurstingLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.GoodsListBean;
import com.proj.change.model.ProductBurstingInbody;
import com.proj.change.model.base.InBody;

import java.util.ArrayList;
import java.util.List;

public class RecommendTypeFragment extends BaseFragment{
    @BindView(R.id.listView) XRecyclerView listView;
    @BindView(R.id.fastToTopImg) ImageView fastToTopImg;

    private ArrayList<GoodsListBean> goodsList;
    private GoodsListAdapter adapter;
    /**
     * Page count from the last non-empty reply. It is zero until then, so load-more sends nothing
     * before the first page arrives.
     */
    private long totalPageNum;
    /**
     * 1-based page of the request in flight or last loaded. Callbacks read it to choose between
     * refresh and load-more handling, and a failed load-more moves it back.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Bumped on every refresh; replies to requests made before the latest refresh are ignored.
     */
    private int requestSeq;
    /**
     * Source key set by setCurType. Values other than "tb", "jd" and "pdd" make getData send no
     * request.
     */
    private String curType;
    /**
     * Screen height, read lazily on the first scroll; 0 means not read yet.
     */
    private int screenHight;
    /**
     * Running sum of vertical scroll deltas. Upward scrolls subtract, so it tracks the current
     * offset from the top.
     */
    private int totalDy;
    /**
     * Skips the first resume, because initView already starts a refresh.
     */
    private boolean isFirst = true;
    @Override
    public void onResume() {
        super.onResume();
        if (isFirst){
            isFirst = false;
        } else {
            // On later resumes, reloads only when a type is set and nothing is shown, for example
            // after a failed first load.
            if (!StringUtil.isEmpty(curType) && ListUtil.isEmpty(goodsList)){
                listView.refresh();
            }
        }
        // Re-enables clicks and matches the adapter's login flag to the current login state, so
        // cards follow a login or logout made on another screen.
        if (adapter != null){
            adapter.setCanClick(true);
            if (!getLoginType() && adapter.isLogined()){
                adapter.setLogined(false);
            } else if (getLoginType() && !adapter.isLogined()){
                adapter.setLogined(true);
            }
        }
    }

    /**
     * Returns this for chaining when the fragment is built. It has to run before initView, or no
     * type is used.
     */
    public RecommendTypeFragment setCurType(String type) {
        curType = type;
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
        // Blank footer text once there are no more pages.
        listView.getDefaultFootView().setNoMoreHint("");
        listView.setOnScrollListener(new MyOnScrollListener());
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 and incrementing requestSeq makes replies to any older
                // requests fail their seq check and get dropped.
                pageNo = 1;
                requestSeq++;
                getData();
            }

            @Override
            public void onLoadMore() {
                // For example, with pageNo 3 and totalPageNum 3 no request is sent.
                if (pageNo < totalPageNum){
                    pageNo ++;
                    getData();
                }
            }
        });
        goodsList = new ArrayList<>();
        // The adapter starts with the login state at creation; onResume keeps it in sync after
        // that.
        if (!getLoginType()){
            adapter = new GoodsListAdapter(getActivity(), goodsList, false);
        } else {
            adapter = new GoodsListAdapter(getActivity(), goodsList, true);
        }

        // Only the "tb" type turns on the adapter's setGet mode.
        if (StringUtil.isEqual("tb", curType)){
            adapter.setGet(true);
        }
        listView.setAdapter(adapter);
        // Triggers onRefresh, which sends the first page request.
        listView.refresh();
    }

    private void getData() {
        if (StringUtil.isEqual("tb", curType)){
            getDataForTaobao();
        } else if (StringUtil.isEqual("jd", curType)){
            getDataForJD();
        } else if (StringUtil.isEqual("pdd", curType)){
            getDataForPdd();
        }
    }

    private void getDataForTaobao() {
        ProductBurstingLoader loader = new ProductBurstingLoader();
        // Captures the sequence at request time. If a refresh happens before the reply, requestSeq
        // no longer matches, so a stale page can neither be appended nor clear the fresh list.
        final int seq = requestSeq;
        loader.getProductBurstingList(pageNo, pageSize, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                if (seq != requestSeq) return;
                // An empty preload on page 1 means no goods, so the list is cleared. On a later
                // page it only stops the footer spinner.
                if (!StringUtil.isEmpty(body.getPreload())){
                    showData(body.getPreload());
                } else {
                    if (1 == pageNo){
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
                if (seq != requestSeq) return;
                if (1 == pageNo){
                    listView.refreshComplete();
                } else {
                    // Moves back so the next load-more retries the same page. For example, a
                    // failed request for page 4 sets pageNo back to 3.
                    pageNo--;
                    listView.loadMoreComplete();
                }
                ToastUtil.show(reason);
            }
        });
    }

    /**
     * Handles replies exactly as getDataForTaobao does, but requests through
     * getProductBurstingListForJD.
     */
    private void getDataForJD() {
        ProductBurstingLoader loader = new ProductBurstingLoader();
        final int seq = requestSeq;
        loader.getProductBurstingListForJD(pageNo, pageSize, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                if (seq != requestSeq) return;
                if (!StringUtil.isEmpty(body.getPreload())){
                    showData(body.getPreload());
                } else {
                    if (1 == pageNo){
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
                if (seq != requestSeq) return;
                if (1 == pageNo){
                    listView.refreshComplete();
                } else {
                    pageNo--;
                    listView.loadMoreComplete();
                }
                ToastUtil.show(reason);
            }
        });
    }

    /**
     * Handles replies exactly as getDataForTaobao does, but requests through
     * getProductBurstingListForPdd.
     */
    private void getDataForPdd(){
        ProductBurstingLoader loader = new ProductBurstingLoader();
        final int seq = requestSeq;
        loader.getProductBurstingListForPdd(pageNo, pageSize, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                if (seq != requestSeq) return;
                if (!StringUtil.isEmpty(body.getPreload())){
                    showData(body.getPreload());
                } else {
                    if (1 == pageNo){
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
                if (seq != requestSeq) return;
                if (1 == pageNo){
                    listView.refreshComplete();
                } else {
                    pageNo--;
                    listView.loadMoreComplete();
                }
                ToastUtil.show(reason);
            }
        });
    }

    private void showData(String string) {
        // The preload is a JSON array, and only its first element is used.
        List<ProductBurstingInbody> list = JSONObject.parseArray(string, ProductBurstingInbody.class);
        if (!ListUtil.isEmpty(list)){
            ProductBurstingInbody inbody = list.get(0);
            // Page 1 clears goodsList before adding, so a refresh replaces the list instead of
            // appending to it.
            if (1 == pageNo){
                listView.refreshComplete();
                goodsList.clear();
                adapter.notifyDataSetChanged();
            } else {
                listView.loadMoreComplete();
            }

            // Empty results leave totalPageNum and the no-more flag as they were. For example,
            // pageNo 2 with totalPageNum 2 sets no-more; pageNo 1 of 5 clears it.
            if (!ListUtil.isEmpty(inbody.getResults())){
                goodsList.addAll(inbody.getResults());
                totalPageNum = inbody.getTotalPageNum();
                if (pageNo >= totalPageNum){
                    listView.setNoMore(true);
                } else {
                    listView.setNoMore(false);
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            // An empty parsed array is handled the same way as an empty preload.
            if (1 == pageNo){
                listView.refreshComplete();
                goodsList.clear();
                adapter.notifyDataSetChanged();
            } else {
                listView.loadMoreComplete();
            }
        }
    }

    @OnClick(R.id.fastToTopImg) void fastToTop(){
        setListViewPos(0);
    }
    private void setListViewPos(int pos) {
        listView.smoothScrollToPosition(pos);
    }

    @Override
    public void onDestroy() {
        if (adapter != null){
            // Clears adapter resources before the fragment is torn down.
            adapter.clear();
        }
        super.onDestroy();
    }

    class MyOnScrollListener extends RecyclerView.OnScrollListener{
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // show the back-to-top button once scrolled past one screen height
            totalDy = totalDy + dy;
            if (screenHight == 0){
                screenHight = ScreenUtil.getScreenHeight(getActivity());
            }
            // For example, on a 1920-pixel screen the button shows after scrolling 2000 pixels
            // down and hides again after scrolling 200 back, at 1800.
            if (screenHight < totalDy){
                fastToTopImg.setVisibility(View.VISIBLE);
            } else {
                fastToTopImg.setVisibility(View.GONE);
            }
        }
    }
}
