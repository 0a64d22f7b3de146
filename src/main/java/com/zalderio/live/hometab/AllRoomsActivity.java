/*
 * Hosts a single-country rooms list fragment on a screen with a back button and pull-to-refresh.
 * The country code comes from the intent extra, or from CountryUtils when the extra is missing or
 * blank. Pulling to refresh asks the hosted AudioAndVideo to reload. The spinner stops when the
 * fragment calls stopRefreshing after a load ends, or when a 2.5-second timer fires.
 */
package com.zalderio.live.hometab;

import android.graphics.Color;
import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalderio.live.R;
import com.zalderio.live.Utils.WindowDisplay;

import androidx.fragment.app.FragmentTransaction;
import androidx.activity.EdgeToEdge;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class AllRoomsActivity extends AppCompatActivity {
    public static final String EXTRA_COUNTRY_CODE = "country_code";

    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_rooms);
        EdgeToEdge.enable(this);
        WindowDisplay.fitContent(this);

        findViewById(R.id.back).setOnClickListener(v -> finish());
        swipeRefreshLayout = findViewById(R.id.swipeRefreshAllRooms);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#FF3DA8"), Color.parseColor("#FF62C8"));
            swipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.parseColor("#111026"));
            swipeRefreshLayout.setOnRefreshListener(() -> {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.all_rooms_container);
                if (fragment instanceof AudioAndVideo) {
                    ((AudioAndVideo) fragment).loadRooms();
                }
                // Hides the spinner after 2500 ms even if no load reports back, for example when
                // loadRooms returned early because the fragment was not attached.
                swipeRefreshLayout.postDelayed(this::hideRefreshIndicator, 2500L);
            });
        }

        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would create a second instance and a duplicate load.
        if (savedInstanceState != null) {
            return;
        }

        String countryCode = getIntent().getStringExtra(EXTRA_COUNTRY_CODE);
        if (countryCode == null || countryCode.trim().isEmpty()) {
            countryCode = CountryUtils.resolveUserCountryCode(this);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Put the rooms list for the chosen country into the container and commit.
        transaction.replace(R.id.all_rooms_container, AudioAndVideo.newInstance(countryCode));
        transaction.commit();
    }

    /**
     * Called by the fragment after a rooms load succeeds or fails; the isRefreshing check leaves
     * the widget alone for loads not started by a pull.
     */
    public void stopRefreshing() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void hideRefreshIndicator() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
