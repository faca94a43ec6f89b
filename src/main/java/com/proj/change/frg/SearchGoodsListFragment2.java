/*
 * Runs a goods search screen that sends one query to three SearchGoodsTypeFragment pages, keyed
 * "tb", "jd" and "pdd", inside a ViewPager with a BlankFragment at each end. initView picks one of
 * two modes from the arguments. With a searchWord it shows a fixed title and searches at once.
 * Without one, titleStr becomes "超级搜索" and the screen offers a text box, a saved history list and
 * a hot-search list fetched from the server. Each search path ends in gotoSearch, which clears the
 * three pages, hands them the query and loads only the page named by curType, while the other
 * pages load when the pager settles on them.
 */
package com.proj.change.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.zalvonix.widget.LableLayout;
import com.proj.change.R;
import com.proj.change.R2;
import com.proj.change.biz.ActivitySwitcher;
import com.proj.change.biz.HtPrefs;
import com.proj.change.dialog.ConfirmDialog;
import com.proj.change.loader.HistorySearchListLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.HistorySearchInBody;
import com.proj.change.model.base.InBody;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are bound by ButterKnife in onCreateView and released in onDestroy, so the bound fields
 * below are usable only between those two calls.
 */
public class SearchGoodsListFragment2 extends TitleFragment {
    @BindView(R.id.searchEt)
    EditText searchEt;

