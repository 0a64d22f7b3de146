/*
 * Runnable that sends one payload-free catalog notification to a callback. Code 0 reports
 * unavailable, code 1 a load failure, and any other value, including negatives, an invalid
 * response.
 */
package com.zalderio.live.game;

public final class GameCatalogTask implements Runnable {
    public final int code;
    public final GameCatalogService.CatalogCallback callback;

    public GameCatalogTask(GameCatalogService.CatalogCallback callback, int code) {
        this.code = code;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // code selects which callback notification to deliver
        switch (this.code) {
            case 0:
                GameCatalogService.CatalogResponse.postUnavailable(this.callback);
                return;
            case 1:
                GameCatalogService.CatalogResponse.postLoadFailure(this.callback);
                return;
            // Every code other than 0 and 1 lands here, so a wrong code still posts a
            // notification.
            default:
                GameCatalogService.CatalogResponse.postInvalidResponse(this.callback);
                return;
        }
    }
}
