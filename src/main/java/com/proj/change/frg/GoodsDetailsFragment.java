/*
 * Shows the detail screen for one product. A goods id, a channel number and at most one list-item
 * bean arrive through the fragment arguments or through onNewIntent. showInfo fills the header at
 * once from that bean. getData then fetches the full record, and changeData and showData overwrite
 * the images, prices, shop scores, recommended grid and favourite state. Buying and sharing both
 * need link fields that only getTaoKouLing fills; it then calls jumpToShop or share again. The
 * header holds either an image banner or, when the record has a video, a two-page pager.
 * Detail-image and share bitmaps live in fields that onPause and onDestroy recycle.
 */
package com.proj.change.frg;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.AppLinkService;
import com.alibaba.sdk.android.BaseAlibabaSDK;
import com.zalvonix.util.AutoBanner.AutoBanner;
import com.zalvonix.util.FormatUtil;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.ScreenUtil;
import com.zalvonix.util.ShareUtil;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.proj.change.GlobalBeans;
import com.proj.change.HcbApp;
import com.proj.change.R;
import com.proj.change.act.NaviTransparentBarActivity;
import com.proj.change.act.NaviTransparentBarActivity2;
import com.proj.change.actlink.NaviLeftListener;
import com.proj.change.adapter.BannerAdapter;
import com.proj.change.adapter.GoodsListAdapter;
import com.proj.change.adapter.MyPagerAdapter;
import com.proj.change.biz.ActivitySwitcher;
import com.proj.change.biz.HtPrefs;
import com.proj.change.dialog.AlertDlg;
import com.proj.change.dialog.ShareDlg;
import com.proj.change.frg.user.LoginFrg;
import com.proj.change.loader.CollectionLoader;
import com.proj.change.loader.GoodsDetailsLoader;
import com.proj.change.loader.TaoKouLingLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.CollectionGoodsOutBean;
import com.proj.change.model.CollectionGoodsOutBody;
import com.proj.change.model.Good99BaoyouInBean;
import com.proj.change.model.GoodCouponInBean;
import com.proj.change.model.GoodsDetailsBean;
import com.proj.change.model.GoodsDetailsInBody;
import com.proj.change.model.GoodsListBean;
import com.proj.change.model.HeightPriceInBean;
import com.proj.change.model.JuItemSearchModelListDTOS;
import com.proj.change.model.MyCollectionInBean;
import com.proj.change.model.OrderGoodsDetailsBean;
import com.proj.change.model.ReleaseCommunityGoodsBean;
import com.proj.change.model.TaoKouLingInBody;
import com.proj.change.model.TaoQiangGouInBean;
import com.proj.change.model.TbkShopInfo;
import com.proj.change.model.base.InBody;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tendcloud.tenddata.TCAgent;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 商品详情
 */
public class GoodsDetailsFragment extends TitleTransparentBarFragment implements WbShareCallback, NaviLeftListener, View.OnClickListener {
    private static final String TAG = "GoodsDetailsFragment";
    /**
     * Grid list of recommended goods backed by goodslist through adapter; headView is added as its
     * header, so every product field shown above the grid scrolls with it.
     */
    @BindView(R.id.listView)
    XRecyclerView listView;
    /**
     * Loading animation shown until the first successful load, which removes it from rootView and
     * sets this to null; every later use checks for null first.
     */
    @BindView(R.id.gifImg)
    GifImageView gifImg;
    @BindColor(R.color.action_bart_rans_black)
    int actionBarTransBlack;
    /**
     * Overlay made visible in onNewIntent while the new product loads; onResume hides it again.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.backImg)
    ImageView backImg;
    /**
     * Hidden until MyOnScrollListener finds the list scrolled more than one screen height; tapping
     * it scrolls back to the top.
     */
    @BindView(R.id.fastToTopImg)
    ImageView fastToTopImg;
    /**
     * Pull-to-refresh container; a pull calls getData, and both getData callbacks stop its
     * spinner.
     */
    @BindView(R.id.main_srl)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Favourite button; its text is also the favourite state, because collectionType decides
     * between adding and removing by comparing this text.
     */
    @BindView(R.id.shouCangTv)
    TextView shouCangTv;
    @BindView(R.id.getCouponTv)
    TextView getCouponTv;
    /**
     * URL of the main product picture. It becomes the first banner entry and the source of the
     * share bitmap, and loadShareImage compares against it to drop stale loads.
     */
    private String imageUrl;
    /**
     * Backing list of the recommended-goods adapter; showData refills it in place so the adapter
     * keeps the same reference.
     */
    private ArrayList<GoodsListBean> goodslist;
    /**
     * Banner image URLs. BannerAdapter and the image page of the pager are handed this same list,
     * so it is cleared and refilled rather than replaced.
     */
    private ArrayList<String> list;
    /**
     * Screen width in pixels, read lazily by showDetailsImage and used as the width of every
     * detail image.
     */
    private int screenWidth;
    private String goodsTitle;
    /**
     * Coupon text, start time and end time; the coupon block shows only when all three are
     * non-empty.
     */
    private String couponNum;
    private String couponStartTime;
    private String couponEndTime;
    /**
     * Filled from the same coupon-info field as couponNum; when it is empty the buy button reads
     * 立即购买, otherwise 领券购买.
     */
    private String couponPrice;
    private boolean isGet;
    /**
     * Final price as a string, parsed with Double.parseDouble for the price comparison and
     * formatted by changeNum.
     */
    private String zhekouPrice;
    /**
     * Sold-out percentage text, such as "15.0%", set only for TaoQiangGouInBean entries and passed
     * to the share dialog.
     */
    private String biLiNum;
    private String goodsPrice;
    private String shareTitle;
    /**
     * Label and level text views for up to three shop score rows, filled by showData from the shop
     * info list.
     */
    private TextView tv1, tv11, tv2, tv22, tv3, tv33;
    private String storeName;
    private TextView numTv;
    private TextView priceTypeTv;
    private String referenceCommissionFee;
    private TextView commissiontV;
    /**
     * Sales volume as text. It keeps "0" until a bean or the server record supplies a volume, so
     * order entries show 月销0 at first.
     */
    private String numStr = "0";
    /**
     * Entry beans read by showInfo; at most one of them drives the header, chosen by the fixed
     * order of the checks there.
     */
    private Good99BaoyouInBean good99BaoyouInBean;
    private GoodCouponInBean goodCouponInBean;
    private JuItemSearchModelListDTOS juItemSearchModelListDTOS;
    private TaoQiangGouInBean taoQiangGouInBean;
    private String jumpStr;
    private TextView priceTv;
    private TextView otherPriceTv;
    private MyCollectionInBean myCollectionInBean;
    private ReleaseCommunityGoodsBean releaseCommunityGoodsBean;
    private OrderGoodsDetailsBean orderGoodsDetailsBean;
    private TextView goodsNameTv;
    private HeightPriceInBean heightPriceInBean;
    private GoodsListBean goodsListBean;
    private TextView storeNameTv, storeNameTv2;
    private LinearLayout storeNameLayout;
    private RelativeLayout storeNameLayout2;
    /**
     * Seller flag. The value "g" adds a 自营 prefix to the title for userType 2 and 3, and for
     * userType 2 it also places an extra icon over that prefix.
     */
    private String owner;
    /**
     * Weibo share handler created in initWeiBo. onActivityResult feeds results back to it, and
     * onDestroy sets it to null.
     */
    private WbShareHandler shareHandler;
    private ImageView shopImg, shopImg2;
    /**
     * channel selects the shop branch in jumpToShop, shouCang and the share events (30, 31, 45 and
     * 48 are handled); userType picks the title icon and the price label (0 to 3).
     */
    private int clickFrom, channel, userType;
    /**
     * Product id, parsed with Long.decode, so "123" gives 123 while a string with a leading zero
     * such as "0123" is read as octal and gives 83.
     */
    private long goodsId;
    /**
     * Set only for community entries. When both are positive, getTaoKouLing stores its result as
     * either the buy link or the share link, depending on the request ids.
     */
    private long directId, discoverId;
    private GoodsListAdapter adapter;
    private boolean isLogin = false;
    /**
     * Bitmap used by the image-based share calls. It is loaded asynchronously by loadShareImage
     * and synchronously on demand, and onDestroy recycles it.
     */
    private Bitmap shareImgBitmap;
    private TextView couponNumTv, couponTimeTv, couponTv;
    private RelativeLayout couponLayout;
    private LinearLayout tvLayout1, tvLayout2, tvLayout3;
    private LinearLayout imageDetailsLayout;
    private TextView imageDetailsTv;
    private RelativeLayout pagerLayout;
    private ImageView rightImg;
    /**
     * Share item URL, share link and share code text. They are cleared in onNewIntent so the next
     * share fetches fresh values.
     */
    private String shareItemUrl;
    private String shareTaoKouLing;
    private String detailsUrl;
    private GridLayoutManager layoutManager;
    /**
     * Sum of vertical scroll deltas since the list was last at the top; it is reset whenever the
     * list is jumped to position 0.
     */
    private int totalDy;
    /**
     * Screen height in pixels, read lazily the first time the list scrolls and used as the
     * threshold for the back-to-top button.
     */
    private int screenHight;
    LinearLayout goodsImgLayout;
    /**
     * URLs for the expandable detail-image section; showData, showInfo and the userType rules
     * decide whether they come from the poster list or from the small images.
     */
    private ArrayList<String> posterImages;
    private ArrayList<Fragment> mViews;
    /**
     * Bitmaps loaded for the detail section. An empty list makes the next expand rebuild the
     * views, and onPause and onDestroy recycle the entries.
     */
    private ArrayList<Bitmap> bitMaps;
    /**
     * Set by onNewIntent so that onResume reapplies showInfo with newIntentBean once the fragment
     * is visible again.
     */
    private boolean newIntent;
    private Intent newIntentBean;
    /**
     * Buy link; when it is empty, jumpToShop first fetches it through getTaoKouLing.
     */
    private String couponUrl;
    private String oldCouponUrl;
    /**
     * Share link; when it is empty, share fetches it before the dialog opens.
     */
    private String shareCouponUrl;
    private Unbinder unbinder;
    private TextView tuijianTv;
    /**
     * Bottom gap, in pixels, between detail images, converted from 10dp once at construction.
     */
    private int imageMarg = FormatUtil.pixOfDip(10);
    /**
     * Single product-removed dialog, reused while it exists; it is reset to null when leaving the
     * screen.
     */
    private AlertDlg downDlg;
    private GoodsDetailsBean bean;
    /**
     * Position passed in by the favourites list and returned in the result when the favourite was
     * removed; it stays -1 for other entries.
     */
    private int collectionNum = -1;
    /**
     * Set after a successful unfavourite and cleared after a successful favourite; getResult
     * reports it only for favourites-list entries.
     */
    private boolean isCancel = false;
    /**
     * Two-page header pager built by initHeadViewPager: page 0 is the video fragment, page 1 the
     * image fragment.
     */
    ViewPager mViewPager;
    private TextView imgTv, videoTv, imgNumTv;
    MyPagerAdapter myPagerAdapter;
    /**
     * Auto-scrolling image banner shown when the product has no video; it shares list with
     * bannerAdapter.
     */
    private AutoBanner headImg;
    private BannerAdapter bannerAdapter;
    private View headView;
    private String jDCouponUrl;
    private String jDItemUrl;
    /**
     * Parameters for the next getTaoKouLing request only; jumpToShop and share set them before the
     * call, and a successful response resets them to zero.
     */
    private int clickFrom2;
    private long directId2;
    private long discoverId2;
    /**
     * Promotion id placed in the pdd deep link; for channel 48, each successful getTaoKouLing
     * result replaces it with the value from the server.
     */
    private String pid = "YOUR_PDD_PID";
    /**
     * Attach parameters handed unchanged to the Kepler web view call in openJD.
     */
    private KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();
    private int whiteColor = R.color.white;

