package com.proj.change.frg.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.ShareUtil;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.proj.change.GlobalBeans;
import com.proj.change.R;
import com.proj.change.biz.ActivitySwitcher;
import com.proj.change.biz.EventCenter;
import com.proj.change.biz.HtPrefs;
import com.proj.change.dialog.ShareDlg;
import com.proj.change.frg.CallUsFragment;
import com.proj.change.frg.DrawCashFragment;
import com.proj.change.frg.FansListFragment;
import com.proj.change.frg.FeedbackFragment;
import com.proj.change.frg.MessageInfoFrg;
import com.proj.change.frg.MyCollectionGoodsFrament;
import com.proj.change.frg.SetCashPwdFragment;
import com.proj.change.frg.SetFeagment;
import com.proj.change.frg.TotalRevenueFragment;
import com.proj.change.frg.VersionInfoFra;
import com.proj.change.frg.user.LoginFrg;
import com.proj.change.loader.GetUserInfoLoader;
import com.proj.change.loader.MessageLoader;
import com.proj.change.loader.UserProfitNumLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.GetUserInfoInBody;
import com.proj.change.model.UnreadInBody;
import com.proj.change.model.UserInfoBean;
import com.proj.change.model.UserProfitNumInBody;
import com.proj.change.model.base.InBody;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tendcloud.tenddata.TCAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PersonalFrg extends CachableFrg implements WbShareCallback, EventCenter.EventListener {
    private final static String TAG = "PersonalFrg";
    private EventCenter eventCenter;

    @BindView(R.id.nickNameTv)
    TextView  nickNameTv;
    @BindView(R.id.avatarImg)
    CircleImageView avatarImg;
    @BindView(R.id.inviteCodeTv)
    TextView  inviteCodeTv;
    @BindView(R.id.loginTv)
    TextView  loginTv;
    @BindView(R.id.canCashTv)
    TextView  canCashTv;
    @BindView(R.id.totalCashTv)
    TextView  totalCashTv;
    @BindView(R.id.monthCashTv)
    TextView  monthCashTv;
    @BindView(R.id.todayCashTv)
    TextView  todayCashTv;
    @BindView(R.id.redPointTv)
    TextView  redPointTv;
    @BindView(R.id.copyTv)
    TextView  copyTv;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.setImg)
    ImageView setImg;
    @BindView(R.id.messageLayout)
    RelativeLayout messageLayout;

    private WbShareHandler shareHandler;
    private String shareAppUrl;
    /**
     * Holds the first profit record from the last successful load. Null means nothing is loaded
     * yet or the user logged out.
     */
    UserProfitNumInBody userProfitNumInBody;

    @Override
    protected int rootLayout() {
        return R.layout.main_personal;
    }

    @Override
    protected void initView() {
        beans = GlobalBeans.getSelf();

        initWeiBo();
        eventCenter = GlobalBeans.getSelf().getEventCenter();
        eventCenter.registEvent(this, EventCenter.EventType.EVT_MESSAGE_UNREAD);
        // A pull refreshes both the red dot and the profit figures. Only the profit request stops
        // the spinner, which it does in both callbacks and in its logged-out branch.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMessageUnreadQuantity();
                getUserProfitNum();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // eventCenter is set only in initView, so this check covers a fragment destroyed before
        // that ran. Unregistering matches the registration made there.
        if (eventCenter != null) {
            eventCenter.unregistEvent(this, EventCenter.EventType.EVT_MESSAGE_UNREAD);
        }
    }

    /**
     * Rebuilds the header from the current user on every resume, so a login or logout done on
     * another screen shows up when this page returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        beans = GlobalBeans.getSelf();
        curUser = beans.getCurUser();
        if (curUser != null && !StringUtil.isEmpty(curUser.getUserId())) {
            avatarImg.setVisibility(View.VISIBLE);
            loginTv.setVisibility(View.GONE);
            nickNameTv.setText(curUser.getNickname());
            inviteCodeTv.setText("邀请码: " + curUser.getUserId());
            copyTv.setVisibility(View.VISIBLE);
            if (!StringUtil.isEmpty(curUser.getAvatar())) {
                ImageLoader.getInstance().displayImage(curUser.getAvatar(), avatarImg,
                        GlobalBeans.avatarOpts);
            } else {
                avatarImg.setImageResource(R.mipmap.stub_avatar);
            }
            getUserProfitNum();

            // The share link carries the user id as a query parameter. The logged-out branch uses
            // the link without it.
            shareAppUrl = "https://download.app.example/?userId=" + curUser.getUserId();
            messageLayout.setVisibility(View.VISIBLE);
            getMessageUnreadQuantity();
        } else {
            avatarImg.setImageResource(R.mipmap.stub_avatar);
            avatarImg.setVisibility(View.GONE);
            nickNameTv.setText("");
            inviteCodeTv.setText("");
            loginTv.setVisibility(View.VISIBLE);
            copyTv.setVisibility(View.GONE);
            messageLayout.setVisibility(View.GONE);
            canCashTv.setText("0");
            totalCashTv.setText("0");
            monthCashTv.setText("0");
            todayCashTv.setText("0");
            // Clearing the profit data makes drawCash show the wait message instead of using a
            // previous user's amount.
            userProfitNumInBody = null;
            shareAppUrl = "https://download.app.example/";
        }
    }

    /**
     * copyTv is made visible only in the logged-in branch of onResume, so curUser is expected to
     * be set with a user id here. The user id is both the displayed invite code and the copied
     * text.
     */
    @OnClick(R.id.copyTv)
    void copy() {
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", curUser.getUserId());
        cm.setPrimaryClip(mClipData);
        ToastUtil.show("您的邀请码已复制成功！");
        // Each tracked action sends the same id string to TCAgent.onEvent and reportData.
        TCAgent.onEvent(getActivity(), "12008");
        reportData(Long.valueOf("12008"));
        HtPrefs.setCopyTaoKouLingStr(getActivity(), curUser.getUserId());
    }

    @OnClick(R.id.canCashLayout)
    void drawCash() {
        if (curUser != null && !StringUtil.isEmpty(curUser.getUserId())) {
            // userProfitNumInBody stays null until showUserProfitNum has parsed a result, and it
            // is cleared again on logout in onResume. Without it there is no withdrawable amount
            // to hand over, so the user only gets the wait message.
            if (userProfitNumInBody != null) {
                // The password flag is read from the cached user. When it is false, the profile is
                // fetched again, and checkDrawCashPwd then opens either the withdrawal page or the
                // password setup page.
                if (curUser.isWithdrawPassword()) {
                    Bundle bundle = new Bundle();
                    // canCashNum is the raw integer in hundredths, not the formatted text shown in
                    // canCashTv.
                    bundle.putInt("canCashNum", userProfitNumInBody.getResult().getCandrawAmount());
                    bundle.putString("fromType", "0");
                    ActivitySwitcher.startFragment(getActivity(), DrawCashFragment.class, bundle);
                    TCAgent.onEvent(getActivity(), "12010");
                    reportData(Long.valueOf("12010"));
                } else {
                    ToastUtil.show("正在获取账户信息，请稍后...");
                    getUserInfo();
                }
            } else {
                ToastUtil.show("正在获取账户信息，请稍后...");
            }
        } else {
            loginTv();
        }
    }

    @OnClick(R.id.loginTv)
    void loginTv() {
        ActivitySwitcher.startFragment(getActivity(), LoginFrg.class);
    }

    @OnClick({R.id.setImg, R.id.avatarImg})
    void set() {
        ActivitySwitcher.startFragment(getActivity(), SetFeagment.class);
    }

    @OnClick(R.id.fansListLayout)
    void fansList() {
        if (curUser != null && !StringUtil.isEmpty(curUser.getUserId())) {
            ActivitySwitcher.startFragment(getActivity(), FansListFragment.class);
            TCAgent.onEvent(getActivity(), "12004");
            reportData(Long.valueOf("12004"));
        } else {
            loginTv();
        }

    }

    @OnClick(R.id.revenueCashLayout)
    void totalRevenue(View view) {
        if (curUser != null && !StringUtil.isEmpty(curUser.getUserId())) {
            Bundle bundle;
            switch (view.getId()) {
                case R.id.revenueCashLayout:
                    bundle = new Bundle();
                    bundle.putString("type", "总收益");
                    ActivitySwitcher.startFragment(getActivity(), TotalRevenueFragment.class, bundle);
                    TCAgent.onEvent(getActivity(), "12009");
                    reportData(Long.valueOf("12009"));
                    break;
                case R.id.totalRevenueLayout:
                    bundle = new Bundle();
                    bundle.putString("type", "总收益");
                    ActivitySwitcher.startFragment(getActivity(), TotalRevenueFragment.class, bundle);
                    TCAgent.onEvent(getActivity(), "12009");
                    reportData(Long.valueOf("12009"));
                    break;
                case R.id.monthLayout:
                    bundle = new Bundle();
                    bundle.putString("type", "本月收益");
                    ActivitySwitcher.startFragment(getActivity(), TotalRevenueFragment.class, bundle);
                    TCAgent.onEvent(getActivity(), "12009");
                    reportData(Long.valueOf("12009"));
                    break;
                case R.id.todayLayout:
                    bundle = new Bundle();
                    bundle.putString("type", "今日收益");
                    ActivitySwitcher.startFragment(getActivity(), TotalRevenueFragment.class, bundle);
                    TCAgent.onEvent(getActivity(), "12009");
                    reportData(Long.valueOf("12009"));
                    break;
            }
        } else {
            loginTv();
        }
    }

    @OnClick(R.id.aboutUsLayout)
    void aboutUs() {
        ActivitySwitcher.startFragment(getActivity(), VersionInfoFra.class);
        TCAgent.onEvent(getActivity(), "12006");
        reportData(Long.valueOf("12006"));
    }

    @OnClick(R.id.feelbackLayout)
    void feelback() {
        if (curUser != null && !StringUtil.isEmpty(curUser.getUserId())) {
            ActivitySwitcher.startFragment(getActivity(), FeedbackFragment.class);
            TCAgent.onEvent(getActivity(), "12005");
            reportData(Long.valueOf("12005"));
        } else {
            loginTv();
        }
    }

    @OnClick(R.id.callUsLayout)
    void callUs() {
        ActivitySwitcher.startFragment(getActivity(), CallUsFragment.class);
        TCAgent.onEvent(getActivity(), "12007");
        reportData(Long.valueOf("12007"));
    }

    /**
     * Stops the spinner on every outcome. A logged-out user gets zeroed figures and no request is
     * sent.
     */
    private void getUserProfitNum() {
        if (curUser != null && !StringUtil.isEmpty(curUser.getUserId())) {
            new UserProfitNumLoader().getUserProfitNum3(new AbsLoader.RespReactor<InBody>() {
                @Override
                public void succeed(InBody body) {
                    swipeRefreshLayout.setRefreshing(false);
                    if (!StringUtil.isEmpty(body.getPreload())) {
                        showUserProfitNum(body.getPreload());
                    }
                }

                @Override
                public void failed(String code, String reason) {
                    swipeRefreshLayout.setRefreshing(false);
                    // Code "-1" logs the cached user out. The header keeps its content until the
                    // next onResume.
                    if (StringUtil.isEqual("-1", code)) {
                        curUser.logout();
                    }
                    ToastUtil.show(reason);
                }
            });
        } else {
            swipeRefreshLayout.setRefreshing(false);
            canCashTv.setText("0");
            totalCashTv.setText("0");
            monthCashTv.setText("0");
            todayCashTv.setText("0");
        }
    }

    /**
     * Parses the preload as a list and uses only its first element. An empty list leaves both the
     * displayed figures and userProfitNumInBody as they were. currentAmount fills the total field,
     * settledAmount the month field and unSettledAmount the today field.
     */
    private void showUserProfitNum(String data) {
        String canDrawAmount, currentAmount, monthIncome, dayIncome;
        List<UserProfitNumInBody> list = JSONObject.parseArray(data, UserProfitNumInBody.class);
        if (!ListUtil.isEmpty(list)) {
            userProfitNumInBody = list.get(0);

            // Amounts arrive as integers in hundredths and are shown with two decimals. For
            // example, 1234 gives "12.34", 1205 gives "12.05" through the ".0" branch, and 1200
            // gives "12.00". Zero is shown as plain "0". The same rule repeats for the three
            // amounts below.
            if (userProfitNumInBody.getResult().getCandrawAmount() != 0) {
                int i = userProfitNumInBody.getResult().getCandrawAmount() % 100;
                if(10 <= i){
                    canDrawAmount = (userProfitNumInBody.getResult().getCandrawAmount() / 100) + "."
                            + i;
                }else {
                    canDrawAmount = (userProfitNumInBody.getResult().getCandrawAmount() / 100) + ".0"
                            + i;
                }

            } else {
                canDrawAmount = "0";
            }
            if (userProfitNumInBody.getResult().getCurrentAmount() != 0) {
                int i = userProfitNumInBody.getResult().getCurrentAmount() % 100;
                if(10 <= i){
                    currentAmount = (userProfitNumInBody.getResult().getCurrentAmount() / 100) + "."
                            + i;
                }else {
                    currentAmount = (userProfitNumInBody.getResult().getCurrentAmount() / 100) + ".0"
                            + i;
                }

            } else {
                currentAmount = "0";
            }
            if (userProfitNumInBody.getResult().getSettledAmount() != 0) {
                int i = userProfitNumInBody.getResult().getSettledAmount() % 100;
                if(10 <= i){
                    monthIncome = (userProfitNumInBody.getResult().getSettledAmount() / 100) + "."
                            + i;
                }else {
                    monthIncome = (userProfitNumInBody.getResult().getSettledAmount() / 100) + ".0"
                            + i;
                }

            } else {
                monthIncome = "0";
            }
            if (userProfitNumInBody.getResult().getUnSettledAmount() != 0) {
                int i = userProfitNumInBody.getResult().getUnSettledAmount() % 100;
                if(10 <= i){
                    dayIncome = (userProfitNumInBody.getResult().getUnSettledAmount() / 100) + "."
                            + i;
                }else {
                    dayIncome = (userProfitNumInBody.getResult().getUnSettledAmount() / 100) + ".0"
                            + i;
                }

            } else {
                dayIncome = "0";
            }
            canCashTv.setText(canDrawAmount);
            totalCashTv.setText(currentAmount);
            monthCashTv.setText(monthIncome);
            todayCashTv.setText(dayIncome);
        }
    }

    private void getUserInfo() {
        new GetUserInfoLoader().getUserInfo(new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                userInfo(body.getPreload());
            }

            @Override
            public void failed(String code, String reason) {
                ToastUtil.show(reason);
            }
        });
    }

    private void userInfo(String data) {
        if (!StringUtil.isEmpty(data)) {
            List<GetUserInfoInBody> list = JSONObject.parseArray(data, GetUserInfoInBody.class);

            if (!ListUtil.isEmpty(list)) {
                GetUserInfoInBody infoInBody = list.get(0);
                if (infoInBody.getResult() != null) {
                    UserInfoBean bean = infoInBody.getResult();
                    onUserInfo(bean);
                }
            }
        }
    }

    /**
     * Overwrites the cached user with the server profile so the withdraw-password flag is current.
     * curUser is not checked for null here; the only path in starts from drawCash, which requires
     * a logged-in user. checkDrawCashPwd runs even when body is null.
     */
    protected void onUserInfo( UserInfoBean body) {
        if (body != null) {
            curUser.setUserId(body.getUserId());
            curUser.setNickname(body.getNickname());
            curUser.setAvatar(body.getAvatar());
            curUser.setGender(body.getGender());
            curUser.setAge(body.getAge());
            curUser.setCity(body.getCity());
            curUser.setLoginAt(body.getLoginAt());
            curUser.setCreatedAt(body.getCreatedAt());
            curUser.setWithdrawPassword(body.isWithdrawPassword());
            curUser.setBindTList(body.getBindTList());
        }
        checkDrawCashPwd();
    }

    /**
     * Reached after the profile refetch started by drawCash. It routes to the withdrawal page when
     * a password is set, and to the password setup page otherwise.
     */
    private void checkDrawCashPwd() {
        if (userProfitNumInBody != null) {
            // Dismisses the wait toast that drawCash showed before the refetch.
            ToastUtil.cancel();
            if (curUser.isWithdrawPassword()) {
                Bundle bundle = new Bundle();
                bundle.putInt("canCashNum", userProfitNumInBody.getResult().getCandrawAmount());
                bundle.putString("fromType", "0");
                ActivitySwitcher.startFragment(getActivity(), DrawCashFragment.class, bundle);
                TCAgent.onEvent(getActivity(), "12010");
                reportData(Long.valueOf("12010"));
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("type", "jumpDrawCash");
                // The setup page gets the same raw amount, so it can continue on to withdrawal.
                bundle.putInt("canCashNum", userProfitNumInBody.getResult().getCandrawAmount());
                ActivitySwitcher.startFragment(getActivity(), SetCashPwdFragment.class, bundle);
            }
        } else {
            ToastUtil.show("正在获取账户信息，请稍后...");
        }
    }

    @OnClick(R.id.collectionLayout)
    void collection() {
        if (curUser != null && !StringUtil.isEmpty(curUser.getUserId())) {
            ActivitySwitcher.startFragment(getActivity(), MyCollectionGoodsFrament.class);
        } else {
            loginTv();
        }

    }

    @OnClick(R.id.shareLayout)
    void share() {
        showShareDlg();
    }

    /**
     * WeChat, Moments and QQ share the same text and shareAppUrl. The Weibo option goes through
     * sendMessageToWb with both text and image.
     */
    private void showShareDlg() {
        new ShareDlg().setShareListener(new ShareDlg.SharerListener() {
            @Override
            public void shareWechat(int type, Bitmap bitmap) {
                ShareUtil.getInstance().shareWeChatForWeb(0, shareAppUrl, "下载捕货助手app，领淘宝京东内部大额优惠券购物更省钱，邀请好友助力更有现金红包送给您！",
                        getActivity(), null);
                TCAgent.onEvent(getActivity(), "12000");
                reportData(Long.valueOf("12000"));
            }

            @Override
            public void sharePYQ(int type, Bitmap bitmap) {
                ShareUtil.getInstance().shareWeChatForWeb(1, shareAppUrl, "下载捕货助手app，领淘宝京东内部大额优惠券购物更省钱，邀请好友助力更有现金红包送给您！",
                        getActivity(), null);
                TCAgent.onEvent(getActivity(), "12001");
                reportData(Long.valueOf("12001"));
            }

            @Override
            public void shareQQ(int type, Bitmap bitmap) {
                ShareUtil.getInstance().shareQQForAPP(getActivity(), "下载捕货助手app，领淘宝京东内部大额优惠券购物更省钱，邀请好友助力更有现金红包送给您！", shareAppUrl, "");
                TCAgent.onEvent(getActivity(), "12003");
                reportData(Long.valueOf("12003"));
            }
        })
                .setShareWeBoListener(new ShareDlg.ShareWeBoListener() {
                    @Override
                    public void shareWebo(int type, Bitmap bitmap) {
                        sendMessageToWb(true, true);
                    }
                }).
                show(getChildFragmentManager(), "shareDlg");
    }

    /**
     * Registers the app with the Weibo SDK and creates the share handler. This runs from initView,
     * so shareHandler exists before onActivityResult or a Weibo share uses it.
     */
    private void initWeiBo() {
        //初始化分享
        WbSdk.install(getContext(), new AuthInfo(getContext(), "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog," + "invitation_write"));

        shareHandler = new WbShareHandler(getActivity());
        shareHandler.registerApp();
        shareHandler.setProgressColor(0xff33b5e5);
    }

    /**
     * Hands the activity result to the Weibo handler, which reports back through onWbShareSuccess,
     * onWbShareFail or onWbShareCancel.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 接收微客户端博请提供者提供的消息数据进行消息处理
        shareHandler.doResultIntent(data, this);
    }

    private void sendMessageToWb(boolean hasText, boolean hasImage) {
        // Weibo sharing needs the Weibo client. Without it, only a toast is shown and no event is
        // reported.
        if (!checkPackage(getActivity(), "com.sina.weibo")) {
            ToastUtil.show("您还未安装微博客户端");
        } else {
            sendMultiMessage(hasText, hasImage);
            TCAgent.onEvent(getActivity(), "12002");
            reportData(Long.valueOf("12002"));
        }
    }

    /**
     * Returns false for a null or empty name. GET_UNINSTALLED_PACKAGES also matches apps removed
     * with their data kept, so such an app counts as installed.
     */
    public static boolean checkPackage(Context context, String packageName) {
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            context.getPackageManager()
                    .getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 第三方应用发送请求消息到微博，唤起微博分享界面。
     */
    private void sendMultiMessage(boolean hasText, boolean hasImage) {

        // 1. 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        if (hasText) {
            weiboMessage.textObject = getTextObj();
        }

        if (hasImage) {
            weiboMessage.imageObject = getImageObj(
                    getContext());
        }

        // 2. 发送请求消息到微博，唤起微博分享界面
        shareHandler.shareMessage(weiboMessage, false);

    }

    @Override
    public void onWbShareSuccess() {
        //分享成功后回调其他提示
        ToastUtil.show("分享成功");
    }

    @Override
    public void onWbShareFail() {
        //分享失败后其他提示
        ToastUtil.show("分享失败");
    }

    @Override
    public void onWbShareCancel() {
        //分享取消后回调提示
        ToastUtil.show("取消分享");
    }

    /**
     * 创建文本消息对象。
     *
     * @return 文本消息对象。
     */
    private TextObject getTextObj() {
        TextObject textObject = new TextObject();
        // The text and actionUrl use shareAppUrl as set by the last onResume, so a logged-in
        // user's link includes the user id.
        textObject.text = "捕货助手帮你省钱+赚钱" + shareAppUrl + "#place";
        textObject.title = "下载捕货助手app，领淘宝京东内部大额优惠券购物更省钱，邀请好友助力更有现金红包送给您！";
        textObject.actionUrl = shareAppUrl;
        return textObject;
    }

    /**
     * 创建图片消息对象。
     *
     * @return 图片消息对象。
     */
    private ImageObject getImageObj(Context context) {
        ImageObject imageObject = new ImageObject();
        // The launcher icon is decoded again on each share.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        imageObject.setImageObject(bitmap);
        return imageObject;
    }

    @OnClick(R.id.messageLayout)
    void gotoMessage() {
        if (curUser != null && !StringUtil.isEmpty(curUser.getUserId())) {
            ActivitySwitcher.startFragment(getActivity(), MessageInfoFrg.class);
            // Opening the message list hides the dot locally. The next unread query sets it again
            // from the server count.
            redPointTv.setVisibility(View.GONE);
        } else {
            ActivitySwitcher.startFragment(getActivity(), LoginFrg.class);
        }
    }

    /**
     * Sent without a login check, so a pull while logged out still issues the request. A failure
     * whose reason is exactly "您未登录, 请先登录" opens the login page.
     */
    private void getMessageUnreadQuantity() {
        new MessageLoader().getMessageUnreadQuantity(new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                if (!StringUtil.isEmpty(body.getPreload())) {
                    List<UnreadInBody> list = JSONObject.parseArray(body.getPreload(), UnreadInBody.class);
                    if (!ListUtil.isEmpty(list)) {
                        UnreadInBody inbody = list.get(0);
                        // The dot shows only for a positive count. A missing result or a zero
                        // count hides it, and an empty list leaves it unchanged.
                        if (inbody.getResult() != null && inbody.getResult().getUnreadQuantity() > 0)
                            redPointTv.setVisibility(View.VISIBLE);
                        else redPointTv.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void failed(String code, String reason) {
                if (StringUtil.isEqual("您未登录, 请先登录", reason)) {
                    ActivitySwitcher.startFragment(getActivity(), LoginFrg.class);
                }
                // Any failure hides the dot.
                redPointTv.setVisibility(View.GONE);
                ToastUtil.show(reason);
            }
        });
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        switch (event.type) {
            case EVT_MESSAGE_UNREAD:
                // The dot is shown at once when the event arrives. The follow-up query hides it
                // again if the server reports no unread messages, and the profit figures are
                // reloaded as well.
                redPointTv.setVisibility(View.VISIBLE);
                getMessageUnreadQuantity();
                getUserProfitNum();
                break;
        }
    }
}
