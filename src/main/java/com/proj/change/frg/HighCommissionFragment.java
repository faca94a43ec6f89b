/*
 * Hosts three HighCommissionTypeFragment pages, set to "tb", "jd" and "pdd", in a ViewPager with a
 * blank page at each end, and keeps three header tabs in step with the visible page. Tab clicks
 * call taobao, jd or pdd, which restyle the tabs, set curType and move the pager. Swiping fires
 * onPageSelected, which calls the same methods for real pages and pushes the pager back from the
 * blank ones. On each resume after the first, the page matching curType gets setCurType again.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvonix.util.ListUtil;
import com.zalvonix.util.StringUtil;
import com.proj.change.R;

import java.util.ArrayList;

public class HighCommissionFragment extends TitleFragment {

    private Unbinder unbinder;
    private String titleStr;
    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.taobaoTv)
    TextView taobaoTv;
    @BindView(R.id.jdTv)
    TextView jdTv;
    @BindView(R.id.pddTv)
    TextView pddTv;
    /**
     * Page order is fixed: indices 0 and 4 are blank and 1 to 3 are the type pages; both the page
     * listener and onResume rely on these positions.
     */
    private ArrayList<Fragment> mViews;
    /**
     * Skips the first onResume, which follows right after initView has already set up the pages.
     */
    private boolean isFirst = true;
    private int checkPosition;
    /**
     * Mirrors the selected tab; set by taobao, jd and pdd and read in onResume.
     */
    private String curType = "tb";

    @Override
    public String getTitleName() {
        return titleStr;
    }

    @Override
    public void onDestroyView() {
        // Unbinding with the view lets a recreated view bind again in onCreateView; there is no
        // null check, so onCreateView must have run first.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_high_commission, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        titleStr = getArguments().getString("titleName");

        act.initTitle();

        // Blank pages at both ends bounce the pager back to the real tabs
        mViews = new ArrayList<>();
        mViews.add(new BlankFragment());
        mViews.add(new HighCommissionTypeFragment().setCurType("tb"));
        mViews.add(new HighCommissionTypeFragment().setCurType("jd"));
        mViews.add(new HighCommissionTypeFragment().setCurType("pdd"));
        mViews.add(new BlankFragment());

        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        mViewPager.setOnPageChangeListener(new MyPagerOnPageChangeListener());
        // Starts on the first type page with its tab highlighted.
        taobao();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
            return;
        }
        if (ListUtil.isEmpty(mViews)) return;
        // Re-applies the current type to the page at its index: 1 for "tb", 2 for "jd", 3 for
        // "pdd"; the casts rely on those indices holding HighCommissionTypeFragment.
        if (StringUtil.isEqual("tb", curType)) {
            ((HighCommissionTypeFragment) mViews.get(1)).setCurType(curType);
        } else if (StringUtil.isEqual("jd", curType)) {
            ((HighCommissionTypeFragment) mViews.get(2)).setCurType(curType);
        } else if (StringUtil.isEqual("pdd", curType)) {
            ((HighCommissionTypeFragment) mViews.get(3)).setCurType(curType);
        }
    }

    private class MyPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // With five pages, landing on 0 moves to 1 and landing on 4 moves to 3. The move fires
            // this method again for the real page, which then updates the tabs; for example,
            // swiping past the last real page goes 4, then 3, then pdd().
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

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Serves the fixed page list by position; getChildFragmentManager makes the pages children of
     * this fragment.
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

    /**
     * Highlights its own tab, dims the other two and shows page 1; jd and pdd do the same for
     * pages 2 and 3.
     */
    @OnClick(R.id.taobaoLayout)
    void taobao() {
        taobaoTv.setTextColor(getResources().getColor(R.color.tab_select));
        jdTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
        pddTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
        curType = "tb";
        mViewPager.setCurrentItem(1);
    }

    @OnClick(R.id.jdLayout)
    void jd() {
        jdTv.setTextColor(getResources().getColor(R.color.tab_select));
        taobaoTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
        pddTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
        curType = "jd";
        mViewPager.setCurrentItem(2);
    }

    @OnClick(R.id.pddLayout)
    void pdd() {
        pddTv.setTextColor(getResources().getColor(R.color.tab_select));
        jdTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
        taobaoTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
        curType = "pdd";
        mViewPager.setCurrentItem(3);
    }
}
