// Stand-in for com.facebook.AccessToken (facebook-core): the token of the account that logged in.
package com.facebook;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken {
    private static AccessToken current;

    private final String token;
    private final String applicationId;
    private final String userId;
    private final Set<String> permissions;
    private final Date expires;

    public AccessToken(String accessToken, String applicationId, String userId, Collection<String> permissions,
                       Collection<String> declinedPermissions, Collection<String> expiredPermissions,
                       AccessTokenSource accessTokenSource, Date expirationTime, Date lastRefreshTime,
                       Date dataAccessExpirationTime) {
        this.token = accessToken;
        this.applicationId = applicationId;
        this.userId = userId;
        this.permissions = permissions == null ? Collections.<String>emptySet() : new HashSet<>(permissions);
        this.expires = expirationTime;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public static boolean isCurrentAccessTokenActive() {
        AccessToken token = getCurrentAccessToken();
        return token != null && !token.isExpired();
    }

    public String getToken() {
        return token;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getUserId() {
        return userId;
    }

    public Set<String> getPermissions() {
        return permissions;
    }

    public boolean isExpired() {
        return expires != null && new Date().after(expires);
    }
}
