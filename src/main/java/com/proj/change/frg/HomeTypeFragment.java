/*
 * Shows the goods of one top-level category in a two-column XRecyclerView, under a header with a
 * grid of its sub-categories and three tabs, tb, jd and pdd. setTypeBen supplies the category
 * before display, and initView builds the header and list. Pull-to-refresh and load-more call
 * getData, which picks a loader by typeStr, and each reply passes through showData into goodsList
 * and the paging state. Tab clicks change typeStr, recolour both tab rows and post a delayed
 * Handler message that refreshes the list. A scroll listener sums totalDy to toggle the floating
 * top bar and the back-to-top image.
 */
package com.proj.change.frg;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.util.FormatUtil;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.ScreenUtil;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.proj.change.R;
import com.proj.change.act.WelcomeActivity;
import com.proj.change.adapter.GoodsListAdapter;
import com.proj.change.adapter.HomeTypeTypeAdapter;
import com.proj.change.biz.ActivitySwitcher;
import com.proj.change.frg.main.BaseFragment;
import com.proj.change.frg.main.HomePageFrg;
import com.proj.change.loader.SuperSearchLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.GoodsListBean;
import com.proj.change.model.ProductBurstingInbody;
import com.proj.change.model.TypeFirstListBean;
import com.proj.change.model.TypeSecondListBean;
import com.proj.change.model.base.InBody;

import java.util.ArrayList;
import java.util.List;

