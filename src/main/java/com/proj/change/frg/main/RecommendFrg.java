/*
 * Shows a titled screen with three tabs, whose content pages sit in a ViewPager between two blank
 * pages. onCreateView inflates and binds the layout, then initView reads the title from the
 * arguments, builds the five-page list and selects the first tab. Tab clicks and page swipes keep
 * each other in step. A click recolours the labels, records curType and moves the pager; a swipe
 * onto a content page calls the matching click handler. On each resume after the first, onResume
 * passes curType again to the page fragment of the selected tab.
 */
package com.proj.change.frg.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvonix.util.ListUtil;
import com.zalvonix.util.StringUtil;
import com.proj.change.R;
import com.proj.change.frg.BlankFragment;
import com.proj.change.frg.RecommendTypeFragment;
import com.proj.change.frg.TitleFragment;

import java.util.ArrayList;

public class RecommendFrg extends TitleFragment {

    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.taobaoTv)
    TextView taobaoTv;
    @BindView(R.id.jdTv)
    TextView jdTv;
    @BindView(R.id.pddTv)
    TextView pddTv;

    private ArrayList<Fragment> mViews; //左右滑动控件需要的列表
    private Unbinder unbinder;
    private int checkPosition;
    /**
     * Read from the titleName argument in initView and returned as the screen title.
     */
    private String titleStr;
    /**
     * Stays true until the first onResume, which arrives right after initView has already set up
     * the tab.
     */
    private boolean isFirst = true;
    /**
     * Always one of tb, jd or pdd. It starts as tb to match the taobao() call in initView.
     */
    private String curType = "tb";

    @Override
    public String getTitleName() {
        return titleStr;
    }

    /**
     * unbinder is assigned in onCreateView; its unbind nulls the four bound view fields and
     * detaches the tab listeners.
     */
    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.main_shopcart, container, false);
        // Binding has to come before initView, which uses the bound pager and labels.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    protected void initView() {
        // getArguments() must be non-null here. If the titleName key is absent, Bundle.getString
        // gives null and the title is null.
        titleStr = getArguments().getString("titleName");
        act.initTitle();
        // Page order fixes the indices used everywhere else: 0 and 4 are blank, 1 is tb, 2 is jd,
        // 3 is pdd.
        mViews = new ArrayList<>();
        mViews.add(new BlankFragment());
        mViews.add(new RecommendTypeFragment().setCurType("tb"));
        mViews.add(new RecommendTypeFragment().setCurType("jd"));
        mViews.add(new RecommendTypeFragment().setCurType("pdd"));
        mViews.add(new BlankFragment());
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        mViewPager.setOnPageChangeListener(new MyPagerOnPageChangeListener());
        // Selecting the first tab also moves the pager to page 1, so it does not rest on blank
        // page 0.
        taobao();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
        } else {
            // Skips the refresh if the page list is empty.
            if (ListUtil.isEmpty(mViews))
                return;
            // Maps curType to its page (tb to 1, jd to 2, pdd to 3), matching the order built in
            // initView.
            if (StringUtil.isEqual("tb", curType)) {
                ((RecommendTypeFragment) (mViews.get(1))).setCurType(curType);
            } else if (StringUtil.isEqual("jd", curType)) {
                ((RecommendTypeFragment) (mViews.get(2))).setCurType(curType);
            } else if (StringUtil.isEqual("pdd", curType)) {
                ((RecommendTypeFragment) (mViews.get(3))).setCurType(curType);
            }
        }
    }

    /**
     * Highlights this label, greys out the other two, records the type and moves to page 1. It
     * runs on label click, from initView and from onPageSelected.
     */
    @OnClick(R.id.taobaoLayout)
    void taobao() {
        taobaoTv.setTextColor(getResources().getColor(R.color.tab_select));
        jdTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
        pddTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
        curType = "tb";
        mViewPager.setCurrentItem(1);
    }

    /**
     * Same pattern as taobao, for page 2.
     */
    @OnClick(R.id.jdLayout)
    void jd() {
        jdTv.setTextColor(getResources().getColor(R.color.tab_select));
        taobaoTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
        pddTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
        curType = "jd";
        mViewPager.setCurrentItem(2);
    }

    /**
     * Same pattern as taobao, for page 3.
     */
    @OnClick(R.id.pddLayout)
    void pdd() {
        pddTv.setTextColor(getResources().getColor(R.color.tab_select));
        taobaoTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
        jdTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
        curType = "pdd";
        mViewPager.setCurrentItem(3);
    }


    //定义适配器
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Backed directly by mViews, so there are five pages as built in initView.
            return mViews.size();
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) mViews.get(position);
        }
    }

    //页卡切换监听
    private class MyPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // The blank end pages act as bumpers. Landing on 0 jumps to 1; landing on the last
            // page (4 with five pages) jumps to position - 1, which is 3. Either jump selects a
            // content page, which in turn updates the tab state.
            if (position == 0 && mViews.size() > 0) {
                mViewPager.setCurrentItem(1);
            } else if (position >= mViews.size() - 1) {
                mViewPager.setCurrentItem(position - 1);
            } else {
                // On a content page, the matching handler recolours the labels and sets curType.
                // Its own setCurrentItem call targets the page that is already selected.
                if (1 == position) {
                    taobao();
                } else if (2 == position) {
                    jd();
                } else if (3 == position) {
                    pdd();
                }
            }
        }
    }
}
