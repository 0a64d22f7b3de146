/*
 * Static permission checks for an audio room, driven by the host uid and the current seat list.
 * The owner is whoever equals a non-empty host uid. An admin is a non-host user who is either in
 * an explicit admin set or sits in an occupied seat with an admin-like role. canModerate and
 * canReport build on isAdmin. The overloads without an admin set pass null, so only seat roles
 * decide. validate returns a user-facing message or null, and counts seated admins against
 * MAX_ADMINS.
 */
package com.zalderio.live.liveroom.AudioCohost;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AudioAdminPolicy {

    /**
     * Cap on distinct non-host seated admins; validate applies it only when promoting a uid that
     * is not already one of them.
     */
    public static final int MAX_ADMINS = 8;

    private AudioAdminPolicy() {
    }

    /**
     * Same test as isOwner: true only when the requester equals a non-empty host uid, and false if
     * either side is null.
     */
    public static boolean canAssignAdmin(String requesterUid, String hostUid) {
        return requesterUid != null && hostUid != null
                && !hostUid.isEmpty()
                && requesterUid.equals(hostUid);
    }

    /**
     * Targeting yourself or the host is refused first, even for the host. After that the host may
     * moderate anyone, an admin only non-admins, and plain users no one. Example: admin A
     * targeting admin B gets false; targeting plain user C gets true.
     */
    public static boolean canModerate(String requesterUid, String hostUid, String targetUid,
                                      List<AudioCohostModel> seats, Set<String> adminUids) {
        if (requesterUid == null || hostUid == null || hostUid.isEmpty()
                || targetUid == null || targetUid.equals(requesterUid)
                || targetUid.equals(hostUid)) {
            return false;
        }

        if (requesterUid.equals(hostUid)) {
            return true;
        }

        // Checked before the requester's own admin status so that admins can never act on one
        // another.
        if (isAdmin(targetUid, hostUid, seats, adminUids)) {
            return false;
        }

        return isAdmin(requesterUid, hostUid, seats, adminUids);
    }

    /**
     * Unlike canModerate, hostUid may be null here, in which case nobody is owner and the host
     * checks are skipped. Plain users may report anyone but themselves, including the host and
     * admins. Admins may not report the host or another admin.
     */
    public static boolean canReport(String requesterUid, String hostUid, String targetUid,
                                    List<AudioCohostModel> seats, Set<String> adminUids) {
        if (requesterUid == null || targetUid == null || targetUid.equals(requesterUid)) {
            return false;
        }

        if (hostUid != null && requesterUid.equals(hostUid)) {
            return true;
        }

        if (isAdmin(requesterUid, hostUid, seats, adminUids)) {
            if (hostUid != null && targetUid.equals(hostUid)) {
                return false;
            }
            return !isAdmin(targetUid, hostUid, seats, adminUids);
        }

        // Reached only by requesters who are neither host nor admin.
        return true;
    }

    public static boolean canModerate(String requesterUid, String hostUid, String targetUid,
                                      List<AudioCohostModel> seats) {
        return canModerate(requesterUid, hostUid, targetUid, seats, null);
    }

    public static boolean canReport(String requesterUid, String hostUid, String targetUid,
                                    List<AudioCohostModel> seats) {
        return canReport(requesterUid, hostUid, targetUid, seats, null);
    }

    public static boolean isAdmin(String uid, String hostUid, List<AudioCohostModel> seats) {
        return isAdmin(uid, hostUid, seats, null);
    }

    /**
     * Explicit adminUids are consulted before the seat scan. The host uid is never an admin here,
     * even when seated with role "host".
     */
    public static boolean isAdmin(String uid, String hostUid, List<AudioCohostModel> seats,
                                  Set<String> adminUids) {
        if (uid == null || uid.isEmpty()) {
            return false;
        }
        if (hostUid != null && uid.equals(hostUid)) {
            return false;
        }
        if (adminUids != null && adminUids.contains(uid)) {
            return true;
        }
        if (seats == null) {
            return false;
        }

        for (AudioCohostModel seat : seats) {
            if (seat != null && seat.isOccupied()
                    && isRoleAdmin(seat.getRole())
                    && uid.equals(seat.getUid())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isOwner(String requesterUid, String hostUid) {
        return requesterUid != null && hostUid != null
                && !hostUid.isEmpty()
                && requesterUid.equals(hostUid);
    }

    /**
     * Case-insensitive, so "Host", "ADMIN" and "administrator" all count; a "host" role seat held
     * by a non-host uid therefore makes that user an admin.
     */
    private static boolean isRoleAdmin(String role) {
        if (role == null) {
            return false;
        }
        return "host".equalsIgnoreCase(role)
                || "admin".equalsIgnoreCase(role)
                || "administrator".equalsIgnoreCase(role);
    }

    /**
     * Returns a user-facing error message, or null when the requested role change is allowed.
     */
    public static String validate(String requesterUid, String hostUid, String targetUid,
                                  String targetRole, List<AudioCohostModel> seats) {
        if (hostUid == null || hostUid.isEmpty()) {
            return "Room host information is not available yet";
        }
        if (targetUid == null || targetUid.isEmpty()) {
            return "Select a user first";
        }
        if (targetUid.equals(hostUid)) {
            return "The room host's role cannot be changed";
        }

        boolean isOwner = requesterUid != null && requesterUid.equals(hostUid);
        // Collects distinct uids, so one user holding two admin-role seats counts once toward the
        // cap.
        Set<String> admins = new HashSet<>();
        if (seats != null) {
            for (AudioCohostModel seat : seats) {
                if (seat != null && seat.isOccupied()
                        && isRoleAdmin(seat.getRole())
                        && !hostUid.equals(seat.getUid())) {
                    admins.add(seat.getUid());
                }
            }
        }

        // Runs after the host and target checks, so a non-owner who selects the host sees the host
        // message instead of this one.
        if (!isOwner) {
            return "Only the room host can appoint or remove admins";
        }

        // Exact, case-sensitive match: the owner may always set "cohost" on a non-host target
        // without any cap check.
        if ("cohost".equals(targetRole)) {
            return null;
        }

        if (!isRoleAdmin(targetRole)) {
            return "Invalid admin role";
        }

        // Example: with 8 seated admins, promoting a ninth uid fails, while re-assigning one of
        // those 8 passes because it is already in the set.
        if (!admins.contains(targetUid) && admins.size() >= MAX_ADMINS) {
            return "This room already has " + MAX_ADMINS + " admins";
        }

        return null;
    }
}
