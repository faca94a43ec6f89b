/*
 * Shared base for the network loaders. It builds URLs from a base address, parses JSON replies
 * into a BaseResp, and decides which RespReactor callback runs. A subclass fetches raw text,
 * passes it to parseObj, then hands the result to dataBack, which calls checkResp and calls
 * reactor.succeed only when the check passes. checkResp also logs the user out and opens the login
 * screen when the head code is null or -1 while a token is held.
 */
package com.proj.change.loader.base;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.http.HttpProvider;
import com.zalvonix.util.StringUtil;
import com.proj.change.GlobalBeans;
import com.proj.change.biz.ActivitySwitcher;
import com.proj.change.biz.CurrentUser;
import com.proj.change.frg.user.LoginFrg;
import com.proj.change.model.base.BaseResp;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.InHead;
import com.proj.change.net.INetState;

import java.util.Locale;

import org.slf4j.Logger;

/**
 * @ClassName: AbsLoader
 * @Description: 抽象加载器
 */
public abstract class AbsLoader {
    protected static final String RESULT = "result";
    protected static final String CODE = "code";
    protected static final String MESSAGE = "message";
    protected static final String PRELOAD = "preload";
    protected static final String PROOF = "proof";

    protected static final String KEY_PARAM = "param";
    protected static final String KEY_HEAD = "head";
    protected static final String KEY_DODY = "body";

    /**
     * The head code must equal "0"; the body code only has to start with it.
     */
    private static final String RETURN_OK = "0"; // 网络返回成功
    private static final String BIZ_OK = "0"; // 业务处理成功

    /**
     * Each loader reads these once, when it is constructed, from the GlobalBeans singleton.
     */
    protected final GlobalBeans beans = GlobalBeans.getSelf();
    protected final HttpProvider httpProvider = beans.getHttpProvider();
    protected final CurrentUser curUser = beans.getCurUser();
    protected final INetState netState = beans.getNetState();

    protected AbsLoader() {
    }

    /**
     * The args are formatted into the path under the default locale and appended to the base. For
     * example, "user/homepage/%s" with id 42 gives the base plus "user/homepage/42".
     */
    protected String genUrl(String format, Object... args) {
        // The system property "change.api.url" points the app at another backend.
        return System.getProperty("change.api.url", "https://api.example/api") + String.format(Locale.getDefault(), format, args);
    }

    /**
     * Returns null when data is null or fails to parse, logging the cause. The top-level code,
     * message and proof are copied into both head and body, so the two always carry the same code.
     * preload is set on the body only when it is non-empty.
     */
    protected BaseResp parseObj(String data) {
        if (data != null) {
            try {
                BaseResp resp = new BaseResp();
                JSONObject jsonObject = JSONObject.parseObject(data);
                InHead inHead = new InHead();
                inHead.setCode(jsonObject.getString(CODE));
                inHead.setMessage(jsonObject.getString(MESSAGE));
                inHead.setProof(jsonObject.getString(PROOF));
                resp.setHead(inHead);
                String preload = jsonObject.getString(PRELOAD);
                if (!StringUtil.isEmpty(preload)) {
                    resp.setBody(new InBody().setPreload(preload).setCode(jsonObject.getString(CODE)).setMessage(jsonObject.getString(MESSAGE)).setProof(jsonObject.getString(PROOF)));
                } else {
                    resp.setBody(new InBody().setCode(jsonObject.getString(CODE)).setMessage(jsonObject.getString(MESSAGE)).setProof(jsonObject.getString(PROOF)));
                }
                return resp;
            } catch (Exception e) {
                logger().error("json parse error:{}", e.getMessage());
                logger().error(data);
            }
        } else {
            if (netState != null) {
                logger().error("Http Error. {}", netState.isUnavailable() ? "Cause net broken!" : "But net Ok.");
            }
        }
        return null;
    }

    /**
     * With a null reactor the response is dropped. Failure callbacks happen inside checkResp. An
     * exception thrown by either callback is caught and logged here rather than thrown to the
     * caller.
     */
    protected void dataBack(RespReactor reactor, BaseResp resp) {
        if (reactor == null) {
            logger().warn("Null reactor!");
            return;
        }
        try {
            boolean checked = checkResp(reactor, resp);
            if (checked) {
                InBody body = resp.getBody();
                reactor.succeed(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            logger().warn("Exception:{}", e.getLocalizedMessage());
        }
    }

    protected boolean isRespNoError(BaseResp resp) {
        return resp != null && isReturnOk(resp.getHead().getCode())
                && isBizOk(resp.getBody().getCode());
    }

    private static boolean isReturnOk(String code) {
        return RETURN_OK.equals(code);
    }

    /**
     * This is a prefix test: "0" and "01" pass, while "10" and null fail.
     */
    protected boolean isBizOk(String code) {
        return code != null && code.startsWith(BIZ_OK);
    }

    /**
     * Calls reactor.failed exactly once on every false path and never on true. A missing resp,
     * head or body gives failed(null, network-error text). With head code "0", the body code
     * decides. Other head codes are logged. A null or "-1" code with a held token logs out, opens
     * LoginFrg and reports the re-login text.
     */
    protected boolean checkResp(RespReactor reactor, BaseResp resp) {
        if (resp != null && resp.getHead() != null
                && resp.getBody() != null) {
            String code = resp.getHead().getCode();
            String desc = resp.getHead().getMessage();
            if (isReturnOk(code)) {
                code = resp.getBody().getCode();
                desc = resp.getBody().getMessage();
                if (isBizOk(code)) {
                    return true;
                }
                logger().warn("err--code:{},desc:{}", code, desc);
            } else {
                logger().warn("err--code:{},desc:{}", code, desc);
                if (!checkToken(code)) {
                    if (curUser != null && !StringUtil.isEmpty(curUser.getToken())) {
                        curUser.logout();
                        if (GlobalBeans.getSelf().getCurActivity() != null) {
                            // The screen switch is posted to the UI thread, and the current
                            // activity is looked up again when it runs.
                            GlobalBeans.getSelf().getCurActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ActivitySwitcher.startFragment(GlobalBeans.getSelf().getCurActivity(), LoginFrg.class);
                                }
                            });
                        }
                        reactor.failed(code, "您的账号在其他手机登录过，请重新登录！");
                        return false;
                    }
                }
            }
            reactor.failed(code, desc);
            return false;
        }
        reactor.failed(null, "网络错误");
        return false;
    }

    private boolean checkToken(String code) {
        return code != null && !StringUtil.isEqual("-1", code);
    }

    protected abstract Class<? extends InBody> inBodyClass();

    protected abstract Logger logger();

    /**
     * @ClassName: RespReactor
     * @Description: 数据反应器
     */
    public interface RespReactor<BODY extends InBody> {
        /**
         * Called only after both head and body codes pass, with the body built by parseObj.
         */
        void succeed(BODY body);

        /**
         * code is null when the reply was missing or incomplete. desc is either the server's
         * message or fixed local text.
         */
        void failed(String code, String desc);
    }
}
