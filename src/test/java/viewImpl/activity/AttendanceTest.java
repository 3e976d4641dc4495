/*
 * Exercises marking and viewing attendance end to end against the in-process school server. A
 * teacher logs in, opens a screen from the home drawer, marks students and submits; the test then
 * checks the Store directly and logs a parent in to view the same days. openFromDrawer fires a
 * menu item and returns the started intent, or null when a fragment took the content, and fragment
 * finds an added fragment by type. await keeps idling the main looper until the server's reply is
 * on screen, and schoolDay empties the holiday lists so that every test starts on a school day.
 */
package viewImpl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.navigation.NavigationView;
import com.melmetra.queenmary.R;

import java.text.DateFormatSymbols;
import java.time.LocalDate;

import model.ServerTest;
import model.value.AttendanceRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.Store;
import viewImpl.fragment.AttendanceMarkFragment;
import viewImpl.fragment.CheckAttendanceParentsFragment;
import viewImpl.fragment.StudentSubjectWiseAttFragment;
import viewImpl.fragment.SubjectWiseAttendanceFragment;

@RunWith(RobolectricTestRunner.class)
public class AttendanceTest extends ServerTest {

    /**
     * ISO year-month-day form, the date passed to the store's lookups and expected in ATT_DATE.
     */
    private final String today = LocalDate.now().toString();

    /** Today is a school day, whatever the calendar says; the holiday test makes it a holiday. */
    @Before
    public void schoolDay() {
        // JUnit runs ServerTest's @Before methods first, so the server exists here; the lists
        // change while the store's monitor is held, the same lock the holiday test takes.
        synchronized (server.store()) {
            server.store().data().holidays.clear();
            server.store().data().weeklyOff.clear();
        }
    }

