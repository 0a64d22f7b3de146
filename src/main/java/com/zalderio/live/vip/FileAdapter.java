/*
 * Shows one RecyclerView row per SQLiteHelper.FileModel: the file name (the last part of its
 * path), its URL, its full path and a preview. When the file exists and its path ends in ".svga",
 * the preview is loaded from the path the database stores for its URL; other existing files are
 * decoded as bitmaps. A placeholder is shown when no file exists at the path. The list passed in
 * drives both getItemCount and the binding order.
 */
package com.zalderio.live.vip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;
import com.zalderio.live.Utils.MediaImage;
import com.zalderio.live.Utils.SQLiteHelper;
import com.opensource.svgaplayer.SVGAImageView;

import java.io.File;
import java.util.List;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {

    /**
     * The list is held by reference, so changes made to it appear on screen only after the adapter
     * is notified.
     */
    private List<SQLiteHelper.FileModel> fileList;
    private Context context;
    public FileAdapter(Context context, List<SQLiteHelper.FileModel> fileList) {
        this.context = context;
        this.fileList = fileList;
    }

    @NonNull
    @Override
    public FileAdapter.FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_file, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FileAdapter.FileViewHolder holder, int position) {
        SQLiteHelper.FileModel file = fileList.get(position);
        // getName keeps only the text after the last separator; for example, "/data/x/gift.svga"
        // gives "gift.svga".
        holder.txtFileName.setText(new File(file.path).getName());
        holder.txtUrl.setText(file.url);
        holder.filePath.setText(file.path);
        // Load image



        File f = new File(file.path);
        if (f.exists()) {
            // For ".svga" rows the preview comes from the path stored against the URL in the
            // database, not from file.path. If there is no such row, or no file at that path, the
            // placeholder is shown.
            if (file.path.endsWith(".svga")) {
                // The placeholder is set first so that a recycled row does not keep the previous
                // row's image when the stored path is null or its file is missing.
                holder.imgFile.setImageResource(R.drawable.ic_launcher_foreground);
                // fetch the stored path by URL from DB
                SQLiteHelper dbHelper = new SQLiteHelper(context);
                String thumbPath = dbHelper.getPathByUrl(file.url);
                if (thumbPath != null) {
                    File thumb = new File(thumbPath);
                    if (thumb.exists()) {
                        MediaImage.loadSVGAFromFile(context, holder.imgFile, thumb);
                    }
                }
            } else {
                // Normal image file fallback
                Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
                holder.imgFile.setImageBitmap(bitmap);
            }
        } else {
            holder.imgFile.setImageResource(R.drawable.ic_launcher_foreground); // placeholder if not downloaded yet
        }

    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }

    /**
     * Holds the four views found once per inflated row, so binding does not repeat the
     * findViewById lookups.
     */
    public static class FileViewHolder extends RecyclerView.ViewHolder {
        SVGAImageView imgFile;
        TextView txtFileName, txtUrl, filePath;
        public FileViewHolder(@NonNull View itemView) {
            super(itemView);
            imgFile = itemView.findViewById(R.id.imgFile);
            txtFileName = itemView.findViewById(R.id.txtFileName);
            txtUrl = itemView.findViewById(R.id.txtUrl);
            filePath = itemView.findViewById(R.id.filePath);
        }
    }
}
