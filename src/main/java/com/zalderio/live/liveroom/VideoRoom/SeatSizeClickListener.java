/*
 * Lets the host choose a seat count in a dialog and send it to the server. If the server is not
 * connected, a click only shows a toast. Otherwise a spinner offers 5, 9 or 15; OK emits the
 * choice and Cancel just closes the dialog.
 */
package com.zalderio.live.liveroom.VideoRoom;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.zalderio.live.R;

class SeatSizeClickListener implements View.OnClickListener {
   final MorePopupClickListener parent;

   public SeatSizeClickListener(MorePopupClickListener parent) {
      this.parent = parent;
   }

   private void applySeatSize(Spinner spinner, AlertDialog dialog, View view) {
      // The spinner holds only the strings set in onClick, so parsing succeeds, and the value sent
      // is one less than the choice. Example: 9 emits 8 and 15 emits 14.
      int seatSize = Integer.parseInt(spinner.getSelectedItem().toString());
      parent.host.emitUpgradeSeatSize(seatSize - 1);
      dialog.dismiss();
   }

   public void onClick(View v) {
      if (!Host.isServerConnected(parent.host)) {
         Toast.makeText(parent.host, "Not connected to server", 0).show();
      } else {
         AlertDialog.Builder alert = new AlertDialog.Builder(parent.host);
         alert.setCancelable(true);
         View dialogView = LayoutInflater.from(parent.host).inflate(R.layout.seat_aleart_dialouge, null);
         alert.setView(dialogView);
         TextView tvTitle = (TextView)dialogView.findViewById(R.id.dialog_title);
         Spinner spinnerSize = (Spinner)dialogView.findViewById(R.id.size_spinner);
         AppCompatButton btnCancel = (AppCompatButton)dialogView.findViewById(R.id.btn_cancel);
         AppCompatButton btnOk = (AppCompatButton)dialogView.findViewById(R.id.btn_ok);
         tvTitle.setText("Select Sit Size");
         String[] seatSizes = new String[]{"5", "9", "15"};
         ArrayAdapter<String> adapter = new ArrayAdapter(parent.host, R.layout.seat_text_spinner_item, seatSizes);
         adapter.setDropDownViewResource(R.layout.seat_drop_down_spinner_item);
         spinnerSize.setAdapter(adapter);
         AlertDialog dialog = alert.create();
         // The dialog is created before the listeners are attached, so both buttons dismiss the
         // same instance.
         dialog.getWindow().setBackgroundDrawableResource(17170445);
         btnCancel.setOnClickListener(new DismissDialogClickListener(this, dialog));
         btnOk.setOnClickListener(view -> applySeatSize(spinnerSize, dialog, view));
         dialog.show();
      }
   }

   static void invokeApplySeatSizeLambda(SeatSizeClickListener listener, Spinner spinner, AlertDialog dialog, View view) {
      listener.applySeatSize(spinner, dialog, view);
   }
}
