/*
 * Runnable that delivers a catalog result to a callback: code 0 treats the payload as a String and
 * posts it as an error. Any other code casts the payload to an ArrayList and posts it as success.
 * A payload of the wrong type fails with ClassCastException when run.
 */
package com.zalderio.live.game;

import java.io.Serializable;
import java.util.ArrayList;

public final class GameCatalogPayloadTask implements Runnable {
    public final int code;
    public final GameCatalogService.CatalogCallback callback;
    public final Serializable payload;

    public GameCatalogPayloadTask(GameCatalogService.CatalogCallback callback, Serializable payload, int code) {
        this.code = code;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // code 0 carries an error message, otherwise the loaded item list
        switch (this.code) {
            case 0:
                GameCatalogService.CatalogResponse.postErrorMessage(this.callback, (String) this.payload);
                return;
            default:
                // The cast is unchecked, so the element type is not verified here.
                GameCatalogService.CatalogResponse.postSuccess(this.callback, (ArrayList) this.payload);
                return;
        }
    }
}
