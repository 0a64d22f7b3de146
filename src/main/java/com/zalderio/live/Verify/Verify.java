/*
 * Opens the verification screen. Its buttons start the agency, host and admin activities, and a
 * ViewPager2 paired with a TabLayout shows two list tabs whose titles come from configureTab. Only
 * the agency-centre button reads stored state, choosing its target from the saved agency_id.
 */
package com.zalderio.live.Verify;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalderio.live.R;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.Utils.WindowDisplay;
import com.zalderio.live.agency.ApplyForAgency;
import com.zalderio.live.agency.HostDashboardActivity;
import com.zalderio.live.agency.HosterListActivity;

/**
 * Verification centre: shortcuts to the agency, host and admin screens above the Hot Agency /
 * Hot Admin tabs.
 */
public class Verify extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_verify);
        WindowDisplay.fitContent(this);

        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.agency_center).setOnClickListener(v -> openAgencyCenter());
        findViewById(R.id.be_agency).setOnClickListener(v -> startActivity(new Intent(this, ApplyForAgency.class)));
        findViewById(R.id.go_be_host).setOnClickListener(v -> startActivity(new Intent(this, BeHost.class)));
        findViewById(R.id.go_admin_center).setOnClickListener(v -> startActivity(new Intent(this, AdminCenter.class)));
        findViewById(R.id.hoster_center).setOnClickListener(v -> startActivity(new Intent(this, HostDashboardActivity.class)));

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager2 viewPager = findViewById(R.id.viewPager);
        // The adapter is set before the mediator attaches, because TabLayoutMediator.attach throws
        // IllegalStateException when the ViewPager2 has no adapter.
        viewPager.setAdapter(new VerifyTabAdapter(this));
        new TabLayoutMediator(tabLayout, viewPager, Verify::configureTab).attach();
    }

    /**
     * Same routing as the profile's agency card: the agency's host list when the user has an
     * agency_id, otherwise the application form.
     */
    private void openAgencyCenter() {
        String agencyId = UserDataSaver.getStringFromPrefs(this, "agency_id", "");
        // The saved value is text, so the literal string "null" also counts as no agency. Empty or
        // "null" opens ApplyForAgency, while for example "A12" opens HosterListActivity with
        // agency_code A12.
        if (agencyId != null && !agencyId.isEmpty() && !agencyId.equals("null")) {
            Intent intent = new Intent(this, HosterListActivity.class);
            intent.putExtra("agency_code", agencyId);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, ApplyForAgency.class));
        }
    }

    // Must match VerifyTabAdapter: 0 HotAgencyFragment, 1 HotAdminFragment.
    public static void configureTab(TabLayout.Tab tab, int position) {
        // Positions other than 0 and 1 leave the tab without a title.
        switch (position) {
            case 0:
                tab.setText("Hot Agency");
                break;
            case 1:
                tab.setText("Hot Admin");
                break;
        }
    }
}
