/*
 * Drives three parent and teacher flows from the home screen through the test server and checks
 * what each screen shows. The flows are a child's fees with a downloaded receipt and the pay link,
 * a month's pay slip or the server's refusal of one, and joining an online class. Each test logs
 * in, opens a screen from the home screen, follows the intent that screen starts into the next
 * screen, and waits on visible text, since the answers arrive in the background. The small helpers
 * read text, spinner items and snackbars, select spinner items, and find started intents for these
 * checks.
 */
package viewImpl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.melmetra.queenmary.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import model.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** A parent's fees and receipts, a teacher's pay slip and a child's online classes against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class FeesPaySlipOnlineClassTest extends ServerTest {

    /**
     * Formats dates as two-digit day, two-digit month and four-digit year joined by dashes, so the
     * class lists' dates can be compared with dates computed from today.
     */
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    /** Builds the screen that the context started last, checking which one it is. */
    private static <T extends Activity> T started(Intent intent, Class<T> expected) {
        // Checking the intent's target first makes a wrong navigation fail with both class names,
        // instead of failing later inside an activity that should not have been built.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() drives the new activity through create, start and resume, so its views and first
        // requests exist when this returns.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Copies the adapter's items in adapter order, so a whole spinner can be compared with one
     * expected list.
     */
    private static List<Object> items(Spinner spinner) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            items.add(spinner.getAdapter().getItem(i));
        }
        return items;
    }

    /** Picks an item as a user does: the spinner's listener hears it once, when the spinner lays out. */
    private static void select(Spinner spinner, int position) {
        // Passing false selects without animation; running the main looper afterwards lets the
        // queued selection callback fire before the test reads the screen.
        spinner.setSelection(position, false);
        ShadowLooper.idleMainLooper();
    }

    /** The text of the snackbar that the screen shows, or null. */
    private static String snackbar(Activity screen) {
        // The snackbar's text view is looked up from the window's decor view, because the snackbar
        // is attached to the window and not to the activity's own layout.
        TextView text = screen.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Some screens start the next activity through the application rather than the activity, so
     * that intent is recorded on the application's shadow.
     */
    private static Intent startedByApp() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aParentSeesTheChildsFeesOpensAPaidReceiptAndGoesToPay() throws Exception {
        HomeActivity home = homeAfterLogin("parent1", "parent123");
        home.findViewById(R.id.ll_fees).performClick();
        FeesPaidActivity fees = started(Shadows.shadowOf(home).getNextStartedActivity(), FeesPaidActivity.class);
        Spinner courses = fees.findViewById(R.id.spi_course);
        // A non-empty total means the fees answer has arrived and has been bound, so the checks
        // below read server data and not empty fields.
        await(() -> text(fees, R.id.tv_total_fees).length() > 0);
        assertEquals(List.of("Tuition fees 2026-2027", "Transport fees 2026-2027"), items(courses));
        // The figures agree with each other: 24000.00 total less 12000.00 paid leaves the 12000.00
        // balance.
        assertEquals(List.of("Riya Patil", "Class 1 A", "24000.00", "12000.00", "12000.00"),
                List.of(text(fees, R.id.tv_student_name), text(fees, R.id.tv_student_class), text(fees, R.id.tv_total_fees),
                        text(fees, R.id.tv_total_fees_paid), text(fees, R.id.tv_balance_fees)));
        RecyclerView receipts = fees.findViewById(R.id.rv_fees_transaction);
        assertEquals(List.of("GVS/2026/0001"), texts(receipts, R.id.tv_receipt_no));

        // The receipt is written to disk before the viewer is started, so the test waits for the
        // started intent rather than reading it at once.
        rows(receipts).get(0).findViewById(R.id.img_file).performClick();
        await(() -> Shadows.shadowOf(fees).peekNextStartedActivity() != null);
        PDFViewActivity receipt = started(Shadows.shadowOf(fees).getNextStartedActivity(), PDFViewActivity.class);
        assertTrue(((ViewPager) receipt.findViewById(R.id.pdfViewPager)).getAdapter() instanceof PDFPagerAdapter);
        // ISO-8859-1 maps every byte to exactly one character, so the binary file can be searched
        // for its header and its text without decoding errors.
        String pdf = new String(Files.readAllBytes(new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), "Receipt7001.pdf").toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        assertTrue(pdf.contains("GVS/2026/0001") && pdf.contains("Riya Patil") && pdf.contains("12000.00"));

        // The other course: its own fees and no receipts.
        select(courses, 1);
        // The second course's answer replaces the first one's; its balance equals its total of
        // 9000.00, so nothing has been paid and the receipt list empties.
        await(() -> text(fees, R.id.tv_total_fees).equals("9000.00"));
        assertEquals("9000.00", text(fees, R.id.tv_balance_fees));
        assertTrue(rows(receipts).isEmpty());

        fees.findViewById(R.id.btn_pay).performClick();
        Intent pay = Shadows.shadowOf(fees).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        String payUrl = System.getenv("SCHOOL_FEE_PAY_URL");
        // The expected link follows the environment variable when it is set and not empty, and
        // otherwise a fixed local address, so the test passes in either setup.
        assertEquals(payUrl == null || payUrl.isEmpty() ? "http://127.0.0.1:18080/" : payUrl, pay.getDataString());
    }

    @Test
    public void aTeacherSeesTheChosenMonthsPaySlip() throws Exception {
        HomeActivity home = homeAfterLogin("teacher1", "teach123");
        ((NavigationView) home.findViewById(R.id.nvMain)).getMenu().performIdentifierAction(R.id.nav_pay_slip, 0);
        PaySlipActivity slip = started(Shadows.shadowOf(home).getNextStartedActivity(), PaySlipActivity.class);
        Spinner months = slip.findViewById(R.id.sp_month_year);
        // The month list is filled only once the server answers, so the test waits for the adapter
        // before reading its items.
        await(() -> months.getAdapter() != null);
        // Position 0 holds a prompt rather than a month, which is why the real months are selected
        // at positions 1 and 2.
        assertEquals(List.of("Select MonthYear", "June-2026", "July-2026"), items(months));
        // The error layout stays visible until a month with a slip is chosen; it is hidden again
        // by the end of the test.
        assertEquals(View.VISIBLE, slip.findViewById(R.id.ll_error).getVisibility());

        select(months, 1);
        await(() -> text(slip, R.id.tv_net_pay).equals("38400.00"));
        select(months, 2);
        // Waiting for each month's net pay in turn shows that the second answer replaced the first
        // one on the same views.
        await(() -> text(slip, R.id.tv_net_pay).equals("37900.00"));
        assertEquals("Payslip for the month of July-2026", text(slip, R.id.payslip_month));
        // July's net pay is gross less deductions: 42700.00 - 4800.00 = 37900.00.
        assertEquals(List.of("Asha Rao", "34200.00", "42700.00", "4800.00"), List.of(text(slip, R.id.tv_name),
                text(slip, R.id.tv_pay), text(slip, R.id.tv_total_gross), text(slip, R.id.tv_total_deduction)));
        assertEquals(List.of("Provident fund", "Professional tax", "Leave without pay"),
                texts(slip.findViewById(R.id.rv_deduction_head_list), R.id.tv_head));
        assertEquals(View.VISIBLE, slip.findViewById(R.id.main_card_view).getVisibility());
        assertEquals(View.GONE, slip.findViewById(R.id.ll_error).getVisibility());
    }

    @Test
    public void theServersRefusalOfAPaySlipIsShown() throws Exception {
        HomeActivity home = homeAfterLogin("teacher2", "teach456");
        ((NavigationView) home.findViewById(R.id.nvMain)).getMenu().performIdentifierAction(R.id.nav_pay_slip, 0);
        PaySlipActivity slip = started(Shadows.shadowOf(home).getNextStartedActivity(), PaySlipActivity.class);
        // This login gets a refusal, which the screen shows in a snackbar; the test waits for it
        // to appear.
        await(() -> snackbar(slip) != null);
        assertEquals("No salary is paid to this staff member through the school", snackbar(slip));
        // After a refusal no month list is built, so the spinner never gets an adapter.
        assertNull(((Spinner) slip.findViewById(R.id.sp_month_year)).getAdapter());
        // The message times out as on a device; a message still showing would hold back the next test's messages.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    @Test
    public void aParentJoinsTodaysOnlineClassOfTheChosenChild() throws Exception {
        // Moving the first stored class's start to midnight means its start has passed whenever
        // the test runs.
        Store.OnlineClass today = server.store().data().onlineClasses.get(0);
        today.startTime = "00:00:00";
        HomeActivity home = homeAfterLogin("parent1", "parent123");
        chooseSecondChild(home);

        RecyclerView events = home.findViewById(R.id.event_recycler_view);
        // The event list shows the class of the second child, the one chosen above, so the test
        // waits for that title before clicking the first row.
        await(() -> events.getAdapter() != null && texts(events, R.id.tv_title).contains("Online class: English: reading aloud"));
        rows(events).get(0).findViewById(R.id.cardview).performClick();
        OnlineClassSessionActivity sessions = started(Shadows.shadowOf(home).getNextStartedActivity(),
                OnlineClassSessionActivity.class);
        RecyclerView subjects = sessions.findViewById(R.id.rv_subject);
        await(() -> subjects.getAdapter() != null);
        assertEquals(List.of("2026-2027"), items(sessions.findViewById(R.id.spi_session)));
        assertEquals(List.of("English", "Mathematics"), texts(subjects, R.id.tv_name));

        rows(subjects).get(0).findViewById(R.id.cardview).performClick();
        // The subject screen starts the class screen through the application, so the intent is
        // taken from the application's shadow.
        OnlineClassActivity classes = started(startedByApp(), OnlineClassActivity.class);
        ViewPager pager = classes.findViewById(R.id.vp_pager_master);
        RecyclerView todays = classes.findViewById(R.id.rv_today_classes);
        await(() -> todays.getAdapter() != null);
        assertEquals(List.of("English"), texts(todays, R.id.tv_subject_name));
        assertEquals(List.of("Vikram Shah"), texts(todays, R.id.tv_teacher_name));
        rows(todays).get(0).findViewById(R.id.btn_meeting).performClick();
        // Joining opens the class's meeting link in a viewer, and this is checked before the
        // server records the attendance.
        assertEquals("https://meet.example.test/gvs-2a-eng-1", startedByApp().getDataString());
        // The attendance is written on the server by a background request, so the test waits until
        // the store has a record.
        await(() -> !server.store().classAttendance().isEmpty());
        Store.ClassAttendance joined = server.store().classAttendance().get(0);
        // The record keeps the meeting id, the chosen child's registration id 1002 and session 5.
        assertEquals(List.of("gvs-2a-eng-1", 1002, 5), List.of(joined.meetingId, joined.regId, joined.sessionId));
        await(() -> "Attendance recorded".equals(ShadowToast.getTextOfLatestToast()));

        // Page 1 of the pager holds upcoming classes and page 2 holds completed ones; each list is
        // filled only when its page is shown.
        pager.setCurrentItem(1);
        RecyclerView upcoming = classes.findViewById(R.id.rv_upcoming_classes);
        await(() -> upcoming.getAdapter() != null);
        assertEquals(List.of(LocalDate.now().plusDays(2).format(SHOWN)), texts(upcoming, R.id.tv_schedule_date));
        // An upcoming class offers no join button, unlike today's class above.
        assertEquals(View.GONE, rows(upcoming).get(0).findViewById(R.id.btn_meeting).getVisibility());
        pager.setCurrentItem(2);
        RecyclerView completed = classes.findViewById(R.id.rv_completed_classes);
        await(() -> completed.getAdapter() != null);
        assertEquals(List.of(LocalDate.now().minusDays(3).format(SHOWN)), texts(completed, R.id.tv_schedule_date));
    }
}
