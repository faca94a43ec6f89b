/*
 * Shop summary with a title, score and level text. score is a String, so any numeric sorting or
 * comparison needs parsing, and null stays null.
 */
package com.proj.change.model;

public class TbkShopInfo {

    private String title;
    private String score;
    private String levelText;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getLevelText() {
        return levelText;
    }

    public void setLevelText(String levelText) {
        this.levelText = levelText;
    }
}
