/*
 * Shows the current user's three income amounts, starts a cash withdrawal, and shares an invite
 * link through WeChat, QQ and Weibo. Each onResume rebuilds the share link from the user id and
 * loads income data. strToBean parses that data into incomeBean and writes the formatted amounts
 * into the TextViews bound in onCreateView. The withdraw click needs a logged-in user and a loaded
 * incomeBean; if no withdraw password is known it refetches user info first, then opens withdrawal
 * or password setup. Weibo sharing uses the handler built in initWeiBo, and its result comes back
 * through onActivityResult to the WbShareCallback methods.
 */
package com.proj.change.frg;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.ShareUtil;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.proj.change.R;
import com.proj.change.actlink.NaviRightListener;
import com.proj.change.biz.ActivitySwitcher;
import com.proj.change.dialog.ShareDlg;
import com.proj.change.frg.user.LoginFrg;
import com.proj.change.loader.GetUserInfoLoader;
import com.proj.change.loader.IncomeLoader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.GetUserInfoInBody;
import com.proj.change.model.IncomeBean;
import com.proj.change.model.IncomeInBody;
import com.proj.change.model.UserInfoBean;
import com.proj.change.model.base.InBody;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class PullNewFragment extends TitleFragment implements NaviRightListener, WbShareCallback{

    @BindView(R.id.canDrawAmountTv)
    TextView            canDrawAmountTv;//可提现金额
    @BindView(R.id.recruitAmountTv)
    TextView            recruitAmountTv;//首次招募金额
    @BindView(R.id.repeatAmountTv)
    TextView            repeatAmountTv;//重复招募金额

    private Unbinder unbinder;
    private WbShareHandler shareHandler;//微博分享

    /**
     * Rebuilt on every onResume and used as the link by every share channel; it carries the user
     * id as a query parameter once a user id is known.
     */
    private String shareAppUrl = "https://download.app.example/";
    /**
     * These formatted strings are shown with a ￥ prefix. They stay "0.00" until strToBean parses a
     * non-zero amount, and they keep their last value if a later response has no result.
     */
    private String recruitAmount = "0.00";
    private String repeatAmount = "0.00";
    private String canDrawAmount = "0.00";
    /**
     * Null until an income response with a result arrives. drawCash and checkDrawCashPwd will not
     * navigate while it is null, and its raw integer can-draw amount is what gets passed on as
     * canCashNum.
     */
    private IncomeBean incomeBean;
    private IncomeInBody incomeInBody;

    @Override
    public String getTitleName() {
        return "拉新赚红包";
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_pull_new, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // This must run here, before any share click or onActivityResult, because both of those
        // use shareHandler.
        initWeiBo();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        {
            // With no current user nothing is loaded. A user object with an empty user id closes
            // the host activity instead of loading income.
            if (null != curUser) {
                if (!StringUtil.isEmpty(curUser.getUserId())) {
                    shareAppUrl = "https://download.app.example/?userId="+curUser.getUserId();
                    // Income is refetched on every resume, so the amounts are reloaded each time
                    // the fragment comes back to the front.
                    getData();
                } else {
                    shareAppUrl = "https://download.app.example/";
                    act.finish();
                }
            }
        }
    }

    //获取收入界面数据
    private void getData() {
        IncomeLoader incomeLoader = new IncomeLoader();
        // The response arrives through RespReactor. An empty preload is ignored without a message,
        // and a failure only shows the reason as a toast.
        incomeLoader.getIncome(new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                if (!StringUtil.isEmpty(body.getPreload())) {
                    strToBean(body.getPreload());
                }
            }
            @Override
            public void failed(String code, String reason) {
                ToastUtil.show(reason);
            }
        });
    }

    private void strToBean(final String preload){
        // The preload is a JSON array. Only its first element is used, and only when it carries a
        // result.
        List<IncomeInBody> list = JSONObject.parseArray(preload, IncomeInBody.class);
        if( !ListUtil.isEmpty(list) && null != list.get(0).getResult() ) {
            incomeInBody = list.get(0);
            incomeBean = incomeInBody.getResult();
            // Each raw integer is split into amount / 100 and amount % 100, with the remainder
            // padded to two digits. For example, 1234 gives "12.34", 1205 gives "12.05", 100 gives
            // "1.00", and 0 takes the explicit "0.00" branch.
            if(incomeBean.getRecruitAmount() != 0){
                int num1 = (incomeBean.getRecruitAmount()%100);
                if(10<=num1){
                    recruitAmount =incomeBean.getRecruitAmount() / 100 + "."+num1;
                }else {
                    recruitAmount =incomeBean.getRecruitAmount() / 100 + ".0"+num1;
                }
            }else {
                recruitAmount ="0.00";
            }
            if(incomeBean.getRepeatAmount() != 0){
                int num1 = (incomeBean.getRepeatAmount()%100);
                if(10<=num1){
                    repeatAmount =incomeBean.getRepeatAmount() / 100 + "."+num1;
                }else {
                    repeatAmount =incomeBean.getRepeatAmount() / 100 + ".0"+num1;
                }
            }else {
                repeatAmount ="0.00";
            }
            if(incomeBean.getCandrawAmount() != 0){
                int num1 = (incomeBean.getCandrawAmount()%100);
                if(10<=num1){
                    canDrawAmount =incomeBean.getCandrawAmount() / 100 + "."+num1;
                }else {
                    canDrawAmount =incomeBean.getCandrawAmount() / 100 + ".0"+num1;
                }
            }else {
                canDrawAmount ="0.00";
            }
        }
        // These lines run even when the list was empty or had no result; in that case the previous
        // or default strings are shown again.
        recruitAmountTv.setText("￥"+ recruitAmount);
        repeatAmountTv.setText("￥"+ repeatAmount);
        canDrawAmountTv.setText("￥"+ canDrawAmount);
    }

    @OnClick(R.id.drawCashTv)
    void drawCash() {
        // A missing user or empty user id opens login. A missing incomeBean only shows a waiting
        // toast, so the user must tap again after the income has loaded.
        if(null != curUser && !StringUtil.isEmpty(curUser.getUserId())){
            if( null != incomeBean ) {
                // A password flag already set on curUser opens withdrawal directly, with the same
                // bundle checkDrawCashPwd builds. Otherwise user info is refetched so the flag is
                // checked against fresh server data.
                if(curUser.isWithdrawPassword()){
                    Bundle bun = new Bundle();
                    bun.putInt("canCashNum",incomeBean.getCandrawAmount());
                    bun.putString("fromType","1");
                    ActivitySwitcher.startFragment(getActivity(), DrawCashFragment.class, bun);
                    /*usr track*/
                    TCAgent.onEvent(getActivity(), "12010");
                    // The same event code goes to both TCAgent and reportData, as it does on the
                    // matching path in checkDrawCashPwd.
                    reportData(12010L);
                }else {
                    ToastUtil.show("正在获取账户信息，请稍后...");
                    getUserInfo();
                }
            }else {
                ToastUtil.show("正在获取账户信息，请稍后...");
            }
        }else {
            loginTv();
        }
    }

    void loginTv() {
        ActivitySwitcher.startFragment(getActivity(), LoginFrg.class);
    }

    // get用户userInfo
    private void getUserInfo() {
        GetUserInfoLoader loader = new GetUserInfoLoader();
        loader.getUserInfo(new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                // userInfo parses the preload. A failure only shows the reason, so no navigation
                // follows the earlier waiting toast.
                userInfo(body.getPreload());
            }

            @Override
            public void failed(String code, String reason) {
                ToastUtil.show(reason);
            }
        });
    }

    private void userInfo(String json){
        if(!StringUtil.isEmpty(json)){
            // As in strToBean, only the first array element is used. An empty string, an empty
            // list or a missing result stops here without calling onUserInfo.
            List<GetUserInfoInBody> list = JSONObject.parseArray(json, GetUserInfoInBody.class);
            if( !ListUtil.isEmpty(list) ) {
                GetUserInfoInBody body = list.get(0);
                if(null != body.getResult()){
                    UserInfoBean  infoBody = body.getResult();
                    onUserInfo(infoBody);
                }
            }
        }
    }

    /**
     * Copies the fresh fields onto the shared curUser, then reruns the withdrawal check. The check
     * runs even when body is null, and then uses the existing password flag.
     */
    protected void onUserInfo(UserInfoBean body) {
        if(null != body){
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

    private void checkDrawCashPwd(){
        if (null != incomeBean ) {
            // Cancels the waiting toast shown by drawCash before navigating away.
            ToastUtil.cancel();
            if (curUser.isWithdrawPassword()){
                Bundle bun = new Bundle();
                bun.putInt("canCashNum",incomeBean.getCandrawAmount());
                bun.putString("fromType","1");
                ActivitySwitcher.startFragment(getActivity(), DrawCashFragment.class, bun);
                /*usr track*/
                TCAgent.onEvent(getActivity(), "12010");
                reportData(12010L);
            }else {
                // 未设置提现密码，跳去设置
                Bundle bun = new Bundle();
                // SetCashPwdFragment gets type "jumpDrawCash" plus the same fromType and
                // canCashNum values that the withdrawal screen receives.
                bun.putString("type", "jumpDrawCash");
                bun.putString("fromType","1");
                bun.putInt("canCashNum",incomeBean.getCandrawAmount());
                ActivitySwitcher.startFragment(getActivity(),SetCashPwdFragment.class,bun);
            }
        } else {
            ToastUtil.show("正在获取账户信息，请稍后...");
        }
    }

    @Override
    public int rightText() {
        return R.string.pull_new;
    }

    @Override
    public int rightTextColor() {
        return R.color.txt_lvl_price_color;
    }

    @Override
    public void onRightClicked(View v) {
        showShareDlg();
    }

    private void showShareDlg() {
        ShareDlg sharDlg = new ShareDlg();
        // The WeChat and QQ handlers ignore the id and bitmap the dialog passes and send the same
        // title text with shareAppUrl. shareWechat passes 0 and sharePYQ passes 1 as the first
        // argument to shareWeChatForWeb.
        sharDlg.setShareListener(new ShareDlg.SharerListener() {
            @Override
            public void shareWechat(int id, Bitmap bitmap) {
                ShareUtil.getInstance().shareWeChatForWeb(0,shareAppUrl,
                        "下载捕货助手app，领淘宝京东内部大额优惠券购物更省钱，邀请好友助力更有现金红包送给您！",getActivity(),null);
                /*usr track*/
                TCAgent.onEvent(getActivity(), "12000");
                reportData(12000L);
            }

            @Override
            public void sharePYQ(int id, Bitmap bitmap) {
                ShareUtil.getInstance().shareWeChatForWeb(1,shareAppUrl,
                        "下载捕货助手app，领淘宝京东内部大额优惠券购物更省钱，邀请好友助力更有现金红包送给您！",getActivity(),null);
                /*usr track*/
                TCAgent.onEvent(getActivity(), "12001");
                reportData(12001L);
            }

            @Override
            public void shareQQ(int id, Bitmap bitmap) {
                ShareUtil.getInstance().shareQQForAPP(getActivity(),
                        "下载捕货助手app，领淘宝京东内部大额优惠券购物更省钱，邀请好友助力更有现金红包送给您！",shareAppUrl,"");
                /*usr track*/
                TCAgent.onEvent(getActivity(), "12003");
                reportData(12003L);
            }
        }).setShareWeBoListener(new ShareDlg.ShareWeBoListener() {
            @Override
            public void shareWebo(int id, Bitmap bitmap) {
                // Weibo always shares both the text object and the launcher image.
                sendMessageToWb(true, true);
            }
        }).show(getChildFragmentManager(), "shareDlg");
    }

	//微博分享
    private void initWeiBo(){
        // 初始化微博的分享SDK
        WbSdk.install(getContext(), new AuthInfo(getContext(), "YOUR_WEIBO_APP_KEY",
                "https://api.weibo.com/oauth2/default.html", "email,direct_messages_read,direct_messages_write,"
                + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                + "follow_app_official_microblog,"
                + "invitation_write"));

        /*
         * 创建 WbShareHandler 实例，调用 registerApp 初始化微博客户端注册，
         * 调用 setProgressColor 设置加载进度条颜色
         */
        shareHandler = new WbShareHandler(getActivity());
        shareHandler.registerApp();
        // The handler is built from getActivity(), so initWeiBo needs the fragment attached. The
        // progress color is an ARGB int whose top byte 0xff makes it fully opaque.
        shareHandler.setProgressColor(0xff33b5e5);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // doResultIntent parses data for any request code and calls back onWbShareSuccess,
        // onWbShareFail or onWbShareCancel on this fragment.
        super.onActivityResult(requestCode, resultCode, data);
        /*
         * 微博分享结果通过 onActivityResult 返回，
         * 需要在此方法里调用 WbShareHandler.doResultIntent，然后该方法做一些数据解析工作并自动调用分享结果的回调接口。
         */
        shareHandler.doResultIntent(data, this);
    }
    //发送微博
    private void sendMessageToWb(boolean hasText, boolean hasImage) {
        // When the Weibo client is not installed, only a toast appears and no share event is
        // tracked.
        if (checkPackage(getActivity(), "com.sina.weibo")) {
            sendMultiMessage(hasText, hasImage);
            /*usr track*/
            TCAgent.onEvent(getActivity(), "12002");
            reportData(12002L);
        } else {
            ToastUtil.show("您还未安装微博客户端");
        }
    }

    /**
     * Returns true when the package manager can find the package. GET_UNINSTALLED_PACKAGES also
     * lets an uninstalled package that still has its data count as found. A null or empty name
     * returns false without a lookup.
     */
    public static boolean checkPackage(Context context, String packageName) {
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void sendMultiMessage(boolean hasText, boolean hasImage) {

        // 1. 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // Each flag adds one part. With both flags false, an empty message is still passed to
        // shareMessage.
        if (hasText) {
            weiboMessage.textObject = getTextObj();
        }
        if (hasImage) {
            weiboMessage.imageObject = getImageObj(getContext());
        }

        // 2. 发送消息到微博，唤起微博分享界面
        shareHandler.shareMessage(weiboMessage, false);
    }

    @Override
    public void onWbShareSuccess() {
        ToastUtil.show("分享成功");
    }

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
        // The text embeds shareAppUrl, so it includes the user id set in onResume; actionUrl
        // carries the same link.
        textObject.text = "捕货助手助您购物省省省"+shareAppUrl+"#place";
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
        // The launcher icon is decoded again into a new bitmap on every Weibo share.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_launcher);
        imageObject.setImageObject(bitmap);
        return imageObject;
    }


}
