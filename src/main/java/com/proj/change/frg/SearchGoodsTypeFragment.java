/*
 * Shows a two-column, paged grid of goods search results for one source, picked by typeStr as
 * "tb", "jd" or "pdd", with sort tabs and a jump-to-top button. A host sets typeStr and the search
 * data. Then gotoGetData or pull-to-refresh calls getData, which sends the loader request for that
 * source; success handlers pass the preload JSON to showData, which fills goodsList and notifies
 * the adapter. pageNum, totalPageNum, goodsList and totalDy are shared by the load callbacks, the
 * scroll listener and the message handler. Sort-tab clicks change the sort fields and post to
 * handler, which returns to the top before refreshing.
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

public class SearchGoodsTypeFragment extends BaseFragment {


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


    private GoodsListAdapter adapter;
    /**
     * Records that a load was asked for before it could run; initView starts a refresh while this
     * is true, and gotoGetData clears it when it can refresh directly.
     */
    private boolean isGetData = false;

    private String typeStr;
    private String searchtxt;
    private String searchEtStr;
    private String searchWord;

    private ArrayList<GoodsListBean> goodsList;
    private boolean hasCoupon;
    private int type;
    /**
     * pageNum is 1-based: 1 means a fresh load, which clears the list on success or failure, while
     * higher pages append; each request asks for pageSize items.
     */
    private int pageNum = 1, pageSize = 20;
    /**
     * Taken from the last page that returned results. While it is still 0, onLoadMore sends no
     * request, because 1 < 0 is false.
     */
    private long totalPageNum;

    /**
     * sortBy is sent only with "tb" requests, sort and sortName only with "jd" requests, and
     * pddSort only with "pdd" requests.
     */
    private String sortBy = "";//排序        综合:"" 销量:total_sales_des 价格:price_asc升序,price_des降序
    private String sort = "";//排序方向        综合:"" desc降序,asc升序
    private String sortName = "";//排序字段        综合:"" 销量:inOrderCount30Days 价格:pcPrice

    private String pddSort = "0";//排序       0默认排序，3价格从低到高排序，4价格从高到低排序，6销量

    private String userId;

    /**
     * Running sum of vertical scroll deltas. It is reset to 0 by clearGoods, by a page-1 showData
     * and by handler.
     */
    private int totalDy;//滑动的距离
    private int screenHight;

    /**
     * Set by handler when it must scroll to the top first; onScrolled then refreshes once totalDy
     * reads 0 and clears the flag.
     */
    private boolean changNewData = false;//是否需要刷新数据，当滑动到顶部的时候需要判断

    /**
     * The message's what value is never read, so messages 0 and 1 act the same. If the list is
     * scrolled down, it jumps to the top, zeroes totalDy and arms changNewData, so the refresh
     * runs in a later onScrolled call; otherwise it refreshes at once. Returning false lets the
     * Handler's own empty handleMessage run too.
     */
    private Handler handler = new android.os.Handler(new android.os.Handler.Callback() {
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
     * Returns this so it can be chained. It must be set before loading, because getData sends
     * nothing for any other value.
     */
    public SearchGoodsTypeFragment setTypeStr(String typeStr) {
        this.typeStr = typeStr;
        return this;
    }

    /**
     * 设置搜索数据
     */
    public void setSearchData(String searchWord, String searchtxt, String searchEtStr, int type) {
        // searchWord only gates the sort clicks, searchtxt is the query sent to the loaders, and a
        // non-empty searchEtStr or type 2 lets success responses be shown. Nothing reloads here.
        this.searchWord = searchWord;
        this.searchtxt = searchtxt;
        this.searchEtStr = searchEtStr;
        this.type = type;
    }


    /**
     * Refreshes right away only when the list is empty, there is a query and the view exists.
     * Otherwise isGetData stays true, so a later initView performs the refresh.
     */
    public void gotoGetData() {
        isGetData = true;
        if (ListUtil.isEmpty(goodsList) && !StringUtil.isEmpty(searchtxt)) {
            if (listView != null) {
                isGetData = false;
                listView.refresh();
            }
        }
    }

    /**
     * Resets paging and the scroll sum so the next load starts from page 1. The adapter is
     * notified only if there was something to remove.
     */
    public void clearGoods() {
        pageNum = 1;
        totalDy = 0;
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
            // Keeps the adapter's login flag in step with getLoginType, since the user may have
            // logged in or out while away.
            if (!getLoginType() && adapter.isLogined()) {
                adapter.setLogined(false);
            } else if (getLoginType() && !adapter.isLogined()) {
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
        // userId stays null unless a current user with a non-empty id exists.
        if (curUser != null && !StringUtil.isEmpty(curUser.getUserId())) {
            userId = curUser.getUserId();
        }

        // Two items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        listView.setLayoutManager(layoutManager);
        listView.setRefreshProgressStyle(0);
        listView.setLoadingMoreProgressStyle(7);
        //设置加载完以后没有更多数据的提示
        listView.getDefaultFootView().setNoMoreHint("");

        //滚动监听
        MyOnScrollListener onScrollListener = new MyOnScrollListener();
        listView.addOnScrollListener(onScrollListener);

        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1; showData then replaces the list.
                pageNum = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Example: with totalPageNum 3 and pageNum 3, no request is sent.
                if (pageNum < totalPageNum) {
                    pageNum++;
                    getData();
                }
            }
        });

        goodsList = new ArrayList<>();
        // The adapter's initial login flag comes from getLoginType; onResume keeps it current
        // afterwards.
        if (!getLoginType()) {
            adapter = new GoodsListAdapter(getActivity(), goodsList, false);
        } else {
            adapter = new GoodsListAdapter(getActivity(), goodsList, true);
        }
        listView.setAdapter(adapter);

        // Ends any refresh or load-more indicator left running; pageNum stays above 1 only if
        // earlier pages were loaded.
        if (1 == pageNum) {
            listView.refreshComplete();
        } else {
            listView.loadMoreComplete();
        }

        // Runs a load that gotoGetData requested before the view existed.
        if (isGetData) {
            listView.refresh();
        }
    }

    /**
     * If typeStr matches none of the three values, no request is sent and no completion call
     * follows.
     */
    private void getData() {
        if (StringUtil.isEqual("tb", typeStr)) {
            getTaoBaoData();
        } else if (StringUtil.isEqual("jd", typeStr)) {
            getJDData();
        } else if (StringUtil.isEqual("pdd", typeStr)) {
            getPddData();
        }
    }

    private void getTaoBaoData() {
        //隐藏键盘
        KeyboardUtil.hideKeyboardForTimer(getActivity());
        new SuperSearchLoader().getSuperSearchGoodsList(pageNum, pageSize, hasCoupon,
                searchtxt, sortBy, type, new AbsLoader.RespReactor<InBody>() {
                    @Override
                    public void succeed(InBody body) {
                        // Results are shown only when searchEtStr is non-empty or type is 2, and
                        // the preload is non-empty. In every other case the indicator is just
                        // stopped and the list is left unchanged.
                        if (!StringUtil.isEmpty(searchEtStr) || 2 == type) {
                            if (!StringUtil.isEmpty(body.getPreload())) {
                                showData(body.getPreload());
                            } else {
                                if (1 == pageNum) {
                                    listView.refreshComplete();
                                } else {
                                    listView.loadMoreComplete();
                                }
                            }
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
                        // A failed first page empties the list. A failed later page undoes the
                        // increment from onLoadMore so the same page is asked for again.
                        if (1 == pageNum) {
                            listView.refreshComplete();
                            goodsList.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            listView.loadMoreComplete();
                            // Example: loading page 3 fails, so pageNum goes back to 2, and the
                            // next load more asks for page 3 again.
                            pageNum--;
                        }
                        ToastUtil.show(reason);
                    }
                });
    }

    private void showData(String body) {
        // The preload is parsed as a JSON array, and only its first element is used.
        List<ProductBurstingInbody> list = JSONObject.parseArray(body, ProductBurstingInbody.class);
        if (!ListUtil.isEmpty(list)) {
            ProductBurstingInbody inbody = list.get(0);
            if (1 == pageNum) {
                listView.refreshComplete();

                // Zeroing totalDy here keeps the fast-to-top button and handler consistent with a
                // list that now starts at the top.
                totalDy = 0;
                goodsList.clear();
                adapter.notifyDataSetChanged();
            } else {
                listView.loadMoreComplete();
            }

            // A "200" code on the first page shows a notice toast before the results are added.
            if (1 == pageNum && StringUtil.isEqual("200", inbody.getCode())) {
                ToastUtil.show("指定商品暂无优惠，已为您推荐相关商品");
            }

            // An empty result list appends nothing and keeps the old totalPageNum and no-more
            // state.
            if (!ListUtil.isEmpty(inbody.getResults())) {
                goodsList.addAll(inbody.getResults());
                totalPageNum = inbody.getTotalPageNum();
                //设置加载完以后没有更多数据的提示
                if (pageNum >= totalPageNum) {
                    // Example: with totalPageNum 5, page 5 sets no-more, and pages 1 to 4 clear
                    // it.
                    listView.setNoMore(true);
                } else {
                    listView.setNoMore(false);
                }

                topLayout.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }

        } else if (1 == pageNum) {
            listView.refreshComplete();
        } else {
            listView.loadMoreComplete();
        }
    }

    private void getJDData() {
        //隐藏键盘
        KeyboardUtil.hideKeyboardForTimer(getActivity());
        // Same response handling as the "tb" request, sorted by sort and sortName instead of
        // sortBy.
        new SuperSearchLoader().getJDSuperSearchGoodsList(pageNum, pageSize, searchtxt, sort, sortName, type, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                if (!StringUtil.isEmpty(searchEtStr) || 2 == type) {
                    if (!StringUtil.isEmpty(body.getPreload())) {
                        showData(body.getPreload());
                    } else {
                        if (1 == pageNum) {
                            listView.refreshComplete();
                        } else {
                            listView.loadMoreComplete();
                        }
                    }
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
                    listView.loadMoreComplete();
                    pageNum--;
                }
                ToastUtil.show(reason);
            }
        });
    }

    private void getPddData() {
        // Unlike the other two requests, this one does not hide the keyboard, and it sorts by
        // pddSort.
        new SuperSearchLoader().getPddSuperSearchGoodsList(pageNum, pageSize, searchtxt, type, pddSort, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                if (!StringUtil.isEmpty(searchEtStr) || 2 == type) {
                    if (!StringUtil.isEmpty(body.getPreload())) {
                        showData(body.getPreload());
                    } else {
                        if (1 == pageNum) {
                            listView.refreshComplete();
                        } else {
                            listView.loadMoreComplete();
                        }
                    }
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
                    listView.loadMoreComplete();
                    pageNum--;
                }
                ToastUtil.show(reason);
            }
        });
    }

    /**
     * 综合排序
     */
    @OnClick(R.id.zongheLayout)
    void zonghe() {
        // A request is sent only if the source's sort actually changes. Without searchWord, a
        // toast is shown instead of reloading.
        if (zongheTv != null) {
            if (StringUtil.isEqual("jd", typeStr)) {
                // For "jd", the sort is reset only when both sort and sortName are set.
                if (!StringUtil.isEmpty(sortName) && !StringUtil.isEmpty(sort)) {
                    sort = "";
                    sortName = "";

                    if (StringUtil.isEmpty(searchWord)) {
                        ToastUtil.show("请输入搜索的商品信息");
                    } else {
                        handler.sendEmptyMessage(1);
                    }
                }
            } else if (StringUtil.isEqual("tb", typeStr)) {
                if (!StringUtil.isEmpty(sortBy)) {
                    sortBy = "";

                    if (StringUtil.isEmpty(searchWord)) {
                        ToastUtil.show("请输入搜索的商品信息");
                    } else {
                        handler.sendEmptyMessage(0);
                    }
                }
            } else if (StringUtil.isEqual("pdd", typeStr)) {
                if (!StringUtil.isEqual("0", pddSort)) {
                    pddSort = "0";

                    if (StringUtil.isEmpty(searchWord)) {
                        ToastUtil.show("请输入搜索的商品信息");
                    } else {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            // The tab colours and the price icon are reset on every click, even when nothing is
            // reloaded.
            zongheTv.setTextColor(getResources().getColor(R.color.tab_select));
            xiaoLiangTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
            priceTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
            priceImg.setImageResource(R.mipmap.ic_paixu_uncheck);
        }
    }

    /**
     * 销量排序
     */
    @OnClick(R.id.xiaoLiangLayout)
    void xiaoliang() {
        // Clicking sales when it is already selected sends no request.
        if (zongheTv != null) {
            if (StringUtil.isEqual("tb", typeStr)) {
                if (!StringUtil.isEqual("total_sales_des", sortBy)) {
                    sortBy = "total_sales_des";
                    if (StringUtil.isEmpty(searchWord)) {
                        ToastUtil.show("请输入搜索的商品信息");
                    } else {
                        handler.sendEmptyMessage(0);
                    }
                }
            } else if (StringUtil.isEqual("jd", typeStr)) {
                if (!StringUtil.isEqual("inOrderCount30Days", sortName)) {
                    sortName = "inOrderCount30Days";
                    // Sales on "jd" always sorts descending.
                    sort = "desc";

                    if (StringUtil.isEmpty(searchWord)) {
                        ToastUtil.show("请输入搜索的商品信息");
                    } else {
                        handler.sendEmptyMessage(0);
                    }
                }
            } else if (StringUtil.isEqual("pdd", typeStr)) {
                if (!StringUtil.isEqual("6", pddSort)) {
                    pddSort = "6";

                    if (StringUtil.isEmpty(searchWord)) {
                        ToastUtil.show("请输入搜索的商品信息");
                    } else {
                        handler.sendEmptyMessage(0);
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
     * 价格排序
     */
    @OnClick(R.id.priceLayout)
    void price() {
        // Unlike the other tabs, every price click changes direction and reloads. Example for
        // "tb": "" becomes "price_des", then "price_asc", then "price_des" again.
        if (StringUtil.isEqual("tb", typeStr)) {
            if (!sortBy.contains("price") || StringUtil.isEqual("price_asc", sortBy)) {
                sortBy = "price_des";
                priceImg.setImageResource(R.mipmap.ic_paixu_bottom);
            } else if (StringUtil.isEqual("price_des", sortBy)) {
                sortBy = "price_asc";
                priceImg.setImageResource(R.mipmap.ic_paixu_top);
            }

            if (StringUtil.isEmpty(searchWord)) {
                ToastUtil.show("请输入搜索的商品信息");
            } else {
                handler.sendEmptyMessage(0);
            }
        } else if (StringUtil.isEqual("jd", typeStr)) {

            // Switching to price clears sort, so the first price click on "jd" gives "desc" and
            // the next gives "asc".
            if (!StringUtil.isEqual("pcPrice", sortName)) {
                sortName = "pcPrice";
                sort = "";
            }

            if (!StringUtil.isEqual("desc", sort)) {
                sort = "desc";
                priceImg.setImageResource(R.mipmap.ic_paixu_bottom);
            } else {
                sort = "asc";
                priceImg.setImageResource(R.mipmap.ic_paixu_top);
            }

            if (StringUtil.isEmpty(searchWord)) {
                ToastUtil.show("请输入搜索的商品信息");
            } else {
                handler.sendEmptyMessage(0);
            }
        } else if (StringUtil.isEqual("pdd", typeStr)) {
            // Any pddSort other than "4" becomes "4", and "4" becomes "3", so repeated clicks
            // alternate between them.
            if (!StringUtil.isEqual("4", pddSort)) {
                pddSort = "4";
                priceImg.setImageResource(R.mipmap.ic_paixu_bottom);
            } else {
                pddSort = "3";
                priceImg.setImageResource(R.mipmap.ic_paixu_top);
            }

            if (StringUtil.isEmpty(searchWord)) {
                ToastUtil.show("请输入搜索的商品信息");
            } else {
                handler.sendEmptyMessage(0);
            }
        }

        zongheTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
        xiaoLiangTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
        priceTv.setTextColor(getResources().getColor(R.color.tab_select));
    }

    /**
     * 快速滚动到顶部
     */
    @OnClick(R.id.fastToTopImg)
    void fastToTop() {
        setListViewPos(0);
    }

    /**
     * 根据指定的position定位listview
     */
    private void setListViewPos(int position) {
        // Scrolls smoothly, so onScrolled lowers totalDy as it goes and hides the button once it
        // is back within one screen height.
        listView.smoothScrollToPosition(position);
    }

    /**
     * 监听recylcerView滚动
     */
    class MyOnScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            //状态改变的时候就会调用到
            //newState=0 表示停止滚动
            //newState=1 表示手指在拖动中OnTouch
            //newState=2 表示手指松开后，惯性滚动中
        }

        /**
         * Accumulates dy into totalDy. It shows the fast-to-top button once the list has scrolled
         * more than one screen height; for example, a 1920 screen with totalDy 2000 shows it. The
         * screen height is read once and cached.
         */
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            //dx 代表x轴 (左右) 滚动的距离 dx>0 往右边滑动,dx<0往左边滑动
            //dy代表y轴(上下) 滚动的距离 dy>0 往下滑动,dy<0往上滑动
            totalDy += dy;

            // 下面是进行判断大于最大的就设置可见
            if (screenHight == 0) {
                //获取屏幕高度数据
                screenHight = ScreenUtil.getScreenHeight(getActivity());
            }

            if (screenHight < totalDy) {
                fastToTopImg.setVisibility(View.VISIBLE);
            } else {
                fastToTopImg.setVisibility(View.GONE);
            }

            // Completes handler's deferred refresh. It runs only after handler has zeroed totalDy
            // and jumped to the top.
            if (changNewData && totalDy == 0) {
                listView.refresh();
                changNewData = false;
            }
        }

    }

    @Override
    public void onDestroy() {
        // Clears the adapter before the base class tears down the fragment.
        if (adapter != null) {
            adapter.clear();
        }
        super.onDestroy();
    }

}
