/*
 * Sends one of three member profit queries through the POST base loader. Each method posts a
 * single OutBody with no fields set to its own service path and passes the caller's reactor
 * through unchanged. The methods share no state, so they can be called in any order.
 */
package com.proj.change.loader;

import com.proj.change.loader.base.BasePostLoader;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.OutBody;

import java.util.ArrayList;
import java.util.List;

public class UserProfitNumLoader extends BasePostLoader<OutBody, InBody> {
    private static final String PATH1 = "member.aggregateService.getUserProfitNum";
    private static final String PATH2 = "member.aggregateService.getUserPreProfitNum";
    private static final String PATH3 = "member.aggregateService.getUserProfit";

    public void getUserProfitNum(RespReactor<InBody> reactor) {
        List<OutBody> bodyList = new ArrayList<>();
        OutBody outBody = new OutBody();
        bodyList.add(outBody);
        List<String> urlList = new ArrayList<>();
        urlList.add(PATH1);
        super.load(urlList, bodyList, reactor);
    }

    /**
     * Same request as getUserProfitNum, aimed at the PATH2 service.
     */
    public void getUserProfitNum2(RespReactor<InBody> reactor) {
        List<OutBody> bodyList = new ArrayList<>();
        OutBody outBody = new OutBody();
        bodyList.add(outBody);
        List<String> urlList = new ArrayList<>();
        urlList.add(PATH2);
        super.load(urlList, bodyList, reactor);
    }

    /**
     * Same request again, for the PATH3 service.
     */
    public void getUserProfitNum3(RespReactor<InBody> reactor) {
        List<OutBody> bodyList = new ArrayList<>();
        OutBody outBody = new OutBody();
        bodyList.add(outBody);
        List<String> urlList = new ArrayList<>();
        urlList.add(PATH3);
        super.load(urlList, bodyList, reactor);
    }
}
