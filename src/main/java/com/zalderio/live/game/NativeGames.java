package com.zalderio.live.game;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zalderio.live.game.graddy.GradyGame;
import com.zalderio.live.game.roulette.roulette;
import com.zalderio.live.game.teenpatti.TeenPatti;
import com.zalderio.live.liveroom.UniversalBottomSheet;

/**
 * The catalogue's own games: a game/all link that names a game socket (greedy, roulette,
 * teenpatti) opens that game's screen in a sheet over the screen that lists it; any other link is
 * a web game. Every screen that lists the catalogue (GameZone, GamePickerDialog) asks here first.
 */
public final class NativeGames {

    private NativeGames() {
    }

    public static boolean open(AppCompatActivity activity, GameCatalogItem game) {
        Fragment screen;
        switch (game.getLink()) {
            case "greedy": screen = new GradyGame(); break;
            case "roulette": screen = new roulette(); break;
            case "teenpatti": screen = new TeenPatti(); break;
            default: return false;
        }
        new UniversalBottomSheet(screen, 1).show(activity.getSupportFragmentManager(), game.getLink());
        return true;
    }
}
