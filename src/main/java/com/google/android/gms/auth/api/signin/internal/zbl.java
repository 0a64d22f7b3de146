/*
 * Base class for sign-in API calls. It binds each call to AuthApis.SIGN_IN_API and the given
 * client, and it routes the untyped setResult override to the Result-typed setResult of the
 * superclass.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

import unnamed.AuthApis;

abstract class zbl extends BaseImplementation.ApiMethodImpl {
    public zbl(GoogleApiClient googleApiClient) {
        super(AuthApis.SIGN_IN_API, googleApiClient);
    }

    @Override
    public final void setResult(Object result) {
        setResult((Result) result);
    }
}
