/*
 * One picture in a community post, held as its address. It is Serializable because
 * CommunityListInBean keeps a list of these.
 */
package com.proj.change.model;

import java.io.Serializable;

/**
 * 动态中的图片
 */

public class ImageBean implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
