/*
 * Request for an event's categories. It names the event by its activityId string.
 */
package com.proj.change.model;

/**
 * 获取专场分类的请求
 */

public class EventTypeListOutBean {

    private String activityId;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
