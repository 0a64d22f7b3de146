/*
 * Guards one user's seat-join request so that a second request cannot start while one is pending
 * or a seat is held. begin sets pending, and accepted or rejected settle it. snapshot syncs with
 * the observed seat list.
 */
package com.zalderio.live.liveroom.AudioCohost;

public final class SeatJoinGate {

    private boolean pending;
    private boolean occupied;
    private boolean observed;

    public void accepted() {
        pending = false;
        occupied = true;
    }

    public boolean awaitingConfirmation() {
        return pending;
    }

    public boolean begin() {
        if (blocked()) {
            return false;
        }
        pending = true;
        return true;
    }

    public boolean blocked() {
        return pending || occupied;
    }

    public void rejected() {
        pending = false;
    }

    public void snapshot(boolean currentSeat) {
        if (currentSeat) {
            pending = false;
            occupied = true;
            observed = true;
            return;
        }
        // occupied is cleared only after a seat was first seen and then vanished, so an accept not
        // yet reflected in any snapshot stays blocking.
        if (observed) {
            occupied = false;
            observed = false;
        }
    }
}
