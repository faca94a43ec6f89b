/*
 * Holds one process-wide set of shared objects: the first initForMainUI call creates the instance
 * that getSelf returns, and getSelf returns null before that. The private constructor builds app
 * version info, device info, the current user, the HTTP provider, the network state and the event
 * centre together, and those references never change afterwards. The only field that changes is
 * the current activity, which outside code sets. The two image display option sets are static, so
 * they can be used without the instance.
 */
package com.proj.change;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.proj.change.biz.CurrentUser;
import com.proj.change.biz.EventCenter;
import com.proj.change.net.INetState;
import com.zalvonix.http.HttpProvider;

import java.util.Locale;

/**
 * 全局对象: 应用和设备信息、当前用户、网络、事件中心和当前页面
 */
public class GlobalBeans {
    /**
     * Replaced on every initForMainUI call; code that kept objects from an earlier instance goes
     * on using them.
     */
    private static GlobalBeans self;

    /**
     * 头像图片的显示选项
     */
    public static final DisplayImageOptions avatarOpts = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.stub_avatar)
            .showImageForEmptyUri(R.mipmap.stub_avatar)
            .showImageOnFail(R.mipmap.stub_avatar)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    /**
     * 店铺图片的显示选项
     */
    public static final DisplayImageOptions shopOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.ic_store_bg)
            .showImageForEmptyUri(R.mipmap.ic_store_bg)
            .showImageOnFail(R.mipmap.ic_store_bg)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    private final AppInfo appInfo;
    private final DeviceInfo deviceInfo;
    private final CurrentUser curUser;
    private final HttpProvider httpProvider;
    private final INetState netState;
    private final EventCenter eventCenter;
    /**
     * Holds whatever setCurActivity last passed, including null.
     */
    private Activity curActivity;

    /**
     * NetState queries connectivity in its own constructor, so the network type is known as soon
     * as the instance exists.
     */
    private GlobalBeans(Application app) {
        appInfo = new AppInfo(app);
        deviceInfo = new DeviceInfo(app);
        curUser = new CurrentUser(app);
        httpProvider = new HttpProvider();
        netState = new NetState(app);
        eventCenter = new EventCenter();
    }

    /**
     * 主界面进程初始化, 每次调用都新建全部对象
     */
    public static void initForMainUI(Application app) {
        // A second call discards the earlier user, event centre and other objects instead of
        // reusing them.
        self = new GlobalBeans(app);
    }

    /**
     * 未初始化时为 null
     */
    public static GlobalBeans getSelf() {
        return self;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public CurrentUser getCurUser() {
        return curUser;
    }

    public HttpProvider getHttpProvider() {
        return httpProvider;
    }

    public INetState getNetState() {
        return netState;
    }

    public EventCenter getEventCenter() {
        return eventCenter;
    }

    /**
     * 最近一个进入前台的页面, 由 ActivityWatcher 设置
     */
    public Activity getCurActivity() {
        return curActivity;
    }

    public void setCurActivity(Activity curActivity) {
        this.curActivity = curActivity;
    }

    /**
     * 应用版本信息
     */
    public static class AppInfo {
        private String versionName;
        private int versionCode;

        AppInfo(Context ctx) {
            try {
                // Flags 0 asks only for basic package data, which includes the version name and
                // code.
                PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
                versionName = info.versionName;
                versionCode = info.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        public String getVersionName() {
            return versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }
    }

    /**
     * 设备信息, 数据上报时使用
     */
    public static class DeviceInfo {
        /**
         * The Build fields and the default locale are read once, when DeviceInfo is built, so a
         * later change of system language is not reflected.
         */
        private final String brand = Build.BRAND;
        private final String model = Build.MODEL;
        private String imei;
        private String imsi;
        /**
         * Locale.toString gives language and country joined by an underscore, for example "zh_CN".
         */
        private final String locale = Locale.getDefault().toString();
        private final String osVer = Build.VERSION.RELEASE;
        private final int screenWidth;
        private final int screenHeight;
        private final long ramSize;
        private final long romSize;

        DeviceInfo(Context ctx) {
            // 没有读取手机状态的权限时, imei 和 imsi 留空
            try {
                TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
                imei = tm.getDeviceId();
                imsi = tm.getSubscriberId();
            } catch (SecurityException e) {
                imei = null;
                imsi = null;
            }
            // Pixel sizes are for the orientation at construction time; rotating later does not
            // update them.
            DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
            ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            // Total RAM of the device in bytes, not the free amount.
            ramSize = mi.totalMem;
            StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
            // Total size in bytes of the data partition, not its free space.
            romSize = fs.getTotalBytes();
        }

        public String getBrand() {
            return brand;
        }

        public String getModel() {
            return model;
        }

        public String getImei() {
            return imei;
        }

        public String getImsi() {
            return imsi;
        }

        public String getLocale() {
            return locale;
        }

        public String getOsVer() {
            return osVer;
        }

        public int getScreenWidth() {
            return screenWidth;
        }

        public int getScreenHeight() {
            return screenHeight;
        }

        public long getRamSize() {
            return ramSize;
        }

        public long getRomSize() {
            return romSize;
        }
    }

    /**
     * 按系统的当前网络回答网络状态
     */
    private static class NetState implements INetState {
        private final ConnectivityManager cm;
        /**
         * Cached value that each getNetState call overwrites before returning it.
         */
        private int netType;

        NetState(Context ctx) {
            cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            resetNetType();
        }

        @Override
        public void resetNetType() {
            NetworkInfo info = cm.getActiveNetworkInfo();
            // No active network, or one that is not connected, counts as NETWORK_ERROR.
            if (info == null || !info.isConnected()) {
                netType = NETWORK_ERROR;
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = NETWORK_WIFI;
            } else {
                // Every connected type other than Wi-Fi, such as mobile data or Ethernet, falls
                // into NETWORK_GPRS.
                netType = NETWORK_GPRS;
            }
        }

        @Override
        public boolean isWifi() {
            return getNetState() == NETWORK_WIFI;
        }

        @Override
        public int getNetState() {
            resetNetType();
            return netType;
        }

        @Override
        public boolean isUnavailable() {
            return getNetState() == NETWORK_ERROR;
        }
    }
}
