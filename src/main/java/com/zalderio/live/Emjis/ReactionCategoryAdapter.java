/*
 * Renders reaction categories as a tab strip in which the selected tab has white text and a
 * visible indicator. The selection is stored in the ReactionCategory objects themselves. A click
 * clears every flag, sets the clicked one, redraws the whole list and then notifies the listener.
 * The caller preselects a category; if none is flagged, no tab is highlighted.
 */
package com.zalderio.live.Emjis;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import java.util.List;

/**
 * Adapter để hiển thị danh sách categories reaction
 */
public class ReactionCategoryAdapter extends RecyclerView.Adapter<ReactionCategoryAdapter.CategoryViewHolder> {

    private List<ReactionCategory> categoryList;
    private OnCategoryClickListener listener;
    /**
     * Used for inflation instead of the parent's context.
     */
    private Context context;

    public interface OnCategoryClickListener {
        void onCategoryClick(ReactionCategory category);
    }

    public ReactionCategoryAdapter(Context context, List<ReactionCategory> categoryList,
            OnCategoryClickListener listener) {
        this.context = context;
        this.categoryList = categoryList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_reaction_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        ReactionCategory category = categoryList.get(position);
        holder.tvCategoryName.setText(category.getName());

        // Both branches set color and visibility, because a recycled row would otherwise keep a
        // previous row's highlight. INVISIBLE keeps the indicator's space, so the labels don't
        // shift.
        if (category.isSelected()) {
            holder.tvCategoryName.setTextColor(Color.WHITE);
            holder.indicator.setVisibility(View.VISIBLE);
        } else {
            holder.tvCategoryName.setTextColor(Color.parseColor("#9E9E9E"));
            holder.indicator.setVisibility(View.INVISIBLE);
        }

        // Clearing before setting leaves exactly one category selected. notifyDataSetChanged is
        // needed because the previously selected position isn't tracked. Tapping the
        // already-selected tab still calls the listener, which fetches that category again.
        holder.itemView.setOnClickListener(v -> {
            // Reset selected
            for (ReactionCategory c : categoryList) {
                c.setSelected(false);
            }
            category.setSelected(true);
            notifyDataSetChanged();

            if (listener != null) listener.onCategoryClick(category);
        });
    }

    @Override
    public int getItemCount() {
        return categoryList != null ? categoryList.size() : 0;
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView tvCategoryName;
        View indicator;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCategoryName = itemView.findViewById(R.id.tvCategoryName);
            indicator = itemView.findViewById(R.id.indicator);
        }
    }
}
