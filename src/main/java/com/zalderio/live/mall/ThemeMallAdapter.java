/*
 * Shows purchasable themes in a RecyclerView grid and runs the buy flow for each one.
 * onBindViewHolder fills a row from its ThemeModel and picks one of three media views by the URL's
 * extension. The buy button opens showPurchaseConfirmDialog, which checks the locally saved
 * diamond balance and, on confirmation, calls sendTheme. sendTheme posts the purchase with Volley.
 * On success it updates the saved balance and owned themes, then fetches user data again. The
 * adapter keeps the caller's list object, so the owner changes that list and then notifies the
 * adapter.
 */
package com.zalderio.live.mall;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.Utils.Servers;
import com.zalderio.live.Utils.UserDataSaver;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.zalderio.live.Volley.VolleySingleton;

public class ThemeMallAdapter extends RecyclerView.Adapter<ThemeMallAdapter.ViewHolder> {

    /**
     * The same context inflates rows, loads images with Glide, builds the confirmation dialog and
     * reads the saved diamond balance, so it has to be one that can host a dialog.
     */
    private final Context context;

    /**
     * Stored without copying: the fragment clears and refills this same list, and getItemCount
     * reads its current size.
     */
    private final List<ThemeModel> themeList;

    private String RECIVERUID;

    public ThemeMallAdapter(Context context, List<ThemeModel> themeList) {
        this.context = context;
        this.themeList = themeList;
    }

