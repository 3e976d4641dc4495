package viewImpl.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import model.ServerTest;
import model.value.HomeworkDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import server.Store;
import viewImpl.adapter.SessionPagerAdapter;
import viewImpl.fragment.HomeworkAssignmentFragment;
import viewImpl.fragment.HomeworkBookFragment;
import viewImpl.fragment.ViewHomeWorkParentFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeworkScheduleTest extends ServerTest {

    private static Menu menu(HomeActivity home) {
        return ((NavigationView) home.findViewById(R.id.nvMain)).getMenu();
    }

    /** Opens a drawer item that starts an activity, and builds that activity from the intent. */
    private static <T extends Activity> T openScreen(HomeActivity home, int item, Class<T> type) {
        menu(home).performIdentifierAction(item, 0);
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens a drawer item that shows a fragment in the home screen. */
    private static Fragment openFragment(HomeActivity home, int item) throws InterruptedException {
        menu(home).performIdentifierAction(item, 0);
        await(() -> true);
        return home.getSupportFragmentManager().findFragmentById(R.id.navigation_frame);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 1600);
    }

    /** Picks a value in the list sheet that a class or subject field opens. */
    private static void pick(FragmentManager fm, String value) {
        fm.executePendingTransactions();
        DialogFragment sheet = (DialogFragment) fm.findFragmentByTag("childSelection");
        RecyclerView list = sheet.getDialog().findViewById(R.id.rv_class_list);
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_class_name)).getText().toString().equals(value)) {
                row.performClick();
                fm.executePendingTransactions();
                return;
            }
        }
        fail("no " + value + " to pick");
    }

    private static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static byte[] fetch(String link) throws Exception {
        try (InputStream in = new URL(link).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void teacherSendsHomeworkWithAPictureAndOnlyTheParentsOfThatDivisionSeeIt() throws Exception {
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
        Shadows.shadowOf(screen).receiveResult(Shadows.shadowOf(screen).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        view.findViewById(R.id.btn_homework_submit).performClick();
        await(() -> !server.store().homework().isEmpty()
                && ((EditText) view.findViewById(R.id.edt_homework_topic)).getText().length() == 0);

        List<Store.Homework> sent = server.store().homework();
        assertEquals(1, sent.size());
        Store.Homework homework = sent.get(0);
        assertEquals(11, homework.divId);
        assertEquals(2, homework.subId);
        assertEquals(201, homework.facultyRegId);
        assertEquals(LocalDate.now().toString(), homework.date);
        assertEquals("Exercise 4, sums 1 to 10", homework.detail);
        assertArrayEquals(Files.readAllBytes(picture.toPath()), server.store().file(homework.files.get(0)));

        // Riya (parent1's first child) is in division 11: her homework page shows it with the picture.
        HomeActivity parentHome = homeAfterLogin("parent1", "parent123");
        ViewHomeWorkParentFragment riya = (ViewHomeWorkParentFragment) openFragment(parentHome, R.id.nav_mi_homework_view);
        ViewPager pager = riya.getView().findViewById(R.id.pager);
        await(() -> pager.getAdapter() != null);
        SessionPagerAdapter pages = (SessionPagerAdapter) pager.getAdapter();
        assertEquals(1, pages.getCount());
        layOut(pager);
        await(() -> true);
        HomeworkBookFragment page = (HomeworkBookFragment) pages.getItem(0);
        assertEquals("Fractions", ((TextView) page.getView().findViewById(R.id.tv_hw_topic)).getText().toString());
        assertEquals("Mathematics", ((TextView) page.getView().findViewById(R.id.tv_hw_subject_name)).getText().toString());
        assertEquals("Asha Rao", ((TextView) page.getView().findViewById(R.id.tv_hw_assign_by)).getText().toString());
        String link = ((HomeworkDetail) page.getArguments().getSerializable("Homework")).getHomeImages().get(0);
        assertArrayEquals(Files.readAllBytes(picture.toPath()), fetch(link));

        // Neha (parent2's child) is in division 12 of the same class: nothing for her.
        HomeActivity otherHome = homeAfterLogin("parent2", "parent456");
        ViewHomeWorkParentFragment neha = (ViewHomeWorkParentFragment) openFragment(otherHome, R.id.nav_mi_homework_view);
        TextView message = neha.getView().findViewById(R.id.tv_error_msg);
        await(() -> message.getVisibility() == View.VISIBLE);
        assertEquals(otherHome.getString(R.string.error_no_homework_found), message.getText().toString());
        assertEquals(View.GONE, neha.getView().findViewById(R.id.pager).getVisibility());
    }
}
