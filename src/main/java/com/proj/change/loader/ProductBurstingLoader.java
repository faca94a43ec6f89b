/*
 * Requests pages of recommended products from three service paths through the inherited POST load.
 * Each method copies pageNum and pageSize into a fresh request bean, wraps it in an out-body, and
 * sends one path with one body, and the reply reaches the caller's respReactor. The methods differ
 * only in the path and the bean. The first two share ProductBurstingOutBean with platform fixed at
 * 2, while the third uses GoodCouponOutBean with type 2.
 */
package com.proj.change.loader;

import com.proj.change.loader.base.AbsLoader;
import com.proj.change.loader.base.BasePostLoader;
import com.proj.change.model.GoodCouponOutBean;
import com.proj.change.model.GoodCouponOutBody;
import com.proj.change.model.ProductBurstingOutBean;
import com.proj.change.model.ProductBurstingOutBody;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.OutBody;

import java.util.ArrayList;
import java.util.List;

public class ProductBurstingLoader extends BasePostLoader<OutBody, InBody> {

    private static final String PATH1 = "product.productBurstingService.queryProductBursting";

    private static final String PATH2 = "product.productJdService.queryExplosiveGoods";

    private static final String PATH3="product.productPddService.recommend";

    // 为爆品推荐获取数据
    public void getProductBurstingList(int pageNum, int pageSize, AbsLoader.RespReactor<InBody> respReactor) {
        ProductBurstingOutBean outBean = new ProductBurstingOutBean();
        outBean.setPageSize(pageSize);
        outBean.setPageNo(pageNum);
        // Platform is hard-coded to 2 and is not taken from the caller, so every request from this
        // method carries the same platform.
        outBean.setPlatform(2L);
        ProductBurstingOutBody body = new ProductBurstingOutBody();
        body.setRequest(outBean);
        List<OutBody> outBodies = new ArrayList<>();
        outBodies.add(body);
        List<String> paths = new ArrayList<>();
        paths.add(PATH1);
        super.load(paths, outBodies, respReactor);
    }
    /**
     * Builds exactly the same request as getProductBurstingList and only targets PATH2 instead, so
     * a change to the request fields has to be made in both methods.
     */
    public void getProductBurstingListForJD(int pageNum, int pageSize, AbsLoader.RespReactor<InBody> respReactor) {
        ProductBurstingOutBean outBean = new ProductBurstingOutBean();
        outBean.setPageSize(pageSize);
        outBean.setPageNo(pageNum);
        outBean.setPlatform(2L);
        ProductBurstingOutBody body = new ProductBurstingOutBody();
        body.setRequest(outBean);
        List<OutBody> outBodies = new ArrayList<>();
        outBodies.add(body);
        List<String> paths = new ArrayList<>();
        paths.add(PATH2);
        super.load(paths, outBodies, respReactor);
    }

    /**
     * 为您推荐 拼多多
     * @param pageNum
     * @param pageSize
     * @param respReactor
     */
    public void getProductBurstingListForPdd(int pageNum,int pageSize,AbsLoader.RespReactor<InBody> respReactor){
        GoodCouponOutBean outBean = new GoodCouponOutBean();
        outBean.setPageNo(pageNum);
        outBean.setPageSize(pageSize);
        // This request carries a type of 2 and no platform, which sets it apart from the two
        // ProductBurstingOutBean methods above.
        outBean.setType(2);
        GoodCouponOutBody outBody = new GoodCouponOutBody();
        outBody.setRequest(outBean);
        List<OutBody> outBodies = new ArrayList<>();
        outBodies.add(outBody);
        List<String> paths = new ArrayList<>();
        paths.add(PATH3);
        super.load(paths, outBodies, respReactor);
    }
}