    @BindView(R.id.lineTv)
    TextView lineTv;
    @BindView(R.id.historyTv)
    LinearLayout historyTv;
    @BindView(R.id.lableLayout)
    LableLayout lableLayout;
    @BindView(R.id.showAllTv)
    TextView showAllTv;
    @BindView(R.id.viewPage)
    ViewPager mViewPager;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.hotTv)
    TextView hotTv;
    @BindView(R.id.hotLableLayout)
    LableLayout hotLableLayout;


    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.deleteImg)
    ImageView deleteImg;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;

    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;
    @BindView(R.id.searchTv)
    TextView searchTv;
    @BindView(R.id.taobaoTv)
    TextView taobaoTv;
    @BindView(R.id.jdTv)
    TextView jdTv;
    @BindView(R.id.pddTv)
    TextView pddTv;
    @BindView(R.id.taobaoLine)
    TextView taobaoLine;
    @BindView(R.id.jdLine)
    TextView jdLine;
    @BindView(R.id.pddLine)
    TextView pddLine;

    /**
     * Current query, set from the arguments, typing, history taps or hot-search taps; gotoSearch
     * does nothing while it is empty.
     */
    private String searchWord;
    /**
     * Mode marker: it equals "超级搜索" in input mode and otherwise holds the title copied from
     * searchWord; searchCopyTxt and gotoSearch branch on it.
     */
    private String titleStr = "";
    private ArrayList<String> historySearchlist;
    private ArrayList<String> hotSearchList;
    private Unbinder unbinder;
    /**
     * maxLines is the row limit passed to the history LableLayout: 3 by default, or the list size
     * once showAll sets isShowAllHistory.
     */
    private boolean isShowAllHistory = false;
    private int maxLines = 3;

    private MyPagerAdapter myPagerAdapter;
    private ArrayList<Fragment> mViews;
    /**
     * Key of the selected tab; gotoSearch maps "tb", "jd" and "pdd" to pager positions 1, 2 and 3
     * to choose the one page to load.
     */
    private String curType = "tb";//类型

    private String userId;
    /**
     * Argument used as the search text in title mode, where gotoSearch passes it with type 2.
     */
    private String code;

    private String searchCopy;
    private boolean hasCoupon;
    /**
     * searchtxt and type are rebuilt on every gotoSearch call, so their values from an earlier
     * search never carry over.
     */
    private String searchtxt;
    private int type;

    @OnClick({R2.id.navi_left, R2.id.navi_left2})
    void back() {
        act.finish();
    }

    /**
     * Takes copied text from outside. In input mode it fills the box, clears the pages and
     * searches in place, and empty text is ignored. In title mode it opens a new instance of this
     * fragment with the text as searchCopy; that instance has no searchWord, so it starts in input
     * mode and searches the text on creation.
     */
    public void searchCopyTxt(final String copyTxt) {
        if (StringUtil.isEqual("超级搜索", titleStr)) {
            if (!StringUtil.isEmpty(copyTxt)) {
                searchCopy = copyTxt;
                // setText also fires the TextWatcher, which updates searchWord and clears the
                // pages; searchWord is still set explicitly before the search.
                searchEt.setText(searchCopy);
                if (!ListUtil.isEmpty(mViews)) {
                    for (int i = 0; i < mViews.size(); i++) {
                        if (mViews.get(i) instanceof SearchGoodsTypeFragment) {
                            ((SearchGoodsTypeFragment) mViews.get(i)).clearGoods();
                        }
                    }
                }
                searchWord = searchCopy;
                gotoSearch();
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("searchCopy", copyTxt);
            ActivitySwitcher.startFragment(act, SearchGoodsListFragment2.class, bundle);
            TCAgent.onEvent(act, "13002");
            reportData(13002L);
        }
    }

    @Override
    public String getTitleName() {
        return titleStr;
    }

    @Override
    public void onDestroy() {
        // Unbinding happens before super; after it ButterKnife leaves the bound fields null, which
        // the hot-search callback checks for.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_search_goods_list2, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        act.hideNavi();
        if (getArguments() != null) {
            searchWord = getArguments().getString("searchWord");
            searchCopy = getArguments().getString("searchCopy");
            code = getArguments().getString("code");
        }
        // Five pages: blank padding at 0 and 4, and the three type pages at 1 to 3. gotoSearch and
        // the page listener rely on these fixed indexes.
        mViews = new ArrayList<Fragment>();
        mViews.add(new BlankFragment());
        mViews.add(new SearchGoodsTypeFragment().setTypeStr("tb"));
        mViews.add(new SearchGoodsTypeFragment().setTypeStr("jd"));
        mViews.add(new SearchGoodsTypeFragment().setTypeStr("pdd"));
        mViews.add(new BlankFragment());
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        mViewPager.setOnPageChangeListener(new MyPagerOnPageChangeListener());
        // Selects the first tab before either mode branch, so curType is "tb" and the pager sits
        // on page 1 when gotoSearch runs below.
        taobao();

        // Title mode: the query comes from the arguments, the box is made unfocusable and the
        // history panel is hidden, then the search starts at once.
        if (!StringUtil.isEmpty(searchWord)) {
            titleStr = "" + searchWord;
            titleTv.setText(titleStr);
            searchLayout.setVisibility(View.GONE);
            titleLayout.setVisibility(View.VISIBLE);
            lineTv.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            searchEt.setFocusable(false);
            searchEt.setFocusableInTouchMode(false);
            gotoSearch();
        } else {
            titleStr = "超级搜索";
            searchLayout.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.GONE);
            lineTv.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            searchEt.setFocusable(true);
            searchEt.setFocusableInTouchMode(true);
            searchEt.requestFocus();
            KeyboardUtil.showKeyboardForTimer(searchEt);
            // Any edit clears the results on all three pages, so results for an older query are
            // not left on screen.
            searchEt.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    if (!ListUtil.isEmpty(mViews)) {
                        for (int i = 0; i < mViews.size(); i++) {
                            if (mViews.get(i) instanceof SearchGoodsTypeFragment) {
                                ((SearchGoodsTypeFragment) mViews.get(i)).clearGoods();
                            }
                        }
                    }
                }

                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                // Keeps searchWord in step with the box and shows the search button and clear icon
                // only while the box holds text.
                public void afterTextChanged(Editable s) {
                    searchWord = searchEt.getText().toString();
                    if (StringUtil.isEmpty(searchWord)) {
                        searchTv.setVisibility(View.GONE);
                        deleteImg.setVisibility(View.GONE);
                        scrollView.setVisibility(View.VISIBLE);
                    } else {
                        searchTv.setVisibility(View.VISIBLE);
                        deleteImg.setVisibility(View.VISIBLE);
                    }
                    scrollView.setVisibility(View.VISIBLE);
                }
            });
            searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Keyboard search key: empty input shows a toast instead of searching.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (StringUtil.isEmpty(searchWord)) {
                            ToastUtil.show("请输入搜索的商品信息");
                            return false;
                        }
                        gotoSearch();
                    }
                    return false;
                }
            });
            // History is loaded before any automatic search, so saveHistorySearchList, called from
            // gotoSearch, adds to the stored list instead of starting a new one.
            showHistoryData();

            // Copied text passed in as an argument is searched immediately.
            if (!StringUtil.isEmpty(searchCopy)) {
                searchEt.setText(searchCopy);
                searchWord = searchCopy;
                gotoSearch();
            }
            // Hot searches are requested only in input mode; their panel stays hidden until a
            // response arrives.
            gethistorySearchList();
        }
    }

    /**
     * Serves the fixed mViews list; getItem returns those same instances, so this fragment can
     * call methods on them directly.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public int getCount() {
            return mViews.size();
        }

        public Fragment getItem(int position) {
            return mViews.get(position);
        }
    }

    private class MyPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {

        private int checkPosition;

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // An offset of 0, in both forms, means the pager has settled exactly on this position.
            // If that page is a type page, its data is loaded, which is how tabs other than the
            // one loaded by gotoSearch get their results.
            if (positionOffsetPixels == 0 && positionOffset == 0 && mViews.get(position) instanceof SearchGoodsTypeFragment) {
                ((SearchGoodsTypeFragment) mViews.get(position)).gotoGetData();
            }
        }

        public void onPageSelected(int position) {
            // Landing on a padding page bounces back, so page 0 goes to 1 and page 4 goes to 3.
            // Pages 1 to 3 update the tab header and curType.
            if (position == 0 && mViews.size() > 0) {
                mViewPager.setCurrentItem(1);
            } else if (position >= mViews.size() - 1) {
                mViewPager.setCurrentItem(position - 1);
            } else if (1 == position) {
                taobao();
            } else if (2 == position) {
                jd();
            } else if (3 == position) {
                pdd();
            }
        }

        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Puts word at the front of the history, dropping any earlier copy, and saves the list; for
     * example, [a, b, c] with word c becomes [c, a, b]. It then redraws the history panel and
     * hides the show-all link until LableLayout reports more items than fit in maxLines.
     */
    private void saveHistorySearchList(String word) {
        if (ListUtil.isEmpty(historySearchlist)) {
            historySearchlist = new ArrayList<>();
        }
        if (historySearchlist.contains(word)) {
            historySearchlist.remove(word);
        }
        historySearchlist.add(0, word);
        HtPrefs.setHistorySearchString(act, historySearchlist);


        if (isShowAllHistory) {
            maxLines = historySearchlist.size();
        } else {
            maxLines = 3;
        }
        historyTv.setVisibility(View.VISIBLE);
        lableLayout.setVisibility(View.VISIBLE);
        showAllTv.setVisibility(View.GONE);
        lableLayout.setFlowLayoutData(historySearchlist, maxLines, new LableLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String content) {
                // Moves the tapped entry to the front in memory; gotoSearch then stores it through
                // saveHistorySearchList, which keeps that order.
                if (historySearchlist.contains(content)) {
                    historySearchlist.remove(content);
                }
                historySearchlist.add(0, content);
                searchWord = content;
                searchEt.setText(searchWord);
                gotoSearch();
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
     * Reloads history from HtPrefs and draws it. An empty or missing list hides the panel and is
     * replaced by an empty list, so later adds have a target.
     */
    private void showHistoryData() {
        historySearchlist = HtPrefs.getHistorySearchString(act);
        if (ListUtil.isEmpty(historySearchlist)) {
            historyTv.setVisibility(View.GONE);
            lableLayout.setVisibility(View.GONE);
            showAllTv.setVisibility(View.GONE);
            historySearchlist = new ArrayList<>();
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
                    gotoSearch();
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

    /**
     * Asks for confirmation; on confirm, the in-memory list is cleared, the empty list is saved
     * and the panel is hidden.
     */
    @OnClick(R2.id.deleteHistoryTv)
    void deleteHistory() {
        new ConfirmDialog().setDesc("确认删除全部历史记录？")
                .setSureListener(new ConfirmDialog.SureListener() {
                    @Override
                    public void onSure() {
                        historySearchlist.clear();
                        HtPrefs.setHistorySearchString(act, historySearchlist);
                        historyTv.setVisibility(View.GONE);
                        lableLayout.setVisibility(View.GONE);
                        showAllTv.setVisibility(View.GONE);
                    }
                }).show(SearchGoodsListFragment2.this.getChildFragmentManager(), "deleteHiStory");
    }

    /**
     * Lifts the row limit and redraws the history from HtPrefs with maxLines equal to the list
     * size.
     */
    @OnClick(R.id.showAllTv)
    void showAll() {
        isShowAllHistory = true;
        showHistoryData();
    }

    /**
     * Hides the keyboard first; gotoSearch returns early if the box is empty.
     */
    @OnClick(R.id.searchTv)
    void search() {
        KeyboardUtil.hideKeyboard(searchEt);
        gotoSearch();
    }

    /**
     * Clearing the box also fires the TextWatcher, which empties searchWord and hides the search
     * button and clear icon.
     */
    @OnClick(R2.id.deleteImg)
    void delete() {
        searchEt.setText("");
        if (!ListUtil.isEmpty(mViews)) {
            for (int i = 0; i < mViews.size(); i++) {
                if (mViews.get(i) instanceof SearchGoodsTypeFragment) {
                    ((SearchGoodsTypeFragment) mViews.get(i)).clearGoods();
                }
            }
        }
    }

    /**
     * Fetches hot searches; the panel stays hidden unless the response carries a non-empty list.
     */
    private void gethistorySearchList() {
        hotTv.setVisibility(View.GONE);
        hotLableLayout.setVisibility(View.GONE);
        new HistorySearchListLoader().getHistorySearchList(new AbsLoader.RespReactor<InBody>() {
            @Override

            public void succeed(InBody body) {
                // The response can arrive after onDestroy has unbound the views, leaving hotTv
                // null; drawing is skipped in that case.
                if (hotTv == null) {
                    return;
                }
                showHistoryList(body.getPreload());
            }

            @Override
            public void failed(String code, String reason) {
                ToastUtil.show("获取热门搜索失败！");

            }
        });
    }

    /**
     * The preload field holds a JSON array, and only the result list of its first element is used.
     * A null result keeps the previous hotSearchList.
     */
    private void showHistoryList(String json) {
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

    /**
     * Shows every hot term by passing the list size as the row limit. A tap searches the term, and
     * in input mode gotoSearch also adds it to the history.
     */
    private void showHotSearch() {
        if (!ListUtil.isEmpty(hotSearchList)) {
            hotTv.setVisibility(View.VISIBLE);
            hotLableLayout.setVisibility(View.VISIBLE);
            hotLableLayout.setFlowLayoutData(hotSearchList, hotSearchList.size(), new LableLayout.OnItemClickListener() {
                @Override
                public void onItemClick(String content) {
                    searchWord = content;
                    searchEt.setText(searchWord);
                    gotoSearch();
                }

                @Override
                public void onHasMore(boolean hasMore) {

                }
            });
        }
    }

    /**
     * Central search step. It returns if searchWord is empty; otherwise it clears all three pages
     * and hides the history panel.
     */
    private void gotoSearch() {
        if (StringUtil.isEmpty(searchWord)) {
            return;
        }
        if (!ListUtil.isEmpty(mViews)) {
            for (int i = 0; i < mViews.size(); i++) {
                if (mViews.get(i) instanceof SearchGoodsTypeFragment) {
                    ((SearchGoodsTypeFragment) mViews.get(i)).clearGoods();
                }
            }
        }
        scrollView.setVisibility(View.GONE);
        searchtxt = "";
        // Input mode builds the text as "search" plus the word with type 0 and records the word in
        // history; for example, word shoes gives "searchshoes". Title mode uses code with type 2,
        // and without a code searchtxt stays empty, so the step below passes no new data.
        if (StringUtil.isEqual("超级搜索", titleStr)) {
            hasCoupon = false;
            searchtxt = "search" + searchWord;
            type = 0;
            saveHistorySearchList(searchWord);
        } else {
            hasCoupon = true;
            if (!StringUtil.isEmpty(code)) {
                searchtxt = code;
                type = 2;
            }
        }

        // Each type page receives the word, the built text, the trimmed box text and the type.
        if (!StringUtil.isEmpty(searchtxt) && !ListUtil.isEmpty(mViews)) {
            for (int i = 0; i < mViews.size(); i++) {
                if (mViews.get(i) instanceof SearchGoodsTypeFragment) {
                    ((SearchGoodsTypeFragment) mViews.get(i)).setSearchData(searchWord, searchtxt, searchEt.getText().toString().trim(), type);
                }
            }
        }

        // Only the page for curType loads now; the others load when the pager settles on them. The
        // size and type checks guard the fixed indexes.
        if (!ListUtil.isEmpty(mViews)) {
            if (StringUtil.isEqual("pdd", curType)) {
                if (mViews.size() > 3 && mViews.get(3) != null && mViews.get(3) instanceof SearchGoodsTypeFragment) {
                    ((SearchGoodsTypeFragment) mViews.get(3)).gotoGetData();
                }
            } else if (StringUtil.isEqual("jd", curType)) {
                if (mViews.size() > 2 && mViews.get(2) != null && mViews.get(2) instanceof SearchGoodsTypeFragment) {
                    ((SearchGoodsTypeFragment) mViews.get(2)).gotoGetData();
                }
            } else if (StringUtil.isEqual("tb", curType)) {
                if (mViews.size() > 1 && mViews.get(1) != null && mViews.get(1) instanceof SearchGoodsTypeFragment) {
                    ((SearchGoodsTypeFragment) mViews.get(1)).gotoGetData();
                }
            }
        }

    }

    /**
     * Highlights its label and underline, dims the other two tabs, records curType and moves the
     * pager to the matching page.
     */
    @OnClick(R.id.taobaoTv)
    void taobao() {
        taobaoTv.setTextColor(getResources().getColor(R.color.tab_select));
        jdTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
        pddTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
        taobaoLine.setVisibility(View.VISIBLE);
        jdLine.setVisibility(View.INVISIBLE);
        pddLine.setVisibility(View.INVISIBLE);
        this.curType = "tb";
        mViewPager.setCurrentItem(1);
    }

    /**
     * Same steps as taobao, for "jd" at page 2.
     */
    @OnClick(R.id.jdTv)
    void jd() {
        jdTv.setTextColor(getResources().getColor(R.color.tab_select));
        taobaoTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
        pddTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
        jdLine.setVisibility(View.VISIBLE);
        taobaoLine.setVisibility(View.INVISIBLE);
        pddLine.setVisibility(View.INVISIBLE);
        this.curType = "jd";
        mViewPager.setCurrentItem(2);
    }

    /**
     * Same steps as taobao, for "pdd" at page 3.
     */
    @OnClick(R.id.pddTv)
    void pdd() {
        pddTv.setTextColor(getResources().getColor(R.color.tab_select));
        jdTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
        taobaoTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
        pddLine.setVisibility(View.VISIBLE);
        jdLine.setVisibility(View.INVISIBLE);
        taobaoLine.setVisibility(View.INVISIBLE);
        this.curType = "pdd";
        mViewPager.setCurrentItem(3);
    }
}
