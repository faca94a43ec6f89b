/*
 * Fetches the event category list for one activity. The activity id goes into a request bean and
 * the bean into a body. The body and its path then go into single-element lists for
 * BasePostLoader.load.
 */
package com.proj.change.loader;

import com.proj.change.loader.base.AbsLoader;
import com.proj.change.loader.base.BasePostLoader;
import com.proj.change.model.EventTypeListOutBean;
import com.proj.change.model.EventTypeListOutBody;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.OutBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 专场分类list
 */
public class EventTypeListLoader extends BasePostLoader<OutBody, InBody> {

    private static final String PATH1 = "product.productService.queryActivity"; // 专场分类列表

    /**
     * 获取专场分类list
     */
    public void getCollectionList(String activityId, AbsLoader.RespReactor<InBody> reactor){

        // activityId is a string and is copied unchanged, with no null or empty check here.
        EventTypeListOutBean outBean=new EventTypeListOutBean();
        outBean.setActivityId(activityId);

        EventTypeListOutBody outBody=new EventTypeListOutBody();
        outBody.setRequest(outBean);


        List<OutBody> outBodyList = new ArrayList<>();
        outBodyList.add(outBody);
        List<String> pathList = new ArrayList<>();
        pathList.add(PATH1);
        super.load(pathList, outBodyList, reactor);

    }

}
