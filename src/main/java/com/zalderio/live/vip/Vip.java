/*
 * Screen that shows VIP levels as swipeable tabs. onCreate sets the layout and draws it edge to
 * edge with a transparent status bar and a white navigation bar. It then wires the back and rules
 * buttons and loads the "vip_levels" JSON array from saved preferences. The levels are reversed,
 * passed to SVipTabAdapter for the ViewPager2, and labelled through TabLayoutMediator. Any
 * exception during loading is only printed, and the pager gets no adapter if the failure happens
 * before setAdapter.
 */
package com.zalderio.live.vip;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.zalderio.live.R;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.Utils.WindowDisplay;
import com.zalderio.live.svip.SVipRules;
import com.zalderio.live.svip.SVipTabAdapter;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.EdgeToEdge;
import org.json.JSONArray;
import org.json.JSONException;
import com.google.android.material.tabs.TabLayoutMediator;

public class Vip extends AppCompatActivity {

    ImageView go_svip_rules;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        EdgeToEdge.enable(this);
        WindowDisplay.fitContent(this);
        // Back presses go through the dispatcher, so any registered back callbacks run before the
        // activity finishes.
        findViewById(R.id.back_button).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        WindowDisplay.statusBar(this, Color.TRANSPARENT);
        WindowDisplay.systemUi(this, View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        WindowDisplay.navigationBar(this, getResources().getColor(R.color.white));

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        go_svip_rules = findViewById(R.id.go_svip_rules);
        ViewPager2 viewPager = findViewById(R.id.viewPager);

        go_svip_rules.setOnClickListener(v->startActivity(new Intent(Vip.this, SVipRules.class)));

        try {
            JSONArray jsonArray = UserDataSaver.getJSONArrayFromPrefs(this, "vip_levels");
            // levels are shown in reverse order
            JSONArray reversedLevels = new JSONArray();
            // The loop walks from the last index down, so [A, B, C] becomes [C, B, A] and tab 0
            // shows the last stored level. getJSONObject throws on any entry that is not an
            // object, which abandons the whole setup.
            for(int i = jsonArray.length() - 1; i >= 0; i--) {
                reversedLevels.put(jsonArray.getJSONObject(i));
            }

            SVipTabAdapter adapter = new SVipTabAdapter(this, reversedLevels);
            viewPager.setAdapter(adapter);

            // attach must come after setAdapter because the mediator needs the pager's adapter to
            // build the tabs.
            new TabLayoutMediator(tabLayout, viewPager,
                    (tab, position) -> {
                        try {
                            String name = reversedLevels.getJSONObject(position)
                                    .optString("name", "VIP " + (position + 1));
                            tab.setText(name);
                        } catch (JSONException e) {
                            tab.setText("VIP " + (position + 1));
                        }
                    }).attach();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