    public GoodsDetailsFragment() {
    }

    @Override
    public void onResume() {
        // Shows the commission label only for a signed-in user and a known commission, so a login
        // that finishes on another screen takes effect on return.
        super.onResume();
        view.setVisibility(View.GONE);
        if (!StringUtil.isEmpty(curUser.getUserId()) && !StringUtil.isEmpty(referenceCommissionFee)) {
            commissiontV.setVisibility(View.VISIBLE);
            commissiontV.setText("返" + referenceCommissionFee);
        } else {
            commissiontV.setVisibility(View.GONE);
        }
        // Recomputes the login flag on every resume and passes it to the grid adapter, which also
        // becomes clickable again.
        isLogin = false;
        if (curUser != null && !StringUtil.isEmpty(curUser.getUserId())) {
            isLogin = true;
        }
        if (adapter != null) {
            adapter.setCanClick(true);
            adapter.setLogined(isLogin);
        }
        //收到新商品参数后刷新布局
        if (newIntent) {
            // New product data is applied here rather than in onNewIntent. The banner is redrawn
            // from the already cleared list, then showInfo rebuilds the header from the saved
            // intent while getData is still loading.
            newIntent = false;
            bannerAdapter.notifyDataSetChanged();
            headImg.invalidate();
            showInfo(newIntentBean);
            newIntentBean = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public String getTitleName() {
        // Empty title, so the transparent title bar shows no text over the header picture.
        return "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding has to finish before initView, which reads the bound views such as backImg,
        // listView and swipeRefreshLayout.
        rootView = inflater.inflate(R.layout.frg_goods_details, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * 收到新的商品参数后重新加载
     */
    @Override
    public void onNewIntent(Intent intent) {
        // Reloads the screen for another product in the same fragment. The header view state is
        // reset first, the new extras are read, and the request starts; applying the entry bean
        // waits for onResume.
        newIntent = true;
        view.setVisibility(View.VISIBLE);
        // Resets the scroll sum together with the jump to the top, so the back-to-top threshold
        // starts again from zero.
        totalDy = 0;
        listView.scrollToPosition(0);
        if (headImg != null) {
            headImg.selet(0);
        }
        // Clears the banner list in place, since BannerAdapter and the image page hold the same
        // reference; it is created here only if it was never set.
        if (list != null) {
            list.clear();
        } else {
            list = new ArrayList<>();
        }
        if (bannerAdapter != null) {
            bannerAdapter.clearBitmap();
            bannerAdapter.notifyDataSetChanged();
        }
        // Goes back to banner mode; showData switches to the pager again if the new product has a
        // video.
        headImg.invalidate();
        headImg.setVisibility(View.VISIBLE);
        pagerLayout.setVisibility(View.GONE);
        // The pager fragments exist only after a product with a video has been shown, so they are
        // cleared only when mViews is non-empty.
        if (!ListUtil.isEmpty(mViews)) {
            if (mViews.get(0) != null) {
                ((DetailsHeadFragment2) mViews.get(0)).clearData();
            }
            if (mViews.get(1) != null) {
                ((DetailsHeadFragment) mViews.get(1)).cleardata();
            }
        }
        // A null intent leaves the product id and channel unchanged and starts no request.
        if (intent != null) {
            Bundle build = intent.getExtras();
            String goodsNum = build.getString("goodsId");//商品id
            oldCouponUrl = build.getString("couponUrl");
            if (!StringUtil.isEmpty(goodsNum)) {
                // An empty goodsId extra keeps the previous id, so the request below would reload
                // the old product.
                goodsId = Long.decode(goodsNum);
            }
            channel = build.getInt("channel");
            // Kept for onResume, which passes it to showInfo and then clears it.
            newIntentBean = intent;
            if (45 == channel) {
                jDCouponUrl = build.getString("jDCouponUrl");
                jDItemUrl = build.getString("jDItemUrl");
            }
            // Clears the link fields so the next buy or share fetches links for the new product
            // instead of using the previous one.
            couponUrl = null;
            shareCouponUrl = null;
            shareTaoKouLing = null;
            // Community ids are reset here; showInfo sets them again only when the new intent
            // carries a community bean.
            directId = 0;
            discoverId = 0;
            isGet = build.getBoolean("isGet");
            // Shows the spinner by hand, because the request is started by code rather than by a
            // pull.
            swipeRefreshLayout.setRefreshing(true);
            getData();
        }
    }

    private void initView() {
        // Clears the static video player reference held on the application class before this
        // screen builds its own header.
        HcbApp.videoPlayer = null;
        // Hides the host activity's navigation bar for either host activity type, so the header
        // picture runs under the status bar.
        if (act instanceof NaviTransparentBarActivity) {
            ((NaviTransparentBarActivity) act).hideNavi();
        } else if (act instanceof NaviTransparentBarActivity2) {
            ((NaviTransparentBarActivity2) act).hideNavi();
        }
        // Installs the Weibo SDK and creates shareHandler; onActivityResult relies on it existing.
        initWeiBo();
        // The back button height is the status bar height plus 50dp, and its top padding adds the
        // status bar height. With a 72px status bar at 3x density this gives a height of 72 + 150
        // = 222px and a top padding of 30 + 72 = 102px.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) backImg.getLayoutParams();
        lp.height = ScreenUtil.getStatusBarHeight(getContext()) + FormatUtil.pixOfDip(50);
        int padding = FormatUtil.pixOfDip(10);
        backImg.setPadding(padding, padding + ScreenUtil.getStatusBarHeight(getContext()), padding, padding);
        backImg.setLayoutParams(lp);
        //商品id
        if (getArguments() != null) {
            // Reads the product id and the incoming coupon URL; an empty id leaves goodsId at 0
            // for the first request.
            String goodsNum = getArguments().getString("goodsId");
            oldCouponUrl = getArguments().getString("couponUrl");
            if (!StringUtil.isEmpty(goodsNum)) {
                goodsId = Long.decode(goodsNum);
            }
        }
        // The lists are created before initHeadView, because BannerAdapter is built around list
        // and the detail section reads posterImages.
        list = new ArrayList<>();
        posterImages = new ArrayList<>();
        goodslist = new ArrayList<>();
        // Two-column grid for the recommended goods; the header view sits above both columns.
        layoutManager = new GridLayoutManager(getContext(), 2);
        listView.setLayoutManager(layoutManager);
        //设置加载头和脚
        listView.setRefreshProgressStyle(0);
        // The list's own pull-to-refresh and load-more are turned off; refreshing goes through
        // swipeRefreshLayout only, and the grid never pages.
        listView.setLoadingMoreProgressStyle(7);
        listView.setPullRefreshEnabled(false);//刷新事件
        listView.setLoadingMoreEnabled(false);
        // Scroll listener that tracks totalDy for the back-to-top button.
        listView.setOnScrollListener(new MyOnScrollListener());
        listView.getDefaultFootView().setNoMoreHint("");//加载更多
        // The adapter is created with the login state at this moment; onResume updates it later.
        isLogin = false;
        if (curUser != null && !StringUtil.isEmpty(curUser.getUserId())) {
            isLogin = true;
        }
        adapter = new GoodsListAdapter(act, goodslist, isLogin);
        listView.setAdapter(adapter);
        // The header must exist before showInfo, which writes into its text views and banner.
        initHeadView();
        // channel is read before showInfo because the order branch there maps channel to userType
        // and may rewrite 31 to 30.
        channel = getArguments().getInt("channel");
        // A null intent makes showInfo read the entry bean from the fragment arguments.
        showInfo(null);
        // Channel 45 entries also carry their own coupon and item links in the arguments.
        if (45 == channel) {
            jDCouponUrl = getArguments().getString("jDCouponUrl");
            jDItemUrl = getArguments().getString("jDItemUrl");
        }
        isGet = getArguments().getBoolean("isGet");
        // A pull reloads only the server record; the entry bean is not applied again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        if (gifImg != null) {
            gifImg.setVisibility(View.VISIBLE);
        }
        fastToTopImg.setVisibility(View.GONE);
        // First load; the gif stays visible until the first successful response.
        getData();
    }

    private void initHeadView() {
        // Inflates the header and keeps references to its views. The banner and the pager both get
        // a square size equal to the screen width, and only one of them is visible at a time.
        headView = LayoutInflater.from(act).inflate(R.layout.head_goods_details, null);
        headImg = (AutoBanner) headView.findViewById(R.id.headImg);
        pagerLayout = (RelativeLayout) headView.findViewById(R.id.pagerLayout);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(act),
                ScreenUtil.getScreenWidth(act));
        headImg.setLayoutParams(lp);
        pagerLayout.setLayoutParams(lp);
        priceTv = (TextView) headView.findViewById(R.id.priceTv);
        otherPriceTv = (TextView) headView.findViewById(R.id.otherPriceTv);
        numTv = (TextView) headView.findViewById(R.id.numTv);
        goodsNameTv = (TextView) headView.findViewById(R.id.goodsNameTv);
        priceTypeTv = (TextView) headView.findViewById(R.id.priceTypeTv);
        couponLayout = (RelativeLayout) headView.findViewById(R.id.couponLayout);
        couponTv = (TextView) headView.findViewById(R.id.couponTv);
        couponNumTv = (TextView) headView.findViewById(R.id.couponNumTv);
        couponTimeTv = (TextView) headView.findViewById(R.id.couponTimeTv);
        commissiontV = (TextView) headView.findViewById(R.id.commissiontV);
        // Tapping the coupon strip goes through gotoTaoBao, so it has the same login check and
        // link fetch as the buy button.
        couponTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoTaoBao();//淘宝的券
            }
        });
        storeNameLayout = (LinearLayout) headView.findViewById(R.id.storeNameLayout);
        storeNameLayout2 = (RelativeLayout) headView.findViewById(R.id.storeNameLayout2);
        storeNameTv = (TextView) headView.findViewById(R.id.storeNameTv);
        storeNameTv2 = (TextView) headView.findViewById(R.id.storeNameTv2);
        shopImg = (ImageView) headView.findViewById(R.id.shopImg);
        shopImg2 = (ImageView) headView.findViewById(R.id.shopImg2);
        tvLayout1 = (LinearLayout) headView.findViewById(R.id.tvLayout1);
        tvLayout2 = (LinearLayout) headView.findViewById(R.id.tvLayout2);
        tvLayout3 = (LinearLayout) headView.findViewById(R.id.tvLayout3);
        tv1 = (TextView) headView.findViewById(R.id.tv1);
        tv11 = (TextView) headView.findViewById(R.id.tv11);
        tv2 = (TextView) headView.findViewById(R.id.tv2);
        tv22 = (TextView) headView.findViewById(R.id.tv22);
        tv3 = (TextView) headView.findViewById(R.id.tv3);
        tv33 = (TextView) headView.findViewById(R.id.tv33);
        tuijianTv = (TextView) headView.findViewById(R.id.tuijianTv);
        imageDetailsLayout = (LinearLayout) headView.findViewById(R.id.imageDetailsLayout);
        imageDetailsTv = (TextView) headView.findViewById(R.id.imageDetailsTv);
        rightImg = (ImageView) headView.findViewById(R.id.rightImg);
        goodsImgLayout = (LinearLayout) headView.findViewById(R.id.goodsImgLayout);
        mViewPager = (ViewPager) headView.findViewById(R.id.pager);
        videoTv = (TextView) headView.findViewById(R.id.videoTv);
        imgTv = (TextView) headView.findViewById(R.id.imgTv);
        imgNumTv = (TextView) headView.findViewById(R.id.imgNumTv);
        // Both tabs use this fragment's onClick, which sends them to imgClick or videoClick by
        // view id.
        videoTv.setOnClickListener(this);
        imgTv.setOnClickListener(this);
        headImg.setVisibility(View.VISIBLE);
        pagerLayout.setVisibility(View.GONE);
        // The adapter is given list itself, so later clear and add calls on list change what the
        // banner shows after notifyDataSetChanged.
        bannerAdapter = new BannerAdapter(list);
        bannerAdapter.setListener(new BannerAdapter.BannerListener() {
            @Override
            public void OnItemClick(int pos) {
                // Opens the full-screen viewer at the tapped position, using the same list the
                // banner shows.
                if (!ListUtil.isEmpty(list)) {
                    ActivitySwitcher.showBigPicture(act, list, pos);
                }
            }
        });
        headImg.setAdapter(bannerAdapter);

