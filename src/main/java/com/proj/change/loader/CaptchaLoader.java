/*
 * Requests verification codes for two flows. getCaptcha asks for one on the withdrawal-password
 * path with a bare OutBody, and getForgotLoginCaptcha posts a caller-built body on the
 * login-retrieval path. Both pass single-element path and body lists to BasePostLoader.load.
 */
package com.proj.change.loader;

import com.proj.change.loader.base.AbsLoader;
import com.proj.change.loader.base.BasePostLoader;
import com.proj.change.model.ForgotLoginSendCaptchaOutBody;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.OutBody;

import java.util.ArrayList;
import java.util.List;

public class CaptchaLoader extends BasePostLoader<OutBody, InBody> {

    private static final String PATH = "member.memberService.retrieveWithdrawSend";

    private static final String PATH2 = "member.memberService.retrieveLoginSend";

    /**
     * 获取忘记提现密码验证码
     */
    public void getCaptcha(AbsLoader.RespReactor reactor) {
        List<OutBody> outBodyList = new ArrayList<>();
        // A plain OutBody with no request payload is sent, so the caller supplies nothing for this
        // flow.
        outBodyList.add(new OutBody());
        List<String> pathList = new ArrayList<>();
        pathList.add(PATH);
        super.load(pathList, outBodyList, reactor);
    }

    /**
     * 忘记登录验证码
     */
    public void getForgotLoginCaptcha(ForgotLoginSendCaptchaOutBody outBody, AbsLoader.RespReactor reactor) {

        List<OutBody> outBodyList = new ArrayList<>();
        outBodyList.add(outBody);
        List<String> pathList = new ArrayList<>();
        pathList.add(PATH2);
        super.load(pathList, outBodyList, reactor);

    }
}
