package model;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.net.URI;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import model.value.FacultyData;
import server.SchoolServer;
import viewImpl.activity.HomeActivity;
import viewImpl.activity.LoginActivity;

/** Starts the replacement school server in-process on the port that the app's base URL names. */
public abstract class ServerTest extends AppTest {

    protected SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start(URI.create(System.getenv("SCHOOL_BASE_URL")).getPort());
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Runs the main looper until the condition holds: the app's requests run on background threads. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        ShadowLooper.idleMainLooper();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Waits for a started screen that matches, passing over the others in Robolectric's one queue for the whole app. */
    protected static Intent nextStarted(Predicate<Intent> which) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && which.test(started[0]));
        return started[0];
    }

    /** A view laid out on a phone's screen, so that a list makes its rows. */
    protected static <T extends View> T laidOut(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 1600);
        return view;
    }

    /** The rows of a list as a user sees them, laid out on a long screen. */
    protected static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    protected static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            texts.add(text(row, textId));
        }
        return texts;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The person has granted what the login screen asks for. */
    protected static void grantLoginPermissions() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Logs in through the login form, behind the subscription check (the test marks the school paid). */
    protected FacultyData loginResponse(String username, String password) throws Exception {
        server.store().markPaid(101, LocalDate.now().plusDays(30).toString());
        grantLoginPermissions();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_login_username)).setText(username);
        ((EditText) login.findViewById(R.id.edt_login_password)).setText(password);
        ((Button) login.findViewById(R.id.btn_log_in)).performClick();
        // An earlier user's screens (a download opening its file) may still add theirs to the queue.
        return (FacultyData) nextStarted(intent -> intent.hasExtra("BUNDLE_LOGIN_RESPONSE"))
                .getSerializableExtra("BUNDLE_LOGIN_RESPONSE");
    }

    /** The parent picks the second child in the sheet that the home's change-child menu item opens. */
    protected static void chooseSecondChild(HomeActivity home) {
        Shadows.shadowOf(home).clickMenuItem(R.id.menu_change_child);
        home.getSupportFragmentManager().executePendingTransactions();
        DialogFragment children = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("childSelection");
        rows(children.getDialog().findViewById(R.id.rv_child_selection)).get(1).performClick();
    }

    /** Opens the home screen with the login response that the server returned. */
    protected HomeActivity homeAfterLogin(String username, String password) throws Exception {
        return Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                HomeActivity.class).putExtra("BUNDLE_LOGIN_RESPONSE", loginResponse(username, password))).setup().get();
    }
}
