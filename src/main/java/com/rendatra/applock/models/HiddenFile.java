/*
 * Describes one file through its title, description, date, extension, origin path, category,
 * thumbnail bytes, duration, size, encrypted name, backup state and a separate state value. The
 * full constructor fills every field except state, and getFileOriginName rebuilds a display name
 * from the title and extension. All fields are plain values, so the object can be serialized
 * whole.
 */
package com.rendatra.applock.models;

import java.io.Serializable;

/**
 * Every field is non-transient, so Java serialization writes the thumbnail byte array along with
 * everything else.
 */
public class HiddenFile implements Serializable {
    private int fileId;
    private String fileTitle;
    private String fileDescription;
    private long fileDate;
    private String fileExtension;
    private String fileOriginPath;
    private String fileCategory;
    /**
     * The getter and setter pass the same array reference in and out, so a caller that edits the
     * returned array also changes this object's thumbnail.
     */
    private byte[] thumbnail;
    private long fileDuration;
    private long fileSize;
    private String fileEncryptName;
    private int fileBackupState;
    /**
     * Neither constructor sets this field, so it stays 0 until setState is called.
     */
    private int state;

    public HiddenFile() {

    }

    /**
     * The argument order matches the field order above; state is absent and keeps its default of
     * 0.
     */
    public HiddenFile(int fileId, String fileTitle, String fileDescription, long fileDate, String fileExtension, String fileOriginPath, String fileCategory, byte[] thumbnail, long fileDuration, long fileSize, String fileEncryptName, int fileBackupState) {
        this.fileId = fileId;
        this.fileTitle = fileTitle;
        this.fileDescription = fileDescription;
        this.fileDate = fileDate;
        this.fileExtension = fileExtension;
        this.fileOriginPath = fileOriginPath;
        this.fileCategory = fileCategory;
        this.thumbnail = thumbnail;
        this.fileDuration = fileDuration;
        this.fileSize = fileSize;
        this.fileEncryptName = fileEncryptName;
        this.fileBackupState = fileBackupState;
    }

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public String getFileTitle() {
        return fileTitle;
    }

    public void setFileTitle(String fileTitle) {
        this.fileTitle = fileTitle;
    }

    public String getFileDescription() {
        return fileDescription;
    }

    public void setFileDescription(String fileDescription) {
        this.fileDescription = fileDescription;
    }

    public long getFileDate() {
        return fileDate;
    }

    public void setFileDate(long fileDate) {
        this.fileDate = fileDate;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public String getFileOriginPath() {
        return fileOriginPath;
    }

    public void setFileOriginPath(String fileOriginPath) {
        this.fileOriginPath = fileOriginPath;
    }

    public String getFileCategory() {
        return fileCategory;
    }

    public void setFileCategory(String fileCategory) {
        this.fileCategory = fileCategory;
    }

    public byte[] getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(byte[] thumbnail) {
        this.thumbnail = thumbnail;
    }

    public long getFileDuration() {
        return fileDuration;
    }

    public void setFileDuration(long fileDuration) {
        this.fileDuration = fileDuration;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileEncryptName() {
        return fileEncryptName;
    }

    public void setFileEncryptName(String fileEncryptName) {
        this.fileEncryptName = fileEncryptName;
    }

    public int getFileBackupState() {
        return fileBackupState;
    }

    public void setFileBackupState(int fileBackupState) {
        this.fileBackupState = fileBackupState;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Joins the two parts with no separator, so the extension must carry its own dot. For example,
     * "report" and ".pdf" give "report.pdf", a null extension gives "report", and a null title
     * becomes the text "null" through string concatenation.
     */
    public String getFileOriginName() {
        return fileTitle + (fileExtension == null ? "" : fileExtension);
    }
}
