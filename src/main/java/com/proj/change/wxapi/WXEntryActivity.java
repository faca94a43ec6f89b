/*
 * Receives callbacks from the WeChat SDK and turns a returned auth code into either a login or a
 * WeChat binding for the current user. onCreate and onNewIntent hand the intent to the shared API
 * instance, which calls onReq or onResp here. On a successful auth with no user id, the code goes
 * to LoginLoader, and the first element of the JSON preload fills CurrentUser. With a user id, it
 * goes to BandPhoneNumLoader; if the server returns a different user id, a confirm dialog resends
 * the stored code with forceBind set. One ProgressDialog field serves both flows, and most paths
 * end by finishing the activity, directly or from a dialog button.
 */
package com.proj.change.wxapi;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.util.ListUtil;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.proj.change.AppConsts;
import com.proj.change.GlobalBeans;
import com.proj.change.HcbApp;
import com.proj.change.R;
import com.proj.change.act.MainActivity;
import com.proj.change.biz.ActivitySwitcher;
import com.proj.change.biz.ActivityWatcher;
import com.proj.change.biz.CurrentUser;
import com.proj.change.biz.EventCenter;
import com.proj.change.dialog.AlertDlg;
import com.proj.change.dialog.ConfirmDialog;
import com.proj.change.frg.InputInvitationCodeFragment;
import com.proj.change.loader.BandPhoneNumLoader;
import com.proj.change.loader.LoginLoader;
import com.proj.change.loader.ReportUploader;
import com.proj.change.loader.base.AbsLoader;
import com.proj.change.model.BandPhoneNumOutBean;
import com.proj.change.model.BandPhoneNumOutBody;
import com.proj.change.model.base.InBody;
import com.proj.change.model.login.LoginInBody;
import com.proj.change.model.login.LoginOutBean;
import com.proj.change.model.login.LoginOutBody;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tendcloud.tenddata.TCAgent;
import com.tendcloud.tenddata.TDAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WXEntryActivity extends FragmentActivity implements IWXAPIEventHandler {

    /**
     * Shared objects looked up in onCreate; onResp's ERR_OK branch fetches beans and curUser again
     * if they are still null.
     */
    protected GlobalBeans beans;
    protected CurrentUser curUser;
    protected EventCenter eventCenter;
    /**
     * Request body of the latest bind call, replaced on every bandWeChat call.
     */
    private BandPhoneNumOutBody outBody;
    /**
     * Auth code from the latest bind attempt, kept so the confirm dialog can resend it with
     * forceBind true.
     */
    private String bindCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        HcbApp.api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID");
        // If the SDK calls back during this call, beans and curUser are not yet assigned below,
        // and onResp's ERR_OK branch looks them up itself in that case.
        HcbApp.api.handleIntent(getIntent(), this);
        // Creates the shared instance only when none exists yet; otherwise the existing one is
        // reused.
        if (GlobalBeans.getSelf() == null)
            GlobalBeans.initForMainUI(getApplication());
        beans = GlobalBeans.getSelf();
        curUser = beans.getCurUser();
        eventCenter = beans.getEventCenter();
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // A new WeChat intent delivered to this instance goes through the same onReq and onResp
        // dispatch.
        HcbApp.api.handleIntent(intent, this);
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
        // When ActivityWatcher reports a non-empty list, this activity only finishes; when empty,
        // MainActivity is started and this activity is not finished here.
        if (!ActivityWatcher.getActsIsEmpty()) {
            Log.i("WXEntryActivity", "------");
            finish();
        } else {
            ActivitySwitcher.start(this, MainActivity.class);
            Log.i("WXEntryActivity", "=======");
        }
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp resp) {
        // Only auth responses are read for a code; other responses reach only the type check at
        // the end.
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp newResp = (SendAuth.Resp) resp;
            //获取微信传回的code
            String code = newResp.code;
            // Cancel and deny show an alert that finishes on confirm; any other error code
            // finishes at once.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    showStatus("取消授权！");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    showStatus("授权被拒绝！");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    if (beans == null) {
                        if (GlobalBeans.getSelf() == null)
                            GlobalBeans.initForMainUI(getApplication());
                        beans = GlobalBeans.getSelf();
                    }
                    if (curUser == null) {
                        curUser = beans.getCurUser();
                    }
                    // An empty or missing user id makes this auth a login; otherwise the same code
                    // binds WeChat to the signed-in account.
                    if (curUser == null || StringUtil.isEmpty(curUser.getUserId())) {
                        showProgressDialog("跳转", "授权成功，正在登录...");
                        // Login sends checkBind false, while bandWeChat sends it true.
                        LoginOutBean outBean = new LoginOutBean().setRequestFrom(AppConsts.REQUEST_FROM)
                                .setCheckBind(false)
                                .setRequestVer("" + beans.getAppInfo().getVersionCode())
                                .setAuthCode(code);

                        LoginOutBody outBody = new LoginOutBody();
                        outBody.setEntry(outBean);
                        // Reuses the dialog created just above and only swaps in the login title
                        // and message.
                        showProgressDialog(getString(R.string.login), getString(R.string.login_ing));
                        new LoginLoader().login(6, outBody, new AbsLoader.RespReactor<InBody>() {

                            @Override
                            public void succeed(InBody body) {
                                // dialog was created by showProgressDialog before the request, so
                                // both callbacks can dismiss it.
                                dialog.dismiss();
                                strToBody(body.getPreload());
                            }

                            @Override
                            public void failed(String code, String reason) {
                                dialog.dismiss();
                                ToastUtil.show(reason);
                                finish();
                            }
                        });
                    } else {
                        showProgressDialog("微信绑定", "正在绑定微信...");
                        bandWeChat(code, false);
                    }
                    break;
                default:
                    this.finish();
                    break;
            }
        }
        // 发送消息到微信后的回调
        if (resp.getType() == 2) {
            finish();
        }
    }

    /**
     * The preload is a JSON array and only its first element is used. An empty string or empty
     * array just finishes the activity.
     */
    private void strToBody(String str) {
        if (!StringUtil.isEmpty(str)) {
            // fastjson maps each array element to LoginInBody, so a preload holding one object
            // gives a one-item list.
            List<LoginInBody> dataListBody = JSONObject.parseArray(str, LoginInBody.class);
            if (!ListUtil.isEmpty(dataListBody)) {
                // Elements after the first are ignored.
                onLogin(dataListBody.get(0));
            } else
                finish();
        } else
            finish();
    }

    /**
     * Copies the login result into the current user, sets the push alias and sends the login event.
     * With no result, the activity only finishes.
     */
    protected void onLogin(LoginInBody body) {
        if (body.getResult() != null) {
            // Fields are copied one by one onto the shared CurrentUser before the login event
            // fires.
            curUser.setUserId(body.getResult().getUserId());
            curUser.setToken(body.getResult().getToken());
            curUser.setNickname(body.getResult().getNickname());
            curUser.setAvatar(body.getResult().getAvatar());
            curUser.setGender(body.getResult().getGender());
            curUser.setAge(body.getResult().getAge());
            curUser.setCity(body.getResult().getCity());
            curUser.setCheckNew(body.getResult().isCheckNew());
            curUser.setRequestFrom(body.getResult().getRequestFrom());
            curUser.setLoginAt(body.getResult().getLoginAt());
            curUser.setCreatedAt(body.getResult().getCreatedAt());
            curUser.setBindTList(body.getResult().getBindTList());

            //统计数据
            TCAgent.onLogin("YOUR_TALKINGDATA_APP_ID", TDAccount.AccountType.WEIXIN, body.getResult().getUserId());
            // Reports event 1002 with the attribute login=wechatLogin through reportData.
            Map<String, Object> attachParam = new HashMap<String, Object>();
            attachParam.put("login", "wechatLogin");
            reportData(1002L, attachParam);

            // When isCheckNew is true the invitation code fragment also opens; the rest of the
            // login still runs and this activity finishes.
            if (body.getResult().isCheckNew()) {
                ActivitySwitcher.startFragment(this, InputInvitationCodeFragment.class);
            }
            Set<String> tags = new HashSet();
            tags.add(curUser.getUserId());
            // Exceptions from alias registration are caught and printed, so they cannot stop the
            // login event below.
            try {
                //推送
                JPushInterface.setAlias(this, curUser.getUserId(), new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {
                        Log.e("Jpush--Alias:", s);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Listeners of the login event run only after curUser has been filled in above.
            eventCenter.evtLogin();
        }
        // Runs whether or not a result was present.
        finish();
    }

    /**
     * Single progress dialog shared by the login and bind flows, created on first use and reused
     * afterwards.
     */
    ProgressDialog dialog;

    /**
     * The first call creates and shows the dialog; later calls change its title and message and
     * show it again.
     */
    protected void showProgressDialog(String title, String msg) {
        if (dialog == null)
            dialog = ProgressDialog.show(this, title, msg);
        else {
            dialog.setTitle(title);
            dialog.setMessage(msg);
            dialog.show();
        }
    }

    /**
     * The alert closes the activity only when its confirm button is pressed.
     */
    private void showStatus(String str) {
        new AlertDlg().setTitle("提示").setDesc(str).setSureListener(new AlertDlg.SureListener() {

            @Override
            public void onSure() {
                finish();
            }
        }).show(getSupportFragmentManager(), "alert");
    }

    private String pswd;

    /**
     * Sends the auth code with checkBind true; forceBind is false on the first attempt and true
     * only when called from the confirm dialog.
     */
    private void bandWeChat(String code, boolean forceBind) {
        // Saved so showBindDlg can resend the same code.
        bindCode = code;
        BandPhoneNumOutBean bean = new BandPhoneNumOutBean();
        bean.setRequestFrom(AppConsts.REQUEST_FROM);
        bean.setRequestVer("" + beans.getAppInfo().getVersionCode());
        bean.setCheckBind(true);
        bean.setForceBind(forceBind);
        bean.setAuthCode(code);

        outBody = new BandPhoneNumOutBody();
        outBody.setEntry(bean);

        new BandPhoneNumLoader().bandWechat(outBody, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                // The dialog already exists here, since both callers run after showProgressDialog
                // was called at least once.
                dialog.dismiss();
                String str = body.getPreload();
                // An empty preload finishes right away; strToBindBody repeats the check for its
                // own callers.
                if (!StringUtil.isEmpty(str)) {
                    strToBindBody(str);
                } else
                    finish();
            }

            @Override
            public void failed(String code, String reason) {
                dialog.dismiss();
                ToastUtil.show(reason);
                finish();
            }
        });
    }

    /**
     * Decides the bind outcome from the first element: a null result finishes, a user id differing
     * from curUser's asks whether to force the bind, and a matching id records the binding
     * locally.
     */
    private void strToBindBody(String str) {
        if (!StringUtil.isEmpty(str)) {
            List<LoginInBody> dataListBody = JSONObject.parseArray(str, LoginInBody.class);
            if (!ListUtil.isEmpty(dataListBody)) {
                LoginInBody bindInBody = dataListBody.get(0);
                if (bindInBody.getResult() == null) {
                    finish();
                } else if (!StringUtil.isEqual(curUser.getUserId(), bindInBody.getResult().getUserId())) {
                    showBindDlg();
                } else {
                    // When the current list is empty, a new ArrayList is used before the value is
                    // added.
                    List<Byte> tempList = curUser.getBindTList();
                    if (ListUtil.isEmpty(tempList))
                        tempList = new ArrayList<>();
                    // 18 表示已绑定微信
                    tempList.add(Byte.decode("18"));
                    curUser.setBindTList((ArrayList<Byte>) tempList);
                    ToastUtil.show("微信绑定成功！");
                    finish();
                }
            } else
                finish();
        } else
            finish();
    }

    /**
     * Confirm resends bindCode with forceBind true, which leads back through the same success
     * handling; cancel finishes the activity.
     */
    private void showBindDlg() {
        new ConfirmDialog()
                .setDesc("您的微信已登陆过，执行绑定操作，将清空该微信账号下的所有收益，是否需要执行绑定操作？")
                .setSureListener(new ConfirmDialog.SureListener() {
            @Override
            public void onSure() {
                bandWeChat(bindCode, true);
            }
        }).setCancelListener(new ConfirmDialog.CancelListener() {
            @Override
            public void onCancel() {
                finish();
            }
        }).show(getSupportFragmentManager(), "bindWechat");
    }


    /**
     * The reactor only logs the result string; nothing else in this class uses it.
     */
    private void reportData(long eventId, Map<String, Object> attachParam) {
        new ReportUploader().upload(eventId, attachParam,
                new ReportUploader.UploadReactor() {

                    @Override
                    public void onResult(String result) {
                        Log.e("reportUtil", result);
                    }
                });
    }

}
