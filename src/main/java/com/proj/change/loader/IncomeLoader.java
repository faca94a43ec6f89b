/*
 * Requests the income overview by sending one body with no fields set to the recruit service's
 * income call; the result comes back through the reactor.
 */
package com.proj.change.loader;

import com.proj.change.loader.base.AbsLoader;
import com.proj.change.loader.base.BasePostLoader;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.OutBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取收入总览
 */
public class IncomeLoader extends BasePostLoader<OutBody,InBody> {
    private static final String PATH1 = "member.recruitService.getIncome";

    public void getIncome(AbsLoader.RespReactor<InBody> respReactor) {
        //构建outPut
        List<OutBody> list = new ArrayList<OutBody>();
        OutBody outBody  = new OutBody();
        list.add(outBody);
        // One path and one body are handed to load, in the same shape the other loaders use.
        List<String> preloads= new ArrayList<>();preloads.add(PATH1);
        super.load(preloads,list,respReactor);
    }
}
