/*
 * Shows a row of word tabs for one activity above a ViewPager, plus three platform switches "tb",
 * "jd" and "pdd". getTypeList asks EventTypeListLoader for the words, and initType parses the
 * reply and keeps only words with a show name. showTypeView then builds up to five tabs and the
 * page list mViews, which has a BlankFragment at each end, so tab i shows page i + 1. Tab clicks
 * and page swipes both reach moveView, which gives the matching EventTypeFragment its word and
 * platform, switches the page and scrolls the tab strip. Platform switches post a delayed message
 * whose handler re-types every word page.
 */
package com.proj.change.frg;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.util.FormatUtil;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.ScreenUtil;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.zalvonix.widget.CheckTextView;
import com.proj.change.R;
import com.proj.change.loader.EventTypeListLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.EventTypeBean;
import com.proj.change.model.EventTypeListInBody;
import com.proj.change.model.base.InBody;

import java.util.ArrayList;
import java.util.List;

public class EventListFragment
		extends TitleFragment
		implements RadioGroup.OnCheckedChangeListener {

	/**
	 * Set in onCreateView and released in onDestroy.
	 */
	private Unbinder unbinder;
	@BindView(R.id.radioGroup) LinearLayout mRadioGroup;
	@BindView(R.id.horizontalScrollView) HorizontalScrollView mHorizontalScrollView;
	@BindView(R.id.pager) ViewPager mViewPager;
	@BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;

	@BindView(R.id.taobaoTv) TextView taobaoTv;
	@BindView(R.id.jdTv) TextView jdTv;
	@BindView(R.id.pddTv) TextView pddTv;
	@BindView(R.id.taobaoLine) TextView taobaoLine;
	@BindView(R.id.jdLine) TextView jdLine;
	@BindView(R.id.pddLine) TextView pddLine;

	private MyPagerAdapter myPagerAdapter;
	/**
	 * Index 0 and the last index are always BlankFragment, so the word page for tab i sits at i +
	 * 1.
	 */
	private ArrayList<Fragment> mViews; // Fragment 集合
	private ArrayList<CheckTextView> typeViewList;
	private ArrayList<TextView> lineList;
	/**
	 * Checked tab index times the tab width dimension, from getCurrentCheckedRadioLeft.
	 */
	private float mCurrentCheckedRadioLeft;// 当前被选中的RadioButton距离左侧的距离

	/**
	 * Lets the first onResume skip reloading, since onCreateView has just started a load.
	 */
	private boolean isFirst = true;

	private String titleStr;
	private String activityId;

	@Override
	public String getTitleName() {
		return titleStr;
	}

	@Override
	public void onDestroy() {
		// Unbinding nulls swipeRefreshLayout, which makes loader callbacks that arrive later
		// return early.
		unbinder.unbind();
		super.onDestroy();
	}

	@Nullable
	@Override
	public View onCreateView(
			LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.frg_event_list, container, false);
		unbinder = ButterKnife.bind(this, rootView);
		initView();

		return rootView;
	}

	/**
	 * 初始化UI
	 */
	private void initView() {
		// getArguments() must be non-null here, or this throws.
		titleStr = getArguments().getString("titleName");
		activityId = getArguments().getString("activityId");
		act.initTitle();
		typeViewList = new ArrayList<>();
		lineList = new ArrayList<>();
		mViews = new ArrayList<>();
		// Created before the first load because initType clears it at once.
		typeList = new ArrayList<>();
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				getTypeList();
			}
		});
		// Shows the spinner while the first load runs.
		swipeRefreshLayout.setRefreshing(true);
		getTypeList();
	}

	@Override
	public void onResume() {
		super.onResume();
		// After the first resume, a later resume either resends the current word to its page or,
		// when nothing was loaded, rebuilds from scratch.
		if (isFirst) {
			isFirst = false;
		}
		else {
			// The page index is curTypeNum + 1 because of the leading blank page.
			if (!ListUtil.isEmpty(typeFirstList) && !ListUtil.isEmpty(mViews)) {
				if (StringUtil.isEqual("tb", typeStr)) {
					((EventTypeFragment) mViews.get(curTypeNum + 1)).setCurType("tb",
																				 typeFirstList.get(curTypeNum)
																							  .getSearchWord());
				}
				else if (StringUtil.isEqual("jd", typeStr)) {
					((EventTypeFragment) mViews.get(curTypeNum + 1)).setCurType("jd",
																				typeFirstList.get(curTypeNum)
																							 .getSearchWord());
				}
				else if (StringUtil.isEqual("pdd", typeStr)) {
					((EventTypeFragment) mViews.get(curTypeNum + 1)).setCurType("pdd",
																				typeFirstList.get(curTypeNum)
																							 .getSearchWord());
				}

			}
			else {
				// Clears pages and lines and detaches the adapter, so that showTypeView later
				// creates a new adapter, then reloads; typeViewList is cleared there too.
				swipeRefreshLayout.setVisibility(View.VISIBLE);
				if (mViews != null) {
					mViews.clear();
				}
				if (lineList != null) {
					lineList.clear();
				}
				if (myPagerAdapter != null) {
					myPagerAdapter.notifyDataSetChanged();
					mViewPager.setAdapter(null);
				}
				swipeRefreshLayout.setRefreshing(true);
				getTypeList();
			}
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (curUser.getUserId() != null) {
		}
		// Used by moveView to centre the chosen tab.
		screenWidth = ScreenUtil.getScreenWidth(getContext());
	}

	/**
	 * After initType, index i here and in typeFirstList name the same word.
	 */
	private ArrayList<String> typeList;//各个Tab集合
	private ArrayList<EventTypeBean> typeFirstList;
	/**
	 * Index of the chosen tab into typeList and typeFirstList.
	 */
	private int curTypeNum = 0;
	private int screenWidth;
	/**
	 * Current platform, passed to every word page.
	 */
	private String typeStr = "tb";

	private void initType(String str) {
		typeList.clear();
		// The preload is parsed as a JSON array, and only its first element is used; getResult()
		// must be non-null.
		List<EventTypeListInBody> list = JSONObject.parseArray(str, EventTypeListInBody.class);
		if (!ListUtil.isEmpty(list)) {
			EventTypeListInBody inBody = list.get(0);
			typeList.clear();
			typeFirstList = inBody.getResult().getActivityWord();
			if (!ListUtil.isEmpty(typeFirstList)) {
				// Hidden once words exist; onResume shows it again when it rebuilds.
				swipeRefreshLayout.setVisibility(View.GONE);
				ArrayList<EventTypeBean> shownWords = new ArrayList<>();
				// Words with an empty show name are dropped from both lists so that indices stay
				// aligned; for example, 4 words with the second unnamed leave 3 names and 3 beans.
				for (int i = 0; i < typeFirstList.size(); i++) {
					if (!StringUtil.isEmpty(typeFirstList.get(i).getShowName())) {
						typeList.add(typeFirstList.get(i).getShowName());
						shownWords.add(typeFirstList.get(i));
					}
				}
				typeFirstList = shownWords;
			}
		}

		// With no names, nothing is rebuilt and earlier tabs stay.
		if (!ListUtil.isEmpty(typeList)) {
			showTypeView();
			iniListener();
			if (!ListUtil.isEmpty(typeViewList)) {
				typeViewList.get(0).setChecked(true);
			}

			// Page 1 is the first word's page, and tab 0 was just checked to match.
			mViewPager.setCurrentItem(1);
			mCurrentCheckedRadioLeft = getCurrentCheckedRadioLeft();// 重置滚动条距离左侧的距离
		}
	}

	/**
	 * 动态获取各个Tab的view
	 */
	private void showTypeView() {
		typeViewList.clear();
		lineList.clear();
		mViews.clear(); // 记得要清空 mViews 里面的东西，防止多次叠加
		// Leading blank page, which onPageSelected bounces back to page 1.
		mViews.add(new BlankFragment());
		mRadioGroup.removeAllViews();
		int typeNum = typeList.size();
		// At most five tabs are built, while typeFirstList keeps every named word. initType only
		// calls this with a non-empty typeList, so typeNum is at least 1 and the width division
		// below is safe; for example, 1080 px / 5 = 216 px per tab.
		if (5 <= typeNum) {
			typeNum = 5;
		}
		// RadioGyoup里面的内容是动态生成的
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				ScreenUtil.getScreenWidth(act) / typeNum,
				FormatUtil.pixOfDip(32)
		);
		for (int i = 0; i < typeNum; i++) {
			View view = getActivity().getLayoutInflater()
									 .inflate(R.layout.item_home_top_type_tv, null);
			view.setLayoutParams(lp);
			CheckTextView checkTextView = (CheckTextView) view.findViewById(R.id.typeTv);
			TextView lineTv = (TextView) view.findViewById(R.id.lineTv);
			lineTv.setVisibility(View.GONE);

			checkTextView.setText(typeList.get(i));

			// The index travels in the tag so that the shared click handler knows which tab was
			// hit.
			checkTextView.setTag(i);
			checkTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int position = (int) v.getTag();
					moveView(position);
				}
			});
			typeViewList.add(checkTextView);
			lineList.add(lineTv);

			mRadioGroup.addView(view);

			//每个Tab对应一个EventTypeFragment页面
			if (StringUtil.isEqual("tb", typeStr)) {
				// Each page starts with the current platform and word i.
				mViews.add(new EventTypeFragment().setCurType("tb",
															  typeFirstList.get(i)
																		   .getSearchWord()));
			}
			else if (StringUtil.isEqual("jd", typeStr)) {
				mViews.add(new EventTypeFragment().setCurType("jd",
															  typeFirstList.get(i)
																		   .getSearchWord()));
			}
			else if (StringUtil.isEqual("pdd", typeStr)) {
				mViews.add(new EventTypeFragment().setCurType("pdd",
															  typeFirstList.get(i)
																		   .getSearchWord()));
			}
		}
		// Trailing blank page; with 3 tabs, mViews holds 5 entries.
		mViews.add(new BlankFragment());
		// The adapter is created only when none is attached, for example after onResume detached
		// it.
		if (mViewPager.getAdapter() == null) {
			myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
			mViewPager.setAdapter(myPagerAdapter);
		}
		else {
			myPagerAdapter.notifyDataSetChanged();
		}
	}

	private void moveView(int position) {
		// Stored first because the lookups below and later onResume calls read it.
		curTypeNum = position;

		// Re-sends word and platform, so a page opened after a platform switch matches both.
		if (!ListUtil.isEmpty(typeFirstList) && !ListUtil.isEmpty(mViews)) {
			if (StringUtil.isEqual("tb", typeStr)) {
				((EventTypeFragment) mViews.get(curTypeNum + 1)).setCurType("tb",
																			typeFirstList.get(
																					curTypeNum)
																						 .getSearchWord());
			}
			else if (StringUtil.isEqual("jd", typeStr)) {
				((EventTypeFragment) mViews.get(curTypeNum + 1)).setCurType("jd",
																			typeFirstList.get(
																					curTypeNum)
																						 .getSearchWord());
			}
			else if (StringUtil.isEqual("pdd", typeStr)) {
				((EventTypeFragment) mViews.get(curTypeNum + 1)).setCurType("pdd",
																			typeFirstList.get(
																					curTypeNum)
																						 .getSearchWord());
			}
		}

		// The page for tab curTypeNum is curTypeNum + 1.
		mViewPager.setCurrentItem(curTypeNum + 1);
		mCurrentCheckedRadioLeft = getCurrentCheckedRadioLeft();
		// Centres the tab: left − screenWidth / 2 + tab width / 2. For example, tab 3 with a 100
		// px width on a 1080 px screen gives 300 − 540 + 50 = −190.
		mHorizontalScrollView.smoothScrollTo(
				(int) mCurrentCheckedRadioLeft - screenWidth / 2 + (int) getResources().getDimension(
						R.dimen.home_top_type_width) / 2, 0);
	}

	@OnClick(R.id.taobaoLayout) void taobao() {
		// A tap on the platform already shown does nothing.
		if (!StringUtil.isEqual("tb", typeStr)) {
			typeStr = "tb";
			// The what value 0/1/2 selects "tb"/"jd"/"pdd" in the handler below, which applies the
			// type to every page and only then switches to the first word's page, so the page shown
			// loads only the chosen platform.
			handler.sendEmptyMessageDelayed(0, 200);
			taobaoTv.setTextColor(getActivity().getResources().getColor(R.color.tab_select));
			jdTv.setTextColor(getActivity().getResources().getColor(R.color.txt_lvl_80));
			pddTv.setTextColor(getActivity().getResources().getColor(R.color.txt_lvl_80));
			taobaoLine.setVisibility(View.VISIBLE);
			jdLine.setVisibility(View.INVISIBLE);
			pddLine.setVisibility(View.INVISIBLE);
		}
	}

	@OnClick(R.id.jdLayout) void jd() {
		if (!StringUtil.isEqual("jd", typeStr)) {
			typeStr = "jd";
			// Message 1 makes the handler apply "jd".
			handler.sendEmptyMessageDelayed(1, 200);
			jdTv.setTextColor(getActivity().getResources().getColor(R.color.tab_select));
			taobaoTv.setTextColor(getActivity().getResources().getColor(R.color.txt_lvl_80));
			pddTv.setTextColor(getActivity().getResources().getColor(R.color.txt_lvl_80));
			jdLine.setVisibility(View.VISIBLE);
			taobaoLine.setVisibility(View.INVISIBLE);
			pddLine.setVisibility(View.INVISIBLE);
		}
	}

	@OnClick(R.id.pddLayout) void pdd() {
		if (!StringUtil.isEqual("pdd", typeStr)) {
			typeStr = "pdd";
			// Message 2 makes the handler apply "pdd".
			handler.sendEmptyMessageDelayed(2, 200);
			pddTv.setTextColor(getActivity().getResources().getColor(R.color.tab_select));
			jdTv.setTextColor(getActivity().getResources().getColor(R.color.txt_lvl_80));
			taobaoTv.setTextColor(getActivity().getResources().getColor(R.color.txt_lvl_80));
			pddLine.setVisibility(View.VISIBLE);
			jdLine.setVisibility(View.INVISIBLE);
			taobaoLine.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Returning false leaves the message to the Handler's own handleMessage, and unknown what
	 * values are ignored.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					changEventType("tb");
					break;
				case 1:
					changEventType("jd");
					break;
				case 2:
					changEventType("pdd");
					break;
			}
			return false;
		}
	});

	private void changEventType(String type) {
		// Only the first typeViewList.size() pages after the blank one are EventTypeFragment.
		if (!ListUtil.isEmpty(typeFirstList) && !ListUtil.isEmpty(mViews)) {
			// 只有已生成Tab的页面是EventTypeFragment
			for (int i = 0; i < typeViewList.size(); i++) {
				((EventTypeFragment) mViews.get(i + 1)).setCurType(type);
			}
		}
		// Always returns to the first word's page, even when no pages were changed.
		mViewPager.setCurrentItem(1);
	}

	private boolean isChange = false;

	//RadioButton的点击监听
	@Override public void onCheckedChanged(RadioGroup group, int checkedId) {
	}

	/**
	 * 遍历所有Tab，获得当前选中的Tab，并得到在水平滚动条中应该滚动到的位置
	 *
	 * @return 当前选中的Tab距离左侧的距离
	 */
	private float getCurrentCheckedRadioLeft() {
		// Returns 0 when no tab is checked; for tab 2 with a 120 px width, it returns 240.
		for (int i = 0; i < typeViewList.size(); i++) {
			if (typeViewList.get(i).isChecked()) {
				return i * getResources().getDimension(R.dimen.home_top_type_width);
			}
		}
		return 0;
	}

	private void iniListener() {
		// Each rebuild installs a new listener, whose checkPosition starts at 0 to match the tab
		// that initType checks.
		mViewPager.setOnPageChangeListener(new MyPagerOnPageChangeListener());
	}

	private class MyPagerAdapter
			extends FragmentPagerAdapter {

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

	private class MyPagerOnPageChangeListener
			implements ViewPager.OnPageChangeListener {

		/**
		 * Index of the tab checked last, kept so that it can be unchecked.
		 */
		private int checkPosition;

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// 首尾的空白页会弹回到相邻的Tab页
			if (position == 0 && mViews.size() > 0) {
				mViewPager.setCurrentItem(1);
			}
			else if (position > typeViewList.size()) {
				mViewPager.setCurrentItem(position - 1);
			}
			else {
				// Swaps the checked state, then moveView loads the word, scrolls the strip and
				// sets the same page again.
				typeViewList.get(checkPosition).setChecked(false);
				typeViewList.get(position - 1).setChecked(true);
				checkPosition = position - 1;
				moveView(checkPosition);
			}
		}
	}

	private void getTypeList() {
		new EventTypeListLoader().getCollectionList(
				activityId,
				new AbsLoader.RespReactor<InBody>() {
					@Override
					public void succeed(InBody body) {
						// A null here means the view was unbound, so late replies are dropped.
						if (swipeRefreshLayout == null) {
							return;
						}
						swipeRefreshLayout.setRefreshing(false);
						// An empty preload leaves existing tabs untouched.
						if (!StringUtil.isEmpty(body.getPreload())) {
							initType(body.getPreload());
						}
					}

					@Override
					public void failed(String code, String reason) {
						if (swipeRefreshLayout == null) {
							return;
						}
						swipeRefreshLayout.setRefreshing(false);
						// Shows the loader's failure reason.
						ToastUtil.show(reason);
					}
				}
		);
	}
}
