/*
 * Wraps a list of AppInfo. The constructor and the setter copy into a fresh ArrayList, but
 * getListApp returns that internal list.
 */
package com.rendatra.applock.models;

import java.util.ArrayList;
import java.util.List;

public class Page {
    private List<AppInfo> listApp;

    public Page() {
        listApp = new ArrayList<>();
    }

    public Page(List<AppInfo> listApp) {
        this.listApp = new ArrayList<>();
        // A null argument here or in setListApp throws NullPointerException from addAll.
        this.listApp.addAll(listApp);
    }

    public List<AppInfo> getListApp() {
        return listApp;
    }

    public void setListApp(List<AppInfo> listApp) {
        this.listApp = new ArrayList<>();
        this.listApp.addAll(listApp);
    }
}
