/*
 * Drives the discussion circle. release posts a caller-built discussion, getCommunityList requests
 * one page of discussions, and deleteCommunity removes one by its id. Each call pairs a single
 * body with one of three fixed paths in single-element lists and hands them to BasePostLoader.load
 * with the caller's reactor.
 */
package com.proj.change.loader;

import com.proj.change.loader.base.AbsLoader;
import com.proj.change.loader.base.BasePostLoader;
import com.proj.change.model.CommunityDeteleOutBody;
import com.proj.change.model.CommunityOutBody;
import com.proj.change.model.PageOutBean;
import com.proj.change.model.ReleaseCommunityOutBody;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.OutBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 讨论圈
 */
public class CommunityLoader extends BasePostLoader<OutBody, InBody> {

    private static final String PATH1 = "content.productDiscoverService.discoverPublish"; // 发布讨论

    private static final String PATH2 = "content.productDiscoverService.discoverList"; // 获取讨论列表

    private static final String PATH3 = "content.productDiscoverService.discoverDelete"; // 删除讨论

    /**
     * 发表讨论
     */
    public void release(ReleaseCommunityOutBody outBody, AbsLoader.RespReactor<InBody> reactor) {
        List<OutBody> outBodyList = new ArrayList<>();
        outBodyList.add(outBody);
        List<String> pathList = new ArrayList<>();
        pathList.add(PATH1);
        super.load(pathList, outBodyList, reactor);
    }

    /**
     * 获取讨论列表
     *
     * @param pageSize 页面条数
     * @param pageNo   分页
     */
    public void getCommunityList(int pageSize, int pageNo, AbsLoader.RespReactor<InBody> reactor) {

        List<OutBody> outBodyList = new ArrayList<>();

        // The pageNo argument is stored through setPageNum; for example, getCommunityList(10, 3,
        // r) sets pageSize 10 and pageNum 3.
        PageOutBean bean = new PageOutBean();
        bean.setPageSize(pageSize);
        bean.setPageNum(pageNo);


        // Only the paging bean is set on the body, so no filter goes with the list request.
        CommunityOutBody outBody1 = new CommunityOutBody();
        outBody1.setPage(bean);

        outBodyList.add(outBody1);
        List<String> pathList = new ArrayList<>();
        pathList.add(PATH2);
        super.load(pathList, outBodyList, reactor);
    }

    /**
     * 删除讨论
     *
     * @param discoverId 讨论Id
     */
    public void deleteCommunity(long discoverId, AbsLoader.RespReactor<InBody> reactor) {

        // Only discoverId is set, as the single key of the deletion.
        CommunityDeteleOutBody outBody = new CommunityDeteleOutBody();
        outBody.setDiscoverId(discoverId);

        List<OutBody> outBodyList = new ArrayList<>();
        outBodyList.add(outBody);
        List<String> pathList = new ArrayList<>();
        pathList.add(PATH3);
        super.load(pathList, outBodyList, reactor);

    }

}
