/*
 * Runs keyword goods searches against three product service paths through the inherited POST load.
 * Each method copies the paging, sort, type and keyword arguments into a request bean, wraps it in
 * an out-body and sends one path with one body, and the reply returns through respReactor. The
 * first method uses SuperSearchOutBean with a hasCoupon flag and platform fixed at 2. The other
 * two share JDSuperSearchBean and JDSuperSearchOutBody, and they differ in their path and in
 * whether sortName is sent.
 */
package com.proj.change.loader;

import com.proj.change.loader.base.AbsLoader;
import com.proj.change.loader.base.BasePostLoader;
import com.proj.change.model.JDSuperSearchBean;
import com.proj.change.model.JDSuperSearchOutBody;
import com.proj.change.model.SuperSearchOutBean;
import com.proj.change.model.SuperSearchOutBody;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.OutBody;

import java.util.ArrayList;
import java.util.List;

public class SuperSearchLoader extends BasePostLoader<OutBody, InBody> {

    private static final String PATH1 = "product.productService.queryDgMaterialOptional";

    private static final String PATH2 = "product.productJdService.queryKeywordGoods";

    private static  final String PATH3="product.productPddService.search";

    // 为超级搜索获取数据
    public void getSuperSearchGoodsList(int pageNum, int pageSize, boolean hasCoupon,
                                        String searchWord, String sort, int type,AbsLoader.RespReactor<InBody> respReactor) {
        SuperSearchOutBean outBean = new SuperSearchOutBean();
        outBean.setPageSize(pageSize);
        outBean.setPageNo(pageNum);
        // Platform is always 2 here and is not a parameter, while hasCoupon, sort and searchWord
        // are passed through exactly as the caller gives them.
        outBean.setPlatform(2L);
        outBean.setType(type);
        outBean.setHasCoupon(hasCoupon);
        outBean.setSort(sort);
        outBean.setSearchWord(searchWord);
        SuperSearchOutBody body = new SuperSearchOutBody();
        body.setRequest(outBean);
        List<OutBody> outBodies = new ArrayList<>();
        outBodies.add(body);
        List<String> paths = new ArrayList<>();
        paths.add(PATH1);
        super.load(paths, outBodies, respReactor);
    }

    //为超级搜索(京东)获取数据
    public void getJDSuperSearchGoodsList(int pageNum,int pageSize,String searchWord,String sort,String sortName,int type,AbsLoader.RespReactor<InBody> respReactor){
        // The searchWord argument is sent in the keyword field, and sortName travels alongside
        // sort.
        JDSuperSearchBean outBean=new JDSuperSearchBean();
        outBean.setPageSize(pageSize);
        outBean.setPageNo(pageNum);
        outBean.setSort(sort);
        outBean.setType(type);
        outBean.setSortName(sortName);
        outBean.setKeyword(searchWord);
        JDSuperSearchOutBody outBody=new JDSuperSearchOutBody();
        outBody.setRequest(outBean);
        List<OutBody> outBodies=new ArrayList<>();
        outBodies.add(outBody);
        List<String> paths = new ArrayList<>();
        paths.add(PATH2);
        super.load(paths, outBodies, respReactor);
    }

    //为超级搜索(拼多多)获取数据
    public void getPddSuperSearchGoodsList(int pageNum,int pageSize,String searchWord,int type,String sort,AbsLoader.RespReactor<InBody> respReactor){
        // This method takes type before sort, the reverse of the PATH2 method's parameter order,
        // so check argument positions carefully. It sends the same bean type as the PATH2 method
        // but leaves sortName unset.
        JDSuperSearchBean outBean=new JDSuperSearchBean();
        outBean.setPageSize(pageSize);
        outBean.setPageNo(pageNum);
        outBean.setType(type);
        outBean.setKeyword(searchWord);
        outBean.setSort(sort);
        JDSuperSearchOutBody outBody=new JDSuperSearchOutBody();
        outBody.setRequest(outBean);
        List<OutBody> outBodies=new ArrayList<>();
        outBodies.add(outBody);
        List<String> paths = new ArrayList<>();
        paths.add(PATH3);
        super.load(paths, outBodies, respReactor);
    }
}
