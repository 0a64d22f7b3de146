/*
 * Shows a level-progress screen for a heat value passed in through the launching Intent. onCreate
 * sets up the edge-to-edge window and reads the "cp" extra. It writes that value into the summary
 * texts and into a progress bar capped at 10000, and loads two avatar images through
 * UrlImageLoader using the current session uid and token. It then binds a two-page ViewPager2 to
 * the TabLayout. The pages come from CpTabAdapter and the tab titles from setTabText, so both must
 * cover the same two positions.
 */
package com.zalderio.live.CP;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.zalderio.live.MainActivity;
import com.zalderio.live.R;
import com.zalderio.live.Utils.UserDataSaver;
import com.zalderio.live.Utils.WindowDisplay;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.EdgeToEdge;
import com.bumptech.glide.RequestManager;
import com.google.android.material.tabs.TabLayoutMediator;
import unnamed.UrlImageLoader;

public class Cp extends AppCompatActivity {
    /**
     * model1 shows the image whose URL arrives as the userImageUrl extra; model2 shows the saved
     * profile_photo preference.
     */
    private CircleImageView model1,model2;
    private TextView curretnCp,maxcpforlevel;
    private TextView cpBox, currentDtals;
    private ProgressBar progressbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Enable edge-to-edge
        EdgeToEdge.enable(Cp.this);
        setContentView(R.layout.activity_cp);



        WindowDisplay.fitContent(Cp.this);

        // Transparent status bar, white navigation bar
        WindowDisplay.statusBar(Cp.this, Color.TRANSPARENT);
        // These layout flags let content extend under the transparent status bar while keeping
        // insets stable when the bars change.
        WindowDisplay.systemUi(Cp.this, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        WindowDisplay.navigationBar(Cp.this, getResources().getColor(R.color.white));




        TabLayout tabLayout = findViewById(R.id.tabLayout);
        model1=findViewById(R.id.model1);
        model2=findViewById(R.id.model2);
        cpBox=findViewById(R.id.cpBox);
        currentDtals=findViewById(R.id.currentDtals);
        curretnCp=findViewById(R.id.curretnCp);
        progressbar=findViewById(R.id.progressbar);
        maxcpforlevel=findViewById(R.id.maxcpforlevel);

        ViewPager2 viewPager = findViewById(R.id.viewPager);


        // Set up the adapter
        CpTabAdapter adapter = new CpTabAdapter(this);
        viewPager.setAdapter(adapter);

        // Get data from intent
        Intent intent = getIntent();
        // A missing extra yields 0, which gives an empty bar and a remaining gap of 10000.
        int cp = intent.getIntExtra("cp", 0);
        String uid = intent.getStringExtra("uid");
        String userImageUrl = intent.getStringExtra("userImageUrl");
        String currentUid = intent.getStringExtra("currentUserId");
        String receiverId = intent.getStringExtra("receiverId");

        cpBox.setText("🤍"+cp);
        // The remaining amount is 10000 minus cp, so cp 2500 reads 7500 away.
        currentDtals.setText("Yours currect heat is 💗"+cp+" . You are still 💗"+(10000-cp)+" away frin LV2");



        RequestManager glide1 = Glide.with(Cp.this);

        // The URL is userImageUrl followed by ?uid=<current uid>&token=, and the token itself is
        // handed to the loader separately; each image gets its own Glide RequestManager bound to
        // this activity.
        UrlImageLoader.load(new StringBuilder().append(userImageUrl).append("?uid=").append(MainActivity.currentUid).append("&token="), MainActivity.currentToken, glide1)
                .into(model1);

        RequestManager glide2 = Glide.with(Cp.this);

        // Same query pattern as above, but the base URL is the profile_photo value from saved
        // preferences.
        UrlImageLoader.load(new StringBuilder().append(UserDataSaver.getStringFromPrefs(Cp.this, "profile_photo", "")).append("?uid=").append(MainActivity.currentUid).append("&token="), MainActivity.currentToken,glide2)
                .into(model2);

        curretnCp.setText(""+cp);
        maxcpforlevel.setText("10000");
        // Max is set before progress so cp is measured against 10000; with the default max first,
        // the progress would already have been clamped low. A cp above 10000 fills the bar because
        // ProgressBar clamps it.
        progressbar.setMax(10000);
        progressbar.setProgress(cp);


        // Connect TabLayout and ViewPager2
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> setTabText(tab, position)
        ).attach();
    }

    /**
     * Labels only positions 0 and 1, matching CpTabAdapter's two pages; any other position would
     * keep an unlabeled tab.
     */
    private void setTabText(TabLayout.Tab tab, int position) {
        switch (position) {
            case 0:
                tab.setText("Intro");
                break;
            case 1:
                tab.setText("Task");
                break;
        }
    }
}
