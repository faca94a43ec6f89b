/*
 * Records one event: an id, two long times, tenant and version text, a request source code, and
 * two open String-to-Object maps. Values are stored and returned with no conversion.
 */
package com.proj.change.model;

import java.util.Map;

public class ReportUtilInfoBean {

    private long eventId;
    /**
     * The maps are kept by reference and stay null until set, so later edits to a caller's map
     * show up here.
     */
    private Map<String, Object> attachParam;
    /**
     * userId is a boxed Long and may be null, while the primitive fields start at 0. Unboxing a
     * null userId throws NullPointerException.
     */
    private Long userId;
    private Map<String, Object> deviceInfo;
    /**
     * eventTime and timestamp are separate fields; nothing here fills them or checks their units.
     */
    private long eventTime;
    private long timestamp;
    private String tenant;
    private String versionInfo;
    private int requestFrom;

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public Map<String, Object> getAttachParam() {
        return attachParam;
    }

    public void setAttachParam(Map<String, Object> attachParam) {
        this.attachParam = attachParam;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Map<String, Object> getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(Map<String, Object> deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getTenant() {
        return tenant;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
    }

    public int getRequestFrom() {
        return requestFrom;
    }

    public void setRequestFrom(int requestFrom) {
        this.requestFrom = requestFrom;
    }
}
