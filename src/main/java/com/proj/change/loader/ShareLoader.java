/*
 * Requests a share token for one goods item by posting its numIid, wrapped in a
 * GoodsDetailsOutBean and its out-body, to the generateShareToken service path through the
 * inherited load, and the result goes to respReactor.
 */
package com.proj.change.loader;

import com.proj.change.loader.base.AbsLoader;
import com.proj.change.loader.base.BasePostLoader;
import com.proj.change.model.GoodsDetailsOutBean;
import com.proj.change.model.GoodsDetailsOutBody;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.OutBody;

import java.util.ArrayList;
import java.util.List;

public class ShareLoader extends BasePostLoader<OutBody, InBody> {

    private static final String PATH1 = "product.productService.generateShareToken";

    // 为分享获取数据
    public void getShareToken(long numIid, AbsLoader.RespReactor<InBody> respReactor) {
        GoodsDetailsOutBean outBean = new GoodsDetailsOutBean();
        // Only numIid is set here, because the goods-details request type is reused for the token
        // call.
        outBean.setNumIid(numIid);
        GoodsDetailsOutBody body = new GoodsDetailsOutBody();
        body.setRequest(outBean);
        List<OutBody> outBodies = new ArrayList<>();
        outBodies.add(body);
        List<String> paths = new ArrayList<>();
        paths.add(PATH1);
        super.load(paths, outBodies, respReactor);
    }
}
