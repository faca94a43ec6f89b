/*
 * GET variant of the loader base. It sends the URL through the shared HttpProvider and routes the
 * text reply through parseObj, then dataBack, logging under its own class logger.
 */
package com.proj.change.loader.base;

import com.zalvonix.http.HttpProvider;
import com.zalvonix.util.ReflectUtil;
import com.proj.change.model.base.BaseResp;
import com.proj.change.model.base.InBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ClassName: BaseGetLoader
 * @Description: GET请求加载器基类
 */

public abstract class BaseGetLoader<INBODY extends InBody> extends AbsLoader {
    private static final Logger LOG = LoggerFactory.getLogger(BaseGetLoader.class);

    @Override
    protected Logger logger() {
        return LOG;
    }

    protected void load(String url, final RespReactor reactor) {
        httpProvider.get(url, new HttpProvider.RespStringListener() {
            @Override
            public void onResp(String data) {
                BaseResp resp = parseObj(data);
                dataBack(reactor, resp);
            }
        });
    }

    @Override
    protected Class<? extends InBody> inBodyClass() {
        // Passes the runtime subclass and index 0 to ReflectUtil; UserBasicLoader declares
        // UserBasicVO in that position.
        return ReflectUtil.getClassGenricType(getClass(), 0);
    }
}
