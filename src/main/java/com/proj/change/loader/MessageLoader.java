/*
 * Wraps three message-service calls. The unread count and the message center overview each send an
 * empty body, while the per-type list sends a paged request bean wrapped in a body. Each call
 * hands exactly one path and one body to the base loader.
 */
package com.proj.change.loader;

import com.proj.change.loader.base.AbsLoader;
import com.proj.change.loader.base.BasePostLoader;
import com.proj.change.model.MessageListOutBean;
import com.proj.change.model.MessageOutBody;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.OutBody;

import java.util.ArrayList;
import java.util.List;

public class MessageLoader extends BasePostLoader<OutBody,InBody> {
    private static final String PATH1 = "message.messageService.messageCenter";
    private static final String PATH2 = "message.messageService.messageTypeList";
    private static final String PATH3 = "message.messageService.messageUnreadQuantity";

    public void getMessageUnreadQuantity(AbsLoader.RespReactor<InBody> respReactor){
        OutBody body = new OutBody();
        List<OutBody> list = new ArrayList<>();
        list.add(body);
        List<String> preloads= new ArrayList<>();preloads.add(PATH3);
        super.load(preloads,list,respReactor);
    }

    /**
     * 消息中心
     * @param respReactor
     */
    public void getMessageTypeList(AbsLoader.RespReactor<InBody> respReactor){
        // Sends the message center path (PATH1); listing by message type goes through
        // getMessageList, which uses PATH2.
        OutBody body = new OutBody();
        List<OutBody> list = new ArrayList<>();
        list.add(body);
        List<String> preloads= new ArrayList<>();preloads.add(PATH1);
        super.load(preloads,list,respReactor);
    }

    /**
     * 根据消息类型分类
     * @param currentPage
     * @param pageSize
     * @param type
     * @param respReactor
     */
    public void getMessageList(int currentPage,int pageSize,int type, AbsLoader.RespReactor<InBody> respReactor){
        // currentPage is sent as pageNo and type as messageType; e.g. currentPage 2, pageSize 20
        // and type 1 ask the type-list service for that slice. No bounds are checked here.
        MessageListOutBean request = new MessageListOutBean();
        request.setPageSize(pageSize);
        request.setPageNo(currentPage);
        request.setMessageType(type);
        MessageOutBody body = new MessageOutBody();
        body.setRequest(request);
        List<OutBody> list = new ArrayList<>();
        list.add(body);
        List<String> preloads= new ArrayList<>();preloads.add(PATH2);
        super.load(preloads,list,respReactor);
    }
}
