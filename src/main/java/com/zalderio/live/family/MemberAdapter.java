/*
 * Binds each member map, with keys uid, username, userExp, frame and profile_photo, to one
 * member_item row: name, uid, a level label from UserLevel, an optional looping VIP frame and the
 * profile photo. Every bind resets the frame view before choosing a frame, and a tap on a row
 * opens ViewUser with that member's uid. The adapter keeps the caller's list object itself and
 * only reads from it.
 */
package com.zalderio.live.family;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.ViewUser;
import com.zalderio.live.liveroom.LiveCommentAdapter;
import com.zalderio.live.userlevel.UserLevel;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import com.bumptech.glide.RequestManager;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.ViewHolder> {
    Context context;
    ArrayList<HashMap<String, String>> memberList;

    public MemberAdapter(Context context, ArrayList<HashMap<String, String>> memberList) {
        this.context = context;
        this.memberList = memberList;
    }

    @Override
    public int getItemCount() {
        return memberList.size();
    }

    /**
     * Same host check as in Family: uid and token are appended only for URLs on the host of
     * Servers.Get_family, and anything else, including unparsable strings, is returned as is.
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

    @Override
    public void onBindViewHolder(@NonNull MemberAdapter.ViewHolder holder,int position) {
        HashMap<String, String> member = memberList.get(position);
        holder.username.setText(member.get("username"));
        holder.username.setSelected(true);
        holder.uid.setText("uid: "+member.get("uid"));

        String userExpStr = member.get("userExp");
        // userExp must hold a plain integer string, since this parseInt sits outside any try
        // block.
        int currentUserExp = Integer.parseInt(userExpStr);

        int levels=UserLevel.getUserLevel(context,currentUserExp);
        holder.exp.setText("lv:"+String.valueOf(levels));

        // Rows are recycled, so the frame view is stopped and hidden first; otherwise a member
        // without an active frame would keep the previous occupant's animation.
        holder.vip.stopAnimation(true);
        holder.vip.setVisibility(View.GONE);
        String vipLevels=member.get("frame");
        // null, empty or an empty JSON array all leave the frame hidden without any parsing.
        if (vipLevels!=null&&!vipLevels.isEmpty()&&!vipLevels.equals("[]")) {
            try {
                JSONArray vipLevels_arry=new JSONArray(vipLevels);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date currentDate = new Date();
                boolean isFrameSetOrNot=false;
                // Entries are checked in order, and the first one that is active and whose
                // yyyy-MM-dd HH:mm:ss expiry_date is still in the future is shown; entries without
                // an expiry_date are skipped.
                for (int i = 0; i < vipLevels_arry.length(); i++) {
                    JSONObject firstObj = vipLevels_arry.getJSONObject(i);
                    boolean isVip = firstObj.optBoolean("active", false);
                    String vipUrl = firstObj.optString("frame_url", "");
                    String expiryDateStr = firstObj.optString("expiry_date", "");
                    if (!expiryDateStr.isEmpty()) {
                        Date expiryDate = sdf.parse(expiryDateStr);
                        // VIP status AND Expiry Date check
                        if (isVip&&expiryDate != null && expiryDate.after(currentDate)) {
                            // VIP is Active aur Date bhi nahi nikli
                            holder.vip.setVisibility(View.VISIBLE);
                            MediaImage.loadSVGALoopFromDBOrNetwork(context,holder.vip,vipUrl);
                            isFrameSetOrNot=true;
                        }
                        // Breaking after the first shown frame keeps a later entry from loading
                        // over it.
                        if (isFrameSetOrNot){break;}
                    }
                }
            } catch (Exception js){
                Toast.makeText(context,""+js.getMessage(),Toast.LENGTH_SHORT).show();
                js.printStackTrace();
            }
        }

        String imageUrl = member.get("profile_photo");
        // The stored profile_photo is a server path turned into a full URL by LiveCommentAdapter
        // before the session parameters are considered.
        String fullImageUrl = LiveCommentAdapter.convertServerPathToApiUrl(imageUrl);
        RequestManager requestManager = Glide.with(context);
        requestManager
                .load(withSession(fullImageUrl))
                .placeholder(R.drawable.genz_logo)
                .into(holder.profileImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent localUser=new Intent(context, ViewUser.class);
                // The uid extra is sent as a string, exactly as read from the map.
                localUser.putExtra("uid",member.get("uid"));
                context.startActivity(localUser);
            }
        });

    }

    @NonNull @Override
    public MemberAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.member_item,parent,false);
        return new ViewHolder(view);
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView profileImage;
        SVGAImageView vip;
        TextView username,uid,exp;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            profileImage=itemView.findViewById(R.id.profileImage);
            vip=itemView.findViewById(R.id.vip);
            username=itemView.findViewById(R.id.username);
            uid=itemView.findViewById(R.id.uid);
            exp=itemView.findViewById(R.id.exp);
        }
    }
}
