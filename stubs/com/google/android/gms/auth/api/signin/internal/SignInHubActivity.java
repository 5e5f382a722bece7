/* Stand-in for Google sign-in (needs Google Play services, which the host lacks): signing in gives a local account, kept in the app's preferences; signing out forgets it. A sign-in service is not rebuilt. */
package com.google.android.gms.auth.api.signin.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

/** The sign-in screen: signs in the device's first Google account, or a local one, and returns it. */
public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        String email = accounts.length > 0 ? accounts[0].name : "user@localhost";
        String name = email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@'));
        GoogleSignIn.rememberLocalAccount(this, email, name);
        setResult(RESULT_OK, new Intent().putExtra("email", email).putExtra("name", name));
        finish();
    }
}
