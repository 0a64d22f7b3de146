/*
 * Runnable that, when run, calls one of the static update methods on TeenPatti.SocketUpdates with
 * its stored owner, chosen by the index given at construction.
 */
package com.zalderio.live.game.teenpatti;

public final class TeenPattiIndexedTask implements Runnable {
    public final int index;
    public final TeenPatti.SocketUpdates owner;

    public TeenPattiIndexedTask(TeenPatti.SocketUpdates owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int index = this.index;
        TeenPatti.SocketUpdates owner = this.owner;
        switch (index) {
            case 0:
                TeenPatti.SocketUpdates.runConnectedUpdate(owner);
                return;
            case 1:
                TeenPatti.SocketUpdates.runDisconnectedUpdate(owner);
                return;
            // Index 0 picks the connected update and 1 the disconnected one; every other value,
            // negatives included, runs the error update.
            default:
                TeenPatti.SocketUpdates.runErrorUpdate(owner);
                return;
        }
    }
}
