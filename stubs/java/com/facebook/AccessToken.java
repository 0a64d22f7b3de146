// Stand-in for com.facebook.AccessToken (facebook-core): the token of the account that logged in.
package com.facebook;

import java.util.Collection;
import java.util.Date;

public final class AccessToken {
    private final String userId;

    /**
     * Only userId is kept; the real token also keeps its token string, permissions and dates.
     */
    public AccessToken(String accessToken, String applicationId, String userId, Collection<String> permissions,
                       Collection<String> declinedPermissions, Collection<String> expiredPermissions,
                       AccessTokenSource accessTokenSource, Date expirationTime, Date lastRefreshTime,
                       Date dataAccessExpirationTime) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
