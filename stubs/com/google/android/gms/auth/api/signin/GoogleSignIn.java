/* Stand-in for Google sign-in (needs Google Play services, which the host lacks): signing in gives a local account, kept in the app's preferences; signing out forgets it. A sign-in service is not rebuilt. */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("local_google_sign_in", Context.MODE_PRIVATE);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences preferences = preferences(context);
        String email = preferences.getString("email", null);
        return email == null ? null : new GoogleSignInAccount(email, preferences.getString("name", email));
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    /** The account the sign-in screen returned; a cancelled screen (no account) fails. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra("email") == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        }
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra("email"), data.getStringExtra("name")));
    }

    /** Called by the sign-in screen. */
    public static void rememberLocalAccount(Context context, String email, String name) {
        preferences(context).edit().putString("email", email).putString("name", name).apply();
    }
}
