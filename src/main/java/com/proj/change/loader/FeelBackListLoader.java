/*
 * Wraps two feedback calls to the customer service. One lists earlier feedback using an empty
 * request body, and the other sends a feedback body built by the caller. Each call hands one path
 * and one body to the base loader's load.
 */
package com.proj.change.loader;

import com.proj.change.loader.base.AbsLoader;
import com.proj.change.loader.base.BasePostLoader;
import com.proj.change.model.FeelBackOutBody;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.OutBody;

import java.util.ArrayList;
import java.util.List;

//意见反馈
public class FeelBackListLoader extends BasePostLoader<OutBody,InBody> {
    private static final String PATH1 = "member.customerService.listFeedback";
    private static final String PATH2 = "member.customerService.sendFeedback";

    public void getFeelBackList(AbsLoader.RespReactor<InBody> respReactor){
        List<OutBody> outBodyList = new ArrayList<>();
        // A bare body with no fields set is still added, so the request carries one body even
        // though the list call takes no parameters.
        OutBody outBody = new OutBody();
        outBodyList.add(outBody);
        List<String> preloads= new ArrayList<>();preloads.add(PATH1);
        super.load(preloads,outBodyList,respReactor);
    }
    public void feelBack(FeelBackOutBody feelBackOutBody, AbsLoader.RespReactor<InBody> respReactor){
        List<OutBody> list = new ArrayList<>();
        list.add(feelBackOutBody);
        List<String> preloads= new ArrayList<>();preloads.add(PATH2);
        super.load(preloads,list,respReactor);
    }
}
