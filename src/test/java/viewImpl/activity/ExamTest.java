/*
 * Robolectric tests cover mark entry by a teacher and the parent's internal-marks list and result
 * PDF, checking the server Store's ExamResult records. The teacher path goes from the drawer to
 * the password screen, then to session, subject and exam selection, then to the student mark list.
 * englishMarks strings these steps together and asserts along the way. Views are found by id
 * through the inherited text helper, or by the label they show through showing's depth-first
 * search. Tests wait on alert() texts for server replies. Some tests put marks or locks straight
 * into the Store before opening a screen, so that the screen loads that state.
 */
package viewImpl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.melmetra.queenmary.R;

import es.voghdev.pdfviewpager.library.PDFViewPagerZoom;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import model.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.Store;

/** Mark entry by a teacher, and the child's internal marks and result PDF for the parent, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest extends ServerTest {

    private static String text(Activity screen, int id) {
        // This looks the id up under the window's decor view, through the view-based text helper.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The view under the parent that shows the text. */
    private static View showing(View view, String text) {
        // The view itself is checked first, then its children depth-first in child order, and the
        // first match is returned. It returns null when nothing shows the text, and callers click
        // the result directly.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof test in the loop condition means a view that is not a group never enters
        // the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = showing(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The message of the latest showing alert (CommonUtils.showAlertDialog). */
    private static String alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing counts, so an alert dismissed earlier can't satisfy
        // a later wait.
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.error_message);
        return message == null ? "" : message.getText().toString();
    }

    /** Starts the screen that the activity opened last. */
    private static <T extends Activity> T started(Activity from, Class<T> type) {
        // The intent is taken from the shadow's queue and checked before the activity is built
        // with it.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the first row of a list once it has loaded. */
    private static void tapFirstRow(RecyclerView list) throws InterruptedException {
        await(() -> list.getAdapter() != null);
        // findViewHolderForAdapterPosition returns null for a position that has no bound holder,
        // so the list is laid out first.
        laidOut(list).findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /** The teacher's mark entry, opened from the drawer, behind the password. */
    private OTPVerificationActivity verification() throws Exception {
        HomeActivity home = homeAfterLogin("teacher1", "teach123");
        ((NavigationView) home.findViewById(R.id.nvMain)).getMenu().performIdentifierAction(R.id.nav_mi_mark_entry, 0);
        OTPVerificationActivity otp = started(home, OTPVerificationActivity.class);
        // The screen's "Verify password" label is tapped to bring up the password field.
        showing(otp.getWindow().getDecorView(), "Verify password").performClick();
        return otp;
    }

    private static void verify(OTPVerificationActivity otp, String password) {
        ((EditText) otp.findViewById(R.id.edt_password)).setText(password);
        // After the password is typed, the "Verify" label is tapped to send it.
        showing(otp.getWindow().getDecorView(), "Verify").performClick();
    }

    /** Verifies the password, picks the session, English and the exam; returns the student list. */
    private FacultyMarkEntryStudentActivity englishMarks() throws Exception {
        OTPVerificationActivity otp = verification();
        verify(otp, "teach123");
        // peekNextStartedActivity leaves the intent in the queue, so started can still take it
        // below. The password screen has finished by then.
        await(() -> Shadows.shadowOf(otp).peekNextStartedActivity() != null);
        assertTrue(otp.isFinishing());
        SelectDataForMArkEntryActivity select = started(otp, SelectDataForMArkEntryActivity.class);
        RecyclerView sessions = select.findViewById(R.id.rv_session);
        tapFirstRow(sessions);
        // The first session row shows these labels, which the test checks after tapping it.
        assertEquals("2026-2027 Term 1", text(sessions.getChildAt(0), R.id.tv_session));
        assertEquals("Class 1 A", text(sessions.getChildAt(0), R.id.tv_course_name));
        RecyclerView subjects = select.findViewById(R.id.rv_medium_subject);
        tapFirstRow(subjects);
        // Tapping the first subject loads the exams, and English is the first of two subjects.
        assertEquals("English and Mathematics", 2, subjects.getAdapter().getItemCount());
        assertEquals("English", text(subjects.getChildAt(0), R.id.tv_subject_name));
        RecyclerView exams = select.findViewById(R.id.rv_sub_exam);
        tapFirstRow(exams);
        assertEquals("Unit test 1", text(exams.getChildAt(0), R.id.tv_exam_name));
        select.findViewById(R.id.btn_show_student).performClick();
        FacultyMarkEntryStudentActivity screen = started(select, FacultyMarkEntryStudentActivity.class);
        // The test waits for the student list's adapter, which is set once the students arrive
        // from the server.
        await(() -> ((RecyclerView) screen.findViewById(R.id.rv_student)).getAdapter() != null);
        return screen;
    }

    /** The students' mark rows, by first name: Kabir, Riya. */
    private static View row(FacultyMarkEntryStudentActivity screen, int position) {
        RecyclerView students = laidOut((RecyclerView) screen.findViewById(R.id.rv_student));
        return students.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void enter(View row, String mark) {
        ((EditText) row.findViewById(R.id.edt_mark)).setText(mark);
    }

    @Test
    public void aTeacherEntersAndLocksMarksAndTheParentSeesThemAsInternalMarks() throws Exception {
        FacultyMarkEntryStudentActivity screen = englishMarks();
        assertEquals("Kabir Mehta", text(row(screen, 0), R.id.tv_stud_name));
        assertEquals("Riya Patil", text(row(screen, 1), R.id.tv_stud_name));
        enter(row(screen, 0), "38.5");
        enter(row(screen, 1), "42");
        screen.findViewById(R.id.btn_submit).performClick();
        // The records are fetched before the submit and read only after the "Marks saved" alert.
        Store.ExamResult riya = server.store().examResult(1001, 1, 1);
        Store.ExamResult kabir = server.store().examResult(1004, 1, 1);
        await(() -> alert().equals("Marks saved"));
        // A delta of 0 requires exact values: "42" and "38.5" are stored as 42.0 and 38.5.
        assertEquals(42.0, riya.marks, 0);
        assertEquals(38.5, kabir.marks, 0);
        assertFalse(riya.locked);

        // The lock goes through its own button and alert, after the marks were saved.
        screen.findViewById(R.id.btn_lock).performClick();
        await(() -> alert().equals("Marks locked"));
        assertTrue(riya.locked && kabir.locked);

        HomeActivity parent = homeAfterLogin("parent1", "parent123");
        ((NavigationView) parent.findViewById(R.id.nvMain)).getMenu().performIdentifierAction(R.id.nav_result_report, 0);
        StudentInternalMarkActivity marks = started(parent, StudentInternalMarkActivity.class);
        RecyclerView grid = marks.findViewById(R.id.rv_internal_mark);
        await(() -> grid.getAdapter() != null);
        // Only the one subject that has marks appears for the child.
        assertEquals("Riya's one entered subject", 1, grid.getAdapter().getItemCount());
        View english = laidOut(grid).getChildAt(0);
        assertEquals("English", text(english, R.id.tv_subject_detail));
        assertEquals("Unit test 1", text(english, R.id.tv_multiple_exam));
        // Whole numbers are shown without a decimal part: 50 and 42.0 become "50" and "42".
        assertEquals("50", text(english, R.id.tv_max_mark));
        assertEquals("42", text(english, R.id.tv_obtain_mark));
    }

    @Test
    public void aWrongPasswordOpensNothing() throws Exception {
        OTPVerificationActivity otp = verification();
        verify(otp, "teach999");
        TextView message = otp.findViewById(R.id.tv_verify_msg);
        await(() -> message.getVisibility() == View.VISIBLE);
        assertEquals(otp.getString(R.string.title_verify_fail), message.getText().toString());
        assertNull(Shadows.shadowOf(otp).peekNextStartedActivity());
        assertFalse(otp.isFinishing());
    }

    @Test
    public void marksAboveTheMaximumAreRefusedExceptTheCodes() throws Exception {
        FacultyMarkEntryStudentActivity screen = englishMarks();
        // The header ends with the exam's maximum, 50.0, which the marks are checked against.
        assertTrue(text(screen, R.id.tv_tot_mark).endsWith("Maximum Mark -50.0"));
        enter(row(screen, 0), "30");
        enter(row(screen, 1), "55");
        screen.findViewById(R.id.btn_submit).performClick();
        // The looper is idled instead of awaiting an alert, because no reply is expected.
        ShadowLooper.idleMainLooper();
        // The test takes the missing "show" fragment to mean no request was made.
        assertNull("nothing is sent", screen.getSupportFragmentManager().findFragmentByTag("show"));
        assertEquals("Enter Valid Mark", ((EditText) row(screen, 1).findViewById(R.id.edt_mark)).getError().toString());
        // The valid 30 in the other row is not stored either, because one bad mark stops the whole
        // submit.
        assertNull(server.store().examResult(1004, 1, 1).marks);

        // 901, 902 and 903 are codes that the maximum doesn't bound.
        enter(row(screen, 1), "901");
        screen.findViewById(R.id.btn_submit).performClick();
        await(() -> alert().equals("Marks saved"));
        // The code is stored as 901.0, above the maximum of 50.
        assertEquals(901.0, server.store().examResult(1001, 1, 1).marks, 0);
    }

    @Test
    public void lockedMarksStay() throws Exception {
        // The mark is locked in the Store before the screen opens, so the row loads locked.
        Store.ExamResult riya = server.store().examResult(1001, 1, 1);
        riya.marks = 40.0;
        riya.locked = true;
        FacultyMarkEntryStudentActivity screen = englishMarks();
        EditText riyaMark = row(screen, 1).findViewById(R.id.edt_mark);
        // The locked 40.0 is shown as "40" in a disabled field, while the other row stays
        // editable.
        assertEquals("40", riyaMark.getText().toString());
        assertFalse(riyaMark.isEnabled());
        assertTrue(row(screen, 0).findViewById(R.id.edt_mark).isEnabled());
        // A screen that still offers the locked mark can't change it on the server.
        enter(row(screen, 1), "45");
        enter(row(screen, 0), "35");
        screen.findViewById(R.id.btn_submit).performClick();
        await(() -> alert().startsWith("Marks saved"));
        // The server saves the other marks and says that locked ones were skipped.
        assertEquals("Marks saved; locked marks can't be changed", alert());
        assertEquals(40.0, riya.marks, 0);
        assertEquals(35.0, server.store().examResult(1004, 1, 1).marks, 0);
    }

    @Test
    public void theParentOpensTheResultPdfOfTheLockedMarks() throws Exception {
        // English is locked at 44, while Mathematics gets 30 but stays unlocked.
        Store.ExamResult english = server.store().examResult(1001, 1, 1);
        english.marks = 44.0;
        english.locked = true;
        server.store().examResult(1001, 1, 2).marks = 30.0;
        HomeActivity home = homeAfterLogin("parent1", "parent123");
        home.findViewById(R.id.ll_result).performClick();
        StudentResultActivity results = started(home, StudentResultActivity.class);
        RecyclerView formats = results.findViewById(R.id.rv_course_list);
        // The test waits both for the list of formats and for the section spinner to become
        // visible.
        await(() -> formats.getAdapter() != null && results.findViewById(R.id.spi_view_section).getVisibility() == View.VISIBLE);
        assertEquals("Class 1", text(results, R.id.tv_cource_name));
        showing(laidOut(formats), "Progress card").performClick();
        // Keeping the controller lets the test take the PDF screen through pause, stop and destroy
        // at the end.
        ActivityController<StudentResultViewPDFActivity> opened = Robolectric.buildActivity(
                StudentResultViewPDFActivity.class, Shadows.shadowOf(results).getNextStartedActivity()).setup();
        StudentResultViewPDFActivity pdf = opened.get();
        PDFViewPagerZoom pager = pdf.findViewById(R.id.pdfViewPager);
        await(() -> pager.getAdapter() != null);
        // Only files ending in "_Result.pdf" in Downloads are counted, and exactly one is
        // expected.
        File[] saved = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS)
                .listFiles((dir, name) -> name.endsWith("_Result.pdf"));
        assertEquals(1, saved.length);
        String text = new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF"));
        assertTrue(text.contains("Riya Patil, Class 1 A"));
        // In PDF text strings, parentheses are escaped with a backslash. The Java literal "\\("
        // therefore matches the "\(" written in the file.
        assertTrue(text.contains("Unit test 1 \\(Written\\) - English: 44 / 50"));
        // No Mathematics line is in the PDF, because that mark was never locked.
        assertFalse("an unlocked mark", text.contains("Mathematics"));
        opened.pause().stop().destroy(); // the person leaves the screen
    }
}
