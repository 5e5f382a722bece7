/*
 * Holds one file's details as a mutable bean. Every value is whatever the setters were given; none
 * of them is read from disk. Only getFile turns the stored path back into a java.io.File.
 */
package com.rendatra.applock.models;

import java.io.File;

/**
 * A file of the device that can be hidden in the vault.
 */
public class ItemFile {
    private String name;
    private String path;
    /**
     * Size, dates and duration are stored as given and are not checked against the real file.
     */
    private long size;
    private String category;
    private long lastModified;
    private long duration;
    /**
     * Set by the caller. It is not checked with File.isDirectory.
     */
    private boolean directory;
    private boolean checked;

    public ItemFile() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isDirectory() {
        return directory;
    }

    public void setDirectory(boolean directory) {
        this.directory = directory;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Builds a new File on each call from the stored path. If the path is still null, the File
     * constructor throws a NullPointerException.
     */
    public File getFile() {
        return new File(path);
    }
}
