// Stand-in for com.facebook.AccessTokenSource (facebook-core): how an access token was obtained.
package com.facebook;

public enum AccessTokenSource {
    NONE,
    FACEBOOK_APPLICATION_WEB,
    WEB_VIEW,
    TEST_USER
}
