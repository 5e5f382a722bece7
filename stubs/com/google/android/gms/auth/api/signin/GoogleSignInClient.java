/* Stand-in for Google sign-in (needs Google Play services, which the host lacks): signing in gives a local account, kept in the app's preferences; signing out forgets it. A sign-in service is not rebuilt. */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class);
    }

    public Task<Void> signOut() {
        GoogleSignIn.preferences(context).edit().clear().apply();
        return Tasks.forResult(null);
    }
}