        goodsImgLayout.setVisibility(View.GONE);
        // Toggles the detail-image section. Expanding builds the image views only when no bitmaps
        // are held, so after onPause recycles them the next expand loads them again.
        imageDetailsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击查看详情,展开图片
                if (goodsImgLayout.getVisibility() == View.VISIBLE) {//展开
                    imageDetailsTv.setText("点击查看详情");
                    rightImg.setImageResource(R.mipmap.ic_details_right_arrow);//箭头
                    goodsImgLayout.setVisibility(View.GONE);
                } else {
                    imageDetailsTv.setText("点击收起详情");
                    rightImg.setImageResource(R.mipmap.ic_details_bottom_arrow);
                    if (ListUtil.isEmpty(bitMaps)) {
                        if (!ListUtil.isEmpty(posterImages)) {
                            showDetailsImage();
                        }
                    }
                    goodsImgLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // Added once, so every later change to the product goes into these same header views.
        listView.addHeaderView(headView);
    }

    private void initHeadViewPager() {
        // The two page fragments and the adapter are created only once; later calls for another
        // product reuse them and only select page 1.
        if (ListUtil.isEmpty(mViews)) {
            mViews = new ArrayList<>();
            mViews.add(new DetailsHeadFragment2());
            mViews.add(new DetailsHeadFragment());
            myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), mViews);
            mViewPager.setAdapter(myPagerAdapter);
            mViewPager.setOnPageChangeListener(new MyPagerOnPageChangeListener());
        }
        mViewPager.setCurrentItem(1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgTv:
                imgClick();
                break;
            case R.id.videoTv:
                videoClick();
                break;
        }
    }

    /**
     * Shows the video page, restarts playback if it was paused and styles the video tab as
     * selected. setCurrentItem and the page listener lead back to each other, but ViewPager
     * reports a selection only when the page actually changes, so the cycle stops after one round.
     */
    private void videoClick() {
        imgNumTv.setVisibility(View.GONE);
        mViewPager.setCurrentItem(0);
        if (((DetailsHeadFragment2) mViews.get(0)).isPause()) {
            ((DetailsHeadFragment2) mViews.get(0)).startVideo();
        }
        imgTv.setTextColor(act.getResources().getColor(R.color.txt_lvl_80));
        imgTv.setBackground(act.getResources().getDrawable(R.drawable.shape_round_unselect_video_img_bg_10));

        videoTv.setTextColor(act.getResources().getColor(R.color.white));
        videoTv.setBackground(act.getResources().getDrawable(R.drawable.shape_round_select_video_img_bg_10));
    }

    /**
     * Shows the image page with its counter, stops the video and styles the image tab as selected;
     * assumes mViews exists, which holds once a video product has been shown.
     */
    private void imgClick() {
        imgNumTv.setVisibility(View.VISIBLE);
        mViewPager.setCurrentItem(1);
        ((DetailsHeadFragment2) mViews.get(0)).stopVideo();

        videoTv.setTextColor(act.getResources().getColor(R.color.txt_lvl_80));
        videoTv.setBackground(act.getResources().getDrawable(R.drawable.shape_round_unselect_video_img_bg_10));

        imgTv.setTextColor(act.getResources().getColor(R.color.white));
        imgTv.setBackground(act.getResources().getDrawable(R.drawable.shape_round_select_video_img_bg_10));
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Requests the full product record for goodsId and channel. A response with an empty
        // preload only stops the spinner, and the header keeps what showInfo put there.
        new GoodsDetailsLoader().getGoodsDetails(goodsId, channel,
                new AbsLoader.RespReactor<InBody>() {
                    @Override
                    public void succeed(InBody body) {
                        swipeRefreshLayout.setRefreshing(false);
                        // The gif is removed from the root view for good on the first success, so
                        // later refreshes rely on the spinner alone.
                        if (gifImg != null) {
                            gifImg.setVisibility(View.GONE);
                            ((ViewGroup) rootView).removeView(gifImg);
                            gifImg = null;
                        }
                        if (!StringUtil.isEmpty(body.getPreload())) {
                            changeData(body.getPreload());
                        }
                    }

                    @Override
                    public void failed(String code, String reason) {
                        // On failure the gif is only hidden, not removed; showDownGoodsDlg shows a
                        // dialog for the two product-removed messages and a toast for any other
                        // reason.
                        if (gifImg != null) {
                            gifImg.setVisibility(View.GONE);
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        showDownGoodsDlg(reason);
                    }
                });
    }

    /**
     * 数据转换
     */
    private void changeData(String json) {
        // The preload is a JSON array, and only its first element is used. An empty array changes
        // nothing; an element without a result is treated as a removed product and opens the
        // product-removed dialog.
        List<GoodsDetailsInBody> list = JSONObject.parseArray(json,
                GoodsDetailsInBody.class);
        if (!ListUtil.isEmpty(list)) {
            GoodsDetailsInBody inBody = list.get(0);
            bean = inBody.getResult();
            if (bean != null) {
                showData();
            } else {
                showDownGoodsDlg("亲, 不好意思! 当前商品已下架");
            }
        }
    }

    /**
     * 显示数据
     */
    private void showData() {
        // Rebuilds the header from the server record, overwriting what showInfo took from the
        // entry bean. list is cleared in place for the banner and the image page.
        list.clear();
        // The main picture goes first; it is only updated here when the record has one, so
        // imageUrl may keep the entry bean's value.
        if (!StringUtil.isEmpty(bean.getPictUrl())) {
            imageUrl = bean.getPictUrl();
            list.add(0, imageUrl);
        }
        if (!ListUtil.isEmpty(bean.getSmallImages())) {
            // For userType 0 and 1 the small images join the banner and the detail section uses
            // the server poster list. For other types the small images become the detail images
            // instead, so the banner holds only the main picture.
            if (userType == 0 || 1 == userType) {
                list.addAll(bean.getSmallImages());
                posterImages.clear();
                if (!ListUtil.isEmpty(bean.getPosterImages())) {
                    posterImages.addAll(bean.getPosterImages());
                }
            } else {
                posterImages.clear();
                posterImages.addAll(bean.getSmallImages());
            }
        }
        // The details row is hidden here when there are no poster images. Otherwise it is
        // shown.
        if (ListUtil.isEmpty(posterImages)) {
            imageDetailsLayout.setVisibility(View.GONE);
        } else {
            imageDetailsLayout.setVisibility(View.VISIBLE);
        }
        // A video URL switches the header to the pager. The video page gets the main picture as
        // its cover, or the record's video picture when there is no main picture.
        if (!StringUtil.isEmpty(bean.getItemVideoUrl())) {
            initHeadViewPager();
            if (!StringUtil.isEmpty(imageUrl)) {
                ((DetailsHeadFragment2) mViews.get(0)).setVideoUrl(bean.getItemVideoUrl(), imageUrl);
            } else {
                ((DetailsHeadFragment2) mViews.get(0)).setVideoUrl(bean.getItemVideoUrl(), bean.getImgVideoPic());
            }
            // The image page gets the same image list and the counter view it updates while
            // paging.
            if (!ListUtil.isEmpty(list) && !ListUtil.isEmpty(mViews)) {
                ((DetailsHeadFragment) mViews.get(1)).setTv(imgNumTv);
                ((DetailsHeadFragment) mViews.get(1)).setImgs(list);
            }
            // The banner is hidden in video mode, so its bitmaps are released.
            if (bannerAdapter != null) {
                bannerAdapter.clearBitmap();
            }
            headImg.setVisibility(View.GONE);
            pagerLayout.setVisibility(View.VISIBLE);
        } else {
            bannerAdapter.notifyDataSetChanged();
        }
        // After initHeadViewPager left page 1 selected, this switch to page 0 fires
        // onPageSelected, and videoClick styles the tabs for the video page.
        mViewPager.setCurrentItem(0);
        // The grid is replaced only when the record has recommended goods; otherwise the old items
        // stay and only the heading above them is hidden.
        if (!ListUtil.isEmpty(bean.getProductMapDataDTOS())) {
            goodslist.clear();
            goodslist.addAll(bean.getProductMapDataDTOS());
            adapter.notifyDataSetChanged();
            tuijianTv.setVisibility(View.VISIBLE);
        } else {
            tuijianTv.setVisibility(View.GONE);
        }
        // The coupon fields are overwritten by the server values; the coupon block needs all three
        // to be non-empty.
        couponStartTime = bean.getCouponStartTime();
        couponEndTime = bean.getCouponEndTime();
        couponNum = bean.getCouponInfo();
        if (!StringUtil.isEmpty(couponNum) && !StringUtil.isEmpty(couponStartTime) && !StringUtil.isEmpty(couponEndTime)) {
            couponLayout.setVisibility(View.VISIBLE);
            couponNumTv.setText(couponNum);
            couponTimeTv.setText("有效期: " + couponStartTime + " - " + couponEndTime);
        } else {
            couponLayout.setVisibility(View.GONE);
        }
        couponPrice = bean.getCouponInfo();
        //券后价
        zhekouPrice = bean.getZkFinalPrice();
        //原价
        goodsPrice = bean.getReservePrice();
        // An empty price counts as 0.0 in the comparison. Reserve "59.90" and final "39.90"
        // differ, so the labels read 券后 ¥39.90 and 原价 ¥59.90; equal prices show the platform price
        // label for userType and no original price.
        double goodsPriceValue = 0.0;
        double zhekouPriceValue = 0.0;
        if (!StringUtil.isEmpty(goodsPrice)) {
            goodsPriceValue = Double.parseDouble(goodsPrice);
        }
        if (!StringUtil.isEmpty(zhekouPrice)) {
            zhekouPriceValue = Double.parseDouble(zhekouPrice);
        }
        if (goodsPriceValue != zhekouPriceValue) {
            priceTypeTv.setText("券后");
            priceTv.setText("¥" + changeNum(zhekouPrice));
            otherPriceTv.setText(StringUtil.isEmpty(goodsPrice) ? "" : "原价 ¥" + changeNum(goodsPrice));
        } else {
            if (userType == 0) {
                priceTypeTv.setText("淘宝价");
            } else if (1 == userType) {
                priceTypeTv.setText("天猫价");
            } else if (2 == userType) {
                priceTypeTv.setText("京东价");
            } else if (3 == userType) {
                priceTypeTv.setText("多多价");
            }
            priceTv.setText("¥" + changeNum(zhekouPrice));
            otherPriceTv.setText("");
        }

        // With a shop name, a record that has shop scores shows the second shop layout with up to
        // three score rows, and one without scores shows the plain shop layout; with no name both
        // layouts are hidden.
        storeName = bean.getShopTitle();
        if (!StringUtil.isEmpty(storeName)) {
            storeNameTv.setText(storeName);
            storeNameTv2.setText(storeName);
            // Both shop logos use the same URL, or the bundled store picture when there is none.
            if (!StringUtil.isEmpty(bean.getShopImage())) {
                ImageLoader.getInstance().displayImage(bean.getShopImage(), shopImg, GlobalBeans.shopOptions);
                ImageLoader.getInstance().displayImage(bean.getShopImage(), shopImg2, GlobalBeans.shopOptions);
            } else {
                shopImg.setImageResource(R.mipmap.ic_store_bg);
                shopImg2.setImageResource(R.mipmap.ic_store_bg);
            }
            if (!ListUtil.isEmpty(bean.getTbkShopInfoDTOS())) {
                // At most three scores are shown; any extra entries are ignored.
                int tbkCount = bean.getTbkShopInfoDTOS().size();
                if (3 < tbkCount) {
                    tbkCount = 3;
                }
                // All three rows are hidden first, so rows beyond the count stay hidden after the
                // switch below.
                tvLayout1.setVisibility(View.GONE);
                tvLayout2.setVisibility(View.GONE);
                tvLayout3.setVisibility(View.GONE);
                // The cases fall through on purpose: a count of 3 fills row 3 and then rows 2 and
                // 1, and a count of 2 fills rows 2 and 1. Each row shows title, score and a level
                // tag.
                switch (tbkCount) {
                    case 3:
                        tvLayout3.setVisibility(View.VISIBLE);
                        TbkShopInfo info3 = bean.getTbkShopInfoDTOS().get(2);
                        tv3.setText(info3.getTitle() + ": " + info3.getScore());
                        // The price colour is set before the level switch, so a level text other
                        // than 高, 平 or 低 keeps this colour.
                        tv33.setBackground(act.getResources().getDrawable(R.color.txt_lvl_price_color));
                        switch (info3.getLevelText()) {
                            case "高":
                                tv33.setBackground(act.getResources().getDrawable(R.color.txt_lvl_price_color));
                                break;
                            case "平":
                                tv33.setBackground(act.getResources().getDrawable(R.color.txt_lvl_249_190_62));
                                break;
                            case "低":
                                tv33.setBackground(act.getResources().getDrawable(R.color.txt_lvl_75_174_101));
                                break;
                            default:
                                break;
                        }
                        tv33.setText(info3.getLevelText());
                    case 2:
                        tvLayout2.setVisibility(View.VISIBLE);
                        TbkShopInfo info2 = bean.getTbkShopInfoDTOS().get(1);
                        tv2.setText(info2.getTitle() + ": " + info2.getScore());
                        tv22.setBackground(act.getResources().getDrawable(R.color.txt_lvl_price_color));
                        switch (info2.getLevelText()) {
                            case "高":
                                tv22.setBackground(act.getResources().getDrawable(R.color.txt_lvl_price_color));
                                break;
                            case "平":
                                tv22.setBackground(act.getResources().getDrawable(R.color.txt_lvl_249_190_62));
                                break;
                            case "低":
                                tv22.setBackground(act.getResources().getDrawable(R.color.txt_lvl_75_174_101));
                                break;
                            default:
                                break;
                        }
                        tv22.setText(info2.getLevelText());
                    case 1:
                        tvLayout1.setVisibility(View.VISIBLE);
                        TbkShopInfo info1 = bean.getTbkShopInfoDTOS().get(0);
                        tv1.setText(info1.getTitle() + ": " + info1.getScore());
                        tv11.setBackground(act.getResources().getDrawable(R.color.txt_lvl_price_color));
                        switch (info1.getLevelText()) {
                            case "高":
                                tv11.setBackground(act.getResources().getDrawable(R.color.txt_lvl_price_color));
                                break;
                            case "平":
                                tv11.setBackground(act.getResources().getDrawable(R.color.txt_lvl_249_190_62));
                                break;
                            case "低":
                                tv11.setBackground(act.getResources().getDrawable(R.color.txt_lvl_75_174_101));
                                break;
                            default:
                                break;
                        }
                        tv11.setText(info1.getLevelText());
                        break;
                    default:
                        break;
                }
                storeNameLayout.setVisibility(View.GONE);
                storeNameLayout2.setVisibility(View.VISIBLE);
            } else {
                storeNameLayout.setVisibility(View.VISIBLE);
                storeNameLayout2.setVisibility(View.GONE);
            }
        } else {
            storeNameLayout.setVisibility(View.GONE);
            storeNameLayout2.setVisibility(View.GONE);
        }
        // The buy button reads 立即购买 when there is no coupon info and 领券购买 otherwise; the
        // commission value does not change the label.
        if (StringUtil.isEmpty(couponPrice)) {
            jumpStr = "立即购买";
        } else {
            jumpStr = "领券购买";
        }
        // The commission is stored here as well, so the next onResume shows it once the user has
        // signed in.
        referenceCommissionFee = bean.getReferenceCommissionFee();
        if (!StringUtil.isEmpty(referenceCommissionFee)) {
            getCouponTv.setText(jumpStr);
        } else {
            getCouponTv.setText(jumpStr);
        }
        // Volume becomes text for the share dialog. numTv is not changed here, so its value comes
        // from showInfo.
        numStr = "" + bean.getVolume();
        // Item URL from the server; channel 45 favourites need it, and cancelCollectionGoods sends
        // it.
        detailsUrl = bean.getItemUrl();
        // An empty server title keeps the title from the entry bean for sharing.
        if (!StringUtil.isEmpty(bean.getTitle())) {
            goodsTitle = bean.getTitle();
            shareTitle = goodsTitle;
        }
        // The share item URL follows the server item URL.
        shareItemUrl = detailsUrl;
        // The share bitmap is loaded in the background, and only when none is held yet.
        if (shareImgBitmap == null && !StringUtil.isEmpty(imageUrl)) {
            loadShareImage();
        }
        //是否收藏
        showShouCangType(bean.isHasCollection());
        // Same commission rule as onResume: shown only for a signed-in user with a non-empty
        // commission.
        if (!StringUtil.isEmpty(curUser.getUserId()) && !StringUtil.isEmpty(bean.getReferenceCommissionFee())) {
            referenceCommissionFee = bean.getReferenceCommissionFee();
            commissiontV.setVisibility(View.VISIBLE);
            commissiontV.setText("返" + referenceCommissionFee);
        } else {
            commissiontV.setVisibility(View.GONE);
        }
    }

    /**
     * 保留小数点后两位
     */
    private String changeNum(String zhekouPrice) {
        // Formats a decimal string with exactly two fraction digits through
        // BigDecimal.setScale(2): "39.9" gives "39.90" and "12" gives "12.00". The number format
        // created here is not used for the result.
        NumberFormat nf = NumberFormat.getCurrencyInstance();
        BigDecimal bd = new BigDecimal(zhekouPrice);
        return bd.setScale(2).toString();
    }

    /**
     * 是否收藏
     */
    private void showShouCangType(boolean isShouCang) {
        // The two texts are not just labels: collectionType reads 加入收藏 back from the button to
        // decide whether the next tap adds or removes the favourite.
        if (isShouCang) {
            shouCangTv.setText("已收藏");
            shouCangTv.setBackground(act.getResources().getDrawable(R.drawable.shape_round_shoucanged_yellow_100dp));
        } else {
            shouCangTv.setText("加入收藏");
            shouCangTv.setBackground(act.getResources().getDrawable(R.drawable.shape_round_shoucang_yellow_100dp));
        }
    }

    /**
     * 详情信息
     */
    private void showInfo(Intent intent) {
        // Reads the entry beans from the new intent when one is given, otherwise from the fragment
        // arguments; all nine fields are reassigned, so a bean from a previous product is dropped.
        if (intent != null) {
            Bundle build = intent.getExtras();
            good99BaoyouInBean = (Good99BaoyouInBean) build.getSerializable("99baoyou");
            goodCouponInBean = (GoodCouponInBean) build.getSerializable("GoodCouponInBean");
            juItemSearchModelListDTOS = (JuItemSearchModelListDTOS) build.getSerializable("JuItemSearchModelListDTOS");
            taoQiangGouInBean = (TaoQiangGouInBean) build.getSerializable("TaoQiangGouInBean");
            heightPriceInBean = (HeightPriceInBean) build.getSerializable("HeightPriceInBean");
            goodsListBean = (GoodsListBean) build.getSerializable("details");
            myCollectionInBean = (MyCollectionInBean) build.getSerializable("collection");
            releaseCommunityGoodsBean = (ReleaseCommunityGoodsBean) build.getSerializable("community");
            orderGoodsDetailsBean = (OrderGoodsDetailsBean) build.getSerializable("order");
        } else {
            good99BaoyouInBean = (Good99BaoyouInBean) getArguments().getSerializable("99baoyou");
            goodCouponInBean = (GoodCouponInBean) getArguments().getSerializable("GoodCouponInBean");
            juItemSearchModelListDTOS = (JuItemSearchModelListDTOS) getArguments().getSerializable("JuItemSearchModelListDTOS");
            taoQiangGouInBean = (TaoQiangGouInBean) getArguments().getSerializable("TaoQiangGouInBean");
            heightPriceInBean = (HeightPriceInBean) getArguments().getSerializable("HeightPriceInBean");
            goodsListBean = (GoodsListBean) getArguments().getSerializable("details");
            myCollectionInBean = (MyCollectionInBean) getArguments().getSerializable("collection");
            releaseCommunityGoodsBean = (ReleaseCommunityGoodsBean) getArguments().getSerializable("community");
            orderGoodsDetailsBean = (OrderGoodsDetailsBean) getArguments().getSerializable("order");
        }
        // The first non-null bean in this order fills the fields. The first five kinds carry
        // coupon data, while the favourites, community and order kinds leave the coupon fields as
        // they were.
        if (good99BaoyouInBean != null) {//9.9包邮
            if (!StringUtil.isEmpty(good99BaoyouInBean.getPictUrl())) {
                imageUrl = good99BaoyouInBean.getPictUrl();
            }
            goodsTitle = good99BaoyouInBean.getTitle();
            userType = good99BaoyouInBean.getUserType();
            couponNum = good99BaoyouInBean.getCouponInfo();
            couponStartTime = good99BaoyouInBean.getCouponStartTime();
            couponEndTime = good99BaoyouInBean.getCouponEndTime();
            // The small images replace the banner list only when the bean has some; otherwise list
            // keeps its contents, which onNewIntent has already cleared.
            if (!ListUtil.isEmpty(good99BaoyouInBean.getSmallImages())) {
                list.clear();
                list.addAll(good99BaoyouInBean.getSmallImages());
            }
            // Coupon info fills both the coupon text and couponPrice, which picks the buy button
            // label.
            couponPrice = good99BaoyouInBean.getCouponInfo();
            goodsPrice = good99BaoyouInBean.getReservePrice();
            zhekouPrice = good99BaoyouInBean.getZkFinalPrice();
            // These branches show monthly sales; the TaoQiangGou branch below shows the sold
            // percentage instead.
            numStr = "" + good99BaoyouInBean.getVolume();
            numTv.setText("月销" + numStr);
            referenceCommissionFee = good99BaoyouInBean.getReferenceCommissionFee();
            detailsUrl = good99BaoyouInBean.getItemUrl();
            storeName = good99BaoyouInBean.getShopTitle();
        } else if (goodCouponInBean != null) {//有券
            if (!StringUtil.isEmpty(goodCouponInBean.getPictUrl())) {
                imageUrl = goodCouponInBean.getPictUrl();
            }
            goodsTitle = goodCouponInBean.getTitle();
            userType = goodCouponInBean.getUserType();
            couponNum = goodCouponInBean.getCouponInfo();
            couponStartTime = goodCouponInBean.getCouponStartTime();
            couponEndTime = goodCouponInBean.getCouponEndTime();
            if (!ListUtil.isEmpty(goodCouponInBean.getSmallImages())) {
                list.clear();
                list.addAll(goodCouponInBean.getSmallImages());
            }
            couponPrice = goodCouponInBean.getCouponInfo();
            goodsPrice = goodCouponInBean.getReservePrice();
            zhekouPrice = goodCouponInBean.getZkFinalPrice();
            numStr = "" + goodCouponInBean.getVolume();
            numTv.setText("月销" + numStr);
            referenceCommissionFee = goodCouponInBean.getReferenceCommissionFee();
            detailsUrl = goodCouponInBean.getItemUrl();
            storeName = goodCouponInBean.getShopTitle();
        } else if (heightPriceInBean != null) {//高佣特价
            if (!StringUtil.isEmpty(heightPriceInBean.getPictUrl())) {
                imageUrl = heightPriceInBean.getPictUrl();
            }
            goodsTitle = heightPriceInBean.getTitle();
            userType = heightPriceInBean.getUserType();
            couponNum = heightPriceInBean.getCouponInfo();
            couponStartTime = heightPriceInBean.getCouponStartTime();
            couponEndTime = heightPriceInBean.getCouponEndTime();
            if (!ListUtil.isEmpty(heightPriceInBean.getSmallImages())) {
                list.clear();
                list.addAll(heightPriceInBean.getSmallImages());
            }
            couponPrice = heightPriceInBean.getCouponInfo();
            goodsPrice = heightPriceInBean.getReservePrice();
            zhekouPrice = heightPriceInBean.getZkFinalPrice();
            numStr = "" + heightPriceInBean.getVolume();
            numTv.setText("月销" + numStr);
            referenceCommissionFee = heightPriceInBean.getReferenceCommissionFee();
            detailsUrl = heightPriceInBean.getItemUrl();
            storeName = heightPriceInBean.getShopTitle();
        } else if (goodsListBean != null) {//内容详情
            if (!StringUtil.isEmpty(goodsListBean.getPictUrl())) {
                imageUrl = goodsListBean.getPictUrl();
            }
            goodsTitle = goodsListBean.getTitle();
            userType = goodsListBean.getUserType();
            couponNum = goodsListBean.getCouponInfo();
            couponStartTime = goodsListBean.getCouponStartTime();
            couponEndTime = goodsListBean.getCouponEndTime();
            if (!ListUtil.isEmpty(goodsListBean.getSmallImages())) {
                list.clear();
                list.addAll(goodsListBean.getSmallImages());
            }
            couponPrice = goodsListBean.getCouponInfo();
            goodsPrice = goodsListBean.getReservePrice();
            zhekouPrice = goodsListBean.getZkFinalPrice();
            numStr = "" + goodsListBean.getVolume();
            numTv.setText("月销" + numStr);
            referenceCommissionFee = goodsListBean.getReferenceCommissionFee();
            detailsUrl = goodsListBean.getItemUrl();
            owner = goodsListBean.getOwner();
            storeName = goodsListBean.getShopTitle();
        } else if (taoQiangGouInBean != null) {//淘抢购
            if (!StringUtil.isEmpty(taoQiangGouInBean.getPictUrl())) {
                imageUrl = taoQiangGouInBean.getPictUrl();
            }
            goodsTitle = taoQiangGouInBean.getTitle();
            userType = taoQiangGouInBean.getUserType();
            couponNum = taoQiangGouInBean.getCouponInfo();
            if (!ListUtil.isEmpty(taoQiangGouInBean.getSmallImages())) {
                list.clear();
                list.addAll(taoQiangGouInBean.getSmallImages());
            }
            couponPrice = taoQiangGouInBean.getCouponInfo();
            goodsPrice = taoQiangGouInBean.getReservePrice();
            zhekouPrice = taoQiangGouInBean.getZkFinalPrice();
            numStr = "" + taoQiangGouInBean.getVolume();
            // Sold percentage, for example 30 sold out of 200 gives 30/200 = 0.1500, times 100 =
            // 15.00, printed as "15.0%".
            biLiNum = getProportion(taoQiangGouInBean);
            numTv.setText("已抢" + biLiNum);
            referenceCommissionFee = taoQiangGouInBean.getReferenceCommissionFee();
            detailsUrl = taoQiangGouInBean.getItemUrl();
            storeName = taoQiangGouInBean.getShopTitle();
        } else if (myCollectionInBean != null) {//我的收藏
            // Favourites-list entries also carry the row position, which getResult sends back
            // after an unfavourite.
            if (intent != null) {
                collectionNum = intent.getExtras().getInt("collectionNum");
            } else {
                collectionNum = getArguments().getInt("collectionNum");
            }
            if (!StringUtil.isEmpty(myCollectionInBean.getPictUrl())) {
                imageUrl = myCollectionInBean.getPictUrl();
            }
            goodsTitle = myCollectionInBean.getTitle();
            userType = myCollectionInBean.getUserType();
            goodsPrice = myCollectionInBean.getReservePrice();
            zhekouPrice = myCollectionInBean.getZkFinalPrice();
            numStr = "" + myCollectionInBean.getVolume();
            numTv.setText("月销" + numStr);
            detailsUrl = myCollectionInBean.getItemUrl();
            owner = myCollectionInBean.getOwner();
            storeName = myCollectionInBean.getShopName();
        } else if (releaseCommunityGoodsBean != null) {//社区
            // Community entries carry the poster and discover ids; when both are positive,
            // getTaoKouLing stores its result as either the buy link or the share link depending
            // on the request.
            if (intent != null) {
                directId = intent.getExtras().getLong("communityUserId");
                discoverId = intent.getExtras().getLong("discoverId");
            } else {
                directId = getArguments().getLong("communityUserId");
                discoverId = getArguments().getLong("discoverId");
            }
            if (!StringUtil.isEmpty(releaseCommunityGoodsBean.getPictUrl())) {
                imageUrl = releaseCommunityGoodsBean.getPictUrl();
            }
            goodsTitle = releaseCommunityGoodsBean.getTitle();
            userType = releaseCommunityGoodsBean.getUserType();
            goodsPrice = releaseCommunityGoodsBean.getReservePrice();
            zhekouPrice = releaseCommunityGoodsBean.getZkFinalPrice();
            numStr = "" + releaseCommunityGoodsBean.getVolume();
            numTv.setText("月销" + numStr);
        } else if (orderGoodsDetailsBean != null) {//订单
            // Order entries carry no price, shop link or coupon; the price fields are set to
            // "0.00" below, and userType comes from the channel.
            if (!StringUtil.isEmpty(orderGoodsDetailsBean.getItemImg())) {
                imageUrl = orderGoodsDetailsBean.getItemImg();
            }
            goodsTitle = orderGoodsDetailsBean.getItemName();
            // Channel 31 becomes 30 with userType 1, so later buy and favourite calls take the
            // channel 30 branches.
            if (30 == channel) {
                userType = 0;
            } else if (31 == channel) {
                channel = 30;
                userType = 1;
            } else if (45 == channel) {
                userType = 2;
            } else if (48 == channel) {
                userType = 3;
            }
            // Equal prices take the platform-price path below, so the header reads the platform
            // label with ¥0.00 until the server record arrives.
            goodsPrice = "0.00";
            zhekouPrice = "0.00";
            // No volume is available here, so numStr shows its current value, "0" on a first load.
            numTv.setText("月销" + numStr);
            storeName = orderGoodsDetailsBean.getShopName();
        }
        // Share title and item URL follow this bean. The share bitmap is reloaded for the current
        // imageUrl, and a stale load is discarded by the URL check in loadShareImage.
        shareTitle = goodsTitle;
        shareItemUrl = detailsUrl;
        loadShareImage();
        // The title starts with two spaces reserved for icons. The platform icon covers character
        // 0, and for the 自营 variant a second icon covers characters 2 to 4.
        SpannableString ss = null;
        // userType 0 and 1 never get the 自营 prefix; the other types get it when owner is "g".
        if (userType == 0 || 1 == userType) {
            ss = new SpannableString("  " + goodsTitle);
        } else {
            if (StringUtil.isEqual("g", owner)) {
                ss = new SpannableString("  自营 " + goodsTitle);
            } else {
                ss = new SpannableString("  " + goodsTitle);
            }
        }
        // Picks the title icon by userType: 0, 1 and 2 each have their own icon, and any other
        // value uses the pdd icon.
        ImageSpan imageSpan;
        if (userType == 0) {
            imageSpan = new ImageSpan(act.getApplicationContext(), R.mipmap.ic_details_taobao, ImageSpan.ALIGN_BOTTOM);
        } else if (1 == userType) {
            imageSpan = new ImageSpan(act.getApplicationContext(), R.mipmap.ic_details_tianmao, ImageSpan.ALIGN_BOTTOM);
        } else if (2 == userType) {
            imageSpan = new ImageSpan(act.getApplicationContext(), R.mipmap.ic_details_jd, ImageSpan.ALIGN_BOTTOM);
            // For userType 2 the small images move to the detail section and the banner list is
            // emptied, so the banner shows only the main picture added below.
            posterImages.clear();
            if (!ListUtil.isEmpty(list)) {//京东：小图移入详情图集合
                posterImages.addAll(list);
                list.clear();
            }
            // In "  自营 title" characters 2 and 3 are 自营, so the span from 2 to 4 draws the
            // self-run icon over those two characters.
            if (StringUtil.isEqual("g", owner)) {
                ImageSpan imageSpan2 = new ImageSpan(act.getApplicationContext(), R.mipmap.ic_details_jd_zy, ImageSpan.ALIGN_BOTTOM);
                ss.setSpan(imageSpan2, 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            imageSpan = new ImageSpan(act, R.mipmap.ic_pinduoduo, ImageSpan.ALIGN_BOTTOM);
        }
        // The main picture is placed in front of whatever images remain in the banner list.
        if (!StringUtil.isEmpty(imageUrl)) {
            list.add(0, imageUrl);
        }
        // The banner is refreshed only when there is something to show; an empty list leaves the
        // banner as it was drawn.
        if (!ListUtil.isEmpty(list)) {
            bannerAdapter.notifyDataSetChanged();
        }
        // The platform icon replaces the first reserved space of the title.
        ss.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        goodsNameTv.setText(ss);
        // Same price rule as showData; here the empty-price case matters for entries whose bean
        // has no reserve price.
        double goodsPriceValue = 0.0;
        double zhekouPriceValue = 0.0;
        if (!StringUtil.isEmpty(goodsPrice)) {
            goodsPriceValue = Double.parseDouble(goodsPrice);
        }
        if (!StringUtil.isEmpty(zhekouPrice)) {
            zhekouPriceValue = Double.parseDouble(zhekouPrice);
        }
        if (goodsPriceValue != zhekouPriceValue) {
            priceTypeTv.setText("券后");
            priceTv.setText("¥" + changeNum(zhekouPrice));
            otherPriceTv.setText(StringUtil.isEmpty(goodsPrice) ? "" : "原价 ¥" + changeNum(goodsPrice));
        } else {
            if (userType == 0) {
                priceTypeTv.setText("淘宝价");
            } else if (1 == userType) {
                priceTypeTv.setText("天猫价");
            } else if (2 == userType) {
                priceTypeTv.setText("京东价");
            } else if (3 == userType) {
                priceTypeTv.setText("多多价");
            }
            priceTv.setText("¥" + changeNum(zhekouPrice));
            otherPriceTv.setText("");
        }
        // Only the plain shop layout is used here; the layout with score rows needs the server
        // record in showData.
        if (!StringUtil.isEmpty(storeName)) {
            storeNameTv.setText(storeName);
            storeNameLayout.setVisibility(View.VISIBLE);
            storeNameLayout2.setVisibility(View.GONE);
        } else {
            storeNameLayout.setVisibility(View.GONE);
            storeNameLayout2.setVisibility(View.GONE);
        }
        // The coupon block needs text, start and end time; favourites, community and order entries
        // keep the coupon values already held, which are null on a first load.
        if (!StringUtil.isEmpty(couponNum) && !StringUtil.isEmpty(couponStartTime) && !StringUtil.isEmpty(couponEndTime)) {
            couponLayout.setVisibility(View.VISIBLE);
            couponNumTv.setText(couponNum);
            couponTimeTv.setText("有效期:" + couponStartTime + " - " + couponEndTime);
        } else {
            couponLayout.setVisibility(View.GONE);
        }

        if (StringUtil.isEmpty(couponPrice)) {
            jumpStr = "立即购买";
        } else {
            jumpStr = "领券购买";
        }
        if (!StringUtil.isEmpty(referenceCommissionFee)) {
            getCouponTv.setText(jumpStr);
        } else {
            getCouponTv.setText(jumpStr);
        }
        // The commission label uses the same rule as onResume.
        if (!StringUtil.isEmpty(curUser.getUserId()) && !StringUtil.isEmpty(referenceCommissionFee)) {
            commissiontV.setVisibility(View.VISIBLE);
            commissiontV.setText("返" + referenceCommissionFee);
        } else {
            commissiontV.setVisibility(View.GONE);
        }
    }

    private void loadShareImage() {
        // The old bitmap reference is dropped first, so showShareDlg and getImageObj load
        // synchronously if a share happens before this load finishes.
        shareImgBitmap = null;
        ImageLoader.getInstance().loadImage(imageUrl, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // The result is kept only if imageUrl still matches the loaded URL; a late load
                // started for a previous product is discarded after onNewIntent changes imageUrl.
                if (StringUtil.isEqual(imageUri, imageUrl)) {
                    shareImgBitmap = loadedImage;
                }
            }
        });
    }

    private void showDetailsImage() {
        // Builds one image view per non-empty poster URL into goodsImgLayout, replacing any
        // earlier views and emptying bitMaps, which the load callbacks fill again.
        if (!ListUtil.isEmpty(posterImages)) {//详情图片
            if (bitMaps == null) {
                bitMaps = new ArrayList<>();
            }
            bitMaps.clear();
            imageDetailsLayout.setVisibility(View.VISIBLE);
            goodsImgLayout.removeAllViews();
            for (int i = 0; i < posterImages.size(); i++) {
                // The screen width is read once and reused for every image in the loop and for
                // later rebuilds.
                if (screenWidth == 0) {
                    screenWidth = ScreenUtil.getScreenWidth(act);
                }
                if (!StringUtil.isEmpty(posterImages.get(i))) {
                    View view = LayoutInflater.from(act).inflate(R.layout.item_goods_details, null);
                    ImageView detailsImg = (ImageView) view.findViewById(R.id.detailsImg);
                    ImageLoader.getInstance().displayImage(posterImages.get(i), detailsImg,
                            new ImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String s, View view) {
                                }

                                @Override
                                public void onLoadingFailed(String s, View view, FailReason failReason) {
                                }

                                @Override
                                public void onLoadingComplete(String s, View view, Bitmap loadedImage) {
                                    // Each image is scaled to the screen width, keeping its aspect
                                    // ratio: a 750 by 1500 bitmap on a 1080px screen gets a height
                                    // of 1080 × 1500 / 750 = 2160px, followed by the bottom gap.
                                    int imageWidth = loadedImage.getWidth();
                                    int imageHeight = loadedImage.getHeight();
                                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth,
                                            screenWidth * imageHeight / imageWidth);
                                    lp.setMargins(0, 0, 0, imageMarg);
                                    view.setLayoutParams(lp);
                                    ((ImageView) view).setImageBitmap(loadedImage);
                                    // Kept so onPause and onDestroy can recycle the bitmap, and so
                                    // a non-empty list keeps the next expand from reloading.
                                    bitMaps.add(loadedImage);
                                }

                                @Override
                                public void onLoadingCancelled(String s, View view) {
                                }
                            });
                    // The index refers to posterImages itself, so the full-screen viewer opens at
                    // the matching URL even when empty URLs were skipped while building the views.
                    final int finalI = i;
                    detailsImg.setOnClickListener(new View.OnClickListener() {//点击查看大图
                        @Override
                        public void onClick(View v) {
                            if (!ListUtil.isEmpty(posterImages) && !StringUtil.isEmpty(posterImages.get(finalI))) {
                                ActivitySwitcher.showBigPicture(act, posterImages, finalI);
                            }
                        }
                    });
                    goodsImgLayout.addView(view);
                }
            }
        } else {
            imageDetailsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 抢购百分比
     */
    private String getProportion(TaoQiangGouInBean taoQiangGouInBean) {
        // Returns sold divided by total, rounded half-up to four decimals and shown as a
        // percentage with a trailing %, or "0%" for a null bean.
        String proportion;
        if (taoQiangGouInBean != null) {
            BigDecimal totalAmount = new BigDecimal(taoQiangGouInBean.getTotalAmount());
            BigDecimal soldNum = new BigDecimal(taoQiangGouInBean.getSoldNum());
            BigDecimal divide = soldNum.divide(totalAmount, 4, BigDecimal.ROUND_HALF_UP);
            proportion = divide.multiply(new BigDecimal(100)).setScale(2).doubleValue() + "%";
        } else {
            proportion = "0%";
        }
        return proportion;
    }

    /**
     * 获取淘口令
     */
    private void getTaoKouLing(final boolean isJump, final boolean isShare, boolean isCollection) {
        // The request is marked as a community click only when both ids for this request are
        // positive; jumpToShop copies the screen's ids into them, and share sets them to zero.
        if (0 < directId2 && 0 < discoverId2) {
            clickFrom2 = 1;
        } else {
            clickFrom2 = 0;
        }
        // Fetches the share code and the coupon share link. On success it stores them according to
        // the community rules below and then resumes the buy or share action that asked for them.
        new TaoKouLingLoader().getTaoKouLing(goodsId, channel, clickFrom2, discoverId2, directId2,
                new AbsLoader.RespReactor<InBody>() {
                    @Override
                    public void succeed(InBody body) {
                        List<TaoKouLingInBody> list = JSONObject.parseArray(body.getPreload(), TaoKouLingInBody.class);
                        if (!ListUtil.isEmpty(list)) {
                            TaoKouLingInBody taoKouLingBody = list.get(0);
                            if (taoKouLingBody.getResult() != null) {
                                // For channel 48 the promotion id from the server replaces pid
                                // before toPinduoduo builds its link.
                                if (48 == channel) {
                                    pid = taoKouLingBody.getResult().getPid();
                                }
                                // For a community product, a request that carried the community
                                // ids (the buy path) gives the buy link, and one without them (the
                                // share path) gives the share link and code. Otherwise one result
                                // fills all three fields.
                                if (0 < directId && 0 < discoverId) {
                                    if (0 < directId2 && 0 < discoverId2) {
                                        couponUrl = taoKouLingBody.getResult().getCouponShareUrl();
                                    } else {
                                        shareCouponUrl = taoKouLingBody.getResult().getCouponShareUrl();
                                        shareTaoKouLing = taoKouLingBody.getResult().getModel();
                                    }
                                } else {
                                    shareTaoKouLing = taoKouLingBody.getResult().getModel();
                                    couponUrl = taoKouLingBody.getResult().getCouponShareUrl();
                                    shareCouponUrl = couponUrl;
                                }
                                // Continues the action that started the request. Buying needs a
                                // non-empty couponUrl, or the user sees an incomplete-info toast;
                                // sharing calls share again, which now finds shareCouponUrl.
                                if (isJump) {
                                    if (!StringUtil.isEmpty(couponUrl)) {
                                        jumpToShop();
                                    } else {
                                        ToastUtil.show("商品信息不全，请稍后重试！");
                                    }
                                } else if (isShare) {
                                    share();
                                }
                            }
                        }
                        // The request parameters are reset after any successful response,
                        // including one with no result.
                        clickFrom2 = 0;
                        discoverId2 = 0;
                        directId2 = 0;
                    }

                    @Override
                    public void failed(String code, String reason) {
                        // Failures of a request started by buy or share always reach the user; for
                        // other requests only the product-removed message is shown.
                        if (isJump || isShare) {
                            showDownGoodsDlg(reason);
                        } else if (StringUtil.isEqual("亲, 不好意思! 当前商品已下架", reason)) {
                            showDownGoodsDlg(reason);
                        }
                    }
                });
    }

    @OnClick(R.id.fastToTopImg)
    void fastToTopImg() {//回到顶部
        // Scrolls smoothly to the top and hides the button at once; the scroll listener may show
        // it again while the scroll runs.
        setListViewPos(0);
        fastToTopImg.setVisibility(View.GONE);
    }

    private void setListViewPos(int pos) {
        listView.smoothScrollToPosition(pos);
    }

    @OnClick(R.id.shouCangTv)
    void shouCang() {
        // A missing user, user id or token opens the login screen instead of changing the
        // favourite.
        if (null == curUser || StringUtil.isEmpty(curUser.getUserId()) || StringUtil.isEmpty(curUser.getToken())) {
            ActivitySwitcher.startFragment(act, LoginFrg.class);
            return;
        }
        // Only channels 30, 45 and 48 reach collectionType. Channel 45 also needs detailsUrl,
        // because cancelCollectionGoods sends the item URL for that channel.
        if (45 == channel) {//京东
            if (StringUtil.isEmpty(detailsUrl)) {
                ToastUtil.show("商品信息不全，请稍后重试！");
            } else {
                collectionType();
            }
        } else if (30 == channel) {//淘宝
            collectionType();
        } else if (48 == channel) {//拼多多
            collectionType();
        }
    }

    /**
     * 收藏或取消
     */
    private void collectionType() {
        // Adds the favourite when the button shows 加入收藏 and removes it for any other text, so the
        // button text must stay in step with showShouCangType.
        if (StringUtil.isEqual("加入收藏", shouCangTv.getText().toString())) {
            collectionGoods();
        } else {
            cancelCollectionGoods();
        }
    }

    /**
     * 取消收藏
     */
    private void cancelCollectionGoods() {
        // Sends the product id and channel; channel 45 also sends the share link and the item URL.
        // On success isCancel lets getResult report the removal to the favourites list.
        final CollectionGoodsOutBean bean = new CollectionGoodsOutBean();
        CollectionGoodsOutBody outBody = new CollectionGoodsOutBody();
        bean.setNumIid(goodsId);
        bean.setChannel(channel);
        if (45 == channel) {
            bean.setCouponShareUrl(shareCouponUrl);
            bean.setItemUrl(detailsUrl);
        }
        outBody.setRequest(bean);
        new CollectionLoader().cancelCollectionGoods(outBody,
                new AbsLoader.RespReactor<InBody>() {
                    @Override
                    public void succeed(InBody body) {
                        isCancel = true;
                        ToastUtil.show("已取消收藏！");
                        showShouCangType(false);
                    }

                    @Override
                    public void failed(String code, String reason) {
                        showDownGoodsDlg(reason);
                    }
                });
    }

    /**
     * 收藏
     */
    private void collectionGoods() {
        // Channel 31 is saved under channel 30; other channels are sent unchanged. Any failure
        // goes to showDownGoodsDlg.
        final CollectionGoodsOutBean bean = new CollectionGoodsOutBean();
        CollectionGoodsOutBody outBody = new CollectionGoodsOutBody();
        bean.setNumIid(goodsId);
        if (31 == channel) {
            bean.setChannel(30);
        } else {
            bean.setChannel(channel);
        }
        outBody.setRequest(bean);
        new CollectionLoader().collectionGoods(outBody,
                new AbsLoader.RespReactor<InBody>() {
                    @Override
                    public void succeed(InBody body) {
                        isCancel = false;
                        ToastUtil.show("收藏成功！");
                        showShouCangType(true);
                    }

                    @Override
                    public void failed(String code, String reason) {
                        showDownGoodsDlg(reason);
                    }
                });
    }

    @OnClick(R.id.getCouponTv)
    void gotoTaoBao() {
        // Login gate shared by the buy button and the coupon strip; signed-in users go on to
        // jumpToShop.
        if (null == curUser || StringUtil.isEmpty(curUser.getUserId()) || StringUtil.isEmpty(curUser.getToken())) {
            ActivitySwitcher.startFragment(act, LoginFrg.class);
            return;
        }
        jumpToShop();
    }

    private void jumpToShop() {
        // Without a buy link, the community ids are copied into the request fields so the result
        // lands in couponUrl, and getTaoKouLing calls this method again on success.
        if (StringUtil.isEmpty(couponUrl)) {
            directId2 = directId;
            discoverId2 = discoverId;
            getTaoKouLing(true, false, false);
        } else {
            // Channels 30 and 31 open the link in the installed shopping app through toCoupon, or
            // in a browser when that package is missing; a failed browser launch is only printed.
            if (30 == channel || 31 == channel) {//淘宝
                if (checkPackage(act, "com.taobao.taobao")) {
                    toCoupon();
                } else {
                    try {
                        //未安装淘宝时用浏览器打开券链接
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(couponUrl));
                        getActivity().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Each branch records an analytics event through TCAgent and reportData, whether
                // or not the app could be opened.
                TCAgent.onEvent(act.getApplicationContext(), "10017");
                reportData(Long.valueOf("10017"));
            } else if (45 == channel) {//京东
                // Channel 45 goes through the Kepler web view service in openJD.
                openJD();
                TCAgent.onEvent(act.getApplicationContext(), "10018");
                reportData(Long.valueOf("10018"));
            } else if (48 == channel) {//拼多多
                // Channel 48 needs the app installed; without it only a toast is shown, but the
                // event is still recorded.
                if (checkPackage(act, "com.xunmeng.pinduoduo")) {
                    toPinduoduo();
                } else {
                    ToastUtil.show("您手机上没有安装拼多多APP");
                }
                TCAgent.onEvent(act.getApplicationContext(), "10017");
                reportData(Long.valueOf("10017"));
            }
        }
    }

    /**
     * 判断是否安装了指定包名的应用
     */
    public static boolean checkPackage(Context context, String packageName) {
        // Returns true when the package manager knows the package name. A missing package throws
        // NameNotFoundException, which leaves the result false; a null or empty name is false
        // without a lookup.
        boolean installed = false;
        Context applicationContext = context.getApplicationContext();
        if (packageName != null && !"".equals(packageName)) {
            try {
                applicationContext.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return installed;
    }

    void totianmao(String tbPath) {
        // Opens the given URI in one named detail activity of the com.taobao.taobao package by
        // setting the component explicitly.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri;
        uri = Uri.parse(tbPath);
        intent.setData(uri);
        intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
        startActivity(intent);
    }

    void toPinduoduo() {
        // Builds the app's coupon landing deep link from goodsId, pid and couponUrl as query
        // values, and opens it with a plain VIEW intent.
        String content = "pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_id=" + goodsId + "&pid=" + pid + "&t=" + couponUrl;
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(content));
        startActivity(intent);
    }

    void toCoupon() {
        ToastUtil.show("正在跳转淘宝...");
        // Opens couponUrl through the Alibaba AppLinkService with a fixed isv code and a back URL
        // for returning to this app.
        AppLinkService linkService = BaseAlibabaSDK.getService(AppLinkService.class);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("isv_code", "details");
        params.put("back_url", "lzh://com.proj.change");
        linkService.jumpTBURI(act.getApplicationContext(), couponUrl, params);
    }

    /**
     * 京东
     */
    public void openJD() {
        // Opens couponUrl through the Kepler web view service. The status callback is posted
        // through a Handler made on the thread that delivers it, and only status 3 leads to a
        // browser launch of couponUrl.
        OpenAppAction mOpenAppAction = new OpenAppAction() {
            @Override
            public void onStatus(final int status, String url) {
                Handler mHandler = new Handler();
                mHandler.post(new Runnable() {
                    public void run() {
                        if (status == 1) {
                        }
                        // 仅状态3时用浏览器打开券链接
                        if (status == 3) {
                            try {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                intent.setData(Uri.parse(couponUrl));
                                getActivity().startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (status == 4) {
                        } else if (status == 2) {
                        } else if (status == 0) {
                        } else if (status == -1100) {
                        }
                    }
                });
            }
        };
        KeplerApiManager.getWebViewService().openAppWebViewPage(act.getApplicationContext(),
                couponUrl, mKeplerAttachParameter, mOpenAppAction);
    }

    /**
     * 商品下架弹窗
     */
    private void showDownGoodsDlg(String msg) {
        // Only the two product-removed messages open the dialog: it cannot be cancelled, and its
        // OK button leaves the screen through backImg. The instance is reused, and isAdded stops a
        // second show while it is open. Any other message becomes a toast.
        if (StringUtil.isEqual("亲, 不好意思! 当前商品已下架", msg)
                || StringUtil.isEqual("暂无相关商品", msg)) {
            if (downDlg == null) {
                downDlg = new AlertDlg()
                        .setTitle("商品下架")
                        .setDesc(msg)
                        .setSureListener(new AlertDlg.SureListener() {
                            @Override
                            public void onSure() {
                                backImg();
                            }
                        });
                downDlg.setCancelable(false);
            }
            if (!downDlg.isAdded())
                downDlg.show(getChildFragmentManager(), "showDownGoodsDlg");

        } else {
            ToastUtil.show(msg);
        }
    }

    @Override
    public boolean onLeftClicked() {
        // Same exit path as the back image: the dialog reference is dropped, the favourites result
        // is set, and the activity finishes; returning true marks the tap as handled.
        downDlg = null;
        getResult();
        act.finish();
        return true;
    }

    @OnClick(R.id.backImg)
    void backImg() {
        downDlg = null;
        getResult();
        act.finish();
    }

    private void getResult() {
        // Only favourites-list entries whose favourite was removed return a result: RESULT_OK (-1)
        // with isCancel and the row position, so the caller can update that row.
        if (myCollectionInBean != null) {
            if (isCancel) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isCancel", isCancel);
                bundle.putInt("collectionNum", collectionNum);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                act.setResult(-1, intent);
            }
        }
    }

    @OnClick(R.id.shareTv)
    void shareTv() {
        // Sharing also requires a signed-in user with a token, since the share links and the
        // dialog include the user id.
        if (null == curUser || StringUtil.isEmpty(curUser.getUserId()) || StringUtil.isEmpty(curUser.getToken())) {
            ActivitySwitcher.startFragment(act, LoginFrg.class);
            return;
        }
        share();
    }

    /**
     * 分享
     */
    private void share() {
        // Once the share link is known the dialog opens directly. Otherwise the community ids for
        // the request are set to zero, so getTaoKouLing stores the share fields and then calls
        // share again.
        if (!StringUtil.isEmpty(shareCouponUrl)) {
            showShareDlg();
        } else {
            ToastUtil.show("分享信息获取中...");
            directId2 = 0;
            discoverId2 = 0;
            getTaoKouLing(false, true, false);
        }
    }

    /**
     * 显示分享弹窗
     */
    private void showShareDlg() {
        // If the asynchronous load has not finished, the share picture is loaded synchronously
        // here and the call blocks until the image arrives.
        if (shareImgBitmap == null && !StringUtil.isEmpty(imageUrl)) {
            shareImgBitmap = ImageLoader.getInstance().loadImageSync(imageUrl);
        }
        new ShareDlg()
                .setBiLiNum(biLiNum)
                .setUserId(curUser.getUserId())
                .setGoodsId(goodsId + "")
                .setGoodsImgStr(imageUrl)
                .setGoodsName(shareTitle)
                .setGoodsPrice(goodsPrice)
                .setZhekouPrice(zhekouPrice)
                .setCouponprice(couponPrice)
                .setNumStr(numStr)
                .setCouponUrl(shareCouponUrl)
                .setTaokonglingstr(shareTaoKouLing)
                .setUserType(userType)
                .setChannel(channel)
                .setOwner(owner)
                .setGoodsDetailsShare(true)
                .setShareListener(new ShareDlg.SharerListener() {
                    @Override
                    public void shareWechat(int type, Bitmap bitmap) {
                        // This launch share runs for every type before the switch; type 0 then
                        // only records an event for channels 45, 30 or 48, and channel 45 records
                        // it only when the coupon fields are complete.
                        ShareUtil.getInstance().shareWXLaunch(act, "https://share.example?userId=" + curUser.getUserId() + "&numIid="
                                        + goodsId + "&type=2&channel=" + channel + "&", shareTitle, shareImgBitmap,
                                goodsId, curUser.getUserId(), userType);
                        switch (type) {
                            case 0:
                                if (45 == channel && !StringUtil.isEmpty(couponNum) && !StringUtil.isEmpty(couponStartTime)
                                        && !StringUtil.isEmpty(couponEndTime)) {
                                    TCAgent.onEvent(act.getApplicationContext(), "10011");
                                    reportData(Long.valueOf("10011"));
                                } else if (30 == channel) {
                                    TCAgent.onEvent(act.getApplicationContext(), "10005");
                                    reportData(Long.valueOf("10005"));
                                } else if (48 == channel) {
                                    TCAgent.onEvent(act.getApplicationContext(), "10017");
                                    reportData(Long.valueOf("10017"));
                                }
                                break;
                            case 1:
                                // Type 1 sends a text made of the bracketed title, the share link
                                // and the share code; the last argument 0 is the scene used for
                                // this listener, while sharePYQ passes 1.
                                ShareUtil.getInstance().shareWeChatForText("【" + shareTitle + "】" +
                                        shareCouponUrl + "点击链接，再选择浏览器咑閞；或復·制这段描述" +
                                        shareTaoKouLing + "后到👉淘♂寳♀👈", shareTitle, 0);
                                break;
                            case 2:
                                // Type 2 shares the bitmap that the dialog hands back, not
                                // shareImgBitmap.
                                ShareUtil.getInstance().shareWeChat(bitmap, 0);
                                break;
                        }
                    }

                    @Override
                    public void sharePYQ(int type, Bitmap bitmap) {
                        switch (type) {
                            case 0:
                                if (45 == channel && !StringUtil.isEmpty(couponNum) && !StringUtil.isEmpty(couponStartTime)
                                        && !StringUtil.isEmpty(couponEndTime)) {
                                    // The three channel branches send the same web page share and
                                    // differ only in the event id they record.
                                    ShareUtil.getInstance().shareWeChatForWeb(1, "https://share.example?userId=" + curUser.getUserId() + "&numIid=" +
                                                    goodsId + "&type=2&channel=" + channel + "&",
                                            shareTitle, act, shareImgBitmap);
                                    TCAgent.onEvent(act.getApplicationContext(), "10012");
                                    reportData(Long.valueOf("10012"));
                                } else if (30 == channel) {
                                    ShareUtil.getInstance().shareWeChatForWeb(1, "https://share.example?userId=" + curUser.getUserId() + "&numIid=" +
                                                    goodsId + "&type=2&channel=" + channel + "&",
                                            shareTitle, act, shareImgBitmap);
                                    TCAgent.onEvent(act.getApplicationContext(), "10006");
                                    reportData(Long.valueOf("10006"));
                                } else if (48 == channel) {
                                    ShareUtil.getInstance().shareWeChatForWeb(1, "https://share.example?userId=" + curUser.getUserId() + "&numIid=" +
                                                    goodsId + "&type=2&channel=" + channel + "&",
                                            shareTitle, act, shareImgBitmap);
                                    TCAgent.onEvent(act.getApplicationContext(), "10018");
                                    reportData(Long.valueOf("10018"));
                                }
                                break;
                            case 1:
                                // Same text as the first listener but sent with scene 1.
                                ShareUtil.getInstance().shareWeChatForText("【" + shareTitle + "】" +
                                        shareCouponUrl + "点击链接，再选择浏览器咑閞；或復·制这段描述" +
                                        shareTaoKouLing + "后到👉淘♂寳♀👈", shareTitle, 1);
                                break;
                            case 2:
                                ShareUtil.getInstance().shareWeChat(bitmap, 1);
                                break;
                        }
                    }

                    @Override
                    public void shareQQ(int type, Bitmap bitmap) {
                        switch (type) {
                            case 0:
                                // Only type 0 is handled here; the three branches share the same
                                // page and picture URL and differ only in the event id.
                                if (45 == channel && !StringUtil.isEmpty(couponNum) && !StringUtil.isEmpty(couponStartTime)
                                        && !StringUtil.isEmpty(couponEndTime)) {
                                    ShareUtil.getInstance().shareQQFoeDetails(act, shareTitle, "https://share.example?userId=" + curUser.getUserId() + "&numIid=" +
                                            goodsId + "&type=2&channel=" + channel, imageUrl);
                                    TCAgent.onEvent(act.getApplicationContext(), "10014");
                                    reportData(Long.valueOf("10014"));
                                } else if (30 == channel) {
                                    ShareUtil.getInstance().shareQQFoeDetails(act, shareTitle, "https://share.example?userId=" + curUser.getUserId() + "&numIid=" +
                                            goodsId + "&type=2&channel=" + channel, imageUrl);
                                    TCAgent.onEvent(act.getApplicationContext(), "10008");
                                    reportData(Long.valueOf("10008"));
                                } else if (48 == channel) {
                                    ShareUtil.getInstance().shareQQFoeDetails(act, shareTitle, "https://share.example?userId=" + curUser.getUserId() + "&numIid=" +
                                            goodsId + "&type=2&channel=" + channel, imageUrl);
                                    TCAgent.onEvent(act.getApplicationContext(), "10020");
                                    reportData(Long.valueOf("10020"));
                                }
                                break;
                        }
                    }
                }).setShareWeBoListener(new ShareDlg.ShareWeBoListener() {
            @Override
            public void shareWebo(int type, Bitmap imgBitmap) {
                // Weibo sharing always sends both the text and the image object.
                sendMessageToWb(true, true);
            }
        }).setShareTaoKongLingListener(new ShareDlg.ShareTaoKongLingListener() {
            @Override
            public void shareTaoKouLing() {
                //获取剪贴版管理器
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Channel 30 copies the full promotional text with the share code, while channels
                // 45 and 48 copy only the share link. Any other channel copies an empty string.
                String content = "";
                if (30 == channel) {
                    content = "【" + shareTitle + "】" +
                            shareCouponUrl + "点击链接，再选择浏览器咑閞；或復·制这段描述" +
                            shareTaoKouLing + "后到👉淘♂寳♀👈";
                    TCAgent.onEvent(act.getApplicationContext(), "10009");
                    reportData(Long.valueOf("10009"));
                } else if (45 == channel) {
                    content = shareCouponUrl;
                    TCAgent.onEvent(act.getApplicationContext(), "10015");
                    reportData(Long.valueOf("10015"));
                } else if (48 == channel) {
                    content = shareCouponUrl;
                    TCAgent.onEvent(act.getApplicationContext(), "10021");
                    reportData(Long.valueOf("10021"));
                }
                //新建一个 剪贴版实例，并存放到 剪贴板管理器中。
                ClipData mClipData = ClipData.newPlainText("Label", content);
                // The copied text replaces the current clipboard content; the same text is saved
                // to preferences right after.
                cm.setPrimaryClip(mClipData);
                //记录自己复制的淘口令
                HtPrefs.setCopyTaoKouLingStr(act.getApplicationContext(), content);
                ToastUtil.show("淘口令已复制");
            }
        }).show(getChildFragmentManager(), "shareDlg");
        // Cancels the pending toast, such as 分享信息获取中 shown by share while the links were being
        // fetched.
        ToastUtil.cancel();
    }

    /**
     * 初始化微博
     */
    private void initWeiBo() {
        // Installs the Weibo SDK with the app key, redirect URL and scopes, and then registers the
        // share handler; this must happen before sendMultiMessage uses the handler.
        WbSdk.install(act.getApplicationContext(), new AuthInfo(act.getApplicationContext(), "YOUR_WEIBO_APP_KEY",
                "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
        shareHandler = new WbShareHandler(act);
        shareHandler.registerApp();
        shareHandler.setProgressColor(0xff33b5e5);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every activity result to the Weibo handler, which reports back through
        // onWbShareSuccess, onWbShareFail or onWbShareCancel on this fragment.
        shareHandler.doResultIntent(data, this);
    }

    /**
     * 判断是否装有微博客户端，若没有则提示
     *
     * @param hasText  发送消息若包含文本，传入true，否则false
     * @param hasImage 发送消息若包含图片，传入true，否则false
     */
    private void sendMessageToWb(boolean hasText, boolean hasImage) {
        // Without the Weibo app installed only a toast is shown and no event is recorded;
        // otherwise the message is sent and an event is recorded for channels 45, 30 or 48.
        if (!checkPackage(act.getApplicationContext(), "com.sina.weibo")) {
            ToastUtil.show("您还未安装微博客户端");
            return;
        }
        sendMultiMessage(hasText, hasImage);
        if (45 == channel) {
            TCAgent.onEvent(act.getApplicationContext(), "10013");
            reportData(Long.valueOf("10013"));
        } else if (30 == channel) {
            TCAgent.onEvent(act.getApplicationContext(), "10007");
            reportData(Long.valueOf("10007"));
        } else if (48 == channel) {
            TCAgent.onEvent(act.getApplicationContext(), "10019");
            reportData(Long.valueOf("10019"));
        }
    }

    /**
     * 第三方应用发送请求消息到微博，唤起微博分享界面。
     *
     * @param hasText  是否分享文本
     * @param hasImage 是否分享图片
     */
    private void sendMultiMessage(boolean hasText, boolean hasImage) {
        // Builds the message from the optional text and image objects and hands it to the share
        // handler, which opens the Weibo share screen.
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();//初始化微博的分享消息
        if (hasText) {
            weiboMessage.textObject = getTextObj();
        }
        if (hasImage) {
            weiboMessage.imageObject = getImageObj(act.getApplicationContext());
        }
        shareHandler.shareMessage(weiboMessage, false);
    }

    /**
     * 微博分享成功
     */
    @Override
    public void onWbShareSuccess() {
        ToastUtil.show("分享成功");
    }

    /**
     * 微博分享失败
     */
    @Override
    public void onWbShareFail() {
        ToastUtil.show("分享失败");
    }

    @Override
    public void onWbShareCancel() {
        ToastUtil.show("取消分享");
    }

    /**
     * 创建文本消息对象。
     *
     * @return 文本消息对象。
     */
    private TextObject getTextObj() {
        TextObject textObject = new TextObject();
        // Both branches build the same text: a fixed slogan followed by a share link with the user
        // id, goods id and channel; actionUrl uses the same link without the trailing part.
        if (45 == channel && !StringUtil.isEmpty(couponNum) && !StringUtil.isEmpty(couponStartTime)
                && !StringUtil.isEmpty(couponEndTime)) {
            textObject.text = "捕货助手帮你省钱+赚钱" + "https://share.example?userId=" + curUser.getUserId() + "&numIid=" +
                    goodsId + "&type=2&channel=" + channel + "#place";
        } else {
            textObject.text = "捕货助手帮你省钱+赚钱" + "https://share.example?userId=" + curUser.getUserId() + "&numIid=" +
                    goodsId + "&type=2&channel=" + channel + "#place";
        }
        textObject.title = shareTitle;
        textObject.actionUrl = "https://share.example?userId=" + curUser.getUserId() + "&numIid=" +
                goodsId + "&type=2&channel=" + channel;
        return textObject;
    }

    /**
     * 创建图片消息对象。
     *
     * @return 图片消息对象。
     */
    private ImageObject getImageObj(Context context) {
        ImageObject imageObject = new ImageObject();
        // The image falls back from the cached bitmap to a synchronous load of imageUrl and then
        // to the launcher icon, so the message always carries a bitmap.
        if (shareImgBitmap == null && !StringUtil.isEmpty(imageUrl)) {
            shareImgBitmap = ImageLoader.getInstance().loadImageSync(imageUrl);
        }
        if (shareImgBitmap == null) {
            shareImgBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        }
        imageObject.setImageObject(shareImgBitmap);
        return imageObject;
    }

    @Override
    public void onPause() {
        // Recycles the detail bitmaps and collapses the section, since recycled bitmaps cannot be
        // drawn again. Emptying bitMaps makes the next expand reload the images, and the list
        // returns to the top with totalDy reset.
        if (!ListUtil.isEmpty(bitMaps)) {
            for (int i = 0; i < bitMaps.size(); i++) {
                bitMaps.get(i).recycle();
            }
            bitMaps.clear();
            imageDetailsTv.setText("点击查看详情");
            rightImg.setImageResource(R.mipmap.ic_details_right_arrow);
            goodsImgLayout.setVisibility(View.GONE);
            totalDy = 0;
            listView.scrollToPosition(0);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the share bitmap, the scroll listener, the view bindings, the detail bitmaps,
        // the banner bitmaps and timer, and the grid adapter before the fragment goes away.
        if (shareImgBitmap != null) {
            shareImgBitmap.recycle();
            shareImgBitmap = null;
        }
        if (listView != null) {
            listView.setOnScrollListener(null);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (!ListUtil.isEmpty(bitMaps)) {
            for (int i = 0; i < bitMaps.size(); i++) {
                bitMaps.get(i).recycle();
            }
        }
        if (bannerAdapter != null) {
            bannerAdapter.clearBitmap();
        }
        if (headImg != null) {
            headImg.clearTimer();
        }
        if (adapter != null) {
            adapter.clear();
        }
        shareHandler = null;
        System.gc();
        super.onDestroy();
    }

    /**
     * Shows the back-to-top button once the summed scroll passes one screen height; with a 1920px
     * screen, a totalDy of 2000 shows it and 1500 hides it. An upward scroll while the sum is 0
     * only hides it.
     */
    class MyOnScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (totalDy == 0 && dy < 0) {//向上滑动
                fastToTopImg.setVisibility(View.GONE);//隐藏回到顶部按钮
            } else {
                totalDy += dy;
                if (screenHight == 0)
                    screenHight = ScreenUtil.getScreenHeight(act.getApplicationContext());
                if (screenHight < totalDy) {
                    fastToTopImg.setVisibility(View.VISIBLE);//显示回到顶部按钮
                } else {
                    fastToTopImg.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }

    /**
     * Keeps the tab styling and the video state in step when the user swipes the pager: page 1
     * runs imgClick and page 0 runs videoClick.
     */
    private class MyPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (1 == position) {
                imgClick();
            } else if (position == 0) {
                videoClick();
            }
        }
    }
}
