/*
 * Robolectric tests that drive the homework, lecture-notes and class-schedule screens against the
 * test server, whose store they seed beforehand and read afterwards. A test logs a user in with
 * homeAfterLogin and reaches a screen through the navigation drawer. Some drawer items start an
 * activity, which the tests rebuild from the recorded intent; others swap a fragment into the home
 * frame. The tests then type, pick and click on real views, and most of them wait with await until
 * the store or the views show the outcome before asserting. The store is shared with the server,
 * so the tests hold a lock on it while they add to or stream its timetable list.
 */
package viewImpl.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.Spanned;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.melmetra.queenmary.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.List;
import java.util.function.Predicate;

import model.ServerTest;
import model.value.HomeworkDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import server.Store;
import viewImpl.adapter.SessionPagerAdapter;
import viewImpl.fragment.HomeworkAssignmentFragment;
import viewImpl.fragment.HomeworkBookFragment;
import viewImpl.fragment.ViewHomeWorkParentFragment;
import viewImpl.fragment.ViewHomeworkFacultyFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeworkScheduleTest extends ServerTest {

    /**
     * performIdentifierAction on this menu runs a drawer item by its id, so the drawer never has
     * to be opened.
     */
    private static Menu menu(HomeActivity home) {
        return ((NavigationView) home.findViewById(R.id.nvMain)).getMenu();
    }

    /** Opens a drawer item that starts an activity, and builds that activity from the intent. */
    private static <T extends Activity> T openScreen(HomeActivity home, int item, Class<T> type) {
        // Robolectric only records activity starts. The next recorded intent is taken from the
        // home's shadow and checked for the expected class, and the activity is then built from it
        // and moved through setup into the resumed state.
        menu(home).performIdentifierAction(item, 0);
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens a drawer item that shows a fragment in the home screen. */
    private static Fragment openFragment(HomeActivity home, int item) throws InterruptedException {
        menu(home).performIdentifierAction(item, 0);
        // The condition already holds, so this await call sets no wait of its own. The frame is
        // then queried, and findFragmentById gives null if nothing was put there.
        await(() -> true);
        return home.getSupportFragmentManager().findFragmentById(R.id.navigation_frame);
    }

    /**
     * Returns the first fragment in the activity's manager that is of the type or a subclass, in
     * getFragments order. It fails the test rather than returning null, so callers can chain
     * getView.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Picks a value in the list sheet that a class or subject field opens. */
    private static void pick(FragmentManager fm, String value) {
        // The click that opened the sheet only queues its transaction. Running the queue first
        // makes the sheet findable by its "childSelection" tag.
        fm.executePendingTransactions();
        DialogFragment sheet = (DialogFragment) fm.findFragmentByTag("childSelection");
        RecyclerView list = sheet.getDialog().findViewById(R.id.rv_class_list);
        // Rows exist only after layout, and only the laid-out children are searched. A value that
        // lies beyond the rows laid out here is not found, and the test fails.
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_class_name)).getText().toString().equals(value)) {
                row.performClick();
                // Picking a class queues the subject sheet. The teacher test calls pick for the
                // subject right after the class, with no second tap, and relies on this flush.
                fm.executePendingTransactions();
                return;
            }
        }
        fail("no " + value + " to pick");
    }

    /** The message of the app's alert dialog (CommonUtils.showAlertDialog) when it is the dialog shown last. */
    private static String alertMessage() {
        // Only the most recent dialog is inspected. If a dialog without an error_message view was
        // shown after the alert, this returns null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(R.id.error_message);
        return message == null ? null : message.getText().toString();
    }

    /**
     * Writes a 4×4 solid green PNG into the app's cache directory. PNG output is lossless and
     * ignores the quality argument, so the file's bytes are the reference the server's stored copy
     * is compared with.
     */
    private static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Downloads the whole body of the link. It checks that the picture link handed to the parent
     * serves the bytes that were uploaded.
     */
    private static byte[] fetch(String link) throws Exception {
        try (InputStream in = new URL(link).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * The ids 11, 2 and 201 are the division of Class 1 A, Mathematics and teacher1, as the other
     * tests in this class also use them. The second half switches to the parent and checks that
     * only the first child's page holds the homework.
     */
    @Test
    public void teacherSendsHomeworkWithAPictureThatOnlyTheChildOfThatDivisionGets() throws Exception {
        HomeActivity home = homeAfterLogin("teacher1", "teach123");
        HomeworkActivity screen = openScreen(home, R.id.nav_mi_homework, HomeworkActivity.class);
        HomeworkAssignmentFragment form = fragment(screen, HomeworkAssignmentFragment.class);
        View view = form.getView();
        view.findViewById(R.id.spi_homework_class).performClick();
        pick(screen.getSupportFragmentManager(), "Class 1 A");
        pick(screen.getSupportFragmentManager(), "Mathematics");
        ((EditText) view.findViewById(R.id.edt_homework_topic)).setText("Fractions");
        ((EditText) view.findViewById(R.id.edt_homework_topic_detail)).setText("Exercise 4, sums 1 to 10");
        File picture = picture("page.png");
        view.findViewById(R.id.iv_attach_image).performClick();
        // The attach click starts a chooser for a result. The test feeds RESULT_OK back to that
        // same intent with a file Uri as its data, as a gallery app would.
        Shadows.shadowOf(screen).receiveResult(Shadows.shadowOf(screen).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        view.findViewById(R.id.btn_homework_submit).performClick();
        // The test waits for both the stored homework and the cleared topic field. The store can
        // fill before the form's success callback resets the fields.
        await(() -> !server.store().homework().isEmpty()
                && ((EditText) view.findViewById(R.id.edt_homework_topic)).getText().length() == 0);

        List<Store.Homework> sent = server.store().homework();
        assertEquals(1, sent.size());
        Store.Homework homework = sent.get(0);
        assertEquals(11, homework.divId);
        assertEquals(2, homework.subId);
        assertEquals(201, homework.facultyRegId);
        // The day is stored as LocalDate.toString, which is ISO year-month-day.
        assertEquals(LocalDate.now().toString(), homework.date);
        assertEquals("Exercise 4, sums 1 to 10", homework.detail);
        // The first stored file id must resolve to exactly the bytes of the PNG written above.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), server.store().file(homework.files.get(0)));

        // Riya (parent1's first child) is in division 11: her homework page shows it with the picture.
        HomeActivity parentHome = homeAfterLogin("parent1", "parent123");
        ViewHomeWorkParentFragment riya = (ViewHomeWorkParentFragment) openFragment(parentHome, R.id.nav_mi_homework_view);
        ViewPager pager = riya.getView().findViewById(R.id.pager);
        // The pager gets its adapter only once the homework has loaded. A count of 1 means that
        // only this homework is listed for the first child.
        await(() -> pager.getAdapter() != null);
        SessionPagerAdapter pages = (SessionPagerAdapter) pager.getAdapter();
        assertEquals(1, pages.getCount());
        // The pager is laid out and the queue is allowed to settle, so that the page fragment has
        // a view before its text fields are read.
        laidOut(pager);
        await(() -> true);
        HomeworkBookFragment page = (HomeworkBookFragment) pages.getItem(0);
        assertEquals("Fractions", ((TextView) page.getView().findViewById(R.id.tv_hw_topic)).getText().toString());
        assertEquals("Mathematics", ((TextView) page.getView().findViewById(R.id.tv_hw_subject_name)).getText().toString());
        assertEquals("Asha Rao", ((TextView) page.getView().findViewById(R.id.tv_hw_assign_by)).getText().toString());
        // The link is taken from the HomeworkDetail serialized into the page's arguments under
        // "Homework" and fetched over HTTP from the server.
        String link = ((HomeworkDetail) page.getArguments().getSerializable("Homework")).getHomeImages().get(0);
        assertArrayEquals(Files.readAllBytes(picture.toPath()), fetch(link));

        // Aarav, the parent's other child, is in Class 2 A: choosing him leaves the page without homework.
        chooseSecondChild(parentHome);
        // The same fragment instance is reused after the child changes. The test waits for the
        // no-homework text before it checks that the message is shown and the pager is hidden.
        TextView message = riya.getView().findViewById(R.id.tv_error_msg);
        String none = parentHome.getString(R.string.error_no_homework_found);
        await(() -> none.equals(message.getText().toString()));
        assertEquals(none, message.getText().toString());
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(View.GONE, pager.getVisibility());
    }

    /**
     * The checks run in a fixed order: class first (as an alert), then the topic, then the detail
     * (as field errors). Nothing shows when a request is sent, so a fixed 300 ms sleep gives any
     * stray request time to reach the store before it is checked to be empty.
     */
    @Test
    public void theHomeworkFormsChecksSendNothing() throws Exception {
        HomeActivity home = homeAfterLogin("teacher1", "teach123");
        HomeworkActivity screen = openScreen(home, R.id.nav_mi_homework, HomeworkActivity.class);
        View view = fragment(screen, HomeworkAssignmentFragment.class).getView();
        EditText topic = view.findViewById(R.id.edt_homework_topic);
        topic.setText("Fractions");
        view.findViewById(R.id.btn_homework_submit).performClick();
        // Even with a topic typed, a missing class is reported first, and as a dialog rather than
        // as a field error.
        assertEquals(screen.getString(R.string.error_please_select_class), alertMessage());

        view.findViewById(R.id.spi_homework_class).performClick();
        pick(screen.getSupportFragmentManager(), "Class 1 A");
        pick(screen.getSupportFragmentManager(), "English");
        topic.setText("");
        view.findViewById(R.id.btn_homework_submit).performClick();
        // With a class and subject picked, the empty topic is the first failing check. Its error
        // sits on the EditText itself.
        assertEquals(screen.getString(R.string.error_homework_topic), topic.getError().toString());
        topic.setText("Fractions");
        view.findViewById(R.id.btn_homework_submit).performClick();
        EditText detail = view.findViewById(R.id.edt_homework_topic_detail);
        assertEquals(screen.getString(R.string.error_homework_detail), detail.getError().toString());
        Thread.sleep(300);
        assertTrue("nothing was sent", server.store().homework().isEmpty());
    }

    /** Homework for a day, as the teacher of an allotment sends it, with files of the given names. */
    private Store.Homework homework(int tcsId, String topic, LocalDate day, String... files) {
        Store store = server.store();
        Store.SubjectTeacher allotment = store.subjectTeacher(tcsId);
        Store.Homework h = new Store.Homework();
        h.tcsId = tcsId;
        h.divId = allotment.divId;
        h.subId = allotment.subId;
        h.facultyRegId = allotment.facultyRegId;
        h.date = day.toString();
        h.topic = topic;
        h.detail = topic + ": all sums";
        h.sentAt = LocalDateTime.now();
        for (String file : files) {
            h.files.add(store.saveFile(file, new byte[] {1, 2, 3}));
        }
        store.addHomework(h);
        return h;
    }

    /** The view tab: class and subject picked, the day's homework is listed. */
    private RecyclerView listHomework(String user, String password) throws Exception {
        HomeworkActivity screen = openScreen(homeAfterLogin(user, password), R.id.nav_mi_homework, HomeworkActivity.class);
        View view = fragment(screen, ViewHomeworkFacultyFragment.class).getView();
        // On the view tab the class and subject fields each need their own tap before pick, unlike
        // the assignment form.
        view.findViewById(R.id.spi_class_name).performClick();
        pick(screen.getSupportFragmentManager(), "Class 1 A");
        view.findViewById(R.id.spi_homework_subject_name).performClick();
        pick(screen.getSupportFragmentManager(), "Mathematics");
        RecyclerView list = view.findViewById(R.id.rec_faculty_view_homework);
        // The adapter is set only after the list for the chosen class and subject has loaded.
        // Laying the list out afterwards creates the rows the caller reads.
        await(() -> list.getAdapter() != null);
        laidOut(list);
        return list;
    }

    /**
     * Three of today's homeworks are stored, but only allotment 2 is Mathematics for Class 1 A.
     * Each login must therefore list exactly "Fractions", and the user name in each message shows
     * which login failed.
     */
    @Test
    public void facultyAndAdminListTheHomeworkOfAClassSubjectAndDay() throws Exception {
        homework(2, "Fractions", LocalDate.now());
        homework(1, "Spelling", LocalDate.now());
        homework(4, "Decimals", LocalDate.now());
        for (String[] user : new String[][] {{"teacher1", "teach123"}, {"admin", "admin123"}}) {
            RecyclerView list = listHomework(user[0], user[1]);
            assertEquals(user[0], 1, list.getAdapter().getItemCount());
            assertEquals(user[0], "Fractions", ((TextView) list.getChildAt(0).findViewById(R.id.tv_hw_topic)).getText().toString());
        }
    }

    /** The day of the shown month in a calendar (material-calendarview's DayView), laid out. */
    private static View dayOf(View calendar, LocalDate day) throws Exception {
        laidOut(calendar);
        ArrayDeque<View> views = new ArrayDeque<>(List.of(calendar));
        while (!views.isEmpty()) {
            View v = views.pop();
            // isShown skips day cells on pages that are not visible, so the cell of the shown
            // month is the one found.
            if (v.getClass().getSimpleName().equals("DayView") && v.isShown()) {
                Method date = v.getClass().getMethod("getDate");
                date.setAccessible(true);
                // CalendarDay.from takes a zero-based month here, so month 3 of LocalDate becomes
                // 2.
                if (date.invoke(v).equals(CalendarDay.from(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth()))) {
                    return v;
                }
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    views.push(((ViewGroup) v).getChildAt(i));
                }
            }
        }
        throw new AssertionError("no day " + day);
    }

    @Test
    public void theParentsCalendarMarksHomeworkDaysAndTheHomeListOpensTheHomework() throws Exception {
        LocalDate today = LocalDate.now();
        // The first of the month, or the second when today is the first. It always differs from
        // today and lies in the month the calendar opens on.
        LocalDate otherDay = today.withDayOfMonth(today.getDayOfMonth() == 1 ? 2 : 1);
        // Allotment 3 covers the second child's class on the other day; allotment 2 (two pictures)
        // and allotment 4 come today. The assertions below expect the first child to see only
        // "Fractions" today and the second child only "Reading".
        homework(3, "Spelling", otherDay);
        homework(2, "Fractions", today, "page1.png", "page2.png");
        homework(4, "Reading", today);
        HomeActivity home = homeAfterLogin("parent1", "parent123");

        // The home screen lists today's homework; a card opens its details and pictures.
        RecyclerView list = home.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter() != null);
        laidOut(list);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        // The card's click starts the description activity, which is rebuilt here from the
        // recorded intent.
        Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
        HomeworkDiscriptionActivity details = Robolectric.buildActivity(HomeworkDiscriptionActivity.class, opened).setup().get();
        assertEquals("Fractions: all sums", ((TextView) details.findViewById(R.id.tv_description)).getText().toString());
        RecyclerView pictures = details.findViewById(R.id.recycler_view);
        laidOut(pictures);
        assertEquals(2, pictures.getAdapter().getItemCount());
        pictures.getChildAt(0).findViewById(R.id.iv_event).performClick();
        // The picture click queues the image fragment tagged "image", and this flush attaches it.
        // Its URL argument must end in an underscore and the original name of the first file.
        details.getSupportFragmentManager().executePendingTransactions();
        Fragment picture = details.getSupportFragmentManager().findFragmentByTag("image");
        assertTrue(picture.getArguments().getString("BUNDLE_IMAGE_URL").endsWith("_page1.png"));

        // Choosing the other child, Aarav (Class 2 A), reloads the home's list with his homework of today.
        chooseSecondChild(home);
        // The home list reloads asynchronously after the child changes. The wait is for the exact
        // topic list, and not merely a change, so an empty list or stale rows don't pass.
        await(() -> texts(list, R.id.tv_hw_topic).equals(List.of("Reading")));
        assertEquals(List.of("Reading"), texts(list, R.id.tv_hw_topic));

        // The homework page's calendar marks his other day, and picking it shows that day's homework.
        ViewHomeWorkParentFragment page = (ViewHomeWorkParentFragment) openFragment(home, R.id.nav_mi_homework_view);
        page.getView().findViewById(R.id.edt_view_homework_date).performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        View calendar = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("")).getView()
                .findViewById(R.id.calendarView);
        // The dot decorator is applied only after the month's homework days have loaded, hence the
        // wait before the assertion.
        await(() -> marked(calendar, otherDay));
        assertTrue("homework day marked", marked(calendar, otherDay));
        dayOf(calendar, otherDay).performClick();
        ViewPager pager = page.getView().findViewById(R.id.pager);
        // Picking a day reloads the pager, so the test waits until it holds one page with topic
        // "Spelling". The date field must then show that day as dd-MM-yyyy.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1
                && "Spelling".equals(((HomeworkDetail) ((SessionPagerAdapter) pager.getAdapter()).getItem(0)
                        .getArguments().getSerializable("Homework")).getHomeTopic()));
        assertEquals(otherDay.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")),
                ((EditText) page.getView().findViewById(R.id.edt_view_homework_date)).getText().toString());
    }

    /** A day that the calendar's homework decorator marked (its label carries a dot). */
    private static boolean marked(View calendar, LocalDate day) {
        try {
            CharSequence label = ((TextView) dayOf(calendar, day)).getText();
            return label instanceof Spanned && ((Spanned) label).getSpans(0, label.length(),
                    DotSpan.class).length > 0;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The lessons of a day that the timetable seed or a test gave a division or a teacher. */
    private long lessons(String day, Predicate<Store.SubjectTeacher> whose) {
        Store store = server.store();
        synchronized (store) {
            return store.data().timetable.stream()
                    .filter(s -> s.day.equals(day) && whose.test(store.subjectTeacher(s.tcsId))).count();
        }
    }

    /**
     * Waits for at least one row before laying the list out, so it suits only lists that are
     * expected to be non-empty.
     */
    private RecyclerView shownList(Fragment screen, int id) throws InterruptedException {
        RecyclerView list = screen.getView().findViewById(id);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        laidOut(list);
        return list;
    }

    @Test
    public void teacherWritesLectureNotesForALessonOfHerDayAndTheClassesParentReadsThem() throws Exception {
        // Upper-case weekday name, in the same form as the slot's day and the argument to lessons.
        String today = LocalDate.now().getDayOfWeek().name();
        Store.TimetableSlot lesson = new Store.TimetableSlot();
        // Adding slot 6 for today gives teacher1 at least one lesson on whatever weekday the test
        // runs.
        lesson.tcsId = 2; // teacher1, Mathematics, class 1 division A
        lesson.day = today;
        lesson.slot = 6;
        synchronized (server.store()) {
            server.store().data().timetable.add(lesson);
        }
        HomeActivity home = homeAfterLogin("teacher1", "teach123");
        Fragment teacherHome = home.getSupportFragmentManager().findFragmentById(R.id.navigation_frame);
        RecyclerView day = shownList(teacherHome, R.id.rv_dashboard);
        // The expected count comes from the store itself, so the seed's lessons for today need not
        // be known.
        assertEquals(lessons(today, t -> t.facultyRegId == 201), day.getAdapter().getItemCount());
        // The added slot 6 is expected as the last row. The time label shows it as "SLOT -6".
        View row = day.getChildAt(day.getAdapter().getItemCount() - 1);
        assertEquals("SLOT -6", ((TextView) row.findViewById(R.id.tv_time_name)).getText().toString());
        assertEquals("Class 1-A", ((TextView) row.findViewById(R.id.tv_class_name)).getText().toString());
        row.performClick();
        FacultyDashboardDetailsActivity form = Robolectric.buildActivity(FacultyDashboardDetailsActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.edt_topic_covered)).setText("Fractions");
        ((EditText) form.findViewById(R.id.edt_discription)).setText("Halves and quarters");
        ((EditText) form.findViewById(R.id.edt_timeline)).setText("Two lessons");
        form.findViewById(R.id.img_pic_image).performClick();
        Intent camera = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        // The camera intent names its output Uri. The test writes the photo itself under external
        // storage, in the directory named here with the Uri's last path segment, and then returns
        // RESULT_OK with no data, as a camera that writes to the given output does.
        File photo = new File(Environment.getExternalStorageDirectory(),
                "atcovation/" + ((Uri) camera.getParcelableExtra("output")).getLastPathSegment());
        Files.copy(picture("board.png").toPath(), photo.toPath());
        Shadows.shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        form.findViewById(R.id.btn_submit).performClick();
        await(() -> "Lecture notes saved".equals(alertMessage()));
        assertEquals("Lecture notes saved", alertMessage());
        Store.Lecture note = server.store().lectures().get(0);
        // Allotment 2 supplies standard 1 and subject 2 for the saved note.
        assertEquals(1, note.standardId);
        assertEquals(2, note.subjectId);
        assertEquals(LocalDate.now().toString(), note.date);
        assertEquals("Fractions", note.topic);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), server.store().file(note.files.get(0)));

        // Riya (class 1) reads the day's notes and their picture.
        HomeActivity parentHome = homeAfterLogin("parent1", "parent123");
        RecyclerView notes = shownList(openFragment(parentHome, R.id.nav_mi_lecture_notes), R.id.rv_lecture_notes);
        assertEquals(1, notes.getAdapter().getItemCount());
        assertEquals("Fractions", ((TextView) notes.getChildAt(0).findViewById(R.id.tv_topic)).getText().toString());
        // The parent's list hides the edit icon, which the teacher's list uses to open a note for
        // editing.
        assertEquals(View.GONE, notes.getChildAt(0).findViewById(R.id.img_edit).getVisibility());
    }

    /**
     * After the edit the store must still hold one note, updated in place rather than added, with
     * the topic changed and the file list unchanged, since the picture was left alone.
     */
    @Test
    public void teacherEditsHerLectureNotesFromTheList() throws Exception {
        Store.Lecture note = new Store.Lecture();
        note.facultyRegId = 201;
        note.standardId = 1;
        note.subjectId = 1;
        note.date = LocalDate.now().toString();
        note.topic = "Nouns";
        note.description = "Naming words";
        note.timeLine = "One lesson";
        note.files.add(server.store().saveFile("board.png", new byte[] {1, 2, 3}));
        server.store().saveLecture(note);
        HomeActivity home = homeAfterLogin("teacher1", "teach123");
        RecyclerView notes = shownList(openFragment(home, R.id.nav_mi_lecture_notes), R.id.rv_lecture_notes);
        notes.getChildAt(0).findViewById(R.id.img_edit).performClick();
        FacultyDashboardDetailsActivity form = Robolectric.buildActivity(FacultyDashboardDetailsActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        EditText topic = form.findViewById(R.id.edt_topic_covered);
        assertEquals("Nouns", topic.getText().toString());
        topic.setText("Nouns and pronouns");
        form.findViewById(R.id.btn_submit).performClick();
        await(() -> "Lecture notes updated".equals(alertMessage()));
        assertEquals("Lecture notes updated", alertMessage());
        assertEquals(1, server.store().lectures().size());
        assertEquals("Nouns and pronouns", server.store().lectures().get(0).topic);
        assertEquals(note.files, server.store().lectures().get(0).files);
    }

    @Test
    public void theClassScheduleShowsTheChildsOrTheTeachersLessonsOfADayAndTheWeekOff() throws Exception {
        DayOfWeek today = LocalDate.now().getDayOfWeek();
        Store.WeekDay off = new Store.WeekDay();
        // DayOfWeek counts Monday 1 to Sunday 7, and this maps it to a numbering where Sunday is
        // 1. Monday 1 becomes 2, Saturday 6 becomes 7 and Sunday 7 becomes 1, which marks today as
        // off in each of weeks 1 to 4.
        off.dayNo = today.getValue() % 7 + 1;
        off.weeks = List.of(1, 2, 3, 4);
        server.store().saveWeekOff(List.of(off));
        // Another day is needed whose lessons can be shown. Monday is used unless today is Monday,
        // and then Tuesday, matching the two buttons that assertSchedule presses.
        DayOfWeek other = today == DayOfWeek.MONDAY ? DayOfWeek.TUESDAY : DayOfWeek.MONDAY;
        assertSchedule("parent1", "parent123", other, t -> t.divId == 11); // Riya's division
        assertSchedule("teacher2", "teach456", other, t -> t.facultyRegId == 202);
    }

    /** Today is a week off; another day's button shows the lessons that the store holds for the user. */
    private void assertSchedule(String user, String password, DayOfWeek day,
            Predicate<Store.SubjectTeacher> whose) throws Exception {
        // Today is off, so the week-off message must appear first. Pressing the other day's button
        // must hide it and list that day's lessons, counted from the store with the same
        // predicate. The first row must start at 09:00.
        Fragment schedule = openFragment(homeAfterLogin(user, password), R.id.nav_class_schedule);
        TextView weekOff = schedule.getView().findViewById(R.id.tv_week_off_message);
        await(() -> weekOff.getVisibility() == View.VISIBLE);
        assertEquals(user + ": today is a week off", View.VISIBLE, weekOff.getVisibility());
        schedule.getView().findViewById(day == DayOfWeek.MONDAY ? R.id.btn_mon : R.id.btn_tue).performClick();
        RecyclerView lessons = shownList(schedule, R.id.rv_time_table);
        assertEquals(user, lessons(day.name(), whose), lessons.getAdapter().getItemCount());
        assertEquals(View.GONE, weekOff.getVisibility());
        assertEquals("09:00", ((TextView) lessons.getChildAt(0).findViewById(R.id.tv_from_time)).getText().toString());
    }
}

