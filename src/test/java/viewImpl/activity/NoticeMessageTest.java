/*
 * Robolectric tests for notices, chats, teacher broadcasts and push notifications, run against the
 * ServerTest server. Helpers log a user in, open a drawer item, and then use opened to build
 * whichever screen the app started next. row forces a layout so list rows exist, tab finds a
 * Messages tab by its fragment class, and pickFile answers a file picker the screen opened. The
 * Gallery provider stands in for the media store when a photo is picked, and push and pushTap
 * start the messaging service and wait for its notification. Outcomes are checked on the server's
 * store and in the rows the screens draw.
 */
package viewImpl.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import com.google.gson.Gson;
import com.melmetra.bustracking.activity.LaunchingActivity;
import com.melmetra.cloud_atcovation.FCMService;
import com.melmetra.queenmary.R;

import app.model.SessionData;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.stream.Collectors;

import model.CommonUtils;
import model.ServerTest;
import model.value.FacultyData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

import viewImpl.fragment.BroadcastMessageFragment;
import viewImpl.fragment.BulkNoticeFragment;
import viewImpl.fragment.FacultyReceivedMessageFragment;
import viewImpl.fragment.MessageFragment;
import viewImpl.fragment.NoticeFragment;

@RunWith(RobolectricTestRunner.class)
public class NoticeMessageTest extends ServerTest {

    /**
     * Only used to build the image URL of a bus-tracking push.
     */
    private static final String BASE = System.getenv("SCHOOL_BASE_URL");

