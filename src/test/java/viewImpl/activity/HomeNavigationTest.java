/*
 * Walks the drawer of each of the six logins, clicks every visible item except language and log
 * out, and checks the screen that each one opens. Items that start an activity are checked by the
 * started intent, and that activity is then built and must stay open. Items that swap the home
 * content are checked by the fragment in the navigation frame. Separate tests cover changing the
 * language, logging out after a confirmation, and the back key, which first closes an open drawer
 * and then asks before leaving. A short real-time settle loop lets background answers and
 * main-thread work complete between steps.
 */
package viewImpl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.melmetra.queenmary.R;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import model.ServerTest;
import model.value.FacultyData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;

import viewImpl.fragment.*;

@RunWith(RobolectricTestRunner.class)
public class HomeNavigationTest extends ServerTest {

    /** Lets the screen's requests come back before the walk moves on, as a user would wait. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    private static Menu menu(HomeActivity home) {
        return ((NavigationView) home.findViewById(R.id.nvMain)).getMenu();
    }

    /**
     * Maps each drawer item to the screen it must open; the role number picks the home fragment (1
     * admin, 2 teacher, 3 parent, any other the info home) and the admin's own notification
     * screen.
     */
    private static Map<Integer, Class<?>> screens(int role) {
        Map<Integer, Class<?>> m = new HashMap<>();
        m.put(R.id.nav_mi_home, role == 1 ? AdminDashboardFragment.class : role == 2 ? TeacherHomeFragment.class
                : role == 3 ? ParentHomeFragment.class : HomeInfoFragment.class);
        m.put(R.id.nav_mi_configure, ConfigurationActivity.class);
        m.put(R.id.nav_mi_attendance, AttendanceActivity.class);
        m.put(R.id.nav_mi_homework, HomeworkActivity.class);
        m.put(R.id.nav_mi_notice, NoticeFragment.class);
        m.put(R.id.nav_mi_send_notification, role == 1 ? SchoolLevelNotificationActivity.class : BulkNoticeFragment.class);
        m.put(R.id.nav_mi_event_master, EventMasterFragment.class);
        m.put(R.id.nav_mi_approve_remark, ApproveRemarkActivity.class);
        m.put(R.id.nav_mi_help, FeedbackFragment.class);
        m.put(R.id.nav_mi_change_password, ChangePasswordFragment.class);
        m.put(R.id.nav_mi_attendance_by_subject, SubjectWiseAttendanceFragment.class);
        m.put(R.id.nav_mi_lecture_notes, LectureNotesFragment.class);
        m.put(R.id.nav_class_schedule, ClassScheduleFragment.class);
        m.put(R.id.nav_mi_mark_entry, OTPVerificationActivity.class);
        m.put(R.id.nav_add_review, AddRemarkActivity.class);
        m.put(R.id.nav_message, FacultyMessageActivity.class);
        m.put(R.id.nav_mi_calendar_event, CalendarEventFragment.class);
        m.put(R.id.nav_leave, FacultyLeaveFragment.class);
        m.put(R.id.nav_pay_slip, PaySlipActivity.class);
        m.put(R.id.nav_my_info, StudentInformationActivity.class);
        m.put(R.id.nav_mi_view_attendance, CheckAttendanceParentsFragment.class);
        m.put(R.id.nav_mi_view_attendance_by_subject, StudentSubjectWiseAttFragment.class);
        m.put(R.id.nav_mi_homework_view, ViewHomeWorkParentFragment.class);
        m.put(R.id.nav_itle_online_classes, OnlineClassSessionActivity.class);
        m.put(R.id.nav_result, StudentResultActivity.class);
        m.put(R.id.nav_result_report, StudentInternalMarkActivity.class);
        m.put(R.id.nav_review, StudentReviewFragment.class);
        m.put(R.id.nav_event_show, ShowEventActivity.class);
        m.put(R.id.nav_mi_leave_application, LeaveApplyFragment.class);
        m.put(R.id.nav_mi_fees, FeesPaidActivity.class);
        return m;
    }

