/*
 * Fetches the home-page banner list by posting a request that wraps an empty
 * QueryProductHomeActivityOutBean under one service path, with the response going to the caller's
 * reactor.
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

/**
 * 首页banner
 */
public class BannerListLoader extends BasePostLoader<OutBody, InBody> {

    private static final String PATH1 = "product.productBannerService.queryHomeBanner"; // 首页banner列表

    /**
     * 获取banner列表
     */
    public void getBannerList( AbsLoader.RespReactor<InBody> reactor) {

        // No fields are set on the bean, so the request carries no filter values.
        QueryProductHomeActivityOutBody outBody=new QueryProductHomeActivityOutBody();
        QueryProductHomeActivityOutBean outBean=new QueryProductHomeActivityOutBean();
        outBody.setRequest(outBean);

        // One body and one path are placed in single-element lists, as load takes lists.
        List<OutBody> outBodyList = new ArrayList<>();
        outBodyList.add(outBody);
        List<String> pathList = new ArrayList<>();
        pathList.add(PATH1);
        super.load(pathList, outBodyList, reactor);
    }

}
