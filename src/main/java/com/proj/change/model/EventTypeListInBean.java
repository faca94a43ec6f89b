/*
 * Wraps a list of EventTypeBean under activityWord; the field has no access modifier, so classes
 * in this package can reach it without the accessors.
 */
package com.proj.change.model;

import java.util.ArrayList;

public class EventTypeListInBean {

    ArrayList<EventTypeBean> activityWord;

    public ArrayList<EventTypeBean> getActivityWord() {
        return activityWord;
    }

    public void setActivityWord(ArrayList<EventTypeBean> activityWord) {
        this.activityWord = activityWord;
    }
}
