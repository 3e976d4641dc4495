/*
 * Drives the student and faculty profile screens the way a signed-in user reaches them, starting
 * from the home screen's drawer header, and then checks both what the screens show and what the
 * server's store holds afterwards. The parent test follows one chain: open the profile, tap each
 * menu card, read the intent extras, then build the detail screen from that intent. The faculty
 * test follows another: open the edit form, wait for it to fill, change fields and save, then feed
 * a camera result back and wait for the photo to be stored and shown. Each await call is needed
 * because the screens load from the server without blocking the test.
 */
package viewImpl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.melmetra.queenmary.R;

import java.time.LocalDate;

import model.ServerTest;
import model.value.FacultyData;
import model.value.KeyValueItem;
import model.value.StudentInfoResponse;
import viewImpl.fragment.ChangePasswordFragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.RadioButton;
import androidx.appcompat.app.AlertDialog;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import server.Store;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Runs under Robolectric, so views, intents and dialogs come from shadows rather than a device,
 * and inherits login helpers and the running test server from ServerTest.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends ServerTest {

    /**
     * Returns the value of the first item whose key matches, or null when none does; key must be
     * non-null because equals is called on it.
     */
    private static String value(java.util.List<KeyValueItem> items, String key) {
        for (KeyValueItem item : items) {
            if (key.equals(item.getKey())) {
                return item.getValue();
            }
        }
        return null;
    }

    /** Opens the profile from the drawer header as the home screen does, with its menu laid out. */
    static StudentInformationActivity openProfile(HomeActivity home) throws Exception {
        // The profile entry point sits in the first header view of the drawer, not in the
        // activity's own layout.
        NavigationView nav = home.findViewById(R.id.nvMain);
        nav.getHeaderView(0).findViewById(R.id.ll_view_profile).performClick();
        Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(StudentInformationActivity.class.getName(), opened.getComponent().getClassName());
        StudentInformationActivity profile = Robolectric.buildActivity(StudentInformationActivity.class, opened)
                .setup().get();
        RecyclerView menu = profile.findViewById(R.id.rv_menu_list);
        // The menu adapter is set only after the student information arrives, so the test waits
        // for it before asserting.
        await(() -> menu.getAdapter() != null);
        assertNotNull("the profile menu is shown", menu.getAdapter());
        // A RecyclerView creates no child views until it is measured and laid out, so without this
        // getChildAt would return null in the tests that tap menu cards; 1080 by 1920 leaves room
        // for all five items.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 1920);
        return profile;
    }

    @Test
    public void parentProfileShowsTheChildAndItsMenuOpensTheDetailScreens() throws Exception {
        StudentInformationActivity profile = openProfile(homeAfterLogin("parent1", "parent123"));
        assertEquals("Riya Patil", ((TextView) profile.findViewById(R.id.tv_user_name)).getText().toString());
        RecyclerView menu = profile.findViewById(R.id.rv_menu_list);
        // Five menu entries: three detail screens, the password entry at index 3, and one more
        // that this test does not tap.
        assertEquals(5, menu.getAdapter().getItemCount());

        String[] titles = {"Personal Detail", "Contact Detail", "Postal Detail"};
        for (int i = 0; i < titles.length; i++) {
            // Cards 0, 1 and 2 each start StudentInfoDetailActivity; only the title extra differs,
            // and all three carry the same full StudentInfoResponse.
            menu.getChildAt(i).findViewById(R.id.cardview).performClick();
            Intent detail = Shadows.shadowOf(profile).getNextStartedActivity();
            assertEquals(StudentInfoDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(titles[i], detail.getStringExtra("title"));
            StudentInfoResponse info = (StudentInfoResponse) detail.getSerializableExtra("student_info");
            assertEquals("Riya Patil", value(info.getStudentInfo(), "Name"));
            assertEquals("9000000010", value(info.getContactInfo(), "Mobile"));
            assertEquals("12 Lake Road, Pune 411001", value(info.getPostalInfo(), "Address"));
            // Building the detail screen from the captured intent proves that the extras alone are
            // enough for it to place a fragment in its container.
            StudentInfoDetailActivity screen = Robolectric.buildActivity(StudentInfoDetailActivity.class, detail)
                    .setup().get();
            assertNotNull(titles[i] + " shows its fragment",
                    screen.getSupportFragmentManager().findFragmentById(R.id.container_layout));
        }
        // The fourth card's started intent names ChangePasswordFragment as its component class,
        // and that name is what this assertion compares.
        menu.getChildAt(3).findViewById(R.id.cardview).performClick();
        assertEquals(ChangePasswordFragment.class.getName(),
                Shadows.shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void facultyEditsAndSavesDetailsAndPhoto() throws Exception {
        HomeActivity home = homeAfterLogin("teacher1", "teach123");
        NavigationView nav = home.findViewById(R.id.nvMain);
        // The edit icon in the drawer header passes the logged-in faculty's id, 201 here, as an
        // int extra; 0 would mean the extra was missing.
        nav.getHeaderView(0).findViewById(R.id.iv_edit).performClick();
        Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(FacultyEditActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(201, opened.getIntExtra("BUNDLE_KEY_FACULTY_ID", 0));

        FacultyEditActivity edit = Robolectric.buildActivity(FacultyEditActivity.class, opened).setup().get();
        EditText name = edit.findViewById(R.id.edt_faculty_name);
        // The form fills only after the faculty record loads, so the name field is polled until it
        // holds the stored name.
        await(() -> "Asha Rao".equals(name.getText().toString()));
        assertEquals("Asha Rao", name.getText().toString());
        assertEquals("9000000002", ((EditText) edit.findViewById(R.id.edt_mobile_no)).getText().toString());
        assertEquals("asha@greenvalley.test", ((EditText) edit.findViewById(R.id.edt_faculty_email)).getText().toString());
        assertEquals("8 Station Road, Pune", ((EditText) edit.findViewById(R.id.edt_faculty_address)).getText().toString());
        // The form shows dates as day-month-year, for example 12-04-1986.
        assertEquals("12-04-1986", ((EditText) edit.findViewById(R.id.edt_date_of_birth)).getText().toString());
        assertEquals("15-06-2012", ((EditText) edit.findViewById(R.id.edt_date_of_joining)).getText().toString());

        name.setText("Asha R. Rao");
        ((EditText) edit.findViewById(R.id.edt_mobile_no)).setText("9000000099");
        ((EditText) edit.findViewById(R.id.edt_faculty_address)).setText("4 Hill Road, Pune");
        ((EditText) edit.findViewById(R.id.edt_date_of_birth)).setText("05-03-1985");
        ((EditText) edit.findViewById(R.id.edt_date_of_joining)).setText("01-06-2010");
        ((RadioButton) edit.findViewById(R.id.rb_female)).setChecked(true);
        edit.findViewById(R.id.btn_faculty_submit).performClick();
        Store store = server.store();
        // Saving is asynchronous, so the test polls the store for the new address before reading
        // the other fields.
        await(() -> "4 Hill Road, Pune".equals(store.faculty(201).address));
        Store.User saved = store.faculty(201);
        assertEquals("Asha R. Rao", saved.name);
        assertEquals("9000000099", saved.mobile);
        assertEquals("4 Hill Road, Pune", saved.address);
        // The form's 05-03-1985 is stored as 1985-03-05, so day-month-year input is converted to
        // ISO order on save.
        assertEquals("1985-03-05", saved.dateOfBirth);
        assertEquals("2010-06-01", saved.dateOfJoining);
        // Checking the female radio button is saved as the single letter F.
        assertEquals("F", saved.gender);

        // Change photo -> take photo; the camera hands back a picture.
        edit.findViewById(R.id.btn_change_image).performClick();
        // The change-image button opens a chooser dialog whose item 0 launches the camera.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getListView().performItemClick(null, 0, 0);
        Intent camera = Shadows.shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A small 40 by 30 bitmap filled with one opaque colour stands in as the picture the
        // camera returns in the data extra.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xff3366cc);
        Shadows.shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        await(() -> store.faculty(201).photo != null);
        assertNotNull("the server keeps the photo", store.faculty(201).photo);
        // The photo is stored as Base64 text, and decoding it must give a non-empty byte array.
        assertTrue(android.util.Base64.decode(store.faculty(201).photo, android.util.Base64.DEFAULT).length > 0);
        // After the upload, the screen loads the saved photo into the round profile image, so the
        // test waits for its drawable.
        await(() -> ((de.hdodenhof.circleimageview.CircleImageView) edit.findViewById(R.id.iv_profile_image))
                .getDrawable() != null);
        assertNotNull("the saved photo is shown",
                ((de.hdodenhof.circleimageview.CircleImageView) edit.findViewById(R.id.iv_profile_image)).getDrawable());
    }
}
