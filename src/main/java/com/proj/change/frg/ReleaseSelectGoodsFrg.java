/*
 * Hosts a titled screen with two tabs that switch a ViewPager between a "shopping" list and a
 * "collection" list of goods. initView builds four pages: a blank page at each end, with the two
 * ReleaseSelectGoodsTypeFragment pages between them. It then installs the adapter and the page
 * listener and opens the shopping tab. Tab clicks and page swipes both end in taobao or jd, which
 * recolor the tab labels, record curType and move the pager. The page listener pushes the pager
 * off the blank end pages. On every resume after the first, the current type is set again on its
 * page fragment.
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

public class ReleaseSelectGoodsFrg extends TitleFragment {

    @BindView(R.id.pager)
    ViewPager mViewPager;

    @BindView(R.id.taobaoTv)
    TextView taobaoTv;

    @BindView(R.id.jdTv)
    TextView jdTv;

    /**
     * Lets onResume skip its first call, which directly follows view creation.
     */
    private boolean isFirst = true;

    /**
     * Holds the selected tab's type; only "shopping" and "collection" are ever written to it.
     */
    private String curType="shopping";

    private Unbinder unbinder;

    /**
     * Page order matters: index 1 is shopping and index 2 is collection, the indices used by
     * taobao, jd, onResume and the page listener.
     */
    private ArrayList<Fragment> mViews;
    private int checkPosition;

    @Override
    public String getTitleName() {
        return "添加商品";
    }

    @Override
    public void onDestroy() {
        // The binding made in onCreateView is released here in onDestroy, not in onDestroyView.
        unbinder.unbind();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_release_select_goods, container, false);
        // initView must run after binding because it uses mViewPager and both tab TextViews.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    protected void initView() {
        mViews = new ArrayList<Fragment>();
        mViews.add(new BlankFragment());
        mViews.add(new ReleaseSelectGoodsTypeFragment().setCurType("shopping"));
        mViews.add(new ReleaseSelectGoodsTypeFragment().setCurType("collection"));
        mViews.add(new BlankFragment());

        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        mViewPager.setOnPageChangeListener(new MyPagerOnPageChangeListener());
        // Selecting item 1 can fire onPageSelected, which calls taobao again with the same state,
        // so the tab ends up set the same way either way.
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
        } else if (!ListUtil.isEmpty(mViews)) {
            // The casts rely on pages 1 and 2 being ReleaseSelectGoodsTypeFragment instances, as
            // built in initView.
            if (StringUtil.isEqual("shopping", curType)) {
                ((ReleaseSelectGoodsTypeFragment) mViews.get(1)).setCurType(curType);
            } else if (StringUtil.isEqual("collection", curType)) {
                ((ReleaseSelectGoodsTypeFragment) mViews.get(2)).setCurType(curType);
            }
        }
    }

    @OnClick(R.id.taobaoLayout)
    void taobao() {
        taobaoTv.setTextColor(getResources().getColor(R.color.tab_select));
        jdTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
        curType = "shopping";
        mViewPager.setCurrentItem(1);
    }

    @OnClick(R.id.jdLayout)
    void jd() {
        jdTv.setTextColor(getResources().getColor(R.color.tab_select));
        taobaoTv.setTextColor(getResources().getColor(R.color.txt_lvl_128));
        curType = "collection";
        mViewPager.setCurrentItem(2);
    }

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

    private class MyPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The first and last pages are blank placeholders; bounce back to a real page
            if (position == 0 && mViews.size() > 0) {
                // Example with four pages: a swipe to page 0 moves the pager straight back to page
                // 1.
                mViewPager.setCurrentItem(1);
            } else if (position >= mViews.size()-1) {
                // With four pages, position 3 meets 3 >= 3 and moves back to 2, so neither blank
                // page stays shown.
                mViewPager.setCurrentItem(position - 1);
            } else if (1 == position) {
                // Reached only for the real pages; calling taobao or jd keeps the tab colors and
                // curType in step with swipes.
                taobao();
            } else if (2 == position) {
                jd();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
