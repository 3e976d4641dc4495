/*
 * Robolectric tests of leave applications and of student remarks that run the app's screens
 * against the server and then check what its store received. Drawer items either put a fragment in
 * the home frame, with pending transactions run at once, or start an activity that is rebuilt from
 * the recorded intent. Lists are laid out at a fixed 480×1600 size so that rows exist to search.
 * Text checks walk view trees for an exact match, and alerts are read from the newest showing
 * dialog that has an error_message view. Store records are created either by the screens or
 * directly by the remark helper before the screens read them.
 */
package viewImpl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.melmetra.queenmary.R;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.List;
import java.util.function.Supplier;

import model.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import viewImpl.fragment.LeaveApplyFragment;

/** Leave applications (parent and staff) and student remarks (teacher, admin, parent) against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class LeaveRemarkTest extends ServerTest {

    /** Taps a drawer item and returns the fragment it put in the home frame. */
    private static View openFromDrawer(HomeActivity home, int item) {
        ((NavigationView) home.findViewById(R.id.nvMain)).getMenu().performIdentifierAction(item, 0);
        // Runs the transaction that the drawer action queued, so the frame already holds the new
        // fragment. If the frame is empty the result is null.
        home.getSupportFragmentManager().executePendingTransactions();
        Fragment fragment = home.getSupportFragmentManager().findFragmentById(R.id.navigation_frame);
        return fragment == null ? null : fragment.getView();
    }

    /** Opens the screen that a drawer item starts. */
    private static <T extends AppCompatActivity> T startFromDrawer(HomeActivity home, int item, Class<T> type) {
        // Started activities are only recorded, so the next one is taken from the home's shadow,
        // checked by class, and built from its intent.
        openFromDrawer(home, item);
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Measures at an exact 480×1600 and lays out at that size. A RecyclerView has no child rows
     * until it has been laid out, and idling the main looper then runs any posts the layout
     * queued.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 1600);
        ShadowLooper.idleMainLooper();
    }

    /** Picks a day in the date picker that tapping the field opens. */
    private static void pickDate(EditText field, LocalDate day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Zero-padded day-month-year, so day 5 of month 3 gives "05-03-" followed by the four-digit
     * year.
     */
    private static String shown(LocalDate day) {
        return String.format("%02d-%02d-%04d", day.getDayOfMonth(), day.getMonthValue(), day.getYear());
    }

    /**
     * A depth-first search for any TextView, including Button and EditText subclasses, whose
     * entire text equals the string. Partial matches don't count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Sends the parent's leave form from tomorrow for the days given, and waits for the school's answer. */
    private static void applyForLeave(View form, int days, String reason) throws InterruptedException {
        pickDate(form.findViewById(R.id.edt_leave_from), LocalDate.now().plusDays(1));
        pickDate(form.findViewById(R.id.edt_leave_to), LocalDate.now().plusDays(days));
        ((EditText) form.findViewById(R.id.edt_leave_reason)).setText(reason);
        form.findViewById(R.id.btn_leave_submit).performClick();
        await(() -> alert() != null);
    }

    /** The message of the latest showing alert (CommonUtils.showAlertDialog). */
    private static String alert() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            TextView message = dialogs.get(i).findViewById(R.id.error_message);
            if (message != null && dialogs.get(i).isShowing()) {
                return message.getText().toString();
            }
        }
        return null;
    }

    /** Picks a class in the list sheet that the class field opens. */
    private static void pickClass(AppCompatActivity screen, String name) {
        screen.findViewById(R.id.spi_class_name).performClick();
        screen.getSupportFragmentManager().executePendingTransactions();
        RecyclerView list = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("childSelection"))
                .getDialog().findViewById(R.id.rv_class_list);
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), name)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    /** The row of a list that shows the text. */
    private static View row(RecyclerView list, String text) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Stores a remark for the student directly, written by faculty 201 and dated today. The
     * instance itself is returned, so a test can watch its fields change.
     */
    private Store.Remark remark(int regId, String text) {
        Store.Remark remark = new Store.Remark();
        remark.regId = regId;
        remark.facultyRegId = 201;
        remark.text = text;
        remark.date = LocalDate.now().toString();
        server.store().addRemark(remark);
        return remark;
    }

    /**
     * The child is switched from the options menu while the form stays open, and the applicant
     * name must follow the switch. The second leave type is stored as type id 4, and regId 1002 is
     * the second child's. The cleared reason field shows that the form reset after success.
     */
    @Test
    public void parentAppliesForTheChosenChildsLeave() throws Exception {
        HomeActivity home = homeAfterLogin("parent1", "parent123");
        View form = openFromDrawer(home, R.id.nav_mi_leave_application);
        TextView applicant = form.findViewById(R.id.tv_applicant_name);
        assertEquals("Riya Patil", applicant.getText().toString());
        // The parent chooses the other child with the form open: the leave is for that child.
        Shadows.shadowOf(home).clickMenuItem(R.id.menu_change_child);
        home.getSupportFragmentManager().executePendingTransactions();
        row(((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("childSelection")).getDialog()
                .findViewById(R.id.rv_child_selection), "Aarav Patil").performClick();
        await(() -> applicant.getText().toString().equals("Aarav Patil"));
        Spinner types = form.findViewById(R.id.spi_leave_type);
        assertEquals(2, types.getCount());
        types.setSelection(1);
        assertEquals("Family Function", types.getSelectedItem());
        applyForLeave(form, 2, "Cousin's wedding");

        assertEquals("Leave application sent to the school", alert());
        List<Store.StudentLeave> leaves = server.store().studentLeaves();
        assertEquals(1, leaves.size());
        assertEquals(1002, leaves.get(0).regId);
        assertEquals(4, leaves.get(0).leaveTypeId);
        assertEquals(LocalDate.now().plusDays(1).toString(), leaves.get(0).from);
        assertEquals(LocalDate.now().plusDays(2).toString(), leaves.get(0).to);
        assertEquals(2, leaves.get(0).days);
        assertEquals("Cousin's wedding", leaves.get(0).reason);
        assertEquals("", ((EditText) form.findViewById(R.id.edt_leave_reason)).getText().toString());
    }

    @Test
    public void leaveFormEndingBeforeItStartsOrWithoutAReasonSendsNothing() throws Exception {
        HomeActivity home = homeAfterLogin("parent1", "parent123");
        View form = openFromDrawer(home, R.id.nav_mi_leave_application);
        pickDate(form.findViewById(R.id.edt_leave_from), LocalDate.now().plusDays(3));
        // An end date before the start date must be refused with a message in the window.
        pickDate(form.findViewById(R.id.edt_leave_to), LocalDate.now().plusDays(1));
        ((EditText) form.findViewById(R.id.edt_leave_reason)).setText("Fever");
        form.findViewById(R.id.btn_leave_submit).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shows(home.getWindow().getDecorView(), "The leave must end on or after its first day"));

        pickDate(form.findViewById(R.id.edt_leave_to), LocalDate.now().plusDays(3));
        ((EditText) form.findViewById(R.id.edt_leave_reason)).setText("  ");
        form.findViewById(R.id.btn_leave_submit).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shows(home.getWindow().getDecorView(), "Please enter the reason for leave"));
        assertTrue(server.store().studentLeaves().isEmpty());
    }

    @Test
    public void parentAppliesForLeaveOnTheFormRestoredAfterTheScreenTurned() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("BUNDLE_LOGIN_RESPONSE", loginResponse("parent1", "parent123"))).setup();
        openFromDrawer(controller.get(), R.id.nav_mi_leave_application);
        // recreate destroys the activity and rebuilds it from saved state.
        controller.recreate();
        // The home screen adds its home fragment again on every creation; the form is restored under it.
        View form = null;
        // The loop keeps the last LeaveApplyFragment it meets, because the restored form sits
        // among other fragments, including a newly added home fragment. After the rebuild the form
        // is back on the first child, regId 1001.
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            form = fragment instanceof LeaveApplyFragment ? fragment.getView() : form;
        }
        assertEquals("Riya Patil", text(form, R.id.tv_applicant_name));
        applyForLeave(form, 1, "Fever");

        assertEquals("Leave application sent to the school", alert());
        List<Store.StudentLeave> leaves = server.store().studentLeaves();
        assertEquals(1, leaves.size());
        assertEquals(1001, leaves.get(0).regId);
        assertEquals(LocalDate.now().plusDays(1).toString(), leaves.get(0).from);
        assertEquals("Fever", leaves.get(0).reason);
    }

    @Test
    public void teacherAppliesForLeaveFromTheLeaveCardAndTheCardShowsIt() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("BUNDLE_LOGIN_RESPONSE", loginResponse("teacher1", "teach123"))).setup();
        HomeActivity home = controller.get();
        View card = openFromDrawer(home, R.id.nav_leave);
        // Before anything is applied, the leave card reports that no leave is available in a
        // toast.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Leave not available", ShadowToast.getTextOfLatestToast());

        card.findViewById(R.id.btn_apply).performClick();
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        ApplyLeaveActivity apply = Robolectric.buildActivity(ApplyLeaveActivity.class, intent).setup().get();
        Spinner types = apply.findViewById(R.id.spi_leave_name);
        // The leave types load asynchronously, so the test waits for both entries before it lays
        // the screen out and reads the selection, the balance and the approval path.
        await(() -> types.getCount() == 2);
        layOut(apply.getWindow().getDecorView());
        assertEquals("Sick Leave", types.getSelectedItem());
        assertEquals("10", ((TextView) apply.findViewById(R.id.tv_balance_leave)).getText().toString());
        assertEquals("Head Teacher, then Principal", ((Spinner) apply.findViewById(R.id.spi_path)).getSelectedItem());

        // Monday to Wednesday of next week: three working days, back on Thursday.
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        TextView days = apply.findViewById(R.id.edt_days);
        EditText joining = apply.findViewById(R.id.edt_joining_date);
        pickDate(apply.findViewById(R.id.edit_from_date), monday);
        pickDate(apply.findViewById(R.id.edit_to_date), monday.plusDays(2));
        await(() -> days.getText().toString().equals("3"));
        assertEquals(shown(monday.plusDays(3)), joining.getText().toString());

        // A half day (forenoon) ends where it starts, and the teacher is back the same day.
        apply.findViewById(R.id.rb_half_day).performClick();
        // Choosing a half day must set the count to 0.5, move the end date back to the start, and
        // make the joining date the start day.
        await(() -> days.getText().toString().equals("0.5") && joining.getText().toString().equals(shown(monday)));
        assertEquals(shown(monday), ((EditText) apply.findViewById(R.id.edit_to_date)).getText().toString());

        // The colleague who takes charge comes from the employees the card listed.
        apply.findViewById(R.id.spi_charge_handed).performClick();
        android.widget.ListView colleagues = ShadowDialog.getLatestDialog().findViewById(R.id.lv_employee);
        assertEquals(1, colleagues.getAdapter().getCount());
        // The chooser lists a single colleague, and clicking that item must fill the field with
        // the colleague's name. The store records it as regId 202.
        colleagues.performItemClick(colleagues.getAdapter().getView(0, null, colleagues), 0, 0);
        assertEquals("Vikram Shah", ((TextView) apply.findViewById(R.id.spi_charge_handed)).getText().toString());
        ((EditText) apply.findViewById(R.id.edt_leave_reason)).setText("Doctor's appointment");
        ((EditText) apply.findViewById(R.id.edt_leave_address)).setText("8 Station Road, Pune");
        apply.findViewById(R.id.btn_leave_apply_submit).performClick();
        await(() -> alert() != null);

        assertEquals("Leave applied; it waits for approval", alert());
        List<Store.EmployeeLeave> leaves = server.store().employeeLeaves(201);
        assertEquals(1, leaves.size());
        assertEquals("1", leaves.get(0).leaveDetailId);
        assertEquals(monday.toString(), leaves.get(0).from);
        assertEquals(0.5, leaves.get(0).days, 0);
        assertFalse(leaves.get(0).fullDay);
        assertEquals(202, leaves.get(0).chargeHandedTo);
        // Dismissing the success alert with its OK button must finish the apply screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(apply.isFinishing());

        // Back on the card, it shows the leave taken.
        controller.pause().resume();
        RecyclerView list = card.findViewById(R.id.rv_apply_leave_list);
        await(() -> list.getAdapter() != null);
        View leave = row(list, "Sick Leave");
        assertTrue(shows(leave, "0.5"));
        assertTrue(shows(leave, shown(monday)));
        assertTrue(shows(leave, "Pending"));
    }

    @Test
    public void teacherSendsARemarkToTheTickedStudentsOfAClass() throws Exception {
        HomeActivity home = homeAfterLogin("teacher1", "teach123");
        AddRemarkActivity screen = startFromDrawer(home, R.id.nav_add_review, AddRemarkActivity.class);
        pickClass(screen, "Class 1");
        RecyclerView students = screen.findViewById(R.id.rv_student_list);
        await(() -> students.getAdapter() != null);
        ((EditText) screen.findViewById(R.id.edt_remark)).setText("Reads aloud with confidence");
        screen.findViewById(R.id.btn_send).performClick();
        ShadowLooper.idleMainLooper();
        // Sending with no student ticked must be refused with "Select student". The store stays
        // empty until the tick below.
        assertTrue("nothing ticked", shows(screen.getWindow().getDecorView(), "Select student"));

        ((CheckBox) row(students, "Riya Patil").findViewById(R.id.ck_select_student)).setChecked(true);
        screen.findViewById(R.id.btn_send).performClick();
        await(() -> !server.store().remarks().isEmpty());

        Store.Remark sent = server.store().remarks().get(0);
        assertEquals(1001, sent.regId);
        assertEquals(201, sent.facultyRegId);
        assertEquals("Reads aloud with confidence", sent.text);
        // A teacher's remark is stored unapproved, so it doesn't reach parents until an admin
        // approves it.
        assertFalse(sent.approved);
        await(() -> shows(screen.getWindow().getDecorView(), "Remark sent; parents see it once it is approved"));
        assertEquals("", ((EditText) screen.findViewById(R.id.edt_remark)).getText().toString());
    }

    @Test
    public void aSecondRemarkGoesOnlyToTheStudentTickedAfterTheFirstWasSent() throws Exception {
        HomeActivity home = homeAfterLogin("teacher1", "teach123");
        AddRemarkActivity screen = startFromDrawer(home, R.id.nav_add_review, AddRemarkActivity.class);
        pickClass(screen, "Class 1");
        RecyclerView students = screen.findViewById(R.id.rv_student_list);
        await(() -> students.getAdapter() != null);
        EditText remark = screen.findViewById(R.id.edt_remark);
        remark.setText("Reads aloud with confidence");
        ((CheckBox) row(students, "Riya Patil").findViewById(R.id.ck_select_student)).setChecked(true);
        screen.findViewById(R.id.btn_send).performClick();
        await(() -> shows(screen.getWindow().getDecorView(), "Remark sent; parents see it once it is approved"));

        remark.setText("Neat handwriting");
        ((CheckBox) row(students, "Kabir Mehta").findViewById(R.id.ck_select_student)).setChecked(true);
        screen.findViewById(R.id.btn_send).performClick();
        await(() -> remark.getText().length() == 0);

        List<Store.Remark> remarks = server.store().remarks();
        assertEquals(2, remarks.size());
        assertEquals(1001, remarks.get(0).regId);
        assertEquals(1004, remarks.get(1).regId);
        assertEquals("Neat handwriting", remarks.get(1).text);
    }

    @Test
    public void aRemarkReachesTheParentOnlyAfterTheAdminApprovedIt() throws Exception {
        // Two unapproved remarks for the same student are stored. Only the first is approved, so
        // the parent must see exactly one.
        Store.Remark approved = remark(1001, "Helps classmates with sums");
        remark(1001, "Forgot homework twice");

        HomeActivity admin = homeAfterLogin("admin", "admin123");
        ApproveRemarkActivity screen = startFromDrawer(admin, R.id.nav_mi_approve_remark, ApproveRemarkActivity.class);
        pickClass(screen, "Class 1");
        RecyclerView remarks = screen.findViewById(R.id.rv_student_list);
        await(() -> remarks.getAdapter() != null && remarks.getAdapter().getItemCount() == 2);
        ((CheckBox) row(remarks, "Helps classmates with sums").findViewById(R.id.ck_select_student)).setChecked(true);
        screen.findViewById(R.id.btn_send).performClick();
        // This condition reads the instance that was passed to addRemark, so it turns true only if
        // the approval updates that same stored object.
        await(() -> approved.approved);
        await(() -> shows(screen.getWindow().getDecorView(), "1 remark approved"));
        // The screen reloads the class after the message; the reloaded row shows the approval.
        Supplier<CheckBox> box = () -> row(remarks, "Helps classmates with sums").findViewById(R.id.ck_select_student);
        // After approval the screen reloads the class. The approved remark's box must come back
        // both ticked and disabled, so it can't be approved again.
        await(() -> box.get().isChecked() && !box.get().isEnabled());
        assertTrue("approved shows ticked and fixed", box.get().isChecked() && !box.get().isEnabled());

        HomeActivity parent = homeAfterLogin("parent1", "parent123");
        RecyclerView list = openFromDrawer(parent, R.id.nav_review).findViewById(R.id.rv_student_review);
        await(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        View shown = row(list, "Helps classmates with sums");
        // The parent's row must show the remark together with the name of the teacher who wrote
        // it, which is faculty 201.
        assertTrue(shows(shown, "Asha Rao"));
    }
}
