/*
 * Shows search results for a word from the fragment arguments as a swipeable pager of three result
 * pages, each a SearchTypeTypeFragment for type "tb", "jd" or "pdd", with a BlankFragment page at
 * each end (indexes 0 and 4). onCreateView binds the views and runs initView, which builds the
 * page list, installs the adapter and page listener, selects the "tb" tab and starts a search. The
 * tab click methods and the page listener keep the highlighted tab, curType and the pager's
 * current page in step. gotoSearch asks only the page matching curType to load, and the bindings
 * made in onCreateView are released in onDestroyView.
 */
package com.proj.change.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvonix.util.ListUtil;
import com.zalvonix.util.StringUtil;
import com.proj.change.R;

import java.util.ArrayList;

public class SearchTypeListFragment extends TitleFragment {

    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.lineTv)
    TextView lineTv;
    @BindView(R.id.viewPage)
    ViewPager mViewPager;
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
    private MyPagerAdapter myPagerAdapter;
    /**
     * Pages in pager order; gotoSearch and the tab methods rely on indexes 1, 2 and 3 holding the
     * "tb", "jd" and "pdd" pages.
     */
    private ArrayList<Fragment> mViews;
    private String userId;
    private String searchWord;
    /**
     * Returned by getTitleName; it stays empty until initView copies the search word in.
     */
    private String title = "";
    private String searchCopy;
    private String code;

    private Unbinder unbinder;

    private String searchtxt;
    private boolean hasCoupon;
    /**
     * Selected result type, set only by the tab methods to "tb", "jd" or "pdd"; gotoSearch reads
     * it to pick which page loads.
     */
    private String curType = "tb";

    @OnClick(R.id.navi_left2)
    void back() {
        // Finishing act ends that whole activity, not only this fragment.
        act.finish();
    }

    @Override
    public String getTitleName() {
        return title;
    }

    public SearchTypeListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onDestroyView() {
        // Unbinding before the superclass call nulls the bound view fields and removes the click
        // listeners attached in onCreateView.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_search_type_list, container, false);
        // Binding has to come before initView, which reads bound views such as mViewPager and
        // titleTv.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        act.hideNavi();
        // With no arguments, searchWord, searchCopy and code stay null, and gotoSearch then
        // returns at once.
        if (getArguments() != null) {
            searchWord = getArguments().getString("searchWord");
            searchCopy = getArguments().getString("searchCopy");
            code = getArguments().getString("code");
        }
        mViews = new ArrayList<>();
        mViews.add(new BlankFragment());
        mViews.add(new SearchTypeTypeFragment().setTypeStr("tb"));
        mViews.add(new SearchTypeTypeFragment().setTypeStr("jd"));
        mViews.add(new SearchTypeTypeFragment().setTypeStr("pdd"));
        mViews.add(new BlankFragment());
        // The adapter has to be set before taobao() below, whose setCurrentItem(1) needs pages to
        // move to.
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        mViewPager.setOnPageChangeListener(new MyPagerOnPageChangeListener());
        // Selecting the "tb" tab first makes curType "tb", so gotoSearch loads page 1.
        taobao();
        // String concatenation turns a null searchWord into the text "null".
        title = "" + searchWord;
        titleTv.setText(title);
        titleLayout.setVisibility(View.VISIBLE);
        lineTv.setVisibility(View.VISIBLE);
        gotoSearch();
    }

    private void gotoSearch() {
        // For a null or empty search word nothing is cleared or loaded.
        if (StringUtil.isEmpty(searchWord)) return;
        // Every result page is emptied before a new search, not only the one about to load.
        if (!ListUtil.isEmpty(mViews)) {
            for (int i = 0; i < mViews.size(); i++) {
                if (mViews.get(i) instanceof SearchTypeTypeFragment) {
                    ((SearchTypeTypeFragment) mViews.get(i)).clearGoods();
                }
            }
        }
        // The text handed to the pages comes from code, not from searchWord; when code is empty
        // the setSearchData loop below is skipped.
        searchtxt = "";
        hasCoupon = true;
        if (!StringUtil.isEmpty(code)){
            searchtxt = code;
        }

        if (!StringUtil.isEmpty(searchtxt) && !ListUtil.isEmpty(mViews)) {
            for (int i = 0; i < mViews.size(); i++) {
                if (mViews.get(i) instanceof SearchTypeTypeFragment) {
                    ((SearchTypeTypeFragment) mViews.get(i)).setSearchData(searchtxt);
                }
            }
        }
        if (!ListUtil.isEmpty(mViews)) {
            // Only the page for curType loads here; the other pages load when they settle into
            // view through onPageScrolled. Example: right after initView curType is "tb", so index
            // 1 gets gotoGetData.
            if (StringUtil.isEqual("pdd", curType)) {
                if (mViews.size() > 3 && mViews.get(3) != null && mViews.get(3) instanceof SearchTypeTypeFragment) {
                    ((SearchTypeTypeFragment) mViews.get(3)).gotoGetData();
                }
            } else if (StringUtil.isEqual("jd", curType)) {
                if (mViews.size() > 2 && mViews.get(2) != null && mViews.get(2) instanceof SearchTypeTypeFragment) {
                    ((SearchTypeTypeFragment) mViews.get(2)).gotoGetData();
                }
            } else if (StringUtil.isEqual("tb", curType)) {
                if (mViews.size() > 1 && mViews.get(1) != null && mViews.get(1) instanceof SearchTypeTypeFragment) {
                    ((SearchTypeTypeFragment) mViews.get(1)).gotoGetData();
                }
            }
        }
    }

    /**
     * Hands the pager the prebuilt fragments from mViews, so gotoSearch and the listener call
     * methods on the same objects the pager adds.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mViews.get(position);
        }
    }


    @OnClick(R.id.taobaoLayout)
    void taobao() {
        // Highlights the "tb" label with tab_select, greys the other two and shows only its
        // underline, then records the type and moves to page 1; jd() and pdd() do the same for
        // pages 2 and 3.
        taobaoTv.setTextColor(getResources().getColor(R.color.tab_select));
        jdTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
        pddTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
        taobaoLine.setVisibility(View.VISIBLE);
        jdLine.setVisibility(View.INVISIBLE);
        pddLine.setVisibility(View.INVISIBLE);
        curType = "tb";
        // A page change here reaches onPageSelected, which calls this method again; asking for the
        // page already shown does not select it a second time, so the round trip stops there.
        mViewPager.setCurrentItem(1);
    }

    @OnClick(R.id.jdLayout)
    void jd() {
        jdTv.setTextColor(getResources().getColor(R.color.tab_select));
        taobaoTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
        pddTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
        jdLine.setVisibility(View.VISIBLE);
        taobaoLine.setVisibility(View.INVISIBLE);
        pddLine.setVisibility(View.INVISIBLE);
        curType = "jd";
        mViewPager.setCurrentItem(2);
    }

    @OnClick(R.id.pddLayout)
    void pdd() {
        pddTv.setTextColor(getResources().getColor(R.color.tab_select));
        jdTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
        taobaoTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
        pddLine.setVisibility(View.VISIBLE);
        jdLine.setVisibility(View.INVISIBLE);
        taobaoLine.setVisibility(View.INVISIBLE);
        curType = "pdd";
        mViewPager.setCurrentItem(3);
    }


    private class MyPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private int checkPosition;

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Both offsets are zero only when the pager rests exactly on position, so the resting
            // result page is asked to load; the type check skips the blank pages.
            if (positionOffsetPixels == 0 && positionOffset == 0) {
                if (mViews.get(position) instanceof SearchTypeTypeFragment) {
                    ((SearchTypeTypeFragment) mViews.get(position)).gotoGetData();
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            // The blank first and last pages bounce back to the nearest real tab
            if (position == 0 && mViews.size() > 0) {
                mViewPager.setCurrentItem(1);
            } else if (position >= mViews.size() - 1) {
                // Example with five pages: settling on index 4 moves to 3, and that selection runs
                // pdd() through the branch below.
                mViewPager.setCurrentItem(position - 1);
            } else if (1 == position) {
                taobao();
            } else if (2 == position) {
                jd();
            } else if (3 == position) {
                pdd();
            }
        }
    }
}
