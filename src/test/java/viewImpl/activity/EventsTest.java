/*
 * Robolectric tests drive the app's event screens with real clicks against the test server from
 * ServerTest, then check both what the screens show and what the server's Store holds. Each test
 * logs in with homeAfterLogin and reaches a screen through the drawer, a home tile or an
 * event-menu card. It then builds the next activity from the intent the previous one started,
 * using started, so extras such as the login response are carried along. The helpers wait a fixed
 * time for replies (settle), tap rows of the shared pick list (pick), fill fields (type), feed
 * files through a faked content chooser (attach) and read the latest alert (message). Some tests
 * move a seeded event's dates in the Store before logging in, so that screens which look at today
 * find it.
 */
package viewImpl.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.melmetra.queenmary.R;

import es.voghdev.pdfviewpager.library.PDFViewPagerZoom;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.concurrent.TimeUnit;

import model.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.Store;
import viewImpl.fragment.CalendarEventFragment;
import viewImpl.fragment.EventMasterFragment;
import viewImpl.fragment.ParentHomeFragment;

/**
 * Fields and helpers used here but not declared here, such as server, await, rows, texts,
 * homeAfterLogin and chooseSecondChild, come from ServerTest; each test runs against that class's
 * server and its seeded Store.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsTest extends ServerTest {

    private static final String SPORTS_DAY = "Annual sports day";
    private static final String SCIENCE_FAIR = "Science fair";
    private static final String MUSEUM_TRIP = "Museum trip";
    /**
     * The seeded events fall on this day. Screens are asked for it in ISO form, and the parent's
     * list shows it back as "15-01-2027".
     */
    private static final String SEEDED_DAY = "2027-01-15";

    /** Lets the screen's requests come back (about a second). */
    private static void settle() throws InterruptedException {
        // The deadline is fixed once, so await's condition turns true only after 1200 ms of wall
        // time, whatever the screen does in between.
        long end = System.currentTimeMillis() + 1200;
        await(() -> System.currentTimeMillis() > end);
    }

    /**
     * The menu item's action runs as if it were tapped, which may swap the home fragment or start
     * an activity. The settle afterwards gives any loading that follows time to finish.
     */
    private static void drawer(HomeActivity home, int item) throws InterruptedException {
        ((NavigationView) home.findViewById(R.id.nvMain)).getMenu().performIdentifierAction(item, 0);
        settle();
    }

    private static Fragment content(HomeActivity home) {
        // This is the fragment now in the home screen's navigation frame; tests use its class to
        // check which screen a click put there.
        return home.getSupportFragmentManager().findFragmentById(R.id.navigation_frame);
    }

    /** Builds the screen that the activity started last, checking which one it is. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T started(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call takes
        // the next screen started. A second call for the same click would not see it again.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The new activity is built with the very intent that was started, so the extras reach it.
        // setup takes it through create, start and resume, so its views can be found at once.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Taps a value in the pick list (ClassListDialogFragment) that the screen shows. */
    private static void pick(FragmentActivity screen, String value) throws InterruptedException {
        await(() -> true);
        // Running pending transactions makes the dialog fragment that the click committed findable
        // by tag straight away.
        screen.getSupportFragmentManager().executePendingTransactions();
        // The same "childSelection" tag is used for every pick list in these tests: events,
        // classes and divisions.
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("childSelection");
        // Rows are matched on the exact text of tv_class_name, and only the first matching row is
        // clicked.
        for (View row : rows(dialog.getDialog().findViewById(R.id.rv_class_list))) {
            if (value.equals(((TextView) row.findViewById(R.id.tv_class_name)).getText().toString())) {
                row.performClick();
                await(() -> true);
                return;
            }
        }
        // Failing here makes a wrong label or a missing seed show up at the pick itself, rather
        // than as a confusing failure later on.
        fail(value + " is not offered");
    }

    /** The message of the alert that the screen shows last (CommonUtils.showAlertDialog). */
    private static String message() {
        // getLatestDialog is null when no dialog was shown. A latest dialog without error_message,
        // such as a date picker, also gives "". No isShowing check is made, so an alert that was
        // already dismissed still reports its message.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null ? null : dialog.findViewById(R.id.error_message);
        return text == null ? "" : text.getText().toString();
    }

    /**
     * Only setText is used, with no key events; the screen reads whatever the field holds when its
     * button is clicked.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * The event is looked up by name while holding the store's monitor. The first match is
     * returned, or null when there is none, and tests poll that null inside await until a create
     * or edit request has reached the server.
     */
    private Store.Event event(String name) {
        Store store = server.store();
        synchronized (store) {
            for (Store.Event e : store.data().events) {
                if (e.name.equals(name)) {
                    return e;
                }
            }
        }
        return null;
    }

    @Test
    public void aParentSeesTheEventsOfAChosenDayForTheChosenChild() throws Exception {
        HomeActivity home = homeAfterLogin("parent1", "parent123");
        home.findViewById(R.id.ll_activity).performClick();
        settle();
        assertEquals(CalendarEventFragment.class, content(home).getClass());
        // Parents get the Activities list without the create button; the teacher's path in
        // createForm taps the same button.
        assertEquals("a parent creates no event", View.INVISIBLE, home.findViewById(R.id.fab_create_event).getVisibility());
        RecyclerView list = home.findViewById(R.id.rec_calendar_event);
        type(home, R.id.edt_view_event_date, SEEDED_DAY);
        home.findViewById(R.id.btn_view_event_show).performClick();
        // A non-null adapter is the sign that the day's events came back.
        await(() -> list.getAdapter() != null);
        // Riya (class 1 A) sees the school's sports day, not the museum trip that only Aarav signed up for.
        assertEquals(List.of(SPORTS_DAY), texts(list, R.id.tv_event_name));
        assertEquals("15-01-2027", texts(list, R.id.tv_event_time).get(0));
        ImageView image = rows(list).get(0).findViewById(R.id.iv_event_img);
        await(() -> { // Picasso hands its pictures over in timed batches
            // Each poll idles the main looper for 50 ms, so that deliveries posted with a delay
            // get to run.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return image.getDrawable() instanceof BitmapDrawable;
        });
        // Width 100 is checked rather than the mere presence of a bitmap, so the test proves that
        // the server's picture was loaded and resized.
        assertEquals("the event's picture from the server, resized", 100,
                ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        // After switching child, the adapter is already set from the first child's list. The wait
        // below therefore waits for a count of 2 instead of a non-null adapter.
        chooseSecondChild(home);
        settle();
        home.findViewById(R.id.btn_view_event_show).performClick();
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(List.of(SPORTS_DAY, MUSEUM_TRIP), texts(list, R.id.tv_event_name));

        // The drawer's Events item lists the same day's events for the chosen child.
        drawer(home, R.id.nav_event_show);
        // Unlike the Activities tile, this drawer item starts a separate ShowEventActivity, which
        // is built from the started intent.
        ShowEventActivity show = started(home, ShowEventActivity.class);
        type(show, R.id.edt_view_event_date, SEEDED_DAY);
        show.findViewById(R.id.btn_show_event).performClick();
        RecyclerView events = show.findViewById(R.id.rv_event_list);
        await(() -> events.getAdapter() != null);
        assertEquals(List.of(SPORTS_DAY, MUSEUM_TRIP), texts(events, R.id.tv_event_name));
        // For a parent, the active switch on each row is gone, not just disabled.
        assertEquals(View.GONE, rows(events).get(0).findViewById(R.id.switch_is_active).getVisibility());
    }

    /** A teacher's create form, opened from the Activities list as the teacher opens it. */
    private CreateEventActivity createForm() throws Exception {
        // The teacher reaches the create form through the drawer's Activities item; the create
        // button there is visible only for this role.
        HomeActivity home = homeAfterLogin("teacher1", "teach123");
        drawer(home, R.id.nav_mi_calendar_event);
        home.findViewById(R.id.fab_create_event).performClick();
        return started(home, CreateEventActivity.class);
    }

    private static File file(String name, int size) throws Exception {
        // Files go to the app's cache directory, so the faked chooser can hand back a plain file
        // Uri.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            // Byte i is i cut to 8 bits, so the content repeats every 256 bytes: i = 256 gives 0
            // and i = 300 gives 44. The content is known, so an upload can be compared byte for
            // byte.
            bytes[i] = (byte) i;
        }
        Files.write(file.toPath(), bytes);
        return file;
    }

    private static void attach(CreateEventActivity form, File file) {
        form.findViewById(R.id.iv_attach_image).performClick();
        // Tapping the attach icon must start a chooser for a result; its intent is taken from the
        // shadow and checked for ACTION_GET_CONTENT.
        Intent chooser = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        // receiveResult hands the form a RESULT_OK with the file's Uri, just as if the user had
        // picked that file.
        Shadows.shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void aTeacherCreatesAnEventForAClassWithAFile() throws Exception {
        CreateEventActivity form = createForm();
        // The day is three days ahead, so the event is dated in the future.
        String day = LocalDate.now().plusDays(3).toString();
        type(form, R.id.edt_view_event_date, day);
        type(form, R.id.et_event_name, "Drawing contest");
        type(form, R.id.et_event_desc, "Bring colours.");
        // Choosing "public for class" comes before the class spinner is tapped. The class pick
        // here is a single pick, with no division pick after it.
        form.findViewById(R.id.rb_public_for_cls).performClick();
        form.findViewById(R.id.spi_cls_div).performClick();
        pick(form, "Class 1");
        File poster = file("poster.png", 3000);
        attach(form, poster);
        assertEquals("poster.png", ((TextView) form.findViewById(R.id.tv_imag_name)).getText().toString());
        form.findViewById(R.id.btn_create_event).performClick();
        // The alert text is the sign that the server answered. The Store is read only after it
        // appears.
        await(() -> message().equals("Event created"));

        Store.Event created = event("Drawing contest");
        assertEquals("Bring colours.", created.description);
        assertEquals(day, created.fromDate);
        assertEquals(11, created.divId);
        assertEquals(201, created.createdBy);
        assertTrue(created.isPublic);
        // The stored file must equal the generated poster byte for byte, which proves the upload
        // kept its content.
        assertArrayEquals(Files.readAllBytes(poster.toPath()), server.store().eventFile(created.file));
        // Emptying the form follows the reply, so the test waits for the title to clear before
        // checking the file name.
        await(() -> ((TextView) form.findViewById(R.id.et_event_name)).getText().length() == 0);
        assertTrue("the form is emptied for the next event", ((TextView) form.findViewById(R.id.tv_imag_name)).getText().length() == 0);
    }

    @Test
    public void theCreateFormSendsNothingWithoutATitleAndTakesNoFileOfTwoMegabytes() throws Exception {
        CreateEventActivity form = createForm();
        // The count taken before the first click is the baseline for "nothing sent".
        int before = server.store().data().events.size();
        type(form, R.id.edt_view_event_date, LocalDate.now().toString());
        type(form, R.id.et_event_desc, "No title yet.");
        form.findViewById(R.id.rb_private).performClick();
        form.findViewById(R.id.btn_create_event).performClick();
        // A request that is never sent gives nothing to wait for, so a fixed settle is used before
        // the counts are compared.
        settle();
        assertEquals("nothing sent without a title", before, server.store().data().events.size());

        // Exactly 2 * 1024 * 1024 = 2097152 bytes is refused. The empty file-name label shows the
        // attachment was dropped before any upload.
        attach(form, file("big.pdf", 2 * 1024 * 1024));
        assertEquals("", ((TextView) form.findViewById(R.id.tv_imag_name)).getText().toString());
        type(form, R.id.et_event_name, "Quiz");
        form.findViewById(R.id.btn_create_event).performClick();
        // The same form, now with a title, is sent. The wait ends once the server has stored an
        // event called "Quiz".
        await(() -> event("Quiz") != null);
        assertNull("the big file was not sent", event("Quiz").file);
        assertFalse(event("Quiz").isPublic);
    }

    @Test
    public void theEventMenuOpensItsFourScreens() throws Exception {
        HomeActivity home = homeAfterLogin("teacher1", "teach123");
        drawer(home, R.id.nav_mi_event_master);
        assertEquals(EventMasterFragment.class, content(home).getClass());
        // Each row pairs a card's view id with the activity class that tapping it must start.
        Object[][] cards = {
                {R.id.cv_create_event, CreateEventNewActivity.class},
                {R.id.cv_register_event, RegisterEventActivity.class},
                {R.id.cv_event_att, EventAttendanceActivity.class},
                {R.id.cv_event_show, ShowEventActivity.class},
        };
        for (Object[] card : cards) {
            home.findViewById((Integer) card[0]).performClick();
            // Each click's intent is taken right after that click, so each assertion checks the
            // screen that this card opened.
            Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) card[1]).getName(), opened.getComponent().getClassName());
            // Every card passes the login response on, which the opened screens read.
            assertTrue(opened.hasExtra("BUNDLE_LOGIN_RESPONSE"));
        }
    }

    @Test
    public void anAdminCreatesAnEventOfATypeFromTheEventMenu() throws Exception {
        HomeActivity home = homeAfterLogin("admin", "admin123");
        drawer(home, R.id.nav_mi_event_master);
        home.findViewById(R.id.cv_create_event).performClick();
        CreateEventNewActivity form = started(home, CreateEventNewActivity.class);
        Spinner types = form.findViewById(R.id.spi_event_type);
        // The type spinner fills from the server, so the test waits for its adapter before
        // counting three types.
        await(() -> types.getAdapter() != null);
        assertEquals(3, types.getAdapter().getCount());
        String from = LocalDate.now().plusDays(10).toString();
        String to = LocalDate.now().plusDays(11).toString();
        type(form, R.id.et_event_name, "Zoo visit");
        type(form, R.id.et_event_details, "A day at the zoo.");
        type(form, R.id.edt_view_event_from_date, from);
        type(form, R.id.edt_view_event_to_date, to);
        // Position 2 is the third type, and it arrives at the server as typeId "3", as the
        // assertion below checks.
        types.setSelection(2);
        ((Switch) form.findViewById(R.id.switch_is_active)).setChecked(true);
        form.findViewById(R.id.btn_create_event).performClick();
        await(() -> event("Zoo visit") != null);

        Store.Event created = event("Zoo visit");
        assertEquals("3", created.typeId);
        assertEquals(from, created.fromDate);
        assertEquals(to, created.toDate);
        assertTrue(created.active);
        assertEquals(200, created.createdBy);
    }

    @Test
    public void aTeacherRegistersStudentsOfADivisionForAnEvent() throws Exception {
        HomeActivity home = homeAfterLogin("teacher1", "teach123");
        drawer(home, R.id.nav_mi_event_master);
        home.findViewById(R.id.cv_register_event).performClick();
        RegisterEventActivity register = started(home, RegisterEventActivity.class);
        // The register screen loads its event list from the server when it opens, so the test
        // waits before tapping the list.
        settle();
        register.findViewById(R.id.tv_event_list).performClick();
        pick(register, SCIENCE_FAIR);
        // Tapping the class field gives two picks from the same tagged list, one after the other:
        // first the class, then its division.
        register.findViewById(R.id.tv_class).performClick();
        pick(register, "Class 1");
        pick(register, "A");
        RecyclerView students = register.findViewById(R.id.rv_student_list);
        await(() -> students.getAdapter() != null);
        assertEquals(List.of("Riya Patil", "Kabir Mehta"), texts(students, R.id.tv_name));
        ((CheckBox) rows(students).get(0).findViewById(R.id.ck_select_student)).setChecked(true);
        register.findViewById(R.id.btn_register_event).performClick();
        // Registration is seen as done once the event's registered list is no longer empty.
        await(() -> !event(SCIENCE_FAIR).registered.isEmpty());
        assertEquals(List.of(1001), event(SCIENCE_FAIR).registered);
    }

    /** The teacher's attendance screen with the sports day (running from yesterday to tomorrow) chosen for today. */
    private EventAttendanceActivity attendanceOfTheSportsDayToday() throws Exception {
        // The seeded event's dates are moved to run from yesterday to tomorrow, so today falls
        // inside its range. The screen is opened only after this change.
        Store.Event sports = event(SPORTS_DAY);
        sports.fromDate = LocalDate.now().minusDays(1).toString();
        sports.toDate = LocalDate.now().plusDays(1).toString();
        HomeActivity home = homeAfterLogin("teacher1", "teach123");
        drawer(home, R.id.nav_mi_event_master);
        home.findViewById(R.id.cv_event_att).performClick();
        EventAttendanceActivity screen = started(home, EventAttendanceActivity.class);
        settle();
        screen.findViewById(R.id.tv_event_list).performClick();
        pick(screen, SPORTS_DAY);
        screen.findViewById(R.id.edt_view_event_attendance_date).performClick();
        // The latest dialog is the date picker that the field's click opened.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate today = LocalDate.now();
        // DatePickerDialog counts months from zero, so March (getMonthValue 3) is passed as 2.
        picker.updateDate(today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth());
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        await(() -> true);
        // The chosen date is shown as dd-MM-yyyy, unlike the ISO form that the Store keys marks
        // by.
        assertEquals(today.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")),
                ((EditText) screen.findViewById(R.id.edt_view_event_attendance_date)).getText().toString());
        screen.findViewById(R.id.btn_show_student).performClick();
        RecyclerView students = screen.findViewById(R.id.rv_student_list);
        await(() -> students.getAdapter() != null);
        return screen;
    }

    @Test
    public void aTeacherMarksAndLocksTheAttendanceOfRegisteredStudents() throws Exception {
        EventAttendanceActivity screen = attendanceOfTheSportsDayToday();
        RecyclerView students = screen.findViewById(R.id.rv_student_list);
        // Only the students registered for this event are listed, in the order shown.
        assertEquals(List.of("Riya Patil", "Neha Kulkarni"), texts(students, R.id.tv_att_student_name));
        Button riya = rows(students).get(0).findViewById(R.id.btn_attendance);
        // A row starts as "P"; one tap turns it to "A".
        assertEquals("P", riya.getText().toString());
        riya.performClick();
        assertEquals("A", riya.getText().toString());
        screen.findViewById(R.id.btn_sub_att).performClick();
        String today = LocalDate.now().toString();
        int calId = event(SPORTS_DAY).calId;
        // The test waits for both students' marks to be stored for today.
        await(() -> server.store().eventMarks(calId, today).size() == 2);
        List<Store.EventMark> marks = server.store().eventMarks(calId, today);
        assertEquals("A", marks.get(0).status);
        assertEquals("P", marks.get(1).status);

        // A successful lock hides the submit button, and the test waits for that before checking
        // the store.
        screen.findViewById(R.id.btn_lock_att).performClick();
        await(() -> screen.findViewById(R.id.btn_sub_att).getVisibility() == View.GONE);
        assertTrue(server.store().eventLocked(calId, today));
    }

    @Test
    public void pickingAnotherDayHidesTheLoadedDaysButtonsAndSendsNoneOfItsMarks() throws Exception {
        EventAttendanceActivity screen = attendanceOfTheSportsDayToday();
        // For the day that was loaded, the submit button is visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_sub_att).getVisibility());
        screen.findViewById(R.id.edt_view_event_attendance_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate yesterday = LocalDate.now().minusDays(1);
        picker.updateDate(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        await(() -> true);
        assertEquals("no submit for a day not loaded", View.GONE, screen.findViewById(R.id.btn_sub_att).getVisibility());
        assertEquals("no lock for a day not loaded", View.GONE, screen.findViewById(R.id.btn_lock_att).getVisibility());
        // Sent anyway (the button is only hidden), today's list is not stored under yesterday.
        screen.findViewById(R.id.btn_sub_att).performClick();
        await(() -> message().startsWith("Attendance saved"));
        // Even though the server said it saved, no marks are stored under yesterday.
        assertEquals(List.of(), server.store().eventMarks(event(SPORTS_DAY).calId, yesterday.toString()));
    }

    @Test
    public void aLockedDayCannotBeMarkedAgain() throws Exception {
        int calId = event(SPORTS_DAY).calId;
        String today = LocalDate.now().toString();
        // A mark is stored and the day locked directly in the Store before the screen opens, so
        // the screen loads an already locked day.
        server.store().markEvent(calId, today, 1001, "P");
        server.store().lockEvent(calId, today);
        EventAttendanceActivity screen = attendanceOfTheSportsDayToday();
        assertEquals(View.GONE, screen.findViewById(R.id.btn_sub_att).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_lock_att).getVisibility());
        // The first row is tapped; on a locked day the tap must not toggle the mark.
        Button riya = rows(screen.findViewById(R.id.rv_student_list)).get(0).findViewById(R.id.btn_attendance);
        riya.performClick();
        assertEquals("a locked mark does not change", "P", riya.getText().toString());
        // Sent anyway (the button is only hidden), the server refuses it.
        screen.findViewById(R.id.btn_sub_att).performClick();
        await(() -> message().contains("locked"));
        // The stored marks stay as they were: one mark, still "P".
        assertEquals(1, server.store().eventMarks(calId, today).size());
        assertEquals("P", server.store().eventMarks(calId, today).get(0).status);
    }

    @Test
    public void theCreatorSeesAnEventsDetailsDeactivatesAndEditsIt() throws Exception {
        HomeActivity home = homeAfterLogin("teacher1", "teach123");
        drawer(home, R.id.nav_mi_event_master);
        home.findViewById(R.id.cv_event_show).performClick();
        ShowEventActivity show = started(home, ShowEventActivity.class);
        type(show, R.id.edt_view_event_date, SEEDED_DAY);
        show.findViewById(R.id.btn_show_event).performClick();
        RecyclerView events = show.findViewById(R.id.rv_event_list);
        await(() -> events.getAdapter() != null);
        // Only events this teacher may see are listed for the seeded day.
        assertEquals("the teacher sees no other teacher's private event", List.of(SPORTS_DAY),
                texts(events, R.id.tv_event_name));
        View row = rows(events).get(0);
        Switch active = row.findViewById(R.id.switch_is_active);
        assertTrue(active.isChecked());
        // Unchecking the switch sends the change at once, with no save button; the wait ends when
        // the Store shows the event inactive.
        active.setChecked(false);
        await(() -> !event(SPORTS_DAY).active);

        // See more on the row opens the detail screen through an intent, which started builds.
        row.findViewById(R.id.tv_see_more).performClick();
        EventDetailActivity detail = started(show, EventDetailActivity.class);
        TextView count = detail.findViewById(R.id.tv_student_count);
        // The student count fills in from the server, so the test waits until it is no longer
        // empty.
        await(() -> count.getText().length() > 0);
        assertEquals("2", count.getText().toString());
        assertEquals(detail.getString(R.string.title_de_active),
                ((TextView) detail.findViewById(R.id.tv_event_status)).getText().toString());

        // The edit entry in the detail screen's options menu opens the event-menu form, now filled
        // in for editing.
        Shadows.shadowOf(detail).clickMenuItem(R.id.menu_edit_event);
        CreateEventNewActivity edit = started(detail, CreateEventNewActivity.class);
        // The end date is filled in from the event, one day after SEEDED_DAY.
        assertEquals("2027-01-16", ((EditText) edit.findViewById(R.id.edt_view_event_to_date)).getText().toString());
        Spinner types = edit.findViewById(R.id.spi_event_type);
        // The test waits for the type list to load before saving.
        await(() -> types.getAdapter() != null);
        type(edit, R.id.et_event_name, "Sports day and prizes");
        edit.findViewById(R.id.btn_create_event).performClick();
        await(() -> event("Sports day and prizes") != null);
        // calId stays 1, so the save changed the existing event instead of adding a new one.
        assertEquals(1, event("Sports day and prizes").calId);
        // The edit leaves the earlier deactivation in place.
        assertFalse(event("Sports day and prizes").active);
    }

    @Test
    public void aParentSeesTheAcademicCalendarOfTheChildsClass() throws Exception {
        HomeActivity home = homeAfterLogin("parent1", "parent123");
        home.findViewById(R.id.ll_calender).performClick();
        ShowAcdCalenderActivity calendar = started(home, ShowAcdCalenderActivity.class);
        PDFViewPagerZoom pager = calendar.findViewById(R.id.pdfViewPager);
        // The pager gets its adapter once the calendar PDF is ready.
        await(() -> pager.getAdapter() != null);
        assertTrue(pager.getAdapter() instanceof PDFPagerAdapter);
        // The PDF is saved as academic_calender.pdf in the Downloads folder of external storage,
        // and its bytes are read from there.
        File saved = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS
                + "/academic_calender.pdf");
        // ISO-8859-1 maps each byte to one character, so the binary PDF can be searched as text
        // without decoding errors.
        String pdf = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        assertTrue(pdf.contains("Class 1 A"));
        assertTrue(pdf.contains(SPORTS_DAY) && pdf.contains(SCIENCE_FAIR));
        // Only the child's class events appear; the trip that belongs to another class must be
        // absent.
        assertFalse("another class's trip", pdf.contains(MUSEUM_TRIP));
    }

    @Test
    public void theParentHomeShowsTodaysEventsOfTheChild() throws Exception {
        // The sports day is moved to today only, so the parent home's list of today's events picks
        // it up.
        Store.Event sports = event(SPORTS_DAY);
        sports.fromDate = LocalDate.now().toString();
        sports.toDate = sports.fromDate;
        HomeActivity home = homeAfterLogin("parent1", "parent123");
        // After a parent logs in, this fragment is the home screen's first content.
        assertEquals(ParentHomeFragment.class, content(home).getClass());
        RecyclerView today = home.findViewById(R.id.event_recycler_view);
        await(() -> today.getAdapter() != null);
        assertEquals(List.of(SPORTS_DAY), texts(today, R.id.tv_title));
    }
}
