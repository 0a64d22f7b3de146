/*
 * Builds the bottom-sheet dialogs that appear when a room member or an audio seat is tapped in a
 * live room, shown over whichever room screen is passed in as the context. The member sheet
 * decides which actions to show from permission checks that branch on the context's concrete room
 * class, packs the visible actions into one or two rows, and sends clicks to a
 * BottomSheetActionListener. While the sheet is open it also loads the member's profile over
 * Volley and fills in photo, name, country, ID, follow count, CP friends and VIP frame when the
 * reply arrives. The nested seat sheet works the same way for lock, mute and invite on a single
 * seat, sending clicks to a CohostActionListener.
 */
package com.zalderio.live.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zalderio.live.Chat.ChatInbox;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.ViewUser;
import com.zalderio.live.liveroom.AudioCohost.AudioCohostModel;
import com.zalderio.live.liveroom.JoinLiveRoom;
import com.zalderio.live.liveroom.LiveRoom;
import com.zalderio.live.liveroom.VideoRoom.Host;
import com.zalderio.live.liveroom.VideoRoom.VideoAudince;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.android.volley.toolbox.StringRequest;
import com.zalderio.live.Volley.VolleySingleton;

/**
 * Holds the context that every permission check casts against, so the sheet only shows moderation
 * actions when the context is one of the four room classes tested below.
 */
public class AllBottomSheed {
    private final Context context;
    private String audince;

    /**
     * With this constructor the listener stays null, so every action button only dismisses the
     * sheet and no callback runs.
     */
    public AllBottomSheed(Context context) {
        this.context = context;
    }

    public AllBottomSheed(Context context, String audince, BottomSheetActionListener listener) {
        this.context = context;
        this.audince = audince;
        this.listener = listener;
    }

    /**
     * Callbacks for the member sheet; the report and mute-comment callbacks have empty default
     * bodies, so an implementation may leave them out and those buttons then only dismiss.
     */
    public interface BottomSheetActionListener {
        void onMicClick(String erUid);

        void onKickRoom(String userUid);

        default void onMuteComment(String userUid) {
        }

        default void onReportUser(String userUid, String username) {
        }

        void onSendGift(String userUid);

        void onFollow(String userUid, String username, String photo, String level, String hosterusername);

        void onChat(String userUid);

        void onAdminStart(String userUid, String adminType);

        void onSiteDownRoom(String userUid);
    }

    /**
     * Read inside each click lambda when the click happens, not when the sheet is built; each
     * handler checks it for null before calling it.
     */
    private BottomSheetActionListener listener;

    /**
     * Forwards with isVideoRoom false, so the mic button shows the audio-room icon and the "Mute"
     * label.
     */
    public void showBottomSheet1(String erUid, String hosterusername) {
        showBottomSheet1(erUid, hosterusername, false);
    }

