/*
 * Implements GoogleSignInApi for a GoogleApiClient by handing each call to a static method of zbm.
 * The calls that need sign-in options (getSignInIntent and silentSignIn) first fetch the client
 * registered under AuthApis.SIGN_IN_CLIENT_KEY and read the options from it.
 * getSignInResultFromIntent works from the Intent alone, and revokeAccess and signOut pass only
 * the client and its context.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import unnamed.AuthApis;

public final class zbd implements GoogleSignInApi {
    /**
     * Casts the registered client to zbe and returns the GoogleSignInOptions it holds. A different
     * client type under this key makes the cast throw ClassCastException.
     */
    private static final GoogleSignInOptions zba(GoogleApiClient googleApiClient) {
        return ((zbe) googleApiClient.getClient(AuthApis.SIGN_IN_CLIENT_KEY)).zba();
    }

    @Override // com.google.android.gms.auth.api.signin.GoogleSignInApi
    public final Intent getSignInIntent(GoogleApiClient googleApiClient) {
        return zbm.zba(googleApiClient.getContext(), zba(googleApiClient));
    }

    @Override // com.google.android.gms.auth.api.signin.GoogleSignInApi
    public final GoogleSignInResult getSignInResultFromIntent(Intent intent) {
        return zbm.zbg(intent);
    }

    @Override // com.google.android.gms.auth.api.signin.GoogleSignInApi
    public final PendingResult<Status> revokeAccess(GoogleApiClient googleApiClient) {
        // revokeAccess and signOut pass identical arguments (the client, its context and false)
        // and differ only in which zbm method they call.
        return zbm.zbf(googleApiClient, googleApiClient.getContext(), false);
    }

    @Override // com.google.android.gms.auth.api.signin.GoogleSignInApi
    public final PendingResult<Status> signOut(GoogleApiClient googleApiClient) {
        return zbm.zbe(googleApiClient, googleApiClient.getContext(), false);
    }

    @Override // com.google.android.gms.auth.api.signin.GoogleSignInApi
    public final OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient googleApiClient) {
        // This is the only call here that needs both the client and its stored options. The
        // OptionalPendingResult comes straight back from zbm.
        return zbm.zbd(googleApiClient, googleApiClient.getContext(), zba(googleApiClient), false);
    }
}
