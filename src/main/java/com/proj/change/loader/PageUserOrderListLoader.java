/*
 * Requests a page of the user's simple orders, reusing the fans list beans for paging and
 * filtering. The page number, size and sort key go into one bean and the filter type into another.
 * Both beans, plus a time type, form the body sent to the order page service.
 */
package com.proj.change.loader;

import com.proj.change.loader.base.AbsLoader;
import com.proj.change.loader.base.BasePostLoader;
import com.proj.change.model.FansListBean;
import com.proj.change.model.FansListBean2;
import com.proj.change.model.PageUserOrderListOutBody;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.OutBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询用户订单信息列表
 */
public class PageUserOrderListLoader extends BasePostLoader<OutBody,InBody> {
    private static final String PATH1 = "trade.orderService.pageSimpleOrder";

    /**
     * @param pageNum 当前页码
     * @param pageSize  每页大小
     * @param sortBy 排序方式
     * @param selectType 筛选类型
     * @param timeType  时间类型
     */
    public void getPageUserOrderList(int pageNum, int pageSize, int sortBy, int selectType, int timeType,AbsLoader.RespReactor<InBody> respReactor) {
        // The fans list paging bean is reused as is; pageNum, pageSize and sortBy are passed
        // through without range checks.
        FansListBean fansListBean = new FansListBean();
        fansListBean.setPageNum(pageNum);
        fansListBean.setPageSize(pageSize);
        fansListBean.setSortBy(sortBy);
        FansListBean2 fansListBean2 = new FansListBean2();
        fansListBean2.setSelectType(selectType);
        PageUserOrderListOutBody body = new PageUserOrderListOutBody();
        body.setPage(fansListBean);
        body.setInviteEntry(fansListBean2);
        // timeType is set directly on the body, next to the two nested beans, rather than inside
        // either of them.
        body.setTimeType(timeType);
        List<OutBody> outBodyList = new ArrayList<>();
        outBodyList.add(body);
        List<String> preloads= new ArrayList<>();preloads.add(PATH1);
        super.load(preloads,outBodyList,respReactor);
    }
}
