/*
 * Loads one page of home-page goods. The page number and size go into a search bean, which is
 * wrapped in a body and sent to the home module service.
 */
package com.proj.change.loader;

import com.proj.change.loader.base.AbsLoader;
import com.proj.change.loader.base.BasePostLoader;
import com.proj.change.model.SuperSearchOutBean;
import com.proj.change.model.SuperSearchOutBody;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.OutBody;

import java.util.ArrayList;
import java.util.List;

//首页，商品加载
public class HomePageGoodsListLoader extends BasePostLoader<OutBody,InBody> {
    private static final String PATH1 = "product.productHomeModuleService.home";

    public void getGoodsList(int num, int size, AbsLoader.RespReactor<InBody> respReactor){
        SuperSearchOutBean superSearchOutBean = new SuperSearchOutBean();
        superSearchOutBean.setPageSize(size);
        superSearchOutBean.setPageNo(num);
        // The platform is always sent as 2; only the page number and size vary between calls.
        superSearchOutBean.setPlatform((long) 2);
        SuperSearchOutBody body = new SuperSearchOutBody();
        body.setRequest(superSearchOutBean);

        List<OutBody> list = new ArrayList<OutBody>();
        list.add(body);
        List<String> preloads= new ArrayList<>();preloads.add(PATH1);
        super.load(preloads,list,respReactor);
    }

}
