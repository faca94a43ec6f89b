/*
 * Builds and sends the signed POST request that subclass loaders share. load packs the service
 * paths and their request bodies into one JSON body, together with the token, timestamp, tenant
 * and signature, and posts it to genUrl(""). The text reply goes through parseObj and then
 * dataBack to the caller's reactor. The reply type comes from the subclass's second type argument,
 * which inBodyClass reads by reflection.
 */
package com.proj.change.loader.base;

import com.alibaba.fastjson.JSON;
import com.zalvonix.http.HttpProvider;
import com.zalvonix.util.Md5;
import com.zalvonix.util.ReflectUtil;
import com.proj.change.model.base.BaseResp;
import com.proj.change.model.base.Body;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.OutBody;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ClassName: BasePostLoader
 * @Description: POST请求加载器基类
 */
public abstract class BasePostLoader<OUTBODY extends OutBody, INBODY extends InBody> extends AbsLoader {
    private static final Logger LOG = LoggerFactory.getLogger(BasePostLoader.class);

    /**
     * Fixed tenant that is set on every body and placed first in the signed text.
     */
    private static final String TENANT = "coupon";

    @Override
    protected Logger logger() {
        return LOG;
    }

    /**
     * paths 是服务路径 (如 member.loginService.signin), bodies 是与之对应的请求体. 二者与令牌、时间戳、
     * 租户和签名一起作为 JSON 发出, 应答经 parseObj 和 dataBack 交给 reactor.
     */
    protected void load(List<String> paths, List<OUTBODY> bodies, final RespReactor reactor) {
        // With no current user the body carries a null token, but the signature uses an empty
        // string in its place.
        String token = curUser == null ? null : curUser.getToken();
        long timestamp = System.currentTimeMillis();
        // 签名: 租户 + 时间戳 + 令牌(没有时为空串) + 服务路径的 JSON
        String sign = Md5.encode(TENANT + timestamp + (token == null ? "" : token) + JSON.toJSONString(paths));
        Body<OUTBODY> body = new Body<>();
        body.setToken(token)
                .setTimestamp(timestamp)
                .setTenant(TENANT)
                .setInvoke(paths)
                .setSign(sign);
        body.setParam(bodies);
        // The reply is handled in this listener, so load returns before the answer arrives.
        httpProvider.post(genUrl(""), JSON.toJSONString(body), new HttpProvider.RespStringListener() {
            @Override
            public void onResp(String data) {
                BaseResp resp = parseObj(data);
                dataBack(reactor, resp);
            }
        });
    }

    @Override
    protected Class<? extends InBody> inBodyClass() {
        // Index 1 is INBODY, the second type argument of the concrete subclass.
        return ReflectUtil.getClassGenricType(getClass(), 1);
    }
}
