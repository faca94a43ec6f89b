/*
 * Holds a long numIid, the int channel and clickFrom, and the long directId and discoverId.
 */
package com.proj.change.model;

public class TaoKouLingOutBean {

    /**
     * All five fields are primitives that start at 0, so an unset directId or discoverId cannot be
     * told apart from a real 0.
     */
    private long numIid;
    private int channel;
    private int clickFrom;
    private long directId;
    private long discoverId;

    public long getNumIid() {
        return numIid;
    }

    public void setNumIid(long numIid) {
        this.numIid = numIid;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getClickFrom() {
        return clickFrom;
    }

    public void setClickFrom(int clickFrom) {
        this.clickFrom = clickFrom;
    }

    public long getDirectId() {
        return directId;
    }

    public void setDirectId(long directId) {
        this.directId = directId;
    }

    public long getDiscoverId() {
        return discoverId;
    }

    public void setDiscoverId(long discoverId) {
        this.discoverId = discoverId;
    }
}
