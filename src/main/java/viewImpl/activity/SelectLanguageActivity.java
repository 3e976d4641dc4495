/*
 * Lets the user pick an app language before login. The chosen code is stored under
 * KEY_LANGUAGE_CODE in the CHANGE_LANGUAGE preferences and applied by replacing the default Locale
 * and the base context's resource configuration. go then opens LoginActivity, falling back to the
 * code "en" when nothing was chosen, and finishes this screen.
 */
package viewImpl.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.melmetra.queenmary.R;

import java.util.Locale;

import model.CommonUtils;

import view.callback.MessageView;

import viewImpl.adapter.LanguageAdapter;

public class SelectLanguageActivity extends AppCompatActivity implements MessageView {
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);
        // below code is for set the colour of status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#733b7d"));
        }
        prefs=getSharedPreferences("CHANGE_LANGUAGE", MODE_PRIVATE);
        // A saved code is applied again on start; with nothing saved the device locale stays in
        // effect.
        if(!prefs.getString("KEY_LANGUAGE_CODE","").equals("")){
            setLanguage(prefs.getString("KEY_LANGUAGE_CODE",""));
        }
        ListView rvLang = findViewById(R.id.rv_select_language);
        // The adapter receives this activity as its MessageView callback.
        rvLang.setAdapter(new LanguageAdapter(SelectLanguageActivity.this, new CommonUtils().getLanguages(), this));
    }

    @Override
    public void setLanguage(String language_code) {
        // The code is saved before the locale changes, so go and the next start both see it.
        SharedPreferences.Editor editor=prefs.edit();
        editor.putString("KEY_LANGUAGE_CODE", language_code);
        editor.apply();
        Locale locale = new Locale(language_code);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // String lookups made through these resources after this call use the new locale.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    public void go(View view) {
        // Falls back to "en" only when no language was ever chosen.
        if(prefs.getString("KEY_LANGUAGE_CODE","").equals("")) setLanguage("en");
        Intent i = new Intent(this, LoginActivity.class);
        startActivity(i);
        // Finishing removes this screen, so going back from the login screen does not return here.
        finish();
    }
}
