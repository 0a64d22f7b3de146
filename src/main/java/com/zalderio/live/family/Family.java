/*
 * Shows one family's screen: header details, level progress, a member strip and a two-column grid
 * of live rooms limited to family members. onCreate binds views, fills the header from the cached
 * family_json entry and calls getFamilyDetails, whose Volley GET response refills the header, may
 * play a VIP frame, derives level progress from the cached levels_json table and loads the
 * members. Each SocketManager room update replaces masterList, and applyFilters passes the rooms
 * whose uid is in familyMemberUids to the grid adapter. onDestroy unregisters the socket listener
 * and stops the request queue.
 */
package com.zalderio.live.family;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.Utils.WindowDisplay;
import com.zalderio.live.family.familybagelevel.FamilyBageLevel;
import com.zalderio.live.hometab.LiveRoomModel;
import com.zalderio.live.hometab.LiveRoomsAdapter;
import com.zalderio.live.hometab.SocketManager;
import com.zalderio.live.userlevel.LevelModel;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import pl.droidsonroids.gif.GifImageView;

import com.android.volley.Response;
import com.android.volley.Response;
import androidx.recyclerview.widget.GridLayoutManager;
import com.android.volley.toolbox.Volley;
import com.android.volley.RequestQueue;
import androidx.activity.EdgeToEdge;
import com.android.volley.VolleyError;
import androidx.appcompat.app.AppCompatActivity;
import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.toolbox.StringRequest;

public class Family extends AppCompatActivity implements SocketManager.RoomDataListener{
   /**
    * Member UIDs as integers, appended by each successful details response; applyFilters keeps
    * only rooms whose uid is in this list, so while it is empty the room grid shows nothing.
    */
   private List<Integer> familyMemberUids = new ArrayList<>();
   /**
    * Full room list from the most recent socket update, cleared and refilled on each update; it is
    * the input that applyFilters filters.
    */
   private List<LiveRoomModel> masterList = new ArrayList<>();
    private List<LiveRoomModel> displayList = new ArrayList<>();
    private LiveRoomsAdapter adapter;
    GifImageView go_to_family_bage_level;
    private CircleImageView familyProfileImage;
    private TextView currentLelevl,nextLevelExp,nextLevel,userexpText,currentEp,membarlist,famailyName,familyid,notes,titileNmae;
    private ImageView currentLeveIco,nextlevelIcon;
    ImageView go_add_member_in_family;
    private SVGAImageView svga_for_family;

    /**
     * Static accessors that take the activity as an argument; the anonymous response listener in
     * getFamilyDetails reaches the views and lists through them.
     */
    public static TextView getCurrentEp(Family family) {return family.currentEp;}

    public static TextView getCurrentLevel(Family family) {return family.currentLelevl;}

    public static ImageView getCurrentLevelIcon(Family family) {return family.currentLeveIco;}

    public static TextView getFamilyName(Family family) {return family.famailyName;}

    public static List getFamilyMemberUids(Family family) {return family.familyMemberUids;}

    public static CircleImageView getFamilyProfileImage(Family family) {return family.familyProfileImage;}

    public static TextView getFamilyId(Family family) {return family.familyid;}

    public static int getFamilyIdNumber(Family family) {
        return family.familyIdNumber;
    }

    public static ProgressBar getLevelProgressbar(Family family) {
        return family.levelCompliteProgressbar;
    }

    public static TextView getMembarlist(Family family) {return family.membarlist;}

    public static ArrayList getMemberList(Family family) {return family.memberList;}

    public static RecyclerView getMembersList(Family family) {return family.membersList;}

    public static TextView getNextLevel(Family family) {return family.nextLevel;}

    public static TextView getNextLevelExp(Family family) {return family.nextLevelExp;}

    public static ImageView getNextLevelIcon(Family family) {return family.nextlevelIcon;}

    public static TextView getNotes(Family family) {return family.notes;}

    public static SVGAImageView getSvgaForFamily(Family family) {return family.svga_for_family;}

    public static TextView getTitleName(Family family) {return family.titileNmae;}

    public static TextView getUserexpText(Family family) {return family.userexpText;}

    private ProgressBar levelCompliteProgressbar;
    /**
     * Replaced by a new empty list at the start of every successful details response and then
     * filled; MemberAdapter is built around this same list object.
     */
    private ArrayList<HashMap<String,String>>memberList;
    /**
     * Family id read in onCreate from the cached family_json entry; used for the details request
     * and passed as family_id to the add-member screen.
     */
    private int familyIdNumber;
    private RecyclerView membersList;
    /**
     * Created on the first getFamilyDetails call, then stopped and set to null in onDestroy, so a
     * later call would build a new queue.
     */
    private RequestQueue requestQueue;
    private static final String TAG="Family";

