/*
 * Holds one installed app's row in the app list as a mutable bean. It can be built empty and
 * filled through the setters, or filled at once by the five-argument constructor. The selected
 * flag and selectedTime are kept side by side, but nothing here ties one to the other.
 */
package com.rendatra.applock.models;

/**
 * An app of the device in the app list: its name, accent-free sort name, package, whether it is locked and since when.
 */
public class AppInfo {
    private String appName;
    /**
     * Stored as given: no accents are removed here, so the caller must pass the normalized form.
     */
    private String sortName;
    private String packageName;
    /**
     * Whether the app is locked. It starts false with the no-argument constructor.
     */
    private boolean selected;
    private long selectedTime;

    public AppInfo() {
    }

    /**
     * Assigns the arguments in the same order as the fields, without checking any of them.
     */
    public AppInfo(String appName, String sortName, String packageName, boolean selected, long selectedTime) {
        this.appName = appName;
        this.sortName = sortName;
        this.packageName = packageName;
        this.selected = selected;
        this.selectedTime = selectedTime;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getSelectedTime() {
        return selectedTime;
    }

    public void setSelectedTime(long selectedTime) {
        this.selectedTime = selectedTime;
    }
}
