package viewImpl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.melmetra.queenmary.R;

import java.time.LocalDate;
import java.util.List;

import model.ServerTest;
import model.value.FacultyData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import server.Store;
import viewImpl.fragment.FeedbackFragment;

@RunWith(RobolectricTestRunner.class)
public class ChildFeedbackViewerTest extends ServerTest {

    /** Logs in through the login form (the school marked paid) and opens the home screen with the answer. */
    private HomeActivity homeAfterLogin(String username, String password) throws Exception {
        server.store().markPaid(101, LocalDate.now().plusDays(30).toString());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_login_username)).setText(username);
        ((EditText) login.findViewById(R.id.edt_login_password)).setText(password);
        ((Button) login.findViewById(R.id.btn_log_in)).performClick();
        await(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        FacultyData data = (FacultyData) Shadows.shadowOf(login).getNextStartedActivity()
                .getSerializableExtra("BUNDLE_LOGIN_RESPONSE");
        return Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                        .putExtra("BUNDLE_LOGIN_RESPONSE", data)).setup().get();
    }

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
        Thread.sleep(300);
        await(() -> true);
        assertNotNull(email.getError());
        assertTrue(server.store().feedbacks().isEmpty());

        email.setText("teacher@school.test");
        email.setError(null);
        message.setText("");
        submit.performClick();
        assertNotNull(message.getError());
        assertTrue(server.store().feedbacks().isEmpty());

        message.setText("The timetable is late");
        submit.performClick();
        await(() -> !server.store().feedbacks().isEmpty() && message.getText().length() == 0);
        List<Store.FeedbackEntry> stored = server.store().feedbacks();
        assertEquals(1, stored.size());
        assertEquals("teacher@school.test", stored.get(0).email);
        assertEquals("The timetable is late", stored.get(0).feedback);
        assertEquals(101, stored.get(0).schoolId);
        assertEquals("", message.getText().toString());
        assertNull(email.getError());
    }
}
