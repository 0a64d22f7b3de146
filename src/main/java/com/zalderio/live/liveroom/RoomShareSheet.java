/*
 * Builds a room invitation and shows it in a bottom sheet, where the user can share it through
 * other apps or send it as a chat message to saved contacts. The static entry points build a join
 * link, and the constructor builds the views, connects the chat socket and opens the Share tab.
 * Each tab switch goes through load, which resets the selection, contact list and body. The search
 * box, checkboxes and invite button then drive render, update and send, which delivers one message
 * at a time. A generation counter lets late socket replies and delayed callbacks from an earlier
 * tab or a dismissed sheet do nothing.
 */
package com.zalderio.live.liveroom;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalderio.live.Chat.ChatSocketManager;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.Utils.UserDataSaver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bumptech.glide.RequestBuilder;
import org.json.JSONObject;
import org.json.JSONArray;
import unnamed.StringUtils;
import androidx.core.view.WindowInsetsCompat;
import com.bumptech.glide.Glide;
import androidx.core.view.ViewCompat;

public final class RoomShareSheet {
    private final Activity activity;
    private final String uid;
    private final String link;
    private final String text;
    private final ChatSocketManager socket;
    private final BottomSheetDialog dialog;
    /**
     * Checked contact uids; insertion order is kept, so invitations go out in the order the boxes
     * were checked.
     */
    private final Set<String> selected = new LinkedHashSet<>();
    /**
     * Rows for the current tab only; load clears this, and add fills it once per load.
     */
    private final List<JSONObject> contacts = new ArrayList<>();
    private final LinearLayout body;
    private final EditText search;
    private final Button invite;
    /**
     * Decides whether typing in the search box re-renders, and names the empty state, for example
     * "No fans yet".
     */
    private String activeTab = "Share";
    private final Map<String, TextView> tabViews = new LinkedHashMap<>();
    /**
     * True while invitations are going out; it disables tabs, checkboxes, select-all and the
     * invite button.
     */
    private boolean sending;
    /**
     * Raised on every load and on dismiss; async work captures it and gives up if it has changed.
     */
    private int generation;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Opens the sheet with a link whose path is joinlive.
     */
    public static void show(Activity activity, String uid, String token,
                            String hostId, String roomId, String title,
                            String agoraChannel, String agoraToken, int allowCohost) {
        new RoomShareSheet(activity, uid, token,
                roomLink(hostId, roomId, title, agoraChannel, agoraToken, allowCohost), title);
    }

    /**
     * Same as show, but the link path is joinvideo.
     */
    public static void showVideo(Activity activity, String uid, String token,
                                 String hostId, String roomId, String title,
                                 String agoraChannel, String agoraToken, int allowCohost) {
        new RoomShareSheet(activity, uid, token,
                videoRoomLink(hostId, roomId, title, agoraChannel, agoraToken, allowCohost), title);
    }

    /**
     * Uri.Builder percent-encodes each query value, so a title with spaces or ampersands stays one
     * parameter; a null title becomes "Live Room" in the link only.
     */
    public static String roomLink(String hostId, String roomId, String title,
                                  String agoraChannel, String agoraToken, int allowCohost) {
        return new Uri.Builder()
                .scheme("https")
                .authority("admin.orbitcast.example")
                .path("joinlive")
                .appendQueryParameter("uid", hostId)
                .appendQueryParameter("roomid", roomId)
                .appendQueryParameter("title", title != null ? title : "Live Room")
                .appendQueryParameter("agora_channel", agoraChannel)
                .appendQueryParameter("agora_token", agoraToken)
                .appendQueryParameter("cohostsit", String.valueOf(allowCohost))
                .build()
                .toString();
    }

    public static String videoRoomLink(String hostId, String roomId, String title,
                                       String agoraChannel, String agoraToken, int allowCohost) {
        // Only the path is swapped and the query string is kept, so the host, room and channel
        // values are the same as in roomLink.
        return Uri.parse(roomLink(hostId, roomId, title, agoraChannel, agoraToken, allowCohost))
                .buildUpon().path("joinvideo").build().toString();
    }

