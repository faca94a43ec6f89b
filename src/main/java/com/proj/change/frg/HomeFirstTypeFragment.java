/*
 * Home tab fragment that shows a paged two-column goods grid under a header with a banner, four
 * activity tiles and a row of lower plate images. A pull-to-refresh reloads the banner, the
 * activity plates and page 1 of the goods. Load-more moves pageNum forward until it reaches the
 * totalPageNum from the last response. A tile click goes through jump. If the fields filled by the
 * last activity query are present, jump opens the target screen. If not, it queries again and
 * retries the jump once from the reply, with jumpAfterReply stopping a second round.
 */
package com.proj.change.frg;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.util.AutoBanner.AutoBanner;
import com.zalvonix.util.FormatUtil;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.ScreenUtil;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.proj.change.R;
import com.proj.change.act.VideoPlayActivity;
import com.proj.change.adapter.BannerAdapter;
import com.proj.change.adapter.GoodsListAdapter;
import com.proj.change.biz.ActivitySwitcher;
import com.proj.change.frg.main.BaseFragment;
import com.proj.change.frg.main.RecommendFrg;
import com.proj.change.frg.user.LoginFrg;
import com.proj.change.loader.BannerListLoader;
import com.proj.change.loader.HomePageGoodsListLoader;
import com.proj.change.loader.QueryProductHomeActivityLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.BannerBean;
import com.proj.change.model.BannerInBody;
import com.proj.change.model.GoodsListBean;
import com.proj.change.model.Plate;
import com.proj.change.model.ProductBurstingInbody;
import com.proj.change.model.QueryProductHomeActivityInBean;
import com.proj.change.model.QueryProductHomeActivityInBody;
import com.proj.change.model.TypeFirstListBean;
import com.proj.change.model.TypeSecondListBean;
import com.proj.change.model.base.InBody;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeFirstTypeFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Bound by ButterKnife. initHeadView adds the inflated header to it before initListView sets
     * the adapter.
     */
    @BindView(R.id.recyclerView)
    XRecyclerView listView;
    private GoodsListAdapter adapter;
    private ArrayList<GoodsListBean> goodsList;
    private boolean isFirst = true;
    /**
     * pageNum is the 1-based page last requested. Page 1 takes the refresh path (clear and
     * replace) and higher pages take the load-more path (append). Each request asks for pageSize
     * items.
     */
    private int pageNum = 1, pageSize = 20;
    /**
     * Taken from the last non-empty page. It starts at 1, so onLoadMore requests nothing until a
     * response reports more pages.
     */
    private long totalPageNum = 1;

    private TypeFirstListBean typeBen;
    private ArrayList<TypeSecondListBean> typeList;
    private String sortBy, searchWord;
    /**
     * activityId2 comes from the upper plate at index 1 and feeds the wanghongLayout jump.
     * activityId1 comes from index 3 and feeds the haoquanLayout jump.
     */
    private String activityId1, activityId2;
    /**
     * Filled by index from the upper plates in showHomeActivityData. A jump case treats an empty
     * name as "data not loaded yet".
     */
    private String activityName2, activityName3, activityName1, activityName4, activityName5;
    private String acticityDes2, acticityDes3, acticityDes1, acticityDes4, acticityDes5;
    /**
     * True only while jump runs from inside a query reply. A still-missing field at that point
     * then returns early instead of starting another query.
     */
    private boolean jumpAfterReply;

    private HorizontalScrollView doubleLayout;
    private TextView whiteLine;
    private LinearLayout doubleLayout2;

    private AutoBanner banner;
    private ArrayList<String> bannerStrs;
    private BannerAdapter bannerAdapter;
    private int num;
    private LinearLayout gaoyongLayout, baoyouLayout, wanghongLayout, haoquanLayout, layout1;
    private ImageView image1, image2, image3, image4;
    private TextView nameTv1, nameTv2, nameTv3, nameTv4, nameTv5;
    private TextView desTv1, desTv2, desTv3, desTv4, desTv5;
    /**
     * Last non-empty banner results. bannerClick indexes it by the position the banner reports,
     * which matches bannerStrs because initBanner builds both in the same order.
     */
    private ArrayList<BannerBean> bannerList;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.fastToTopImg)
    ImageView fastToTopImg;

    public HomeFirstTypeFragment() {}

    /**
     * typeBen must be non-null because its getters are called at once. Returns this so it can be
     * chained after the constructor.
     */
    public HomeFirstTypeFragment setTypeBen(TypeFirstListBean typeBen, int num){
        this.typeBen = typeBen;
        this.searchWord = typeBen.getFirstCategoryCode();
        this.typeList = typeBen.getProductSecondCategoryDTOS();
        this.num = num;
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isFirst){
            isFirst = false;
        }
        if(adapter != null){
            adapter.setCanClick(true);
            if(!getLoginType() && adapter.isLogined()){
                adapter.setLogined(false);
            }else if(getLoginType() && !adapter.isLogined()){
                adapter.setLogined(true);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_home_type;
    }

    @Override
    protected void initView() {
        // The header is built first so that it is attached to listView before initListView sets
        // the adapter.
        topLayout.setVisibility(View.GONE);
        initHeadView();
        initListView();
    }

    private void initHeadView() {
        // Inflated with a null parent, so layout params on the XML root are not applied. The view
        // only becomes part of the list through addHeaderView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.head_home_first_type, null);
        banner = view.findViewById(R.id.banner);
        layout1 = view.findViewById(R.id.layout1);
        gaoyongLayout = view.findViewById(R.id.gaoyongLayout);
        baoyouLayout = view.findViewById(R.id.baoyouLayout);
        haoquanLayout = view.findViewById(R.id.haoquanLayout);
        wanghongLayout = view.findViewById(R.id.wanghongLayout);
        doubleLayout = view.findViewById(R.id.doubleLayout);
        doubleLayout2 = view.findViewById(R.id.doubleLayout2);
        whiteLine = view.findViewById(R.id.whiteLine);
        nameTv1 = view.findViewById(R.id.nameTv1);
        nameTv2 = view.findViewById(R.id.nameTv2);
        nameTv3 = view.findViewById(R.id.nameTv3);
        nameTv4 = view.findViewById(R.id.nameTv4);
        nameTv5 = view.findViewById(R.id.nameTv5);
        desTv1 = view.findViewById(R.id.desTv1);
        desTv2 = view.findViewById(R.id.desTv2);
        desTv3 = view.findViewById(R.id.desTv3);
        desTv4 = view.findViewById(R.id.desTv4);
        desTv5 = view.findViewById(R.id.desTv5);
        image1 = view.findViewById(R.id.image1);
        image2 = view.findViewById(R.id.image2);
        image3 = view.findViewById(R.id.image3);
        image4 = view.findViewById(R.id.image4);

        gaoyongLayout.setOnClickListener(this);
        baoyouLayout.setOnClickListener(this);
        haoquanLayout.setOnClickListener(this);
        wanghongLayout.setOnClickListener(this);
        // bannerStrs is the list the adapter reads. initBanner changes it in place and notifies,
        // so this object must not be replaced with a new list.
        bannerStrs = new ArrayList<>();
        bannerAdapter = new BannerAdapter(bannerStrs);
        bannerAdapter.setListener(new BannerAdapter.BannerListener() {
            @Override
            public void OnItemClick(int pos) {
                bannerClick(pos);
            }
        });
        banner.setAdapter(bannerAdapter);
        // Hidden until showBanner receives at least one banner.
        banner.setVisibility(View.GONE);
        layout1.setVisibility(View.VISIBLE);
        listView.addHeaderView(view);
    }

    private void initListView() {
        // Two goods per row. The header is added through XRecyclerView rather than as a grid item.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        listView.setLayoutManager(layoutManager);
        listView.setRefreshProgressStyle(0);
        listView.setLoadingMoreProgressStyle(7);
        // 去掉没有更多数据的文本
        listView.getDefaultFootView().setNoMoreHint("");
        listView.setOnScrollListener(new MyOnScrollListener());
        // Refresh reloads the banner and the activity plates, using -1 so that no jump follows.
        // pageNum is reset to 1 before getData so the reply clears and replaces the list.
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // 重新获取banner数据
                getBannerData();
                queryProductHomeActivity(-1);
                pageNum = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // With pageNum 2 and totalPageNum 3, page 3 is requested. At page 3 nothing is
                // requested, and showData has already set no-more.
                if(pageNum < totalPageNum){
                    pageNum ++;
                    getData();
                }
            }
        });
        goodsList = new ArrayList<GoodsListBean>();
        // The adapter starts with the login state at creation time, and onResume keeps it in step
        // after that.
        if(!getLoginType()){
            adapter = new GoodsListAdapter(getActivity(), goodsList, false);
        }else{
            adapter = new GoodsListAdapter(getActivity(), goodsList, true);
        }
        adapter.setGet(true);
        listView.setAdapter(adapter);
        fastToTopImg.setVisibility(View.GONE);
    }

    /**
     * A refresh runs only when no goods are loaded yet and the view is bound. The activity query
     * runs on every call.
     */
    public void getAllData() {
        if(ListUtil.isEmpty(goodsList) && listView != null) {
            listView.refresh();
        }
        queryProductHomeActivity(-1);
    }

    /**
     * Copies each banner's image string in order so the adapter positions line up with bannerList.
     * It only notifies when there is data to show.
     */
    private void initBanner() {
        banner.setVisibility(View.VISIBLE);
        if(!ListUtil.isEmpty(bannerList)) {
            bannerStrs.clear();
            for (int i=0;i<bannerList.size();i++) {
                bannerStrs.add(bannerList.get(i).getBanner());
            }
        }

        if(!ListUtil.isEmpty(bannerList)) {
            bannerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * pos indexes bannerList. Jump type "10" opens the video player with the banner's URL and "30"
     * sends that URL to toCoupon.
     */
    private void bannerClick(int pos) {
        BannerBean bannerBean = bannerList.get(pos);
        switch (bannerBean.getJumpType()){
            case "10":
                Bundle bundle = new Bundle();
                bundle.putString("videoUrl",bannerBean.getJumpUrl());
                Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                // The same event code goes both to TCAgent and to reportData.
                TCAgent.onEvent(getActivity(), "14000");
                reportData(Long.valueOf("14000"));
                break;
            case "45":
                break;
            case "30":
                toCoupon(bannerBean.getJumpUrl());
                break;
            case "48":
                break;
        }
    }

    /**
     * 跳转淘宝
     */
    private void jumpTaoBao(String couponShareUrl) {
        // A plain VIEW intent, so the system picks the handler. Any exception from the lookup or
        // the start, such as having no handler, is printed and swallowed.
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(couponShareUrl);
            intent.setData(content_url);
            getActivity().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转淘宝app领券页面
     */
    void toCoupon(String couponShareUrl) {
        // If the package is installed, the intent targets its browser activity directly. Otherwise
        // it falls back to jumpTaoBao with the same URL.
        if(checkPackage(getContext(), "com.taobao.taobao")) {
            ToastUtil.show("正在跳转淘宝...");
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri uri = Uri.parse(couponShareUrl);
            intent.setData(uri);
            intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
            startActivity(intent);
        }else {
            jumpTaoBao(couponShareUrl);
        }
    }

    // 判断手机是否有指定的包
    public static boolean checkPackage(Context context, String packageName) {
        // A null or empty name counts as not installed without asking PackageManager.
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            // GET_UNINSTALLED_PACKAGES also matches packages removed with their data kept.
            // NameNotFoundException means the package is not present.
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void getData() {
        getHomeData();
    }

    private void getHomeData() {
        // A succeed callback with an empty preload only stops the refresh or load-more indicator
        // and leaves the list unchanged.
        new HomePageGoodsListLoader().getGoodsList(pageNum, pageSize, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                if(!StringUtil.isEmpty(body.getPreload())){
                    showData(body.getPreload());
                }else {
                    if(1 == pageNum){
                        listView.refreshComplete();
                    }else{
                        listView.loadMoreComplete();
                    }
                }
            }

            @Override
            public void failed(String code, String reason) {
                // On a failed load-more, pageNum is rolled back so the next load-more asks for the
                // same page again.
                if(1 == pageNum){
                    listView.refreshComplete();
                }else{
                    listView.loadMoreComplete();
                    pageNum--;
                }
                ToastUtil.show(reason);
            }
        });
    }

    private void showData(String json) {
        // The preload is a JSON array, and only its first element carries the page. Example: on
        // page 1 with 20 results and totalPageNum 3, the list is cleared and refilled and no-more
        // stays off. On page 3 the results are appended and setNoMore(true) is called.
        List<ProductBurstingInbody> list = JSONObject.parseArray(json, ProductBurstingInbody.class);
        if(!ListUtil.isEmpty(list)){
            ProductBurstingInbody inbody = list.get(0);
            if(1 == pageNum){
                listView.refreshComplete();
                // Clearing happens before the results are checked, so page 1 with empty results
                // leaves the grid empty.
                goodsList.clear();
                adapter.notifyDataSetChanged();
            }else{
                listView.loadMoreComplete();
            }
            if(!ListUtil.isEmpty(inbody.getResults())){
                goodsList.addAll(inbody.getResults());
                totalPageNum = inbody.getTotalPageNum();
                if(pageNum >= totalPageNum){
                    listView.setNoMore(true);
                }
                adapter.notifyDataSetChanged();
            }
        }else if(1 == pageNum){
            listView.refreshComplete();
        }else{
            listView.loadMoreComplete();
        }
    }

    private void getBannerData() {
        // Banner failures only show the reason. The banner keeps whatever state it had.
        new BannerListLoader().getBannerList(new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                showBanner(body.getPreload());
            }

            @Override
            public void failed(String code, String reason) {
                ToastUtil.show(reason);
            }
        });
    }

    private void showBanner(String json) {
        // Empty results hide the banner. An empty JSON string or an empty outer array leaves it
        // unchanged.
        if(!StringUtil.isEmpty(json)){
            List<BannerInBody> list = JSONObject.parseArray(json, BannerInBody.class);
            if(!ListUtil.isEmpty(list)){
                BannerInBody inBody = list.get(0);
                if(!ListUtil.isEmpty(inBody.getResults())){
                    bannerList = inBody.getResults();
                    initBanner();
                }else {
                    banner.setVisibility(View.GONE);
                }
            }
        }
    }

    private void queryProductHomeActivity(int id) {
        // -1 means a background load with no jump afterwards. Any other value is the id of the
        // clicked tile. In that case a toast is shown, and the call returns early if it comes from
        // a jump that is already running inside a reply.
        if(-1 != id){
            if(jumpAfterReply){
                return;
            }
            ToastUtil.show("正在获取跳转数据...");
        }
        new QueryProductHomeActivityLoader().queryProductHomeActivity(new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                // id is captured by the callback, so the reply knows which tile to retry.
                showHomeActivityData(body.getPreload(), id);
            }

            @Override
            public void failed(String code, String reason) {
                ToastUtil.show(reason);
            }
        });
    }

    private void showHomeActivityData(String json, int id){
        if(!StringUtil.isEmpty(json)){
            List<QueryProductHomeActivityInBody> list = JSONObject.parseArray(json, QueryProductHomeActivityInBody.class);
            if(!ListUtil.isEmpty(list)) {
                // Only the first element of the array is read, and its result holds both plate
                // lists.
                QueryProductHomeActivityInBody inBody = list.get(0);
                QueryProductHomeActivityInBean result = inBody.getResult();
                ArrayList<Plate> results = result.getPlateAbove();
                ArrayList<Plate> results2 = result.getPlateBelow();

                if(!ListUtil.isEmpty(results)){
                    // Entries map by index: 0 to image1 and name 1 (gaoyong), 1 to image2 and id 2
                    // (wanghong), 2 to image3 and name 3 (baoyou), 3 to image4 and id 1 (haoquan).
                    // Entries past index 3 are ignored. With a shorter list, the missing slots
                    // keep their earlier values.
                    for (int i=0;i<results.size();i++) {
                        if(i == 0){
                            activityName1 = results.get(i).getActivityName();
                            acticityDes1 = results.get(i).getActivityDesc();
                            if(!StringUtil.isEmpty(results.get(i).getActivityImage())){
                                ImageLoader.getInstance().displayImage(results.get(i).getActivityImage(), image1);
                            }
                        }else if(1 == i){
                            activityName2 = results.get(i).getActivityName();
                            acticityDes2 = results.get(i).getActivityDesc();
                            activityId2 = results.get(i).getActivityId();
                            if(!StringUtil.isEmpty(results.get(i).getActivityImage())){
                                ImageLoader.getInstance().displayImage(results.get(i).getActivityImage(), image2);
                            }
                        }else if(2 == i){
                            activityName3 = results.get(i).getActivityName();
                            acticityDes3 = results.get(i).getActivityDesc();
                            if(!StringUtil.isEmpty(results.get(i).getActivityImage())){
                                ImageLoader.getInstance().displayImage(results.get(i).getActivityImage(), image3);
                            }
                        }else if(3 == i){
                            activityName4 = results.get(i).getActivityName();
                            acticityDes4 = results.get(i).getActivityDesc();
                            activityId1 = results.get(i).getActivityId();
                            if(!StringUtil.isEmpty(results.get(i).getActivityImage())){
                                ImageLoader.getInstance().displayImage(results.get(i).getActivityImage(), image4);
                            }
                        }
                    }

                    nameTv1.setText(activityName1);
                    nameTv2.setText(activityName2);
                    nameTv3.setText(activityName3);
                    nameTv4.setText(activityName4);
                    nameTv5.setText(activityName5);
                    desTv1.setText(acticityDes1);
                    desTv2.setText(acticityDes2);
                    desTv3.setText(acticityDes3);
                    desTv4.setText(acticityDes4);
                    desTv5.setText(acticityDes5);
                }

                // The lower plates show the double-image row and its divider. An empty list hides
                // both.
                if(!ListUtil.isEmpty(results2)){
                    doubleLayout.setVisibility(View.VISIBLE);
                    whiteLine.setVisibility(View.VISIBLE);
                    showDoubleImgData(results2);
                }else {
                    doubleLayout.setVisibility(View.GONE);
                    whiteLine.setVisibility(View.GONE);
                }
                if(-1 != id) {
                    // The flag is set around jump so that a reply still lacking a field falls into
                    // queryProductHomeActivity and returns at once instead of looping.
                    jumpAfterReply = true;
                    jump(id);
                    jumpAfterReply = false;
                }
            }
        }
    }

    private void jump(int id){
        // Each tile needs its own fields: gaoyong and baoyou need only a name, while haoquan and
        // wanghong also need an activity id. Missing fields start a query keyed by the same view
        // id, which calls jump again once on reply.
        switch (id){
            case R.id.gaoyongLayout:
                if(!StringUtil.isEmpty(activityName1)){
                    Bundle bundle = new Bundle();
                    bundle.putString("titleName", activityName1);
                    ActivitySwitcher.startFragment(getActivity(), HighCommissionFragment.class, bundle);
                    TCAgent.onEvent(getActivity(), "10000");
                    reportData(Long.valueOf("10000"));
                }else{
                    queryProductHomeActivity(R.id.gaoyongLayout);
                }
                break;
            case R.id.baoyouLayout:
                if(!StringUtil.isEmpty(activityName3)){
                    Bundle bundle = new Bundle();
                    bundle.putString("titleName", activityName3);
                    ActivitySwitcher.startFragment(getActivity(), RecommendFrg.class, bundle);
                }else{
                    queryProductHomeActivity(R.id.baoyouLayout);
                }
                break;
            case R.id.haoquanLayout:
                if(!StringUtil.isEmpty(activityName4) && !StringUtil.isEmpty(activityId1)){
                    Bundle bundle = new Bundle();
                    bundle.putString("titleName", activityName4);
                    bundle.putString("activityId", activityId1);
                    ActivitySwitcher.startFragment(getActivity(), EventListFragment.class, bundle);
                    TCAgent.onEvent(getActivity(), "10020");
                    reportData(Long.valueOf("10020"));
                }else{
                    queryProductHomeActivity(R.id.haoquanLayout);
                }
                break;
            case R.id.wanghongLayout:
                if(!StringUtil.isEmpty(activityName2) && !StringUtil.isEmpty(activityId2)){
                    Bundle bundle = new Bundle();
                    bundle.putString("titleName", activityName2);
                    bundle.putString("activityId", activityId2);
                    ActivitySwitcher.startFragment(getActivity(), EventListFragment.class, bundle);
                    TCAgent.onEvent(getActivity(), "10019");
                    reportData(Long.valueOf("10019"));
                }else{
                    queryProductHomeActivity(R.id.wanghongLayout);
                }
                break;
        }
    }

    private void showDoubleImgData(final ArrayList<Plate> results2) {
        // Two images plus 30dp of margins fill the screen width, and height keeps a 182:345 ratio.
        // Example: a 1080px screen at density 3 gives 30dp = 90px, width (1080-90)/2 = 495, height
        // 495*182/345 = 261.
        int width = (ScreenUtil. getScreenWidth(getContext()) - FormatUtil.pixOfDip(30))/2;
        int height = width*182/345;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        // One LayoutParams object with a 10dp right margin is shared by every image in the row.
        lp.setMargins(0, 0, FormatUtil.pixOfDip(10), 0);
        // The row is emptied first, so repeated replies rebuild it instead of adding duplicates.
        // Plates with an empty image are skipped.
        doubleLayout2.removeAllViews();
        for(int i=0;i<results2.size();i++) {
            if(!StringUtil.isEmpty(results2.get(i).getActivityImage())){
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_double_img, null);
                ImageView imageView = view.findViewById(R.id.eventImg);
                ImageLoader.getInstance().displayImage(results2.get(i).getActivityImage(), imageView);
                final int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Activity type "31" opens the login screen when curUser is null or has an
                        // empty user id, and PullNewFragment otherwise. Type "35" opens
                        // BigCouponFragment with a fixed title. Any other type does nothing on
                        // click.
                        if(StringUtil.isEqual("31", results2.get(finalI).getActivityType())){
                            if(curUser == null || StringUtil.isEmpty(curUser.getUserId())) {
                                ActivitySwitcher.startFragment(getActivity(), LoginFrg.class);
                            } else {
                                ActivitySwitcher.startFragment(getActivity(), PullNewFragment.class);
                            }
                        } else if(StringUtil.isEqual("35", results2.get(finalI).getActivityType())){
                            Bundle bundle = new Bundle();
                            bundle.putString("titleName", "大额券");
                            ActivitySwitcher.startFragment(getActivity(), BigCouponFragment.class, bundle);
                            TCAgent.onEvent(getActivity(), "10003");
                            reportData(Long.valueOf("10003"));
                        }
                    }
                });
                imageView.setLayoutParams(lp);
                doubleLayout2.addView(view);
            }
        }
    }

    @Override
    public void onClick(View view) {
        jump(view.getId());
    }

    @OnClick(R.id.fastToTopImg)
    void fastToTop() {
        setListViewPos(0);
    }

    private void setListViewPos(int pos) {
        listView.smoothScrollToPosition(pos);
    }

    /**
     * Running sum of vertical scroll since creation. Scrolling up adds negative dy, so it falls
     * back as the list returns toward the top.
     */
    private int totalDy;
    private int screenHight;
    class MyOnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // screenHight is read once, on the first scroll. Example: on a 1920px-tall screen the
            // button shows once more than 1920px has been scrolled down and hides again below
            // that.
            totalDy += dy;
            if(screenHight == 0) {
                screenHight = ScreenUtil.getScreenHeight(getActivity());
            }
            if(screenHight < totalDy) {
                fastToTopImg.setVisibility(View.VISIBLE);
            } else {
                fastToTopImg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        if(bannerAdapter != null) {
            bannerAdapter.clearBitmap();
        }
        if(banner != null) {
            banner.clearTimer();
        }
        if(adapter != null) {
            adapter.clear();
        }
        super.onDestroy();
    }
}
