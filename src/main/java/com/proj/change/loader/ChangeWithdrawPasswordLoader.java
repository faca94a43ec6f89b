/*
 * Posts withdrawal-password requests. changeWithdrawPassword sends the caller's body to the change
 * path, and retrieveWithdrawPassword sends the same body type to the retrieval path. Neither
 * method edits the body; each wraps it and its path in single-element lists for
 * BasePostLoader.load.
 */
package com.proj.change.loader;

import com.proj.change.loader.base.AbsLoader;
import com.proj.change.loader.base.BasePostLoader;
import com.proj.change.model.ChangeWithdrawPasswordOutBody;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.OutBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改提现密码
 */
public class ChangeWithdrawPasswordLoader extends BasePostLoader<OutBody, InBody> {

    private static final String PATH1 = "member.memberService.changeWithdrawPassword";

    private static final String PATH2 = "member.memberService.retrieveWithdrawPassword";

    /**
     * 修改提现密码
     *
     * @param outBody 传入体
     */
    public void changeWithdrawPassword(ChangeWithdrawPasswordOutBody outBody, AbsLoader.RespReactor<InBody> reactor) {

        List<OutBody> outBodyList = new ArrayList<>();
        outBodyList.add(outBody);
        List<String> pathList = new ArrayList<>();
        pathList.add(PATH1);
        super.load(pathList, outBodyList, reactor);

    }

    /**
     * 忘记提现密码
     */
    public void retrieveWithdrawPassword(ChangeWithdrawPasswordOutBody outBody, AbsLoader.RespReactor<InBody> reactor) {

        // This differs from changeWithdrawPassword only in the path, so the caller decides which
        // fields the body carries for each flow.
        List<OutBody> outBodyList = new ArrayList<>();
        outBodyList.add(outBody);
        List<String> pathList = new ArrayList<>();
        pathList.add(PATH2);
        super.load(pathList, outBodyList, reactor);
    }


}
