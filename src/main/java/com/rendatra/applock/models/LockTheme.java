/*
 * Groups three drawable resource ids for one lock-screen look: the background, the PIN buttons and
 * the ad area. The three-argument constructor sets all of them, the empty one leaves each at 0,
 * and each setter replaces a single id.
 */
package com.rendatra.applock.models;

public class LockTheme {
    private int backgroundDrawableId;
    private int pinButtonDrawableId;
    private int adBackgroundDrawableId;

    public LockTheme(int backgroundDrawableId, int pinButtonDrawableId, int adBackgroundDrawableId) {
        this.backgroundDrawableId = backgroundDrawableId;
        this.pinButtonDrawableId = pinButtonDrawableId;
        this.adBackgroundDrawableId = adBackgroundDrawableId;
    }

    public LockTheme() {

    }

    public int getBackgroundDrawableId() {
        return backgroundDrawableId;
    }

    public void setBackgroundDrawableId(int backgroundDrawableId) {
        this.backgroundDrawableId = backgroundDrawableId;
    }

    public int getPinButtonDrawableId() {
        return pinButtonDrawableId;
    }

    public void setPinButtonDrawableId(int pinButtonDrawableId) {
        this.pinButtonDrawableId = pinButtonDrawableId;
    }

    public int getAdBackgroundDrawableId() {
        return adBackgroundDrawableId;
    }

    public void setAdBackgroundDrawableId(int adBackgroundDrawableId) {
        this.adBackgroundDrawableId = adBackgroundDrawableId;
    }
}