    /** Delivers a push as the messaging host does: the data payload as the service's start extras. */
    private static void push(String json) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FCMService.class).putExtra("Message", json);
        // startCommand(0, 1) passes no flags and start id 1, so the service handles the "Message"
        // extra as one incoming push.
        Robolectric.buildService(FCMService.class, intent).create().startCommand(0, 1);
    }

    private static void drawerItem(HomeActivity home, int id) {
        ((NavigationView) home.findViewById(R.id.nvMain)).getMenu().performIdentifierAction(id, 0);
        // Runs the drawer's fragment transaction now, so that findFragmentById sees the new
        // fragment right after this returns.
        home.getSupportFragmentManager().executePendingTransactions();
    }

    /** Row i of a list, laid out as on a phone screen. */
    private static View row(RecyclerView list, int i) {
        // A RecyclerView creates view holders only when it is measured and laid out. A 480 by 1600
        // pixel screen is enough for the short lists these tests build. A position that does not
        // fit makes findViewHolderForAdapterPosition return null, and the call then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The notice list of a user who logs in and opens Notices from the drawer, once loaded. */
    private RecyclerView noticeList(String username, String password) throws Exception {
        // One user after another on this device, with the logout's clearing between them.
        new CommonUtils().clearUserPreferences(RuntimeEnvironment.getApplication());
        // The preferences are cleared first, so the previous test user's stored login cannot leak
        // into this one's list.
        HomeActivity home = homeAfterLogin(username, password);
        drawerItem(home, R.id.nav_mi_notice);
        RecyclerView list = home.getSupportFragmentManager().findFragmentById(R.id.navigation_frame).getView()
                .findViewById(R.id.rec_notice);
        // The adapter is set only once the server's answer arrives, so a non-null adapter means
        // the list is loaded.
        await(() -> list.getAdapter() != null);
        return list;
    }

    /** The person picks a file in the picker that the screen opened. */
    private static void pickFile(Activity screen, File file) {
        // Consumes the picker intent that the screen started and hands back RESULT_OK with the
        // file's URI. It must therefore follow the click that opened the picker; otherwise the
        // first argument is null.
        Shadows.shadowOf(screen).receiveResult(Shadows.shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
    }

    /** The teachers that parent1 can write to, listed from the Messages screen's contact button. */
    private RecyclerView parentsTeachers() throws Exception {
        FacultyMessageActivity messages = messagesScreen("parent1", "parent123");
        // The contact button on the received tab opens MessageActivity, which lists the teachers
        // this parent may write to.
        tab(messages, FacultyReceivedMessageFragment.class).findViewById(R.id.fab_open_contact).performClick();
        RecyclerView teachers = opened(MessageActivity.class).findViewById(R.id.rv_received_msg);
        await(() -> teachers.getAdapter() != null);
        return teachers;
    }

    /** The Messages screen that a user opens from the drawer, its tabs' fragments created. */
    private FacultyMessageActivity messagesScreen(String username, String password) throws Exception {
        HomeActivity home = homeAfterLogin(username, password);
        drawerItem(home, R.id.nav_message);
        return opened(FacultyMessageActivity.class);
    }

    private static <T extends Fragment> View tab(FacultyMessageActivity screen, Class<T> type) {
        // Returns the view of the first fragment of the given type; the tabs' fragments must
        // already exist, or the AssertionError is thrown.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("No tab " + type.getSimpleName());
    }

    /** The next screen of the given class that the app started, created and shown. */
    private static <T extends Activity> T opened(Class<T> type) {
        // Reads intents started anywhere in the app from the application shadow, discarding each
        // one that has no component or targets another class. Skipped intents are lost. If the
        // queue runs out, getNextStartedActivity returns null and the loop condition throws.
        Intent intent;
        do {
            intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent.getComponent() == null || !intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A row of a chat, as its adapter draws it. */
    private static View chatRow(MessageFragment chat, int i) {
        ListView list = chat.findViewById(R.id.lv_message);
        // Asks the adapter directly for a fresh row view with no view to reuse, so the ListView
        // needn't be laid out.
        return list.getAdapter().getView(i, null, list);
    }

    /** The device's media store, holding one photo. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test before the provider is registered; every query answers with this file.
         */
        static File photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Whatever URI, selection or order is asked for, the cursor has one row: the photo's
            // path in the first requested column and its name in the second. MatrixCursor rejects
            // the row unless exactly two columns are requested.
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[] {photo.getAbsolutePath(), photo.getName()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The tap target of the notification that a push posts (id 1 when it has a picture, else 0). */
    private static Intent pushTap(String json, int id, String title) throws InterruptedException {
        push(json);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // A notification with a picture carries the push's title as its big title.
        await(() -> Shadows.shadowOf(manager).getNotification(id) != null && Arrays.asList(
                Shadows.shadowOf(manager).getNotification(id).extras.getString(android.app.Notification.EXTRA_TITLE),
                Shadows.shadowOf(manager).getNotification(id).extras.getString(android.app.Notification.EXTRA_TITLE_BIG))
                .contains(title));
        // The saved intent is what a tap on the notification would start.
        return Shadows.shadowOf(Shadows.shadowOf(manager).getNotification(id).contentIntent).getSavedIntent();
    }

    @Test
    public void noticeListShowsTheChosenChildsNoticesAndRemovingOneChangesItsCopy() throws Exception {
        HomeActivity home = homeAfterLogin("parent1", "parent123");
        drawerItem(home, R.id.nav_mi_notice);
        NoticeFragment notices = (NoticeFragment) home.getSupportFragmentManager().findFragmentById(R.id.navigation_frame);
        RecyclerView list = notices.getView().findViewById(R.id.rec_notice);
        await(() -> list.getAdapter() != null);
        // Riya (class 1 A) has the notice for everyone and her class's, newest first.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Class 1 A picnic", text(row(list, 0), R.id.tv_notice_title_item));
        assertEquals("School closed on Friday", text(row(list, 1), R.id.tv_notice_title_item));

        row(list, 0).findViewById(R.id.iv_notice_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls until the server records a status for this key on notice 1; the removal is
        // expected to store status 4 and drop the row locally.
        await(() -> server.store().notices().get(1).statuses.containsKey("2-S1001"));
        assertEquals(4, (int) server.store().notices().get(1).statuses.get("2-S1001"));
        assertEquals(1, list.getAdapter().getItemCount());

        // Choosing the other child reloads the list for him: Aarav (class 2) has the notice for everyone only.
        RecyclerView.Adapter<?> before = list.getAdapter();
        chooseSecondChild(home);
        await(() -> list.getAdapter() != before);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("School closed on Friday", text(row(list, 0), R.id.tv_notice_title_item));
    }

    @Test
    public void adminSendsAStaffNoticeWithAPdfThatFacultyOpenAndParentsDoNotGet() throws Exception {
        HomeActivity home = homeAfterLogin("admin", "admin123");
        drawerItem(home, R.id.nav_mi_send_notification);
        SchoolLevelNotificationActivity form = opened(SchoolLevelNotificationActivity.class);
        ((RadioButton) form.findViewById(R.id.rb_staff)).setChecked(true);
        ((EditText) form.findViewById(R.id.edt_notice_title)).setText("Staff meeting");
        ((EditText) form.findViewById(R.id.edt_notice_message)).setText("Monday 4 pm in the library");
        // The file is written into the form's cache directory, so the picker's result can point to
        // a real file.
        File pdf = new File(form.getCacheDir(), "agenda.pdf");
        byte[] bytes = "%PDF-1.4 agenda".getBytes(StandardCharsets.US_ASCII);
        Files.write(pdf.toPath(), bytes);
        form.findViewById(R.id.pick_file).performClick();
        pickFile(form, pdf);
        form.findViewById(R.id.btn_notice_send).performClick();
        // The seed holds two notices, so the third one is the notice just sent, at index 2.
        await(() -> server.store().notices().size() == 3);
        Store.Notice sent = server.store().notices().get(2);
        // With the staff radio checked, the notice goes to staff ids 201, 202 and 200 in that
        // order and to no students.
        assertEquals(Arrays.asList(201, 202, 200), sent.staff);
        assertTrue(sent.students.isEmpty());

        // A teacher finds it on top of the list and downloads the PDF that was sent.
        RecyclerView teacher = noticeList("teacher1", "teach123");
        View row = row(teacher, 0);
        assertEquals("Staff meeting", text(row, R.id.tv_notice_title_item));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_notice_download).getVisibility());
        row.findViewById(R.id.iv_notice_download).performClick();
        // The download saves the file, then opens it.
        Intent view = nextStarted(intent -> Intent.ACTION_VIEW.equals(intent.getAction()));
        File downloads = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        // Exactly one saved file may end in Notice_.pdf, and it must hold the bytes sent. The view
        // intent's last path segment names that same file.
        File[] got = downloads.listFiles((dir, name) -> name.endsWith("Notice_.pdf"));
        assertEquals(1, got.length);
        assertArrayEquals(bytes, Files.readAllBytes(got[0].toPath()));
        assertEquals(got[0].getName(), view.getData().getLastPathSegment());

        // A parent's list still holds only the two notices of the seed.
        RecyclerView parent = noticeList("parent1", "parent123");
        // The staff notice is absent from the parent's list, which keeps only the seed's two
        // notices.
        assertEquals(2, parent.getAdapter().getItemCount());
        assertEquals("Class 1 A picnic", text(row(parent, 0), R.id.tv_notice_title_item));
    }

    /** The admin's notice list opens the form, which has loaded its staff list. */
    private SendNoticeActivity adminsNoticeForm() throws Exception {
        HomeActivity home = homeAfterLogin("admin", "admin123");
        drawerItem(home, R.id.nav_mi_notice);
        home.getSupportFragmentManager().findFragmentById(R.id.navigation_frame).getView()
                .findViewById(R.id.fab_send_notice).performClick();
        SendNoticeActivity form = opened(SendNoticeActivity.class);
        // The form loads its faculty list from the server, and the faculty sheet can only be
        // filled once this field is set.
        await(() -> form.faculties != null);
        return form;
    }

    @Test
    public void noticeFormFromTheListSendsToTheTickedFacultyAndClasses() throws Exception {
        SendNoticeActivity form = adminsNoticeForm();
        // Faculty: Vikram Shah; classes: Class 2 (division 21).
        for (int[] pick : new int[][] {{R.id.chk_faculty, R.id.spi_faculty, 1}, {R.id.chk_course, R.id.spi_course, 2}}) {
            form.findViewById(pick[0]).performClick();
            form.findViewById(pick[1]).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            // row() lays out the sheet's list so the chosen row's checkbox exists before it is
            // clicked.
            row(sheet.findViewById(R.id.recyclerView), pick[2]).findViewById(R.id.checkbox).performClick();
            sheet.findViewById(R.id.btn_done).performClick();
        }
        // The spinner shows a count of ticked faculty followed by the faculty_selected text.
        assertEquals("1 " + form.getString(R.string.faculty_selected), text(form.getWindow().getDecorView(), R.id.spi_faculty));
        ((EditText) form.findViewById(R.id.edt_notice_title)).setText("Sports day");
        ((EditText) form.findViewById(R.id.edt_notice_message)).setText("Class 2 runs the relay on Saturday");
        form.findViewById(R.id.btn_notice_send).performClick();
        await(() -> server.store().notices().size() == 3);
        Store.Notice sent = server.store().notices().get(2);
        // The expected staff ids are 202 and 200, and the class pick turns into student 1002.
        assertEquals(Arrays.asList(202, 200), sent.staff);
        assertEquals(Arrays.asList(1002), sent.students);
        assertEquals("Sports day", sent.title);
    }

    @Test
    public void aNoticeSentAfterOneWithAFileCarriesNoFile() throws Exception {
        SendNoticeActivity form = adminsNoticeForm();
        form.findViewById(R.id.chk_faculty).performClick();
        // The file is picked once, before the loop, and the loop sends two notices.
        File pdf = new File(form.getCacheDir(), "agenda.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 agenda".getBytes(StandardCharsets.US_ASCII));
        form.findViewById(R.id.pick_file).performClick();
        pickFile(form, pdf);
        // The first notice takes the file; the second is written after it without picking one.
        for (String title : new String[] {"Staff meeting", "Meeting moved"}) {
            // The faculty sheet is opened and row 1 ticked again before each send.
            form.findViewById(R.id.spi_faculty).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            row(sheet.findViewById(R.id.recyclerView), 1).findViewById(R.id.checkbox).performClick();
            sheet.findViewById(R.id.btn_done).performClick();
            ((EditText) form.findViewById(R.id.edt_notice_title)).setText(title);
            ((EditText) form.findViewById(R.id.edt_notice_message)).setText("Monday 4 pm in the library");
            // The size is taken before each send, so the wait ends only when this send's notice is
            // stored.
            int before = server.store().notices().size();
            form.findViewById(R.id.btn_notice_send).performClick();
            await(() -> server.store().notices().size() > before);
        }
        // Index 2 is the first notice sent and index 3 the second, the seed holding two.
        assertNotNull("the first notice carries the file", server.store().notices().get(2).fileName);
        assertEquals("Meeting moved", server.store().notices().get(3).title);
        assertNull("the second notice carries no file", server.store().notices().get(3).fileName);
    }

    @Test
    public void societyAdminSendsAStudentNoticeWithAPhotoFromTheGallery() throws Exception {
        HomeActivity home = homeAfterLogin("society", "society123");
        drawerItem(home, R.id.nav_mi_send_notification);
        View form = ((BulkNoticeFragment) home.getSupportFragmentManager().findFragmentById(R.id.navigation_frame)).getView();
        ((RadioButton) form.findViewById(R.id.rb_notice_student)).setChecked(true);
        ((EditText) form.findViewById(R.id.edt_notice_title)).setText("Photo day");
        ((EditText) form.findViewById(R.id.edt_notice_message)).setText("Wear the school uniform on Tuesday");
        // The gallery returns a photo of the device's media store.
        File photo = new File(home.getCacheDir(), "class.jpg");
        // A real 8 by 6 JPEG is written, so the size kept by the server can be checked after
        // upload.
        Bitmap picture = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Gallery.photo = photo;
        Robolectric.setupContentProvider(Gallery.class, "media");
        Uri picked = Uri.parse("content://media/external/images/media/7");
        form.findViewById(R.id.iv_attach_image).performClick();
        Shadows.shadowOf(home).receiveResult(Shadows.shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(picked));
        form.findViewById(R.id.btn_notice_send).performClick();
        await(() -> server.store().notices().size() == 3);
        Store.Notice sent = server.store().notices().get(2);
        // The student radio sends the notice to every student in the store's data, in the same
        // order, and to no staff.
        assertEquals(server.store().data().students.stream().map(student -> student.regId).collect(Collectors.toList()),
                sent.students);
        assertTrue(sent.staff.isEmpty());
        // The stored file name must have the form IMG_, eight digits, an underscore, six digits
        // and .jpg.
        assertTrue(sent.fileName, sent.fileName.matches("IMG_\\d{8}_\\d{6}\\.jpg"));
        // The server keeps the picked photo, scaled as the screen saved it.
        byte[] kept = server.store().file(Uri.parse(sent.filePath).getQueryParameter("name"));
        Bitmap got = BitmapFactory.decodeByteArray(kept, 0, kept.length);
        assertEquals(8, got.getWidth());
        assertEquals(6, got.getHeight());
    }

    @Test
    public void parentAndTeacherExchangeMessagesBothWays() throws Exception {
        // The parent picks the child's teacher under Messages and writes.
        RecyclerView teachers = parentsTeachers();
        // The parent may write to one teacher, whose row shows a role and subject list in place of
        // a last message.
        assertEquals(1, teachers.getAdapter().getItemCount());
        assertEquals("Asha Rao", text(row(teachers, 0), R.id.tv_name));
        assertEquals("Class teacher, English, Mathematics", text(row(teachers, 0), R.id.tv_last_msg));
        row(teachers, 0).findViewById(R.id.cl_received_message).performClick();
        // opened is typed to Activity, so MessageFragment is built here as a screen.
        MessageFragment parentChat = opened(MessageFragment.class);
        ((EditText) parentChat.findViewById(R.id.edt_message)).setText("Riya will be late tomorrow");
        parentChat.findViewById(R.id.iv_send).performClick();
        await(() -> server.store().messages().size() == 1);
        // The first stored message runs from 1001 to 201.
        assertEquals(1001, server.store().messages().get(0).fromId);
        assertEquals(201, server.store().messages().get(0).toId);

        // The teacher finds it among received messages, opens the conversation and answers with a photo.
        FacultyMessageActivity teacherMessages = messagesScreen("teacher1", "teach123");
        RecyclerView received = tab(teacherMessages, FacultyReceivedMessageFragment.class).findViewById(R.id.rv_message);
        await(() -> received.getAdapter() != null);
        assertEquals("Riya Patil", text(row(received, 0), R.id.tv_name));
        assertEquals("Riya will be late tomorrow", text(row(received, 0), R.id.tv_last_msg));
        row(received, 0).findViewById(R.id.cl_received_message).performClick();
        MessageFragment teacherChat = opened(MessageFragment.class);
        await(() -> ((ListView) teacherChat.findViewById(R.id.lv_message)).getAdapter() != null);
        assertEquals("Riya Patil", text(chatRow(teacherChat, 0), R.id.name));
        assertEquals("Riya will be late tomorrow", text(chatRow(teacherChat, 0), R.id.message_body));
        ((EditText) teacherChat.findViewById(R.id.edt_message)).setText("Thanks, noted");
        File photo = new File(teacherChat.getCacheDir(), "timetable.jpg");
        // These bytes are only compared with the server's copy.
        byte[] bytes = {(byte) 0xff, (byte) 0xd8, (byte) 0xff, 0x00, 0x0d, 0x0a, 0x2d, 0x2d};
        Files.write(photo.toPath(), bytes);
        teacherChat.findViewById(R.id.img_attachment).performClick();
        // Picking the attachment sends the reply without a send click, and the test waits for the
        // second stored message.
        pickFile(teacherChat, photo);
        await(() -> server.store().messages().size() == 2);
        Store.Message answer = server.store().messages().get(1);
        assertEquals(1001, answer.toId);
        assertArrayEquals(bytes, server.store().file(Uri.parse(answer.filePath).getQueryParameter("name")));

        // The parent's conversation shows both, the teacher's answer with its photo.
        MessageFragment reopened = Robolectric.buildActivity(MessageFragment.class, parentChat.getIntent()).setup().get();
        await(() -> ((ListView) reopened.findViewById(R.id.lv_message)).getAdapter() != null);
        assertEquals("Riya will be late tomorrow", text(chatRow(reopened, 0), R.id.message_body));
        View theirs = chatRow(reopened, 1);
        assertEquals("Asha Rao", text(theirs, R.id.name));
        assertEquals("Thanks, noted", text(theirs, R.id.message_body));
        // The teacher's reply is the second row, and its image view is visible because the reply
        // carried a photo.
        assertEquals(View.VISIBLE, theirs.findViewById(R.id.ivImage).getVisibility());
    }

    @Test
    public void aChatSendsAgainAfterTheServerRefusedABlankMessage() throws Exception {
        RecyclerView teachers = parentsTeachers();
        row(teachers, 0).findViewById(R.id.cl_received_message).performClick();
        MessageFragment chat = opened(MessageFragment.class);
        EditText box = chat.findViewById(R.id.edt_message);
        box.setText("   ");
        chat.findViewById(R.id.iv_send).performClick();
        // A message of spaces is refused with a "Write a message" snackbar.
        await(() -> chat.findViewById(com.google.android.material.R.id.snackbar_text) != null
                && text(chat.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text).equals("Write a message"));
        box.setText("Riya will be late tomorrow");
        chat.findViewById(R.id.iv_send).performClick();
        await(() -> !server.store().messages().isEmpty());
        // Only the real text is stored, so the blank attempt left nothing on the server, and the
        // next send still went out.
        assertEquals(Arrays.asList("Riya will be late tomorrow"),
                server.store().messages().stream().map(m -> m.messageText).collect(Collectors.toList()));
    }

    @Test
    public void teacherBroadcastsToTickedStudentsWhoseParentsReceiveIt() throws Exception {
        FacultyMessageActivity messages = messagesScreen("teacher1", "teach123");
        tab(messages, BroadcastMessageFragment.class).findViewById(R.id.fab_broadcast_message).performClick();
        BroadcastActivity pick = opened(BroadcastActivity.class);
        RecyclerView students = pick.findViewById(R.id.rv_student_list);
        // Class 1, division A, the teacher's first class, loads its students.
        await(() -> students.getAdapter() != null);
        // The teacher's first class lists two students; rb_male narrows the list to one.
        assertEquals(2, students.getAdapter().getItemCount());
        ((RadioButton) pick.findViewById(R.id.rb_male)).setChecked(true);
        assertEquals(1, students.getAdapter().getItemCount());
        assertEquals("Kabir Mehta", text(row(students, 0), R.id.tv_name));
        ((RadioButton) pick.findViewById(R.id.rb_all)).setChecked(true);
        ((EditText) pick.findViewById(R.id.et_name)).setText("riya");
        assertEquals(1, students.getAdapter().getItemCount());
        assertEquals("Riya Patil", text(row(students, 0), R.id.tv_name));
        row(students, 0).findViewById(R.id.ck_select_student).performClick();
        pick.findViewById(R.id.btn_send).performClick();
        MessageSendActivity write = opened(MessageSendActivity.class);
        // The heading counts the students ticked on the previous screen.
        assertEquals("Broadcast message to 1 Students", text(write.getWindow().getDecorView(), R.id.tv_message_to));
        ((EditText) write.findViewById(R.id.et_subject)).setText("Library books");
        ((EditText) write.findViewById(R.id.et_message)).setText("Return the library books by Friday");
        write.findViewById(R.id.btn_send).performClick();
        await(() -> server.store().messages().size() == 1);
        assertEquals(Arrays.asList(1001), server.store().messages().get(0).receivers);

        // The teacher's Broadcast tab lists it; its receivers are shown from there.
        RecyclerView sent = tab(Robolectric.buildActivity(FacultyMessageActivity.class, messages.getIntent()).setup().get(),
                BroadcastMessageFragment.class).findViewById(R.id.rv_broadcast_message);
        await(() -> sent.getAdapter() != null);
        assertEquals("Return the library books by Friday", text(row(sent, 0), R.id.tv_last_msg));
        row(sent, 0).findViewById(R.id.iv_broadcast_info).performClick();
        BroadcastedUserActivity receivers = opened(BroadcastedUserActivity.class);
        RecyclerView list = receivers.findViewById(R.id.rv_receivers);
        await(() -> list.getAdapter() != null);
        assertEquals("Library books", text(receivers.getWindow().getDecorView(), R.id.tv_subject));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Riya Patil", text(row(list, 0), R.id.tv_name));

        // Riya's parent finds it under Broadcast.
        RecyclerView got = tab(messagesScreen("parent1", "parent123"), BroadcastMessageFragment.class)
                .findViewById(R.id.rv_broadcast_message);
        await(() -> got.getAdapter() != null);
        assertEquals(1, got.getAdapter().getItemCount());
        assertEquals("Asha Rao", text(row(got, 0), R.id.tv_name));
    }

    @Test
    public void noticeHomeworkAndChatPushesOpenTheirScreensAndAChatPushReachesTheOpenEmptyChat() throws Exception {
        // The teacher's user info is serialised as the chat expects it in the UserInfo extra.
        String teacher = new Gson().toJson(loginResponse("teacher1", "teach123").getUserInfo());
        MessageFragment chat = Robolectric.buildActivity(MessageFragment.class, new Intent().putExtra("toId", 1001)
                .putExtra("toName", "Riya Patil").putExtra("UserInfo", teacher)).setup().get();
        ListView conversation = chat.findViewById(R.id.lv_message);
        // The conversation is empty: its load ends with a note and no list.
        await(() -> chat.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text) != null);

        // A type 4 push carries the message itself; the tap opens HomeActivity with FROM set to
        // Notification4. The open chat adds the message as its one row.
        Intent tap = pushTap("{\"Type\":\"4\",\"Title\":\"Riya Patil\",\"Message\":\"Running late\",\"message\":"
                + "{\"FromId\":1001,\"ToId\":201,\"FromName\":\"Riya Patil\",\"MessageType\":1,\"MessageText\":\"Running late\"}}",
                0, "Riya Patil");
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Notification4", tap.getStringExtra("FROM"));
        await(() -> conversation.getAdapter() != null && conversation.getAdapter().getCount() == 1);
        assertEquals("Running late", text(chatRow(chat, 0), R.id.message_body));

        // Each push here has no picture and so posts under id 0. pushTap's title check tells the
        // new notification from the one it replaces.
        tap = pushTap("{\"Type\":\"2\",\"Title\":\"New homework\",\"Message\":\"Mathematics\"}", 0, "New homework");
        assertEquals("Notification2", tap.getStringExtra("FROM"));
        assertEquals(2, tap.getIntExtra("NOT_TYPE", 0));
        tap = pushTap("{\"Type\":\"1\",\"Title\":\"Sports day\",\"Message\":\"Saturday\"}", 0, "Sports day");
        assertEquals(1, tap.getIntExtra("NOT_TYPE", 0));
        // Starting HomeActivity with a type 1 tap intent shows the notice list in the navigation
        // frame.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, tap).setup().get();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.navigation_frame) instanceof NoticeFragment);

        // With the app in the background a tap opens the login.
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo();
        background.processName = home.getPackageName();
        // With the app's only process marked cached, the tap intent targets LoginActivity instead.
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        Shadows.shadowOf((ActivityManager) home.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(background));
        tap = pushTap("{\"Type\":\"1\",\"Title\":\"Fees due\",\"Message\":\"By the 10th\"}", 0, "Fees due");
        assertEquals(LoginActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void noticeFormAndChatSendNothingUntilComplete() throws Exception {
        FacultyData admin = loginResponse("admin", "admin123");
        SendNoticeActivity form = Robolectric.buildActivity(SendNoticeActivity.class, new Intent()
                .putExtra("BUNDLE_LOGIN_RESPONSE", admin)).setup().get();
        await(() -> form.faculties != null);
        EditText title = form.findViewById(R.id.edt_notice_title);
        // Clicking send with an empty title sets the error_enter_title error on the title field.
        form.findViewById(R.id.btn_notice_send).performClick();
        assertEquals(form.getString(R.string.error_enter_title), title.getError().toString());
        title.setText("Staff meeting");
        ((EditText) form.findViewById(R.id.edt_notice_message)).setText("Monday 4 pm");
        // Only the faculty checkbox is ticked; no faculty member is chosen in its sheet before the
        // second send.
        form.findViewById(R.id.chk_faculty).performClick();
        form.findViewById(R.id.btn_notice_send).performClick();
        MessageFragment chat = Robolectric.buildActivity(MessageFragment.class, new Intent().putExtra("toId", 1001)
                .putExtra("toName", "Riya Patil").putExtra("UserInfo", new Gson().toJson(admin.getUserInfo()))).setup().get();
        chat.findViewById(R.id.iv_send).performClick();
        // The pause gives any request the clicks might have started time to reach the server
        // before the counts are read.
        Thread.sleep(300);
        await(() -> true);
        // No faculty member was ticked and the chat's text is empty: the server got nothing.
        assertEquals(2, server.store().notices().size());
        assertTrue(server.store().messages().isEmpty());
    }

    @Test
    public void busTrackingPushOpensTheTrackingHomeWithTheStoredLogin() throws Exception {
        FacultyData login = loginResponse("parent1", "parent123");
        // The language code saved here is expected back in the tap intent's LanguageCode extra.
        prefs("CHANGE_LANGUAGE").edit().putString("KEY_LANGUAGE_CODE", "en").commit();
        // A push with a picture is finished after the picture's download (here the server has none).
        Intent intent = pushTap("{\"Type\":\"3\",\"Title\":\"Bus 2 has left school\",\"Message\":\"On its way\",\"ImgUrl\":\""
                + BASE + "files?name=bus.png\"}", 1, "Bus 2 has left school");
        assertEquals(LaunchingActivity.class.getName(), intent.getComponent().getClassName());
        // UserInfo carries the stored parent login as JSON; the test expects ua id 10, reg id 1001
        // and ua type 3.
        SessionData user = new Gson().fromJson(intent.getStringExtra("UserInfo"), SessionData.class);
        assertEquals(10, user.getUaId());
        assertEquals(1001, user.getRegId());
        assertEquals(3, user.getUaType());
        // String.valueOf gives the login's TrackerUser member as JSON text, or null as a string if
        // the member is absent. The extra must match it exactly.
        assertEquals(String.valueOf(new Gson().toJsonTree(login).getAsJsonObject().get("TrackerUser")),
                intent.getStringExtra("TrackerUser"));
        assertEquals("en", intent.getStringExtra("LanguageCode"));
        assertEquals(3, intent.getIntExtra("NOT_TYPE", 0));
    }
}
