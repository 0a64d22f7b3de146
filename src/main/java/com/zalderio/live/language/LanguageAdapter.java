/*
 * Lists languages with a radio button on each row and keeps at most one selected. Tapping either
 * the row or its radio button stores that row's position, redraws every row so only that position
 * is checked, and then reports the row's model to the listener. The listener is called without a
 * null check, so one must be supplied.
 */
package com.zalderio.live.language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {
    private Context context;
    private List<LanguageModel> languageList;
    /**
     * -1 means no row is checked, which is the state when the adapter is created.
     */
    private int selectedPosition = -1;
    private OnLanguageClickListener listener;

    public interface OnLanguageClickListener {
        void onLanguageClick(LanguageModel language);
    }

    public LanguageAdapter(Context context, List<LanguageModel> languageList, OnLanguageClickListener listener) {
        this.context = context;
        this.languageList = languageList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_language_model, parent, false);
        return new LanguageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        LanguageModel model = languageList.get(position);
        holder.tvLanguageName.setText(model.getName());

        // Set radio button state
        holder.radioButton.setChecked(position == selectedPosition);

        // Handle item click
        holder.itemView.setOnClickListener(view -> {
            // Reads the holder's position at click time rather than the bound position, so the
            // value stays correct if the row has moved.
            selectedPosition = holder.getAdapterPosition();
            // A full refresh is needed because the row that was checked before, wherever it is,
            // must rebind in order to uncheck itself.
            notifyDataSetChanged();
            listener.onLanguageClick(model);
        });

        // Handle radio button click (same as item click)
        holder.radioButton.setOnClickListener(v -> {
            selectedPosition = holder.getAdapterPosition();
            notifyDataSetChanged();
            listener.onLanguageClick(model);
        });
    }

    @Override
    public int getItemCount() {
        return languageList.size();
    }


    public static class LanguageViewHolder extends RecyclerView.ViewHolder {
        TextView tvLanguageName;
        RadioButton radioButton;

        public LanguageViewHolder(@NonNull View itemView) {
            super(itemView);
            tvLanguageName = itemView.findViewById(R.id.tvLanguageName);
            radioButton = itemView.findViewById(R.id.radioButtons);
        }
    }

}
