/*
 * Lists saved music tracks by their stored path, showing each track's name from the SQLite store
 * without its extension. Tapping a row passes its full path to OnItemClickListener. Tapping the
 * delete icon removes the track from the database and from the adapter's list, then tells the
 * RecyclerView to animate the removal. The list passed in is held and changed directly, so it must
 * be mutable and is shared with the caller.
 */
package com.zalderio.live.liveroom.music;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;
import com.zalderio.live.Utils.SQLiteHelper;

import java.util.ArrayList;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

    private ArrayList<String> list;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(String path);
    }

    public ItemAdapter(ArrayList<String> list, OnItemClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_music, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String fullPath = list.get(position);
        SQLiteHelper myDb = new SQLiteHelper(holder.itemView.getContext());
        String fileName = myDb.getMusicName(fullPath);
        // Only the last dot is cut: "my.song.mp3" shows as "my.song", and a name with no dot is
        // shown whole.
        if (fileName.contains(".")) {
            fileName = fileName.substring(0, fileName.lastIndexOf('.'));
        }
        holder.txtFileName.setText(fileName);
        holder.itemView.setOnClickListener(view -> listener.onItemClick(fullPath));
        // Deletes by path from the database first, then drops the entry at the position this row
        // was bound at from the list.
        holder.btnDelete.setOnClickListener(view -> {
            myDb.deleteMusic(fullPath);
            list.remove(position);

            notifyItemRemoved(position);
            // Rebinds the rows from the removed position to the end, so their click handlers pick
            // up their shifted positions.
            notifyItemRangeChanged(position, list.size());

            Toast.makeText(holder.itemView.getContext(),"Deleted",Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtFileName;
        ImageView btnDelete;
        public ViewHolder(View itemView) {
            super(itemView);
            txtFileName = itemView.findViewById(R.id.txtFileName);
            btnDelete = itemView.findViewById(R.id.btnDelete);
        }
    }
}
