/*
 * Shows product search results for one source, chosen by typeStr as "tb", "jd" or "pdd", in a
 * two-column XRecyclerView with pull-to-refresh and paged load-more. The host sets the query with
 * setSearchData and starts loading with gotoGetData. A refresh resets pageNum to 1, and getData
 * sends the request for the current source; its callback passes the JSON payload to showData,
 * which fills goodsList. Sort tabs change that source's sort fields and post to handler, which may
 * first scroll to the top and leave the refresh to MyOnScrollListener.
 */
package com.proj.change.frg;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.util.KeyboardUtil;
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

/**
 * Search parameters live in fields and are read at request time, so any change takes effect on the
 * next getData call.
 */
public class SearchTypeTypeFragment extends BaseFragment {
    @BindView(R.id.listView)
    XRecyclerView listView;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.zongheTv)
    TextView zongheTv;
    @BindView(R.id.xiaoLiangTv)
    TextView xiaoLiangTv;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.priceImg)
    ImageView priceImg;
    @BindView(R.id.fastToTopImg)
    ImageView fastToTopImg;
    /**
     * Records a load request that arrived before initView created listView; initView honours it
     * once the list exists.
     */
    private boolean isGetData = false;

    private GoodsListAdapter adapter;
    private ArrayList<GoodsListBean> goodsList;
    private String code;
    /**
     * One-based page index. Load-more advances it before the request, and a failed load-more moves
     * it back.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Page count reported by the last successful response. It is 0 until then, so onLoadMore does
     * nothing before the first page has loaded.
     */
    private long totalPageNum;
    /**
     * Vertical scroll offset summed from onScrolled deltas. It is reset to 0 whenever the list is
     * refilled from page 1 or reset by handler.
     */
    private int totalDy;
    /**
     * Stays false in the shown code and is passed as the coupon filter of the "tb" request.
     */
    private boolean hasCoupon;//是否过滤优惠券
    private String sortBy = "";//淘宝排序 price_des-价格从高到低 price_asc-价格从低到高 total_sales_des-销量从高到低
    private String sort = "";//京东排序 降序desc，升序asc
    private String sortName = "";//京东排序规则 价格是pcPrice，30天引入订单量inOrderCount30Days
    private String userId;
    private String typeStr;
    private String pddSort = "0";//拼多多排序: 0-综合排序; 3-按价格升序; 4-按价格降序; 6-按销量降序

    /**
     * Returns this so the call can be chained after construction; typeStr must be "tb", "jd" or
     * "pdd" for getData to send anything.
     */
    public SearchTypeTypeFragment setTypeStr(String typeStr) {
        this.typeStr = typeStr;
        return SearchTypeTypeFragment.this;
    }

    public void setSearchData(String searchtxt) {
        this.code = searchtxt;
    }

    /**
     * Skips loading when results are already shown or there is no query. If the view is not built
     * yet, isGetData stays true so initView triggers the refresh later; otherwise the flag is
     * cleared and refresh() runs onRefresh, which loads page 1.
     */
    public void gotoGetData() {
        isGetData = true;
        if (!ListUtil.isEmpty(goodsList) || StringUtil.isEmpty(code)) {//列表非空 或者 搜索参数为空，不去请求
            return;
        } else {
            if (listView != null) {
                isGetData = false;
                listView.refresh();
            }
        }
    }

    /**
     * Resets paging and scroll state for a new query. The list is only cleared when non-empty,
     * which also means adapter exists, because both are created in initView.
     */
    public void clearGoods() {
        pageNum = 1;//清空数据的时候，让页标为1
        totalDy = 0;//滚动距离初始为0
        if (!ListUtil.isEmpty(goodsList)) {
            goodsList.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.setCanClick(true);
            // Login state can change while the fragment is paused, so the adapter's flag is
            // brought in line with getLoginType() on every resume.
            if (!getLoginType() && adapter.isLogined()) {//没登陆，判断适配器是否依然是登陆状态
                adapter.setLogined(false);
            } else if (getLoginType() && !adapter.isLogined()) {//登陆后，判断适配器是否依然是未登陆状态
                adapter.setLogined(true);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_search_goods_type;
    }

    @Override
    protected void initView() {

        if (curUser != null && !StringUtil.isEmpty(curUser.getUserId())) {
            userId = curUser.getUserId();
        }

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        listView.setLayoutManager(layoutManager);
        listView.setRefreshProgressStyle(0);//设置下拉刷新样式
        listView.setLoadingMoreProgressStyle(7);//设置上拉加载样式
        listView.getDefaultFootView().setNoMoreHint("");
        // The scroll listener drives the fast-to-top button and the deferred refresh requested by
        // handler.
        listView.addOnScrollListener(new MyOnScrollListener());
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Only requests a page that exists; for example, with totalPageNum 3, pages 2 and
                // 3 load and a further pull at page 3 sends nothing.
                if (pageNum < totalPageNum) {
                    pageNum++;
                    getData();
                }
            }
        });

        goodsList = new ArrayList<>();
        if (!getLoginType()) {//未登录
            adapter = new GoodsListAdapter(getActivity(), goodsList, false);
        } else {//登陆
            adapter = new GoodsListAdapter(getActivity(), goodsList, true);
        }
        listView.setAdapter(adapter);
        // Clears whichever progress indicator matches the current page before any request is made.
        if (1 == pageNum) {
            listView.refreshComplete();
        } else {
            listView.loadMoreComplete();
        }
        if (isGetData) {
            listView.refresh();
        }
    }

    /**
     * Does nothing when the query is empty or typeStr is not one of the three sources.
     */
    private void getData() {
        if (!StringUtil.isEmpty(code)) {
            if (StringUtil.isEqual("tb", typeStr)) {//淘宝
                getTaoBaoData();
            } else if (StringUtil.isEqual("jd", typeStr)) {//京东
                getJDData();
            } else if (StringUtil.isEqual("pdd", typeStr)) {//拼多多
                getPddData();
            }
        }
    }

    private void getTaoBaoData() {
        KeyboardUtil.hideKeyboardForTimer(getActivity());
        // The request is asynchronous; pageNum is read again inside the callbacks, so it must not
        // change while a request is in flight.
        new SuperSearchLoader().getSuperSearchGoodsList(pageNum, pageSize, hasCoupon, code, sortBy, 2, new AbsLoader.RespReactor<InBody>() {

            @Override
            public void succeed(InBody body) {
                if (!StringUtil.isEmpty(body.getPreload())) {
                    showData(body.getPreload());
                } else {
                    // An empty payload still has to stop the spinner, or the list would stay in
                    // its refreshing or loading state.
                    if (1 == pageNum) {
                        listView.refreshComplete();
                    } else {
                        listView.loadMoreComplete();
                    }
                }
            }

            @Override
            public void failed(String code, String reason) {
                if (1 == pageNum) {
                    listView.refreshComplete();
                    goodsList.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    pageNum--;
                    listView.loadMoreComplete();
                }
                ToastUtil.show(reason);
            }
        });
    }

    private void showData(String str) {
        // Parses the payload as a JSON array, of which only the first element is used.
        List<ProductBurstingInbody> list = JSONObject.parseArray(str, ProductBurstingInbody.class);
        if (!ListUtil.isEmpty(list)) {//有搜到商品，但不一定有优惠
            ProductBurstingInbody inbody = list.get(0);
            // Page 1 replaces the list and resets totalDy; later pages are appended to what is
            // already shown.
            if (1 == pageNum) {
                listView.refreshComplete();
                totalDy = 0;
                goodsList.clear();
                adapter.notifyDataSetChanged();
            } else {
                listView.loadMoreComplete();
            }
            // On page 1, a code of "200" in the first element triggers a toast saying the product
            // has no discount and that related items are shown instead.
            if (1 == pageNum && StringUtil.isEqual("200", inbody.getCode())) {//指定商品暂无优惠
                ToastUtil.show("指定商品暂无优惠，已为您推荐相关商品");
            }
            if (!ListUtil.isEmpty(inbody.getResults())) {
                goodsList.addAll(inbody.getResults());
                // The page count is refreshed from each response, and the footer's no-more state
                // follows it; for example, totalPageNum 3 and pageNum 3 set no-more to true.
                totalPageNum = inbody.getTotalPageNum();
                if (pageNum >= totalPageNum) {
                    listView.setNoMore(true);
                } else {
                    listView.setNoMore(false);
                }
                // The sort bar is shown only once some results have arrived.
                topLayout.setVisibility(View.VISIBLE);//显示综合，销量这些
                adapter.notifyDataSetChanged();
            }
        } else if (1 == pageNum) {
            listView.refreshComplete();
        } else {
            listView.loadMoreComplete();
        }
    }

    private void getJDData() {
        KeyboardUtil.hideKeyboardForTimer(getActivity());
        // Same flow as getTaoBaoData, but it passes sort and sortName instead of sortBy and the
        // coupon flag.
        new SuperSearchLoader().getJDSuperSearchGoodsList(pageNum, pageSize, code, sort, sortName, 2, new AbsLoader.RespReactor<InBody>() {

            @Override
            public void succeed(InBody body) {
                if (!StringUtil.isEmpty(body.getPreload())) {
                    showData(body.getPreload());
                } else {
                    if (1 == pageNum) {
                        listView.refreshComplete();
                    } else {
                        listView.loadMoreComplete();
                    }
                }
            }

            @Override
            public void failed(String code, String reason) {
                if (1 == pageNum) {
                    listView.refreshComplete();
                    goodsList.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    pageNum--;
                    listView.loadMoreComplete();
                }
                ToastUtil.show(reason);
            }
        });
    }

    private void getPddData() {
        // Same flow as the other sources with pddSort as the sort key; unlike them, it does not
        // hide the keyboard.
        new SuperSearchLoader().getPddSuperSearchGoodsList(pageNum, pageSize, code, 2, pddSort, new AbsLoader.RespReactor<InBody>() {

            @Override
            public void succeed(InBody body) {
                if (!StringUtil.isEmpty(body.getPreload())) {
                    showData(body.getPreload());
                } else {
                    if (1 == pageNum) {
                        listView.refreshComplete();
                    } else {
                        listView.loadMoreComplete();
                    }
                }
            }

            @Override
            public void failed(String code, String reason) {
                if (1 == pageNum) {
                    listView.refreshComplete();
                    goodsList.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    pageNum--;
                    listView.loadMoreComplete();
                }
                ToastUtil.show(reason);
            }
        });
    }

    /**
     * Resets the current source to its default order and reloads, but only when a non-default
     * order was active. The tab highlight and price arrow are updated either way.
     */
    @OnClick(R.id.zongheLayout)
    void zonghe() {
        if (null != zongheTv) {
            if (StringUtil.isEqual("jd", typeStr)) {
                // "jd" counts as sorted only when both sortName and sort are set.
                if (!StringUtil.isEmpty(sortName) && !StringUtil.isEmpty(sort)) {
                    sort = "";
                    sortName = "";
                    if (StringUtil.isEmpty(code)) {
                        ToastUtil.show("请输入搜索的商品信息");
                    } else {
                        // The message value is not read by handler; any post means "reload from
                        // page 1".
                        handler.sendEmptyMessage(00);
                    }
                }
            } else if (StringUtil.isEqual("tb", typeStr)) {
                if (!StringUtil.isEmpty(sortBy)) {
                    sortBy = "";
                    if (StringUtil.isEmpty(code)) {
                        ToastUtil.show("请输入搜索的商品信息");
                    } else {
                        handler.sendEmptyMessage(00);
                    }
                }
            } else if (StringUtil.isEqual("pdd", typeStr)) {
                if (!StringUtil.isEqual("0", pddSort)) {
                    pddSort = "0";
                    if (StringUtil.isEmpty(code)) {
                        ToastUtil.show("请输入搜索的商品信息");
                    } else {
                        handler.sendEmptyMessage(00);
                    }
                }
            }
            zongheTv.setTextColor(getResources().getColor(R.color.tab_select));
            xiaoLiangTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
            priceTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
            priceImg.setImageResource(R.mipmap.ic_paixu_uncheck);
        }
    }

    /**
     * Switches the current source to descending sales order and reloads, but only if that order is
     * not already active.
     */
    @OnClick(R.id.xiaoLiangLayout)
    void xiaoliang() {
        if (null != zongheTv) {
            if (StringUtil.isEqual("tb", typeStr)) {
                if (!StringUtil.isEqual("total_sales_des", sortBy)) {
                    sortBy = "total_sales_des";
                    if (StringUtil.isEmpty(code)) {
                        ToastUtil.show("请输入搜索的商品信息");
                    } else {
                        handler.sendEmptyMessage(00);
                    }
                }
            } else if (StringUtil.isEqual("jd", typeStr)) {
                if (!StringUtil.isEqual("inOrderCount30Days", sortName)) {
                    sortName = "inOrderCount30Days";
                    sort = "desc";
                    if (StringUtil.isEmpty(code)) {
                        ToastUtil.show("请输入搜索的商品信息");
                    } else {
                        handler.sendEmptyMessage(00);
                    }
                }
            } else if (StringUtil.isEqual("pdd", typeStr)) {
                if (!StringUtil.isEqual("6", pddSort)) {
                    pddSort = "6";
                    if (StringUtil.isEmpty(code)) {
                        ToastUtil.show("请输入搜索的商品信息");
                    } else {
                        handler.sendEmptyMessage(00);
                    }
                }
            }
            zongheTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
            xiaoLiangTv.setTextColor(getResources().getColor(R.color.tab_select));
            priceTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
            priceImg.setImageResource(R.mipmap.ic_paixu_uncheck);
        }
    }

    /**
     * Unlike the other tabs, every tap reloads, because each tap flips the price direction.
     */
    @OnClick(R.id.priceLayout)
    void price() {
        if (StringUtil.isEqual("tb", typeStr)) {
            // For "tb" the order cycles as "" → "price_des" → "price_asc" → "price_des" and so on,
            // and the arrow icon follows it.
            if (!sortBy.contains("price") || StringUtil.isEqual("price_asc", sortBy)) {//非价格排序或现为升序，改为降序
                sortBy = "price_des";
                priceImg.setImageResource(R.mipmap.ic_paixu_bottom);
            } else if (StringUtil.isEqual("price_des", sortBy)) {//现为降序，改为升序
                sortBy = "price_asc";
                priceImg.setImageResource(R.mipmap.ic_paixu_top);
            }
            if (StringUtil.isEmpty(code)) {
                ToastUtil.show("请输入搜索的商品信息");
            } else {
                handler.sendEmptyMessage(00);
            }
        } else if (StringUtil.isEqual("jd", typeStr)) {
            // Coming from another "jd" sort, sort is cleared first so the first price tap always
            // gives descending order.
            if (!StringUtil.isEqual("pcPrice", sortName)) {//第一次进须初始化
                sortName = "pcPrice";
                sort = "";
            }
            if (!StringUtil.isEqual("desc", sort)) {//非降序时改为降序
                sort = "desc";
                priceImg.setImageResource(R.mipmap.ic_paixu_bottom);
            } else {
                sort = "asc";
                priceImg.setImageResource(R.mipmap.ic_paixu_top);
            }
            if (StringUtil.isEmpty(code)) {
                ToastUtil.show("请输入搜索的商品信息");
            } else {
                handler.sendEmptyMessage(00);
            }
        } else if (StringUtil.isEqual("pdd", typeStr)) {
            // For "pdd", "4" is descending price and "3" is ascending; any other value, including
            // "0" or "6", becomes "4".
            if (!StringUtil.isEqual("4", pddSort)) {//改为降序
                pddSort = "4";
                priceImg.setImageResource(R.mipmap.ic_paixu_bottom);
            } else {
                pddSort = "3";
                priceImg.setImageResource(R.mipmap.ic_paixu_top);
            }
            if (StringUtil.isEmpty(code)) {
                ToastUtil.show("请输入搜索的商品信息");
            } else {
                handler.sendEmptyMessage(00);
            }
        }
        zongheTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
        xiaoLiangTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
        priceTv.setTextColor(getResources().getColor(R.color.tab_select));
    }

    @OnClick(R.id.fastToTopImg)
    void fastToTop() {
        setListViewPos(0);
    }

    /**
     * Smooth scrolling reports its movement through onScrolled, so totalDy and the button's
     * visibility follow it.
     */
    private void setListViewPos(int pos) {
        listView.smoothScrollToPosition(pos);
    }

    @Override
    public void onDestroy() {
        // Releases the adapter's resources before the fragment is torn down.
        if (null != adapter) {
            adapter.clear();
        }
        super.onDestroy();
    }

    /**
     * Screen height in pixels, read lazily on the first scroll and then cached.
     */
    private int screenHight;
    /**
     * Reloads page 1 after a sort change. When the list is scrolled, it jumps to the top and sets
     * changNewData, and the refresh then comes from the scroll listener once totalDy reads 0.
     * Returning false lets the Handler's own handleMessage run as well, which is empty here.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (totalDy > 0) {
                changNewData = true;
                totalDy = 0;
                listView.scrollToPosition(0);
            } else {
                listView.refresh();
            }
            return false;
        }
    });
    /**
     * Set only by handler; it marks a refresh that is waiting for the list to reach the top.
     */
    private boolean changNewData = false;

    class MyOnScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Summing the deltas gives the offset from the top without asking the layout manager.
            totalDy += dy;
            if (screenHight == 0) {
                screenHight = ScreenUtil.getScreenHeight(getActivity());
            }
            // The fast-to-top button appears once the list is scrolled more than one screen
            // height; for example, with a 1920 px screen it shows at a totalDy of 2000.
            if (screenHight < totalDy) {
                fastToTopImg.setVisibility(View.VISIBLE);
            } else {
                fastToTopImg.setVisibility(View.GONE);
            }
            // Fires the refresh deferred by handler once, and clears the flag so later scrolls do
            // not refresh again.
            if (changNewData && totalDy == 0) {
                listView.refresh();
                changNewData = false;
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }
}
