/*
 * Builds paged product-list requests for the POST base loader, one public method per service name
 * held in the PATH constants. Each method fills a request bean with the caller's page number and
 * size, wraps it in a body object, puts that body and one path into single-element lists, and
 * passes both lists with the caller's reactor to BasePostLoader.load. The methods share no state
 * and can be called in any order. They differ only in the path chosen and the extra field set: a
 * fixed platform of 2, a type of 1, or a caller-given duration.
 */
package com.proj.change.loader;

import com.proj.change.loader.base.BasePostLoader;
import com.proj.change.model.GoodCouponOutBean;
import com.proj.change.model.GoodCouponOutBody;
import com.proj.change.model.PageOutBean;
import com.proj.change.model.PageOutBody;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.OutBody;

import java.util.ArrayList;
import java.util.List;

public class TypeDetailsListLoader extends BasePostLoader<OutBody, InBody> {
    /**
     * These are service names rather than URLs. Every constant from PATH1 to PATH9 is used by
     * exactly one public method below.
     */
    private static final String PATH1 = "product.productHomeModuleService.queryDgItemCouponGet";
    private static final String PATH2 = "product.productHomeModuleService.queryJuItemsSearch";
    private static final String PATH3 = "product.productHomeModuleService.queryJuTggGet";
    private static final String PATH4 = "product.productHomeModuleService.queryUatmFavoriteItemGetDTO";
    private static final String PATH5 = "product.productHomeModuleService.queryPayPostageOfNinePiecesNine";
    private static final String PATH6 = "product.productJdService.queryHighCommissionGoods";
    private static final String PATH7 = "product.productHomeModuleService.queryTbkLargeCoupon";
    private static final String PATH8 = "product.productJdService.queryJdLargeCoupon";
    private static final String PATH9 = "product.productPddService.recommend";

    /**
     * Requests one page from the PATH1 service. pageNo and pageSize go into the bean unchecked, so
     * zero or negative values reach the request as given.
     */
    public void getGoodsCouponGoodsList(int pageNo, int pageSize, RespReactor<InBody> reactor) {
        GoodCouponOutBean goodCouponOutBean = new GoodCouponOutBean();
        goodCouponOutBean.setPageNo(pageNo);
        goodCouponOutBean.setPageSize(pageSize);
        // Platform is not a parameter: it is fixed at 2 here and in every GoodCouponOutBean
        // request below except the PATH9 one.
        goodCouponOutBean.setPlatform(2);
        GoodCouponOutBody body = new GoodCouponOutBody();
        body.setRequest(goodCouponOutBean);
        // Both lists hold one element each, so this call sends one body with one path.
        List<OutBody> bodyList = new ArrayList<>();
        bodyList.add(body);
        List<String> urlList = new ArrayList<>();
        urlList.add(PATH1);
        super.load(urlList, bodyList, reactor);
    }

    /**
     * PageOutBean's setPageNo returns an object with setPageSize, which allows the chain. No
     * platform field is set for PATH2.
     */
    public void getTypeDetailsList(int pageNo, int pageSize, RespReactor<InBody> reactor) {
        PageOutBean pageOutBean = new PageOutBean();
        pageOutBean.setPageNo(pageNo).setPageSize(pageSize);
        PageOutBody pageOutBody = new PageOutBody();
        pageOutBody.setRequest(pageOutBean);
        List<OutBody> bodyList = new ArrayList<>();
        bodyList.add(pageOutBody);
        List<String> urlList = new ArrayList<>();
        urlList.add(PATH2);
        super.load(urlList, bodyList, reactor);
    }

    /**
     * Same as getTypeDetailsList, but it posts to PATH3 and adds the caller's duration string to
     * the page bean as given, null included.
     */
    public void getTaoQiangGouList(int pageNo, int pageSize, String duration, RespReactor<InBody> reactor) {
        PageOutBean pageOutBean = new PageOutBean();
        pageOutBean.setPageNo(pageNo).setPageSize(pageSize);
        pageOutBean.setDuration(duration);
        PageOutBody pageOutBody = new PageOutBody();
        pageOutBody.setRequest(pageOutBean);
        List<OutBody> bodyList = new ArrayList<>();
        bodyList.add(pageOutBody);
        List<String> urlList = new ArrayList<>();
        urlList.add(PATH3);
        super.load(urlList, bodyList, reactor);
    }

