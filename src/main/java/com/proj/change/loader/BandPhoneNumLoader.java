/*
 * Sends account-binding requests. bandPhoneNum posts the caller's body under the verify service
 * path, and bandWechat posts the same body type under the wechat path. Each wraps one path and one
 * body in single-element lists and passes them to BasePostLoader.load with the caller's reactor.
 */
package com.proj.change.loader;

import com.proj.change.loader.base.AbsLoader;
import com.proj.change.loader.base.BasePostLoader;
import com.proj.change.model.BandPhoneNumOutBody;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.OutBody;

import java.util.ArrayList;
import java.util.List;

public class BandPhoneNumLoader extends BasePostLoader<OutBody, InBody> {

    private static final String PATH1 = "member.loginService.verify";

    private static final String PATH2 = "member.loginService.wechat";

    /**
     * 绑定手机号
     */
    public void bandPhoneNum(BandPhoneNumOutBody outBody, AbsLoader.RespReactor<InBody> reactor) {
        // load takes lists, so a single request is wrapped as one body paired with one path.
        List<OutBody> outBodyList = new ArrayList<>();
        outBodyList.add(outBody);
        List<String> pathList = new ArrayList<>();
        pathList.add(PATH1);
        super.load(pathList, outBodyList, reactor);
    }

    /**
     * 绑定微信账号
     */
    public void bandWechat(BandPhoneNumOutBody outBody, AbsLoader.RespReactor<InBody> reactor) {
        List<OutBody> outBodyList = new ArrayList<>();
        outBodyList.add(outBody);
        List<String> pathList = new ArrayList<>();
        pathList.add(PATH2);
        super.load(pathList, outBodyList, reactor);
    }

}
