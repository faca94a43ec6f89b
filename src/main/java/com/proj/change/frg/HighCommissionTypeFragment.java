/*
 * Shows a paged two-column grid of goods for one platform, chosen by the type string given to
 * setCurType. Pull-to-refresh resets pageNo to 1, and load-more increments it while it stays below
 * totalPageNum. getData sends each request to the loader method for the current type. The JSON in
 * each reply is handled by showData: page 1 replaces goodsList, which the adapter also holds, and
 * later pages are appended to it. A failed load-more rolls pageNo back, and a scroll listener
 * shows the back-to-top button once the list has scrolled past one screen height.
 */
package com.proj.change.frg;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.ScreenUtil;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.proj.change.R;
import com.proj.change.adapter.GoodsListAdapter;
import com.proj.change.frg.main.BaseFragment;
import com.proj.change.loader.TypeDetailsListLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.GoodsListBean;
import com.proj.change.model.ProductBurstingInbody;
import com.proj.change.model.base.InBody;

import java.util.ArrayList;
import java.util.List;

public class HighCommissionTypeFragment extends BaseFragment {
	@BindView(R.id.listView)
	XRecyclerView listView;
	@BindView(R.id.fastToTopImg)
	ImageView fastToTopImg;

	private GoodsListAdapter adapter;
	/**
	 * The first onResume does nothing here. Later resumes reload only when a type is set and the
	 * list is still empty.
	 */
	private boolean isFirst = true;
	private ArrayList<GoodsListBean> goodsList;
	/**
	 * initView and getData both read this, so it should be set before the view is built. Any value
	 * other than "tb", "jd" or "pdd" makes getData send no request.
	 */
	private String curType;// tb  jd  pdd

	/**
	 * Pages are numbered from 1. totalPageNum stays 0 until the first non-empty result, so
	 * onLoadMore requests nothing before then.
	 */
	private int pageNo = 1;
	private int pageSize = 10;
	private long totalPageNum;

	public HighCommissionTypeFragment setCurType(String type){
		this.curType = type;
		return this;
	}

