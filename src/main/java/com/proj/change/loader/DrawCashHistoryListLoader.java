/*
 * Requests one page of withdrawal records. A paging bean carrying the sort order and an
 * amount-filter bean go into a single body, which is posted under one path through
 * BasePostLoader.load.
 */
package com.proj.change.loader;

import com.proj.change.loader.base.AbsLoader;
import com.proj.change.loader.base.BasePostLoader;
import com.proj.change.model.AmountFromBean;
import com.proj.change.model.DrawCashHistoryListOutBody;
import com.proj.change.model.PageOutBean;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.OutBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现历史记录list
 */
public class DrawCashHistoryListLoader extends BasePostLoader<OutBody, InBody> {

    private static final String PATH1 = "member.pickupService.listPickup"; // 提现记录list

    /**
     * 获取提现记录list
     * @param pageNum 第几页记录
     * @param pageSize 每页record条数
     */
    public void getDrawCashHistoryList(int pageNum,int pageSize, int sortBy,String amountFrom, AbsLoader.RespReactor<InBody> reactor){

        // pageNum is stored through setPageNo, and sortBy goes on the same paging bean; for
        // example, the arguments (1, 20, 0, s) set pageNo 1, pageSize 20 and sortBy 0.
        PageOutBean outBean=new PageOutBean();
        outBean.setPageNo(pageNum);
        outBean.setPageSize(pageSize);
        outBean.setSortBy(sortBy);

        // amountFrom is passed unchanged as a string in its own bean, which is set as the body's
        // query entry.
        AmountFromBean amountFromBean=new AmountFromBean();
        amountFromBean.setAmountFrom(amountFrom);

        DrawCashHistoryListOutBody outBody=new DrawCashHistoryListOutBody();
        outBody.setPage(outBean);
        outBody.setQueryEntry(amountFromBean);

        List<OutBody> outBodyList = new ArrayList<>();
        outBodyList.add(outBody);
        List<String> pathList = new ArrayList<>();
        pathList.add(PATH1);
        super.load(pathList, outBodyList, reactor);
    }

}
