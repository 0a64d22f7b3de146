/*
 * Shows a cancelable dialog inflated from dialog_coming_soon whose OK button dismisses it. show()
 * skips a null or finishing activity, so no dialog is attached to a closing window.
 */
package com.zalderio.live.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.zalderio.live.R;

public class ComingSoonDialog {

    public static void show(Activity activity) {
        if (activity == null || activity.isFinishing()) return;

        LayoutInflater inflater = activity.getLayoutInflater();
        showDialog(activity, inflater);
    }

    private static void showDialog(Context context, LayoutInflater inflater) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A null parent is passed because the AlertDialog supplies the container once setView is
        // called.
        View layout = inflater.inflate(R.layout.dialog_coming_soon, null);
        builder.setView(layout);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);

        Button btnOk = layout.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

}
