/*
 * Robolectric tests that drive the login screen against the test server held by the ServerTest
 * base. Each test first seeds the server's store, for example with a paid-until date or an app
 * update. It then calls logIn, which fills in and submits the form, waits out the progress dialog
 * and returns the intent of the next screen, or null when none was started. Tests check that
 * intent, the shared preferences written, the dialog shown and whether the activity is finishing.
 * Each logIn call replaces the activity and controller fields, so later assertions see the newest
 * screen.
 */
package viewImpl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.melmetra.queenmary.R;

import java.time.LocalDate;

import model.ServerTest;
import model.value.FacultyData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends ServerTest {

    /**
     * Set by each logIn call and read by tests after it returns; a second call in the same test
     * points them at a fresh screen.
     */
    private LoginActivity activity;
    private ActivityController<LoginActivity> controller;

    /**
     * Runs grantLoginPermissions before the activity is built, and setup() takes the screen
     * through create, start and resume before the form is filled. The result is null whenever the
     * login ended in a dialog rather than a new screen.
     */
    private Intent logIn(String username, String password, boolean remember) throws Exception {
        grantLoginPermissions();
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
        ((EditText) activity.findViewById(R.id.edt_login_username)).setText(username);
        ((EditText) activity.findViewById(R.id.edt_login_password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.chk_remember_password)).setChecked(remember);
        ((Button) activity.findViewById(R.id.btn_log_in)).performClick();
        // the progress dialog (tag "show") stays up while the request runs
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("show") == null);
        // Consumes the started intent from the shadow's queue, so a later read of the same
        // activity no longer sees it.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Reads the error_message view of the most recently shown dialog; if no dialog was shown, or
     * that dialog lacks the view, this throws instead of returning a string.
     */
    private static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(R.id.error_message);
        return message.getText().toString();
    }

    @Test
    public void aPaidSchoolsUserIsLoggedInRegisteredForPushAndShownTheWelcomeSlides() throws Exception {
        // A paid-until date 30 days ahead lets the login reach the welcome screen.
        server.store().markPaid(101, LocalDate.now().plusDays(30).toString());
        Intent next = logIn("teacher1", "teach123", false);

        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        FacultyData data = (FacultyData) next.getSerializableExtra("BUNDLE_LOGIN_RESPONSE");
        assertEquals(2, data.getUserInfo().getUaType());
        // The role and school id must reach the SP_USER_INFO preferences, and the school name must
        // reach the separate COLLEGE_LOGO file.
        assertEquals(2, prefs("SP_USER_INFO").getInt("SP_UA_TYPE", 0));
        assertEquals(101, prefs("SP_USER_INFO").getInt("SP_SCHOOL_ID", 0));
        assertEquals("Green Valley School", prefs("COLLEGE_LOGO").getString("SP_KEY_SCHOOL_NAME", null));
        assertNotNull(prefs("SP_CREDENTIALS").getString("SP_INITIAL_RESPONSE", null));
        // Device registration finishes after the welcome screen has been started, so the test
        // polls the store before asserting.
        await(() -> server.store().device(2, data.getUserInfo().getRegId()) != null);
        assertNotNull(server.store().device(2, data.getUserInfo().getRegId()));
    }

    @Test
    public void aWrongPasswordShowsTheInvalidCredentialsMessage() throws Exception {
        assertNull(logIn("teacher1", "wrong", false));
        assertEquals(activity.getString(R.string.invali_username_password), latestDialogMessage());
        // 0 is also the default given to getInt, so this holds only if the failed login never
        // wrote the user type.
        assertEquals(0, prefs("SP_USER_INFO").getInt("SP_UA_TYPE", 0));
    }

    @Test
    public void anUnreachableServerShowsTheServiceMessage() throws Exception {
        // With the server stopped the request cannot connect, and the service-issue message is
        // expected instead of the credentials message.
        server.stop();
        server = null;
        assertNull(logIn("teacher1", "teach123", false));
        assertEquals(activity.getString(R.string.error_service_issue), latestDialogMessage());
    }

    @Test
    public void withoutANetworkTheNoInternetDialogShowsAndNothingIsSent() throws Exception {
        // A null active network makes the screen show the no-internet message, and the zero user
        // type confirms that no login response was saved.
        Shadows.shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(logIn("teacher1", "teach123", false));
        assertEquals(activity.getString(R.string.no_internet_connection_message), latestDialogMessage());
        assertEquals(0, prefs("SP_USER_INFO").getInt("SP_UA_TYPE", 0));
    }

    @Test
    public void rememberPasswordFillsTheNextStartOnlyWhileTicked() throws Exception {
        server.store().markPaid(101, LocalDate.now().plusDays(30).toString());
        // A new LoginActivity stands in for the next app start; with remember ticked it comes up
        // with the username filled in and the box ticked.
        logIn("teacher1", "teach123", true);
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("teacher1", ((EditText) next.findViewById(R.id.edt_login_username)).getText().toString());
        assertTrue(((CheckBox) next.findViewById(R.id.chk_remember_password)).isChecked());

        // Logging in again with the box unticked leaves the next start's username empty, while the
        // stored initial response is kept.
        logIn("teacher1", "teach123", false);
        next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("", ((EditText) next.findViewById(R.id.edt_login_username)).getText().toString());
        assertNotNull(prefs("SP_CREDENTIALS").getString("SP_INITIAL_RESPONSE", null));
    }

    @Test
    public void aNewerAppVersionShowsTheUpdateDialogWhoseCancelGoesOn() throws Exception {
        server.store().markPaid(101, LocalDate.now().plusDays(30).toString());
        // The second argument is false here and true in the forced-update tests; with false,
        // cancel goes on to the welcome screen.
        server.store().setAppUpdate(9, false, "A new version is out");
        assertNull(logIn("teacher1", "teach123", false));
        DialogFragment update = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("update");
        assertEquals("A new version is out",
                ((TextView) update.getView().findViewById(R.id.tv_update_message)).getText().toString());
        update.getView().findViewById(R.id.tv_update_cancel).performClick();
        // The welcome screen starts after the cancel click returns, so the test peeks until it
        // appears and then consumes it.
        await(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(WelcomeActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aForcedUpdateClosesTheAppOrOpensTheStore() throws Exception {
        server.store().markPaid(101, LocalDate.now().plusDays(30).toString());
        server.store().setAppUpdate(9, true, "Please update");
        logIn("teacher1", "teach123", false);
        DialogFragment update = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("update");
        update.getView().findViewById(R.id.tv_update).performClick();
        // The update button opens the store page as an ACTION_VIEW intent; in this forced case
        // cancel then finishes the screen.
        assertEquals(Intent.ACTION_VIEW, Shadows.shadowOf(activity).getNextStartedActivity().getAction());
        update.getView().findViewById(R.id.tv_update_cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUpdateShownWhenTheScreenTurnsClosesAndTheNextLoginShowsItAgain() throws Exception {
        server.store().markPaid(101, LocalDate.now().plusDays(30).toString());
        server.store().setAppUpdate(9, true, "Please update");
        logIn("teacher1", "teach123", false);
        // recreate() rebuilds the screen as a configuration change does, and idling the main
        // looper runs the work queued by that rebuild.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        // controller.get() now returns the recreated instance, which shows neither the update
        // dialog nor a new screen.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("update"));
        assertNull(Shadows.shadowOf(controller.get()).getNextStartedActivity());
        logIn("teacher1", "teach123", false);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("update"));
    }

    @Test
    public void anExpiredSubscriptionStopsAUserWhoIsNotAnAdmin() throws Exception {
        // No paid date is set here, so a non-admin's login finishes the screen and no device is
        // stored for that user.
        assertNull(logIn("teacher1", "teach123", false));
        assertTrue(activity.isFinishing());
        assertNull(server.store().device(2, 201));
    }

    @Test
    public void anExpiredSubscriptionOffersTheAdminTheRenewal() throws Exception {
        assertNull(logIn("admin", "admin123", false));
        AlertDialog renew = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button starts the plan screen with ISRENEW set; the neutral one leaves the
        // login screen open.
        renew.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent plan = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscriptionPlanActivity.class.getName(), plan.getComponent().getClassName());
        assertTrue(plan.getBooleanExtra("ISRENEW", false));
        renew.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPaidSchoolWithinTenDaysOfExpiryLetsTheUserOnWithAWarning() throws Exception {
        // A paid-until date 3 days in the past still reaches the welcome screen; 12 days in the
        // past finishes the screen instead.
        server.store().markPaid(101, LocalDate.now().minusDays(3).toString());
        Intent next = logIn("teacher1", "teach123", false);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());

        server.store().markPaid(101, LocalDate.now().minusDays(12).toString());
        assertNull(logIn("teacher1", "teach123", false));
        assertTrue(activity.isFinishing());
    }
}
