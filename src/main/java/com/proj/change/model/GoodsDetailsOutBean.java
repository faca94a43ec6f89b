/*
 * Query parameters made of a numeric item id and a channel, both primitives that read as 0 when
 * never set.
 */
package com.proj.change.model;

//获取商品详情
public class GoodsDetailsOutBean {
    private long numIid;

    private int channel;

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
}
