/*
 * Fragment for the first VIP tab. It lists every file record from SQLiteHelper in a RecyclerView
 * through FileAdapter. The records are read once, on the calling thread, when the view is created,
 * so records added later appear only when the view is rebuilt.
 */
package com.zalderio.live.vip;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;
import com.zalderio.live.Utils.SQLiteHelper;

import java.util.List;

import androidx.fragment.app.Fragment;

public class Vip1Fragment extends Fragment {
    LinearGradient linearGradient;
    Matrix gradientMatrix;
    ValueAnimator animator;
    TextView shinyText;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip1, container, false);


        // ====== SQLite database part ======
        List<SQLiteHelper.FileModel> files = new SQLiteHelper(getActivity()).getAllFiles();
        RecyclerView rv = view.findViewById(R.id.recyclerView);
        // LinearLayoutManager defaults to vertical orientation, so the records show as one row
        // each, stacked down the screen.
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(new com.zalderio.live.vip.FileAdapter(getActivity(), files));

        return view;
    }
}
