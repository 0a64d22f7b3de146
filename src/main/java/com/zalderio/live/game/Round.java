/*
 * Round record: start time, winning holder and winners keyed by string.
 */
package com.zalderio.live.game;

import java.util.Map;

public class Round {
    public String StartTime;
    public String WinnerHolder;
    public Map<String, WinnerDetail> winners;
}
