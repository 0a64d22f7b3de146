/*
 * Shows pending co-host requests in a RecyclerView, one row per request with name, level, profile
 * photo and accept and reject buttons. The adapter handles no taps itself. Each button passes its
 * row's request to the CohostClickListener given to the constructor. The adapter holds the
 * caller's list itself rather than a copy. updateList refills that same list in place and then
 * redraws every row.
 */
package com.zalderio.live.liveroom.cohost;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;

import java.util.List;

public class CohostAdapter extends RecyclerView.Adapter<CohostAdapter.ViewHolder> {

    /**
     * Must be a mutable list, since updateList clears it and adds to it in place; the caller
     * shares this same object.
     */
    private List<CohostRequestModel> cohostRequests;
    private CohostClickListener listener;

    // Click listener interface
    public interface CohostClickListener {
        void onAccept(CohostRequestModel request);
        void onReject(CohostRequestModel request);
    }

    // Adapter constructor
    public CohostAdapter(List<CohostRequestModel> cohostRequests, CohostClickListener listener) {
        this.cohostRequests = cohostRequests;
        this.listener = listener;
    }

    // Create a new view holder for each item
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cohost_request, parent, false);
        return new ViewHolder(view);
    }

    // Bind the data to the view holder
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows are recycled, so every field and both click handlers are set again on each bind;
        // otherwise a reused row would keep the previous request.
        CohostRequestModel request = cohostRequests.get(position);

        holder.username.setText(request.getUsername());
        holder.level.setText("Level: " + request.getUserLevel());

        // Load profile photo using Glide
        RequestManager requestManager = Glide.with(holder.itemView.getContext());
        // Builds the photo address by appending the current uid and token from MainActivity as
        // query parameters to the request's photo link.
        String photoLink = request.getProfilePhoto() + "?uid=" + MainActivity.currentUid + "&token=" + MainActivity.currentToken;
        // The placeholder shows until the image arrives. Loading into a recycled ImageView cancels
        // the load started for its previous row, so a late image does not land in the wrong row.
        requestManager.load(photoLink)
                .placeholder(R.drawable.genz_logo)
                .into(holder.profileImage);

        // Handle accept button click
        holder.accept.setOnClickListener(v -> listener.onAccept(request));

        // Handle reject button click
        holder.reject.setOnClickListener(v -> listener.onReject(request));
    }


    // Get the total number of items
    @Override
    public int getItemCount() {
        return cohostRequests.size();
    }

    // ViewHolder class that holds references to each item's view
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per created row and kept here, so binding avoids a findViewById
         * search each time.
         */
        TextView username;
        ImageView profileImage;
        Button accept;
        Button reject;
        TextView level;

        // Constructor for ViewHolder
        public ViewHolder(View itemView) {
            super(itemView);
            username = itemView.findViewById(R.id.username);
            profileImage = itemView.findViewById(R.id.profileImage);
            accept = itemView.findViewById(R.id.accept);
            reject = itemView.findViewById(R.id.reject);
            level = itemView.findViewById(R.id.level);
        }
    }

    // Update the list of cohost requests
    public void updateList(List<CohostRequestModel> newList) {
        // Clearing comes before adding, so newList must be a different object from the held list;
        // passing the same list would empty it before addAll runs. notifyDataSetChanged then
        // redraws every row because no per-item change is worked out.
        this.cohostRequests.clear();
        this.cohostRequests.addAll(newList);
        notifyDataSetChanged();
    }
}
