/*
 * Shows each Winner from the given list as a row with a username line, a winnings line and a
 * circular photo loaded by Glide. The photo request appends the current uid and token from
 * MainActivity's static fields as query parameters. A null or empty photo URL shows the logo
 * instead.
 */
package com.zalderio.live.game;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.game.graddy.Winner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import com.bumptech.glide.RequestManager;

public class DailyWinnerAdapter extends RecyclerView.Adapter<DailyWinnerAdapter.ViewHolder> {

    /**
     * The list is held by reference, not copied. Changes the caller makes show up only after it
     * notifies this adapter.
     */
    private final List<Winner> winnersList;

    public DailyWinnerAdapter( List<Winner> winnersList) {

        this.winnersList = winnersList;
    }

    @NonNull
    @Override
    public DailyWinnerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_winner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DailyWinnerAdapter.ViewHolder holder, int position) {
        // Positions outside the list are skipped, so such a row keeps whatever it last displayed.
        if (position < winnersList.size()) {
            Winner topWinners = winnersList.get(position);
            holder.winnerUidText.setText("UID: " + topWinners.getUsername() );
            holder.winningsText.setText("Winnings: " + topWinners.getTotalWinnings() );



            String photoUrl = topWinners.getProfilePhoto();

            if (photoUrl != null && !photoUrl.isEmpty()) {


                RequestManager requestManager = Glide.with(holder.itemView.getContext());
                // The session is added with "?", so a stored path "p.jpg" becomes
                // "p.jpg?uid=U&token=T". The logo shows both while the image loads and if the load
                // fails.
                requestManager
                        .load(photoUrl + "?uid=" + MainActivity.currentUid + "&token=" + MainActivity.currentToken)
                        .placeholder(R.drawable.genz_logo)
                        .error(R.drawable.genz_logo)
                        .into(holder.winnderImage);

            } else {
                holder.winnderImage.setImageResource(R.drawable.genz_logo); // fallback
            }

        }

    }

    @Override
    public int getItemCount() {
        return winnersList.size();
    }

   public static  class ViewHolder extends RecyclerView.ViewHolder {
       TextView winnerHolderText;
       TextView winnerUidText;
       TextView winningsText;
       private CircleImageView winnderImage;

       public ViewHolder( View itemView) {
           super(itemView);

           // These IDs must exist in item_daily_winner, or findViewById returns null and binding
           // throws.
           winnerUidText = itemView.findViewById(R.id.winnerUidText);
           winningsText = itemView.findViewById(R.id.winningsText);
           winnderImage = itemView.findViewById(R.id.winnderImage);

       }
   }
}
