// Stand-in for Google Sign-In (play-services-auth): sign-in services are not rebuilt. The sign-in
// screen is an Intent whose OK result signs in one local account; the account stays signed in for
// the process until signOut.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static GoogleSignInAccount lastAccount;

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastAccount;
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || !GoogleSignInClient.ACTION.equals(data.getAction())) {
            return Tasks.forException(new IllegalArgumentException("not a sign-in result"));
        }
        lastAccount = new GoogleSignInAccount(data.getStringArrayListExtra("scopes"));
        return Tasks.forResult(lastAccount);
    }
}
