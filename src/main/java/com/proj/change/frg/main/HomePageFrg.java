/*
 * Builds a home screen with a strip of category tabs above a ViewPager of category pages, and
 * checks for an app update in parallel. initView requests the categories, and initType parses the
 * JSON reply and prepends a fixed first category. showTypeView then creates one tab and one page
 * per category, placed between two blank padding pages. Tab clicks and page swipes both go through
 * moveView, which keeps the pager, the checked tab and the strip scroll position in step through
 * curTypeNum. The version check compares the server version with the app's and, once storage
 * permission is granted, downloads the APK or offers to install it, tracking progress in
 * preferences.
 */
package com.proj.change.frg.main;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.util.AutoUpdateUtil;
import com.zalvonix.util.FileUtil;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.ScreenUtil;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.zalvonix.widget.CheckTextView;
import com.proj.change.R;
import com.proj.change.biz.HtPrefs;
import com.proj.change.dialog.DownloadApkDlg;
import com.proj.change.dialog.InstalAPKDlg;
import com.proj.change.dialog.PermissionDlg;
import com.proj.change.frg.BlankFragment;
import com.proj.change.frg.HomeFirstTypeFragment;
import com.proj.change.frg.HomeTypeFragment;
import com.proj.change.loader.TypeListLoader;
import com.proj.change.loader.VersionInfoLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.TypeFirstListBean;
import com.proj.change.model.TypeListInBody;
import com.proj.change.model.VersionInBody;
import com.proj.change.model.base.InBody;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pl.droidsonroids.gif.GifImageView;

public class HomePageFrg extends CachableFrg implements RadioGroup.OnCheckedChangeListener{

	@BindView(R.id.radioGroup)
	LinearLayout mRadioGroup;
	@BindView(R.id.horizontalScrollView)
	HorizontalScrollView mHorizontalScrollView;
	@BindView(R.id.pager)
	ViewPager mViewPager;
	@BindView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;
	@BindView(R.id.gifImg)
	GifImageView gifImg;
	@BindView(R.id.loadlayout)
	RelativeLayout loadlayout;

	/**
	 * Lets the first onResume skip reloading, because initView has already requested the
	 * categories.
	 */
	private boolean isFirst = true;

	/** 装載导航条的totle*/
	private ArrayList<TextView> lineList;

	/** 装载导航条的容器*/
	private ArrayList<CheckTextView> typeViewList;

	/** 装载正文的容器*/
	private ArrayList<Fragment> mViews;

	/**
	 * Index of the selected category in typeFirstList; its page is at curTypeNum + 1 in mViews
	 * because of the leading blank page.
	 */
	private int curTypeNum = 0;

	/** 导航条当前单选项的左坐标 */
	private float mCurrentCheckedRadioLeft;

	/** 手机屏幕的宽度*/
	private int screenWidth;

	private ArrayList<String> typeList;
	private ArrayList<TypeFirstListBean> typeFirstList;

	private MyPagerAdapter myPagerAdapter;

	/**
	 * Latest version record from the server; versionInfo sets it, and permissionSuccess, loadApk
	 * and showInstallApkDlg read it later, so it must be set before they run.
	 */
	private VersionInBody body;
	private String apkPath;

	private static final Logger LOG = LoggerFactory.getLogger(HomePageFrg.class);

	@Override protected int rootLayout() { return R.layout.main_homepage; }

