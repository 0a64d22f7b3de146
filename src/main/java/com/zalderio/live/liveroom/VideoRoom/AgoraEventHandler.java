/*
 * Receives RTC engine callbacks and re-posts each one onto the Host's UI thread through
 * runOnUiThread, where private handlers update Host state through its static accessors. Join
 * success starts the stream timer and sets the live count; a user going offline removes that user
 * and lowers the count, which is floored at 1. Volume callbacks recompute the speaking flags on
 * the host's AudiocohostList and broadcast the speaking uids inside the app. Both token renewal
 * paths build a new publisher token from the channel name and MainActivity.currentUid.
 */
package com.zalderio.live.liveroom.VideoRoom;

import android.content.Intent;
import android.util.Log;

import com.zalderio.live.MainActivity;
import com.zalderio.live.TokenBuilder.RtcTokenBuilderSample;
import com.zalderio.live.TokenBuilder.media.RtcTokenBuilder;
import com.zalderio.live.liveroom.AudioCohost.AudioCohostModel;

import io.agora.rtc2.IRtcEngineEventHandler;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.StringUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.json.JSONObject;

/**
 * Holds one Host, and every engine callback reaches it only through runOnUiThread, so views and
 * lists are touched on the UI thread.
 */
class AgoraEventHandler extends IRtcEngineEventHandler {
   final Host host;

   public AgoraEventHandler(Host host) {
      this.host = host;
   }

