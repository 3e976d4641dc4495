/*
 * Drives the account screens against the in-process school server: password and credential
 * recovery, changing a password, the welcome slides and the Google sign-in button. Form tests fill
 * fields, click through submitAndWait, and then read the server's Store to see what arrived. Tests
 * that need a logged-in teacher go through loginResponse first and pass its result to the screen
 * as the BUNDLE_LOGIN_RESPONSE extra.
 */
package viewImpl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import viewImpl.fragment.ChangePasswordFragment;
import viewImpl.fragment.WelcomeSlideFragment;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends ServerTest {

    /**
     * Clicks submit, then runs the looper until no fragment is tagged show; await idles once
     * before checking, so a form that rejects its input without a request lets the wait end at
     * once.
     */
    private void submitAndWait(AppCompatActivity activity, int button) throws Exception {
        ((Button) activity.findViewById(button)).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("show") == null);
    }

    @Test
    public void forgotPasswordSendsTheAddressAndUserTypeOnlyForAValidAddress() throws Exception {
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        EditText email = activity.findViewById(R.id.edt_email_address);
        // A malformed address is refused on the device: the server records no reset request.
        email.setText("not-an-address");
        submitAndWait(activity, R.id.btn_submit_forgot_password);
        assertTrue(server.store().resetRequests().isEmpty());

        email.setText("asha@greenvalley.test");
        submitAndWait(activity, R.id.btn_submit_forgot_password);
        List<Store.ResetRequest> sent = server.store().resetRequests();
        assertEquals(1, sent.size());
        // The one request recorded carries user account 2.
        assertEquals(2, sent.get(0).uaId);
    }

    @Test
    public void getUsernameAndPasswordSendsTheMobileNumber() throws Exception {
        GetUsernameAndPasswordActivity activity = Robolectric.buildActivity(GetUsernameAndPasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_mobile_no)).setText("9000000002");
        submitAndWait(activity, R.id.btn_submit_forgot_password);
        List<Store.ResetRequest> sent = server.store().resetRequests();
        assertEquals(1, sent.size());
        // Recorded with kind credentials, for account 2.
        assertEquals("credentials", sent.get(0).kind);
        assertEquals(2, sent.get(0).uaId);
    }

    /** The logged-in teacher's change-password screen, filled in. */
    private ChangePasswordFragment changePasswordForm(String current, String changed, String confirmed) throws Exception {
        // Logs the teacher in through the login form, which also marks school 101 paid, so the
        // screen gets the login response the server returned.
        FacultyData data = loginResponse("teacher1", "teach123");
        ChangePasswordFragment activity = Robolectric.buildActivity(ChangePasswordFragment.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangePasswordFragment.class)
                        .putExtra("BUNDLE_LOGIN_RESPONSE", data)).setup().get();
        ((EditText) activity.findViewById(R.id.edt_current_password)).setText(current);
        ((EditText) activity.findViewById(R.id.edt_new_password)).setText(changed);
        ((EditText) activity.findViewById(R.id.edt_confirm_password)).setText(confirmed);
        return activity;
    }

    @Test
    public void changePasswordChecksTheFormThenChangesItAndOpensTheLogin() throws Exception {
        // The confirmation differs from the new password in its last character, so the form must
        // stop before sending anything.
        ChangePasswordFragment activity = changePasswordForm("teach123", "teach789", "teach780");
        submitAndWait(activity, R.id.btn_change_password);
        // The new password doesn't log in, so no change reached the server.
        assertNull(server.store().login("teacher1", "teach789"));

        ((EditText) activity.findViewById(R.id.edt_confirm_password)).setText("teach789");
        submitAndWait(activity, R.id.btn_change_password);
        // With matching fields the server now accepts the new password, and the screen moves on to
        // the login.
        assertNotNull(server.store().login("teacher1", "teach789"));
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongCurrentPasswordIsToldAndTheUserStaysLoggedIn() throws Exception {
        // Only the current password is wrong; the new and confirmed ones match.
        ChangePasswordFragment activity = changePasswordForm("teach456", "teach789", "teach789");
        submitAndWait(activity, R.id.btn_change_password);
        // The toast follows the server's reply, so it is awaited separately from the progress.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Current password is wrong", ShadowToast.getTextOfLatestToast());
        // No screen is started and the activity stays open, and the old password still logs in.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertNotNull(server.store().login("teacher1", "teach123"));
    }

    @Test
    public void theWelcomeSlidesSkipToTheHomeScreenOnceAndForAll() throws Exception {
        // The welcome screen gets the login response as its extra, as it would after logging in.
        FacultyData data = loginResponse("teacher1", "teach123");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class)
                        .putExtra("BUNDLE_LOGIN_RESPONSE", data)).setup().get();
        ((Button) welcome.findViewById(R.id.btn_next)).performClick();
        // Next moves the pager from page 0 to page 1.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) welcome.findViewById(R.id.view_pager)).getCurrentItem());
        ((Button) welcome.findViewById(R.id.btn_skip)).performClick();
        assertEquals(HomeActivity.class.getName(),
                Shadows.shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        // The default true makes a missing key fail, so skipping has to have written false.
        assertFalse(prefs("tutorial_pref").getBoolean("IsFirstTimeLaunch", true));
    }

    @Test
    public void theWelcomeSlideShowsAgainAfterTheScreenTurns() throws Exception {
        FacultyData data = loginResponse("teacher1", "teach123");
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class)
                        .putExtra("BUNDLE_LOGIN_RESPONSE", data)).setup();
        // Destroys and rebuilds the activity from its saved state, as turning the screen does.
        controller.recreate();
        // The restored first fragment must be a slide whose picture is set again.
        Fragment slide = controller.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(slide instanceof WelcomeSlideFragment);
        assertNotNull(((ImageView) slide.getView().findViewById(R.id.iv_tutorial)).getDrawable());
    }

    @Test
    public void theGoogleButtonStartsTheSignInIntent() {
        grantLoginPermissions();
        // Permissions are granted first, as loginResponse does before opening the login screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // the Google button passes the click of the button inside it on
        ((android.view.ViewGroup) login.findViewById(R.id.sign_in_button)).getChildAt(0).performClick();
        // The sign-in is started for a result, so it is read from that queue, not from the plain
        // started activities.
        Intent signIn = Shadows.shadowOf(login).getNextStartedActivityForResult().intent;
        // Only checks that the target class name contains SignIn.
        assertTrue(signIn.getComponent().getClassName().contains("SignIn"));
    }
}