	@Override protected void initView() {
		typeViewList = new ArrayList<>();//初始化装载导航条的容器
		lineList = new ArrayList<>();//初始化装载导航条的totle
		mViews = new ArrayList<>();
		typeList = new ArrayList<>();
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				swipeRefreshLayout.setRefreshing(false);
				if (gifImg != null)
					gifImg.setVisibility(View.VISIBLE);
				getTypeList();
			}
		});
		loadlayout.setVisibility(View.VISIBLE);
		if (gifImg != null)
			gifImg.setVisibility(View.VISIBLE);
		getTypeList();

		getVersionInfo();
	}

	@Override public void onResume() {
		super.onResume();
		//不是第一次展现,并且typeFirstList数据缺失时,重新请求分类接口
		if (isFirst){
			isFirst = false;
		}else if (!ListUtil.isEmpty(typeFirstList) && !ListUtil.isEmpty(mViews)){
			if (curTypeNum == 0){
				((HomeFirstTypeFragment)mViews.get(curTypeNum + 1)).setTypeBen(typeFirstList.get(curTypeNum),curTypeNum);
			}else {
				((HomeTypeFragment)mViews.get(curTypeNum + 1)).setTypeBen(typeFirstList.get(curTypeNum),curTypeNum,this);
			}
		} else {
			// Otherwise the lists are emptied and the adapter is detached, so the next
			// showTypeView builds a fresh adapter instead of reusing stale pages.
			loadlayout.setVisibility(View.VISIBLE);
			//清空数据
			if (!ListUtil.isEmpty(mViews)){
				mViews.clear();
			}else {
				mViews = new ArrayList<>();
			}

			if (!ListUtil.isEmpty(lineList)){
				lineList.clear();
			}else {
				lineList = new ArrayList<>();
			}

			if (myPagerAdapter != null){
				myPagerAdapter.notifyDataSetChanged();
				mViewPager.setAdapter(null);
			}

			if (gifImg != null)
				gifImg.setVisibility(View.VISIBLE);
			getTypeList();
		}
	}
	/**
	 * 根据传递过来的fragment 查找这个fragment对应的typebean
	 * 如果没有 按num返回 typeFirstList 中的数据
	 */
	public TypeFirstListBean getTypeBean(HomeTypeFragment typeFragment, int num){
		// Maps a page back to its category as its index in mViews minus one for the leading blank
		// page, e.g. index 3 gives typeFirstList[2]; a fragment not in mViews falls back to num.
		int pos = num;
		if (typeFragment != null && !ListUtil.isEmpty(mViews)){
			if (mViews.contains(typeFragment)){
				pos = mViews.indexOf(typeFragment);
				pos--;
			}
		}
		return !ListUtil.isEmpty(typeFirstList) ? typeFirstList.get(pos) : null;
	}

	/**
	 * Stores the screen width, which moveView needs to center the selected tab.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (curUser.getUserId() == null) {
		}
		 //手机的宽度
		screenWidth = ScreenUtil.getScreenWidth(getContext());
	}

	/**
	 * 初始化type
	 */
	private void initType(String body){
		// The reply is a list whose first element carries the category results.
		typeList.clear();
		List<TypeListInBody> list = JSONObject.parseArray(body, TypeListInBody.class);
		if (!ListUtil.isEmpty(list)){
			TypeListInBody inBody = list.get(0);
			typeList.clear();
			typeFirstList = inBody.getResults();
			if (!ListUtil.isEmpty(typeFirstList)){
				loadlayout.setVisibility(View.GONE);
				// Prepends a local first category, so every server category shifts up by one; this
				// entry becomes the HomeFirstTypeFragment page.
				TypeFirstListBean bean = new TypeFirstListBean();
				bean.setFirstCategoryName("推荐");
				typeFirstList.add(0,bean);
				for (int i = 0; i < typeFirstList.size(); i++) {
					if (!StringUtil.isEmpty(typeFirstList.get(i).getFirstCategoryName())){
						typeList.add(typeFirstList.get(i).getFirstCategoryName());
					}else {
						// The i-- re-checks the element that moves into slot i after the removal,
						// which keeps typeList and typeFirstList aligned index for index as
						// showTypeView requires.
						typeFirstList.remove(i--);
					}
				}
			}
		}

		// With no named categories, no tabs or pages are rebuilt.
		if (!ListUtil.isEmpty(typeList)){
			//展现数据
			showTypeView();
			// 初始化滑动的监听
			iniListener();
			if (!ListUtil.isEmpty(typeViewList)) {
				typeViewList.get(0).setChecked(true); // 选中了第0个
				lineList.get(0).setVisibility(View.VISIBLE);
			}
			// Page 1 holds the first category, and page 0 is the blank padding page.
			mViewPager.setCurrentItem(1); // 设置当前的界面第一个Item
			mCurrentCheckedRadioLeft = getCurrentCheckedRadioLeft(); // 获取当前的单选项的左坐标
		}
	}


	/** 产生导航条的方法 */
	private void showTypeView() {
		typeViewList.clear();
		lineList.clear();

		mViews.clear();
		// mViews is laid out as a blank page, one page per category, then a blank page; e.g. 3
		// categories give 5 pages, with the categories at 1 to 3.
		mViews.add(new BlankFragment());//第0个
		mRadioGroup.removeAllViews(); // 必须要删除已有的试图，否则会重复
		for (int i = 0; i < typeList.size(); i++) {
			View view = getActivity().getLayoutInflater().inflate(R.layout.item_home_top_type_tv,null);
			CheckTextView checkTextView = view.findViewById(R.id.typeTv);
			TextView lineTv = view.findViewById(R.id.lineTv);
			checkTextView.setText(typeList.get(i));
			// The tag holds the category index that the click handler passes to moveView.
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
			// The fixed first category name selects a HomeFirstTypeFragment page; any other name
			// gets a HomeTypeFragment bound back to this fragment.
			if (StringUtil.isEqual("推荐",typeFirstList.get(i).getFirstCategoryName())){
				mViews.add(new HomeFirstTypeFragment().setTypeBen(typeFirstList.get(i),i));
			}else {
				mViews.add(new HomeTypeFragment().setTypeBen(typeFirstList.get(i),i,this));
			}
		}
		mViews.add(new BlankFragment());//最后一个
		// The adapter is created once; later rebuilds only notify it, and getItemPosition then
		// drops pages that are no longer in mViews.
		if (mViewPager.getAdapter() == null){
			myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
			mViewPager.setAdapter(myPagerAdapter);
			myPagerAdapter.notifyDataSetChanged();
		}else {
			myPagerAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 移动到指定的位置
	 * @param position 指定的位置
	 */
	private void moveView(int position) {
		// Tab clicks and page selection both land here, and the bean is pushed to the target page
		// before the pager moves.
		curTypeNum = position;
		if (!ListUtil.isEmpty(typeFirstList) && !ListUtil.isEmpty(mViews)){
			if (curTypeNum == 0){
				((HomeFirstTypeFragment)mViews.get(curTypeNum + 1)).setTypeBen(typeFirstList.get(curTypeNum),curTypeNum);
			}else {
				((HomeTypeFragment)mViews.get(curTypeNum + 1)).setTypeBen(typeFirstList.get(curTypeNum),curTypeNum,this);
			}
		}
		mViewPager.setCurrentItem(position + 1);
		mCurrentCheckedRadioLeft = getCurrentCheckedRadioLeft();
		// Centers the selected tab by taking the tab's left edge, subtracting half the screen and
		// adding half a tab; e.g. tab 10 with 80 px tabs on a 1080 px screen gives 800 - 540 + 40
		// = 300.
		mHorizontalScrollView.smoothScrollTo((int) mCurrentCheckedRadioLeft - screenWidth / 2
				+ (int) getResources().getDimension(R.dimen.home_top_type_width) / 2, 0);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
	}

	/**
	 * 获取当前的单选项的左坐标
	 */
	private float getCurrentCheckedRadioLeft(){
		// Returns the index of the first checked tab times the fixed tab width, or 0 when no tab
		// is checked.
		float currentCheckedRadioLeft = 0;
		for (int j = 0; j < typeViewList.size(); j++) {
			if (typeViewList.get(j).isChecked()) {
				currentCheckedRadioLeft = j * getResources().getDimension(R.dimen.home_top_type_width);
				break;
			}
		}
		return currentCheckedRadioLeft;
	}

	private void iniListener() {
		mViewPager.setOnPageChangeListener(new MyPagerOnPageChangeListener());
	}

	/**
	 * ViewPager的适配器
	 *
	 */
	private class MyPagerAdapter extends FragmentPagerAdapter {

		public MyPagerAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}

		@Override
		public int getCount() {
			return mViews.size();
		}

		@Override
		public Fragment getItem(int position) {
			return mViews.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Uses the fragment's identity as its id, so a new fragment instance at the same
			// position gets a new id instead of the cached one from an earlier load.
			return System.identityHashCode(mViews.get(position));
		}

		@Override
		public int getItemPosition(Object object) {
			// Fragments no longer in mViews report POSITION_NONE, so notifyDataSetChanged removes
			// them.
			int index = mViews.indexOf(object);
			return index >= 0 ? index : POSITION_NONE;
		}

	}

	/**
	 * ViewPager滑动的监听
	 *
	 */
	private class MyPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * Tab index selected before the current change; it starts at 0 to match the tab that
		 * initType checks.
		 */
		private int checkPosition;
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		/**
		 * 在滚动的时候被调用
		 *
		 * @param position 滚到哪个位置
		 * @param positionOffset 滚动的偏移量,趋向于下一个Item时，是从0 增长到接近1的。而且永远不会等于1的,换句话说即不会变成下一个Item。当它等于0的时候，就会变成当前Item。
		 * @param positionOffsetPixels 表示具体滚了多少个像素。
		 */
		@Override
		public void onPageScrolled(int position, float positionOffset,
								   int positionOffsetPixels) {
			Log.e("---------","position:" + position + "----positionOffset:" + positionOffset + "----positionOffsetPixels:" + positionOffsetPixels);
			// Zero offsets mean the pager has settled on a page, which then loads its data; the
			// type checks skip the blank pages.
			if (positionOffsetPixels==0 && positionOffset == 0 && position > 0){
				if (mViews.get(position) instanceof HomeFirstTypeFragment){
					((HomeFirstTypeFragment) mViews.get(position)).getAllData();
				}else if (mViews.get(position) instanceof HomeTypeFragment){
					((HomeTypeFragment) mViews.get(position)).getAllData();
				}
			}
		}

		/**
		 * 当页面被被选中时调用！
		 *
		 * @param position 显示页面的位置
		 */
		@Override
		public void onPageSelected(int position) {
			// Landing on a blank edge page bounces back to the nearest category page: with n
			// categories, page 0 goes to 1 and page n+1 goes to n.
			if (position == 0 && mViews.size() > 0) {
				mViewPager.setCurrentItem(1);
			} else if (position > typeList.size()) {
				mViewPager.setCurrentItem(position - 1);
			} else {
				/** 切换导航条上当前选中项的颜色*/
				typeViewList.get(checkPosition).setChecked(false);
				typeViewList.get(position - 1).setChecked(true);

				lineList.get(checkPosition).setVisibility(View.INVISIBLE);
				lineList.get(position - 1).setVisibility(View.VISIBLE);

				// Page p shows category p - 1.
				checkPosition = position - 1;

				/** 移动到指定的位置*/
				moveView(checkPosition);
			}
		}
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	/**
	 * 获取分类列表
	 */
	private void getTypeList(){
		// Shared by initView, pull-to-refresh and onResume; on success the loading GIF is removed
		// from the layout and nulled, which is why every other use checks it for null.
		new TypeListLoader().getTypeList(new AbsLoader.RespReactor<InBody>() {
			@Override
			public void succeed(InBody body) {
				swipeRefreshLayout.setRefreshing(false);
				if (gifImg != null){
					gifImg.setVisibility(View.GONE);
					((ViewGroup)rootView).removeView(gifImg);
					gifImg = null;
				}
				// An empty payload leaves the current tabs as they are.
				if (!StringUtil.isEmpty(body.getPreload())){
					initType(body.getPreload());
				}
			}

			@Override
			public void failed(String errorCode, String error) {
				swipeRefreshLayout.setRefreshing(false);
				if (gifImg != null)
					gifImg.setVisibility(View.GONE);
				ToastUtil.show(error);
			}
		});
	}

	/**
	 * 获取版本更新信息
	 */
	private void getVersionInfo(){
		new VersionInfoLoader().getVersionInfo(2,new AbsLoader.RespReactor<InBody>() {
			@Override
			public void succeed(InBody body) {
				versionInfo(body.getPreload());
			}

			@Override
			public void failed(String errorCode, String error) {
				Log.e("HomePageFrg",error);
			}
		});
	}

	/**
	 * 版本更新
	 */
	private void versionInfo(String preload){
		if (!StringUtil.isEmpty(preload)){
			List<VersionInBody> list = JSONObject.parseArray(preload ,VersionInBody.class);
			if (!ListUtil.isEmpty(list)){
				body = list.get(0);
				boolean isUpdate = false;
				// Dotted versions are compared segment by segment with the app's version name, a
				// missing segment counting as 0: 1.2 against 1.2.1 gives 1=1, 2=2, then 0<1, so an
				// update is needed; the first current segment that is higher ends the loop with no
				// update.
				if (body.getVersion().contains(".")){
					String curVersionName = beans.getAppInfo().getVersionName();
					String[] curS = curVersionName.split("\\.");
					String newVersionCode = body.getVersion();
					String[] newSS = newVersionCode.split("\\.");
					for (int i = 0;i<curS.length || i<newSS.length;i++){
						int curSeg = i < curS.length ? Integer.valueOf(curS[i]) : 0;
						int newSeg = i < newSS.length ? Integer.valueOf(newSS[i]) : 0;
						if (curSeg < newSeg){
							isUpdate = true;
							break;
						}
						//当前版本的这一段更高,不需要更新
						if (curSeg > newSeg){
							break;
						}
					}
				}else {
					// Plain versions are compared as integers with the app's version code, and a
					// server value of 0 never triggers an update.
					int curVersionCode = beans.getAppInfo().getVersionCode();
					int newVersionCode = Integer.parseInt(body.getVersion());
					//服务端新版本号不为空且新版本大于当前版本
					if (newVersionCode !=0 && curVersionCode < newVersionCode)
						isUpdate = true;
				}
				if (isUpdate){
					// The path includes the server version, so each version gets its own file, and
					// permissionSuccess can find a finished download again.
					apkPath = "/sdcard/coupon/Shopping" + body.getVersion() + ".apk";
					// From API 23 on, storage access needs a runtime grant and permissionSuccess
					// runs from the grant callback; on older systems it runs directly.
					if(Build.VERSION.SDK_INT >= 23){
						checkPermission();
					}else {
						permissionSuccess();
					}
				}else {
					// version_update_type is set true wherever an update goes ahead and false here
					// when the app is current.
					HtPrefs.setBoolValue(getActivity(),"version_update_type",false);
				}
			}
		}
	}

	/**
	 * 更新新版本
	 */
	private void loadApk(final VersionInBody body){
		// Forced updates ask the user first and then use the library's download dialog; optional
		// ones start downloading at once and prompt to install only if the fragment is still
		// resumed.
		if (body.isForce()){
			new DownloadApkDlg().setDesc(body.getContent()).setSureListener(new DownloadApkDlg.SureListener() {
				@Override
				public void onSure() {
					HtPrefs.setBoolValue(getActivity(),"APK_DOWNLOAD_TYPE",true);
					AutoUpdateUtil.showMaterialDownloadDialog(body,false,HomePageFrg.this,getContext());
				}
			}).show(getChildFragmentManager(),"downloadDlg");
		}else {
			// APK_DOWNLOAD_TYPE is set before a download starts and cleared when it succeeds, so a
			// true value later means a download did not finish.
			HtPrefs.setBoolValue(getActivity(),"APK_DOWNLOAD_TYPE",true);
			AutoUpdateUtil.downLoadApk(body,getContext(), new AutoUpdateUtil.DownloadSuccessListener() {
				@Override
				public void success() {
					HtPrefs.setBoolValue(getActivity(),"APK_DOWNLOAD_TYPE",false);
					if (isResumed()){
						showInstallApkDlg(apkPath);
					}
				}
			});
		}
	}

	/**
	 * 提示安装apk
	 */
	private void showInstallApkDlg(final String path){
		// The install dialog can be dismissed only for optional updates; it reads the body field,
		// not loadApk's parameter.
		new InstalAPKDlg().setCancancel(!body.isForce()).setSureListener(new InstalAPKDlg.SureListener() {
			@Override
			public void onSure() {
				AutoUpdateUtil.installApk(path,getContext());
			}
		}).show(getChildFragmentManager(),"downloadDlg");
	}

	/**
	 * 申请权限
	 */
	private void checkPermission(){
		// Request code 1002 must match the @PermissionGrant and @PermissionDenied annotations
		// below.
		MPermissions.requestPermissions(this, 1002, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// MPermissions routes the result by request code to permissionSuccess or permissionFailed.
		MPermissions.onRequestPermissionsResult(this,requestCode, permissions, grantResults);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@PermissionGrant(1002)
	public void permissionSuccess() {
		// An unfinished earlier download leads to a fresh download; otherwise an APK already at
		// apkPath is offered for install without downloading.
		boolean isDownload = HtPrefs.getBoolValue(getActivity(),"APK_DOWNLOAD_TYPE");
		if (isDownload){
			HtPrefs.setBoolValue(getActivity(),"version_update_type",true);
			loadApk(body);
		}else {
			if (!FileUtil.fileIsExists(apkPath)){//apk文件不存在,下载文件
				HtPrefs.setBoolValue(getActivity(),"version_update_type",true);
				loadApk(body);
			}else {//apk文件已经存在,直接提示安装
				showInstallApkDlg(apkPath);
				HtPrefs.setBoolValue(getActivity(),"version_update_type",true);
			}
		}
	}

	@PermissionDenied(1002)
	public void permissionFailed() {
		// The denial dialog is posted 200 ms later rather than shown inside the permission
		// callback.
		rootView.postDelayed(new Runnable() {
			@Override
			public void run() {
				new PermissionDlg().setTitle("相关手机权限未开启").setDesc("开启该权限可更好的为您服务").show(getFragmentManager(),"alert");
			}
		},200);
	}

}
