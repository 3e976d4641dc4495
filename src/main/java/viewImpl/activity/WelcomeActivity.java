/*
 * Shows a four-page welcome tutorial, with images chosen by the user's role, dot indicators and
 * Skip and Next buttons, on the first launch only. Later launches go straight to HomeActivity.
 * onCreate reads the role from the login data, checks the first-launch flag in TutorialPrefs,
 * loads the images and builds the pager. The page-change listener keeps the dots and buttons in
 * step with the current page. goToHome clears the first-launch flag, opens HomeActivity with
 * AppState.current and finishes.
 */
package viewImpl.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melmetra.queenmary.R;

import tutorial.TutorialPrefs;

import model.value.AppState;
import model.value.FacultyData;

import viewImpl.fragment.WelcomeSlideFragment;
import viewImpl.fragment.WelcomeSlide2Fragment;
import viewImpl.fragment.WelcomeSlide3Fragment;
import viewImpl.fragment.WelcomeSlide4Fragment;

public class WelcomeActivity extends AppCompatActivity {

    private TutorialPrefs sessionManager;
    private ViewPager viewPager;
    private LinearLayout dotsLayout;
    /**
     * Only its length is read, as the page count and the last-page index; the adapter builds fresh
     * fragments in getItem.
     */
    private Fragment[] pages;
    private int[] imageResIds;
    private Button skipButton;
    private int userRole;
    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry extras holding login data with user info, or this and the next
        // lines fail.
        FacultyData loginResponse = (FacultyData) getIntent().getExtras().get("BUNDLE_LOGIN_RESPONSE");
        MyApplication.getInstance().trackScreen("TutorialScreen");
        // Must be set before loadImageResources, which picks the tutorial images from this role.
        userRole = loginResponse.getUserInfo().getUaType();
        sessionManager = new TutorialPrefs(this);

        // Checking for first time launch - before calling setContentView()
        if (!sessionManager.isFirstTimeLaunch()) {
            // goToHome already calls finish.
            goToHome();
            finish();
        }

        // Making notification bar transparent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // Lets the layout extend under the status bar while keeping its insets stable.
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
    
        }

        setContentView(R.layout.activity_welcome);
        // Must run before the fragments and adapter are built, because they take imageResIds.
        loadImageResources();

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);
        skipButton = (Button) findViewById(R.id.btn_skip);
        nextButton = (Button) findViewById(R.id.btn_next);

        // fragments of all welcome sliders
        pages = new Fragment[]{
            new WelcomeSlideFragment(imageResIds),
            new WelcomeSlide2Fragment(imageResIds),
            new WelcomeSlide3Fragment(imageResIds),
            new WelcomeSlide4Fragment(imageResIds)
        };

        // adding bottom dots
        updateDots(0);

        // making notification bar transparent
        setTransparentStatusBar();

        // The array passed in is not stored; getItem reads the activity's imageResIds field.
        WelcomePagerAdapter adapter = new WelcomePagerAdapter(getSupportFragmentManager(), imageResIds);

        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToHome();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checking for last page
                // if last page home screen will be launched
                int current = getNextPosition(1);
                if (current < pages.length) {
                    // move to next screen
                    viewPager.setCurrentItem(current);
                } else {
                    goToHome();
                }
            }
        });

    }


    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {


        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }

        @Override
        public void onPageSelected(int i) {
            updateDots(i);
            // On index 3 of the four pages the Next button reads as start and Skip is hidden; any
            // earlier page restores both.
            if (i == pages.length - 1) {
                // last page: show the start text and hide skip
                nextButton.setText(getString(R.string.start));
                skipButton.setVisibility(View.GONE);
            } else {
                // still pages are left
                nextButton.setText(getString(R.string.next));
                skipButton.setVisibility(View.VISIBLE);
            }

        }


    };

    private class WelcomePagerAdapter extends FragmentPagerAdapter {

        WelcomePagerAdapter(FragmentManager fm, int[] imageResIds) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public Fragment getItem(int i) {

            // Indices 0 to 3 map to the four slides; any other index falls back to the first
            // slide.
            switch (i) {
                case 0:
                    return new WelcomeSlideFragment(imageResIds);
                case 1:
                    return new WelcomeSlide2Fragment(imageResIds);
                case 2:
                    return new WelcomeSlide3Fragment(imageResIds);
                case 3:
                    return new WelcomeSlide4Fragment(imageResIds);
            }
            return new WelcomeSlideFragment(imageResIds);
        }

    }

    /**
     * Rebuilds every dot on each call, one TextView per page. Both colour resource arrays are
     * indexed by the current page, so each needs at least pages.length entries. On page 2 every
     * dot gets inactiveColors[2] and dot 2 then gets activeColors[2].
     */
    private void updateDots(int currentPage) {
        TextView[] dots = new TextView[pages.length];

        int[] activeColors = getResources().getIntArray(R.array.array_dot_active);
        int[] inactiveColors = getResources().getIntArray(R.array.array_dot_inactive);

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(inactiveColors[currentPage]);
            dotsLayout.addView(dots[i]);
        }

        if (dots.length > 0)
            dots[currentPage].setTextColor(activeColors[currentPage]);
    }

    private void setTransparentStatusBar() {
        // Making notification bar transparent
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private int getNextPosition(int position) {
        // Adds the offset to the pager's current item, with no upper bound; the caller compares
        // the result with pages.length.
        return viewPager.getCurrentItem() + position;
    }

    private void goToHome() {

        // Cleared before starting HomeActivity, so the next launch skips the tutorial.
        sessionManager.setFirstTimeLaunch(false);
        startActivity(new Intent(WelcomeActivity.this, HomeActivity.class).putExtra("BUNDLE_LOGIN_RESPONSE", AppState.current));
        finish();
    }

    private void loadImageResources() {
        // tutorial images depend on the user type
        switch (userRole) {
            case 1:
            case 4:
                imageResIds = new int[]{R.drawable.admin_welcome, R.drawable.send_notification, R.drawable.unique_code, R.drawable.lets_begin};
                break;
            case 2:
                imageResIds = new int[]{R.drawable.mark_attendance, R.drawable.receive_notification, R.drawable.unique_code, R.drawable.assign_homework};
                break;
            case 3:
                imageResIds = new int[]{R.drawable.view_attendance, R.drawable.receive_notification, R.drawable.parent_view_homework, R.drawable.apply_leaves};
                break;
            case 5:
            case 6:
                imageResIds = new int[]{R.drawable.receive_notification, R.drawable.receive_notification, R.drawable.receive_notification, R.drawable.lets_begin};
                break;
        }
    }
}