    /**
     * Adds uid and token query parameters from MainActivity only when the URL's host equals,
     * ignoring case, the host of Servers.Get_family. URLs on any other host, relative paths (whose
     * host is null) and strings that fail URI parsing come back unchanged, so an image on another
     * host is loaded exactly as given.
     */
    private static String withSession(String url) {
        try {
            String host = new URI(url).getHost();
            String apiHost = new URI(Servers.Get_family).getHost();
            if (host != null && host.equalsIgnoreCase(apiHost)) {
                return url + "?uid=" + MainActivity.currentUid + "&token=" + MainActivity.currentToken;
            }
        } catch (URISyntaxException ignored) {
        }
        return url;
    }


    /**
     * Requests the family record and its members with a GET carrying id, uid and token, and on
     * success fills the header, VIP frame, level progress and member strip. Volley delivers both
     * listeners on the main thread, so they touch views directly.
     */
    public void getFamilyDetails(String myuid,String mytoken,String family_id) {
        String url = Servers.Get_family+"?id="+family_id+"&uid="+myuid+"&token="+mytoken;

        Response.Listener<String> successListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    memberList = new ArrayList<>();
                    JSONObject responseObject = new JSONObject(response);
                    JSONObject familyData = responseObject.getJSONObject("family");
                    JSONArray membersData = responseObject.getJSONArray("membersData");

                    membarlist.setText("Family members " + membersData.length() + "/220");

                    // Each getInt and getString read below is required: a missing key throws
                    // JSONException and the catch at the end shows it as a toast, skipping all
                    // later steps.
                    int id = familyData.getInt("id");
                    int currentLevel = familyData.getInt("currentLevel");
                    String userUid = familyData.getString("user_uid");
                    String name = familyData.getString("name");
                    String note = familyData.getString("note");
                    String imageUrl = familyData.getString("image_url");
                    int familyEp = familyData.getInt("familyEp");
                    String createdAt = familyData.getString("created_at");
                    String updatedAt = familyData.getString("updated_at");


                    // No frame is shown when isVip is absent, is an empty object, or lacks either
                    // vip_fram_url or expiredate.
                    if (familyData.has("isVip")) {
                        JSONObject isVip = familyData.getJSONObject("isVip");
                        if (isVip.length() > 0) {
                            if (isVip.has("vip_fram_url") && isVip.has("expiredate")) {
                                String vipFrameUrl = isVip.getString("vip_fram_url");
                                String expiredate = isVip.getString("expiredate");
                                SimpleDateFormat sdf =
                                        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                // expiredate is a yyyy-MM-dd date, so it parses to the start of
                                // that day in the default time zone and the frame stops showing
                                // once that day begins; a value in another format throws
                                // ParseException, which the outer catch reports as a toast,
                                // skipping every later step.
                                Date expireDate = sdf.parse(expiredate);
                                Date currentDate = new Date();
                                // show the frame only while it has not expired
                                if (expireDate != null && expireDate.after(currentDate)) {
                                    MediaImage.loadSVGALoopFromDBOrNetwork(Family.this,getSvgaForFamily(Family.this), vipFrameUrl);
                                }
                            }
                        }
                    }

                    // Only the size of this list is used, to cap the next level shown from the
                    // server's currentLevel.
                    List<Integer> xpLevels = FamilyLevels.getXpLevels();
                    Glide.with(Family.this)
                            .load(withSession(imageUrl))
                            .into(getFamilyProfileImage(Family.this));

                    getFamilyName(Family.this).setText(name.toString());
                    getNotes(Family.this).setText(note.toString());
                    getFamilyId(Family.this).setText("ID "+id);
                    getTitleName(Family.this).setText(name.toString());
                    // These Lv labels come straight from the server; if a levels_json entry
                    // matches familyEp, they are overwritten below with bare numbers derived from
                    // familyEp.
                    getCurrentLevel(Family.this).setText("Lv "+currentLevel);
                    int nexty=currentLevel+1;
                    // Example: currentLevel 5 shows Lv 6, while currentLevel 20 gives min(21, 20)
                    // and shows Lv 20, the size of the threshold list.
                    int trurnringnexty= Math.min(nexty, xpLevels.size());
                    getNextLevel(Family.this).setText("Lv "+trurnringnexty);

                    List<LevelModel>levelModels=new ArrayList<>();  // level list class
                    // Level table cached in shared preferences under levels_json; each entry holds
                    // a coin range and a name, both written as two parts joined by a hyphen.
                    JSONArray levelArray = UserDataSaver.getJSONArrayFromPrefs(Family.this, "levels_json");

                    for (int l = 0; l < levelArray.length(); l++) {
                        JSONObject levelObj = levelArray.optJSONObject(l);
                        if (levelObj == null) continue;

                        // coin must be two integers joined by a hyphen, such as 0-10000; anything
                        // else throws here and, through the outer catch, stops the rest of the
                        // response handling.
                        String coinRange = levelObj.optString("coin");
                        String[] parts = coinRange.split("-");
                        int minCoin = Integer.parseInt(parts[0].trim());
                        int maxCoin = Integer.parseInt(parts[1].trim());
                        levelModels.add(new LevelModel(
                                levelObj.optInt("id"),
                                levelObj.optString("name"),
                                coinRange,
                                levelObj.optString("image"),
                                levelObj.optInt("live_streaming") == 1,
                                levelObj.optInt("free_call") == 1,
                                levelObj.optInt("cash_out") == 1,
                                levelObj.optInt("upload_post") == 1,
                                levelObj.optInt("upload_video") == 1
                        ));
                        // Check if coins match this level
                        if (familyEp >= minCoin && familyEp <= maxCoin) {
                            // The digits of each half of the name give the level range, so a name
                            // like Lv1-Lv10 yields startLevel 1 and endLevel 10.
                            String levelsRanges = levelObj.optString("name");
                            String[] splitented = levelsRanges.split("-");
                            int startLevel = Integer.parseInt(splitented[0].replaceAll("[^0-9]", ""));
                            int endLevel = Integer.parseInt(splitented[1].replaceAll("[^0-9]", ""));
                            int expared = maxCoin - minCoin;
                            int totallevels_in_above=endLevel-startLevel+1;
                            // Each level in the range gets an equal slice of coins, by integer
                            // division. Worked example with coin 0-10000, name Lv1-Lv10 and
                            // familyEp 3500: expared 10000, ten levels, per_one_level_exp 1000,
                            // currentLevel2 = 1 + 3500/1000 = 4, epInCurrentLevel 500, progress
                            // 50, nextLevel 5, nextLevelMinCoin 4000.
                            int per_one_level_exp=expared/totallevels_in_above;
                            // current Level = start + ((ep - minCoin) / per_one_level_exp)
                            int currentLevel2 = Math.min(endLevel, startLevel + ((familyEp - minCoin) / per_one_level_exp));
                            // progres in current level (0-100%)
                            int epInCurrentLevel = familyEp - (currentLevel2 - startLevel) * per_one_level_exp - minCoin;
                            // At the top of a range, as with familyEp 10000 in the example above,
                            // currentLevel2 is held at endLevel 10, leaving epInCurrentLevel 1000
                            // and progress exactly 100; the min keeps any larger quotient from
                            // passing 100.
                            int progress = Math.min(100, (epInCurrentLevel * 100) / per_one_level_exp);
                            // next level
                            int nextLevel = currentLevel2 + 1;
                            // exp for next level
                            int nextLevelMinCoin = minCoin + ((currentLevel2 - startLevel + 1) * per_one_level_exp);
                            // At the last level of a range the next level is pinned to endLevel,
                            // while nextLevelMinCoin still adds every slice: familyEp 9500 in the
                            // example gives level 10, next 10 and 10000.
                            if (nextLevel > endLevel) {
                                nextLevel = endLevel;
                            }

                            // UI things
                            getCurrentLevel(Family.this).setText(String.valueOf(currentLevel2));
                            getNextLevel(Family.this).setText(String.valueOf(nextLevel));
                            getCurrentEp(Family.this).setText(String.valueOf(familyEp));
                            getNextLevelExp(Family.this).setText(String.valueOf(nextLevelMinCoin));
                            getUserexpText(Family.this).setText(String.valueOf(familyEp));
                            getLevelProgressbar(Family.this).setProgress(progress);

                            String currentLevelImgUrl = levelObj.optString("image");
                            // Loaded only when the entry has a non-empty image; otherwise the icon
                            // keeps whatever it showed before.
                            if (getCurrentLevelIcon(Family.this) != null && !currentLevelImgUrl.isEmpty()) {
                                Glide.with(Family.this)
                                        .load(withSession(currentLevelImgUrl))
                                        .into(getCurrentLevelIcon(Family.this));
                            }

                            // next level icon
                            if (getNextLevelIcon(Family.this) != null && (l + 1) < levelArray.length()) {
                                JSONObject nextLevelObj = levelArray.optJSONObject(l + 1);
                                if (nextLevelObj != null) {
                                    String nextLevelImgUrl = nextLevelObj.optString("image");
                                    if (!nextLevelImgUrl.isEmpty()) {
                                        Glide.with(Family.this)
                                                .load(withSession(nextLevelImgUrl))
                                                .into(getNextLevelIcon(Family.this));
                                    }
                                }
                            }

                        }

                    }

                    // fill members from API
                    for (int i=0;i<membersData.length();i++) {
                        JSONObject membe = membersData.getJSONObject(i);
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap .put("uid",membe.getString("uid"));
                        // uid goes into familyMemberUids as an int, which requires a numeric
                        // value, and into the row map as a string for MemberAdapter and the
                        // profile screen.
                        getFamilyMemberUids(Family.this).add(membe.getInt("uid"));
                        hashMap .put("profile_photo",membe.getString("profile_photo"));
                        hashMap .put("thumbnails",membe.getString("thumbnails"));
                        hashMap .put("username",membe.getString("username"));
                        hashMap .put("is_vip",membe.getString("is_vip"));
                        hashMap .put("userExp",membe.getString("userExp"));
                        hashMap .put("frame",membe.getString("frame"));
                        getMemberList(Family.this).add(hashMap);
                    }
                    // A new adapter is set on every successful response, pointing at the list just
                    // filled.
                    MemberAdapter adapter = new MemberAdapter(Family.this,getMemberList( Family.this));
                    getMembersList( Family.this).setAdapter(adapter);
                } catch (Exception e) {
                    Toast.makeText(Family.this, ""+e.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors end up as text in the member count label rather than as
                // a toast.
                Family.getMembarlist( Family.this).setText(error.getLocalizedMessage());
            }
        };
        // Method 0 is Volley's GET.
        StringRequest stringRequest = new StringRequest(0, url, successListener, errorListener);

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(Family.this);
        }
        requestQueue.add(stringRequest);
    }
    public static LiveRoomsAdapter getAdapter(Family family) {
        return family.adapter;
    }
    /**
     * An empty value means no filter on that field; applyFilters compares non-empty values
     * case-insensitively.
     */
    private String selectedCountry = "";
    private String selectedType = "";
    /**
     * Rebuilds the visible room list from masterList, keeping a room only when its country and
     * type pass the filters and its uid belongs to a family member, then hands the new list to the
     * adapter. The calls in this class run it on the main thread, through runOnUiThread or the
     * delayed Handler.
     */
    private void applyFilters() {
        ArrayList<LiveRoomModel> filteredList = new ArrayList<>();

        for (LiveRoomModel room : masterList) {
            // --- Country Filtering ---
            boolean countryMatch = selectedCountry.isEmpty() ||
                    room.getCountry().equalsIgnoreCase(selectedCountry);

            // --- Type Filtering ---
            boolean typeMatch= true ;
             if(!selectedType.isEmpty()){typeMatch = room.getType().equalsIgnoreCase(selectedType);}
            // familyMemberUids is filled by getFamilyDetails; until that response arrives this is
            // false for every room.
            boolean isFamilyMember = familyMemberUids.contains(room.getUid());

            if (countryMatch && typeMatch&&isFamilyMember) {
                filteredList.add(room);
            }
        }
        // Adapter ko filtered list bhejein aur UI update karein
        adapter.updateList(filteredList);
    }

    /**
     * Socket callback. The list and adapter are updated only on the main thread, so the list
     * update and filtering are posted there.
     */
    @Override
    public void onRoomsUpdated(List<LiveRoomModel> newList) {
        //Silent update logic
        List<LiveRoomModel> rooms = new ArrayList<>(newList);

        runOnUiThread(() -> {
            masterList.clear();
            masterList.addAll(rooms);
            applyFilters();
        });
    }

    /**
     * Unregisters from SocketManager so room updates no longer reach this finished activity, then
     * stops the Volley request queue.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        SocketManager.getInstance().removeListener(this);
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    /**
     * Static entry point for re-running applyFilters from outside the activity; it must be called
     * on the main thread because it updates the adapter.
     */
    public static void triggerFilters(Family family) {
        family.applyFilters();
    }

    /**
     * Swaps the memberList reference only; the strip's adapter keeps its own list until the next
     * successful details response builds a new adapter, which also replaces this list again.
     */
    public static void setMemberList(Family family, ArrayList memberList1) {
        family.memberList = memberList1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_family);
        WindowDisplay.fitContent(this);
       go_to_family_bage_level=findViewById(R.id.go_to_family_bage_level);
        WindowDisplay.statusBar(this, Color.TRANSPARENT); // Status bar background ko transparent karne ke liye
        WindowDisplay.systemUi(this, // lay content out behind the status bar
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        WindowDisplay.navigationBar(this, getResources().getColor(R.color.white)); // Navigation bar color
        go_add_member_in_family = findViewById(R.id.go_add_member_in_family);
        familyProfileImage = findViewById(R.id.familyProfileImage);
        levelCompliteProgressbar = findViewById(R.id.levelCompliteProgressbar);
        currentLelevl = findViewById(R.id.CurrentlevelNo);
        currentLeveIco = findViewById(R.id.currentLeveIco);
        userexpText = findViewById(R.id.userexp);
        nextLevelExp = findViewById(R.id.nextLevelExp);
        nextLevel = findViewById(R.id.nextLevel);
        membarlist = findViewById(R.id.membarlist);
        famailyName = findViewById(R.id.famailyName);
        familyid = findViewById(R.id.familyid);
        notes = findViewById(R.id.notes);
        titileNmae = findViewById(R.id.titileNmae);
        currentEp = findViewById(R.id.currentEp);
        membersList = findViewById(R.id.membersList);
        // The member strip scrolls horizontally; MemberAdapter is attached later, once
        // getFamilyDetails succeeds.
        membersList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        svga_for_family = findViewById(R.id.svga_for_family);
        nextlevelIcon = findViewById(R.id.nextlevelIcon);
        go_to_family_bage_level.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                Intent familygobage=new Intent(Family.this, FamilyBageLevel.class);
               startActivity(familygobage);
            }
        });

        // The header is filled first from the first cached family_json object, with keys id,
        // image, name and note; if that entry is missing or lacks a key, the exception is shown as
        // a toast prefixed with M and getFamilyDetails is never called.
        try    {
            List<Integer> xpLevels = FamilyLevels.getXpLevels();
            JSONArray mySharePrefernceStored_JSONArray= UserDataSaver.getJSONArrayFromPrefs(this,"family_json");
             int id = mySharePrefernceStored_JSONArray.getJSONObject(0).getInt("id");
            familyIdNumber=id;
            String imageUrl = mySharePrefernceStored_JSONArray.getJSONObject(0).getString("image");
            String name = mySharePrefernceStored_JSONArray.getJSONObject(0).getString("name");
            String note = mySharePrefernceStored_JSONArray.getJSONObject(0).getString("note");

            Glide.with(this)
                    .load(withSession(imageUrl))
                    .into(familyProfileImage);
            famailyName.setText(name.toString());
            notes.setText(note.toString());
            familyid.setText("ID "+id);
            titileNmae.setText(name.toString());
            // The network request starts only after the cached id was read, using the session uid
            // and token from MainActivity.
            getFamilyDetails(MainActivity.currentUid,MainActivity.currentToken,String.valueOf(familyIdNumber));
        }catch (Exception k) {
            Toast.makeText(this, "M"+k.getMessage(), Toast.LENGTH_LONG).show();
        }

        go_add_member_in_family.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent going_to_add_me_to_family=new Intent(Family.this, AddMemberToFamily.class);
                going_to_add_me_to_family.putExtra("title","Add People To Family");
                going_to_add_me_to_family.putExtra("family_id",getFamilyIdNumber( Family.this));
                startActivity(going_to_add_me_to_family);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.family_membar_rooms);

        // Span Count 2 taaki 2 columns ki grid ban sake
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);

        // The room adapter is assigned below within onCreate, before any layout pass, so
        // getAdapter returns it by the time spans are queried.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view type 1 takes the full row
                if (getAdapter(Family.this).getItemViewType(position) == 1) {
                    // 2 equals the grid's span count, so such items fill the whole row.
                    return 2;
                }else {
                    // Normal room card ke liye 1 column (left ya right side)
                    return 1;
                }
            }
        });

        recyclerView.setLayoutManager(layoutManager);

        // RecyclerView mein Adapter lagayein
        adapter = new LiveRoomsAdapter(this, displayList);
        recyclerView.setAdapter(adapter);
        // Socket Start

        SocketManager.getInstance().connect();
        SocketManager.getInstance().addListener(this);
        // getFamilyDetails fills familyMemberUids without re-filtering, so this call re-runs
        // applyFilters on the main looper two seconds after creation.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                applyFilters();
            }
        }, 2000);
    }

}