    /**
     * Identical to getGoodsCouponGoodsList except for the PATH4 service. A change to the shared
     * bean setup has to be repeated in each copy.
     */
    public void getHeighePriceListForTb(int pageNo, int pageSize, RespReactor<InBody> reactor) {
        GoodCouponOutBean goodCouponOutBean = new GoodCouponOutBean();
        goodCouponOutBean.setPageNo(pageNo);
        goodCouponOutBean.setPageSize(pageSize);
        goodCouponOutBean.setPlatform(2);
        GoodCouponOutBody body = new GoodCouponOutBody();
        body.setRequest(goodCouponOutBean);
        List<OutBody> bodyList = new ArrayList<>();
        bodyList.add(body);
        List<String> urlList = new ArrayList<>();
        urlList.add(PATH4);
        super.load(urlList, bodyList, reactor);
    }

    /**
     * Same request shape as the PATH4 call, sent to the PATH6 service.
     */
    public void getHeighePriceListForJd(int pageNo, int pageSize, RespReactor<InBody> reactor) {
        GoodCouponOutBean goodCouponOutBean = new GoodCouponOutBean();
        goodCouponOutBean.setPageNo(pageNo);
        goodCouponOutBean.setPageSize(pageSize);
        goodCouponOutBean.setPlatform(2);
        GoodCouponOutBody body = new GoodCouponOutBody();
        body.setRequest(goodCouponOutBean);
        List<OutBody> bodyList = new ArrayList<>();
        bodyList.add(body);
        List<String> urlList = new ArrayList<>();
        urlList.add(PATH6);
        super.load(urlList, bodyList, reactor);
    }

    /**
     * Unlike its siblings, this sets type to 1 and leaves platform unset, then posts to PATH9.
     */
    public void getHeighePriceListForPdd(int pageNo, int pageSize, RespReactor<InBody> reactor) {
        GoodCouponOutBean goodCouponOutBean = new GoodCouponOutBean();
        goodCouponOutBean.setPageNo(pageNo);
        goodCouponOutBean.setPageSize(pageSize);
        goodCouponOutBean.setType(1);
        GoodCouponOutBody body = new GoodCouponOutBody();
        body.setRequest(goodCouponOutBean);
        List<OutBody> bodyList = new ArrayList<>();
        bodyList.add(body);
        List<String> urlList = new ArrayList<>();
        urlList.add(PATH9);
        super.load(urlList, bodyList, reactor);
    }

    /**
     * Same platform-2 page request as getGoodsCouponGoodsList, sent to PATH5.
     */
    public void get99baoyouList(int pageNo, int pageSize, RespReactor<InBody> reactor) {
        GoodCouponOutBean goodCouponOutBean = new GoodCouponOutBean();
        goodCouponOutBean.setPageNo(pageNo);
        goodCouponOutBean.setPageSize(pageSize);
        goodCouponOutBean.setPlatform(2);
        GoodCouponOutBody body = new GoodCouponOutBody();
        body.setRequest(goodCouponOutBean);
        List<OutBody> bodyList = new ArrayList<>();
        bodyList.add(body);
        List<String> urlList = new ArrayList<>();
        urlList.add(PATH5);
        super.load(urlList, bodyList, reactor);
    }

    /**
     * Platform-2 coupon page request to PATH7. getBigCouponListForJd differs only in using PATH8.
     */
    public void getBigCouponListForTb(int pageNo, int pageSize, RespReactor<InBody> reactor) {
        GoodCouponOutBean goodCouponOutBean = new GoodCouponOutBean();
        goodCouponOutBean.setPageNo(pageNo);
        goodCouponOutBean.setPageSize(pageSize);
        goodCouponOutBean.setPlatform(2);
        GoodCouponOutBody body = new GoodCouponOutBody();
        body.setRequest(goodCouponOutBean);
        List<OutBody> bodyList = new ArrayList<>();
        bodyList.add(body);
        List<String> urlList = new ArrayList<>();
        urlList.add(PATH7);
        super.load(urlList, bodyList, reactor);
    }

    /**
     * Mirrors getBigCouponListForTb with the PATH8 service.
     */
    public void getBigCouponListForJd(int pageNo, int pageSize, RespReactor<InBody> reactor) {
        GoodCouponOutBean goodCouponOutBean = new GoodCouponOutBean();
        goodCouponOutBean.setPageNo(pageNo);
        goodCouponOutBean.setPageSize(pageSize);
        goodCouponOutBean.setPlatform(2);
        GoodCouponOutBody body = new GoodCouponOutBody();
        body.setRequest(goodCouponOutBean);
        List<OutBody> bodyList = new ArrayList<>();
        bodyList.add(body);
        List<String> urlList = new ArrayList<>();
        urlList.add(PATH8);
        super.load(urlList, bodyList, reactor);
    }
}
