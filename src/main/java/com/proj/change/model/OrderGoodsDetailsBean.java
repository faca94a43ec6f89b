/*
 * Serializable holder for one ordered item's sku, name, image and shop name, all Strings stored
 * and returned unchanged.
 */
package com.proj.change.model;

import java.io.Serializable;

public class OrderGoodsDetailsBean implements Serializable {

    /**
     * itemSku is text, not a number, so values with leading zeros or letters keep their exact
     * form.
     */
    private String itemSku;
    private String itemName;
    private String itemImg;
    private String shopName;

    public String getItemSku() {
        return itemSku;
    }

    public void setItemSku(String itemSku) {
        this.itemSku = itemSku;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemImg() {
        return itemImg;
    }

    public void setItemImg(String itemImg) {
        this.itemImg = itemImg;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
