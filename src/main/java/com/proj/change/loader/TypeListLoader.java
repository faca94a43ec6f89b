/*
 * Requests the product category list through the POST base loader. It sends one OutBody with no
 * fields set, together with one service path, and hands the caller's reactor to the base load.
 */
package com.proj.change.loader;

import com.proj.change.loader.base.BasePostLoader;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.OutBody;

import java.util.ArrayList;
import java.util.List;

public class TypeListLoader extends BasePostLoader<OutBody, InBody> {
    private static final String PATH1 = "product.productCategoryService.query";

    public void getTypeList(RespReactor<InBody> reactor) {
        List<OutBody> bodyList = new ArrayList<>();
        OutBody outBody = new OutBody();
        bodyList.add(outBody);
        List<String> urlList = new ArrayList<>();
        urlList.add(PATH1);
        super.load(urlList, bodyList, reactor);
    }
}
