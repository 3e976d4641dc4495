/*
 * Checks what the home screen shows for each kind of login. This covers the fragment placed in the
 * navigation frame for each role, the admin dashboard's attendance counts and renewal button, the
 * configure alert when no class teachers are set, the tiles' destinations, and the drawer header's
 * name and photo. Tests change the server's store before logging in, so the home screen loads the
 * changed data. Each login is followed by a fixed wait so that the screen's background answers
 * land before the checks run.
 */
package viewImpl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.time.LocalDate;
import java.util.List;

import model.CommonUtils;
import model.ServerTest;
import model.value.FacultyData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import server.Store;
import viewImpl.fragment.AdminDashboardFragment;
import viewImpl.fragment.AlertConfigureFragment;
import viewImpl.fragment.CalendarEventFragment;
import viewImpl.fragment.HomeInfoFragment;
import viewImpl.fragment.ParentHomeFragment;
import viewImpl.fragment.TeacherHomeFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeContentTest extends ServerTest {

    /**
     * Sets the shared yesValue flag before every login and waits afterwards, so every test in this
     * class starts from the same flag and a settled home screen.
     */
    @Override
    protected HomeActivity homeAfterLogin(String username, String password) throws Exception {
        CommonUtils.yesValue = "YES";
        HomeActivity home = super.homeAfterLogin(username, password);
        settle();
        return home;
    }

    /** Lets the background requests started by the screen come back (about a second). */
    private static void settle() throws InterruptedException {
        // The condition becomes true only once 1.5 seconds have passed, so await keeps doing its
        // work for that long whatever the screen is doing.
        long end = System.currentTimeMillis() + 1500;
        await(() -> System.currentTimeMillis() > end);
    }

    private static Fragment content(HomeActivity home) {
        // The home screen swaps its content inside navigation_frame, so the fragment found there
        // is what the user currently sees.
        return home.getSupportFragmentManager().findFragmentById(R.id.navigation_frame);
    }

    @Test
    public void eachRoleGetsItsHomeContent() throws Exception {
        // Each row holds a user name, a password and the home fragment that role must get; the
        // last two roles share the plain info home.
        Object[][] roles = {
                {"teacher1", "teach123", TeacherHomeFragment.class},
                {"parent1", "parent123", ParentHomeFragment.class},
                {"society", "society123", HomeInfoFragment.class},
                {"driver", "driver123", HomeInfoFragment.class},
        };
        for (Object[] role : roles) {
            HomeActivity home = homeAfterLogin((String) role[0], (String) role[1]);
            // The message names the user, so a failing row shows which role got the wrong home.
            assertEquals(role[0] + "'s home", role[2], content(home).getClass());
            TextView name = home.findViewById(R.id.tv_drawer_users_name);
            assertNotNull(name);
        }
    }

    @Test
    public void adminDashboardShowsTheServersCountsAndOffersRenewal() throws Exception {
        Store store = server.store();
        List<Store.Student> students = store.data().students;
        String today = LocalDate.now().toString();
        // Marking one student present and another absent today gives known counts, and leaves
        // every other student unmarked.
        store.markAttendance(students.get(0).regId, today, "P");
        store.markAttendance(students.get(1).regId, today, "A");
        HomeActivity home = homeAfterLogin("admin", "admin123");
        assertEquals(AdminDashboardFragment.class, content(home).getClass());
        RecyclerView legend = home.findViewById(R.id.lv_attendance_status);
        await(() -> legend.getAdapter() != null);
        // A RecyclerView creates its child rows only during layout, so it is measured and laid out
        // by hand before getChildAt is used.
        legend.measure(0, 0);
        legend.layout(0, 0, 1000, 2000);
        assertEquals(6, legend.getAdapter().getItemCount());
        assertEquals("1", ((TextView) legend.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());
        assertEquals("1", ((TextView) legend.getChildAt(1).findViewById(R.id.tv_value)).getText().toString());
        // The last row counts students with no mark today; with 10 students and two marked it
        // would read 8.
        assertEquals(String.valueOf(students.size() - 2),
                ((TextView) legend.getChildAt(5).findViewById(R.id.tv_value)).getText().toString());

        // The buy button asks for a renewal, so the plan screen must receive ISRENEW as true.
        home.findViewById(R.id.btn_buy).performClick();
        Intent renew = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(SubscriptionPlanActivity.class.getName(), renew.getComponent().getClassName());
        assertTrue(renew.getBooleanExtra("ISRENEW", false));
    }

    @Test
    public void anUnconfiguredSchoolShowsTheConfigureAlert() throws Exception {
        Store store = server.store();
        // The store is changed while holding its lock, which is the same lock taken around the
        // other edits to it in these tests.
        synchronized (store) {
            // With no class teachers the school counts as unconfigured, so the admin gets the
            // configure alert instead of the dashboard.
            store.data().classTeachers.clear();
        }
        HomeActivity home = homeAfterLogin("admin", "admin123");
        assertEquals(AlertConfigureFragment.class, content(home).getClass());
    }

    @Test
    public void theTilesOpenTheirScreens() throws Exception {
        HomeActivity home = homeAfterLogin("parent1", "parent123");
        Object[][] tiles = {
                {R.id.ll_result, StudentResultActivity.class},
                {R.id.ll_fees, FeesPaidActivity.class},
                {R.id.ll_calender, ShowAcdCalenderActivity.class},
        };
        for (Object[] tile : tiles) {
            // Each tile starts an activity, and its intent is taken from the activity's shadow
            // right after the click, so every tile is checked on its own intent.
            home.findViewById((Integer) tile[0]).performClick();
            Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) tile[1]).getName(), opened.getComponent().getClassName());
        }
        // The activity and home tiles swap the fragment in place rather than start a screen, so
        // the test waits and then reads the frame.
        home.findViewById(R.id.ll_activity).performClick();
        settle();
        assertEquals(CalendarEventFragment.class, content(home).getClass());
        home.findViewById(R.id.ll_home).performClick();
        settle();
        assertEquals(HomeInfoFragment.class, content(home).getClass());
    }

    @Test
    public void theHeaderShowsTheNameAndThePhotoFromTheServer() throws Exception {
        Store store = server.store();
        Store.Student child;
        Store.User teacher;
        synchronized (store) {
            // The parent's first child is looked up through the login record, so the photo below
            // goes to the child whose name the header shows.
            child = store.student(store.login("parent1", "parent123").children.get(0));
            child.photo = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=";
            teacher = store.login("teacher1", "teach123");
        }
        // Clearing the cache first means a bitmap found afterwards can only come from this login's
        // photo request.
        CommonUtils.cachedBitmap = null;
        HomeActivity parentHome = homeAfterLogin("parent1", "parent123");
        // A parent's header shows the child's first and last name joined by one space; a teacher's
        // header shows the teacher's own name.
        assertEquals(child.firstName + " " + child.lastName,
                ((TextView) parentHome.findViewById(R.id.tv_drawer_users_name)).getText().toString());
        assertNotNull("registration/getphoto answered with the child's photo", CommonUtils.cachedBitmap);

        HomeActivity teacherHome = homeAfterLogin("teacher1", "teach123");
        assertEquals(teacher.name,
                ((TextView) teacherHome.findViewById(R.id.tv_drawer_users_name)).getText().toString());
    }
}
