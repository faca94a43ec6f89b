/*
 * Builds an analytics event record and posts it to a report endpoint. Callers pass an event id
 * and, optionally, a map of extra parameters. The three-argument upload fills in the user id,
 * device details, timestamps and fixed tenant and source values from the shared beans. It then
 * hands the record to the bean-taking upload, which compresses it with ReportUtil and posts the
 * resulting string over httpProvider. The endpoint comes from the change.report.url system
 * property, read on each call, with a built-in default.
 */
package com.proj.change.loader;

import com.zalvonix.http.HttpProvider;
import com.zalvonix.http.PartAppender;
import com.zalvonix.util.BitmapUtil;
import com.zalvonix.util.LoggerUtil;
import com.zalvonix.util.ReportUtil;
import com.zalvonix.util.StringUtil;
import com.proj.change.loader.base.BasePostLoader;
import com.proj.change.model.ImagePostInBody;
import com.proj.change.model.ReportUtilInfoBean;
import com.proj.change.model.base.BaseResp;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.OutBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 数据上报服务
 */
public class ReportUploader extends BasePostLoader<OutBody, InBody> {

    private final static Logger LOG = LoggerFactory.getLogger(ReportUploader.class);

    private static final String MEDIA_STREAM = "application/octet-stream";

    private static final String PART_NAME = "file";

    private static final long MAX_FILE_L = 256 * 1024; // 题图最大文件字节
    private static final int MAX_IMG_S = 960; // 题图最大尺寸

    private String user;
    private String uri;

    /**
     * Overrides the base hook so that it returns the logger bound to ReportUploader.
     */
    @Override
    protected Logger logger() {
        return LOG;
    }

    /**
     * 上传, 不携带自定义参数
     */
    public void upload(long eventId, UploadReactor reactor) {
        // Delegates with a null parameter map, so no attachParam is set on the record.
        upload(eventId,null,reactor);
    }

    /**
     * 上传, 并携带自定义参数
     */
    public void upload(long eventId, Map<String, Object> attachParam) {
        upload(eventId,attachParam,null);
    }
    /**
     * 上传, 并携带自定义参数
     */
    public void upload(long eventId,Map<String, Object> attachParam, UploadReactor reactor) {
        ReportUtilInfoBean reportUtilInfoBean = new ReportUtilInfoBean();
        reportUtilInfoBean.setEventId(eventId);
        // A null map is never passed to the setter, so attachParam stays as the new bean holds it.
        if (attachParam != null) {
            reportUtilInfoBean.setAttachParam(attachParam);
        }
        // The user id is attached only when beans, the current user and a non-empty id all exist.
        // Long.valueOf throws NumberFormatException for an id such as "12a", and that aborts the
        // whole upload.
        if (beans != null && beans.getCurUser() != null && !StringUtil.isEmpty(beans.getCurUser().getUserId())) {
            reportUtilInfoBean.setUserId(Long.valueOf(beans.getCurUser().getUserId()));
        }
        // Device details go into a fresh map. The five string fields checked with
        // StringUtil.isEmpty are added only when they are non-empty, while osVer and the four size
        // fields are always added.
        if (beans != null && beans.getDeviceInfo() != null) {
            Map<String, Object> deviceInfo = new HashMap<>();
            if (!StringUtil.isEmpty(beans.getDeviceInfo().getBrand())) {
                deviceInfo.put("brand", beans.getDeviceInfo().getBrand());
            }
            if (!StringUtil.isEmpty(beans.getDeviceInfo().getModel())) {
                deviceInfo.put("model", beans.getDeviceInfo().getModel());
            }
            if (!StringUtil.isEmpty(beans.getDeviceInfo().getImei())) {
                deviceInfo.put("imei", beans.getDeviceInfo().getImei());
            }
            if (!StringUtil.isEmpty(beans.getDeviceInfo().getImsi())) {
                deviceInfo.put("imsi", beans.getDeviceInfo().getImsi());
            }
            if (!StringUtil.isEmpty(beans.getDeviceInfo().getLocale())) {
                deviceInfo.put("locale", beans.getDeviceInfo().getLocale());
            }
            deviceInfo.put("osVer", beans.getDeviceInfo().getOsVer());
            deviceInfo.put("screenWidth", beans.getDeviceInfo().getScreenWidth());
            deviceInfo.put("screenHeight", beans.getDeviceInfo().getScreenHeight());
            deviceInfo.put("ramSize", beans.getDeviceInfo().getRamSize());
            deviceInfo.put("romSize", beans.getDeviceInfo().getRomSize());
            reportUtilInfoBean.setDeviceInfo(deviceInfo);
        }
        // eventTime and timestamp come from two separate clock reads, so they can differ by a
        // millisecond or more.
        reportUtilInfoBean.setEventTime(System.currentTimeMillis());
        reportUtilInfoBean.setTimestamp(System.currentTimeMillis());
        // Tenant and requestFrom are constants for every event, and versionInfo is the app's
        // version name taken from beans.
        reportUtilInfoBean.setTenant("coupon");
        reportUtilInfoBean.setVersionInfo(beans.getAppInfo().getVersionName());
        reportUtilInfoBean.setRequestFrom(30);
        upload(reportUtilInfoBean, reactor);
    }