    /**
     * Works out visibility once from the permission checks, wires each button, lays out the rows,
     * then starts the profile request before showing the dialog; the profile fields fill in later
     * from the network reply.
     */
    public void showBottomSheet1(String userUid, String hosterusername, boolean isVideoRoom) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.audioroom_profile_bottom_sheet, null);
        LinearLayout micBtn = view.findViewById(R.id.mic_layout);
        LinearLayout kickRoom = view.findViewById(R.id.kickRoom);
        LinearLayout leaveNow = view.findViewById(R.id.leaveNow);
        LinearLayout followBtn = view.findViewById(R.id.action_follow);
        LinearLayout chatBtn = view.findViewById(R.id.action_chat);
        LinearLayout actionAdminStarot = view.findViewById(R.id.adminstarot);
        LinearLayout coHostTOSeatLayout = view.findViewById(R.id.coHostTOSeat);
        LinearLayout giveAdminLayout = view.findViewById(R.id.giveAdmin);
        LinearLayout muteCommentLayout = view.findViewById(R.id.muteComment);
        LinearLayout reportUserLayout = view.findViewById(R.id.action_report);
        TextView adminText = view.findViewById(R.id.adminText);
        TextView muteCommentText = view.findViewById(R.id.action_mute_comment_label);
        // A one-element array so the posted lambda below can write to it; it is the report
        // fallback name when the username view is missing.
        final String[] capturedUsername = {""};

        boolean owner = isOwner();
        // The user counts as self when the target uid equals the current uid; a null target is
        // never self.
        String currentUid = getEffectiveCurrentUid();
        boolean isSelf = userUid != null && userUid.equals(currentUid);
        boolean canManageRoomMember = canModerate(userUid);
        boolean canReportRoomMember = canReport(userUid);
        boolean targetIsAdmin = isTargetAdmin(userUid);

        // Only the owner sees the admin toggle, and never on their own entry; its label comes from
        // the target's admin state at the moment the sheet opens.
        if (owner && !isSelf) {
            giveAdminLayout.setVisibility(View.VISIBLE);
            adminText.setText(targetIsAdmin ? "Remove Admin" : "Make Admin");
        } else {
            giveAdminLayout.setVisibility(View.GONE);
        }

        // The label reflects the mute state when the sheet opens; the row is shown only to someone
        // who can moderate this target.
        boolean isMuted = isUserCommentMuted(userUid);
        if (muteCommentText != null) {
            muteCommentText.setText(isMuted ? "Unmute Chat" : "Mute Chat");
        }
        if (muteCommentLayout != null) {
            muteCommentLayout.setVisibility(canManageRoomMember ? View.VISIBLE : View.GONE);
        }
        kickRoom.setVisibility(canManageRoomMember ? View.VISIBLE : View.GONE);
        if (reportUserLayout != null) {
            reportUserLayout.setVisibility(canReportRoomMember ? View.VISIBLE : View.GONE);
        }
        coHostTOSeatLayout.setVisibility(canManageRoomMember ? View.VISIBLE : View.GONE);
        // The mic action is offered to moderators and to the user on their own entry, which is why
        // its click handler accepts either case.
        micBtn.setVisibility((canManageRoomMember || isSelf) ? View.VISIBLE : View.GONE);
        leaveNow.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        chatBtn.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        followBtn.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        actionAdminStarot.setVisibility(View.VISIBLE);

        ImageView micIcon = view.findViewById(R.id.action_mic);
        TextView micLabel = view.findViewById(R.id.action_mic_label);

        // isVideoRoom only changes the icon, label and accessibility text; the click still calls
        // onMicClick in both modes.
        micIcon.setImageResource(isVideoRoom ? R.drawable.mic_off : R.drawable.mice);
        micIcon.setColorFilter(android.graphics.Color.WHITE);
        micLabel.setText(isVideoRoom ? "Unmute" : "Mute");
        micBtn.setContentDescription(isVideoRoom ? "Unmute microphone" : "Mute microphone");

        // Permissions are checked again when the button is clicked, so if the room's moderator
        // state changes while the sheet is open, the current state decides.
        micBtn.setOnClickListener(v1 -> {
            if (!isSelf && !canModerate(userUid)) {
                return;
            }
            if (listener != null) {
                listener.onMicClick(userUid);
            }
            dialog.dismiss();
        });
        // Needs moderation rights on the target; on success it reports the target uid through
        // onSiteDownRoom and closes the sheet.
        coHostTOSeatLayout.setOnClickListener(v -> {
            if (!canModerate(userUid)) {
                return;
            }
            if (listener != null) {
                listener.onSiteDownRoom(userUid);
            }
            dialog.dismiss();
        });

        leaveNow.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSendGift(userUid);
            }
            dialog.dismiss();
        });

        chatBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onChat(userUid);
            }
            dialog.dismiss();
        });

        // Ownership is checked again on click, and the admin state is read again so the toggle
        // acts on the current role even if it changed after the label was set.
        giveAdminLayout.setOnClickListener(v -> {
            if (!isOwner()) {
                return;
            }
            boolean targetIsCurrentlyAdmin = isTargetAdmin(userUid);
            if (listener != null) {
                // Passes "cohost" when the target is currently an admin and "host" when not; the
                // listener gets the type string and never the label text.
                listener.onAdminStart(userUid, targetIsCurrentlyAdmin ? "cohost" : "host");
            }
            dialog.dismiss();
        });

        if (muteCommentLayout != null) {
            muteCommentLayout.setOnClickListener(v -> {
                if (!canModerate(userUid)) {
                    return;
                }
                if (listener != null) {
                    listener.onMuteComment(userUid);
                }
                dialog.dismiss();
            });
        }

        if (reportUserLayout != null) {
            reportUserLayout.setOnClickListener(v -> {
                if (!canReport(userUid)) {
                    return;
                }
                if (listener != null) {
                    // Reads the name view when clicked so the report uses the username written by
                    // the profile reply when that reply has arrived.
                    TextView nameView = view.findViewById(R.id.username_textview);
                    listener.onReportUser(userUid,
                            nameView != null ? nameView.getText().toString() : capturedUsername[0]);
                }
                dialog.dismiss();
            });
        }

        kickRoom.setOnClickListener(v -> {
            if (!canModerate(userUid)) {
                return;
            }
            if (listener != null) {
                listener.onKickRoom(userUid);
            }
            dialog.dismiss();
        });

        // Runs after every visibility is set, because the layout step keeps only views whose
        // visibility is VISIBLE at this point.
        arrangeActionMenu(view, giveAdminLayout, muteCommentLayout, micBtn, chatBtn, coHostTOSeatLayout, kickRoom,
                reportUserLayout, leaveNow, followBtn);
        dialog.setContentView(view);
        // The request is asynchronous; the dialog is shown right away with layout defaults, and
        // the reply fills the views and sets the follow and profile click handlers.
        fetchUsersFromServer(userUid, view, followBtn, dialog);
        TextView usernameTextView = view.findViewById(R.id.username_textview);
        if (usernameTextView != null) {
            // The array is filled once, when this posted task runs on the UI thread. Text set
            // later by the profile response does not update it, so the report action reads the
            // current text at click time, and "" is used if the view is missing.
            usernameTextView.post(() -> capturedUsername[0] = usernameTextView.getText().toString());
        }
        dialog.show();
    }

    // Puts the visible actions into the first row, or splits them over two rows when more than four are shown.
    private void arrangeActionMenu(View view, View adminAction, View muteCommentAction, View micAction, View chatAction,
                                   View cohostAction, View kickAction, View reportAction, View leaveAction,
                                   View followAction) {
        // Returns early without changing anything if the layout lacks either row container,
        // leaving the actions where the XML put them.
        LinearLayout menuRow1 = view.findViewById(R.id.menu_row_1);
        LinearLayout menuRow2 = view.findViewById(R.id.menu_row_2);
        if (menuRow1 == null || menuRow2 == null) {
            return;
        }

        // This array sets the display order: admin, mute chat, mic, chat, co-host seat, kick,
        // report, leave, follow.
        View[] actionViews = {
                adminAction, muteCommentAction, micAction, chatAction, cohostAction,
                kickAction, reportAction, leaveAction, followAction
        };

        List<View> visibleActions = new ArrayList<>();
        for (View actionView : actionViews) {
            if (actionView != null && actionView.getVisibility() == View.VISIBLE) {
                visibleActions.add(actionView);
            }
        }

        // Each action view is removed from its current parent first, because a view that still has
        // a parent cannot be added to another ViewGroup.
        for (View actionView : actionViews) {
            if (actionView != null && actionView.getParent() instanceof ViewGroup) {
                ((ViewGroup) actionView.getParent()).removeView(actionView);
            }
        }

        menuRow1.removeAllViews();
        menuRow2.removeAllViews();

        int visibleCount = visibleActions.size();
        // With nothing visible both rows are hidden so no empty strip is left in the sheet.
        if (visibleCount == 0) {
            menuRow1.setVisibility(View.GONE);
            menuRow2.setVisibility(View.GONE);
            return;
        }

        if (visibleCount <= 4) {
            for (View actionView : visibleActions) {
                menuRow1.addView(actionView);
            }
            menuRow1.setVisibility(View.VISIBLE);
            menuRow2.setVisibility(View.GONE);
            return;
        }

        // The first row gets the larger half when the count is odd: 5 visible gives 3 and 2, 7
        // gives 4 and 3, 9 gives 5 and 4.
        int row1Count = (visibleCount + 1) / 2;
        for (int i = 0; i < row1Count; i++) {
            menuRow1.addView(visibleActions.get(i));
        }
        for (int i = row1Count; i < visibleCount; i++) {
            menuRow2.addView(visibleActions.get(i));
        }
        menuRow1.setVisibility(View.VISIBLE);
        menuRow2.setVisibility(View.VISIBLE);
    }

    /**
     * LiveRoom and Host contexts always count as owner; the two audience screens count only when
     * the current uid equals the room's host uid; any other context is never owner.
     */
    private boolean isOwner() {
        String currentUid = getEffectiveCurrentUid();
        if (context instanceof LiveRoom) {
            return true;
        }
        if (context instanceof Host) {
            return true;
        }
        if (context instanceof JoinLiveRoom) {
            String owner = ((JoinLiveRoom) context).getHosterUid();
            return currentUid != null && currentUid.equals(owner);
        }
        if (context instanceof VideoAudince) {
            String owner = ((VideoAudince) context).getHosterUid();
            return currentUid != null && currentUid.equals(owner);
        }
        return false;
    }

    /**
     * Nobody can moderate a null uid or themselves; otherwise the room screen decides, and an
     * unknown context gets no moderation rights.
     */
    private boolean canModerate(String targetUid) {
        String currentUid = getEffectiveCurrentUid();
        if (targetUid == null || targetUid.equals(currentUid)) {
            return false;
        }
        if (context instanceof JoinLiveRoom) {
            return ((JoinLiveRoom) context).canModerateRoomMember(targetUid);
        }
        if (context instanceof VideoAudince) {
            return ((VideoAudince) context).canModerateRoomMember(targetUid);
        }
        if (context instanceof LiveRoom) {
            return ((LiveRoom) context).canModerateRoomMember(targetUid);
        }
        if (context instanceof Host) {
            return ((Host) context).canModerateRoomMember(targetUid);
        }
        return false;
    }

    /**
     * Same self and null rules as canModerate, with the room screen deciding in the known
     * contexts.
     */
    private boolean canReport(String targetUid) {
        String currentUid = getEffectiveCurrentUid();
        if (targetUid == null || targetUid.equals(currentUid)) {
            return false;
        }
        if (context instanceof JoinLiveRoom) {
            return ((JoinLiveRoom) context).canReportRoomMember(targetUid);
        }
        if (context instanceof VideoAudince) {
            return ((VideoAudince) context).canReportRoomMember(targetUid);
        }
        if (context instanceof LiveRoom) {
            return ((LiveRoom) context).canReportRoomMember(targetUid);
        }
        if (context instanceof Host) {
            return ((Host) context).canReportRoomMember(targetUid);
        }
        // Unlike moderation, reporting is allowed by default when the context is not one of the
        // four room classes.
        return true;
    }

    /**
     * Asks the room screen whether the target is an admin; outside the four room classes the
     * target is treated as a non-admin.
     */
    private boolean isTargetAdmin(String targetUid) {
        if (context instanceof LiveRoom) {
            return ((LiveRoom) context).isUserAdmin(targetUid);
        } else if (context instanceof JoinLiveRoom) {
            return ((JoinLiveRoom) context).isUserAdmin(targetUid);
        } else if (context instanceof Host) {
            return ((Host) context).isUserAdmin(targetUid);
        } else if (context instanceof VideoAudince) {
            return ((VideoAudince) context).isUserAdmin(targetUid);
        }
        return false;
    }

    /**
     * Asks the room screen whether the user's comments are muted; any other context reports
     * unmuted, which gives the "Mute Chat" label.
     */
    private boolean isUserCommentMuted(String uid) {
        if (context instanceof LiveRoom) {
            return ((LiveRoom) context).isCommentMuted(uid);
        } else if (context instanceof JoinLiveRoom) {
            return ((JoinLiveRoom) context).isCommentMuted(uid);
        } else if (context instanceof Host) {
            return ((Host) context).isCommentMuted(uid);
        } else if (context instanceof VideoAudince) {
            return ((VideoAudince) context).isCommentMuted(uid);
        }
        return false;
    }

    /**
     * Prefers the trimmed static uid when it holds any non-blank text and otherwise falls back to
     * the "uid" preference, which may be the empty default.
     */
    private String getEffectiveCurrentUid() {
        if (MainActivity.currentUid != null && !MainActivity.currentUid.trim().isEmpty()) {
            return MainActivity.currentUid.trim();
        }
        return UserDataSaver.getStringFromPrefs(context, "uid", "");
    }

    /**
     * Loads the target's profile and fills the sheet views; the follow button gets its click
     * handler here only after a successful reply.
     */
    private void fetchUsersFromServer(String erUid, View view, LinearLayout followBtn, final BottomSheetDialog dialog) {
        StringBuilder urlBuilder = new StringBuilder();
        // The target uid is added to the path and the session uid and token go in as query
        // parameters, taken straight from the static fields, not from getEffectiveCurrentUid.
        urlBuilder.append(Servers.Get_user)
                .append(erUid)
                .append("?uid=")
                .append(MainActivity.currentUid)
                .append("&token=")
                .append(MainActivity.currentToken);

        String url = urlBuilder.toString();
        final String apiUrl = url;
        String finalUrl = apiUrl;

        // Method 0 is Volley's GET; the reply handler runs on the main thread, so it can update
        // the views directly.
        StringRequest profileRequest = new StringRequest(
                0,
                finalUrl,
                response -> {
                    try {
                        JSONObject obj = new JSONObject(response);
                        // A reply whose success flag is false is ignored without a message; a
                        // missing flag or bad JSON throws and shows the failure toast.
                        if (obj.getBoolean("success")) {
                            JSONObject user = obj.getJSONObject("user");
                            String username = user.optString("username", "Unknown");
                            String profilePhoto = user.optString("profile_photo", "");
                            // Missing fields fall back to defaults, so a sparse user object still
                            // fills the sheet: "Unknown" for the name, an empty photo, and "BD"
                            // for the country.
                            String country = user.optString("country", "BD");

                            CircleImageView imageView = view.findViewById(R.id.hostImage);
                            // An empty photo URL skips the Glide load, so the image keeps whatever
                            // the layout set.
                            if (imageView != null && !profilePhoto.isEmpty()) {
                                Glide.with(context)
                                        .load(isApiHost(profilePhoto)
                                                ? profilePhoto + "?uid=" + MainActivity.currentUid + "&token=" + MainActivity.currentToken
                                                : profilePhoto)
                                        .placeholder(R.drawable.genz_logo)
                                        .into(imageView);
                            }

                            TextView usernameTextView = view.findViewById(R.id.username_textview);
                            if (usernameTextView != null) {
                                usernameTextView.setText(username);
                            }

                            TextView uidText = view.findViewById(R.id.userUid_textview);
                            TextView countryText = view.findViewById(R.id.country);
                            LinearLayout chatButton = view.findViewById(R.id.action_chat);

                            View viewProfileBTN = view.findViewById(R.id.imgPro);
                            // These lookups are not null-checked, so the layout must contain the
                            // profile image, username and chat views or the handler throws and
                            // shows the failure toast.
                            viewProfileBTN.setOnClickListener(v -> {
                                Intent i = new Intent(context, ViewUser.class);
                                i.putExtra("uid", erUid);
                                context.startActivity(i);
                            });
                            usernameTextView.setOnClickListener(v -> {
                                Intent i = new Intent(context, ViewUser.class);
                                i.putExtra("uid", erUid);
                                context.startActivity(i);
                            });
                            // Replaces the chat listener set in showBottomSheet1 once the profile
                            // loads, so clicking chat opens the inbox directly and onChat is no
                            // longer called.
                            chatButton.setOnClickListener(v -> {
                                Intent i = new Intent(context, ChatInbox.class);
                                i.putExtra("uid", erUid);
                                context.startActivity(i);
                            });

                            if (countryText != null) {
                                countryText.setText(country);
                            }

                            if (uidText != null) {
                                // Shows the uid from the reply when there is one, or the requested
                                // uid otherwise.
                                String userId = user.optString("uid", erUid);
                                uidText.setText("ID: " + userId);
                            }

                            JSONArray followingArray = user.optJSONArray("following");
                            TextView followingNum = view.findViewById(R.id.following_textview);

                            // Follow status comes from the locally saved following list, not from
                            // the server reply.
                            boolean isAlradeFollowed = isUserAlreadyFollowed(context, erUid);

                            // Passes the reply's username, photo and level, where the level
                            // defaults to 1, plus the fixed string "following" as the last
                            // argument.
                            followBtn.setOnClickListener(v -> {
                                if (listener != null) {
                                    listener.onFollow(erUid, username, profilePhoto,
                                            String.valueOf(user.optInt("user_level", 1)), "following");
                                }
                                dialog.dismiss();
                            });
                            if (isAlradeFollowed) {

                                followingNum.setClickable(false);

                                followingNum.setText("Following");

                            } else {
                                followingNum.setClickable(true);
                            }

                            if (followingNum != null && followingArray != null) {
                                followingNum.setText(String.valueOf(followingArray.length()));
                            }
                            // Failures in the CP block are caught on their own, so a bad or
                            // missing cp_list leaves the profile fields above in place and VIP
                            // loading still runs.
                            try {
                                JSONArray cpList = obj.getJSONArray("cp_list");

                                if (cpList != null && cpList.length() > 0) {

                                    // ✅ Host profile এর পাশে প্রথম item
                                    CircleImageView hostFriendImage = view.findViewById(R.id.hostImageFreind);
                                    hostFriendImage.setVisibility(View.VISIBLE);
                                    LinearLayout cpContainer = view.findViewById(R.id.cp_horizontal_container);
                                    cpContainer.removeAllViews(); // clear old items

                                    // Item 0 goes to the image beside the host photo; each later
                                    // item gets a row in the horizontal container showing its
                                    // photo and an "LV" level label.
                                    for (int i = 0; i < cpList.length(); i++) {
                                        JSONObject cpUser = cpList.getJSONObject(i);

                                        String photo = cpUser.optString("profile_photo", "");
                                        if (photo != null && !photo.isEmpty()) {
                                            // Session parameters are added only for photos on the
                                            // API host, with empty strings in place of a null uid
                                            // or token.
                                            if (isApiHost(photo)) {
                                                photo = photo + "?uid=" + (MainActivity.currentUid != null ? MainActivity.currentUid : "")
                                                        + "&token=" + (MainActivity.currentToken != null ? MainActivity.currentToken : "");
                                            }
                                        } else {
                                            photo = "";
                                        }

                                        if (i == 0) {
                                            // ✅ Host profile এর পাশে প্রথম CP member
                                            Glide.with(context)
                                                    .load(photo.isEmpty() ? R.drawable.genz_logo : photo)
                                                    .placeholder(R.drawable.genz_logo)
                                                    .into(hostFriendImage);

                                        } else {
                                            // ✅ বাকিরা horizontal scroll এ

                                            View itemView = LayoutInflater.from(context).inflate(R.layout.cp_item_layout, cpContainer, false);

                                            CircleImageView hostImage = itemView.findViewById(R.id.cpfriend_image);
                                            Glide.with(context)
                                                    .load(photo.isEmpty() ? R.drawable.genz_logo : photo)
                                                    .placeholder(R.drawable.genz_logo)
                                                    .into(hostImage);

                                            TextView level = itemView.findViewById(R.id.cpfriend_level);
                                            level.setText("LV" + cpUser.optInt("user_level", 1));

                                            cpContainer.addView(itemView);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.getMessage();
                                e.printStackTrace();
                            }
                            try {
                                // Shows the animated VIP frame only when is_vip exists, its status
                                // is true and the pass and expiry dates say it is active.
                                JSONObject isVip = user.optJSONObject("is_vip");
                                if (isVip != null && isVip.getBoolean("status") && DateUtils.isVipActive(isVip.optString("pass_date"), isVip.optString("expiry_date"))) {
                                    SVGAImageView vip = view.findViewById(R.id.vip_icon);
                                    vip.setVisibility(View.VISIBLE);
                                    MediaImage.loadSVGAFromVip(context, vip, isVip.getString("frame_svg"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(context, "Failed to load user data", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        android.widget.Toast.makeText(context,
                                "Failed to load user data",
                                android.widget.Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    android.widget.Toast.makeText(context,
                            "User not found",
                            android.widget.Toast.LENGTH_SHORT).show();
                });

        // Uses the shared request queue so the request does not depend on the dialog's lifetime; a
        // reply after the dialog is dismissed still updates its detached views.
        VolleySingleton.getInstance(context).addToRequestQueue(profileRequest);
    }

    // Session parameters are only attached to media served by the app's own API host.
    private static boolean isApiHost(String url) {
        Uri target = Uri.parse(url);
        Uri api = Uri.parse(String.valueOf(Servers.Get_user));
        String targetHost = target.getHost();
        String targetScheme = target.getScheme();
        return targetHost != null && targetScheme != null
                && targetHost.equalsIgnoreCase(api.getHost())
                && targetScheme.equalsIgnoreCase(api.getScheme())
                && target.getPort() == api.getPort();
    }

    /**
     * Scans the saved following list for an object whose uid equals the target; malformed JSON is
     * caught and counts as not followed, and non-object entries are skipped.
     */
    public static boolean isUserAlreadyFollowed(Context context, String targetUid) {
        try {
            // Defaults to an empty JSON array, so with nothing saved the loop never runs and the
            // result is false.
            String followingJson = UserDataSaver.getStringFromPrefs(context, "following_json", "[]");

            JSONArray followingArray = new JSONArray(followingJson);
            for (int i = 0; i < followingArray.length(); i++) {
                JSONObject item = followingArray.optJSONObject(i);
                if (item != null && item.optString("uid", "").equals(targetUid)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A smaller sheet for one audio seat, separate from the member sheet; it does no permission
     * checks and sends every click straight to its listener.
     */
    public static class CohostSheet {
        private final Context context;
        private final CohostActionListener listener;

        public CohostSheet(Context context, CohostActionListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Labels come from the seat model when the sheet opens; each click sends the seat position
         * and uid so the listener can act on that seat, then closes the sheet.
         */
        public void showBottomSheet(int seatPosition, String uid, AudioCohostModel model) {
            final BottomSheetDialog dialog = new BottomSheetDialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.audio_lock_unlock_bottom_sheet, null);
            dialog.setContentView(view);
            TextView closeMicText = view.findViewById(R.id.closemic);
            TextView lockSeatText = view.findViewById(R.id.lockSite);
            TextView inviteAudienceText = view.findViewById(R.id.invaiteAudince);

            // The same button toggles the lock, so its text names the action that applies now; the
            // mic text below does the same for mute.
            if (model.isIs_locked()) {
                lockSeatText.setText("UnLock The Seat");
            } else {
                lockSeatText.setText("Lock The Seat");
            }
            if (model.isIs_muted()) {
                closeMicText.setText("UnMute The Mic");
            } else {
                closeMicText.setText("Mute The Mic");
            }

            closeMicText.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onMicClose(seatPosition, uid);
                }
                dialog.dismiss();
            });

            lockSeatText.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSeatLock(seatPosition, uid);
                }
                dialog.dismiss();
            });

            inviteAudienceText.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onInviteAudience(seatPosition, uid);
                }
                dialog.dismiss();
            });

            dialog.show();
        }
    }

    /**
     * Callbacks for the seat sheet; each gets the seat position and the uid passed to
     * showBottomSheet, and the toggles need no extra state argument.
     */
    public interface CohostActionListener {
        void onInviteAudience(int seatPosition, String uid);

        void onMicClose(int seatPosition, String uid);

        void onSeatLock(int seatPosition, String uid);
    }
}
