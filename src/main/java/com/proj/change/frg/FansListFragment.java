/*
 * Hosts three fan-list tabs, each a FansTypeFragment on a ViewPager, under a header row of labels
 * and underlines. curPageNum records the selected tab; tapping a header and swiping the pager both
 * go through allLayout, fastLayout or secondLayout, which restyle the header and move the pager.
 * The child fragments hold a reference back to this one and report their totals through showNum,
 * which writes them into the header labels.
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

import com.proj.change.R;

import java.util.ArrayList;

public class FansListFragment extends TitleFragment {
    @BindView(R.id.allTv)
    TextView allTv;
    @BindView(R.id.allLineTv)
    TextView allLineTv;
    @BindView(R.id.fastTv)
    TextView fastTv;
    @BindView(R.id.fastLineTv)
    TextView fastLineTv;
    @BindView(R.id.secondTv)
    TextView secondTv;
    @BindView(R.id.secondLineTv)
    TextView secondLineTv;
    @BindView(R.id.pager)
    ViewPager mViewPager;

    /**
     * Index 0 to 2 of the selected tab, matching both the pager position and the child's
     * selectType.
     */
    private int curPageNum = 0;
    private ArrayList<Fragment> mViews;
    /**
     * Kept from onCreateView so onDestroy can release the bindings.
     */
    private Unbinder unbinder;


    @OnClick(R.id.allLayout)
    void allLayout() {
        // The guard makes a tap on the already selected tab do nothing. The index is set before
        // setCurrentItem, so the resulting onPageSelected sees an equal index and does not call
        // back into this method.
        if (curPageNum != 0) {
            curPageNum = 0;
            // The selected label gets the highlight color and a visible underline; the others are
            // greyed and their underlines hidden while still keeping their space.
            allTv.setTextColor(getResources().getColor(R.color.txt_lvl_255_70_70));
            fastTv.setTextColor(getResources().getColor(R.color.txt_lvl_98));
            secondTv.setTextColor(getResources().getColor(R.color.txt_lvl_98));
            allLineTv.setVisibility(View.VISIBLE);
            fastLineTv.setVisibility(View.INVISIBLE);
            secondLineTv.setVisibility(View.INVISIBLE);
            mViewPager.setCurrentItem(0);
        }
    }

    @OnClick(R.id.fastLayout)
    void fastLayout() {
        // Same steps as allLayout, for tab 1.
        if (1 != curPageNum) {
            curPageNum = 1;
            allTv.setTextColor(getResources().getColor(R.color.txt_lvl_98));
            fastTv.setTextColor(getResources().getColor(R.color.txt_lvl_255_70_70));
            secondTv.setTextColor(getResources().getColor(R.color.txt_lvl_98));
            allLineTv.setVisibility(View.INVISIBLE);
            fastLineTv.setVisibility(View.VISIBLE);
            secondLineTv.setVisibility(View.INVISIBLE);
            mViewPager.setCurrentItem(1);

        }
    }

    @OnClick(R.id.secondLayout)
    void secondLayout() {
        // Same steps as allLayout, for tab 2.
        if (2 != curPageNum) {
            curPageNum = 2;
            allTv.setTextColor(getResources().getColor(R.color.txt_lvl_98));
            fastTv.setTextColor(getResources().getColor(R.color.txt_lvl_98));
            secondTv.setTextColor(getResources().getColor(R.color.txt_lvl_255_70_70));
            allLineTv.setVisibility(View.INVISIBLE);
            fastLineTv.setVisibility(View.INVISIBLE);
            secondLineTv.setVisibility(View.VISIBLE);
            mViewPager.setCurrentItem(2);

        }
    }

    @Override
    public String getTitleName() {
        return "我的粉丝";
    }

    @Override
    public void onDestroy() {
        // Unbinding nulls the bound views, which is why showNum checks each label before writing.
        unbinder.unbind();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_fans_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Views must be bound before initView, which uses mViewPager.
        initView();
        return rootView;
    }

    private void initView() {
        mViews = new ArrayList<>();
        // Tab order matches selectType 0, 1 and 2, and each child is handed this fragment so its
        // totals reach showNum.
        mViews.add(new FansTypeFragment().setSelectType(0).setFragment(this));
        mViews.add(new FansTypeFragment().setSelectType(1).setFragment(this));
        mViews.add(new FansTypeFragment().setSelectType(2).setFragment(this));
        // A limit of 2 with three pages keeps every page's view alive whichever tab is shown.
        mViewPager.setOffscreenPageLimit(2);
        // The child fragment manager is used because the pages are nested inside this fragment.
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        mViewPager.setOnPageChangeListener(new MyPagerOnPageChangeListener());
    }

    private class MyPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int i) {
            // A swipe syncs the header through the same tab method; the index check skips
            // restyling when the change came from a header tap.
            switch (i) {
                case 0:
                    if (curPageNum != 0) {
                        allLayout();
                    }
                    break;
                case 1:
                    if (1 != curPageNum) {
                        fastLayout();
                    }
                    break;
                case 2:
                    if (2 != curPageNum) {
                        secondLayout();
                    }
                    break;

            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Always three pages, served from mViews by position.
            return mViews.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mViews.get(position);
        }
    }

    /**
     * Writes a child's total into its tab label, e.g. type 1 with num 12 puts 12 in parentheses
     * after that label's text; any other type is ignored.
     */
    public void showNum(int type, int num) {
        switch (type) {
            case 0:
                if (allTv != null) {
                    allTv.setText("全部粉丝(" + num + ")");
                }
                break;
            case 1:
                if (fastTv != null) {
                    fastTv.setText("直属粉丝(" + num + ")");
                }
                break;
            case 2:
                if (secondTv != null) {
                    secondTv.setText("间接粉丝(" + num + ")");
                }
                break;
            default:
                break;
        }
    }
}
