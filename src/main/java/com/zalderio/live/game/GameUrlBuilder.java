/*
 * Builds a game launch URL that carries a platform marker plus the URL-encoded uid and token and
 * the game id, and checks that both session values are non-blank.
 */
package com.zalderio.live.game;

import android.net.Uri;

public final class GameUrlBuilder {

    private static final String PLATFORM_PARAMETER = "pl=streamhub";

    private GameUrlBuilder() {
    }

    /**
     * Returns "" for a blank base. Otherwise, for example, base "play" with uid "a b", token "t"
     * and id 7 gives "play?pl=streamhub&uid=a%20b&token=t&gameId=7".
     */
    public static String withSession(String baseUrl, String uid, String token, int gameId) {
        if (baseUrl == null || baseUrl.trim().isEmpty()) {
            return "";
        }

        String url = baseUrl.trim();
        // The check is a plain substring match. The marker is added with "&" if the URL already
        // has a query and "?" if not, so the "&" appends below are always valid.
        if (!url.contains(PLATFORM_PARAMETER)) {
            url += url.contains("?") ? "&" + PLATFORM_PARAMETER : "?" + PLATFORM_PARAMETER;
        }

        // The platform parameter has already opened the query string
        return new StringBuilder(url)
                .append("&uid=")
                .append(Uri.encode(valueOrEmpty(uid)))
                .append("&token=")
                .append(Uri.encode(valueOrEmpty(token)))
                .append("&gameId=")
                .append(gameId)
                .toString();
    }

    /**
     * Both values must be non-null and contain at least one non-whitespace character.
     */
    public static boolean hasSession(String uid, String token) {
        return uid != null && !uid.trim().isEmpty() && token != null && !token.trim().isEmpty();
    }

    private static String valueOrEmpty(String value) {
        return value == null ? "" : value;
    }
}
