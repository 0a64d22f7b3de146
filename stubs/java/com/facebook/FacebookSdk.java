// Stand-in for com.facebook.FacebookSdk (facebook-core): the SDK's application id.
package com.facebook;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static String getApplicationId() {
        return "stand-in-app-id";
    }
}
