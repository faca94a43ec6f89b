/*
 * Routes login and account calls to the member services. login picks one of eight service paths by
 * a numeric type, while check and forgotLoginPwd each use a fixed path. Each method sends the
 * caller's body as the only request body through the base loader.
 */
package com.proj.change.loader;

import com.proj.change.loader.base.AbsLoader;
import com.proj.change.loader.base.BasePostLoader;
import com.proj.change.model.CheckRegisterOutBody;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.OutBody;
import com.proj.change.model.login.LoginOutBody;

import java.util.ArrayList;
import java.util.List;

public class LoginLoader extends BasePostLoader<OutBody,InBody> {
    /**
     * PATH through PATH7 are chosen, in that order, by login's type values 0 to 7; PATH8 serves
     * check and PATH9 serves forgotLoginPwd.
     */
    private static final String PATH = "member.loginService.send";
    private static final String PATH1 = "member.loginService.alipay";
    private static final String PATH2 = "member.loginService.qq";
    private static final String PATH3 = "member.loginService.signin";
    private static final String PATH4 = "member.loginService.register";
    private static final String PATH5 = "member.loginService.verify";
    private static final String PATH6 = "member.loginService.wechat";
    private static final String PATH7 = "member.loginService.weibo";
    private static final String PATH8 = "member.loginService.check";
    private static final String PATH9 = "member.memberService.retrieveLoginPassword";

    /**
     * @param type 请求类型，0-7 对应不同的登录接口
     * @param body 请求体
     * @param respReactor 回调
     */
    public void login(int type, LoginOutBody body, AbsLoader.RespReactor respReactor){
        List<OutBody> outBodyList = new ArrayList<>();
        outBodyList.add(body);
        List<String> preloads= new ArrayList<>();
        // Maps type to a path, e.g. type 3 adds the signin path. A type outside 0 to 7 matches no
        // case, so load is still called, but with an empty path list.
        switch (type){
            case 0: preloads.add(PATH);break;
            case 1: preloads.add(PATH1);break;
            case 2: preloads.add(PATH2);break;
            case 3: preloads.add(PATH3);break;
            case 4: preloads.add(PATH4);break;
            case 5: preloads.add(PATH5);break;
            case 6: preloads.add(PATH6);break;
            case 7: preloads.add(PATH7);break;
        }
        super.load(preloads,outBodyList,respReactor);
    }

    /**
     * Sends the caller's registration-check body to the check service path.
     */
    public void check(CheckRegisterOutBody body ,AbsLoader.RespReactor respReactor){
        List<OutBody> outBodyList = new ArrayList<>();
        outBodyList.add(body);
        List<String> preloads= new ArrayList<>();preloads.add(PATH8);
        super.load(preloads,outBodyList,respReactor);
    }

    /**
     * Reuses the login body type but sends it to the member service's password retrieval path.
     */
    public void forgotLoginPwd(LoginOutBody body, AbsLoader.RespReactor respReactor){
        List<OutBody> outBodyList = new ArrayList<>();
        outBodyList.add(body);
        List<String> preloads= new ArrayList<>();preloads.add(PATH9);
        super.load(preloads,outBodyList,respReactor);
    }

}
