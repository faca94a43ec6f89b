/*
 * Holds text content plus a list of ImageBean photos and a list of ReleaseCommunityGoodsBean
 * products.
 */
package com.proj.change.model;

import java.util.ArrayList;

public class ReleaseCommunityOutBean {

    private String content;
    /**
     * Both lists are kept by reference and are null until set, so code that iterates them must
     * check for null.
     */
    private ArrayList<ImageBean> photos;
    private ArrayList<ReleaseCommunityGoodsBean> products;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<ImageBean> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<ImageBean> photos) {
        this.photos = photos;
    }

    public ArrayList<ReleaseCommunityGoodsBean> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<ReleaseCommunityGoodsBean> products) {
        this.products = products;
    }
}
