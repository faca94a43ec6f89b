package com.zalvonix.http;

import okhttp3.MultipartBody;

/**
 * Adds parts of its own to a multipart request body being built.
 */
public interface PartAppender {
    void addMoreParts(MultipartBody.Builder builder);
}