	@Override
	public void onResume() {
		super.onResume();
		if(isFirst){
			isFirst = false;
		}
		else {
			if(!StringUtil.isEmpty(curType) && (ListUtil.isEmpty(goodsList))){
				listView.refresh();
			}
		}
		if(adapter != null){
			adapter.setCanClick(true);

			// Brings the adapter's login flag in line with the current login state, which may have
			// changed while the fragment was paused.
			if(!getLoginType()  && adapter.isLogined()){
				adapter.setLogined(false);
			}
			else if(getLoginType() && !adapter.isLogined()){
				adapter.setLogined(true);
			}
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.frg_high_commission_type;
	}

	@Override
	protected void initView() {
		GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
		listView.setLayoutManager(layoutManager);
		listView.setRefreshProgressStyle(0);
		listView.setLoadingMoreProgressStyle(7);
		listView.getDefaultFootView().setNoMoreHint("");
		listView.setOnScrollListener(new MyOnScrollListener());
		listView.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				// Going back to page 1 makes the reply handlers clear the list instead of
				// appending to it.
				pageNo = 1;
				getData();
			}

			@Override
			public void onLoadMore() {
				// With totalPageNum 3 and pageNo 3, no request is sent.
				if(pageNo < totalPageNum){
					pageNo++;
					getData();
				}
			}
		});
		goodsList = new ArrayList<>();
		if(!getLoginType()){
			adapter = new GoodsListAdapter(getActivity(), goodsList, false);
		}
		else {
			adapter = new GoodsListAdapter(getActivity(), goodsList, true);
		}
		// Only the "tb" type switches this adapter option on.
		if(StringUtil.isEqual("tb", curType)){
			adapter.setGet(true);
		}
		listView.setAdapter(adapter);
		listView.refresh();
		fastToTopImg.setVisibility(View.GONE);

	}

	private void getData(){
		if(StringUtil.isEqual("tb", curType)){
			getDataForTaobao();
		}
		else if(StringUtil.isEqual("jd", curType)){
			getDataForJD();
		}
		else if(StringUtil.isEqual("pdd", curType)){
			getDataForPdd();
		}
	}

	private void getDataForTaobao(){
		new TypeDetailsListLoader().getHeighePriceListForTb(pageNo, pageSize, new AbsLoader.RespReactor<InBody>() {
			@Override
			public void succeed(InBody result) {
				// An empty preload counts as an empty page. On page 1 it clears the list; on a
				// later page it only stops the loading footer.
				if (!StringUtil.isEmpty(result.getPreload())) {
					showData(result.getPreload());
				}
				else {
					if(1 == pageNo){
						listView.refreshComplete();
						goodsList.clear();
						adapter.notifyDataSetChanged();
					}
					else {
						listView.loadMoreComplete();
					}
				}
			}

			@Override
			public void failed(String errorCode, String reason) {
				if(1 == pageNo){
					listView.refreshComplete();
				}
				else {
					listView.loadMoreComplete();
					// This undoes the increment made in onLoadMore, so the next load-more asks for
					// the same page again. For example, pageNo goes from 2 to 3, the request
					// fails, and pageNo returns to 2.
					pageNo--;
				}
				ToastUtil.show(reason);
			}
		});
	}

	/**
	 * Uses the same reply handling as the Taobao version but calls the JD loader method.
	 */
	private void getDataForJD(){
		new TypeDetailsListLoader().getHeighePriceListForJd(pageNo, pageSize, new AbsLoader.RespReactor<InBody>() {
			@Override
			public void succeed(InBody result) {
				if (!StringUtil.isEmpty(result.getPreload())) {
					showData(result.getPreload());
				}
				else {
					if(1 == pageNo){
						listView.refreshComplete();
						goodsList.clear();
						adapter.notifyDataSetChanged();
					}
					else {
						listView.loadMoreComplete();
					}
				}
			}

			@Override
			public void failed(String errorCode, String reason) {
				if(1 == pageNo){
					listView.refreshComplete();
				}
				else {
					listView.loadMoreComplete();
					pageNo--;
				}
				ToastUtil.show(reason);
			}
		});
	}

	/**
	 * Uses the same reply handling again with the PDD loader method.
	 */
	private void getDataForPdd(){
		new TypeDetailsListLoader().getHeighePriceListForPdd(pageNo, pageSize, new AbsLoader.RespReactor<InBody>() {
			@Override
			public void succeed(InBody result) {
				if (!StringUtil.isEmpty(result.getPreload())) {
					showData(result.getPreload());
				}
				else {
					if(1 == pageNo){
						listView.refreshComplete();
						goodsList.clear();
						adapter.notifyDataSetChanged();
					}
					else {
						listView.loadMoreComplete();
					}
				}
			}

			@Override
			public void failed(String errorCode, String reason) {
				if(1 == pageNo){
					listView.refreshComplete();
				}
				else {
					listView.loadMoreComplete();
					pageNo--;
				}
				ToastUtil.show(reason);
			}
		});
	}

	private void showData(String preload){
		// The preload text is parsed as a JSON array, and only its first element is used, both for
		// the goods and for the page count.
		List<ProductBurstingInbody> inbodyList = JSONObject.parseArray(preload, ProductBurstingInbody.class);
		if(!ListUtil.isEmpty(inbodyList)){
			ProductBurstingInbody inbody = inbodyList.get(0);
			if(1 == pageNo){
				listView.refreshComplete();
				goodsList.clear();
				adapter.notifyDataSetChanged();
			}
			else {
				listView.loadMoreComplete();
			}
			// When the results are empty, the list is left as it is and totalPageNum and the
			// no-more state are not updated.
			if(!ListUtil.isEmpty(inbody.getResults())){
				goodsList.addAll(inbody.getResults());
				totalPageNum = inbody.getTotalPageNum();
				// For example, with pageNo 3 and totalPageNum 3 the footer shows that there is
				// nothing more to load; with pageNo 2, load-more stays enabled.
				if(pageNo >= totalPageNum){
					listView.setNoMore(true);
				}
				else {
					listView.setNoMore(false);
				}
				adapter.notifyDataSetChanged();
			}
		}
		else {
			if(1 == pageNo){
				listView.refreshComplete();
				goodsList.clear();
				adapter.notifyDataSetChanged();
			}
			else {
				listView.loadMoreComplete();
			}
		}
	}

	@OnClick(R.id.fastToTopImg) void fastToTop(){
		setListViewPos(0);
	}

	private void setListViewPos(int pos){
		listView.smoothScrollToPosition(pos);
	}

	@Override
	public void onDestroy() {
		if(adapter != null){
			// Releases the adapter before the base class tears the fragment down.
			adapter.clear();
		}
		super.onDestroy();
	}

	/**
	 * The screen height is read once, on the first scroll event. totalDy adds up every vertical
	 * scroll delta, which tracks how far the list is from the top.
	 */
	private int screenHight;
	private int totalDy;
	// Shows the back-to-top button once the list has scrolled past one screen height
	class MyOnScrollListener extends RecyclerView.OnScrollListener  {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			totalDy = totalDy + dy;
			if(screenHight == 0){
				screenHight = ScreenUtil.getScreenHeight(getActivity());
			}
			// For example, with a screen height of 1920 and a totalDy of 2000 the button is shown;
			// scrolling back to 1500 hides it again.
			if(screenHight < totalDy){
				fastToTopImg.setVisibility(View.VISIBLE);
			}
			else {
				fastToTopImg.setVisibility(View.GONE);
			}
		}
	}
}
