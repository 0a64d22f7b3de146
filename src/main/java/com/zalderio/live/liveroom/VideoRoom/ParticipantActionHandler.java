/*
 * Handles the actions offered on a participant row. A cohost invite checks that the room socket is
 * connected, that the user has no seat yet and that a seat is free, then emits invite_cohost with
 * that seat. Ban goes to Host.banUser, and the admin action switches a user between two roles
 * while keeping the Host's admin uid set in step.
 */
package com.zalderio.live.liveroom.VideoRoom;

import android.widget.Toast;

import com.zalderio.live.MainActivity;
import com.zalderio.live.liveroom.JoinedUser.ParticipantAdapter;
import com.zalderio.live.liveroom.JoinedUser.ParticipantModel;

import org.json.JSONException;
import org.json.JSONObject;

class ParticipantActionHandler implements ParticipantAdapter.ParticipantActionListener {
   final Host host;

   public ParticipantActionHandler(Host host) {
      this.host = host;
   }

   public void onInviteCohost(ParticipantModel user) {
      try {
         if (Host.getRoomClient(host) == null || !Host.getRoomClient(host).connected()) {
            Toast.makeText(host, "Connecting to live room... please try again", 0).show();
            return;
         }

         if (host.isUserAlreadyOnSeat(user.getUid())) {
            Toast.makeText(host, user.getUsername() + " is already in a video seat", 0).show();
            return;
         }

         // A seat number of 0 or below means no seat is free. Because of the check order, a
         // disconnected socket is reported before a full room.
         int targetSeat = Host.getAvailableCohostSeat(host);
         if (targetSeat <= 0) {
            Toast.makeText(host, "All video cohost seats are currently full", 0).show();
            return;
         }

         JSONObject invitePayload = new JSONObject();
         // Room id, target uid and seat number are each written under two different keys.
         invitePayload.put("room_id", host.currentRoomId);
         invitePayload.put("roomId", host.currentRoomId);
         invitePayload.put("host_uid", MainActivity.currentUid);
         invitePayload.put("target_uid", user.getUid());
         invitePayload.put("uid", user.getUid());
         invitePayload.put("siteNumber", targetSeat);
         invitePayload.put("seatNumber", targetSeat);
         Toast.makeText(host, "Inviting " + user.getUsername() + " to video seat...", 0).show();
         // A HostCallbackBridge handles the acknowledgement. The toast above is shown before the
         // emit, so it appears whether or not the invite succeeds.
         Host.getRoomClient(host).emit("invite_cohost", new Object[]{invitePayload, new HostCallbackBridge()});
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }

   public void onBanClicked(ParticipantModel user) {
      Host.banUser(host, user.getUid());
   }

   public void onBlockClicked(ParticipantModel user) {
   }

   public void onInviteAdminClicked(ParticipantModel user) {
      if (user != null) {
         String uid = user.getUid();
         // Example: an admin uid is given the cohost role and removed from the admin set, while
         // any other uid is given the host role and added. A null user is ignored.
         String newRole = host.isUserAdmin(uid) ? "cohost" : "host";
         Host.setRoomAdminRole(host, uid, host.currentRoomId, newRole);
         if ("host".equalsIgnoreCase(newRole)) {
            Host.getAdminUids(host).add(uid);
            Toast.makeText(host, user.getUsername() + " is now a Board Admin!", 0).show();
         } else {
            Host.getAdminUids(host).remove(uid);
            Toast.makeText(host, user.getUsername() + " admin role removed", 0).show();
         }
      }

   }

   // Acknowledgement callback of the "invite_cohost" emit
   public static void onInviteAck(Object[] args) {
      readFirstArgument(args);
   }

   private static void readFirstArgument(Object[] args) {
      try {
         if (args != null && args.length > 0) {
            args[0].toString();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
