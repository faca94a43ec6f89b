package com.proj.change.frg.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvonix.util.StringUtil;
import com.proj.change.GlobalBeans;
import com.proj.change.biz.CurrentUser;
import com.proj.change.loader.ReportUploader;

/**
 * Base of the pages shown inside another screen (pager pages, tab contents). onCreateView inflates
 * getLayoutId(), binds the subclass's views with ButterKnife and then calls initView(), so every
 * new view is set up again. The bindings are released in onDestroy, after the subclass's own
 * onDestroy work, so late loader callbacks still find their views.
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;
    protected GlobalBeans beans;
    /**
     * The app's one CurrentUser, so a login or logout elsewhere shows here at once.
     */
    protected CurrentUser curUser;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    /**
     * Runs after the views are bound, each time the view is created.
     */
    protected abstract void initView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        beans = GlobalBeans.getSelf();
        curUser = beans.getCurUser();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * True when a user is logged in, i.e. the current user has an id.
     */
    protected boolean getLoginType() {
        return curUser != null && !StringUtil.isEmpty(curUser.getUserId());
    }

    /**
     * 上报数据. The result is only logged.
     */
    protected void reportData(long eventId) {
        new ReportUploader().upload(eventId, new ReportUploader.UploadReactor() {
            @Override
            public void onResult(String content) {
                Log.e("reportUtil", content);
            }
        });
    }
}
