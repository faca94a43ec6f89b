/*
 * Fetches the stored search records by sending one empty body to the product search record query
 * service.
 */
package com.proj.change.loader;

import com.proj.change.loader.base.AbsLoader;
import com.proj.change.loader.base.BasePostLoader;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.OutBody;

import java.util.ArrayList;
import java.util.List;

public class HistorySearchListLoader extends BasePostLoader<OutBody,InBody> {
    private static final String PATH1 = "product.productSearchRecordService.query";

    public void getHistorySearchList(AbsLoader.RespReactor<InBody> respReactor){
        // The body has no fields set, since this query takes no parameters from the caller.
        OutBody body = new OutBody();

        List<OutBody> list = new ArrayList<OutBody>();
        list.add(body);
        List<String> preloads= new ArrayList<>();preloads.add(PATH1);
        super.load(preloads,list,respReactor);
    }

}
