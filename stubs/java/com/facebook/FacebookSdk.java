// Stand-in for com.facebook.FacebookSdk (facebook-core): the SDK's application id.
package com.facebook;

public final class FacebookSdk {
    private static String applicationId = "stand-in-app-id";

    private FacebookSdk() {
    }

    public static synchronized String getApplicationId() {
        return applicationId;
    }

    public static synchronized void setApplicationId(String id) {
        applicationId = id;
    }
}
