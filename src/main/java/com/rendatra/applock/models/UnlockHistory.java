package com.rendatra.applock.models;

/**
 * One unlock attempt: package, success, time, day as yyyyMMdd and the unlock type (0 pattern, 1 PIN, 2 fingerprint, 3 security question); id -1 marks a date header row.
 */
public class UnlockHistory {
    private int id;
    private String packageName;
    private boolean successful;
    private long time;
    private int date;
    private int unlockType;

    public UnlockHistory() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getUnlockType() {
        return unlockType;
    }

    public void setUnlockType(int unlockType) {
        this.unlockType = unlockType;
    }
}
