/*
 * Drives a two-column goods search screen that either runs keyword searches with saved history and
 * hot terms, or, when opened with a searchWord argument, shows a fixed list fetched by the code
 * argument. User actions (the editor search key, the search button, history or hot tag taps, the
 * sort tabs) lead to listView.refresh(), whose refresh callback resets pageNum to 1 and calls
 * getData; load-more increments pageNum first. getData picks the query text and type from the
 * mode, then calls getTaoBaoData or getJDData according to typeStr, and both pass the preload JSON
 * to showData, which replaces or appends goodsList. Sort changes made while scrolled down first
 * scroll to the top and let the scroll listener run the refresh once totalDy returns to zero.
 */
package com.proj.change.frg;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.util.KeyboardUtil;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.ScreenUtil;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.zalvonix.widget.LableLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.proj.change.R;
import com.proj.change.R2;
import com.proj.change.adapter.GoodsListAdapter;
import com.proj.change.biz.HtPrefs;
import com.proj.change.dialog.ConfirmDialog;
import com.proj.change.loader.HistorySearchListLoader;
import com.proj.change.loader.SuperSearchLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.GoodsListBean;
import com.proj.change.model.HistorySearchInBody;
import com.proj.change.model.ProductBurstingInbody;
import com.proj.change.model.base.InBody;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsListFragment extends TitleFragment {
    @BindView(R.id.historyTv)
    LinearLayout historyTv;
    @BindView(R.id.lableLayout)
    LableLayout lableLayout;
    @BindView(R.id.showAllTv)
    TextView showAllTv;
    @BindView(R.id.deleteImg)
    ImageView deleteImg;
    /**
     * Also acts as the mode flag: getData compares it with the fixed search title set in initView
     * to choose keyword search (type 0) or the code-based list (type 2).
     */
    private String titleStr = "";
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.searchTv)
    TextView searchTv;
    @BindView(R.id.lineTv)
    TextView lineTv;
    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;
    @BindView(R.id.listView)
    XRecyclerView listView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private Unbinder unbinder;
    /**
     * Set when a refresh is deferred until the list has scrolled back to the top;
     * MyOnScrollListener runs the refresh and clears it.
     */
    private boolean changNewData = false;
    private boolean isShowAllHistory = false;
    private int maxLines = 3;                       //默认显示最多的个数，以显示全部的时候，最大的条目数
    private ArrayList<String> historySearchlist; //编辑过的搜索历史记录
    @BindView(R.id.zongheTv)
    TextView zongheTv;
    @BindView(R.id.xiaoLiangTv)
    TextView xiaoLiangTv;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.priceImg)
    ImageView priceImg;

    /**
     * 1-based page index; 1 means the current load is a refresh that replaces goodsList, anything
     * higher is a load-more that appends. Failure callbacks step it back.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Sort key sent on the "tb" path; empty means default order, otherwise total_sales_des,
     * price_des or price_asc as set by the sort tabs.
     */
    private String sortBy = "";
    /**
     * sort and sortName are the direction and field sent on the "jd" path; both empty means
     * default order.
     */
    private String sort = "";
    private String sortName = "";
    /**
     * Query type passed to both loaders: 0 for keyword search, 2 for the code-based list; 2 also
     * exempts responses from the empty-input check.
     */
    private int type = 0;
    /**
     * Selects the loader getData uses, "tb" or "jd"; changeType toggles it.
     */
    private String typeStr = "tb";

    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.fastToTopImg)
    ImageView fastToTopImg;
    /**
     * Page count from the last non-empty showData; onLoadMore fetches only while pageNum is below
     * it.
     */
    private long totalPageNum;
    private GoodsListAdapter adapter;
    private ArrayList<GoodsListBean> goodsList;
    private String code;
    @BindView(R.id.hotTv)
    TextView hotTv;
    @BindView(R.id.hotLableLayout)
    LableLayout hotLableLayout;
    private ArrayList<String> hotSearchList;
    @BindView(R.id.jdTv)
    TextView jdTv;
    @BindView(R.id.taobaoTv)
    TextView taobaoTv;
    /**
     * Makes zonghe reset the sort and reload once after the source toggle, even when no sort was
     * active.
     */
    private boolean isChange = false;
    /**
     * Running sum of vertical scroll deltas, used as the list's offset from the top; reset to 0
     * whenever a first page replaces the list.
     */
    private int totalDy;
    /**
     * Read lazily on the first scroll; 0 means not yet read.
     */
    private int screenHight;
    private String searchWord;
    private String searchCopy;
    private boolean hasCoupon;
    private String searchtxt;
    private String userId;
    /**
     * Delayed reload posted by zonghe; the message code is not inspected, so codes 0 and 1 behave
     * the same.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // 已滚动时先回到顶部，到顶后再刷新
            if (totalDy > 0) {
                // Refreshing now would happen while scrolled; instead flag it and scroll to 0, and
                // the scroll listener refreshes when totalDy reaches 0.
                changNewData = true;
                setListViewPos(0);
            } else {
                listView.refresh();
            }
            return false;
        }
    });

    @OnClick({R2.id.navi_left, R2.id.navi_left2})
    void back() {
        act.finish();
    }

    @Override
    public String getTitleName() {
        return titleStr;
    }


    @Override
    public void onDestroy() {
        // Releases the ButterKnife bindings and clears the adapter before the superclass teardown;
        // adapter is checked because only initView creates it.
        unbinder.unbind();
        if (adapter != null) {
            adapter.clear();
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout must be inflated and bound before initView, since initView uses the bound
        // views.
        rootView = inflater.inflate(R.layout.frg_search_goods_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        act.hideNavi();
        // userId is stored only for a logged-in user with a non-empty id; otherwise it stays null.
        if (curUser != null && !StringUtil.isEmpty(curUser.getUserId())) {
            userId = curUser.getUserId();
        }

        GridLayoutManager layoutManager = new GridLayoutManager(act, 2);
        listView.setLayoutManager(layoutManager);
        //设置刷新样式
        listView.setRefreshProgressStyle(0);
        listView.setLoadingMoreProgressStyle(7);
        // An empty hint leaves the footer blank after setNoMore(true).
        listView.getDefaultFootView().setNoMoreHint("");
        listView.addOnScrollListener(new MyOnScrollListener());
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Every refresh restarts at page 1 and hides the history/hot panel so the result
                // list takes its place.
                pageNum = 1;
                getData();
                scrollView.setVisibility(View.GONE);
            }

            @Override
            public void onLoadMore() {
                // Example: with totalPageNum 3, load-more fetches for pageNum 1→2 and 2→3; at 3 no
                // request is made.
                if (pageNum < totalPageNum) {
                    pageNum++;
                    getData();
                }
            }
        });
        goodsList = new ArrayList<GoodsListBean>();
        // The adapter's login flag reflects the state at creation; onResume keeps it in step
        // afterwards.
        if (!getLoginType()) {
            adapter = new GoodsListAdapter(getActivity(), goodsList, false);
        } else {
            adapter = new GoodsListAdapter(getActivity(), goodsList, true);
        }
        listView.setAdapter(adapter);


        if (getArguments() != null) {
            searchWord = getArguments().getString("searchWord");
            searchCopy = getArguments().getString("searchCopy");
            code = getArguments().getString("code");
        }
        // Titled mode: the title shows the word, the search bar is hidden and focus goes to the
        // list instead of the text box.
        if (!StringUtil.isEmpty(searchWord)) {
            // titleStr starts empty, so it becomes just the word; it then differs from the search
            // title, which sends getData down the code branch.
            titleStr += (searchWord);
            titleTv.setText(titleStr);
            searchLayout.setVisibility(View.GONE);
            titleLayout.setVisibility(View.VISIBLE);
            lineTv.setVisibility(View.VISIBLE);
            searchEt.setFocusable(false);
            searchEt.setFocusableInTouchMode(false);
            listView.setFocusable(true);
            listView.setFocusableInTouchMode(true);
            listView.refresh();
        } else {
            // Search mode: getData tests for this exact string to run keyword searches.
            titleStr = "超级搜索";
            searchLayout.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.GONE);
            lineTv.setVisibility(View.GONE);
            searchEt.setFocusable(true);
            searchEt.setFocusableInTouchMode(true);
            searchEt.requestFocus();
            KeyboardUtil.showKeyboardForTimer(searchEt);
            searchEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any edit empties the shown results so goods from the previous query do not
                    // stay under the changed text.
                    if (!ListUtil.isEmpty(goodsList)) {
                        goodsList.clear();
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // searchWord follows the box on every edit; clearing it hides the search
                    // button and clear icon and shows the history/hot panel again.
                    searchWord = searchEt.getText().toString();
                    if (StringUtil.isEmpty(searchWord)) {
                        searchTv.setVisibility(View.GONE);
                        deleteImg.setVisibility(View.GONE);
                        scrollView.setVisibility(View.VISIBLE);
                    } else {
                        searchTv.setVisibility(View.VISIBLE);
                        deleteImg.setVisibility(View.VISIBLE);
                    }
                }
            });

            searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the IME search action starts a query; returning false lets the editor
                    // also run its default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (StringUtil.isEmpty(searchWord)) {
                            ToastUtil.show("请输入搜索的商品信息");
                        } else {
                            listView.refresh();
                        }
                    }
                    return false;
                }
            });

            //显示搜索的历史记录
            showHistoryData();
            if (!StringUtil.isEmpty(searchCopy)) {
                // setText also runs the text watcher, which sets searchWord too; the prefilled
                // text is then searched at once.
                searchEt.setText(searchCopy);
                searchWord = searchCopy;
                listView.refresh();
            }
            // Hot terms are fetched in search mode only.
            gethistorySearchList();
        }
    }

    /**
     * 缓存搜索的历史记录，并显示
     */
    private void saveHistorySearchList(String keyword) {
        // Called from getData on every keyword page load, load-more pages included; the keyword
        // moves to the front with no duplicate. Example: [a, b, c] plus b gives [b, a, c], which
        // is then written to HtPrefs.
        if (ListUtil.isEmpty(historySearchlist)) {
            historySearchlist = new ArrayList<String>();
        }
        if (historySearchlist.contains(keyword)) {
            historySearchlist.remove(keyword);
        }
        historySearchlist.add(0, keyword);
        //缓存搜索记录
        HtPrefs.setHistorySearchString(act, historySearchlist);
        // maxLines follows the show-all state so a rebuild keeps the expanded or collapsed view.
        if (isShowAllHistory) {
            maxLines = historySearchlist.size();
        } else {
            maxLines = 3;
        }
        historyTv.setVisibility(View.VISIBLE);
        lableLayout.setVisibility(View.VISIBLE);
        // The show-all link is hidden first and shown again only if LableLayout reports through
        // onHasMore that some tags did not fit.
        showAllTv.setVisibility(View.GONE);
        lableLayout.setFlowLayoutData(historySearchlist, maxLines, new LableLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String content) {
                // Tapping a tag moves it to the front in memory only; it is persisted when the
                // resulting search reaches saveHistorySearchList.
                if (historySearchlist.contains(content)) {
                    historySearchlist.remove(content);
                }
                historySearchlist.add(0, content);
                searchWord = content;
                searchEt.setText(searchWord);
                listView.refresh();
            }

            @Override
            public void onHasMore(boolean hasMore) {
                if (hasMore) {
                    showAllTv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 显示搜索的历史记录
     */
    private void showHistoryData() {
        //获取搜索记录
        historySearchlist = HtPrefs.getHistorySearchString(act);
        // The list is reloaded from HtPrefs on each call; when it is empty the section is hidden
        // and an empty list is kept so later add calls have a list to use.
        if (ListUtil.isEmpty(historySearchlist)) {
            historyTv.setVisibility(View.GONE);
            lableLayout.setVisibility(View.GONE);
            showAllTv.setVisibility(View.GONE);
            historySearchlist = new ArrayList<String>();
        } else {
            if (isShowAllHistory) {
                maxLines = historySearchlist.size();
            } else {
                maxLines = 3;
            }

            showAllTv.setVisibility(View.GONE);
            lableLayout.setFlowLayoutData(historySearchlist, maxLines, new LableLayout.OnItemClickListener() {
                @Override
                public void onItemClick(String content) {
                    if (historySearchlist.contains(content)) {
                        historySearchlist.remove(content);
                    }
                    historySearchlist.add(0, content);
                    searchWord = content;
                    searchEt.setText(searchWord);
                    listView.refresh();
                }

                @Override
                public void onHasMore(boolean hasMore) {
                    if (hasMore) {
                        showAllTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @OnClick(R2.id.deleteHistoryTv)
    void deleteHistory() {
        // The list is cleared only after the dialog is confirmed; the empty list is written to
        // prefs so the next showHistoryData finds nothing.
        new ConfirmDialog().setDesc("确认删除全部历史记录？").setSureListener(new ConfirmDialog.SureListener() {
            @Override
            public void onSure() {
                historySearchlist.clear();
                HtPrefs.setHistorySearchString(act, historySearchlist);
                historyTv.setVisibility(View.GONE);
                lableLayout.setVisibility(View.GONE);
                showAllTv.setVisibility(View.GONE);
            }
        }).show(getChildFragmentManager(), "deleteHiStory");
    }

    @OnClick(R.id.showAllTv)
    void showAll() {
        // The flag is set before the rebuild so maxLines becomes the full history size; nothing in
        // this class sets it back to false, so later rebuilds stay expanded.
        isShowAllHistory = true;
        showHistoryData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // Re-enables adapter clicks and switches the adapter's login flag only when it differs
            // from getLoginType().
            adapter.setCanClick(true);

            if (!getLoginType() && adapter.isLogined()) {
                adapter.setLogined(false);
            } else if (getLoginType() && !adapter.isLogined()) {
                adapter.setLogined(true);
            }
        }
    }

    @OnClick(R.id.searchTv)
    void search() {
        // The keyboard is hidden before the refresh; an empty searchWord is handled inside
        // getData.
        KeyboardUtil.hideKeyboard(searchEt);
        listView.refresh();
    }

    @OnClick(R.id.deleteImg)
    void delete() {
        // Clearing the box runs the text watcher, which empties the list and shows the history
        // panel; the active refresh or load-more indicator is then ended according to pageNum.
        searchEt.setText("");
        if (1 == pageNum) {
            listView.refreshComplete();
        } else {
            listView.loadMoreComplete();
        }
    }

    private void getData() {
        if (StringUtil.isEmpty(searchWord)) {
            // With no keyword nothing is fetched; only the active indicator ends, refresh when
            // pageNum is 1, load-more otherwise.
            if (1 == pageNum) {
                listView.refreshComplete();
            } else {
                listView.loadMoreComplete();
            }
        } else {
            searchtxt = "";
            // The search title sends "search" plus the keyword with type 0 and no coupon filter
            // and records history; any other title sends the code argument with type 2 and
            // hasCoupon true. Example: keyword "shoes" gives searchtxt "searchshoes".
            if (StringUtil.isEqual("超级搜索", titleStr)) { //搜索
                hasCoupon = false;
                searchtxt = "search" + searchWord;
                type = 0;
                saveHistorySearchList(searchWord);
            } else { //查看优惠券商品列表
                hasCoupon = true;
                if (!StringUtil.isEmpty(code)) {
                    searchtxt = code;
                    type = 2;
                }
            }
            // searchtxt stays empty only in titled mode with no code; in that case no request is
            // sent.
            if (!StringUtil.isEmpty(searchtxt)) {
                if (!checkJD()) {
                    getTaoBaoData();
                } else {
                    getJDData();
                }
            }

        }
    }

    private void getTaoBaoData() {
        KeyboardUtil.hideKeyboardForTimer(act);
        // Sends pageNum, pageSize, hasCoupon, searchtxt, sortBy and type; sort and sortName are
        // not part of this request.
        new SuperSearchLoader().getSuperSearchGoodsList(pageNum, pageSize, hasCoupon, searchtxt, sortBy, type, new AbsLoader.RespReactor<InBody>() {

            @Override
            public void succeed(InBody body) {
                // For keyword searches a response that arrives after the box was cleared is
                // dropped, since the text watcher already emptied the list; type 2 lists do not
                // depend on the box and are exempt.
                if (StringUtil.isEmpty(searchEt.getText().toString().trim()) && 2!=type) {
                    if (1 == pageNum) {
                        listView.refreshComplete();
                    } else {
                        listView.loadMoreComplete();
                    }
                    return;
                }
                // Results arrive as a JSON string in the preload field; an empty one just ends the
                // indicator and leaves goodsList unchanged.
                if (!StringUtil.isEmpty(body.getPreload())) {
                    scrollView.setVisibility(View.GONE);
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
                // A failed first page empties the list; a failed later page steps pageNum back so
                // the next load-more asks for the same page again.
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

    private void showData(String json) {
        // Parses the preload as an array and reads only its first element, which carries the code,
        // the results and totalPageNum.
        List<ProductBurstingInbody> list = JSONObject.parseArray(json, ProductBurstingInbody.class);
        if (!ListUtil.isEmpty(list)) {
            ProductBurstingInbody inbody = list.get(0);
            // First page: totalDy is reset because the list restarts at the top, and goodsList is
            // cleared before new items are appended.
            if (1 == pageNum) {
                listView.refreshComplete();
                totalDy = 0;
                goodsList.clear();
                adapter.notifyDataSetChanged();
            } else {
                listView.loadMoreComplete();
            }
            // On the first page a "200" code shows a toast saying the given goods have no discount
            // and related goods are shown instead.
            if (1 == pageNum && StringUtil.isEqual("200",inbody.getCode())) {
                ToastUtil.show("指定商品暂无优惠，已为您推荐相关商品");
            }
            // Paging state and topLayout update only for non-empty results; empty results keep the
            // earlier totalPageNum. Example: pageNum 2 with totalPageNum 2 calls setNoMore(true),
            // so the footer stops load-more.
            if (!ListUtil.isEmpty(inbody.getResults())) {
                goodsList.addAll(inbody.getResults());
                totalPageNum = inbody.getTotalPageNum();
                if (pageNum >= totalPageNum) {
                    listView.setNoMore(true);
                } else {
                    listView.setNoMore(false);
                }
                topLayout.setVisibility(View.VISIBLE);

                adapter.notifyDataSetChanged();
            }
        } else if (1 == pageNum) {
            // An empty array just ends the active indicator.
            listView.refreshComplete();
        } else {
            listView.loadMoreComplete();
        }
    }

    private void getJDData() {
        KeyboardUtil.hideKeyboardForTimer(act);
        // Same flow as getTaoBaoData, but sends sort and sortName in place of sortBy and
        // hasCoupon, and leaves scrollView alone because onRefresh has already hidden it.
        new SuperSearchLoader().getJDSuperSearchGoodsList(pageNum, pageSize, searchtxt, sort, sortName, type, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                if (StringUtil.isEmpty(searchEt.getText().toString().trim()) && 2!=type) {
                    if (1 == pageNum) {
                        listView.refreshComplete();
                    } else {
                        listView.loadMoreComplete();
                    }
                    return;
                }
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

    private boolean checkJD() {
        // True only when typeStr is "jd"; any other value takes the "tb" path.
        return StringUtil.isEqual("jd", typeStr);
    }

    @OnClick(R.id.taobaoTv)
    void changeType() {
        // A single tab toggles between "tb" and "jd" and restyles both labels: the selected source
        // gets white text on the translucent background, the other grey text on the rounded white
        // background.
        if (StringUtil.isEqual("tb", typeStr)) {
            typeStr = "jd";
            jdTv.setTextColor(getActivity().getResources().getColor(R.color.white));
            taobaoTv.setTextColor(getActivity().getResources().getColor(R.color.txt_lvl_128));
            jdTv.setBackground(getActivity().getResources().getDrawable(R.color.translucent));
            taobaoTv.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_round_white_bg_5));
        } else {
            typeStr = "tb";
            taobaoTv.setTextColor(getActivity().getResources().getColor(R.color.white));
            jdTv.setTextColor(getActivity().getResources().getColor(R.color.txt_lvl_128));
            taobaoTv.setBackground(getActivity().getResources().getDrawable(R.color.translucent));
            jdTv.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_round_white_bg_5));
        }
        // isChange makes zonghe reset the sort and reload even if no sort was set, so results come
        // from the newly chosen source.
        isChange = true;
        zonghe();
    }

    @OnClick(R.id.zongheTv)
    void zonghe() {
        // zongheTv is null after unbind in onDestroy, so a late call does nothing.
        if (zongheTv != null) {
            if (checkJD()) {
                // Reloads only when a non-default sort is active or a source switch is pending;
                // tapping it again while already on default order only restyles the tabs.
                if (isChange || (!StringUtil.isEmpty(sort) && !StringUtil.isEmpty(sortName))) {
                    isChange = false;
                    sort = "";
                    sortName = "";
                    if (StringUtil.isEmpty(searchWord)) {
                        ToastUtil.show("请输入搜索的商品信息");
                    } else {
                        // The reload goes through handler after 200 ms, and handler scrolls to the
                        // top first when needed.
                        handler.sendEmptyMessageDelayed(1, 200);
                    }
                }
            } else {
                if (isChange || !StringUtil.isEmpty(sortBy)) {
                    isChange = false;
                    sortBy = "";
                    if (StringUtil.isEmpty(searchWord)) {
                        ToastUtil.show("请输入搜索的商品信息");
                    } else {
                        handler.sendEmptyMessageDelayed(0, 200);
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
     * 开始动画
     */
    private void startAnimation(ImageView img) {
        // The animation is loaded once and cached in the field; the linear interpolator keeps its
        // rate constant.
        if (operatingAnim == null) {
            operatingAnim = AnimationUtils.loadAnimation(act, R.anim.change_rotate_anim);
            LinearInterpolator lin = new LinearInterpolator();
            operatingAnim.setInterpolator(lin);

        }
        if (operatingAnim != null) {
            img.startAnimation(operatingAnim);
        } else {
            img.setAnimation(operatingAnim);
            img.startAnimation(operatingAnim);
        }
    }

    private Animation operatingAnim;
    private Animation operatingAnim2;

    /**
     * 开始动画
     */
    private void startAnimation2(ImageView img) {
        if (operatingAnim2 == null) {
            operatingAnim2 = AnimationUtils.loadAnimation(act, R.anim.change_rotate_anim2);
            LinearInterpolator lin = new LinearInterpolator();
            operatingAnim2.setInterpolator(lin);

        }
        if (operatingAnim2 != null) {
            img.startAnimation(operatingAnim2);
        } else {
            img.setAnimation(operatingAnim2);
            img.startAnimation(operatingAnim2);
        }
    }

    /**
     * 停止动画
     */
    private void stopAnimation(ImageView img) {
        img.clearAnimation();
    }

    @OnClick(R.id.xiaoLiangTv)
    void xiaoliang() {
        if (zongheTv != null) {
            if (!checkJD()) {
                // Only a change to sales order reloads, and repeated taps are ignored; the "tb"
                // path sets sortBy, the "jd" path sets sortName with a descending sort.
                if (!StringUtil.isEqual("total_sales_des", sortBy)) {
                    sortBy = "total_sales_des";
                    zongheTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
                    xiaoLiangTv.setTextColor(getResources().getColor(R.color.tab_select));
                    priceTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
                    priceImg.setImageResource(R.mipmap.ic_paixu_uncheck);
                    if (StringUtil.isEmpty(searchWord)) {
                        ToastUtil.show("请输入搜索的商品信息");
                    } else {
                        // Same deferral as handler: scroll to the top first when scrolled, and let
                        // the scroll listener refresh at totalDy 0.
                        if (totalDy > 0) {
                            changNewData = true;
                            setListViewPos(0);
                        } else {
                            listView.refresh();
                        }
                    }
                }
            } else {
                if (!StringUtil.isEqual("inOrderCount30Days", sortName)) {
                    sortName = "inOrderCount30Days";
                    sort = "desc";
                    zongheTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
                    xiaoLiangTv.setTextColor(getResources().getColor(R.color.tab_select));
                    priceTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
                    priceImg.setImageResource(R.mipmap.ic_paixu_uncheck);
                    if (StringUtil.isEmpty(searchWord)) {
                        ToastUtil.show("请输入搜索的商品信息");
                    } else {
                        if (totalDy > 0) {
                            changNewData = true;
                            setListViewPos(0);
                        } else {
                            listView.refresh();
                        }
                    }
                }
            }
        }

    }

    @OnClick(R.id.priceTv)
    void price() {
        if (!checkJD()) {
            // On "tb" taps cycle the order: from any non-price sort or price_asc it becomes
            // price_des, and from price_des it becomes price_asc. Unlike the sales tab, this tab
            // reloads on every tap.
            if (sortBy.contains("price") && !StringUtil.isEqual("price_asc", sortBy)) {
                if (StringUtil.isEqual("price_des", sortBy)) {
                    sortBy = "price_asc";
                    priceImg.setImageResource(R.mipmap.ic_paixu_top);
                }
            } else {
                sortBy = "price_des";
                priceImg.setImageResource(R.mipmap.ic_paixu_bottom);
            }
            zongheTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
            xiaoLiangTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
            priceTv.setTextColor(getResources().getColor(R.color.tab_select));

            if (StringUtil.isEmpty(searchWord)) {
                ToastUtil.show("请输入搜索的商品信息");
            } else {
                if (totalDy > 0) {
                    changNewData = true;
                    setListViewPos(0);
                } else {
                    listView.refresh();
                }
            }
        } else {
            // On "jd", switching the field to pcPrice clears sort so the first tap gives desc;
            // later taps alternate. Example: from sales order, tap → pcPrice desc, tap → asc, tap
            // → desc.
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
            zongheTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
            xiaoLiangTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
            priceTv.setTextColor(getResources().getColor(R.color.tab_select));

            if (StringUtil.isEmpty(searchWord)) {
                ToastUtil.show("请输入搜索的商品信息");
            } else {
                if (totalDy > 0) {
                    changNewData = true;
                    setListViewPos(0);
                } else {
                    listView.refresh();
                }
            }
        }
    }

    /**
     * 获取热门搜索词
     */
    private void gethistorySearchList() {
        // The hot-term section stays hidden until the request succeeds with terms; on failure it
        // stays hidden and a toast is shown.
        hotTv.setVisibility(View.GONE);
        hotLableLayout.setVisibility(View.GONE);
        new HistorySearchListLoader().getHistorySearchList(new AbsLoader.RespReactor<InBody>() {

            @Override
            public void succeed(InBody body) {
                showHistoryList(body.getPreload());
            }

            @Override
            public void failed(String code, String reason) {
                ToastUtil.show("获取热门搜索失败！");
            }
        });
    }

    private void showHistoryList(String json) {
        // Takes the popular-search records from the first array element's result; a null element
        // or result keeps the earlier hotSearchList, and showHotSearch still runs.
        if (!StringUtil.isEmpty(json)) {
            List<HistorySearchInBody> list = JSONObject.parseArray(json, HistorySearchInBody.class);
            if (!ListUtil.isEmpty(list)) {
                HistorySearchInBody inbody = list.get(0);
                if (inbody != null && inbody.getResult() != null) {
                    hotSearchList = inbody.getResult().getPopularSearchRecordVOS();
                }
                showHotSearch();
            }
        }
    }

    private void showHotSearch() {
        // Lays out every hot term (the limit equals the list size), so onHasMore needs no
        // handling; a tap searches that term, and getData records it in history.
        if (!ListUtil.isEmpty(hotSearchList)) {
            hotTv.setVisibility(View.VISIBLE);
            hotLableLayout.setVisibility(View.VISIBLE);
            hotLableLayout.setFlowLayoutData(hotSearchList, hotSearchList.size(), new LableLayout.OnItemClickListener() {
                @Override
                public void onItemClick(String content) {
                    searchWord = content;
                    searchEt.setText(searchWord);
                    listView.refresh();
                }

                @Override
                public void onHasMore(boolean hasMore) {

                }
            });
        }
    }

    @OnClick(R.id.fastToTopImg)
    void fastToTop() {
        setListViewPos(0);
    }

    private void setListViewPos(int pos) {
        // A smooth scroll produces onScrolled callbacks, which bring totalDy back toward 0 and
        // fire any deferred refresh.
        listView.smoothScrollToPosition(pos);
    }

    class MyOnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Summing dy gives the offset from the top, with the sum starting at 0 while the list
            // is at the top; showData resets it for each new first page.
            totalDy = totalDy + dy;
            if (screenHight == 0) {
                screenHight = ScreenUtil.getScreenHeight(getActivity());
            }
            // The to-top button shows once the list is scrolled more than one screen height.
            if (screenHight < totalDy) {
                fastToTopImg.setVisibility(View.VISIBLE);
            } else {
                fastToTopImg.setVisibility(View.GONE);
            }
            // Runs the deferred refresh set by the sort tabs or handler once, when scrolling
            // returns to the top, then clears the flag so it does not repeat.
            if (changNewData && totalDy == 0) {
                listView.refresh();
                changNewData = false;
            }
        }
    }

}
