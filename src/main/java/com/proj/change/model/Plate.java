/*
 * Describes one activity with an id, name, description, image and type, all held as Strings.
 */
package com.proj.change.model;

public class Plate {

    /**
     * activityId is text too; nothing here checks that it is non-null or unique across Plate
     * objects.
     */
    private String activityId;
    private String activityName;
    private String activityDesc;
    private String activityImage;
    /**
     * activityType is a String, not an enum, so any value is accepted and comparisons must use
     * equals rather than ==.
     */
    private String activityType;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public String getActivityImage() {
        return activityImage;
    }

    public void setActivityImage(String activityImage) {
        this.activityImage = activityImage;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }
}
