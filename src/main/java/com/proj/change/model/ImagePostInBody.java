/*
 * Upload reply holding the picture's address. It has no setter.
 */
package com.proj.change.model;

import com.proj.change.model.base.InBody;

/**
 * 上传图片的返回
 */

public class ImagePostInBody extends InBody {

    private String url;

    public String getUrl() {
        return url;
    }
}
