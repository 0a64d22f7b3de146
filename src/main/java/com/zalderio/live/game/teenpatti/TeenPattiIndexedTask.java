package com.zalderio.live.game.teenpatti;

/**
 * Runs one of three owner updates chosen by index: 0 connected, 1 disconnected, and any other
 * value error.
 */
public final class TeenPattiIndexedTask implements Runnable {
    public final int index;
    public final TeenPatti$1 owner;

    public TeenPattiIndexedTask(TeenPatti$1 owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int index = this.index;
        TeenPatti$1 owner = this.owner;
        switch (index) {
            case 0:
                TeenPatti$1.runConnectedUpdate(owner);
                return;
            case 1:
                TeenPatti$1.runDisconnectedUpdate(owner);
                return;
            default:
                TeenPatti$1.runErrorUpdate(owner);
                return;
        }
    }
}
