/*
 * Lets the user pick an app language from a fixed list of eight and apply it. The adapter's click
 * callback only records the chosen code and name. Nothing is stored until save is tapped. Save
 * then writes both values to private preferences, sets the default locale and this activity's
 * resource configuration, restarts the flow at GetStartedScreen and finishes this screen.
 */
package com.zalderio.live.language;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.GetStartedScreen;
import com.zalderio.live.R;
import com.zalderio.live.Utils.WindowDisplay;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

public class Langaguge extends AppCompatActivity {

    RecyclerView recyclerView;
    LanguageAdapter adapter;
    List<LanguageModel> languageList;

    private static final String PREF_NAME = "AppLanguagePref";
    private static final String KEY_LANG_CODE = "lang_code";
    private static final String KEY_LANG_NAME = "lang_name";

    private TextView  save;

    /**
     * Stays empty until a language row is tapped; the save handler checks it, so tapping save
     * before choosing a language does nothing.
     */
    private String selectedLangCode = "";
    private String selectedLangName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_langaguge);
        EdgeToEdge.enable(this);
        WindowDisplay.fitContent(this);

        recyclerView = findViewById(R.id.recyclerViewLanguages);
        save = findViewById(R.id.save);

        // Supported languages
        languageList = new ArrayList<>();
        languageList.add(new LanguageModel("en", "English"));
        languageList.add(new LanguageModel("bn", "বাংলা (Bangla)"));
        languageList.add(new LanguageModel("hi", "हिन्दी (Hindi)"));
        languageList.add(new LanguageModel("ar", "العربية (Arabic)"));
        languageList.add(new LanguageModel("ur", "اردو (Urdu)"));
        languageList.add(new LanguageModel("zh", "中文 (Chinese)"));
        languageList.add(new LanguageModel("es", "Español (Spanish)"));
        languageList.add(new LanguageModel("fr", "Français (French)")); // 8th item

        // Adapter + listener
        adapter = new LanguageAdapter(this, languageList, model -> {
            // Each tap overwrites the previous choice, so save applies the last language tapped.
            selectedLangCode = model.getCode();
            selectedLangName = model.getName();
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Button click listener
        save.setOnClickListener(v -> {
            if (!selectedLangCode.isEmpty()) {
                SharedPreferences.Editor editor = getSharedPreferences(PREF_NAME, MODE_PRIVATE).edit();
                editor.putString(KEY_LANG_CODE, selectedLangCode);
                editor.putString(KEY_LANG_NAME, selectedLangName);
                // apply writes to disk in the background, so the restart may begin before the
                // write finishes; readers in the same process still see the new values at once
                // from the in-memory preferences.
                editor.apply();

                setLocale(selectedLangCode);
            }
        });
    }


    /**
     * The Locale is built from the language code alone, with no country, so "zh" gives a plain
     * Chinese locale.
     */
    private void setLocale(String langCode) {
        Locale locale = new Locale(langCode);
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.setLocale(locale);

        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        // Clear activity stack and start fresh
        Intent intent = new Intent(this, GetStartedScreen.class);
        // CLEAR_TOP removes any activities above an existing GetStartedScreen, and NEW_TASK lets
        // it start in a new task when needed; finishing this screen keeps it out of the back
        // stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