public class HomeTypeFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "'HomeTypeFragment'";

    @BindView(R.id.recyclerView)    XRecyclerView listView;
    @BindView(R.id.topLayout)       LinearLayout topLayout;
    @BindView(R.id.fastToTopImg)    ImageView fastToTopImg;
    @BindView(R.id.taobaoTv)        TextView taobaoTv;
    @BindView(R.id.jdTv)            TextView jdTv;
    @BindView(R.id.pddTv)           TextView pddTv;

    /**
     * The parent page and this fragment's index in it, used by getAllData to ask for the category
     * again when it is missing.
     */
    private HomePageFrg frg;
    private TypeFirstListBean typeBen;
    private int num;
    private String searchWord;
    private ArrayList<TypeSecondListBean> typeList;
    private HomeTypeTypeAdapter typeAdapter;
    private GridView typeGridView;
    /**
     * Tab views inside the inflated list header, kept apart from the bound taobaoTv, jdTv and
     * pddTv so both rows can be recoloured together.
     */
    private LinearLayout jdLayout2,pddLayout2,taobaoLayout2;
    private TextView jdTv2,pddTv2,taobaoTv2;


    private GoodsListAdapter adapter;
    private ArrayList<GoodsListBean> goodsList;

    private GridLayoutManager layoutManager;

    private int mCurrentfirstVisibleItem;
    /**
     * gridHeight is the pixel height of the header's sub-category grid and the scroll threshold
     * for topLayout. totalDy is the running sum of vertical scroll deltas since the last reset.
     */
    private int gridHeight = 0, adapterNowPos, totalDy;
    /**
     * Makes the missing-data check in onResume run only on the first resume.
     */
    private boolean isFirst = true;
    private SparseArray recordSp = new SparseArray(0);

    /**
     * Set when a tab switch must first scroll to the top; the scroll listener refreshes and clears
     * it once totalDy is back to 0.
     */
    private boolean changNewData = false;

    /**
     * pageNum is 1-based and is the page requested next. totalPageNum comes from the last
     * non-empty reply and caps load-more.
     */
    private int pageNum = 1, pageSize = 20;
    private long totalPageNum = 1;
    private String sort = "", sortName = "";
    /**
     * Selects the goods source for getData and changeType; only "tb", "jd" and "pdd" are handled.
     */
    private String typeStr = "tb";

    private int allItems, screenHight;

    /**
     * typeBen is dereferenced at once, so it must not be null. Returns this so it can be chained
     * after construction.
     */
    public HomeTypeFragment setTypeBen(TypeFirstListBean typeBen, int num, HomePageFrg frg) {
        this.typeBen = typeBen;
        this.searchWord = typeBen.getFirstCategoryCode();
        this.typeList = typeBen.getProductSecondCategoryDTOS();
        this.num = num;
        this.frg = frg;
        return this;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frg_home_type;
    }

    /**
     * The header is built first because initHeadView adds it to listView, which must already be
     * bound along with topLayout.
     */
    @Override
    protected void initView() {
        initHeadView();
        initListView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // On the first resume only, a fragment without its category code or sub-category list
        // sends the user to WelcomeActivity and finishes the host activity.
        if (isFirst) {
            isFirst = false;
            if (typeBen == null
                    || StringUtil.isEmpty(searchWord)
                    || ListUtil.isEmpty(typeList)) {
                ActivitySwitcher.start(getActivity(), WelcomeActivity.class);
                getActivity().finish();
            }
        }

        // Computes the grid height when typeList arrived after the header was built. Rows hold 4
        // items: 9 sub-categories give 9/4 = 2 with remainder 1, so 3 rows and 3*75+15 = 240 dip,
        // converted to pixels by FormatUtil.pixOfDip.
        if (0 == gridHeight && !ListUtil.isEmpty(typeList)) {
            int a = typeList.size() / 4;
            int b = (typeList.size() % 4);
            if (0 != b) a++;
            gridHeight = FormatUtil.pixOfDip(a * 75 + 15);
        }

        // The login state may have changed while the fragment was hidden, so the adapter flag is
        // flipped only when it differs from getLoginType().
        if (null != adapter) {
            adapter.setCanClick(true);
            if (!getLoginType() && adapter.isLogined()) {
                adapter.setLogined(false);
            } else if (getLoginType() && !adapter.isLogined()) {
                adapter.setLogined(true);
            }
        }
    }

    /**
     * Inflates the list header, lays out the sub-category grid at full screen width and the
     * computed height, and hides the grid when there are no sub-categories.
     */
    private void initHeadView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.head_home_type, null);
        pddLayout2 = (LinearLayout) view.findViewById(R.id.pddLayout);
        taobaoLayout2 = (LinearLayout) view.findViewById(R.id.taobaoLayout);
        jdLayout2 = (LinearLayout) view.findViewById(R.id.jdLayout);

        pddTv2 = (TextView)view.findViewById(R.id.pddTv);
        taobaoTv2 = (TextView)view.findViewById(R.id.taobaoTv);
        jdTv2 = (TextView)view.findViewById(R.id.jdTv);

        // The header tabs share this fragment's onClick, which routes them to the same handlers as
        // the bound tab layouts.
        pddLayout2.setOnClickListener(this);
        taobaoLayout2.setOnClickListener(this);
        jdLayout2.setOnClickListener(this);

        typeGridView = (GridView) view.findViewById(R.id.typeGridView);

        if (!ListUtil.isEmpty(typeList)) {
            typeGridView.setVisibility(View.VISIBLE);
            int a = typeList.size() / 4;
            int b = (typeList.size() % 4);
            if (0 != b) a++;
            // Same 4-per-row formula as in onResume, so gridHeight is set here whenever typeList
            // is already present.
            gridHeight = FormatUtil.pixOfDip(a * 75 + 15);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(getActivity()), gridHeight);
            lp.setMargins(0, 0, 0, 0);
            typeGridView.setLayoutParams(lp);
            typeAdapter = new HomeTypeTypeAdapter(getActivity(), typeList);
            if (null != typeBen && !StringUtil.isEmpty(typeBen.getFirstCategoryName())) {

                typeAdapter.setFristTypeName(typeBen.getFirstCategoryName());
            }
            typeGridView.setAdapter(typeAdapter);
            typeAdapter.setNoMore();
        } else {
            typeGridView.setVisibility(View.GONE);
        }

        // Added as an XRecyclerView header, so the grid and tabs scroll away with the goods.
        listView.addHeaderView(view);

        // The floating top bar starts hidden and appears only after the scroll listener sees
        // totalDy pass gridHeight.
        topLayout.setVisibility(View.GONE);

    }

    /*  获取距离条数 */
    private int getScrollY() {
        int height = 0;
        for (int i = 0; i < mCurrentfirstVisibleItem; i++) {
            ItemRecod itemRecod = (ItemRecod) recordSp.get(i);
            if (null != itemRecod) {
                height += itemRecod.height;
            }
        }
        ItemRecod itemRecod = (ItemRecod) recordSp.get(mCurrentfirstVisibleItem);
        if (null == itemRecod) {
            itemRecod = new ItemRecod();
        }
        return height - itemRecod.top;

    }

    private void initListView() {
        // Two goods per row.
        layoutManager = new GridLayoutManager(getContext(), 2);

        listView.setLayoutManager(layoutManager);

        listView.setRefreshProgressStyle(0);  //设置下拉刷新样式
        listView.setLoadingMoreProgressStyle(7);

        listView.getDefaultFootView().setNoMoreHint("");

        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, and showData then replaces goodsList
                // instead of appending.
                pageNum = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Load-more requests only while pages remain: with totalPageNum 3 and pageNum 3,
                // no request is made.
                if (pageNum < totalPageNum) {
                    pageNum++;
                    getData();
                }
            }
        });

        listView.addOnScrollListener(new MyOnScrollListener());

        goodsList = new ArrayList<>();
        // The adapter's login flag is set from getLoginType() here and kept in sync by onResume.
        if (!getLoginType()) {
            adapter = new GoodsListAdapter(getActivity(), goodsList, false);
        } else {
            adapter = new GoodsListAdapter(getActivity(), goodsList, true);
        }
        listView.setAdapter(adapter);

        fastToTopImg.setVisibility(View.GONE);
    }

    /**
     * Triggers the first load. With category data missing and frg set, it asks frg for the
     * category again and refreshes. Otherwise it refreshes only while goodsList is empty, so
     * repeat calls do not reload loaded goods.
     */
    public void getAllData() {
        if (null == typeBen
                || StringUtil.isEmpty(searchWord)
                || ListUtil.isEmpty(typeList)) {
            if (null != frg) {
                typeBen = frg.getTypeBean(this, num);
                searchWord = typeBen.getFirstCategoryCode();
                typeList = typeBen.getProductSecondCategoryDTOS();
                listView.refresh();
            }
        } else if (ListUtil.isEmpty(goodsList) && null != listView) {
            listView.refresh();
        }
    }

    /**
     * Any typeStr other than the three handled values sends no request.
     */
    private void getData() {

        if (StringUtil.isEqual("tb", typeStr)){
            getGoodsList();
        }else if (StringUtil.isEqual("jd", typeStr)){
            getJDData();
        }else if (StringUtil.isEqual("pdd", typeStr)){
            getPddData();
        }
    }

    /**
     * Requests a page of tb goods with sortBy, which taobaoLayout resets to "". A reply with a
     * non-empty preload goes to showData. Otherwise only the spinner that matches pageNum is
     * stopped.
     */
    private void getGoodsList() {
        new SuperSearchLoader().getSuperSearchGoodsList(pageNum, pageSize, true, searchWord, sortBy,
                1, new AbsLoader.RespReactor<InBody>() {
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
                        // A failed first page only stops the refresh and keeps the current goods.
                        // A failed later page rolls pageNum back, so the next load-more asks for
                        // the same page again: if page 3 fails, pageNum returns to 2.
                        if (1 == pageNum) {
                            listView.refreshComplete();
                        } else {
                            listView.loadMoreComplete();
                            pageNum--;
                        }

                        // The reason is shown except for code "-1" or one specific reason string.
                        if (!StringUtil.isEqual("-1", code) && !StringUtil.isEqual("参数不合法", reason))
                            ToastUtil.show(reason);
                    }
                });
    }

    /**
     * Parses the preload as a JSON array and uses only its first element. A null or empty array
     * only stops the spinner for the current page.
     */
    private void showData(String jsonStr) {
        List<ProductBurstingInbody> list = JSONObject.parseArray(jsonStr, ProductBurstingInbody.class);
        if (!ListUtil.isEmpty(list)) {
            ProductBurstingInbody inbody = list.get(0);

            // Page 1 clears goodsList and totalDy before adding, so an empty first page leaves the
            // list empty.
            if (1 == pageNum) {
                totalDy = 0;
                listView.refreshComplete();
                goodsList.clear();
                adapter.notifyDataSetChanged();
            } else {
                listView.loadMoreComplete();
            }

            if (!ListUtil.isEmpty(inbody.getResults())) {
                goodsList.addAll(inbody.getResults());
                // totalPageNum changes only when results are present. Once pageNum reaches it,
                // further load-more is switched off: with totalPageNum 5, loading page 5 calls
                // setNoMore(true).
                totalPageNum = inbody.getTotalPageNum();
                if (pageNum >= totalPageNum) {
                    listView.setNoMore(true);
                }
                adapter.notifyDataSetChanged();
            }
        } else if (1 == pageNum) {
            listView.refreshComplete();
        } else {
            listView.loadMoreComplete();
        }
    }

    /**
     * Same reply handling as getGoodsList, but it sends sort and sortName, which jdLayout resets
     * to "".
     */
    private void getJDData() {
        new SuperSearchLoader().getJDSuperSearchGoodsList(pageNum, pageSize, searchWord, sort, sortName,
                1, new AbsLoader.RespReactor<InBody>() {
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

                    // Unlike the tb path, a failed first page here also empties goodsList, and the
                    // reason is always shown.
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
     * Same reply and failure handling as getJDData, with no sort fields.
     */
    private void getPddData() {
        new SuperSearchLoader().getPddSuperSearchGoodsList(pageNum, pageSize, searchWord,  1,
                "0",
                new AbsLoader.RespReactor<InBody>() {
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
                    listView.loadMoreComplete();
                    pageNum--;
                }
                ToastUtil.show(reason);
            }
        });
    }

    /**
     * Handles clicks from the header tab layouts only; the bound tab layouts reach the same
     * methods through the view binding.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.jdLayout:
                jdLayout();
                break;
            case R.id.pddLayout:
                pddLayout();
                break;
            case R.id.taobaoLayout:
                taobaoLayout();
                break;
        }
    }

    /*切换数据*/
    private String sortBy = "";

    /**
     * Colours the selected tab's text in both rows with tab_select and the other two with
     * txt_lvl_80. An unhandled typeStr leaves the colours unchanged.
     */
    void changeType(){
        if (StringUtil.isEqual("jd", typeStr)) {
            taobaoTv.setTextColor(getActivity().getResources().getColor(R.color.txt_lvl_80));
            taobaoTv2.setTextColor(getActivity().getResources().getColor(R.color.txt_lvl_80));

            jdTv.setTextColor(getActivity().getResources().getColor(R.color.tab_select));
            jdTv2.setTextColor(getActivity().getResources().getColor(R.color.tab_select));

            pddTv.setTextColor(getActivity().getResources().getColor(R.color.txt_lvl_80));
            pddTv2.setTextColor(getActivity().getResources().getColor(R.color.txt_lvl_80));
        } else if (StringUtil.isEqual("tb", typeStr)){
            taobaoTv2.setTextColor(getActivity().getResources().getColor(R.color.tab_select));
            taobaoTv.setTextColor(getActivity().getResources().getColor(R.color.tab_select));

            jdTv.setTextColor(getActivity().getResources().getColor(R.color.txt_lvl_80));
            jdTv2.setTextColor(getActivity().getResources().getColor(R.color.txt_lvl_80));


            pddTv.setTextColor(getActivity().getResources().getColor(R.color.txt_lvl_80));
            pddTv2.setTextColor(getActivity().getResources().getColor(R.color.txt_lvl_80));
        }else if (StringUtil.isEqual("pdd", typeStr)){
            taobaoTv.setTextColor(getActivity().getResources().getColor(R.color.txt_lvl_80));
            taobaoTv2.setTextColor(getActivity().getResources().getColor(R.color.txt_lvl_80));

            pddTv.setTextColor(getActivity().getResources().getColor(R.color.tab_select));
            pddTv2.setTextColor(getActivity().getResources().getColor(R.color.tab_select));

            jdTv.setTextColor(getActivity().getResources().getColor(R.color.txt_lvl_80));
            jdTv2.setTextColor(getActivity().getResources().getColor(R.color.txt_lvl_80));
        }
    }

    /**
     * Does nothing when tb is already selected. Otherwise it switches the source, resets sortBy
     * and posts a handler message after 200 ms, or shows a toast when there is no search word.
     */
    @OnClick(R.id.taobaoLayout)
    void taobaoLayout(){
        if (!StringUtil.isEqual("tb", typeStr)) {
            typeStr = "tb";
            changeType();
            sortBy = "";
            if (StringUtil.isEmpty(searchWord)) {
                ToastUtil.show("请输入搜索的商品信息");
            } else {
                handler.sendEmptyMessageDelayed(0, 200);
            }
        }
    }

    /**
     * Like taobaoLayout, but it resets the jd sort fields before posting. The handler does not
     * read the message's what value.
     */
    @OnClick(R.id.jdLayout)
    void jdLayout(){
        if (!StringUtil.isEqual("jd", typeStr)) {
            typeStr = "jd";
            changeType();
            sort = "";
            sortName = "";
            if (StringUtil.isEmpty(searchWord)) {
                ToastUtil.show("请输入搜索的商品信息");
            } else {
                handler.sendEmptyMessageDelayed(1, 200);

            }
        }
    }

    /**
     * Like the other tab handlers, but there are no sort fields to reset.
     */
    @OnClick(R.id.pddLayout)
    void pddLayout() {
        if (!StringUtil.isEqual("pdd", typeStr)) {
            typeStr = "pdd";
            changeType();
            if (StringUtil.isEmpty(searchWord)) {
                ToastUtil.show("请输入搜索的商品信息");
            } else {
                handler.sendEmptyMessageDelayed(1, 200);
            }
        }
    }

      private boolean checkJD(){
        return StringUtil.isEqual("jd", typeStr);
    }

    /**
     * Smooth-scrolls to position 0, which brings the header back into view.
     */
    @OnClick(R.id.fastToTopImg)
    void fastToTop() {
        setListViewPos(0);
    }

    //设置第几个item前进到顶部
    private void setListViewPos(int pos) {
        listView.smoothScrollToPosition(pos);
    }

    /**
     * Finishes a tab switch. If the list is scrolled down, it sets changNewData, scrolls to the
     * top and zeroes totalDy, and the scroll listener then refreshes once totalDy reads 0. If the
     * list is not scrolled down, it refreshes at once. Either way onRefresh calls getData with the
     * new typeStr.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (0 < totalDy) {
                changNewData = true;
                setListViewPos(0);
                totalDy = 0;
                listView.scrollToPosition(0);
            } else {
                listView.refresh();
            }
            return false;
        }
    });


    /**
     * The adapter is cleared before the base class tears the fragment down.
     */
    @Override
    public void onDestroy() {
        if (null != adapter) {
            adapter.clear();
        }
        super.onDestroy();
    }

    /*  用来存每个条目的高度及top*/
    private class ItemRecod {
        int height = 0;
        int top = 0;
    }

    /**
     * Works only from the summed deltas in totalDy, not from the item positions.
     */
    class MyOnScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            // totalDy is also reset to 0 by showData on page 1 and by the handler, so it counts
            // from those points.
            totalDy = totalDy + dy;

            // The floating top bar shows once the header grid is scrolled past: with gridHeight
            // 240 and totalDy 300, it is visible.
            if (gridHeight < totalDy) {
                topLayout.setVisibility(View.VISIBLE);
            } else {
                topLayout.setVisibility(View.GONE);
            }

            // Screen height is read once and then cached, because 0 marks it as not yet known.
            if (0 == screenHight) {
                screenHight = ScreenUtil.getScreenHeight(getActivity());
            }

            // The back-to-top image appears only after more than one screen height of scrolling.
            if (screenHight < totalDy) {
                fastToTopImg.setVisibility(View.VISIBLE);
            } else {
                fastToTopImg.setVisibility(View.GONE);
            }

            // Completes a tab switch that first had to scroll up, refreshing once and clearing the
            // flag so later scrolls at the top do not reload.
            if (changNewData && 0 == totalDy) {
                listView.refresh();
                changNewData = false;
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        }
    }
}
