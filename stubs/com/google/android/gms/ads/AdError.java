/* Stand-in for Google Mobile Ads (not served here): an ad service is not rebuilt; every load fails, so the app goes on as with no ad. */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
