/*
 * Sends a report click for one business item, using the same PraiseOutBean and PraiseOutBody
 * request shape as the praise call but sending it to the reportClick service path through the
 * inherited POST load.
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

public class ReportLoader extends BasePostLoader<OutBody, InBody> {

    private static final String PATH1 = "content.productDiscoverService.reportClick";

    // 为举报获取数据
    public void report(long bizId, int bizType, int inType, AbsLoader.RespReactor<InBody> respReactor) {
        PraiseOutBean outBean = new PraiseOutBean();
        outBean.setBizId(bizId);
        outBean.setBizType(bizType);
        outBean.setInType(inType);
        PraiseOutBody body = new PraiseOutBody();
        // The body is filled through setPraiseEntry because the request type is shared with
        // praising, and the bodies are built identically, so only PATH1 separates this call from
        // the praise call.
        body.setPraiseEntry(outBean);
        List<OutBody> outBodies = new ArrayList<>();
        outBodies.add(body);
        List<String> paths = new ArrayList<>();
        paths.add(PATH1);
        super.load(paths, outBodies, respReactor);
    }
}
