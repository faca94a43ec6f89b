/*
 * Fetches a page of system messages for the current user through the inherited GET load, with the
 * paging values encoded in the URL path.
 */
package com.proj.change.loader;

import com.proj.change.loader.base.AbsLoader;
import com.proj.change.loader.base.BaseGetLoader;
import com.proj.change.model.SysMsgInBody;

public class SysMsgLoader extends BaseGetLoader<SysMsgInBody> {

    private static final String PATH = "service/sys_msg_list/%s/%d/%s";

    // 获取系统消息列表
    public void load(int size, String lastId, AbsLoader.RespReactor<SysMsgInBody> respReactor) {
        // curUser must be non-null, and its id, size and lastId fill PATH's three placeholders in
        // that order.
        super.load(genUrl(PATH, curUser.getUserId(), size, lastId), respReactor);
    }
}
