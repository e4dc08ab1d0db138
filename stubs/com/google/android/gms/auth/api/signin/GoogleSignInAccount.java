// Stand-in for Google Sign-In's account (play-services-auth): one local account.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;

import com.google.android.gms.common.api.Scope;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GoogleSignInAccount {
    private final Set<Scope> scopes = new HashSet<>();

    GoogleSignInAccount(List<String> scopeUris) {
        if (scopeUris != null) for (String uri : scopeUris) scopes.add(new Scope(uri));
    }

    /**
     * A fixed local account, unlike the real SDK's signed-in Google account.
     */
    public Account getAccount() {
        return new Account("local.user@localhost", "com.google");
    }

    public Set<Scope> getGrantedScopes() {
        return scopes;
    }

    public Uri getPhotoUrl() {
        return null;
    }
}
