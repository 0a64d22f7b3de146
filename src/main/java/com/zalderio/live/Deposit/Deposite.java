/*
 * Hosts the deposit screen: a header with the diamond and bean balances above two tabs, Buy
 * Diamonds and Beans Tools, which DepositeTabAdapter provides. onCreate styles the window, wires
 * the pager to the tab strip and fills the header from preferences. Each onResume redraws from
 * preferences at once. Then, if a uid and token are stored, it asks ApiManager to refresh user
 * data and redraws again through updateBalanceUI, which also pushes the value into any attached
 * BeansFragment.
 */
package com.zalderio.live.Deposit;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.zalderio.live.R;
import com.zalderio.live.Utils.ApiManager;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.Utils.WindowDisplay;
import com.google.android.material.tabs.TabLayout;

import java.text.NumberFormat;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.EdgeToEdge;
import androidx.fragment.app.Fragment;
import com.google.android.material.tabs.TabLayoutMediator;

public class Deposite extends AppCompatActivity {

    private ImageView back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_deposite);
        WindowDisplay.fitContent(this);
        WindowDisplay.statusBar(this, Color.TRANSPARENT);
        WindowDisplay.systemUi(this,
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        WindowDisplay.navigationBar(this,
                Color.rgb(5, 5, 16));

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        back = findViewById(R.id.back);
        ViewPager2 viewPager2 = findViewById(R.id.viewPager);

        updateBalanceUI();

        DepositeTabAdapter tabAdapter = new DepositeTabAdapter(this);
        viewPager2.setAdapter(tabAdapter);

        // The mediator asks applyTabTitle for each tab's label by position, so the titles follow
        // the adapter's page order.
        new TabLayoutMediator(tabLayout, viewPager2, Deposite::applyTabTitle).attach();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Deposite.super.onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        updateBalanceUI();
        String uid = UserDataSaver.getStringFromPrefs(this, "uid", "");
        String token = UserDataSaver.getStringFromPrefs(this, "token", "");
        if (!uid.isEmpty() && !token.isEmpty()) {
            // The first updateBalanceUI call shows cached values immediately; updateBalanceUI is
            // passed again here as the completion step so the header shows the refreshed values
            // once the fetch finishes.
            ApiManager.fetchAndSaveUserData(this, uid, token,
                    this::updateBalanceUI
            );
        }
    }

    public void updateBalanceUI() {
        TextView walletDiamonds = findViewById(R.id.walletDiamonds);
        TextView profileBeansValue = findViewById(R.id.profileBeansValue);

        // The null checks let this run against a layout that lacks either label.
        if (walletDiamonds != null) {
            // NumberFormat.getIntegerInstance follows the device locale, so 1234567 shows as
            // "1,234,567" in English locales.
            walletDiamonds.setText(NumberFormat.getIntegerInstance().format(UserDataSaver.getDiamonds(this)));
        }
        if (profileBeansValue != null) {
            profileBeansValue.setText(NumberFormat.getIntegerInstance().format(UserDataSaver.getintgFromPrefs(this, "rcoins", 0)));
        }
        try {
            // FragmentStateAdapter adds its pages to this activity's support fragment manager, so
            // the BeansFragment tab is found here once created, and its own guard skips it if its
            // view isn't ready. Any exception here is ignored, and the header values set above
            // remain.
            for (Fragment f : (List<Fragment>) getSupportFragmentManager().getFragments()) {
                if (f instanceof BeansFragment && f.isAdded()) {
                    ((BeansFragment) f).refreshDisplayedBalance();
                }
            }
        } catch (Exception ignored) {
        }
    }

    private static void applyTabTitle(TabLayout.Tab textView, int position) {
        // Positions mirror DepositeTabAdapter: 0 is the DiamondFragment and 1 is the
        // BeansFragment; any other position leaves the tab untitled.
        switch (position) {
            case 0:
                textView.setText("Buy Diamonds");
                break;
            case 1:
                textView.setText("Beans Tools");
                break;
            default:
                break;
        }
    }
}