    private RoomShareSheet(Activity activity, String uid, String token, String link, String title) {
        this.activity = activity; this.uid = uid; this.link = link;
        // The message text is one line of greeting, a newline, then the link; load relies on that
        // newline to show the first line alone.
        this.text = "Join " + (title != null ? title : "my live room") + " on Orbit Cast\n" + link;
        // The socket is connected here so it has time to come up before the Recent tab or Invite
        // needs it.
        socket = ChatSocketManager.getInstance(uid, token); socket.connect();
        dialog = new BottomSheetDialog(activity);        LinearLayout root = column();
        root.setPadding(dp(16), dp(8), dp(16), dp(20));
        GradientDrawable sheetBg = new GradientDrawable();
        sheetBg.setColor(Color.rgb(23, 26, 38));
        // The radii go top-left, top-right, bottom-right, bottom-left as x/y pairs, so only the
        // top corners are rounded.
        sheetBg.setCornerRadii(new float[]{dp(24), dp(24), dp(24), dp(24), 0, 0, 0, 0});
        root.setBackground(sheetBg);
        View handle = new View(activity);
        handle.setBackground(background(Color.rgb(72,76,92), 3));
        LinearLayout.LayoutParams hk = new LinearLayout.LayoutParams(dp(36), dp(4)); hk.gravity=Gravity.CENTER_HORIZONTAL; hk.bottomMargin=dp(12);
        root.addView(handle, hk);

        LinearLayout header = new LinearLayout(activity); header.setGravity(Gravity.CENTER_VERTICAL);
        TextView h = label("Share room", 18); h.setTypeface(null, Typeface.BOLD);
        header.addView(h, new LinearLayout.LayoutParams(0, dp(44), 1));
        ImageButton close = new ImageButton(activity);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setColorFilter(0xFFFFFFFF);
        close.setContentDescription("Close share panel");
        close.setBackgroundColor(Color.TRANSPARENT);
        header.addView(close, new LinearLayout.LayoutParams(dp(44), dp(44)));
        close.setOnClickListener(v -> dialog.dismiss()); root.addView(header);
        LinearLayout tabs = new LinearLayout(activity);
        for (String t : new String[]{"Share","Recent","Friends","Fans","Groups"}) {
            TextView tab = label(t, 13);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setPadding(0, 0, 0, 0);
            tabs.addView(tab, new LinearLayout.LayoutParams(0, dp(46), 1)); tabViews.put(t, tab);
            // Tab taps are ignored while sending, since load would clear the selection that
            // sendNext is working through.
            tab.setOnClickListener(v -> { if (!sending) load(t); });
        }
        root.addView(tabs);
        search = new EditText(activity); search.setSingleLine(true); search.setTextSize(14); search.setTextColor(Color.WHITE);
        search.setHintTextColor(Color.rgb(157,164,186)); search.setHint("Search name or ID"); search.setPadding(dp(14),0,dp(14),0);
        search.setBackground(background(Color.rgb(34,38,53), 12));
        LinearLayout.LayoutParams sp = new LinearLayout.LayoutParams(-1, dp(44)); sp.setMargins(0,dp(12),0,dp(12)); root.addView(search, sp);
        ScrollView scroll = new ScrollView(activity); scroll.setFillViewport(true);
        body = column(); scroll.addView(body); root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
        invite = button("Invite (0)"); LinearLayout.LayoutParams ip=new LinearLayout.LayoutParams(-1,dp(48)); ip.topMargin=dp(12); root.addView(invite, ip);
        invite.setOnClickListener(v -> send());
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, i) -> applyInsets(v, i));
        // The search filters only the Friends, Fans and Recent lists; Share and Groups show fixed
        // buttons, so typing there must not replace them.
        search.addTextChangedListener(new TextWatcher(){public void beforeTextChanged(CharSequence s,int a,int b,int c){}public void onTextChanged(CharSequence s,int a,int b,int c){ if(!activeTab.equals("Share") && !activeTab.equals("Groups")) render();}public void afterTextChanged(Editable s){}});
        dialog.setContentView(root);        android.view.ViewGroup.LayoutParams rootParams = root.getLayoutParams();
        // The sheet takes 78% of the screen height, for example 1560 px on a 2000 px tall display.
        rootParams.height=(int)(activity.getResources().getDisplayMetrics().heightPixels*0.78);
        // Dismissal moves generation on, so pending loads and timeouts find a mismatch and stop.
        dialog.setOnDismissListener(d -> generation++);
        dialog.show();
        // open fully expanded and close without a collapsed step
        dialog.getBehavior().setState(3);
        dialog.getBehavior().setSkipCollapsed(true);
        // Asks for insets now so applyInsets adds the system bar height to the bottom padding on
        // first display.
        ViewCompat.requestApplyInsets(root);
        load("Share");
    }

    private WindowInsetsCompat applyInsets(View v, WindowInsetsCompat insets) {
        int bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
        // Keeps the same side and top padding as the constructor and adds the bar height to the
        // base 16 dp bottom padding, so the invite button sits above the navigation bar.
        v.setPadding(dp(16), dp(8), dp(16), dp(16) + bottom);
        return insets;
    }
    private LinearLayout column(){LinearLayout l=new LinearLayout(activity); l.setOrientation(LinearLayout.VERTICAL); return l;}
    private TextView label(String s,int sp){TextView t=new TextView(activity);t.setText(s);t.setTextColor(Color.WHITE);t.setTextSize(sp);t.setPadding(0,dp(8),0,dp(8));return t;}
    private Button button(String s){Button b=new Button(activity);b.setText(s);b.setTextSize(14);b.setTextColor(Color.WHITE);b.setAllCaps(false);b.setMinHeight(dp(48));GradientDrawable d=new GradientDrawable();d.setColor(Color.rgb(42,46,63));d.setCornerRadius(dp(12));b.setBackground(d);b.setPadding(dp(12),dp(8),dp(12),dp(8));LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(-1,-2);params.setMargins(dp(2),dp(4),dp(2),dp(4));b.setLayoutParams(params);return b;}
    private GradientDrawable background(int color,int r){GradientDrawable d=new GradientDrawable();d.setColor(color);d.setCornerRadius(dp(r));return d;}
    /**
     * Converts dp to pixels, truncating; at density 2.75, dp(16) gives 44.
     */
    private int dp(int v){return (int)(v*activity.getResources().getDisplayMetrics().density);}

    private void load(String tab){
        activeTab=tab;
        for(Map.Entry<String,TextView> e:tabViews.entrySet()){
            boolean on=e.getKey().equals(tab);
            e.getValue().setSelected(on);
            e.getValue().setTextColor(on?Color.rgb(255,83,157):Color.rgb(157,164,186));
            e.getValue().setTypeface(null,on?Typeface.BOLD:Typeface.NORMAL);
            e.getValue().setBackground(on?background(Color.rgb(48,32,49),10):null);
        }
        // Clearing contacts before setText means the search watcher renders an empty list rather
        // than stale rows, and removeAllViews after it wipes whatever that render drew.
        generation++; selected.clear(); contacts.clear(); search.setText(""); body.removeAllViews();
        // Share and Groups show the same link and app buttons with different captions, and need no
        // search or invite button.
        boolean share = tab.equals("Share") || tab.equals("Groups");
        search.setVisibility(share?View.GONE:View.VISIBLE); invite.setVisibility(share?View.GONE:View.VISIBLE);
        update();
        if(share){
            // For the Share tab the caption is the text up to its first newline, without the link,
            // followed by "Room invitation".
            body.addView(label(tab.equals("Groups")?"Share to a group in WhatsApp, Telegram or another app.":(text.substring(0,text.indexOf("\n"))+"\nRoom invitation"),16));
            Button copy=button("Copy room link"); body.addView(copy); copy.setOnClickListener(v -> {((ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Room link",link));toast("Room link copied");});
            String[] names={"WhatsApp","Facebook","Messenger","Twitter / X","Instagram","Telegram","Contacts / SMS","Others"};
            // Each entry pairs by index with names; "sms" and the empty string are markers that
            // shareExternal handles instead of package names.
            String[] apps={"com.whatsapp","com.facebook.katana","com.facebook.orca","com.twitter.android","com.instagram.android","org.telegram.messenger","sms",""};
            // Buttons are laid out two per row, giving four rows for the eight entries; Math.min
            // stops the inner loop at the end of the array.
            for(int appIndex=0;appIndex<8;appIndex+=2){
                LinearLayout group = new LinearLayout(activity);
                for(int itemIndex=appIndex;itemIndex<Math.min(appIndex+2,8);itemIndex++){
                    // Copied into a local so each click lambda keeps its own package.
                    String pkg=apps[itemIndex];
                    Button b = button(names[itemIndex]);
                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0,dp(60),1);
                    p.setMargins(dp(3),dp(5),dp(3),dp(5));
                    group.addView(b,p);
                    b.setOnClickListener(v -> shareExternal(pkg));
                }
                body.addView(group);
            }
            return;
        }
        if(tab.equals("Recent")){
            body.addView(label("Loading recent contacts…",16));
            // results from an earlier tab load are ignored once generation moves on
            int g=generation;
            // The reply is handled on the UI thread, and it is used only if this is still the load
            // that asked and the sheet is still open.
            Runnable items=()->socket.emit("get_chat_list",uid,args->activity.runOnUiThread(()->{
                if(g!=generation||!dialog.isShowing())return;
                try{
                    // The first reply argument is parsed as a JSON array; a missing or malformed
                    // reply lands in the catch and shows a retry message.
                    add(new JSONArray(args[0].toString()));
                    render();
                }catch(Exception ex){
                    body.removeAllViews();
                    body.addView(label("Could not load contacts. Tap Recent to retry.",16));
                }
            }));
            // When the socket is not connected yet, the request waits 1.5 s for the connect
            // started in the constructor, then gives up with an offline message instead of
            // sending.
            handler.postDelayed(()->{
                if(g!=generation)return;
                if(socket.isConnected())items.run();
                else{body.removeAllViews();body.addView(label("Chat is offline. Tap Recent to retry.",16));}
            },socket.isConnected()?0:1500);
            // After 10 s, if this load is still current and nothing usable arrived, a reload hint
            // replaces the loading text or an empty list.
            handler.postDelayed(()->{if(g==generation&&contacts.isEmpty()){body.removeAllViews();body.addView(label("No recent contacts available. Tap Recent to reload.",16));}},10000);
            return;
        }
        // Friends and Fans come from locally saved arrays, so no network call or generation check
        // is needed.
        JSONArray saved=UserDataSaver.getJSONArrayFromPrefs(activity,tab.equals("Friends")?"friends_json":"followers_json");
        add(saved); render();
    }

    /**
     * Keeps rows whose uid is all digits, is not the user's own, and is first within this array;
     * for example uids 12, 12, abc and the own uid leave one row. Digits matter because sendNext
     * parses uids as integers.
     */
    private void add(JSONArray rows){if(rows==null)return;HashSet<String>seen=new HashSet<>();for(int i=0;i<rows.length();i++){JSONObject o=rows.optJSONObject(i);if(o==null)continue;String id=o.optString("uid");if(id.matches("[0-9]+")&&!id.equals(uid)&&seen.add(id))contacts.add(o);}}
    /**
     * Matches the lowercased query anywhere in "username uid", so an empty query keeps every
     * contact and "42" finds uid 1423.
     */
    private List<JSONObject> visible(){ArrayList<JSONObject>out=new ArrayList<>();String q=StringUtils.textOf(search).toLowerCase(Locale.ROOT);for(JSONObject o:contacts)if((o.optString("username")+" "+o.optString("uid")).toLowerCase(Locale.ROOT).contains(q))out.add(o);return out;}
    private void render(){
        body.removeAllViews(); List<JSONObject> visible=visible();
        // With a non-empty search the empty state speaks of no matches; otherwise it names the tab
        // and points to Share.
        if(visible.isEmpty()){emptyState(search.length()>0?"No matching contacts":"No "+activeTab.toLowerCase(Locale.ROOT)+" yet",search.length()>0?"Try another name or ID.":"You can still invite people with the Share tab.");return;}
        Button all=button("Select / clear all"); body.addView(all); all.setEnabled(!sending);
        // If every visible contact is already selected, all visible ones are cleared; otherwise
        // all visible ones are added. Selected contacts hidden by the search are left as they are.
        all.setOnClickListener(v->{boolean everyVisibleSelected=true;for(JSONObject o:visible)everyVisibleSelected&=selected.contains(o.optString("uid"));for(JSONObject o:visible)if(everyVisibleSelected)selected.remove(o.optString("uid"));else selected.add(o.optString("uid"));render();update();});
        for(JSONObject o:visible){
            LinearLayout row=new LinearLayout(activity);row.setGravity(Gravity.CENTER_VERTICAL);
            ImageView av=new ImageView(activity);row.addView(av,new LinearLayout.LayoutParams(dp(44),dp(44)));
            // Uses profile_image and falls back to profile_photo when that key is absent.
            String imageUrl = o.optString("profile_image", o.optString("profile_photo"));
            ((RequestBuilder) Glide.with(activity.getApplicationContext())
                    .load(MediaImage.getFormattedImageUrl(imageUrl, uid, socket.getToken())).circleCrop()).into(av);
            CheckBox cb=new CheckBox(activity);cb.setText(o.optString("username","User")+"\nID: "+o.optString("uid"));cb.setTextColor(Color.WHITE);cb.setPadding(dp(12),dp(10),0,dp(10));cb.setChecked(selected.contains(o.optString("uid")));cb.setEnabled(!sending);
            row.addView(cb,new LinearLayout.LayoutParams(0,-2,1));
            // Each checkbox writes straight into selected and refreshes only the invite button;
            // the list is not rebuilt.
            cb.setOnCheckedChangeListener((v,checked)->{if(checked)selected.add(o.optString("uid"));else selected.remove(o.optString("uid"));update();});body.addView(row);
        }
    }
    /**
     * Fills the whole body with a centered icon, title and hint.
     */
    private void emptyState(String title,String hint){body.removeAllViews();LinearLayout s=column();s.setGravity(Gravity.CENTER);s.setPadding(dp(16),dp(36),dp(16),dp(36));TextView icon=label("◎",40);icon.setTextColor(Color.rgb(125,135,169));s.addView(icon);TextView t=label(title,16);t.setGravity(Gravity.CENTER);s.addView(t);TextView h=label(hint,13);h.setTextColor(Color.rgb(157,164,186));h.setGravity(Gravity.CENTER);s.addView(h);body.addView(s,new LinearLayout.LayoutParams(-1,-1));}
    /**
     * Invite is enabled only when not sending and at least one contact is checked; the label shows
     * the count, for example "Invite (3)".
     */
    private void update(){invite.setText(sending?"Sending…":"Invite ("+selected.size()+")");boolean e=!sending&&!selected.isEmpty();invite.setEnabled(e);invite.setTextColor(e?Color.WHITE:Color.rgb(147,153,173));invite.setBackground(background(e?Color.rgb(235,36,123):Color.rgb(39,43,59),24));}
    /**
     * "sms" opens a messaging app with the text prefilled, an empty package opens the system
     * chooser, and any other value targets that app. If it is not installed, the user is told and
     * the chooser opens instead.
     */
    private void shareExternal(String pkg){Intent i=new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,text);if(pkg.equals("sms"))i=new Intent(Intent.ACTION_SENDTO,Uri.parse("smsto:")).putExtra("sms_body",text);else if(!pkg.isEmpty())i.setPackage(pkg);try{activity.startActivity(pkg.isEmpty()?Intent.createChooser(i,"Share room"):i);}catch(ActivityNotFoundException e){toast("Choose an installed app to share");activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,text),"Share room"));}}
    /**
     * Without a connection it only starts a reconnect and asks the user to try again. The
     * selection is copied to a list because sendNext removes entries from selected as each send
     * succeeds.
     */
    private void send(){if(sending||selected.isEmpty())return;if(!socket.isConnected()){socket.connect();toast("Chat is connecting. Please try again.");return;}sending=true;update();render();sendNext(new ArrayList<>(selected),0,0);}
    /**
     * Sends to targets[index] and, on a confirmed reply, calls itself for the next one, so
     * messages go out one by one; sent counts the confirmed ones.
     */
    private void sendNext(List<String>targets,int index,int sent){
        // Finishing clears the sending flag and rebuilds the list so checkboxes show only the
        // contacts that were not yet delivered.
        if(index==targets.size()){sending=false;update();render();toast(sent+" invitation(s) sent");return;}
        String target=targets.get(index);JSONObject m=new JSONObject();
        // A uid that fails Integer.parseInt, such as a digit string above the int range, stops the
        // batch here and reports how many were already sent.
        try{m.put("sender_id",Integer.parseInt(uid));m.put("receiver_id",Integer.parseInt(target));m.put("type","text");m.put("text",text);m.put("media_url","");m.put("media_mime","");m.put("media_size",0);}catch(Exception e){sending=false;update();render();toast("Invalid recipient. "+sent+" sent.");return;}
        // whichever comes first, the timeout or the server reply, handles this message
        boolean[]confirmed={false};
        // After 12 s with no reply the batch stops. A reply arriving later is ignored, and this
        // timer also stays pending after a success but then finds confirmed set and does nothing.
        handler.postDelayed(()->{if(!confirmed[0]){confirmed[0]=true;sending=false;update();render();toast("Delivery not confirmed. Check your inbox before retrying.");}},12000);
        // Only a reply whose status is "ok" counts; the target then leaves selected, so a retry
        // after a later failure resends only the remaining contacts.
        socket.emit("send_message",m,args->activity.runOnUiThread(()->{if(confirmed[0])return;confirmed[0]=true;try{JSONObject r=new JSONObject(args[0].toString());if(!"ok".equals(r.optString("status")))throw new Exception();selected.remove(target);sendNext(targets,index+1,sent+1);}catch(Exception e){sending=false;update();render();toast("Invitation failed. "+sent+" sent.");}}));
    }
    /**
     * Every message uses the long duration, including the per-batch summary shown after sending.
     */
    private void toast(String s){Toast.makeText(activity,s,Toast.LENGTH_LONG).show();}
}
