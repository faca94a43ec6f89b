/*
 * Fetches the logged-in user's homepage data by GET. The path is built from the current user's id,
 * and the parsed reply goes to the reactor.
 */
package com.proj.change.loader;

import com.proj.change.bean.UserBasicVO;
import com.proj.change.loader.base.BaseGetLoader;

public class UserBasicLoader extends BaseGetLoader<UserBasicVO> {
    private static final String PATH = "user/homepage/%s";

    public void load(RespReactor<UserBasicVO> reactor) {
        String urlPath = genUrl(PATH, curUser.getUserId());
        super.load(urlPath, reactor);
    }
}
