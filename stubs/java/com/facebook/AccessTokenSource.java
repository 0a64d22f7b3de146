// Stand-in for com.facebook.AccessTokenSource (facebook-core): how an access token was obtained.
package com.facebook;

public enum AccessTokenSource {
    WEB_VIEW
}