    @Test
    public void everyDrawerItemOfEveryRoleOpensItsScreen() throws Exception {
        // The third value in each row is the role number that screens() expects for that login.
        Object[][] roles = {
                {"admin", "admin123", 1}, {"teacher1", "teach123", 2}, {"parent1", "parent123", 3},
                {"society", "society123", 4}, {"driver", "driver123", 5}, {"conductor", "conductor123", 6},
        };
        for (Object[] role : roles) {
            HomeActivity home = homeAfterLogin((String) role[0], (String) role[1]);
            // the admin's school is configured, so its admin-only items open their screens
            prefs("SP_CREDENTIALS").edit().putBoolean("CONFIGURE_STATUS", true).commit();
            Map<Integer, Class<?>> screens = screens((Integer) role[2]);
            Menu menu = menu(home);
            int walked = 0;
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                int id = item.getItemId();
                String what = role[0] + " " + item.getTitle();
                // Hidden items are skipped, and language and log out are skipped because they
                // change the session and have their own tests below.
                if (!item.isVisible() || id == R.id.nav_mi_log_out || id == R.id.nav_mi_change_language) {
                    continue;
                }
                walked++;
                // Clearing the toasts first means the bus-track check reads the toast from this
                // click and not one left by an earlier item.
                ShadowToast.reset();
                menu.performIdentifierAction(id, 0);
                settle();
                // Bus tracking opens nothing and only shows a toast, yet it still counts as
                // walked.
                if (id == R.id.nav_mi_bus_track) {
                    assertEquals(what, "Coming Soon...", ShadowToast.getTextOfLatestToast());
                    continue;
                }
                // An item missing from the map fails here with its role and title, so a new drawer
                // item needs an entry in screens().
                Class<?> expected = screens.get(id);
                assertNotNull(what + " is known", expected);
                // An Activity subclass means the item starts a screen; anything else means it
                // replaced the fragment in the home frame.
                if (Activity.class.isAssignableFrom(expected)) {
                    Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
                    assertNotNull(what + " starts a screen", intent);
                    assertEquals(what, expected.getName(), intent.getComponent().getClassName());
                    @SuppressWarnings("unchecked")
                    Activity opened = Robolectric.buildActivity((Class<Activity>) expected, intent).setup().get();
                    settle();
                    // The built screen must not finish itself after its first requests, which
                    // catches screens that close on the data they receive.
                    assertFalse(what + " stays open", opened.isFinishing());
                } else {
                    Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.navigation_frame);
                    assertNotNull(what + " shows a fragment", shown);
                    assertEquals(what, expected, shown.getClass());
                    assertTrue(what + " is added", shown.isAdded());
                }
            }
            // The count passes only if language and log out are the only items this role skips, so
            // every other item in its menu must be visible.
            assertEquals(role[0] + " walked every item but language and log out", menu.size() - 2, walked);
        }
    }

    @Test
    public void changeLanguageStoresTheChoiceAndReopensHome() throws Exception {
        HomeActivity home = homeAfterLogin("teacher1", "teach123");
        menu(home).performIdentifierAction(R.id.nav_mi_change_language, 0);
        // The language list is shown as a dialog fragment under the tag childSelection, and the
        // test waits for it by that tag.
        await(() -> home.getSupportFragmentManager().findFragmentByTag("childSelection") != null);
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                home.getSupportFragmentManager().findFragmentByTag("childSelection");
        ListView list = dialog.getDialog().findViewById(R.id.rv_select_language);
        // A ListView under test creates its rows only when asked, so its items are populated
        // before the first row is clicked.
        Shadows.shadowOf(list).populateItems();
        list.getChildAt(0).findViewById(R.id.language_name).performClick();
        await(() -> true);
        // Picking the first language stores its code in its own preferences and restarts the home
        // screen with that locale.
        assertEquals("en", prefs("CHANGE_LANGUAGE").getString("KEY_LANGUAGE_CODE", null));
        Intent again = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), again.getComponent().getClassName());
        HomeActivity reopened = Robolectric.buildActivity(HomeActivity.class, again).setup().get();
        // Both the reopened screen's configuration and the default locale must follow the stored
        // choice.
        assertEquals("en", reopened.getResources().getConfiguration().locale.getLanguage());
        assertEquals("en", Locale.getDefault().getLanguage());
    }

    @Test
    public void logOutAfterConfirmationClearsTheSessionAndOpensLogin() throws Exception {
        HomeActivity home = homeAfterLogin("parent1", "parent123");
        // A stored login response before logging out shows that the clearing checked below really
        // removed something.
        assertNotNull(prefs("SP_CREDENTIALS").getString("SP_INITIAL_RESPONSE", null));
        menu(home).performIdentifierAction(R.id.nav_mi_log_out, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Opening the question must not yet start login or clear anything; only the positive
        // button does that.
        assertNull("nothing happens before the confirmation", Shadows.shadowOf(home).peekNextStartedActivity());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> true);
        assertNull(prefs("SP_CREDENTIALS").getString("SP_INITIAL_RESPONSE", null));
        // The stored user id falls back to 0 once the user info is cleared.
        assertEquals(0, prefs("SP_USER_INFO").getInt("SP_UA_ID", 0));
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void backClosesTheDrawerOrAsksBeforeLeaving() throws Exception {
        HomeActivity home = homeAfterLogin("teacher1", "teach123");
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Opening the drawer without animation makes it fully open at once, so the first back
        // press meets an open drawer.
        drawer.openDrawer(Gravity.START, false);
        await(() -> true);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Forty rounds of 20 ms of looper time, each followed by a scroll step, let the drawer's
        // closing slide finish.
        for (int i = 0; i < 40; i++) { // the drawer slides shut as frames are drawn
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        // The same latest dialog object as before the key press shows that no leave question was
        // raised while the drawer closed.
        assertTrue("no question while the drawer was open", before == ShadowDialog.getLatestDialog());
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse("asks before leaving", home.isFinishing());
        // The negative answer keeps the home screen; a third back press followed by the positive
        // answer finishes it.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.isFinishing());
    }
}
