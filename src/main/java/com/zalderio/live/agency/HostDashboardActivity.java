/*
 * Shows the host's dashboard from values saved in preferences: the level and the rcoins count,
 * with monthly days and live hours fixed to a dash. The back button routes through the back-press
 * dispatcher.
 */
package com.zalderio.live.agency;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalderio.live.R;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.Utils.WindowDisplay;

import java.text.NumberFormat;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

public class HostDashboardActivity extends AppCompatActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_host_dashboard);
    EdgeToEdge.enable(this);
    WindowDisplay.fitContent(this);
    WindowDisplay.statusBar(this, Color.rgb(8, 8, 24));
    WindowDisplay.navigationBar(this, Color.rgb(5, 5, 16));
    findViewById(R.id.back).setOnClickListener(view -> goBack(view));
    NumberFormat numberFormat = NumberFormat.getIntegerInstance();
    // Read with 0 as the fallback argument; a level of 0 or less picks the placeholder subtitle.
    // The level also drives the progress bar, clamped to 0..100, so 150 shows full and -3 shows
    // empty.
    int hostLevel = UserDataSaver.getintgFromPrefs(this, "host_level", 0);
    // Shown in the diamonds field with locale grouping, e.g. 25000 as 25,000.
    int diamonds = UserDataSaver.getintgFromPrefs(this, "rcoins", 0);

    ((TextView) findViewById(R.id.hostLevel)).setText("Level " + hostLevel);
    ((TextView) findViewById(R.id.hostSubtitle))
        .setText(hostLevel > 0 ? "Keep growing your live community" : "Host progress will appear here");
    ((TextView) findViewById(R.id.diamondsEarned)).setText(numberFormat.format(diamonds));
    ((TextView) findViewById(R.id.monthlyDays)).setText("—");
    ((TextView) findViewById(R.id.liveHours)).setText("—");
    ((ProgressBar) findViewById(R.id.levelProgress))
        .setProgress(Math.min(100, Math.max(0, hostLevel)));
  }

  private void goBack(View view) {
    getOnBackPressedDispatcher().onBackPressed();
  }

}
