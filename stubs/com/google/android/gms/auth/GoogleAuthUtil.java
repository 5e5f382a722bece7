/* Stand-in for the token call of Google Play services (GoogleAuthUtil), which GoogleAccountCredential makes and the host can't answer: a signed-in local account gets a local token. */
package com.google.android.gms.auth;

import android.content.Context;

import java.io.IOException;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws IOException, GoogleAuthException {
        if (accountName == null) {
            throw new GoogleAuthException("no account");
        }
        return "local-" + accountName;
    }

    public static void clearToken(Context context, String token) {
    }
}
