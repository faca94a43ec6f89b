/*
 * One order record: identifiers, source and status strings, a paid price as an int, group and
 * sub-order flags, several timestamps kept as text, an attached PromotionInfoBean and a list of
 * per-goods details. Every accessor just stores or returns its field, so no state is derived or
 * checked.
 */
package com.proj.change.model;

import java.util.ArrayList;

public class OrderListDetailsBean
{
    private String tradeNo;
    private String outTradeNo;
    private String orderFrom;
    private String orderStatus;
    /**
     * The price is an int with no unit or scale applied by the bean, and 0 is also what an unset
     * value reads as.
     */
    private int payPrice;
    /**
     * The accessors follow the JavaBeans is/set pattern, so introspection names these properties
     * groupOrder and subOrder, while tools that map fields directly see isGroupOrder and
     * isSubOrder.
     */
    private boolean isGroupOrder;
    private boolean isSubOrder;
    /**
     * Click, paid, ready and created times are strings; nothing here parses them or checks their
     * order.
     */
    private String clickAt;
    private String paidAt;
    private String readyAt;
    private String createdAt;

    /**
     * The promotion info has its own tradeNo, and nothing in this class keeps it equal to the
     * order's tradeNo.
     */
    private PromotionInfoBean promotionInfo;
    private ArrayList<OrderGoodsDetailsBean> orderDetail;

    public String getTradeNo()
    {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo)
    {
        this.tradeNo = tradeNo;
    }

    public String getOutTradeNo()
    {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo)
    {
        this.outTradeNo = outTradeNo;
    }

    public String getOrderFrom()
    {
        return orderFrom;
    }

    public void setOrderFrom(String orderFrom)
    {
        this.orderFrom = orderFrom;
    }

    public String getOrderStatus()
    {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus)
    {
        this.orderStatus = orderStatus;
    }

    public int getPayPrice()
    {
        return payPrice;
    }

    public void setPayPrice(int payPrice)
    {
        this.payPrice = payPrice;
    }

    public boolean isGroupOrder()
    {
        return isGroupOrder;
    }

    public void setGroupOrder(boolean groupOrder)
    {
        isGroupOrder = groupOrder;
    }

    public boolean isSubOrder()
    {
        return isSubOrder;
    }

    public void setSubOrder(boolean subOrder)
    {
        isSubOrder = subOrder;
    }

    public String getClickAt()
    {
        return clickAt;
    }

    public void setClickAt(String clickAt)
    {
        this.clickAt = clickAt;
    }

    public String getPaidAt()
    {
        return paidAt;
    }

    public void setPaidAt(String paidAt)
    {
        this.paidAt = paidAt;
    }

    public String getReadyAt()
    {
        return readyAt;
    }

    public void setReadyAt(String readyAt)
    {
        this.readyAt = readyAt;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this order.
     */
    public ArrayList<OrderGoodsDetailsBean> getOrderDetail()
    {
        return orderDetail;
    }

    public void setOrderDetail(ArrayList<OrderGoodsDetailsBean> orderDetail)
    {
        this.orderDetail = orderDetail;
    }

    public PromotionInfoBean getPromotionInfo()
    {
        return promotionInfo;
    }

    public void setPromotionInfo(PromotionInfoBean promotionInfo)
    {
        this.promotionInfo = promotionInfo;
    }

    public String getCreatedAt()
    {
        return createdAt;
    }

    public void setCreatedAt(String createdAt)
    {
        this.createdAt = createdAt;
    }
}
