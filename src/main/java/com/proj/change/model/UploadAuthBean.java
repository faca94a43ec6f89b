/*
 * Carries three credential strings, accessKeyId, accessKeySecret and securityToken, plus
 * ossBucket, fileName and baseUrl. All six are Strings, set and read as given with no checks.
 */
package com.proj.change.model;

public class UploadAuthBean {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    /**
     * ossBucket is plain text with no format check.
     */
    private String ossBucket;
    /**
     * fileName and baseUrl are separate fields; nothing here joins them into a full address.
     */
    private String fileName;
    private String baseUrl;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getOssBucket() {
        return ossBucket;
    }

    public void setOssBucket(String ossBucket) {
        this.ossBucket = ossBucket;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
