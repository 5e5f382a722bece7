/*
 * Holds one promoted-app entry: a package name plus five integer ids for its media, icon, title,
 * body and action. The full constructor sets all six fields, while the empty one leaves the name
 * null and every id at 0. Each field can then be read or replaced on its own, with no checks on
 * the values.
 */
package com.rendatra.applock.models;

public class AdAppInfo {

    private String packageName;
    /**
     * The class stores these ints exactly as given and never resolves them, so a 0 left by the
     * empty constructor reaches every reader unchanged.
     */
    private int mediaResourceId;
    private int iconResourceId;
    private int titleResourceId;
    private int bodyResourceId;
    private int actionResourceId;

    public AdAppInfo(String packageName, int mediaResourceId, int iconResourceId, int titleResourceId, int bodyResourceId, int actionResourceId) {
        this.packageName = packageName;
        this.mediaResourceId = mediaResourceId;
        this.iconResourceId = iconResourceId;
        this.titleResourceId = titleResourceId;
        this.bodyResourceId = bodyResourceId;
        this.actionResourceId = actionResourceId;
    }

    public AdAppInfo() {

    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getMediaResourceId() {
        return mediaResourceId;
    }

    public void setMediaResourceId(int mediaResourceId) {
        this.mediaResourceId = mediaResourceId;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public void setIconResourceId(int iconResourceId) {
        this.iconResourceId = iconResourceId;
    }

    public int getTitleResourceId() {
        return titleResourceId;
    }

    public void setTitleResourceId(int titleResourceId) {
        this.titleResourceId = titleResourceId;
    }

    public int getBodyResourceId() {
        return bodyResourceId;
    }

    public void setBodyResourceId(int bodyResourceId) {
        this.bodyResourceId = bodyResourceId;
    }

    public int getActionResourceId() {
        return actionResourceId;
    }

    public void setActionResourceId(int actionResourceId) {
        this.actionResourceId = actionResourceId;
    }
}
