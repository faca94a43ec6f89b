/*
 * Issues product-collection requests: adding and cancelling a favourite, paging through the
 * favourites list and the purchase-record list, and deleting a favourite record by its code. Each
 * method builds or takes one request body and pairs it with one of five fixed service paths. It
 * passes both as single-element lists to BasePostLoader.load with the caller's reactor. The two
 * list queries build the same PageOutBean shape and differ only in the path.
 */
package com.proj.change.loader;

import com.proj.change.loader.base.AbsLoader;
import com.proj.change.loader.base.BasePostLoader;
import com.proj.change.model.CollectionDeleteOutBody;
import com.proj.change.model.CollectionGoodsOutBody;
import com.proj.change.model.PageOutBean;
import com.proj.change.model.PageOutBody;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.OutBody;

import java.util.ArrayList;
import java.util.List;

public class CollectionLoader extends BasePostLoader<OutBody, InBody> {

    private static final String PATH1 = "product.productCollectionService.productCollection";

    private static final String PATH2 = "product.productCollectionService.productCancelCollection";

    private static final String PATH3 = "product.productCollectionService.queryCollection";

    private static final String PATH4 = "product.productBuyRecordService.queryProductBuyRecord";

    private static final String PATH5 = "product.productCollectionService.productDelCollection";

    /**
     * 收藏商品
     */
    public void collectionGoods(CollectionGoodsOutBody outBody, AbsLoader.RespReactor<InBody> reactor) {
        List<OutBody> outBodyList = new ArrayList<>();
        outBodyList.add(outBody);
        List<String> pathList = new ArrayList<>();
        pathList.add(PATH1);
        super.load(pathList, outBodyList, reactor);
    }

    /**
     * 取消收藏
     */
    public void cancelCollectionGoods(CollectionGoodsOutBody outBody, AbsLoader.RespReactor<InBody> reactor) {
        // Takes the same body type as collectionGoods; only the path selects cancelling instead of
        // adding.
        List<OutBody> outBodyList = new ArrayList<>();
        outBodyList.add(outBody);
        List<String> pathList = new ArrayList<>();
        pathList.add(PATH2);
        super.load(pathList, outBodyList, reactor);
    }

    /**
     * 获取收藏商品列表
     */
    public void getCollectionList(int pageSize, int pageNo, AbsLoader.RespReactor<InBody> reactor) {
        // Values are copied unchanged onto the bean through setPageNo and setPageSize, with no
        // range check. For example, pageSize 20 and pageNo 2 are set as 20 and 2, and zero or
        // negative values pass straight through. The parameter order is size first, then page.
        PageOutBean outBean = new PageOutBean();
        outBean.setPageNo(pageNo);
        outBean.setPageSize(pageSize);
        PageOutBody outBody = new PageOutBody();
        outBody.setRequest(outBean);
        List<OutBody> outBodyList = new ArrayList<>();
        outBodyList.add(outBody);
        List<String> pathList = new ArrayList<>();
        pathList.add(PATH3);
        super.load(pathList, outBodyList, reactor);
    }

    /**
     * 获取我的购物列表
     */
    public void getMyShoppingGoodsList(int pageSize, int pageNo, AbsLoader.RespReactor<InBody> reactor) {
        // Builds the same page bean as getCollectionList but sends it to the purchase-record path.
        PageOutBean outBean = new PageOutBean();
        outBean.setPageNo(pageNo);
        outBean.setPageSize(pageSize);
        PageOutBody outBody = new PageOutBody();
        outBody.setRequest(outBean);
        List<OutBody> outBodyList = new ArrayList<>();
        outBodyList.add(outBody);
        List<String> pathList = new ArrayList<>();
        pathList.add(PATH4);
        super.load(pathList, outBodyList, reactor);
    }

    /**
     * 删除收藏记录
     *
     * @param productCollectionCode 收藏code
     */
    public void deleteCollection(long productCollectionCode, AbsLoader.RespReactor<InBody> reactor) {
        // Only the collection code is set, whereas cancelCollectionGoods takes a full caller-built
        // body.
        CollectionDeleteOutBody outBody = new CollectionDeleteOutBody();
        outBody.setProductCollectionCode(productCollectionCode);
        List<OutBody> outBodyList = new ArrayList<>();
        outBodyList.add(outBody);
        List<String> pathList = new ArrayList<>();
        pathList.add(PATH5);
        super.load(pathList, outBodyList, reactor);
    }

}
