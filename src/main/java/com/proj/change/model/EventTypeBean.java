/*
 * One category tab inside a special event. showName is the label shown to the user, and searchWord
 * is the query used under that tab.
 */
package com.proj.change.model;

/**
 * 专场的分类
 */

public class EventTypeBean {

    private String showName;    //显示名称
    private String searchWord;  //搜索词

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }
}
