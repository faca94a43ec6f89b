/*
 * Holds a single long result, which stays 0 until setResult is called.
 */
package com.proj.change.model;

public class ReleaseCommentsInBody {

    private long result;

    public long getResult() {
        return result;
    }

    public void setResult(long result) {
        this.result = result;
    }
}
