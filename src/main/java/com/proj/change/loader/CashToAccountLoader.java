/*
 * Handles withdrawals. cashToAccount posts the caller's application body. getDrawCashResult builds
 * a query body from a withdrawal id and posts it to a second path to look up the result of that
 * withdrawal. Both wrap one body and one path in lists for BasePostLoader.load.
 */
package com.proj.change.loader;

import com.proj.change.loader.base.AbsLoader;
import com.proj.change.loader.base.BasePostLoader;
import com.proj.change.model.CashToAccountOutBody;
import com.proj.change.model.DrawCashResultOutBody;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.OutBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 我要提现
 */
public class CashToAccountLoader extends BasePostLoader<OutBody, InBody> {

    private static final String PATH = "member.pickupService.cashToAccount";

    private static final String PATH2 = "member.pickupService.queryPickup";

    /**
     * 申请提现
     */
    public void cashToAccount(CashToAccountOutBody outBody, AbsLoader.RespReactor reactor) {
        List<OutBody> outBodyList = new ArrayList<>();
        outBodyList.add(outBody);
        List<String> pathList = new ArrayList<>();
        pathList.add(PATH);
        super.load(pathList, outBodyList, reactor);
    }

    /**
     * 获取提现结果
     * @param drawCashId 提现Id
     */
    public void getDrawCashResult(long drawCashId, AbsLoader.RespReactor reactor) {
        // The id is stored unchanged as the body's pickupId; for example, drawCashId 42 is sent as
        // pickupId 42.
        DrawCashResultOutBody outBody = new DrawCashResultOutBody();
        outBody.setPickupId(drawCashId);
        List<OutBody> outBodyList = new ArrayList<>();
        outBodyList.add(outBody);
        List<String> pathList = new ArrayList<>();
        pathList.add(PATH2);
        super.load(pathList, outBodyList, reactor);
    }

}
