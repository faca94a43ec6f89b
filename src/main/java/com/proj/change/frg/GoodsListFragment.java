/*
 * Shows a two-column, paged grid of goods whose data source is chosen by the fragment's title
 * argument, one of three fixed title strings each tied to its own loader call. A pull-to-refresh
 * or load-more on the XRecyclerView sets pageNo and calls getData, which dispatches to the
 * matching request method. Its success callback hands the JSON preload string to a parser that
 * fills the shared goodsList and updates totalPageNum, while its failure callback rolls the page
 * number back. The three sort tabs change sortBy and the tab styling, then restart loading from
 * page 1 through refresh.
 */
package com.proj.change.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.proj.change.R;
import com.proj.change.adapter.GoodsListAdapter;
import com.proj.change.loader.TypeDetailsListLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.Good99BaoyouInBody;
import com.proj.change.model.GoodCouponInBody;
import com.proj.change.model.GoodsListBean;
import com.proj.change.model.HeightPriceInBody;
import com.proj.change.model.base.InBody;

import java.util.ArrayList;
import java.util.List;

public class GoodsListFragment extends TitleFragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroy.
     */
    private Unbinder unbinder;
    @BindView(R.id.listView)
    XRecyclerView listView;
    private GoodsListAdapter adapter;
    /**
     * Shared with the adapter: the parsers change this list in place and then notify the adapter,
     * so it must not be replaced by a new list.
     */
    private ArrayList<GoodsListBean> goodsList;
    private String titleStr = "";
    /**
     * Page to request next; 1 means a refresh that replaces the list, higher values append to it.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Page count reported by the last successful response; it is 0 until then, so load-more does
     * nothing before the first page arrives.
     */
    private long totalPageNum;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.lineTv)
    TextView lineTv;
    @BindView(R.id.zongheTv)
    TextView zongheTv;
    @BindView(R.id.xiaoLiangTv)
    TextView xiaoLiangTv;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.priceImg)
    ImageView priceImg;
    /**
     * Current sort key: null for the default tab, or "total_sales_des", "price_des" or
     * "price_asc".
     */
    private String sortBy;

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables item clicks and brings the adapter's login flag in line with getLoginType, so
        // a login or logout done on another screen shows on return; the flag is only set when it
        // differs.
        if (adapter != null) {
            adapter.setCanClick(true);
            if (!getLoginType() && adapter.isLogined()) {
                adapter.setLogined(false);
            } else if (getLoginType() && !adapter.isLogined()) {
                adapter.setLogined(true);
            }
        }
    }

    @Override
    public String getTitleName() {
        return titleStr;
    }

    @Override
    public void onDestroy() {
        // The null checks cover a destroy that happens before onCreateView has bound the views or
        // built the adapter.
        if (unbinder != null) unbinder.unbind();
        if (adapter != null) adapter.clear();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_goods_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Requires arguments carrying "titleName". This string both titles the screen and selects
        // the data source in getData, and it is read before initTitle so the title shown is this
        // one.
        titleStr = getArguments().getString("titleName");
        act.initTitle();

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        listView.setLayoutManager(layoutManager);

        listView.setRefreshProgressStyle(0);
        listView.setLoadingMoreProgressStyle(7);

        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Example: with totalPageNum 3 and pageNo 3 the condition fails and no request is
                // made.
                if (pageNo < totalPageNum) {
                    pageNo++;
                    getData();
                }
            }
        });
        goodsList = new ArrayList<>();

        if (!getLoginType()) {
            adapter = new GoodsListAdapter(getActivity(), goodsList, false);
        } else {
            adapter = new GoodsListAdapter(getActivity(), goodsList, true);
        }
        listView.setAdapter(adapter);
        // Runs onRefresh, which requests page 1; it comes after the listener and adapter are set
        // so the first load has both in place.
        listView.refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void getData() {
        // Any title other than the three listed makes no request, and a null title makes the
        // switch throw NullPointerException.
        switch (titleStr) {
            case "9.9包邮":
                get99baoyouList();
                break;
            case "好券清单":
                getGoodCouponList();
                break;
            case "高佣区":
                getHeightPriceList();
                break;
        }
    }

    private void getGoodCouponList() {
        TypeDetailsListLoader loader = new TypeDetailsListLoader();
        loader.getGoodsCouponGoodsList(pageNo, pageSize, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                // Completion is also signalled here because the parser returns early, without
                // signalling, when the preload is empty or has no results.
                strToBody1(body.getPreload());
                if (1 == pageNo) {
                    listView.refreshComplete();
                } else {
                    listView.loadMoreComplete();
                }
            }

            @Override
            public void failed(String code, String reason) {
                if (1 == pageNo) {
                    listView.refreshComplete();
                } else {
                    listView.loadMoreComplete();
                    // Stepping back makes the next load-more ask for the same page again; for
                    // example, a failed page 3 resets pageNo to 2, and the next load-more requests
                    // 3 again.
                    pageNo--;
                }
                ToastUtil.show(reason);
            }
        });
    }

    /**
     * Parses the preload as a JSON array and uses only its first element, whose results and total
     * page count drive the list. Empty text, an empty array, a null first element or empty results
     * leave both the list and totalPageNum unchanged.
     */
    private void strToBody1(String str) {
        if (StringUtil.isEmpty(str)) return;
        List<GoodCouponInBody> body = JSONObject.parseArray(str, GoodCouponInBody.class);
        if (ListUtil.isEmpty(body) || body.get(0) == null || ListUtil.isEmpty(body.get(0).getResults()))
            return;

        if (1 == pageNo) {
            listView.refreshComplete();
            // Clearing on page 1 lets a refresh or a sort change replace the old items instead of
            // appending to them.
            goodsList.clear();
            adapter.notifyDataSetChanged();
        } else {
            listView.loadMoreComplete();
        }
        if (!ListUtil.isEmpty(body.get(0).getResults())) {
            goodsList.addAll(body.get(0).getResults());
            totalPageNum = body.get(0).getTotalPageNum();
            // Example: totalPageNum 3 after loading page 3 gives 3 >= 3, so the list shows that
            // nothing more is available.
            if (pageNo >= totalPageNum) {
                listView.setNoMore(true);
            }
            adapter.notifyDataSetChanged();
        }
    }


    private void getHeightPriceList() {
        TypeDetailsListLoader loader = new TypeDetailsListLoader();
        loader.getHeighePriceListForTb(pageNo, pageSize, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                strToBody2(body.getPreload());
                if (1 == pageNo) {
                    listView.refreshComplete();
                } else {
                    listView.loadMoreComplete();
                }
            }

            @Override
            public void failed(String code, String reason) {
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
     * Same flow as strToBody1, with HeightPriceInBody as the parsed element type.
     */
    private void strToBody2(String str) {
        if (StringUtil.isEmpty(str)) return;
        List<HeightPriceInBody> body = JSONObject.parseArray(str, HeightPriceInBody.class);
        if (ListUtil.isEmpty(body) || body.get(0) == null || ListUtil.isEmpty(body.get(0).getResults()))
            return;

        if (1 == pageNo) {
            listView.refreshComplete();
            goodsList.clear();
            adapter.notifyDataSetChanged();
        } else {
            listView.loadMoreComplete();
        }
        if (!ListUtil.isEmpty(body.get(0).getResults())) {
            goodsList.addAll(body.get(0).getResults());
            totalPageNum = body.get(0).getTotalPageNum();
            if (pageNo >= totalPageNum) {
                listView.setNoMore(true);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void get99baoyouList() {
        TypeDetailsListLoader loader = new TypeDetailsListLoader();
        loader.get99baoyouList(pageNo, pageSize, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                strToBody4(body.getPreload());
                if (1 == pageNo) {
                    listView.refreshComplete();
                } else {
                    listView.loadMoreComplete();
                }
            }

            @Override
            public void failed(String code, String reason) {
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
     * Same flow as strToBody1, with Good99BaoyouInBody as the parsed element type.
     */
    private void strToBody4(String str) {
        if (StringUtil.isEmpty(str)) return;
        List<Good99BaoyouInBody> body = JSONObject.parseArray(str, Good99BaoyouInBody.class);
        if (ListUtil.isEmpty(body) || body.get(0) == null || ListUtil.isEmpty(body.get(0).getResults()))
            return;

        if (1 == pageNo) {
            listView.refreshComplete();
            goodsList.clear();
            adapter.notifyDataSetChanged();
        } else {
            listView.loadMoreComplete();
        }
        if (!ListUtil.isEmpty(body.get(0).getResults())) {
            goodsList.addAll(body.get(0).getResults());
            totalPageNum = body.get(0).getTotalPageNum();
            if (pageNo >= totalPageNum) {
                listView.setNoMore(true);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Acts only when another sort is active. It clears sortBy, highlights this tab, resets the
     * price icon and reloads from page 1; tapping it while it is already selected does nothing.
     */
    @OnClick(R.id.zongheLayout)
    void zonghe() {
        if (!StringUtil.isEmpty(sortBy)) {
            sortBy = null;
            zongheTv.setTextColor(getResources().getColor(R.color.tab_select));
            xiaoLiangTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
            priceTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
            priceImg.setImageResource(R.mipmap.ic_paixu_uncheck);
            listView.refresh();
        }
    }

    @OnClick(R.id.xiaoLiangLayout)
    void xiaoliang() {
        // Repeated taps are ignored once this key is already set, which avoids a needless reload.
        if (!StringUtil.isEqual("total_sales_des", sortBy)) {
            sortBy = "total_sales_des";
            zongheTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
            xiaoLiangTv.setTextColor(getResources().getColor(R.color.tab_select));
            priceTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
            priceImg.setImageResource(R.mipmap.ic_paixu_uncheck);
            listView.refresh();
        }
    }

    @OnClick(R.id.priceLayout)
    void price() {
        // Price toggles between two keys. An empty or non-price sort goes to "price_des" with
        // ic_paixu_top, "price_des" goes to "price_asc" with ic_paixu_bottom, and "price_asc" goes
        // back to "price_des". Unlike the other tabs, it reloads on every tap.
        if (StringUtil.isEmpty(sortBy)) {
            sortBy = "price_des";
            priceImg.setImageResource(R.mipmap.ic_paixu_top);
        } else if (!sortBy.contains("price")) {
            sortBy = "price_des";
            priceImg.setImageResource(R.mipmap.ic_paixu_top);
        } else if (StringUtil.isEqual("price_des", sortBy)) {
            sortBy = "price_asc";
            priceImg.setImageResource(R.mipmap.ic_paixu_bottom);
        } else if (StringUtil.isEqual("price_asc", sortBy)) {
            sortBy = "price_des";
            priceImg.setImageResource(R.mipmap.ic_paixu_top);
        }
        zongheTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
        xiaoLiangTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
        priceTv.setTextColor(getResources().getColor(R.color.tab_select));
        listView.refresh();
    }
}
