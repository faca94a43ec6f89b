package com.proj.change.frg;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.zalvonix.util.StringUtil;
import com.proj.change.GlobalBeans;
import com.proj.change.act.NaviActivity;
import com.proj.change.biz.CurrentUser;
import com.proj.change.loader.ReportUploader;

/**
 * A screen of its own, opened in NaviActivity (ActivitySwitcher.startFragment). The subclass
 * inflates rootView and binds its views itself in onCreateView. NaviActivity shows getTitleName()
 * in its title bar, unless the intent carries a "title"; a subclass whose title depends on its
 * arguments calls act.initTitle() once it knows it. It may implement the actlink interfaces to
 * handle the bar's left and right buttons.
 */
public abstract class TitleFragment extends Fragment {
    protected View rootView;
    /**
     * The host, set on attach. Null when the host is not a NaviActivity.
     */
    protected NaviActivity act;
    protected GlobalBeans beans;
    protected CurrentUser curUser;
    private ProgressDialog dialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof NaviActivity) {
            act = (NaviActivity) context;
        }
        beans = GlobalBeans.getSelf();
        curUser = beans.getCurUser();
    }

    /**
     * The title shown in the host's title bar.
     */
    public String getTitleName() {
        return "";
    }

    @Override
    public void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }

    /**
     * Keeps one dialog per screen. The first call creates and shows it; later calls retitle and
     * re-show it.
     */
    protected void showProgressDialog(String title, String msg) {
        if (dialog == null) {
            dialog = ProgressDialog.show(getActivity(), title, msg);
        } else {
            dialog.setTitle(title);
            dialog.setMessage(msg);
            dialog.show();
        }
    }

    /**
     * Does nothing when no dialog is showing.
     */
    protected void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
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
