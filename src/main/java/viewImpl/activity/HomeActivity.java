/*
 * Runs the main screen after sign-in. It restores the signed-in account's data and builds a
 * navigation drawer whose menu and visible items depend on the account type and feature flags. For
 * each drawer or bottom-bar choice it either swaps a fragment into the navigation frame or starts
 * another activity. onCreate prepares the preferences and the presenter, then initViews picks the
 * account data, sets up the drawer and commits the first fragment. The drawer photo is requested
 * through the presenter's loadPhoto, and onUploaded sets it from a Base64 photo. A bitmap cached
 * in CommonUtils is reused whenever the drawer opens.
 */
package viewImpl.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.melmetra.queenmary.R;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import model.BadgeDrawable;
import model.CommonUtils;
import model.value.AppState;
import model.value.StudentProfile2;
import model.value.FacultyData;
import model.value.ItemVisibility;
import model.value.FeatureModule;
import model.value.UploadResponse;
import model.value.UserSession;

import app.presenter2.ContactBridge;

import presenter.ContactPresenter;

import view.callback.MessageView;
import view.callback.ReportView;
import app.registration.RefreshView;

import de.hdodenhof.circleimageview.CircleImageView;
import viewImpl.dialogFragment.ChangeLanguageDialogFragment;
import viewImpl.dialogFragment.ChildSelectionDialogFragment;
import viewImpl.fragment.AdminDashboardFragment;
import viewImpl.fragment.AlertConfigureFragment;
import viewImpl.fragment.BulkNoticeFragment;
import viewImpl.fragment.CalendarEventFragment;
import viewImpl.fragment.ChangePasswordFragment;
import viewImpl.fragment.CheckAttendanceFacultyMonthlyFragment;
import viewImpl.fragment.CheckAttendanceParentsFragment;
import viewImpl.fragment.ClassScheduleFragment;
import viewImpl.fragment.EventMasterFragment;
import viewImpl.fragment.FacultyLeaveFragment;
import viewImpl.fragment.FeedbackFragment;
import viewImpl.fragment.HomeInfoFragment;
import viewImpl.fragment.LeaveApplyFragment;
import viewImpl.fragment.LectureNotesFragment;
import viewImpl.fragment.NoticeFragment;
import viewImpl.fragment.ParentHomeFragment;
import viewImpl.fragment.StudentReviewFragment;
import viewImpl.fragment.StudentSubjectWiseAttFragment;
import viewImpl.fragment.SubjectWiseAttendanceFragment;
import viewImpl.fragment.TeacherHomeFragment;
import viewImpl.fragment.ViewHomeWorkParentFragment;
import viewImpl.fragment.ViewHomeworkFacultyFragment;

/**
 * Acts as the dialog-dismiss listener, the view callback for the presenter (setLanguage,
 * onUploaded) and the click listener for the bottom-bar layouts. Account type drives almost every
 * branch: 1 uses the admin menu, 2 the faculty menu, 3 the student menu with child selection, 4
 * the society-admin menu, and 5 and 6 the vehicle-staff menu.
 */
