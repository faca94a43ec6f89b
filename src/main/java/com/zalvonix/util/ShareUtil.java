/*
 * Singleton helper that sends WeChat messages and mini-program launches through the shared
 * HcbApp.api object, and QQ shares through a Tencent instance. Each WeChat method first registers
 * the app id and checks that the client is installed; if it is not, it shows a toast and returns
 * before building anything. Every request uses the current time in milliseconds as its
 * transaction. QQ share results all go to one listener that reports them with toasts.
 */
package com.zalvonix.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.proj.change.HcbApp;
import com.proj.change.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class ShareUtil {

    /**
     * Created lazily by getInstance and never reset afterwards.
     */
    private static ShareUtil instance;

    /**
     * The same listener instance is shared by both QQ share methods.
     */
    private ShareListener myListener = new ShareListener();

    /**
     * Replaced on every QQ share call, so it always refers to the instance created most recently.
     */
    private Tencent mTencent;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static ShareUtil getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ShareUtil();
                }
            }
        }
        return instance;
    }

    /**
     * The caller's bitmap is recycled inside this method, so the caller must not draw it
     * afterwards.
     */
    public void shareWeChat(Bitmap bitmap, int flag) {
        HcbApp.api.registerApp("YOUR_WECHAT_APP_ID");
        if (!HcbApp.api.isWXAppInstalled()) {
            ToastUtil.show("您还未安装微信客户端");
            return;
        }
        WXImageObject fileObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage(fileObj);

        // The 50 by 50 thumbnail is scaled with filtering before the source is recycled, because
        // scaling reads the source pixels.
        Bitmap thumbBtp = Bitmap.createScaledBitmap(bitmap, 50, 50, true);
        bitmap.recycle();
        msg.title = "捕货助手助您购物省省省";
        msg.thumbData = BitmapUtil.Bitmap2Bytes(thumbBtp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Only flag 0 selects a chat session; any other value, such as 1 or -1, posts to the
        // timeline.
        if (flag == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        HcbApp.api.sendReq(req);
    }

    /**
     * 微信分享纯文本消息
     */
    public void shareWeChatForText(String conrent, String shareTitle, int flag) {
        // Registration runs on every call, before the install check, just as it does in the other
        // WeChat methods.
        HcbApp.api.registerApp("YOUR_WECHAT_APP_ID");
        if (!HcbApp.api.isWXAppInstalled()) {
            ToastUtil.show("您还未安装微信客户端");
            return;
        }

        WXTextObject fileObj = new WXTextObject();
        // The text becomes the message body, while shareTitle is carried only in the description.
        fileObj.text = conrent;
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = "捕货助手助您购物省省省";
        msg.mediaObject = fileObj;
        msg.description = shareTitle;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        if (flag == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        HcbApp.api.sendReq(req);
    }

    /**
     * 微信分享web
     */
    public void shareWeChatForWeb(int flag, String webUrl, String shareTitle, Activity activity, Bitmap shareImgBitmap) {
        HcbApp.api.registerApp("YOUR_WECHAT_APP_ID");
        if (!HcbApp.api.isWXAppInstalled()) {
            ToastUtil.show("您还未安装微信客户端");
            return;
        }
        WXWebpageObject fileObj = new WXWebpageObject();
        fileObj.webpageUrl = webUrl;

        WXMediaMessage msg = new WXMediaMessage(fileObj);
        msg.title = "捕货助手助您购物省省省";
        msg.description = shareTitle;

        // The default logo is decoded on every call, even when a custom image is supplied.
        Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_share_logo);

        // The image is passed to BitmapUtil.scaledInside with 125 by 125 bounds. The null check is
        // repeated below so that the logo is used if that call returns null.
        if (shareImgBitmap != null) {
            shareImgBitmap = BitmapUtil.scaledInside(shareImgBitmap, 125, 125);
        }

        if (shareImgBitmap != null) {
            msg.thumbData = BitmapUtil.Bitmap2Bytes(shareImgBitmap);
        } else {
            msg.thumbData = BitmapUtil.Bitmap2Bytes(thumb);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Flag 0 sends to a chat session; every other value sends to the timeline.
        if (flag == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        HcbApp.api.sendReq(req);
    }

    /**
     * 唤醒微信小程序
     */
    public void jumpWXLaunch(long numIid, String userId) {
        HcbApp.api.registerApp("YOUR_WECHAT_APP_ID");
        if (!HcbApp.api.isWXAppInstalled()) {
            ToastUtil.show("您还未安装微信客户端");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        // The values are joined without encoding; for example, numIid 123 and userId "u1" give
        // "...?numIid=123&otherUserId=u1", and a null userId appears as the text null.
        req.path = "pages/commodity-dettail/commodity-dettail?numIid=" + numIid + "&otherUserId=" + userId;     //小程序页面路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;  // 正式版
        HcbApp.api.sendReq(req);
    }

    /**
     * 分享微信小程序
     */

    public void shareWXLaunch(Activity activity, String webUrl, String shareTitle, Bitmap shareImgBitmap, long numIid, String userId, int userType) {
        HcbApp.api.registerApp("YOUR_WECHAT_APP_ID");
        if (!HcbApp.api.isWXAppInstalled()) {
            ToastUtil.show("您还未安装微信客户端");
            return;
        }

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = webUrl;
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        // For example, numIid 5, userType 2 and userId "a" give
        // "...?numIid=5&userType=2&otherUserId=a".
        miniProgramObj.path = "pages/commodity-dettail/commodity-dettail?numIid=" + numIid + "&userType=" + userType+ "&otherUserId=" + userId;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = shareTitle;                    // 小程序消息title
        msg.description = "捕货助手助您购物省省省";               // 小程序消息desc

        Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_share_logo);

        if (shareImgBitmap != null) {
            // A supplied image is compressed by BitmapUtil.qualityCompress1 at quality 60;
            // otherwise the logo's bytes are used.
            msg.thumbData = BitmapUtil.qualityCompress1(shareImgBitmap,60);
        } else {
            msg.thumbData = BitmapUtil.Bitmap2Bytes(thumb);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Mini-program cards always go to a chat session, because this method has no flag.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        HcbApp.api.sendReq(req);
        // Only the decoded logo is recycled, after sendReq, since thumbData already holds its
        // bytes; shareImgBitmap is left for the caller to manage.
        if (thumb!=null){
            thumb.recycle();
        }
    }

    /**
     * QQ分享详情
     */
    public void shareQQFoeDetails(Activity activity, String shareTitle, String webUrl, String imageUrl) {
        // A new instance is built from the application context on each call, so the activity is
        // not held beyond the share call.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
        Bundle params = new Bundle();
        // req_type is put as an int; the title is fixed, and shareTitle goes into the summary.
        params.putInt("req_type", 1);
        params.putString("title", "捕货助手助您购物省省省");
        params.putString("summary", shareTitle);
        params.putString("targetUrl", webUrl);
        params.putString("imageUrl", imageUrl);
        mTencent.shareToQQ(activity, params, myListener);
    }

    /**
     * Builds the same QQ request as shareQQFoeDetails, but with a fixed image URL.
     */
    public void shareQQForAPP(Activity activity, String shareTitle, String webUrl, String imageUrl) {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "捕货助手助您购物省省省");
        params.putString("summary", shareTitle);
        params.putString("targetUrl", webUrl);
        params.putString("imageUrl", "http://assets.example/banner/qq_share_icon.png");
        mTencent.shareToQQ(activity, params, myListener);
    }


    /**
     * Static, so it keeps no reference to ShareUtil; each of the three outcomes is reported only
     * by a toast.
     */
    private static class ShareListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            ToastUtil.show("分享成功！");
        }

        @Override
        public void onError(UiError error) {
            ToastUtil.show("分享失败！");
        }

        @Override
        public void onCancel() {
            ToastUtil.show("取消分享！");
        }
    }


}
