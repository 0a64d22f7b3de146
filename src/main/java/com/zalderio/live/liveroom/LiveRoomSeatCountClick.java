/*
 * Lets the host choose how many seats the room has. When the live session is inactive it only
 * shows a toast. Otherwise it shows a dialog with a spinner offering 5, 9 or 15 seats. OK parses
 * the chosen entry and passes it to the room's updateRoomSeatCount, and cancel just closes the
 * dialog.
 */
package com.zalderio.live.liveroom;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.zalderio.live.R;

class LiveRoomSeatCountClick implements View.OnClickListener {
   final LiveRoomMoreMenu moreMenu;

   public LiveRoomSeatCountClick(LiveRoomMoreMenu outer) {
      this.moreMenu = outer;
   }

   @Override
   public void onClick(View view) {
      if (!LiveRoom.isLiveSessionActive(this.moreMenu.liveRoom)) {
         Toast.makeText(this.moreMenu.liveRoom, "Not connected to server", Toast.LENGTH_SHORT).show();
      } else {
         AlertDialog.Builder builder = new AlertDialog.Builder(this.moreMenu.liveRoom);
         builder.setCancelable(true);
         View dialogView = LayoutInflater.from(this.moreMenu.liveRoom).inflate(R.layout.seat_aleart_dialouge, null);
         builder.setView(dialogView);
         TextView dialogTitle = (TextView)dialogView.findViewById(R.id.dialog_title);
         Spinner sizeSpinner = (Spinner)dialogView.findViewById(R.id.size_spinner);
         AppCompatButton cancelButton = (AppCompatButton)dialogView.findViewById(R.id.btn_cancel);
         AppCompatButton okButton = (AppCompatButton)dialogView.findViewById(R.id.btn_ok);
         dialogTitle.setText("Select Sit Size");
         // Only these three strings are offered, so the parse in the OK handler always receives a
         // valid int.
         String[] seatSizes = new String[]{"5", "9", "15"};
         ArrayAdapter adapter = new ArrayAdapter(this.moreMenu.liveRoom, R.layout.seat_text_spinner_item, seatSizes);
         adapter.setDropDownViewResource(R.layout.seat_drop_down_spinner_item);
         sizeSpinner.setAdapter(adapter);
         // The dialog is created before the buttons are wired so that both buttons can dismiss it.
         final AlertDialog dialog = builder.create();
         dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
         cancelButton.setOnClickListener(new LiveRoomSeatCountApply(this, dialog));
         okButton.setOnClickListener(v -> {
            // The selection is read at click time; for example, picking 9 calls
            // updateRoomSeatCount(9).
            int seatCount = Integer.parseInt(sizeSpinner.getSelectedItem().toString());
            this.moreMenu.liveRoom.updateRoomSeatCount(seatCount);
            dialog.dismiss();
         });
         dialog.show();
      }
   }

   /**
    * Performs the same steps as the OK listener, as a static helper.
    */
   static void applySeatCount(LiveRoomSeatCountClick listener, Spinner sizeSpinner, AlertDialog dialog, View view) {
      int seatCount = Integer.parseInt(sizeSpinner.getSelectedItem().toString());
      listener.moreMenu.liveRoom.updateRoomSeatCount(seatCount);
      dialog.dismiss();
   }
}