   public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
      host.runOnUiThread(() -> handleJoinSuccess(channel));
   }

   public void onUserJoined(int uid, int elapsed) {
      // Joins are not acted on; the live count changes only in handleJoinSuccess and
      // handleUserOffline.
      host.runOnUiThread(() -> {
      });
   }

   public void onUserOffline(int uid, int reason) {
      host.runOnUiThread(() -> handleUserOffline(uid));
   }

   public void onError(int err) {
      host.runOnUiThread(() -> handleError(err));
   }

   public void onAudioMixingFinished() {
      host.runOnUiThread(() -> onMusicFinished());
   }

   public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
      host.runOnUiThread(() -> handleRemoteVideoState(state, uid));
   }

   public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
      host.runOnUiThread(() -> handleAudioVolume(speakers));
   }

   /**
    * Asks for a new 3600-second publisher token. Any exception is logged, including from
    * a non-numeric currentUid.
    */
   public void onTokenPrivilegeWillExpire(String token) {
      try {
         String newToken = RtcTokenBuilderSample.getToken(host, Host.getChannelName(host), Integer.parseInt(MainActivity.currentUid), 3600, RtcTokenBuilder.Role.Role_Publisher);
         // If the engine is gone, or the builder returned null or an empty string, renewal is
         // skipped and the current token is kept until it expires.
         if (Host.getRtcEngine(host) != null && newToken != null && !newToken.isEmpty()) {
            Host.getRtcEngine(host).renewToken(newToken);
         }
      } catch (Exception e) {
         Log.e("AgoraEventHandler", "Token renewal before expiry failed", e);
      }

   }

   private void handleJoinSuccess(String channelName) {
      Host.showStatusMessage(host, "Stream started successfully");
      if (Host.getStreamTimer(host) != null) {
         Host.getStreamTimer(host).startTimer();
      }

      // The count is set to 1 rather than increased, and handleUserOffline never lets it drop
      // below this value.
      Host.setLiveCount(host, 1);
   }

   private void handleUserOffline(int uid) {
      Host.showStatusMessage(host, "Listener left: " + uid);
      Host.removeRemoteUser(host, uid);
      // Example: a count of 1 becomes 0 here and is put back to 1 just below, so extra offline
      // events can never push the count under 1.
      Host.setLiveCount(host, Host.getLiveCount(host) - 1);
      if (Host.getLiveCount(host) < 1) {
         Host.setLiveCount(host, 1);
      }

   }

   // Only error 109 leads to a token renewal
   private void handleError(int err) {
      // Any code from 1000 to 1999 is ignored, 1052 included. Of the remaining codes, the inner
      // test passes only for 109, because its last clause rules out 17.
      if (err != 1052 && (err < 1000 || err >= 2000)) {
         if ((err == 17 || err == 17 || err == 109 || err == 109) && err != 17) {
            try {
               // This uses the same request as the expiry path: a 3600-second publisher token for
               // the current channel and the parsed currentUid.
               String newToken = RtcTokenBuilderSample.getToken(host, Host.getChannelName(host), Integer.parseInt(MainActivity.currentUid), 3600, RtcTokenBuilder.Role.Role_Publisher);
               if (Host.getRtcEngine(host) != null && newToken != null && !newToken.isEmpty()) {
                  Host.getRtcEngine(host).renewToken(newToken);
               }
            } catch (Exception e) {
               Log.e("AgoraEventHandler", "Token renewal after error " + err + " failed", e);
            }
         }
      }

   }

   private void onMusicFinished() {
      // The timer is cancelled before resetMusicTimer, so the old timer is stopped and not just
      // dropped.
      if (Host.getMusicTimer(host) != null) {
         Host.getMusicTimer(host).cancel();
         Host.resetMusicTimer(host);
      }

      // The disc view goes back to zero rotation and is hidden. The text and progress bar are then
      // zeroed, so the next track starts from an empty display.
      Host.getMusicDiscView(host).setRotation(0.0F);
      Host.getMusicDiscView(host).setVisibility(8);
      if (Host.getRtcEngine(host) != null) {
         Host.getRtcEngine(host).stopAudioMixing();
      }

      Host.onMusicStopped(host);
      Host.getMusicTimeText(host).setText("00:00 / 00:00");
      Host.getMusicProgressBar(host).setProgress(0);
      Host.resetMusicState(host);
      Host.showStatusMessage(host, "Music finished");
   }

   private void handleRemoteVideoState(int state, int uid) {
      // State 2 passes the uid to onRemoteVideoStarted. States 0 and 4 remove the user unless that
      // uid holds an audio cohost seat, so an audio cohost whose video stops keeps its place. All
      // other states are ignored.
      if (state == 2) {
         Host.onRemoteVideoStarted(host, uid);
      } else if (state == 0 || state == 4) {
         if (host.AudiocohostList != null) {
            Iterator<AudioCohostModel> iterator = host.AudiocohostList.iterator();

            while(iterator.hasNext()) {
               AudioCohostModel remoteUser = iterator.next();
               // The int uid is turned into text and matched exactly against getUid; null entries
               // are skipped.
               if (remoteUser != null && String.valueOf(uid).equals(remoteUser.getUid())) {
                  return;
               }
            }
         }

         Host.removeRemoteUser(host, uid);
      }

   }

   private void handleAudioVolume(AudioVolumeInfo[] speakers) {
      // A null or empty speaker array goes to the else branch, which clears every flag and
      // broadcasts an empty list.
      if (speakers != null && speakers.length != 0) {
         String myUid;
         int i;
         AudioCohostModel model;
         // Every speaking flag is cleared first, and the adapter is notified only for rows that
         // change. The loop below sets the flag again for seats that are still loud.
         if (host.AudiocohostList != null) {
            for(i = 0; i < host.AudiocohostList.size(); ++i) {
               model = host.AudiocohostList.get(i);
               if (model != null && model.isIs_spking()) {
                  model.setIs_spking(false);
                  if (host.audioCohostAdapter != null) {
                     host.audioCohostAdapter.notifyItemChanged(i, "speaking_update");
                  }
               }
            }
         }

         myUid = MainActivity.currentUid;
         // Both branches leave myUid as the trimmed currentUid, or as an empty string when it is
         // null, so the equalsIgnoreCase calls below never receive null.
         if (myUid != null && !myUid.trim().isEmpty()) {
            myUid = MainActivity.currentUid.trim();
         } else {
            myUid = MainActivity.currentUid != null ? MainActivity.currentUid.trim() : "";
         }

         boolean selfSpeaking = false;

         nextSpeaker:
         for (AudioVolumeInfo speaker : speakers) {
            // Only speakers above volume 6 count, and a uid of 0 is taken as the local user and
            // replaced by myUid. Example: uid 0, volume 40 and currentUid " 77 " give
            // speakingUidStr "77" and selfSpeaking true.
            if (speaker.volume > 6) {
               String speakingUidStr = speaker.uid == 0 ? myUid : String.valueOf(speaker.uid);
               if (speaker.uid == 0 || !myUid.isEmpty() && myUid.equalsIgnoreCase(speakingUidStr)) {
                  selfSpeaking = true;
               }

               if (host.AudiocohostList != null) {
                  // Each loud speaker is matched against occupied seats, first by getUid and then
                  // by the metadata keys. The first match sets the flag and jumps to the next
                  // speaker, so one speaker marks at most one seat.
                  for(int j = 0; j < host.AudiocohostList.size(); ++j) {
                     AudioCohostModel cohost = host.AudiocohostList.get(j);
                     if (cohost != null && cohost.isOccupied()) {
                        boolean matchFound = false;
                        if (cohost.getUid() != null && !speakingUidStr.isEmpty() && cohost.getUid().equalsIgnoreCase(speakingUidStr)) {
                           matchFound = true;
                        }

                        JSONObject metaData = cohost.getUserMetaData();
                        if (!matchFound && metaData != null && !speakingUidStr.isEmpty()) {
                           String metaUid = StringUtils.getFirstValue(metaData, "uid", "", "user_id", "userId");
                           // agoraUid is tried before agora_uid. If neither key exists this value
                           // is empty, and it cannot match because speakingUidStr is non-empty
                           // here.
                           String agoraUid = metaData.optString("agoraUid", metaData.optString("agora_uid", ""));
                           if (speakingUidStr.equalsIgnoreCase(metaUid) || speakingUidStr.equalsIgnoreCase(agoraUid)) {
                              matchFound = true;
                           }
                        }

                        if (matchFound) {
                           cohost.setIs_spking(true);
                           cohost.setLastSpeakTime(System.currentTimeMillis());
                           if (host.audioCohostAdapter != null) {
                              host.audioCohostAdapter.notifyItemChanged(j, "speaking_update");
                           }
                           continue nextSpeaker;
                        }
                     }
                  }
               }
            }
         }

         // The list is built from the speaking flags, not from the speakers array. A flagged seat
         // adds both its getUid and its metadata uid, and duplicates are not removed.
         ArrayList<String> allSpeakingUids = new ArrayList();
         if (selfSpeaking) {
            if (MainActivity.currentUid != null && !MainActivity.currentUid.trim().isEmpty()) {
               allSpeakingUids.add(MainActivity.currentUid.trim());
            }

            if (MainActivity.currentUid != null && !MainActivity.currentUid.trim().isEmpty()) {
               allSpeakingUids.add(MainActivity.currentUid.trim());
            }
         }

         if (host.AudiocohostList != null) {
            Iterator<AudioCohostModel> cohostIterator = host.AudiocohostList.iterator();

            while(cohostIterator.hasNext()) {
               model = cohostIterator.next();
               if (model != null && model.isOccupied() && model.isIs_spking()) {
                  if (model.getUid() != null && !model.getUid().trim().isEmpty()) {
                     allSpeakingUids.add(model.getUid().trim());
                  }

                  JSONObject remoteMetaData = model.getUserMetaData();
                  if (remoteMetaData != null) {
                     String remoteUidFromMeta = StringUtils.getFirstValue(remoteMetaData, "uid", "", "user_id", "userId");
                     if (!remoteUidFromMeta.trim().isEmpty()) {
                        allSpeakingUids.add(remoteUidFromMeta.trim());
                     }
                  }
               }
            }
         }

         // The intent goes through LocalBroadcastManager, so only receivers registered in this app
         // process for UPDATE_SPEAKERS get the SPEAKING_UIDS list.
         Intent intent = new Intent("com.zalderio.live.UPDATE_SPEAKERS");
         intent.putStringArrayListExtra("SPEAKING_UIDS", allSpeakingUids);
         LocalBroadcastManager.getInstance(host).sendBroadcast(intent);
      } else {
         if (host.AudiocohostList != null) {
            for(int i = 0; i < host.AudiocohostList.size(); ++i) {
               AudioCohostModel model = host.AudiocohostList.get(i);
               if (model != null && model.isIs_spking()) {
                  model.setIs_spking(false);
                  if (host.audioCohostAdapter != null) {
                     host.audioCohostAdapter.notifyItemChanged(i, "speaking_update");
                  }
               }
            }
         }

         Intent intent = new Intent("com.zalderio.live.UPDATE_SPEAKERS");
         intent.putStringArrayListExtra("SPEAKING_UIDS", new ArrayList());
         LocalBroadcastManager.getInstance(host).sendBroadcast(intent);
      }

   }

   /**
    * These static forwarders call the private handlers directly. They run on the caller's thread,
    * not through runOnUiThread.
    */
   static void invokeJoinChannelLambda(AgoraEventHandler handler, String channel) {
      handler.handleJoinSuccess(channel);
   }

   static void invokeAudioVolumeLambda(AgoraEventHandler handler, AudioVolumeInfo[] speakers) {
      handler.handleAudioVolume(speakers);
   }

   static void invokeRemoteVideoStateLambda(AgoraEventHandler handler, int state, int uid) {
      handler.handleRemoteVideoState(state, uid);
   }

   static void invokeErrorLambda(AgoraEventHandler handler, int err) {
      handler.handleError(err);
   }

   static void invokeUserOfflineLambda(AgoraEventHandler handler, int uid) {
      handler.handleUserOffline(uid);
   }

   static void invokeAudioMixingFinishedLambda(AgoraEventHandler handler) {
      handler.onMusicFinished();
   }
}
