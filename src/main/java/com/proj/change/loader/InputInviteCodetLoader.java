/*
 * Submits an invite code. The code is placed in its body exactly as given, with no trimming or
 * empty check, and sent to the service that sets the invite code.
 */
package com.proj.change.loader;

import com.proj.change.loader.base.AbsLoader;
import com.proj.change.loader.base.BasePostLoader;
import com.proj.change.model.InputInviteCodeOutBody;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.OutBody;

import java.util.ArrayList;
import java.util.List;

//输入邀请码
public class InputInviteCodetLoader extends BasePostLoader<OutBody,InBody> {
    private static final String PATH1 = "member.distrionService.setInviteCode";

    public void submitInviteCode(String code, AbsLoader.RespReactor<InBody> respReactor) {
        InputInviteCodeOutBody outBody = new InputInviteCodeOutBody();
        outBody.setInviteCode(code);
        List<OutBody> list = new ArrayList<>();
        list.add(outBody);
        List<String> preloads= new ArrayList<>();preloads.add(PATH1);
        super.load(preloads,list,respReactor);
    }
}
