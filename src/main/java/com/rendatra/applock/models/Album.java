/*
 * Holds one media folder's values as a plain mutable bean. The no-argument constructor leaves
 * every field at its default (null or 0), and the setters fill them in. Because it is
 * Serializable, an Album can be written whole with Java serialization.
 */
package com.rendatra.applock.models;

import java.io.Serializable;

/**
 * A folder of the device's media (a MediaStore bucket) with its newest item's date and thumbnail.
 */
public class Album implements Serializable {
    private String name;
    private long dateTaken;
    /**
     * Stays 0 until setChildCount is called. This class does not count the folder's items itself.
     */
    private int childCount;
    private String thumbnailPath;
    /**
     * A free string stored as given. No value is checked or limited here.
     */
    private String category;

    public Album() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDateTaken() {
        return dateTaken;
    }

    public void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
