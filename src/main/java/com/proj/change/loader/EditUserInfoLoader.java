/*
 * Sends a profile update by posting the caller's body under the user-update path through
 * BasePostLoader.load, and the response goes to the caller's reactor.
 */
package com.proj.change.loader;

import com.proj.change.loader.base.AbsLoader;
import com.proj.change.loader.base.BasePostLoader;
import com.proj.change.model.EditUserInfoOutBody;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.OutBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改个人资料
 */
public class EditUserInfoLoader extends BasePostLoader<OutBody, InBody> {

    private static final String PATH1 = "member.memberService.updateUser";

    /**
     * 修改个人资料
     * @param outBody 请求体部分
     */
    public void editUserInfo(EditUserInfoOutBody outBody, AbsLoader.RespReactor<InBody> reactor){

        // The body is sent as the caller built it; this loader adds no fields of its own.
        List<OutBody> outBodyList = new ArrayList<>();
        outBodyList.add(outBody);

        List<String> pathList = new ArrayList<>();
        pathList.add(PATH1);

        super.load(pathList, outBodyList, reactor); // 执行

    }

}
