/*
 * Static helpers that open pages and picture viewers from an activity. Fragment pages go through
 * genIntent, which targets a host activity and carries the fragment's class name under
 * FRAGMENT_NAME, plus any arguments as extras. The start methods differ only in the host (normal
 * or transparent-bar) and in whether a request code asks for a result. The picture helpers instead
 * show a PictureShowDlg over the given activity.
 */
package com.proj.change.biz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.proj.change.act.NaviActivity;
import com.proj.change.act.NaviTransparentBarActivity;
import com.proj.change.dialog.PictureShowDlg;
import com.proj.change.frg.WebFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面跳转. 片段页面都放在 NaviActivity (或透明标题栏的 NaviTransparentBarActivity) 中打开:
 * intent 的 "fragment_name" 是片段类名, 参数 Bundle 放进 intent 的 extras.
 */
public class ActivitySwitcher {
    /**
     * Extra key under which genIntent stores the fragment's fully qualified class name.
     */
    public static final String FRAGMENT_NAME = "fragment_name";

    public static void start(Activity act, Class<? extends Activity> cls) {
        act.startActivity(new Intent(act, cls));
    }

    public static void startForResult(Activity act, Intent intent, int requestCode) {
        act.startActivityForResult(intent, requestCode);
    }

    public static void startFragment(Activity act, Class<? extends Fragment> cls) {
        startFragment(act, cls, null);
    }

    public static void startFragment(Activity act, Class<? extends Fragment> cls, Bundle args) {
        act.startActivity(genIntent(act, NaviActivity.class, cls, args));
    }

    public static void startFrgForResult(Activity act, Class<? extends Fragment> cls, int requestCode) {
        startFrgForResult(act, cls, null, requestCode);
    }

    public static void startFrgForResult(Activity act, Class<? extends Fragment> cls, Bundle args, int requestCode) {
        // The result comes back to act's onActivityResult with this requestCode once the opened
        // page finishes.
        act.startActivityForResult(genIntent(act, NaviActivity.class, cls, args), requestCode);
    }

    public static void startTransparentBarFragment(Activity act, Class<? extends Fragment> cls, Bundle args) {
        act.startActivity(genIntent(act, NaviTransparentBarActivity.class, cls, args));
    }

    public static void startTransparentBarFrgForResult(Activity act, Class<? extends Fragment> cls, Bundle args, int requestCode) {
        act.startActivityForResult(genIntent(act, NaviTransparentBarActivity.class, cls, args), requestCode);
    }

    /**
     * 在 NaviActivity 中用网页片段打开 url, title 作为标题
     */
    public static void startWebFragment(Activity act, String title, String url) {
        Bundle args = new Bundle();
        args.putString(WebFragment.KEY_TITLE, title);
        args.putString(WebFragment.KEY_URL, url);
        startFragment(act, WebFragment.class, args);
    }

    /**
     * 查看大图, 从第 position 张开始
     */
    public static void showBigPicture(Activity act, List<String> urls, int position) {
        new PictureShowDlg(act, urls, position).show();
    }

    /**
     * Wraps the one url in a list and opens the viewer at index 0.
     */
    public static void showBigPicture(Activity act, String url) {
        List<String> urls = new ArrayList<>();
        urls.add(url);
        showBigPicture(act, urls, 0);
    }

    private static Intent genIntent(Activity act, Class<? extends Activity> host, Class<? extends Fragment> cls, Bundle args) {
        Intent intent = new Intent(act, host);
        // getName gives the qualified name, e.g. com.proj.change.frg.WebFragment for WebFragment.
        intent.putExtra(FRAGMENT_NAME, cls.getName());
        if (args != null) {
            // putExtras copies the Bundle's keys flat into the intent's extras, beside
            // FRAGMENT_NAME; an args key named fragment_name would replace the class name.
            intent.putExtras(args);
        }
        return intent;
    }
}