    /**
     * 所有的上传都经过这个入口
     *
     */
    public void upload(ReportUtilInfoBean reportUtilInfoBean, UploadReactor reactor) {
        // Every upload path ends here. An empty string from compressData logs a warning and
        // returns before anything is posted.
        String info = ReportUtil.compressData(reportUtilInfoBean);
        if (StringUtil.isEmpty(info)) {
            LOG.warn("error! NULL path in calling upload()");
            return;
        }
        // The URI is read again from system properties on every upload, so changing
        // change.report.url at runtime redirects later reports, and the value is also stored in
        // the uri field.
        uri = System.getProperty("change.report.url", "https://collect.example/data/report");
        httpProvider.post(uri, info,new HttpProvider.RespStringListener() {

            @Override
            public void onResp(String resp) {

            }
        });
    }

    private void dataBack(UploadReactor reactor, BaseResp bean) {
        try {
            if (isRespNoError(bean)) {
                ImagePostInBody body = (ImagePostInBody) bean.getBody();
                notifyResp(reactor, body.getUrl());
            } else {
                notifyResp(reactor, null);
            }
        } catch (Exception e) {
        }
    }


    private class ImageAppender implements PartAppender {

        private String path;

        ImageAppender(String path) {
            this.path = path;
        }

        @Override
        public void addMoreParts(MultipartBody.Builder builder) {
            LoggerUtil.d(LOG, "addMoreParts. add part: {}, filePath: {}", PART_NAME, path);
            File f = new File(path);

            MediaType mt = MediaType.parse(MEDIA_STREAM);
            RequestBody rb = null;
            if (f.length() > MAX_FILE_L) {
                LoggerUtil.d(LOG, "fileSize:{}, biggerThan:{}, need compress.", f.length(), MAX_FILE_L);
                try {
                    ByteArrayOutputStream baos = BitmapUtil.compressImageToOS(path, MAX_FILE_L, MAX_IMG_S);
                    rb = RequestBody.create(mt, baos.toByteArray());
                } catch (Exception e) {
                    LOG.error("compress FAILED. use original picture");
                }
            } else {
                LoggerUtil.d(LOG, "fileSize:{}, lessThan:{}. NO-need compress", f.length(), MAX_FILE_L);
            }

            if (rb == null) {
                rb = RequestBody.create(mt, f);
            }

            builder.addFormDataPart(PART_NAME, f.getName(), rb);
        }
    }

    /**
     * Calls back only when a reactor was supplied, so callers may pass null when they don't need
     * the result.
     */
    protected void notifyResp(UploadReactor reactor, String url) {
        if (reactor != null) {
            reactor.onResult(url);
        }
    }

    /**
     * Callback that notifyResp uses to deliver a URL string.
     */
    public interface UploadReactor {

        void onResult(String imgUrl);

    }
}
