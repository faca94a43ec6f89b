/*
 * Requests a converted item link for one product from the convertItemLink service path. It sends
 * numIid, channel, clickFrom, discoverId and directId in a TaoKouLingOutBean through the inherited
 * POST load.
 */
package com.proj.change.loader;

import com.proj.change.loader.base.AbsLoader;
import com.proj.change.loader.base.BasePostLoader;
import com.proj.change.model.TaoKouLingOutBean;
import com.proj.change.model.TaoKouLingOutBody;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.OutBody;

import java.util.ArrayList;
import java.util.List;

public class TaoKouLingLoader extends BasePostLoader<OutBody, InBody> {

    private static final String PATH1 = "product.productService.convertItemLink";

    // 为复制返利口令获取淘口令
    public void getTaoKouLing(long numIid, int channel, int clickFrom, long discoverId, long directId, AbsLoader.RespReactor<InBody> respReactor) {
        // 渠道 31 按渠道 30 提交
        int dealChannel = 31 == channel ? 30 : channel;
        // Every channel other than 31 passes through unchanged, so a channel of 12 is sent as 12,
        // and only dealChannel, never the raw channel, goes into the bean.
        TaoKouLingOutBean outBean = new TaoKouLingOutBean();
        outBean.setNumIid(numIid);
        outBean.setChannel(dealChannel);
        outBean.setClickFrom(clickFrom);
        outBean.setDirectId(directId);
        outBean.setDiscoverId(discoverId);
        TaoKouLingOutBody body = new TaoKouLingOutBody();
        body.setRequest(outBean);
        List<OutBody> outBodies = new ArrayList<>();
        outBodies.add(body);
        List<String> paths = new ArrayList<>();
        paths.add(PATH1);
        super.load(paths, outBodies, respReactor);
    }
}