public class HomeActivity extends AppCompatActivity implements DialogInterface.OnDismissListener,
        ReportView, MessageView, View.OnClickListener {

    /**
     * Root drawer. navigateTo and the header click handlers close it before switching screens, and
     * the back key closes it when it is open.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * Drawer menu view. setupNavigationMenu clears and re-inflates its menu for each account type,
     * and its header view holds the photo, name, profile and edit controls.
     */
    @BindView(R.id.nvMain)
    NavigationView nvMain;
    @BindView(R.id.tblHome)
    Toolbar tblHome;
    /**
     * The five ll_ bottom-bar layouts are routed through onClick; onCreate registers this activity
     * as their listener.
     */
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.ll_fees)
    LinearLayout llFees;
    @BindView(R.id.ll_activity)
    LinearLayout llActivity;
    @BindView(R.id.ll_calender)
    LinearLayout llCalender;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    /**
     * Bound here, but it is given no listener, unlike the other bottom-bar layouts.
     */
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    /**
     * Read from the NOT_TYPE intent extra, defaulting to 0. initViews uses it to choose the first
     * fragment: 0 shows home, 1 shows notices, and 2 shows homework.
     */
    private int notificationType;
    /**
     * Account data for the session. It comes from the saved JSON in SP_CREDENTIALS, then from the
     * intent extras, then from AppState.current, tried in that order. Most methods dereference it
     * without a null check, so initViews must set it before anything else runs.
     */
    private FacultyData loginResponse;

    private SharedPreferences credentialsPrefs, languagePrefs, userInfoPrefs;
    private ContactPresenter presenter;

    private ActionBarDrawerToggle drawerToggle;
    /**
     * Maps a feature id to its visibility flag, taken from the account's feature list. It stays
     * null when the account has no feature list, and then hasPermission reports false for every
     * feature.
     */
    private Map<Integer, Boolean> permissions;

    /**
     * Account type copied from the user info in initViews. navigateTo, the drawer handlers and
     * onUploaded branch on it.
     */
    private int userType;
    /**
     * Points at the same "SP_SELECTED_CHILD" file that saveSelectedChild and onDismiss open by
     * name, so writes through either handle are seen by both.
     */
    private SharedPreferences selectedChildPrefs;
    /**
     * Child gender used by onUploaded for the fallback icon of type-3 accounts. It starts as "M"
     * and is refreshed from preferences only in onDismiss.
     */
    private String gender = "M";
    private CircleImageView drawerPhoto;
    private TextView drawerUserName;
    private LinearLayout profileLayout;
    private ImageView editIcon;
    /**
     * Set to this activity in onCreate and handed to the language dialog so that the dialog can
     * reach back through the MessageView callback.
     */
    MessageView host;

    /**
     * Callers run this before switching screens. It only reads the back-stack entry count, so the
     * stack itself is left unchanged.
     */
    public void popBackStack() {
        getSupportFragmentManager().getBackStackEntryCount();
    }

    /**
     * Shows the configuration prompt for accounts not yet configured. It is added to the back
     * stack, unlike the fragments navigateTo places, and it receives AppState.current rather than
     * loginResponse.
     */
    private void showConfigureFragment() {
        Fragment fm = new AlertConfigureFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_LOGIN_RESPONSE", AppState.current);
        fm.setArguments(bundle);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.navigation_frame, fm);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Callback from the language dialog. It sets the chosen locale as the process default and on
     * the base resources, then starts a fresh HomeActivity so that its strings load in the new
     * language; this instance is not finished.
     */
    @Override
    public void setLanguage(String selectedLanguage) {
        Locale locale = new Locale(selectedLanguage); // Your desired Locale
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        startActivity(new Intent(HomeActivity.this, HomeActivity.class));
    }

    private void showLanguageDialog() {
        new ChangeLanguageDialogFragment().showLanguageDialog(getSupportFragmentManager(), host);
    }

    /**
     * Show exit confirmation
     */
    private void confirmExit() {
        // finish closes this activity, and finishAffinity then closes every activity below it in
        // the task that shares its affinity, which leaves the app.
        new AlertDialog.Builder(this).setTitle(R.string.exit_title)
                .setMessage(R.string.exit_message)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        finishAffinity();
                    }
                })
                .setNegativeButton(R.string.no, null).show();
    }

    /***
     * Save selected child details to shared preference
     */
    private void saveSelectedChild() {
        // For parent accounts, records which student is selected. With no children list, only the
        // user's own registration id is stored, so later reads of SP_SEL_REG_ID still find a
        // value.
        List<StudentProfile2> children = loginResponse.getChildrenList();
        if (children == null || children.size() <= 0)
        {
            SharedPreferences preferences = getSharedPreferences("SP_SELECTED_CHILD", MODE_PRIVATE);
            preferences.edit().putInt("SP_SEL_REG_ID", loginResponse.getUserInfo().getRegId()).apply();
            return;
        }

        // Only a child whose registration id equals the user's own is stored, and the first such
        // match wins. If no child matches, the preferences keep whatever they held before.
        for (StudentProfile2 child : children) {
            if (child.getRegId() == loginResponse.getUserInfo().getRegId()) {
                // The writes are collected on one editor and applied together, so readers never
                // see a half-updated selection. SP_SCHOOL_ID and SP_SEL_SCHOOL_ID both receive the
                // school id.
                SharedPreferences.Editor edit = selectedChildPrefs.edit();

                edit.putInt("SP_SEL_UA_ID", child.getUserId());
                edit.putInt("SP_SEL_REG_ID", child.getRegId());
                edit.putInt("SP_SCHOOL_ID", child.getSchoolId());
                edit.putInt("SP_SEL_CLASS_ID", child.getStudClassId());
                edit.putString("SP_KEY_SEL_CLASS_NAME", child.getStudClassName());
                edit.putInt("SP_SEL_DIV_ID", child.getStudDivId());
                edit.putInt("SP_SEL_SCHOOL_ID", child.getSchoolId());
                edit.putString("SP_SEL_STUD_NAME", child.getStudentName());
                edit.putString("SP_SEL_STUD_PHOTO", child.getStudPhoto());
                edit.putString("SP_SEL_STUD_START_DATE", child.getStartDate());
                edit.putString("SP_SEL_STUD_END_DATE", child.getEndDate());
                edit.putString("SP_KEY_STUD_PHOTO", child.getStudGender());
                edit.apply();
                break;
            }
        }
    }

    /**
     * Returns false when the map is null, because get then throws, and when the feature has no
     * entry, because unboxing the null Boolean throws. Both exceptions are caught. For example,
     * with a map of {5=true} the code 5 gives true and the code 7 gives false.
     */
    private boolean hasPermission(int featureCode) {
        try {
            return permissions.get(featureCode);
        } catch (Exception e) {
            // No feature map or no entry for this feature
        }
        return false;
    }

    /**
     * Logout dialog. Yes clears the user preferences and the saved account JSON, then replaces
     * this screen with LoginActivity; No just closes the dialog.
     */
    private void confirmLogout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_log_out));
        builder.setMessage(getString(R.string.title_log_out_message));
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CommonUtils commonUtils = new CommonUtils();
                commonUtils.clearUserPreferences(HomeActivity.this);

                SharedPreferences.Editor editor = credentialsPrefs.edit();
                // Setting the saved JSON to null is what stops initViews from restoring this
                // account on the next launch.
                editor.putString("SP_INITIAL_RESPONSE", null);
                editor.apply();
                editor.commit();

                Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                finish();
                startActivity(intent);
            }
        });

        builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Navigate to selected menu item
     *
     * @param menuItem id of the selected menu item
     */
    private void navigateTo(int menuItem) {
        // Handles a drawer selection. Every branch either starts an activity, shows a dialog or
        // sets fragment; a non-null fragment is placed at the end with the shared bundle. Most
        // branches pass AppState.current, not loginResponse.
        drawerLayout.closeDrawers();
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_LOGIN_RESPONSE", AppState.current);
        Intent intent = null;
        switch (menuItem) {

            // The configuration screen is the one destination that receives loginResponse itself
            // in its bundle.
            case R.id.nav_mi_configure:
                popBackStack();
                Intent configurationIntent = new Intent(HomeActivity.this, ConfigurationActivity.class);
                Bundle configBundle = new Bundle();
                configBundle.putSerializable("BUNDLE_LOGIN_RESPONSE", loginResponse);
                configurationIntent.putExtras(configBundle);
                startActivity(configurationIntent);
                drawerLayout.closeDrawers();
                break;

            case R.id.nav_mi_attendance:
                popBackStack();
                // Admins reach attendance only after configuration; otherwise the configuration
                // prompt is shown. The break leaves the switch before intent is used, so the null
                // intent is never dereferenced.
                if(userType==1)
                {
                    if (credentialsPrefs.getBoolean("CONFIGURE_STATUS", false))
                        intent = new Intent(HomeActivity.this, AttendanceActivity.class);
                    else {
                        showConfigureFragment();
                        break;
                    }
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                else {
                    intent = new Intent(HomeActivity.this, AttendanceActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);

                }

                break;

            case R.id.nav_mi_mark_entry:
                popBackStack();
                intent = new Intent(HomeActivity.this, OTPVerificationActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.nav_mi_home:
                // Admins get the dashboard committed right here under the tag ADMIN_DASH, so
                // fragment stays null and the shared placement below is skipped. Types 2 and 3 get
                // their own home fragments, and every other type gets HomeInfoFragment.
                if (userType == 1) {
                    AdminDashboardFragment mAdminDashboardFragment = new AdminDashboardFragment();
                    mAdminDashboardFragment.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().replace(R.id.navigation_frame, mAdminDashboardFragment, "ADMIN_DASH").commit();
                    fragment = null;
                } else if (userType == 2) {
                    fragment = new TeacherHomeFragment();
                } else if (userType == 3) {
                    fragment = new ParentHomeFragment();
                } else {
                    fragment = new HomeInfoFragment();
                }
                break;

            case R.id.nav_mi_notice:
                fragment = new NoticeFragment();
                break;

            case R.id.nav_mi_leave_application:
                fragment = new LeaveApplyFragment();
                break;

            case R.id.nav_mi_attendance_by_subject:
                popBackStack();
                fragment = new SubjectWiseAttendanceFragment();
                break;

            case R.id.nav_mi_bus_track:
                // Only shows a toast; no screen is opened.
                Toast.makeText(this, "Coming Soon...", Toast.LENGTH_SHORT).show();
                drawerLayout.closeDrawers();
                break;

            case R.id.nav_mi_fees:
                popBackStack();
                intent = new Intent(HomeActivity.this, FeesPaidActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.nav_mi_help:
                fragment = new FeedbackFragment();
                break;

            case R.id.nav_mi_change_password:
                popBackStack();
                intent = new Intent(HomeActivity.this, ChangePasswordFragment.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.nav_mi_change_language:
                showLanguageDialog();
                break;

            case R.id.nav_mi_log_out:
                drawerLayout.closeDrawers();
                confirmLogout();
                break;

            // Type 3 sees the student's own attendance. Every other type gets the faculty monthly
            // view, which is also what the by-subject item below opens for non-parent accounts.
            case R.id.nav_mi_view_attendance:
                if (userType == 3)
                    fragment = new CheckAttendanceParentsFragment();
                else
                    fragment = new CheckAttendanceFacultyMonthlyFragment();
                break;

            case R.id.nav_mi_view_attendance_by_subject:
                if (userType == 3)
                    fragment = new StudentSubjectWiseAttFragment();
                else
                    fragment = new CheckAttendanceFacultyMonthlyFragment();
                break;

            case R.id.nav_my_info:
                popBackStack();
                intent = new Intent(HomeActivity.this, StudentInformationActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);

                break;

            case R.id.nav_mi_homework:
                popBackStack();
                intent = new Intent(HomeActivity.this, HomeworkActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);

                break;

            case R.id.nav_mi_calendar_event:
                fragment = new CalendarEventFragment();
                break;

            case R.id.nav_class_schedule:
                fragment = new ClassScheduleFragment();
                break;

            case R.id.nav_event_show:
                popBackStack();
                intent = new Intent(HomeActivity.this, ShowEventActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;


            case R.id.nav_mi_homework_view:
                fragment = new ViewHomeWorkParentFragment();
                break;

            case R.id.nav_mi_send_notification:
                // Admins need configuration first, as for attendance, and type 4 gets the bulk
                // notice fragment. Any other type falls through with nothing opened.
                if (userType == 1) {
                    if (credentialsPrefs.getBoolean("CONFIGURE_STATUS", false)) {
                        intent = new Intent(HomeActivity.this, SchoolLevelNotificationActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showConfigureFragment();
                        break;
                    }
                } else if (userType == 4) {
                    fragment = new BulkNoticeFragment();
                }
                break;

            case R.id.nav_mi_lecture_notes:
                fragment = new LectureNotesFragment();
                break;

            // The result screens are started without the login bundle, so they must find their
            // data some other way.
            case R.id.nav_result_report:
                popBackStack();
                intent = new Intent(HomeActivity.this, StudentInternalMarkActivity.class);
                startActivity(intent);
                break;

            case R.id.nav_result:
                popBackStack();
                intent = new Intent(HomeActivity.this, StudentResultActivity.class);
                startActivity(intent);
                break;

            case R.id.nav_pay_slip:
                popBackStack();
                intent = new Intent(HomeActivity.this, PaySlipActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.nav_mi_event_master:
                fragment = new EventMasterFragment();
                break;

            case R.id.nav_add_review:
                popBackStack();
                intent = new Intent(HomeActivity.this, AddRemarkActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.nav_review:
                fragment = new StudentReviewFragment();
                break;
            case R.id.nav_leave:
                fragment = new FacultyLeaveFragment();
                break;
            case R.id.nav_mi_approve_remark:
                popBackStack();
                intent = new Intent(HomeActivity.this, ApproveRemarkActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            // The message screen receives the account object and, separately, the user info
            // serialized to JSON under "UserInfo"; initViews builds the same pair for the
            // Notification4 launch.
            case R.id.nav_message:
                Gson gson = new Gson();
                String u = gson.toJson(loginResponse.getUserInfo());
                popBackStack();
                intent = new Intent(HomeActivity.this, FacultyMessageActivity.class);
                intent.putExtra("BUNDLE_LOGIN_RESPONSE", AppState.current);
                intent.putExtra("UserInfo", u);
                startActivity(intent);
                break;

            // Unlike most activity launches here, this one does not call popBackStack first.
            case R.id.nav_itle_online_classes:
                intent = new Intent(HomeActivity.this, OnlineClassSessionActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }

        // Shared placement for fragment choices. It replaces the frame's content without adding to
        // the back stack, so the back key has nothing of these to return to.
        if (fragment != null) {
            popBackStack();
            fragment.setArguments(bundle);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.navigation_frame, fragment);
            ft.commit();
        }
    }

    /***
     * Prepare sub menu for navigation drawer
     */
    private void setupNavigationMenu(int userType) {
        // Rebuilds the drawer menu for an account type and hides the items whose feature flag is
        // off. Only types 2 and 3 fall through to loadData with the ids collected here; types 1,
        // 4, 5 and 6 and unknown types return early without requesting a photo.
        String regId = "";
        String uaType = "";
        String schoolId = "";
        switch (userType) {
            case 1:
                nvMain.getMenu().clear();
                nvMain.inflateMenu(R.menu.navigation_drawer_menu_admin);
                Menu adminMenu = nvMain.getMenu();
                adminMenu.findItem(R.id.nav_mi_notice).setVisible(hasPermission(FeatureModule.SEND_NOTIFICATION.getCode()));
                adminMenu.findItem(R.id.nav_mi_attendance).setVisible(hasPermission(FeatureModule.MARK_ATTENDANCE.getCode()));
                adminMenu.findItem(R.id.nav_mi_homework).setVisible(hasPermission(FeatureModule.HOMEWORK_CREATION.getCode()));
                adminMenu.findItem(R.id.nav_mi_event_master).setVisible(hasPermission(FeatureModule.EVENT.getCode()));
                adminMenu.findItem(R.id.nav_mi_approve_remark).setVisible(hasPermission(FeatureModule.REMARK.getCode()));

                // Admins get a fixed title and the school icon in the header instead of a loaded
                // photo.
                drawerUserName.setText(getString(R.string.title_institute_admin));
                drawerPhoto.setImageResource(R.drawable.ic_school);
                return;

            case 5:
                nvMain.getMenu().clear();
                nvMain.inflateMenu(R.menu.navigation_drawer_menu_vehicle_staff);
                nvMain.getMenu();
                return;

            case 6:
                nvMain.getMenu().clear();
                nvMain.inflateMenu(R.menu.navigation_drawer_menu_vehicle_staff);
                nvMain.getMenu();
                return;

            case 4:
                nvMain.getMenu().clear();
                nvMain.inflateMenu(R.menu.navigation_drawer_menu_society_admin);
                nvMain.getMenu().findItem(R.id.nav_mi_send_notification)
                        .setVisible(hasPermission(FeatureModule.SEND_NOTIFICATION.getCode()));
                return;

            case 2:
                nvMain.getMenu().clear();
                nvMain.inflateMenu(R.menu.navigation_drawer_menu_faculty);
                Menu facultyMenu = nvMain.getMenu();

                facultyMenu.findItem(R.id.nav_mi_notice).setVisible(hasPermission(FeatureModule.SEND_NOTIFICATION.getCode()));
                facultyMenu.findItem(R.id.nav_mi_attendance).setVisible(hasPermission(FeatureModule.MARK_ATTENDANCE.getCode()));
                facultyMenu.findItem(R.id.nav_mi_homework).setVisible(hasPermission(FeatureModule.HOMEWORK_CREATION.getCode()));
                facultyMenu.findItem(R.id.nav_message).setVisible(hasPermission(FeatureModule.MESSAGING.getCode()));
                facultyMenu.findItem(R.id.nav_mi_attendance_by_subject).setVisible(hasPermission(FeatureModule.ATTENDANCE_BY_SUBJECT.getCode()));
                facultyMenu.findItem(R.id.nav_mi_event_master).setVisible(hasPermission(FeatureModule.EVENT.getCode()));
                facultyMenu.findItem(R.id.nav_class_schedule).setVisible(hasPermission(FeatureModule.CLASS_SCHEDULE.getCode()));
                facultyMenu.findItem(R.id.nav_mi_calendar_event).setVisible(hasPermission(FeatureModule.ACTIVITY.getCode()));
                facultyMenu.findItem(R.id.nav_leave).setVisible(hasPermission(FeatureModule.FACUTLY_LEAVE_APPLICATION.getCode()));
                facultyMenu.findItem(R.id.nav_add_review).setVisible(hasPermission(FeatureModule.REMARK.getCode()));
                facultyMenu.findItem(R.id.nav_pay_slip).setVisible(hasPermission(FeatureModule.PAYSLIP.getCode()));
                facultyMenu.findItem(R.id.nav_mi_mark_entry).setVisible(hasPermission(FeatureModule.MARK_ENTRY.getCode()));

                drawerUserName.setText(loginResponse.getUserInfo().getUsersName());

                // Faculty photos are looked up by the user's own registration id, with type "2".
                regId = String.valueOf(loginResponse.getUserInfo().getRegId());
                uaType = "2";
                schoolId = String.valueOf(loginResponse.getUserInfo().getSchoolId());
                break;

            case 3:
                // This must run before the reads of SP_SEL_REG_ID below so that a selection exists
                // on first sign-in.
                saveSelectedChild();

                nvMain.getMenu().clear();
                nvMain.inflateMenu(R.menu.navigation_drawer_menu_student);
                Menu parentMenu = nvMain.getMenu();

                parentMenu.findItem(R.id.nav_mi_notice).setVisible(hasPermission(FeatureModule.SEND_NOTIFICATION.getCode()));
                parentMenu.findItem(R.id.nav_mi_leave_application).setVisible(hasPermission(FeatureModule.LEAVE_APPLICATION.getCode()));
                parentMenu.findItem(R.id.nav_itle_online_classes).setVisible(hasPermission(FeatureModule.ITLE_ONLINE_CLASSES.getCode()));
                parentMenu.findItem(R.id.nav_mi_view_attendance).setVisible(hasPermission(FeatureModule.VIEW_ATTENDANCE.getCode()));
                parentMenu.findItem(R.id.nav_mi_homework_view).setVisible(hasPermission(FeatureModule.HOMEWORK_CREATION.getCode()));
                parentMenu.findItem(R.id.nav_mi_view_attendance_by_subject).setVisible(hasPermission(FeatureModule.ATTENDANCE_BY_SUBJECT.getCode()));
                parentMenu.findItem(R.id.nav_message).setVisible(hasPermission(FeatureModule.MESSAGING.getCode()));
                parentMenu.findItem(R.id.nav_event_show).setVisible(hasPermission(FeatureModule.EVENT.getCode()));
                parentMenu.findItem(R.id.nav_class_schedule).setVisible(hasPermission(FeatureModule.CLASS_SCHEDULE.getCode()));
                parentMenu.findItem(R.id.nav_mi_calendar_event).setVisible(hasPermission(FeatureModule.ACTIVITY.getCode()));
                parentMenu.findItem(R.id.nav_result).setVisible(hasPermission(FeatureModule.STUDNET_RESULT.getCode()));
                parentMenu.findItem(R.id.nav_result_report).setVisible(hasPermission(FeatureModule.SUB_EXAM_RESULT.getCode()));

                String childName = "";
                // With a children list, the name and id come from the stored selection, and a
                // missing id reads as 0. Without one, the user info itself describes the student.
                if (loginResponse.getChildrenList() != null) {
                    regId = String.valueOf(selectedChildPrefs.getInt("SP_SEL_REG_ID", 0));
                    childName = selectedChildPrefs.getString("SP_SEL_STUD_NAME", "");

                } else {
                    regId = String.valueOf(loginResponse.getUserInfo().getRegId());
                    childName = loginResponse.getUserInfo().getStudentName();

                }
                drawerUserName.setText(childName);
                uaType = "3";
                schoolId = String.valueOf(loginResponse.getUserInfo().getSchoolId());
                break;

            default:
                return;
        }

        loadData(regId, uaType, schoolId);
    }

    /**
     * Puts a count badge on a layered menu icon. An existing BadgeDrawable in the ic_badge layer
     * is reused, otherwise a new one is made. mutate gives this icon its own drawable state, so
     * the change does not spread to other uses of the same resource.
     */
    public static void setBadgeCount(Context context, LayerDrawable icon, String count) {
        BadgeDrawable badge;

        Drawable reuse = icon.findDrawableByLayerId(R.id.ic_badge);
        if (reuse != null && reuse instanceof BadgeDrawable) {
            badge = (BadgeDrawable) reuse;
        } else {
            badge = new BadgeDrawable(context);
        }

        badge.setText(count);
        icon.mutate();
        icon.setDrawableByLayerId(R.id.ic_badge, badge);
    }

    /***
     * Reload view with data depending on ua type
     */
    private void loadData(String registrationId, String uaType, String schoolId) {
        presenter.loadPhoto(registrationId, uaType, schoolId);
    }

    /**
     * Configure view
     */
    private void initViews() {
        // Gson returns null for the empty default, so a missing saved JSON falls back to the
        // intent extra. This also assumes the extras exist on that path.
        Bundle extras = getIntent().getExtras();
        loginResponse = new Gson().fromJson(credentialsPrefs.getString("SP_INITIAL_RESPONSE", ""), FacultyData.class);
        if (loginResponse == null) {
            loginResponse = (FacultyData) extras.get("BUNDLE_LOGIN_RESPONSE");

        }


       boolean noticeShown = false;
       if (loginResponse!=null)
       {
           Fragment fragment=null;

           // The else binds to the inner if, so "Notification4" is tested only when FROM is
           // present and is not "Notification1".
           if(getIntent().getStringExtra("FROM")!=null)
               if (getIntent().getStringExtra("FROM").equals("Notification1")) {
                   fragment = new NoticeFragment();
                   Bundle bundle1 = new Bundle();
                   bundle1.putSerializable("BUNDLE_LOGIN_RESPONSE", loginResponse);

                   fragment.setArguments(bundle1);

                   FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

                   ft.replace(R.id.navigation_frame, fragment);

                   ft.addToBackStack(null);
                   ft.commit();
                   // Recorded so that the home fragment is not added on top of the notice shown
                   // here.
                   noticeShown = true;
               }
           else if (getIntent().getStringExtra("FROM").equalsIgnoreCase("Notification4"))
           {

               Gson gson = new Gson();
               String u = gson.toJson(loginResponse.getUserInfo());
               Intent intent = new Intent(HomeActivity.this, FacultyMessageActivity.class);
               intent.putExtra("BUNDLE_LOGIN_RESPONSE", AppState.current);
               intent.putExtra("UserInfo", u);
               startActivity(intent);
           }

       }

        if(loginResponse==null)
        {
            loginResponse=AppState.current;
        }
        // Builds the permission map. A later entry with the same feature id overwrites an earlier
        // one.
        if (loginResponse.getFeatures() != null) {
            permissions = new HashMap<>();
            for (ItemVisibility feature : loginResponse.getFeatures()) {

                permissions.put(feature.getId(), feature.isVisible());
            }
        }

        // Header controls are looked up on header view 0 because they live in the drawer header,
        // not in the activity layout that ButterKnife binds.
        View view = nvMain.getHeaderView(0);

        drawerPhoto = view.findViewById(R.id.iv_drawer_photo);
        drawerPhoto.setBorderColor(Color.parseColor("#FFF9C4"));
        drawerPhoto.setBorderWidth(2);
        drawerUserName = view.findViewById(R.id.tv_drawer_users_name);
        profileLayout = view.findViewById(R.id.ll_view_profile);
        editIcon = view.findViewById(R.id.iv_edit);
        // Type 3 gets the profile link, which opens the student information screen. Every other
        // type gets the edit icon, which opens faculty editing; admins later lose the edit icon
        // too.
        userType = loginResponse.getUserInfo().getUaType();
        if (userType == 3) {
            editIcon.setVisibility(View.GONE);
            profileLayout.setVisibility(View.VISIBLE);
        } else {
            editIcon.setVisibility(View.VISIBLE);
            profileLayout.setVisibility(View.GONE);
        }
        editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                Intent intent = new Intent(HomeActivity.this, FacultyEditActivity.class);
                intent.putExtra("BUNDLE_KEY_FACULTY_ID", loginResponse.getUserInfo().getRegId());
                intent.putExtra("SP_SCHOOL_ID", loginResponse.getUserInfo().getSchoolId());
                startActivity(intent);
            }
        });

        profileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_LOGIN_RESPONSE", AppState.current);
                Intent intent = new Intent(HomeActivity.this, StudentInformationActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, tblHome,
                R.string.drawer_open, R.string.drawer_close) {

            // Opening the drawer hides the soft keyboard and shows the cached photo if there is
            // one. Otherwise it requests the photo again for faculty, or for the selected child of
            // a parent account. Other types request nothing here.
            @Override
            public void onDrawerOpened(View drawerView) {
                InputMethodManager inputMethodManager = (InputMethodManager)
                        getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                if (getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }

                if (CommonUtils.cachedBitmap == null) {
                    if (userType == 2) {
                        loadData(String.valueOf(loginResponse.getUserInfo().getRegId()), "2",
                                String.valueOf(loginResponse.getUserInfo().getSchoolId()));

                    } else if (userType == 3) {
                        String selectedChildRegId = String.valueOf(selectedChildPrefs.getInt("SP_SEL_REG_ID", 0));
                        loadData(selectedChildRegId, "3",
                                String.valueOf(loginResponse.getUserInfo().getSchoolId()));
                    }
                } else {
                    drawerPhoto.setImageBitmap(CommonUtils.cachedBitmap);
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                InputMethodManager inputMethodManager = (InputMethodManager)
                        getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                if (getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
            }
        };

        setSupportActionBar(tblHome);
        final ActionBar actionBar = getSupportActionBar();
        // From Lollipop on, the window draws its own system bar backgrounds, so the translucent
        // flag is removed and the status bar gets a fixed color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#E6000000"));
        }

        drawerLayout.addDrawerListener(drawerToggle);
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Administrators get no edit icon
        if(userType==1) {
            editIcon.setVisibility(View.GONE);
        }
        // The menu must be built before the selection listener is attached; for type 3 it also
        // saves the selected child that the drawer handler reads.
        setupNavigationMenu(userType);
        nvMain.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                navigateTo(menuItem.getItemId());
                return true;
            }
        });

        Fragment fragment = null;
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_LOGIN_RESPONSE", loginResponse);

        UserSession userInfo = loginResponse.getUserInfo();

        // Chooses the first fragment. For example, type 3 with notificationType 2 gets the parent
        // homework view, while type 4 with notificationType 2 gets nothing here and falls back to
        // HomeInfoFragment below.
        if (notificationType == 0) {
            if (userInfo.getUaType() == 2) {
                fragment = new TeacherHomeFragment();
            } else if (userInfo.getUaType() == 3) {
                fragment = new ParentHomeFragment();
            } else {
                fragment = new HomeInfoFragment();
            }
        } else if (notificationType == 1) {
            fragment = new NoticeFragment();
        } else if (notificationType == 2) {
            if (userType == 3) {
                fragment = new ViewHomeWorkParentFragment();
            } else if (userType == 1 || userType == 2) {
                fragment = new ViewHomeworkFacultyFragment();
            }
        }

        if (fragment == null && loginResponse != null) {
            if (userInfo.getUaType() == 2) {
                fragment = new TeacherHomeFragment();
            } else if (userInfo.getUaType() == 3) {
                fragment = new ParentHomeFragment();
            } else {
                fragment = new HomeInfoFragment();
            }
        }

        FragmentTransaction ft = null;
        // A non-null config status sends the account to the admin path. CommonUtils.yesValue is
        // switched to "NO" the first time the configuration prompt is shown, so later starts in
        // the same process go to the dashboard even while still unconfigured.
        if (loginResponse.getConfigStatus() != null) {
            if (!credentialsPrefs.getBoolean("CONFIGURE_STATUS", false) &&
                    CommonUtils.yesValue.equals("YES")) {
                CommonUtils.yesValue = "NO";
                fragment = new AlertConfigureFragment();
                fragment.setArguments(bundle);
                ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.navigation_frame, fragment);
                ft.addToBackStack(null);
            } else {
                AdminDashboardFragment mAdminDashboardFragment = new AdminDashboardFragment();
                mAdminDashboardFragment.setArguments(bundle);
                ft = getSupportFragmentManager().beginTransaction().replace(R.id.navigation_frame, mAdminDashboardFragment, "ADMIN_DASH");
            }
        } else if (!noticeShown) {
            fragment.setArguments(bundle);
            ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.navigation_frame, fragment, "HOME_FRAGMENT");
        }

        if (ft != null) {
            ft.commit();
        }
    }

    /**
     * Preferences, the presenter and the click listeners have to be ready before initViews, which
     * reads credentialsPrefs and selectedChildPrefs and may call loadData through
     * setupNavigationMenu.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        nvMain.setItemIconTintList(null);
        selectedChildPrefs = getSharedPreferences("SP_SELECTED_CHILD", MODE_PRIVATE);
        host = this;
        MyApplication.getInstance().trackScreen(getString(R.string.screen_home_activity));

        notificationType = getIntent().getIntExtra("NOT_TYPE", 0);

        credentialsPrefs = getSharedPreferences("SP_CREDENTIALS", MODE_PRIVATE);
        userInfoPrefs = getSharedPreferences("SP_USER_INFO", MODE_PRIVATE);
        languagePrefs = getSharedPreferences("CHANGE_LANGUAGE", MODE_PRIVATE);

        presenter = new ContactBridge(this);
        llResult.setOnClickListener(this);
        llFees.setOnClickListener(this);
        llActivity.setOnClickListener(this);
        llCalender.setOnClickListener(this);
        llHome.setOnClickListener(this);
        initViews();


    }

    /**
     * The toolbar menu appears only for type-3 accounts that have a children list. Change-child is
     * hidden when there is exactly one child. The notification item is hidden, yet it still gets a
     * badge of "9", and this assumes its icon is a layer list.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (loginResponse.getUserInfo().getUaType() == 3) {
            if (loginResponse.getChildrenList() != null) {
                getMenuInflater().inflate(R.menu.toolbar_menu, menu);
                if (loginResponse.getChildrenList().size() == 1) {
                    menu.findItem(R.id.menu_change_child).setVisible(false);
                } else {
                    menu.findItem(R.id.menu_change_child).setVisible(true);
                }
                MenuItem itemNotification = menu.findItem(R.id.menu_notification);
                itemNotification.setVisible(false);
                HomeActivity.setBadgeCount(this, (LayerDrawable) itemNotification.getIcon(), "9");

            }
            return super.onCreateOptionsMenu(menu);
        } else {
            return super.onCreateOptionsMenu(menu);
        }

    }

    /**
     * Runs when a dialog that reports here is dismissed, such as after a child or language choice.
     * A refreshable fragment is refreshed and the cached photo is dropped so that the next drawer
     * open reloads it. For parents, the header name and photo are then reloaded from the stored
     * selection, with a registration id of 0 when none is saved.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.navigation_frame);
        if (fragment instanceof RefreshView) {
            ((RefreshView) fragment).refresh();
            CommonUtils.cachedBitmap = null;
        }

        SharedPreferences preferences = getSharedPreferences("SP_SELECTED_CHILD", MODE_PRIVATE);
        String studentPhoto = preferences.getString("SP_SEL_STUD_PHOTO", "");
        String studentName = preferences.getString("SP_SEL_STUD_NAME", "");
        // Gender is kept under the key "SP_KEY_STUD_PHOTO", the key saveSelectedChild writes it
        // to. It must be read before loadData so the fallback icon in onUploaded matches the
        // child.
        gender = preferences.getString("SP_KEY_STUD_PHOTO", "M");
        String selectedChildRegId = String.valueOf(preferences.getInt("SP_SEL_REG_ID", 0));

        if (userType == 3) {
            drawerUserName.setText(studentName);
            loadData(selectedChildRegId, "3",
                    String.valueOf(loginResponse.getUserInfo().getSchoolId()));
        }
    }

    /**
     * The back key is always consumed: an open drawer is closed, otherwise the exit dialog
     * appears. The back-stack count is logged, but both branches act the same, so back never pops
     * fragments here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.v("Back Stack", getSupportFragmentManager().getBackStackEntryCount() + "");
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawers();
                    return true;
                } else {
                    confirmExit();
                    return true;
                }
            } else {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawers();
                    return true;
                } else {
                    confirmExit();
                    return true;
                }
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Change-child opens the selection dialog, whose dismissal reaches onDismiss. Every item is
     * then offered to the drawer toggle, which handles the home button and returns false for other
     * items.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_change_child) {
            if (loginResponse.getChildrenList() != null) {
                ChildSelectionDialogFragment fragment = new ChildSelectionDialogFragment();
                fragment.showChildSelection(getSupportFragmentManager(), loginResponse.getChildrenList());
            }
        }
        return drawerToggle.onOptionsItemSelected(item);
    }


    /**
     * Syncs the drawer indicator with the drawer's restored state. The null check covers the case
     * where initViews did not reach the toggle setup.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (drawerToggle != null) {
            drawerToggle.syncState();
        }
    }


    /**
     * Photo response handler. With a Base64 photo, decoding and display are posted to a Handler on
     * the calling thread's looper. Decoding errors are printed and leave the current image;
     * otherwise the decoded bitmap is shown and kept in CommonUtils.cachedBitmap for later drawer
     * opens.
     */
    @Override
    public void onUploaded(final UploadResponse schoolResponses) {
        final String photoBase64 = schoolResponses.getPhotos();
        if (photoBase64 != null) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        byte[] decodedString = Base64.decode(photoBase64, Base64.DEFAULT);
                        // decodeByteArray returns null for bytes that are not an image, and that
                        // null is both shown and cached.
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        drawerPhoto.setImageBitmap(decodedByte);
                        CommonUtils.cachedBitmap = decodedByte;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // Without a photo, faculty get an icon for the user's gender, and values other than
            // "F" or "M" leave the image unchanged. Parents get the boy icon only for "M"; any
            // other value gives the girl icon.
            if (userType == 2) {
                if (loginResponse.getUserInfo().getGender().equals("F")) {
                    drawerPhoto.setImageResource(R.drawable.ic_faculty_female);
                } else if (loginResponse.getUserInfo().getGender().equals("M")) {
                    drawerPhoto.setImageResource(R.drawable.ic_faculty_male);
                }

            } else if (userType == 3) {
                if (gender.equals("M")) {
                    drawerPhoto.setImageResource(R.drawable.ic_boy);
                } else {
                    drawerPhoto.setImageResource(R.drawable.ic_girl);
                }
            }
        }
    }

    /**
     * Handles the bottom bar the same way navigateTo handles the drawer: activities are started
     * directly, and the two fragment choices replace the frame without adding to the back stack.
     * The result and calendar screens are started without the login bundle.
     */
    @Override
    public void onClick(View view) {
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_LOGIN_RESPONSE", AppState.current);
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_result:
                popBackStack();
                intent = new Intent(HomeActivity.this, StudentResultActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_fees:
                popBackStack();
                intent = new Intent(HomeActivity.this, FeesPaidActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_activity:
                fragment = new CalendarEventFragment();
                break;
            case R.id.ll_calender:
                popBackStack();
                intent = new Intent(HomeActivity.this, ShowAcdCalenderActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_home:
                fragment = new HomeInfoFragment();
                break;


        }

        if (fragment != null) {
            popBackStack();
            fragment.setArguments(bundle);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.navigation_frame, fragment);
            ft.commit();
        }
    }
}
