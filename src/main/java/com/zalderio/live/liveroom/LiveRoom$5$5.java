package com.zalderio.live.liveroom;

import android.app.AlertDialog;
import android.view.View;

class LiveRoom$5$5 implements View.OnClickListener {
   final LiveRoom$5 this$1;

   public LiveRoom$5$5(LiveRoom$5 outer) {
      this.this$1 = outer;
   }

   @Override
   public void onClick(View view) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.this$1.this$0);
      builder.setTitle("Clear Chat");
      builder.setMessage("Are you sure you want to clear chat for everyone?");
      builder.setCancelable(false);
      builder.setPositiveButton("Yes, Clear", new LiveRoom$5$5$1(this));
      builder.setNegativeButton("Cancel", new LiveRoom$5$5$2(this));
      builder.show();
   }
}