    /**
     * Overload for a whole screen; the view version comes from ServerTest.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The message of the latest message dialog ("" while another dialog is the latest). */
    private static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the message dialog has an error_message view; another latest dialog, or none, gives
        // an empty string, so awaiting a message keeps polling.
        TextView message = dialog == null ? null : dialog.findViewById(R.id.error_message);
        return message == null ? "" : message.getText().toString();
    }

    /** Opens a drawer item of the home screen; returns the screen it starts, or null when it shows a fragment. */
    private static Intent openFromDrawer(HomeActivity home, int item) {
        ((NavigationView) home.findViewById(R.id.nvMain)).getMenu().performIdentifierAction(item, 0);
        // Completes any fragment swap the item made, so the new fragment can be found right away.
        home.getSupportFragmentManager().executePendingTransactions();
        // Null when the item showed a fragment instead of starting a screen.
        return Shadows.shadowOf(home).getNextStartedActivity();
    }

    private AttendanceActivity attendanceOf(String user, String password) throws Exception {
        HomeActivity home = homeAfterLogin(user, password);
        // Starts the attendance screen with the drawer's intent, so it keeps the extras the home
        // screen put on it.
        return Robolectric.buildActivity(AttendanceActivity.class, openFromDrawer(home, R.id.nav_mi_attendance))
                .setup().get();
    }

    /**
     * Returns the first added fragment of the given type, or null.
     */
    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void aTeacherMarksAndLocksTheDayAndTheParentSeesIt() throws Exception {
        AttendanceActivity screen = attendanceOf("teacher1", "teach123");
        View mark = fragment(screen.getSupportFragmentManager(), AttendanceMarkFragment.class).getView();
        RecyclerView students = mark.findViewById(R.id.rcl_attendance_mark);
        // The adapter is set only once the students have come back from the server.
        await(() -> students.getAdapter() != null);
        assertEquals("Class 1", text(mark, R.id.spi_faculty_class));
        assertEquals(screen.getString(R.string.title_status_att_not_mark), text(mark, R.id.tv_att_mark_status));
        // Lays the list out so that it creates its rows; before that,
        // findViewHolderForAdapterPosition returns null.
        laidOut(students);
        assertEquals(2, students.getAdapter().getItemCount());
        View riya = students.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Riya Patil", text(riya, R.id.tv_att_student_name));
        // Each student starts present, and one click toggles the first one to absent.
        assertEquals("P", text(riya, R.id.btn_attendance));
        riya.findViewById(R.id.btn_attendance).performClick();
        assertEquals("A", text(riya, R.id.btn_attendance));

        // Submitting asks to confirm the absent students first.
        mark.findViewById(R.id.btn_submit_attendance).performClick();
        FragmentManager fm = screen.getSupportFragmentManager();
        // The confirmation is added by a fragment transaction; executing it makes the tag
        // findable.
        fm.executePendingTransactions();
        DialogFragment confirm = (DialogFragment) fm.findFragmentByTag(screen.getString(R.string.tag_confirm));
        ListView absent = confirm.getView().findViewById(R.id.lv_confirm_status);
        // Only the one absent student is listed for confirmation.
        assertEquals(1, absent.getAdapter().getCount());
        confirm.getView().findViewById(R.id.tv_confirm_yes).performClick();
        Store store = server.store();
        // Day marks are read with 0 as the third argument; the subject test reads its marks with
        // 1.
        await(() -> store.mark(1001, today, 0) != null);
        assertEquals("A", store.mark(1001, today, 0).status);
        assertEquals("P", store.mark(1004, today, 0).status);
        assertEquals("the admin dashboard counts these", 2, store.attendanceOn(today).size());
        assertEquals("the summary counts the present", 1, store.sheet(11, today).present);
        assertEquals("and the absent", 1, store.sheet(11, today).absent);
        // The status turns to marked but not locked only after the screen hears back.
        await(() -> text(mark, R.id.tv_att_mark_status).equals(screen.getString(R.string.title_status_att_mark_not_lock)));

        mark.findViewById(R.id.btn_submit_lock).performClick();
        // Waits for the lock to be stored, then separately for the progress to close and the
        // result dialog to appear, because the screen gets the reply after the store has changed.
        await(() -> store.sheet(11, today).locked);
        await(() -> fm.findFragmentByTag("show") == null && latestDialogMessage().equals("Attendance locked"));
        assertNull("the progress closes after the lock", fm.findFragmentByTag("show"));
        assertEquals("Attendance locked", latestDialogMessage());
        assertEquals("the lock counts them too", 1, store.sheet(11, today).absent);

        // A locked day refuses a second mark: the server answers so, and the reloaded list is closed.
        fragment(fm, AttendanceMarkFragment.class).submitAttendance();
        // Submits again through the fragment itself, then accepts the confirmation that appears.
        fm.executePendingTransactions();
        ((DialogFragment) fm.findFragmentByTag(screen.getString(R.string.tag_confirm))).getView()
                .findViewById(R.id.tv_confirm_yes).performClick();
        String refused = "The attendance of this day is locked and can't be changed";
        await(() -> latestDialogMessage().equals(refused));
        assertEquals(refused, latestDialogMessage());
        // The refused request leaves the stored mark unchanged.
        assertEquals("A", store.mark(1001, today, 0).status);
        // Reloading the students shows the locked status and hides submitting.
        mark.findViewById(R.id.btn_show_student).performClick();
        await(() -> text(mark, R.id.tv_att_mark_status).equals(screen.getString(R.string.title_status_att_lock)));
        assertEquals(View.GONE, mark.findViewById(R.id.btn_submit_attendance).getVisibility());

        // The parent of Riya sees the day, marked by her teacher.
        HomeActivity parent = homeAfterLogin("parent1", "parent123");
        // For a parent the drawer item shows a fragment, so no screen starts.
        assertNull(openFromDrawer(parent, R.id.nav_mi_view_attendance));
        ListView days = parent.findViewById(R.id.lv_parents_att);
        await(() -> days.getAdapter() != null);
        // A single day: the one the teacher marked, with the marking teacher's name and the
        // child's name shown above the list.
        assertEquals(1, days.getAdapter().getCount());
        AttendanceRecord day = (AttendanceRecord) days.getAdapter().getItem(0);
        assertEquals("A", day.getAttendanceStatus());
        assertEquals("Asha Rao", day.getFacultyName());
        assertEquals("Riya Patil", text(parent, R.id.tv_parents_name));
    }

    @Test
    public void aConfirmationOpenWhenTheScreenTurnsClosesWithoutSubmitting() throws Exception {
        HomeActivity home = homeAfterLogin("teacher1", "teach123");
        // The controller is kept so that the activity can be recreated.
        ActivityController<AttendanceActivity> controller = Robolectric.buildActivity(AttendanceActivity.class,
                openFromDrawer(home, R.id.nav_mi_attendance)).setup();
        View mark = fragment(controller.get().getSupportFragmentManager(), AttendanceMarkFragment.class).getView();
        RecyclerView students = mark.findViewById(R.id.rcl_attendance_mark);
        await(() -> students.getAdapter() != null);
        // Marks the first student absent and opens the confirmation without answering it.
        laidOut(students).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_attendance).performClick();
        mark.findViewById(R.id.btn_submit_attendance).performClick();
        controller.get().getSupportFragmentManager().executePendingTransactions();

        // Recreating restores fragments, yet the confirmation must not come back, and since it was
        // never answered, no mark reaches the server.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(home.getString(R.string.tag_confirm)));
        assertNull(server.store().mark(1001, today, 0));
    }

    @Test
    public void theParentPicksAnotherMonthAndSeesItsDays() throws Exception {
        // Keeps the other month in the current year, e.g. in January it picks February rather than
        // the previous December, so the year spinner can stay on this year.
        LocalDate other = LocalDate.now().getMonthValue() == 1 ? LocalDate.now().plusMonths(1) : LocalDate.now().minusMonths(1);
        // One absent mark on the first day of that month for student 1001.
        server.store().markAttendance(1001, other.withDayOfMonth(1).toString(), "A");
        HomeActivity home = homeAfterLogin("parent1", "parent123");
        openFromDrawer(home, R.id.nav_mi_view_attendance);
        Spinner month = home.findViewById(R.id.spi_parents_month);
        // Spinner positions count from 0, while months count from 1.
        month.setSelection(other.getMonthValue() - 1);
        // The spinner lists the full month names of the default locale.
        assertEquals(new DateFormatSymbols().getMonths()[other.getMonthValue() - 1], month.getSelectedItem());
        // The year spinner stays on the current year.
        assertEquals(String.valueOf(other.getYear()), ((Spinner) home.findViewById(R.id.spi_parents_year)).getSelectedItem());
        home.findViewById(R.id.btn_parents_show_att).performClick();
        ListView days = home.findViewById(R.id.lv_parents_att);
        // Waits for the count too, since an adapter may already be set from the first load.
        await(() -> days.getAdapter() != null && days.getAdapter().getCount() == 1);
        assertEquals("A", ((AttendanceRecord) days.getAdapter().getItem(0)).getAttendanceStatus());
    }

    @Test
    public void theTeacherSeesAStudentsMonthInTheSecondTab() throws Exception {
        Store store = server.store();
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        // Opens sheet 11 on day 1; the marks that follow give student 1001 two days and student
        // 1004 one.
        store.openSheet(11, first.toString(), 2);
        store.markAttendance(1001, first.toString(), "P");
        store.markAttendance(1001, first.plusDays(1).toString(), "D");
        store.markAttendance(1004, first.toString(), "A");
        AttendanceActivity screen = attendanceOf("teacher1", "teach123");
        ((ViewPager) screen.findViewById(R.id.vp_common_fragment)).setCurrentItem(1);
        ListView days = screen.findViewById(R.id.lv_view_attendance);
        await(() -> days.getAdapter() != null);
        // The student picker starts on student 1001, so only that student's two days are listed.
        assertEquals("Riya Patil", text(screen, R.id.spi_view_att_stud_list));
        assertEquals(2, days.getAdapter().getCount());
        AttendanceRecord firstDay = (AttendanceRecord) days.getAdapter().getItem(0);
        // The date comes back as day/month/year with a two-digit day and month, not in the stored
        // ISO form.
        assertEquals(String.format("%02d/%02d/%04d", 1, first.getMonthValue(), first.getYear()), firstDay.getAttendanceDate());
        assertEquals("Asha Rao", firstDay.getFacultyName());
        // A stored D is listed as POD.
        assertEquals("POD", ((AttendanceRecord) days.getAdapter().getItem(1)).getAttendanceStatus());
    }

    @Test
    public void theParentsPercentageComesFromTheMarkedDaysAndFollowsTheChosenChild() throws Exception {
        Store store = server.store();
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        // Four marked days for student 1001: two present, one H counted as half, and one absent.
        String[] riya = {"P", "P", "H", "A"};
        for (int i = 0; i < riya.length; i++) {
            store.markAttendance(1001, first.plusDays(i).toString(), riya[i]);
        }
        // One present day for the second child, 1002.
        store.markAttendance(1002, first.toString(), "P");
        HomeActivity home = homeAfterLogin("parent1", "parent123");
        openFromDrawer(home, R.id.nav_mi_view_attendance);
        ListView days = home.findViewById(R.id.lv_parents_att);
        ArcProgress arc = home.findViewById(R.id.arc_progress);
        await(() -> days.getAdapter() != null);
        assertEquals(4, days.getAdapter().getCount());
        // 2.5 of 4 is 62.5, and the test expects 62, with the fraction dropped.
        assertEquals("(1 + 1 + 0.5) of 4 days", 62, arc.getProgress());

        // Switching child reloads the list for 1002: one present day out of one gives 100, and the
        // parents' attendance fragment stays in place.
        chooseSecondChild(home);
        await(() -> days.getAdapter().getCount() == 1);
        assertEquals(100, arc.getProgress());
        assertEquals("Aarav Patil", text(home, R.id.tv_parents_name));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.navigation_frame)
                instanceof CheckAttendanceParentsFragment);
    }

    @Test
    public void aHolidayShowsItsMessage() throws Exception {
        // A holiday dated today, added under the store's monitor like schoolDay's changes.
        Store.Holiday holiday = new Store.Holiday();
        holiday.date = today;
        holiday.name = "Founders' Day";
        synchronized (server.store()) {
            server.store().data().holidays.add(holiday);
        }
        AttendanceActivity screen = attendanceOf("teacher1", "teach123");
        String message = screen.getString(R.string.message_holiday_attendance);
        // The holiday message arrives in the message dialog after the screen's first load.
        await(() -> latestDialogMessage().equals(message));
        assertEquals(message, latestDialogMessage());
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Cancelling the prompt leaves the marking list hidden.
        prompt.findViewById(R.id.btn_cancel).performClick();
        assertEquals("no marking on the holiday", View.GONE,
                screen.findViewById(R.id.rcl_attendance_mark).getVisibility());
    }

    @Test
    public void aTeacherMarksBySubjectAndTheParentSeesTheSubjectsCounts() throws Exception {
        HomeActivity home = homeAfterLogin("teacher1", "teach123");
        // Subject marking opens as a fragment inside the home screen, not as a new screen.
        assertNull(openFromDrawer(home, R.id.nav_mi_attendance_by_subject));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.navigation_frame)
                instanceof SubjectWiseAttendanceFragment);
        RecyclerView slots = home.findViewById(R.id.rv_class_list);
        // The adapter is expected to exist from the start, so the wait is on its item count.
        await(() -> slots.getAdapter().getItemCount() > 0);
        laidOut(slots);
        assertEquals("teacher1 teaches English and Mathematics to 1-A", 2, slots.getAdapter().getItemCount());
        View english = slots.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Class 1-A", text(english, R.id.tv_class_name));
        assertEquals("English", text(english, R.id.tv_subject_name));
        english.findViewById(R.id.btn_attendance).performClick();
        Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
        // The slot's screen is opened for today, passed as ATT_DATE.
        assertEquals(today, opened.getStringExtra("ATT_DATE"));
        MarkClassWiseAttendanceActivity slot = Robolectric.buildActivity(MarkClassWiseAttendanceActivity.class, opened)
                .setup().get();
        RecyclerView students = slot.findViewById(R.id.rv_student);
        await(() -> students.getAdapter() != null);
        // The marked status stays hidden until the slot has been submitted.
        assertEquals(View.GONE, slot.findViewById(R.id.tv_mark_status).getVisibility());
        View riya = laidOut(students).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Riya Patil", text(riya, R.id.tv_att_student_name));
        // Marks the first student absent and submits, and the marks are stored without a
        // confirmation step.
        riya.findViewById(R.id.btn_attendance).performClick();
        slot.findViewById(R.id.btn_submit_attendance).performClick();
        Store store = server.store();
        // Subject marks are read with 1 as the third argument.
        await(() -> store.mark(1001, today, 1) != null);
        assertEquals("A", store.mark(1001, today, 1).status);
        assertEquals("P", store.mark(1004, today, 1).status);
        assertTrue("the day's counts don't take marks by subject", store.attendanceOn(today).isEmpty());
        // The status appears once the server has answered.
        await(() -> slot.findViewById(R.id.tv_mark_status).getVisibility() == View.VISIBLE);

        // The parent's subject view then counts that one absence against English.
        HomeActivity parent = homeAfterLogin("parent1", "parent123");
        openFromDrawer(parent, R.id.nav_mi_view_attendance_by_subject);
        assertTrue(parent.getSupportFragmentManager().findFragmentById(R.id.navigation_frame)
                instanceof StudentSubjectWiseAttFragment);
        RecyclerView subjects = parent.findViewById(R.id.rv_sub_wise_att);
        await(() -> subjects.getAdapter() != null);
        View row = laidOut(subjects).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(1, subjects.getAdapter().getItemCount());
        assertEquals("English", text(row, R.id.tv_subject_name));
        assertEquals("1", text(row, R.id.tv_total_attendance));
        assertEquals("1", text(row, R.id.tv_absent));
        assertEquals("0", text(row, R.id.tv_present));
    }
}
