/*
 * Version information: a version string, content text, a force flag and a url.
 */
package com.proj.change.model;

public class VersionInBody {

    /**
     * version is a String, so comparing versions as text would rank "10" below "9"; callers need
     * their own parsing.
     */
    private String version;
    private String content;
    private boolean force;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
