/*
 * Robolectric tests, run against the test server, for the feedback form, the parent's change-child
 * dialog, and three viewer screens: raw image bytes, a lecture image file opened from the image
 * strip, and a downloaded PDF receipt. The feedback and child tests log in first, then drive the
 * screens through menus and check both the server's stored requests and the saved preferences. The
 * viewer tests build their activities straight from intents with locally written files.
 * onePagePdf() writes a minimal valid PDF so the PDF screen has a real file to open.
 */
package viewImpl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import android.content.SharedPreferences;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import com.google.android.material.navigation.NavigationView;
import com.melmetra.queenmary.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

import model.ServerTest;
import model.value.FacultyData;
import model.value.LectureFile;
import model.value.StudentInfoResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import server.Store;
import viewImpl.adapter.SelectedImagesAdapter;
import viewImpl.fragment.FeedbackFragment;

/**
 * Each test starts from a fresh application but shares the test server's store, so counts are read
 * before an action and compared after it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildFeedbackViewerTest extends ServerTest {

    /**
     * Triggers the drawer item directly, then runs pending fragment transactions so the new
     * fragment is attached before the test looks it up.
     */
    private static void drawerItem(HomeActivity home, int id) {
        ((NavigationView) home.findViewById(R.id.nvMain)).getMenu().performIdentifierAction(id, 0);
        home.getSupportFragmentManager().executePendingTransactions();
    }

    @Test
    public void feedbackIsCheckedThenStoredByTheServer() throws Exception {
        HomeActivity home = homeAfterLogin("teacher1", "teach123");
        drawerItem(home, R.id.nav_mi_help);
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.navigation_frame);
        assertTrue(shown instanceof FeedbackFragment);
        EditText email = shown.getView().findViewById(R.id.edt_feedback_email);
        EditText message = shown.getView().findViewById(R.id.edt_feedback_message);
        Button submit = shown.getView().findViewById(R.id.btn_feedback_submit);

        email.setText("not-an-address");
        message.setText("The timetable is late");
        submit.performClick();
        // The sleep and the empty await give any request the bad address might have sent time to
        // arrive, so the empty store really shows it was rejected before sending.
        Thread.sleep(300);
        await(() -> true);
        assertNotNull(email.getError());
        assertTrue(server.store().feedbacks().isEmpty());

        email.setText("teacher@school.test");
        // The error from the first attempt is cleared here so the later assertNull reflects only
        // the successful submit.
        email.setError(null);
        message.setText("");
        submit.performClick();
        assertNotNull(message.getError());
        assertTrue(server.store().feedbacks().isEmpty());

        message.setText("The timetable is late");
        submit.performClick();
        // After a successful send the form clears the message field, so that and the stored entry
        // together mark completion.
        await(() -> !server.store().feedbacks().isEmpty() && message.getText().length() == 0);
        List<Store.FeedbackEntry> stored = server.store().feedbacks();
        assertEquals(1, stored.size());
        assertEquals("teacher@school.test", stored.get(0).email);
        assertEquals("The timetable is late", stored.get(0).feedback);
        // The school id comes from the logged-in account, not from anything typed into the form.
        assertEquals(101, stored.get(0).schoolId);
        assertEquals("", message.getText().toString());
        assertNull(email.getError());
    }

    @Test
    public void changeChildStoresTheChosenChildAndTheHomeScreenFollowsIt() throws Exception {
        HomeActivity home = homeAfterLogin("parent1", "parent123");
        // The home screen starts on the first child (Riya, reg id 1001, class 1 division 11).
        assertEquals(1001, prefs("SP_SELECTED_CHILD").getInt("SP_SEL_REG_ID", 0));
        // Taken before switching, so the await below detects the new request the header sends for
        // the chosen child.
        int before = server.store().childRequests().size();

        Shadows.shadowOf(home).clickMenuItem(R.id.menu_change_child);
        home.getSupportFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("childSelection");
        assertNotNull(dialog);
        RecyclerView list = dialog.getDialog().findViewById(R.id.rv_child_selection);
        // The dialog's list must be measured and laid out, or findViewHolderForAdapterPosition(1)
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getAdapter().getItemCount());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Aarav Patil", ((TextView) second.findViewById(R.id.tv_student_name)).getText().toString());
        second.performClick();
        await(() -> server.store().childRequests().size() > before);

        // The chosen child's ids are saved to one preferences file, and the user-info file is
        // overwritten with the child's ids and name.
        SharedPreferences child = prefs("SP_SELECTED_CHILD");
        assertEquals(1002, child.getInt("SP_SEL_REG_ID", 0));
        assertEquals(2, child.getInt("SP_SEL_CLASS_ID", 0));
        assertEquals(21, child.getInt("SP_SEL_DIV_ID", 0));
        assertEquals(2002, child.getInt("SP_SEL_UA_ID", 0));
        assertEquals(101, child.getInt("SP_SEL_SCHOOL_ID", 0));
        assertEquals("Aarav Patil", child.getString("SP_SEL_STUD_NAME", ""));
        assertEquals("M", child.getString("SP_KEY_STUD_PHOTO", ""));
        SharedPreferences user = prefs("SP_USER_INFO");
        assertEquals(1002, user.getInt("SP_REG_ID", 0));
        assertEquals(2002, user.getInt("SP_UA_ID", 0));
        assertEquals("Aarav Patil", user.getString("SP_UA_NAME", ""));

        // The header shows the chosen child and asks the server for that child's photo.
        assertEquals("Aarav Patil", ((TextView) home.findViewById(R.id.tv_drawer_users_name)).getText().toString());
        Store.ChildRequest sent = server.store().childRequests().get(before);
        assertEquals("1002", sent.id);
        assertEquals("3", sent.type);
        assertEquals("2002", sent.userId);

        // The profile opened from the header now asks for and shows that child.
        StudentInformationActivity profile = ProfileTest.openProfile(home);
        ((RecyclerView) profile.findViewById(R.id.rv_menu_list)).getChildAt(0).findViewById(R.id.cardview).performClick();
        // The profile's first menu card starts the student-info screen, whose extra holds the data
        // the server returned for the new child.
        StudentInfoResponse info = (StudentInfoResponse) Shadows.shadowOf(profile).getNextStartedActivity()
                .getSerializableExtra("student_info");
        assertEquals("Aarav Patil", info.getStudentInfo().get(0).getValue());
    }

    private static Bitmap smallBitmap() {
        // A 4×3 bitmap with unequal sides, so a swapped width and height would fail the size
        // checks.
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        return bitmap;
    }

    @Test
    public void imageActivityShowsTheImageBytesItIsGiven() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality argument, so the decoded pixel is exactly red.
        smallBitmap().compress(Bitmap.CompressFormat.PNG, 100, bytes);
        ImageActivity activity = Robolectric.buildActivity(ImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class)
                        .putExtra("USER_IMAGE", bytes.toByteArray())).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_messanger)).getDrawable()).getBitmap();
        assertEquals(4, shown.getWidth());
        assertEquals(3, shown.getHeight());
        assertEquals(Color.RED, shown.getPixel(1, 1));
    }

    @Test
    public void imageViewActivityOpenedFromTheImageStripShowsTheFile() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lecture.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            smallBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file path is set through JSON with the FilePath key, giving a LectureFile whose path
        // is the cache file's URI.
        LectureFile file = new Gson().fromJson("{\"FilePath\":\"" + image.toURI() + "\"}", LectureFile.class);
        SelectedImagesAdapter adapter = new SelectedImagesAdapter(Collections.singletonList(file), null);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        // The adapter's holder type is not visible here, so binding goes through the raw type.
        @SuppressWarnings({"rawtypes", "unchecked"})
        RecyclerView.Adapter raw = adapter;
        raw.onBindViewHolder(holder, 0);
        // The first image in the strip opens the image viewer with the file's URL.
        holder.itemView.findViewById(R.id.imageView1).performClick();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), opened.getComponent().getClassName());

        ImageViewActivity activity = Robolectric.buildActivity(ImageViewActivity.class, opened).setup().get();
        // The viewer is given the strip's file; Picasso loads it into the zoomable image view (its
        // callback is not asserted: after other screens' tests in the same JVM it may be held up).
        assertEquals(image.toURI().toString(), activity.getIntent().getStringExtra("BUNDLE_IMAGE_URL"));
        assertNotNull(activity.findViewById(R.id.iv_homework_image));
        activity.findViewById(R.id.img_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pdfViewActivityShowsTheDownloadedReceipt() throws Exception {
        String fileName = "/Receipt" + "T100" + ".pdf"; // as FeesPaidActivity names a downloaded receipt
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The download directory may not exist under Robolectric, so it is created before the
        // write.
        downloads.mkdirs();
        File pdf = new File(downloads, fileName);
        Files.write(pdf.toPath(), onePagePdf());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFViewActivity.class);
        intent.putExtra("file", fileName);
        PDFViewActivity activity = Robolectric.buildActivity(PDFViewActivity.class, intent).setup().get();
        // The activity combines the public download directory with the extra's name, which starts
        // with a slash.
        assertEquals(pdf.getAbsolutePath(), activity.getFilePath());
        ViewPager pager = activity.findViewById(R.id.pdfViewPager);
        // The pager is given the adapter for that file (Robolectric has no PdfRenderer to draw its pages).
        assertTrue(pager.getAdapter() instanceof es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter);
    }

    /** A one-page PDF with a correct cross-reference table. */
    private static byte[] onePagePdf() {
        // Three objects: catalog, page tree, and one 200×100 page; object numbers are the array
        // index plus one.
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 100] >>",
        };
        // The header is 9 characters, so the first object starts at offset 9.
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            // Each offset is taken before its object is appended. For example, object 1 is 8 + 33
            // + 8 = 49 characters, so object 2 starts at 58.
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        // The count of 4 includes the free object 0, whose fixed entry comes first.
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            // Every entry is exactly 20 bytes: 10 digits, a space, a 5-digit generation, a space,
            // a flag, then a space and a newline.
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        // startxref holds the character position where "xref" begins, recorded before that section
        // was appended.
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        // ASCII encoding gives one byte per character, so the character offsets above are also
        // byte offsets.
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