    @Override
    public int getItemCount() {
        return themeList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the buy-button lambda below can capture this row's model rather than looking it
        // up by position later.
        final ThemeModel model = themeList.get(position);

        holder.themeName.setText(model.getName());
        holder.themeDiamonds.setText(String.valueOf(model.getDiamonds()));
        holder.days.setText(model.getValidity() + " Days");

        // The send button is hidden on every bind; the null check covers a layout that has no such
        // view.
        if (holder.send != null) {
            holder.send.setVisibility(View.GONE);
        }

        // Determine media type and show only the matching view
        String rawDataUrl = model.getDataUrl();
        // The formatted URL, built with the current uid and token, drives type detection and the
        // video and image loads, but the SVGA loader below gets the raw dataUrl instead.
        String mediaUrl = MediaImage.getFormattedImageUrl(rawDataUrl, MainActivity.currentUid, MainActivity.currentToken);
        // Lowercasing makes the match case-insensitive, so "Theme.SVGA" counts as SVGA; a null URL
        // becomes empty and falls through to the image branch.
        String lowerUrl = mediaUrl != null ? mediaUrl.toLowerCase() : "";

        // SVGA is tested before MP4, so a URL containing both ".svga" and ".mp4" is shown as SVGA.
        // Each branch hides the other two views because a recycled holder may still show another
        // type.
        if (lowerUrl.contains(".svga")) {
            holder.themeSvga.setVisibility(View.VISIBLE);
            holder.themeImage.setVisibility(View.GONE);
            holder.themeVideo.setVisibility(View.GONE);

            MediaImage.loadSVGALoopFromDBOrNetwork(context, holder.themeSvga, rawDataUrl);

        } else if (lowerUrl.contains(".mp4")) {
            holder.themeVideo.setVisibility(View.VISIBLE);
            holder.themeImage.setVisibility(View.GONE);
            holder.themeSvga.setVisibility(View.GONE);

            // Stops whatever this recycled VideoView was playing before pointing it at the new
            // path.
            holder.themeVideo.stopPlayback();
            holder.themeVideo.setVideoPath(mediaUrl);
            // Playback starts only once the video is prepared, and it loops muted so the grid
            // preview makes no sound.
            holder.themeVideo.setOnPreparedListener(mediaPlayer -> {
                mediaPlayer.setLooping(true);
                mediaPlayer.setVolume(0f, 0f);
                holder.themeVideo.start();
            });
            // Returning true marks the error as handled, which keeps VideoView from showing its
            // own error dialog.
            holder.themeVideo.setOnErrorListener((mp, what, extra) -> {
                return true; // Handled
            });

        } else {
            // Default: show image
            holder.themeImage.setVisibility(View.VISIBLE);
            holder.themeSvga.setVisibility(View.GONE);
            holder.themeVideo.setVisibility(View.GONE);

            // A null or empty URL skips Glide and sets the logo directly; otherwise the logo
            // covers both loading and failure.
            if (mediaUrl != null && !mediaUrl.isEmpty()) {
                Glide.with(context).load(mediaUrl)
                        .placeholder(R.drawable.genz_logo)
                        .error(R.drawable.genz_logo)
                        .into(holder.themeImage);
            } else {
                holder.themeImage.setImageResource(R.drawable.genz_logo);
            }
        }

        // Each bind sets a new listener, so a recycled row buys the theme it currently shows.
        holder.buyNow.setOnClickListener(v -> {
            showPurchaseConfirmDialog(model);
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // so the row's layout params resolve.
        View v =
                LayoutInflater.from(context)
                        .inflate(
                                R.layout.item_theme_mall,
                                parent,
                                false
                        );

        return new ViewHolder(v);
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        // Stopping video and clearing SVGA when a row is recycled keeps off-screen holders from
        // playing; the next bind starts media again.
        super.onViewRecycled(holder);
        if (holder.themeVideo != null) {
            holder.themeVideo.stopPlayback();
        }
        if (holder.themeSvga != null) {
            MediaImage.clearSVGA(holder.themeSvga);
        }
    }

    /**
     * Looks up each row's views once per holder. send, themeVideo and themeSvga are null-checked
     * before use elsewhere, while the other fields are used directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView themeImage;
        SVGAImageView themeSvga;
        VideoView themeVideo;

        TextView themeName;

        TextView themeDiamonds;

        TextView days;

        TextView buyNow;
        TextView send;

        public ViewHolder(View itemView) {

            super(itemView);

            themeImage = itemView.findViewById(R.id.themeImage);
            themeSvga = itemView.findViewById(R.id.themeSvga);
            themeVideo = itemView.findViewById(R.id.themeVideo);

            themeName = itemView.findViewById(R.id.testware);

            themeDiamonds = itemView.findViewById(R.id.tvDiamonds);

            days = itemView.findViewById(R.id.tvValidity);

            buyNow = itemView.findViewById(R.id.btnBuy);
            send = itemView.findViewById(R.id.btnSend);
        }
    }

    // ========================
    // SEND THEME API
    // ========================

    public void sendTheme(
            Context context,
            String receiver_uid,
            String sender_uid,
            ThemeModel model,
            int price
    ) {

        // Posts one purchase. The progress dialog cannot be cancelled and is dismissed in both the
        // success and the error callback, so the screen stays blocked until the request ends.
        ProgressDialog pd =
                new ProgressDialog(context);

        pd.setMessage(
                "Purchasing theme..."
        );

        pd.setCancelable(false);

        pd.show();

        // The id is turned into a string once and sent under three keys in getParams.
        String theme_id =
                String.valueOf(
                        model.getId()
                );

        StringRequest req =
                new StringRequest(
                        1, // POST
                        Servers.Gift_theme,

                        response -> {

                            if (pd.isShowing()) pd.dismiss();

                            // Success changes local state first: the price is subtracted from the
                            // saved balance and the theme is added to owned themes, then user data
                            // is fetched again with the current uid and token.
                            UserDataSaver.subtractDiamonds(context, price);
                            UserDataSaver.addOwnedTheme(context, model.getId(), model.getName(), model.getDataUrl());
                            com.zalderio.live.Utils.ApiManager.fetchAndSaveUserData(context, MainActivity.currentUid, MainActivity.currentToken);

                            Toast.makeText(
                                    context,
                                    "Purchased successfully!",
                                    Toast.LENGTH_SHORT
                            ).show();
                        },

                        error -> {

                            if (pd.isShowing()) pd.dismiss();

                            error.toString();

                            // Failure changes no local balance or ownership; only the user data
                            // fetch and the failure toast run.
                            com.zalderio.live.Utils.ApiManager.fetchAndSaveUserData(context, MainActivity.currentUid, MainActivity.currentToken);

                            Toast.makeText(
                                    context,
                                    "Purchase failed. Please try again.",
                                    Toast.LENGTH_SHORT
                            ).show();
                        })

                {
                    @Override
                    public Map<String, String> getParams() {

                        Map<String, String>
                                params =
                                new HashMap<>();

                        // The current uid and token go with every purchase. Sender and receiver
                        // come from the arguments, and the confirm dialog passes the current uid
                        // for both.
                        params.put("uid", MainActivity.currentUid);
                        params.put("token", MainActivity.currentToken);
                        params.put("sender_uid", sender_uid);
                        params.put("receiver_uid", receiver_uid);
                        params.put("theme_id", theme_id);
                        // theme_id is repeated under id and avatar_id, and the price under
                        // diamonds and price, so each pair of keys carries the same value.
                        params.put("id", theme_id);
                        params.put("avatar_id", theme_id);
                        params.put("diamonds", String.valueOf(price));
                        params.put("price", String.valueOf(price));

                        return params;
                    }
                };

        // Uses a 10 second timeout with one retry. With the default multiplier of 1, the retry's
        // timeout grows to 20 seconds (10000 + 10000 × 1).
        req.setRetryPolicy(
                new DefaultRetryPolicy(
                        10000,
                        1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
        );

        VolleySingleton
                .getInstance(context)
                .addToRequestQueue(req);
    }

    private void showPurchaseConfirmDialog(ThemeModel model) {
        // The check uses only the locally saved balance. For example, 1500 saved against a 2000
        // price shows the toast and returns without a dialog, while 2000 against 2000 passes.
        int availableDiamonds = UserDataSaver.getDiamonds(context);
        int themePrice = model.getDiamonds();

        if (availableDiamonds < themePrice) {
            Toast.makeText(context, "Insufficient diamonds! You need " + themePrice + " diamonds.", Toast.LENGTH_SHORT).show();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Inflated with a null root because the dialog supplies the container; each view below is
        // null-checked, so a missing id just leaves that part unset.
        android.view.View customView = LayoutInflater.from(context).inflate(R.layout.aler_avatar_buy, null);
        builder.setView(customView);

        AlertDialog dialog = builder.create();

        TextView title = customView.findViewById(R.id.dialogTitle);
        TextView message = customView.findViewById(R.id.dialogMessage);
        TextView details = customView.findViewById(R.id.dialogDetails);
        Button btnOk = customView.findViewById(R.id.btnOk);
        Button btnCancel = customView.findViewById(R.id.btnCancel);

        if (title != null) title.setText("Confirm Purchase");
        if (message != null) message.setText("Are you sure you want to buy \"" + model.getName() + "\" for " + themePrice + " diamonds?");
        if (details != null) {
            details.setVisibility(android.view.View.VISIBLE);
            details.setText(themePrice + " Diamonds");
        }

        if (btnOk != null) {
            btnOk.setText("Buy Now");
            btnOk.setOnClickListener(v -> {
                // The dialog closes right after the request is queued; the result arrives later
                // through sendTheme's progress dialog and toasts.
                sendTheme(context, MainActivity.currentUid, MainActivity.currentUid, model, themePrice);
                dialog.dismiss();
            });
        }

        if (btnCancel != null) {
            btnCancel.setOnClickListener(v -> dialog.dismiss());
        }

        dialog.show();
    }

}
