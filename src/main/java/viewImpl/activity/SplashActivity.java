/*
 * Reads the school name and Base64 logo from the COLLEGE_LOGO preferences in onCreate, then posts
 * one delayed task that picks the next screen from the CHANGE_LANGUAGE preferences and finishes
 * the splash.
 */
package viewImpl.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import model.CommonUtils;

/**
 * Launcher: shows the school logo and name kept by LoginActivity, then opens the language choice
 * on the first start (no language saved yet) or else the login screen.
 */
public class SplashActivity extends AppCompatActivity {

    private static final long SPLASH_DELAY_MS = 2000;

    @BindView(R.id.img_splash_logo)
    ImageView imgSplashLogo;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Binding must follow setContentView, since it looks up the views by id in the inflated
        // layout.
        ButterKnife.bind(this);

        SharedPreferences collegeLogoPrefs = getSharedPreferences("COLLEGE_LOGO", MODE_PRIVATE);
        String collegeLogo = collegeLogoPrefs.getString("KEY_COL_LOGO", "");
        tvSchoolName.setText(collegeLogoPrefs.getString("SP_KEY_SCHOOL_NAME", ""));
        Bitmap bmp = null;
        // The empty default means nothing is stored; then no decode is tried and the bundled logo
        // is shown.
        if (collegeLogo != null && !collegeLogo.equals("")) {
            try {
                bmp = CommonUtils.decodeBase64Bitmap(collegeLogo);
            } catch (IllegalArgumentException e) {
                bmp = null;
            }
        }
        if (bmp != null) {
            imgSplashLogo.setImageBitmap(bmp);
        } else {
            imgSplashLogo.setImageResource(R.drawable.logo);
        }

        // The Handler takes the main thread's looper, so run executes on the UI thread after the
        // delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SharedPreferences languagePrefs = getSharedPreferences("CHANGE_LANGUAGE", MODE_PRIVATE);
                Intent intent;
                // An empty code, the default when nothing was saved, marks a first start.
                if (languagePrefs.getString("KEY_LANGUAGE_CODE", "").equals("")) {
                    intent = new Intent(SplashActivity.this, SelectLanguageActivity.class);
                } else {
                    intent = new Intent(SplashActivity.this, LoginActivity.class);
                }
                startActivity(intent);
                // Finishing removes the splash from the back stack, so Back does not return to it.
                finish();
            }
        }, SPLASH_DELAY_MS);
    }
}
