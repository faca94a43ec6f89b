/*
 * Requests one page of the member's invited users. The page position and sort key go into one
 * nested bean and the filter type into another. Both travel in a single body that is sent to the
 * invite-user page service.
 */
package com.proj.change.loader;

import com.proj.change.loader.base.AbsLoader;
import com.proj.change.loader.base.BasePostLoader;
import com.proj.change.model.FansListBean;
import com.proj.change.model.FansListBean2;
import com.proj.change.model.FansListOutBody;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.OutBody;

import java.util.ArrayList;
import java.util.List;

//粉丝列表
public class FansListLoader extends BasePostLoader<OutBody,InBody> {
    private static final String PATH1 = "member.distrionService.pageInviteUser";

    public void getTypeDetailsList(int num, int size, int inviteLevel,int selectType, AbsLoader.RespReactor<InBody> respReactor){
        FansListBean bean1 = new FansListBean();
        bean1.setPageSize(size);
        bean1.setPageNum(num);
        // The inviteLevel argument is sent as the page's sort key, so callers choose the ordering
        // through it; no range check is made here.
        bean1.setSortBy(inviteLevel);
        FansListBean2 bean2 = new FansListBean2();
        bean2.setSelectType(selectType);
        FansListOutBody outBody = new FansListOutBody();
        outBody.setPage(bean1);
        outBody.setInviteEntry(bean2);
        List<OutBody> outBodyList = new ArrayList<>();
        outBodyList.add(outBody);
        List<String> preloads= new ArrayList<>();preloads.add(PATH1);
        super.load(preloads,outBodyList,respReactor);
    }

}
