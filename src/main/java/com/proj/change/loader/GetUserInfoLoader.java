/*
 * Fetches the member's user info by sending an empty body to the member getUser service through
 * the base loader.
 */
package com.proj.change.loader;

import com.proj.change.loader.base.AbsLoader;
import com.proj.change.loader.base.BasePostLoader;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.OutBody;

import java.util.ArrayList;
import java.util.List;

public class GetUserInfoLoader extends BasePostLoader<OutBody,InBody> {
    private static final String PATH1 = "member.memberService.getUser";
    public void getUserInfo(AbsLoader.RespReactor<InBody> respReactor){
        List<OutBody> ob = new ArrayList<>();
        // No parameters are set; the body is sent empty, and only the path selects the call.
        OutBody outBody = new OutBody();
        ob.add(outBody);
        List<String> preloads= new ArrayList<>();
        preloads.add(GetUserInfoLoader.PATH1);
        super.load(preloads,ob,respReactor);
    }
}
