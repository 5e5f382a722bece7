/*
 * Describes a theme by an integer id, string drawable names for the background, PIN buttons and ad
 * area, a url and a category id string. Unlike LockTheme it stores names, not resource ids, and it
 * is Serializable so it can be passed whole. Both constructors set fields as given, and the empty
 * one leaves every string null and the id 0.
 */
package com.rendatra.applock.models;

import java.io.Serializable;

public class NewLockTheme implements Serializable {
    private int id;
    private String drawableName;
    private String url;
    private String pinButtonDrawableName;
    private String adBackgroundDrawableName;
    /**
     * The category id is kept as a String even though the theme's own id is an int.
     */
    private String categoryId;

    public NewLockTheme(int id, String drawableName, String url, String pinButtonDrawableName, String adBackgroundDrawableName, String categoryId) {
        this.id = id;
        this.drawableName = drawableName;
        this.url = url;
        this.pinButtonDrawableName = pinButtonDrawableName;
        this.adBackgroundDrawableName = adBackgroundDrawableName;
        this.categoryId = categoryId;
    }

    public NewLockTheme() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDrawableName() {
        return drawableName;
    }

    public void setDrawableName(String drawableName) {
        this.drawableName = drawableName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPinButtonDrawableName() {
        return pinButtonDrawableName;
    }

    public void setPinButtonDrawableName(String pinButtonDrawableName) {
        this.pinButtonDrawableName = pinButtonDrawableName;
    }

    public String getAdBackgroundDrawableName() {
        return adBackgroundDrawableName;
    }

    public void setAdBackgroundDrawableName(String adBackgroundDrawableName) {
        this.adBackgroundDrawableName = adBackgroundDrawableName;
    }


    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
