/*
 * Checks that withSession trims a game URL and appends platform, uid, token and gameId, and that
 * hasSession needs uid and token both non-blank.
 */
package com.zalderio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalderio.live.game.GameUrlBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameUrlBuilderTest {

    @Test
    public void gameUrlCarriesPlatformAndEncodedSessionOnce() {
        // Outer spaces are trimmed, & extends the existing query, and the space and & in the
        // values are percent-encoded.
        assertEquals("http://h/g?x=1&pl=streamhub&uid=u%201&token=t%26&gameId=3",
                GameUrlBuilder.withSession(" http://h/g?x=1 ", "u 1", "t&", 3));
        // A pl already in the query is not added again, and null uid and token give empty values.
        assertEquals("http://h/g?pl=streamhub&uid=&token=&gameId=0",
                GameUrlBuilder.withSession("http://h/g?pl=streamhub", null, null, 0));
        assertEquals("", GameUrlBuilder.withSession("  ", "u", "t", 1));
        assertTrue(GameUrlBuilder.hasSession("u", "t"));
        assertFalse(GameUrlBuilder.hasSession("u", " "));
    }
}
