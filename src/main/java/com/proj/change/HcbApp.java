/*
 * Runs once when the process starts: it creates the global beans, watches activity lifecycles,
 * sets up the image loader with default configuration, and creates and registers the WeChat API
 * shared through the static api field.
 */
package com.proj.change;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.proj.change.biz.ActivityWatcher;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 应用入口: 创建全局对象和微信 api, 并登记 Activity 的生命周期监听
 */
public class HcbApp extends Application {
    /**
     * 微信 api, 登录、绑定和分享共用
     */
    public static IWXAPI api;

    /**
     * 当前的视频播放器, 由详情页和视频页设置和释放
     */
    public static JCVideoPlayerStandard videoPlayer;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first, because activities call GlobalBeans.getSelf in onCreate and would get
        // null otherwise.
        GlobalBeans.initForMainUI(this);
        registerActivityLifecycleCallbacks(new ActivityWatcher());
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        // The third argument asks the WeChat SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(this, AppConsts.WX_APP_ID, true);
        api.registerApp(AppConsts.WX_APP_ID);
    }
}
