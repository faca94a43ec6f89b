/*
 * Fetches the home-page activity list from one product service path by posting an empty
 * QueryProductHomeActivityOutBean, wrapped in its out-body, through the inherited load.
 */
package com.proj.change.loader;

import com.proj.change.loader.base.AbsLoader;
import com.proj.change.loader.base.BasePostLoader;
import com.proj.change.model.QueryProductHomeActivityOutBean;
import com.proj.change.model.QueryProductHomeActivityOutBody;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.OutBody;

import java.util.ArrayList;
import java.util.List;

public class QueryProductHomeActivityLoader extends BasePostLoader<OutBody, InBody> {

    private static final String PATH1 = "product.productActivityService.queryProductHomeActivity";

    // 获取首页专题列表
    public void queryProductHomeActivity(AbsLoader.RespReactor<InBody> respReactor) {
        QueryProductHomeActivityOutBody body = new QueryProductHomeActivityOutBody();
        // The bean is sent with no fields set, so the request carries no parameters of its own and
        // every caller gets the same query.
        QueryProductHomeActivityOutBean outBean = new QueryProductHomeActivityOutBean();
        body.setRequest(outBean);
        List<OutBody> outBodies = new ArrayList<>();
        outBodies.add(body);
        List<String> paths = new ArrayList<>();
        paths.add(PATH1);
        // Exactly one path and one body are passed, and the result arrives only through
        // respReactor.
        super.load(paths, outBodies, respReactor);
    }

}
