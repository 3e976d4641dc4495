/*
 * Runs the school-setup screen: a tab pager of configuration fragments, plus an info card that
 * flips over the page for the current tab. onCreate reads the login data from the launching intent
 * and, when the school uses mediums, asks a medium presenter to save the medium. It then starts
 * the configuration load through a dashboard presenter, passing this activity as the view.
 * onConfigurationLoaded builds the tabs and onConfigurationError shows an error image. School,
 * year, user and list values live in static fields with static accessors, so they can be read and
 * set without a reference to the activity, and onDestroy empties the shared lists when the
 * activity really ends.
 */
package viewImpl.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melmetra.queenmary.R;

import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import app.network.NotificationPresenter;
import app.presenter2.DashboardPresenter;

import contract.data.MediumPresenter;

import model.CommonUtils;
import model.value.AllottedSubject;
import model.value.FacultyData;
import model.value.MediumResponse;
import model.value.ProgressDialogFragment;

import entity.AllotmentSelection;
import entity.SectionItem;

import view.callback.LoadingView;

import app.registration.FeeView;

import viewImpl.adapter.TabPagerAdapter;
import viewImpl.fragment.ClassTeacherAllotmentFragment;
import viewImpl.fragment.FacultyConfigurationFragment;
import viewImpl.fragment.MediumConfigrationFragment;
import viewImpl.fragment.SectionConfigurationFragment;
import viewImpl.fragment.SubjectConfigurationFragment;
import viewImpl.fragment.SubjectTeacherAllotmentFragment;
import viewImpl.fragment.WeekOffFragment;
import viewImpl.fragment.InfoScreenFragment;

/**
 * Implements the callbacks for loading and configuration results, for the medium result, and for
 * back-stack changes of the platform fragment manager that holds the info cards.
 */
