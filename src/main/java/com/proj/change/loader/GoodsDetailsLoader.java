/*
 * Requests the details of one product. The goods id and channel go into a request bean, which is
 * wrapped in a body and sent to the product detail query service.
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

public class GoodsDetailsLoader extends BasePostLoader<OutBody,InBody> {
    private static final String PATH1 = "product.productService.queryDetail";

    public void getGoodsDetails(long goodsId,int channel, AbsLoader.RespReactor<InBody> respReactor){
        GoodsDetailsOutBean goodsDetailsOutBean = new GoodsDetailsOutBean();
        // The goods id is sent as the bean's numIid field; channel is passed as given, with no
        // check of its value here.
        goodsDetailsOutBean.setNumIid(goodsId);
        goodsDetailsOutBean.setChannel(channel);
        GoodsDetailsOutBody body = new GoodsDetailsOutBody();
        body.setRequest(goodsDetailsOutBean);

        List<OutBody> list = new ArrayList<OutBody>();
        list.add(body);
        List<String> preloads= new ArrayList<>();preloads.add(PATH1);
        super.load(preloads,list,respReactor);
    }

}
