/*
 * Sends a praise click for one business item: praise wraps bizId, bizType and inType in a
 * PraiseOutBean inside a PraiseOutBody, then hands it with the single service path PATH1 to the
 * inherited POST load, which passes the reply to respReactor.
 */
package com.proj.change.loader;

import com.proj.change.loader.base.AbsLoader;
import com.proj.change.loader.base.BasePostLoader;
import com.proj.change.model.PraiseOutBean;
import com.proj.change.model.PraiseOutBody;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.OutBody;

import java.util.ArrayList;
import java.util.List;

public class PraiseLoader extends BasePostLoader<OutBody, InBody> {

    private static final String PATH1 = "content.productDiscoverService.praiseClick";

    // 为点赞获取数据
    public void praise(long bizId, int bizType, int inType, AbsLoader.RespReactor<InBody> respReactor) {
        PraiseOutBean outBean = new PraiseOutBean();
        outBean.setBizId(bizId);
        outBean.setBizType(bizType);
        outBean.setInType(inType);
        PraiseOutBody body = new PraiseOutBody();
        body.setPraiseEntry(outBean);
        List<OutBody> outBodies = new ArrayList<>();
        outBodies.add(body);
        List<String> paths = new ArrayList<>();
        paths.add(PATH1);
        // The path list and the body list each hold exactly one element, and the result reaches
        // the caller only through respReactor.
        super.load(paths, outBodies, respReactor);
    }
}