public class ConfigurationActivity extends AppCompatActivity implements LoadingView,
        FragmentManager.OnBackStackChangedListener, FeeView {
    /**
     * Static, so each value is shared by every instance of the activity and is reached only
     * through the static setters and getters; these values keep their last setting until a setter
     * overwrites them.
     */
    private static int schoolId, userType, yearId;
    private static String schoolName, schoolCode;
    private static MediumResponse school;
    /**
     * Login data taken from the launching intent. flipCard, setupPager and onCreate all read
     * getMedium().isMedium from it, so it must be set before any of them runs.
     */
    private static FacultyData loginResponse;
    private static List<AllotmentSelection> subjectList;
    private static List<AllottedSubject> periodList;
    private static LinkedHashMap<String, List<SectionItem>> groupedItems;

    /**
     * Stays null until onConfigurationLoaded finds it. flipCard treats a null pager as page 0, so
     * the info button does nothing before the tabs exist.
     */
    ViewPager viewPager;
    private ImageView errorImage;
    private ProgressDialogFragment progressDialog;
    private MenuItem flipMenuItem;
    private MediumPresenter presenter;
    /**
     * True while an info card is on the back stack. flipCard uses it to choose between popping and
     * pushing a card, and onCreateOptionsMenu uses it to choose the button's title and icon.
     */
    private boolean flipped = false;
    /**
     * Built with the activity, so it posts to the main thread's looper; flipCard uses it to
     * rebuild the menu after the current handler returns.
     */
    private Handler handler = new Handler();
    /**
     * Set only on a fresh start in onCreate and cleared the first time the hint runs, so later
     * menu rebuilds do not show the hint again.
     */
    private boolean showHelp = false;

    /**
     * Replaces the keyed list map with a new empty map, then empties itemList and periodList in
     * place, so anyone still holding those list objects sees them empty. If one of the lists is
     * null its clear call throws, which skips the steps after it; the exception is logged and not
     * rethrown.
     */
    public static void clearData(){
        try {
            CommonUtils.listsByKey = new HashMap<>();
            CommonUtils.itemList.clear();
            periodList.clear();
        }catch (NullPointerException e1){
            Log.e("Configuration ","NullPointer Exception");
        }
    }

    // Flips between the current tab and its info card; the first and last tabs have none.
    private void flipCard() {

        // Pages 1 to 5 map straight to info screens 1 to 5, and any other page returns here.
        // Without the medium tab of setupPager, each tab is one page further on.
        int page = viewPager == null ? 0 : viewPager.getCurrentItem() + (loginResponse.getMedium().isMedium ? 0 : 1);
        // With the medium tab, week off sits at index 6; without it, week off sits at index 5, and
        // adding 1 also gives 6. Medium at index 0 gives 0.
        if (page == 0 || page == 6) {
            return;
        }
        if (flipped) {

            // Flipping back only pops the card. onBackStackChanged then clears flipped and
            // rebuilds the menu, which is why this branch returns before the post below.
            getFragmentManager().popBackStack();
            return;
        } else {
            flipped = true;
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            // The four animations are, in order, for entering and leaving on a push and for
            // entering and leaving on a pop, so popping the card plays the left-flip pair.
            transaction.setCustomAnimations(R.animator.card_flip_right_in, R.animator.card_flip_right_out,
                    R.animator.card_flip_left_in, R.animator.card_flip_left_out);
            // Putting the card on the back stack is what lets the back key or a second flip return
            // to the tab, and it is what onBackStackChanged counts.
            transaction.addToBackStack(null);


            InfoScreenFragment screenFragment;
            // Pages 1 to 5 each swap the same container for the card with the same number. For
            // example, the subject tab gives page 2 in both layouts: index 2 with the medium tab,
            // and index 1 plus 1 without it.
            switch (page) {
                case 1:
                    screenFragment = new InfoScreenFragment(1);
                    transaction.replace(R.id.rl_parent_layout, screenFragment);
                    transaction.commit();
                    break;
                case 2:
                    screenFragment = new InfoScreenFragment(2);
                    transaction.replace(R.id.rl_parent_layout, screenFragment);
                    transaction.commit();
                    break;
                case 3:
                    screenFragment = new InfoScreenFragment(3);
                    transaction.replace(R.id.rl_parent_layout, screenFragment);
                    transaction.commit();
                    break;
                case 4:
                    screenFragment = new InfoScreenFragment(4);
                    transaction.replace(R.id.rl_parent_layout, screenFragment);
                    transaction.commit();
                    break;
                case 5:
                    screenFragment = new InfoScreenFragment(5);
                    transaction.replace(R.id.rl_parent_layout, screenFragment);
                    transaction.commit();
                    break;
            }

        }
        // Posted rather than called directly, so the menu is rebuilt after this call returns; the
        // rebuilt item then shows the revert title and icon because flipped is now true.
        handler.post(new Runnable() {
            @Override
            public void run() {
                invalidateOptionsMenu();
            }
        });
    }

    /**
     * Returns the shared list itself, so callers see clearData empty it.
     */
    public static List<AllottedSubject> getPeriodList(){
        return periodList;
    }

    public static MediumResponse getSchool() {
        return school;
    }

    public static int getUserType() {
        return userType;
    }

    public static String getSchoolName() {
        return schoolName;
    }

    public static int getYearId() {
        return yearId;
    }

    public static int getSchoolId() {
        return schoolId;
    }

    public static String getSchoolCode() {
        return schoolCode;
    }
    public static List<AllotmentSelection> getSubjectList(){
        return subjectList;
    }

    /**
     * Keeps the caller's list by reference; clearData later empties that same list object.
     */
    public static void setPeriodList(List<AllottedSubject> list){
        periodList = list;
    }

    public static void setGroupedItems(LinkedHashMap<String, List<SectionItem>> gpItems) {
        groupedItems = gpItems;
    }

    public static void setSchool(MediumResponse school) {
        ConfigurationActivity.school = school;
    }

    public static void setUserType(int userType) {
        ConfigurationActivity.userType = userType;
    }

    public static void setSchoolName(String schoolName) {
        ConfigurationActivity.schoolName = schoolName;
    }

    public static void setYearId(int yearId) {
        ConfigurationActivity.yearId = yearId;
    }

    public static void setSchoolId(int schoolId) {
        ConfigurationActivity.schoolId = schoolId;
    }

    public static void setSchoolCode(String schoolCode) {
        ConfigurationActivity.schoolCode = schoolCode;
    }
    public static void setSubjectList(List<AllotmentSelection> subjectList) {
        ConfigurationActivity.subjectList = subjectList;
    }

    @Override
    public void onMediumResult(MediumResponse result) {
        // An error result is ignored, so getSchool keeps whatever value it had before, or null.
        if(!result.isError()) {
            setSchool(result);

        }
    }

    /**
     * The order of tabs fixes the page indices that flipCard maps to info cards. The medium tab is
     * added first, and only when the school uses mediums; without it, every later tab sits one
     * index lower.
     */
    public void setupPager(ViewPager pager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        if (loginResponse.getMedium().isMedium) {
            adapter.addFragment(getString(R.string.title_medium), new MediumConfigrationFragment());
        }
        adapter.addFragment(getString(R.string.title_division), new SectionConfigurationFragment());
        adapter.addFragment(getString(R.string.title_subject), new SubjectConfigurationFragment());
        adapter.addFragment(getString(R.string.title_register_teacher), new FacultyConfigurationFragment());
        adapter.addFragment(getString(R.string.title_subject_teacher), new SubjectTeacherAllotmentFragment());
        adapter.addFragment(getString(R.string.title_class_teacher), new ClassTeacherAllotmentFragment());
        adapter.addFragment(getString(R.string.title_week_off), new WeekOffFragment());
        pager.setAdapter(adapter);
    }

    @Override
    public void onConfigurationLoaded() {
        // Runs once the configuration has loaded. From here on the pager exists, so flipCard can
        // read the current page.
        errorImage.setVisibility(View.GONE);
        viewPager = (ViewPager) findViewById(R.id.vp_pager_master);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tl_master);
        tabLayout.setupWithViewPager(viewPager);
        getSupportActionBar().setHomeButtonEnabled(true);
        setupPager(viewPager);
    }

    public void loadData(int SchoolId) {
        new DashboardPresenter(this).loadConfiguration(SchoolId);
    }

    @Override
    public void onConfigurationError() {
        errorImage.setVisibility(View.VISIBLE);
        // The menu may not exist yet, so the item is checked for null. When it does exist, the
        // info button is hidden because no tabs are there to explain.
        if (flipMenuItem != null) flipMenuItem.setVisible(false);
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void showLoading() {
        // Dismisses before showing, so repeated calls show one dialog rather than stacking them.
        // Any exception from dismissing is printed and the show still runs; the dialog is created
        // in onCreate, so the null checks only matter before that.
        try {
            if (progressDialog != null)
                progressDialog.dismiss();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        if (progressDialog != null)
            progressDialog.show(getSupportFragmentManager(), "config");
    }

    @Override
    public void onNoInternet() {
    }

    @Override
    public void onServerError() {
    }

    @Override
    public void onBackStackChanged() {
        // Recomputes flipped from the real back-stack count, which covers both the flip button and
        // the back key popping a card, then rebuilds the menu to match.
        flipped = getFragmentManager().getBackStackEntryCount() > 0;
        invalidateOptionsMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup and loading run on every creation. The hint shows only on the first, and on
        // recreation flipped is recovered from the back stack.
        setContentView(R.layout.activity_master_configuration);
        MyApplication.getInstance().trackScreen(getString(R.string.configurationScreen));
        errorImage = (ImageView) findViewById(R.id.iv_service_error);

        showHelp = savedInstanceState == null;
        progressDialog = new ProgressDialogFragment();
        SharedPreferences prefs = getSharedPreferences("SP_USER_INFO", MODE_PRIVATE);
        // Precondition: the launching intent must carry a FacultyData under this key, since
        // getMedium is called on it below without a null check.
        loginResponse = (FacultyData) getIntent().getExtras().getSerializable("BUNDLE_LOGIN_RESPONSE");

        setSupportActionBar((Toolbar) findViewById(R.id.tbl_config));
        getSupportActionBar().setTitle(getString(R.string.title_configure_school));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The medium presenter gets this activity as its view. The school id comes from the user
        // preferences and defaults to 0 when it was never stored.
        presenter = new NotificationPresenter(this);
        if (loginResponse.getMedium().isMedium)
            presenter.saveMedium("", prefs.getInt("SP_SCHOOL_ID", 0));
        // Only starts the configuration request; the tabs are built later in
        // onConfigurationLoaded, not here.
        loadData(prefs.getInt("SP_SCHOOL_ID", 0));

        flipped = getFragmentManager().getBackStackEntryCount() > 0;
        // Registered after the count is read, so later pushes and pops of info cards keep flipped
        // current.
        getFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Built again on every invalidateOptionsMenu, taking its title and icon from flipped: the
        // revert icon while a card shows, and the info icon otherwise.
        this.flipMenuItem = menu.add(0, R.id.action_flip, 0, this.flipped ? R.string.action_photo : R.string.action_info);
        this.flipMenuItem.setIcon(this.flipped ? android.R.drawable.ic_menu_revert : R.drawable.ic_dialog_info);
        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which puts the button in the toolbar when there is
        // space.
        this.flipMenuItem.setShowAsAction(1);
        if (this.showHelp) {
            // Points the user at the info button once, after the menu is laid out.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // Cleared before showing, so a later menu rebuild does not post the hint
                    // again.
                    showHelp = false;
                    View infoButton = findViewById(R.id.action_flip);
                    try {
                        TextView hint = new TextView(ConfigurationActivity.this);
                        hint.setText(R.string.click_for_details_text);
                        // Any exception while building or anchoring the popup is swallowed, so the
                        // hint is simply skipped.
                        new PopupWindow(hint, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                                .showAsDropDown(infoButton);
                    } catch (Exception ignored) {
                    }
                }
            });
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared lists are reset so the next opening starts empty, but not when the screen
        // only turns, because the tabs come back with them. The static school values are kept.
        if (!isChangingConfigurations()) {
            // entryList gets a fresh empty list instead of being cleared, so anyone holding the
            // old list keeps its contents.
            CommonUtils.entryList = new ArrayList<>();
            ConfigurationActivity.clearData();
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, the flip item toggles the info card, and any other item goes to
        // the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_flip:
                flipCard();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
