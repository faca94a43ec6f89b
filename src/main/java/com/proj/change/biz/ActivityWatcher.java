/*
 * Tracks live activities through application lifecycle callbacks: created ones are appended to a
 * list and destroyed ones removed, so the last entry is the most recently created survivor. A
 * resumed activity is passed to GlobalBeans as current. When the current one is destroyed, the
 * last survivor replaces it. The static queries read the most recently constructed watcher.
 */
package com.proj.change.biz;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.proj.change.GlobalBeans;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录应用中存活的页面, 并把进入前台的页面交给 GlobalBeans
 */
public class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
    /**
     * Set by the constructor; until a watcher exists, both static queries answer as if no activity
     * is alive.
     */
    private static ActivityWatcher self;

    private final List<Activity> acts = new ArrayList<>();

    public ActivityWatcher() {
        self = this;
    }

    /**
     * 最后创建且尚未销毁的页面; 没有时为 null
     */
    public static Activity curAct() {
        if (self == null || self.acts.isEmpty()) {
            return null;
        }
        return self.acts.get(self.acts.size() - 1);
    }

    /**
     * 没有存活的页面时为 true
     */
    public static boolean getActsIsEmpty() {
        return self == null || self.acts.isEmpty();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        acts.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (GlobalBeans.getSelf() != null) {
            GlobalBeans.getSelf().setCurActivity(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        acts.remove(activity);
        if (GlobalBeans.getSelf() != null && GlobalBeans.getSelf().getCurActivity() == activity) {
            GlobalBeans.getSelf().setCurActivity(curAct());
        }
    }
}
