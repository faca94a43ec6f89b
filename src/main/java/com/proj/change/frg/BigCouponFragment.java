/*
 * Two-tab coupon screen: a ViewPager holds four pages, with a blank page at each end around a "tb"
 * list page and a "jd" list page. Each tab click recolors both tab labels, records curType and
 * moves the pager. A swipe onto a blank edge page bounces back to the neighbouring list page. The
 * title comes from the "titleName" argument.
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

public class BigCouponFragment extends TitleFragment {
    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.taobaoTv)
    TextView taobaoTv;
    @BindView(R.id.jdTv)
    TextView jdTv;

    private Unbinder unbinder;

    private String titleStr;
    private ArrayList<Fragment> mViews;
    private int checkPosition;
    private boolean isFirst = true;
    /**
     * Always "tb" or "jd". Only taobao() and jd() change it, and onResume reads it.
     */
    private String curType = "tb";//当前分类类型  tb:淘宝、京东jd

    @Override
    public String getTitleName() {
        return titleStr;
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_big_coupon, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // getArguments() must be set on this fragment, or this call throws.
        titleStr = getArguments().getString("titleName");
        act.initTitle();
        mViews = new ArrayList<>();
        // Page order is fixed: index 0 blank, 1 tb list, 2 jd list, 3 blank. The casts in onResume
        // and the index checks in the listener depend on it.
        mViews.add(new BlankFragment());
        mViews.add(new BigCouponTypeFragment().setCurType("tb"));
        mViews.add(new BigCouponTypeFragment().setCurType("jd"));
        mViews.add(new BlankFragment());
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        mViewPager.setOnPageChangeListener(new MyPagerOnPageChangeListener());

        // Opens on the tb tab, which also sets the tab colors and curType.
        taobao();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows initView and does nothing. Later resumes pass curType again to
        // the child at index 1 or 2.
        if (isFirst) {
            isFirst = false;
        } else {
            if (ListUtil.isEmpty(mViews)) {
                return;
            }
            if (StringUtil.isEqual("tb", curType)) {
                ((BigCouponTypeFragment) mViews.get(1)).setCurType(curType);
            } else if (StringUtil.isEqual("jd", curType)) {
                ((BigCouponTypeFragment) mViews.get(2)).setCurType(curType);
            }
        }
    }

    @OnClick(R.id.taobaoLayout)
    void taobao() {
        taobaoTv.setTextColor(getResources().getColor(R.color.tab_select));
        jdTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));

        curType = "tb";
        // A real page change brings onPageSelected back into taobao(). Asking again for the
        // already-current item does not change the page, so the two do not loop.
        mViewPager.setCurrentItem(1);
    }

    @OnClick(R.id.jdLayout)
    void jd() {
        jdTv.setTextColor(getResources().getColor(R.color.tab_select));
        taobaoTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));

        curType = "jd";
        mViewPager.setCurrentItem(2);
    }

    /**
     * ViewPager适配器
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
     * 页卡切换监听
     */
    private class MyPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // With four pages, selecting 0 jumps to 1 and selecting 3 (the size minus one) jumps
            // to 2. This keeps the blank pages from staying visible. Selecting 1 or 2 applies the
            // matching tab.
            if (position == 0 && mViews.size() > 0) {
                mViewPager.setCurrentItem(1);
            } else if (position >= mViews.size() - 1) {
                mViewPager.setCurrentItem(position - 1);
            } else if (1 == position) {
                //第一个
                taobao();
            } else if (2 == position) {
                //第二个
                jd();
            }
        }
    }
}
