/*
 * Walks each sign-up path end to end: choosing the kind of account, fetching a parent or teacher
 * registration by code, registering a school from the device's location, and paying for or
 * renewing a subscription through the payment web page. Location comes from a simulated GPS fix
 * plus a shadow geocoder that answers every lookup with one address at that same fix, so the
 * school form can fill its address, state and city. Most steps are asynchronous, so the helpers
 * next and snackbar are polled with await. Each outcome is then checked on the server's store:
 * users, children, used codes, new schools and renewal requests. Payment is checked by steering
 * the page's WebViewClient to the return or cancel address by hand.
 */
package viewImpl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.time.LocalDate;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import model.InstantAutoComplete;
import model.ServerTest;
import model.value.FacultyData;
import model.value.SchoolProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.Store;

/**
 * The Config annotation swaps the platform Geocoder for DeviceGeocoder in every test of this
 * class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SignUpTest.DeviceGeocoder.class)
public class SignUpTest extends ServerTest {

    /**
     * The fix and the geocoder share these coordinates, so the address found by name lies at the
     * same point as the device fix.
     */
    private static final double LATITUDE = 18.5204;
    private static final double LONGITUDE = 73.8567;
    /**
     * Loading RETURN_URL in the payment page records the payment request, and loading CANCEL_URL
     * goes back to school registration, as the payment tests assert.
     */
    private static final String RETURN_URL = "http://payment-return.example/";
    private static final String CANCEL_URL = "http://payment-cancel.example/";

    /** The device's geocoder: the fix lies in Pune, and the school's name is found at the fix. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Builds a new Address on each call, so no listener can alter what a later lookup
         * receives.
         */
        private static java.util.List<Address> found() {
            Address a = new Address(Locale.US);
            a.setAddressLine(0, "12 Lake Road, Pune");
            a.setLocality("Pune");
            a.setAdminArea("Maharashtra");
            a.setCountryName("India");
            a.setLatitude(LATITUDE);
            a.setLongitude(LONGITUDE);
            return Collections.singletonList(a);
        }

        @Implementation
        protected void getFromLocation(double latitude, double longitude, int max, Geocoder.GeocodeListener listener) {
            listener.onGeocode(found());
        }

        @Implementation
        protected void getFromLocationName(String name, int max, double lowerLeftLatitude, double lowerLeftLongitude,
                double upperRightLatitude, double upperRightLongitude, Geocoder.GeocodeListener listener) {
            listener.onGeocode(found());
        }
    }

    /**
     * A GPS-provider location at the shared coordinates, stamped with the current time.
     */
    private static Location fix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LATITUDE);
        fix.setLongitude(LONGITUDE);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    private static void text(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * peekNextStartedActivity does not consume the queued intent, so the wait leaves it in place
     * for getNextStartedActivity to take; each started intent can be taken only once.
     */
    private static Intent next(Activity activity) throws InterruptedException {
        await(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** The text of the snackbar that the screen shows, or null. */
    private static String snackbar(Activity activity) {
        // Looks the text view up from the decor view because the snackbar attaches to the window's
        // content view, not to any view the test holds.
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Matches with equals against each adapter item, so the adapter must hold Strings equal to
     * item; fails with an AssertionError when none matches.
     */
    private static void pick(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (item.equals(spinner.getAdapter().getItem(i))) {
                // Robolectric's setSelection(int) tells the listener at once and again at layout;
                // this form tells it once, at layout, as a device does.
                spinner.setSelection(i, false);
                // Runs the layout pass queued by setSelection, so the selection listener has fired
                // before pick returns and dependent loads, such as the cities of a state, have
                // started.
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError(item + " is not offered");
    }

    @Test
    public void signUpOpensTheRegistrationOfTheChosenKindTheSchoolOneWithTheDeviceFix() throws Exception {
        // The login screen asks for permissions at start, so they are granted before it is built.
        grantLoginPermissions();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_sign_up).performClick();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, next(login)).setup().get();
        RadioGroup kind = signUp.findViewById(R.id.rbg_sign_up_user_selection);
        Button proceed = signUp.findViewById(R.id.btn_proceed_sign_up);

        // Parent and teacher each open their code lookup screen as soon as proceed is tapped, with
        // no location needed.
        kind.check(R.id.rb_sign_up_parents);
        proceed.performClick();
        assertEquals(FetchStudentRegistrationActivity.class.getName(), next(signUp).getComponent().getClassName());
        kind.check(R.id.rb_sign_up_teacher);
        proceed.performClick();
        assertEquals(FetchFacultyRegistrationActivity.class.getName(), next(signUp).getComponent().getClassName());

        kind.check(R.id.rb_sign_up_school);
        proceed.performClick();
        // For a school, proceed first waits for a location; with no fix delivered, running the
        // looper starts no activity.
        ShadowLooper.idleMainLooper();
        assertNull("no fix yet, nothing opens", Shadows.shadowOf(signUp).getNextStartedActivity());
        LocationManager manager = (LocationManager) signUp.getSystemService(Context.LOCATION_SERVICE);
        // simulateLocation hands the fix to the location listeners, and the second tap on proceed
        // then passes it along as the LOCATION extra.
        Shadows.shadowOf(manager).simulateLocation(fix());
        ShadowLooper.idleMainLooper();
        proceed.performClick();
        Intent school = next(signUp);
        assertEquals(SchoolRegistrationActivity.class.getName(), school.getComponent().getClassName());
        Location sent = school.getParcelableExtra("LOCATION");
        assertEquals(LATITUDE, sent.getLatitude(), 1e-9);
        assertEquals(LONGITUDE, sent.getLongitude(), 1e-9);
    }

    @Test
    public void aParentRegistersTheChildOfAnUnusedCodeAndTheNewLoginWorks() throws Exception {
        FetchStudentRegistrationActivity fetch = Robolectric.buildActivity(FetchStudentRegistrationActivity.class).setup().get();
        // A registration code that has not been used yet; the lookup screen finishes itself once
        // it opens the form.
        text(fetch, R.id.edt_registration_id, "K7M2Q9TX4B");
        fetch.findViewById(R.id.btn_get_registration).performClick();
        Intent form = next(fetch);
        assertTrue(fetch.isFinishing());
        StudentRegistrationActivity registration = Robolectric.buildActivity(StudentRegistrationActivity.class, form)
                .setup().get();
        // The form is prefilled from the code's student record: the first name and class come from
        // the server, not from the user.
        assertEquals("Kabir", ((EditText) registration.findViewById(R.id.edt_first_name)).getText().toString());
        assertEquals("Class 2", ((EditText) registration.findViewById(R.id.edt_student_class)).getText().toString());
        Spinner states = registration.findViewById(R.id.spi_state);
        InstantAutoComplete city = registration.findViewById(R.id.spi_city);
        // The state list holds two entries, and picking one loads its cities, one for Karnataka,
        // into the city autocomplete.
        await(() -> states.getAdapter() != null && states.getAdapter().getCount() == 2);
        pick(states, "Karnataka");
        await(() -> city.getAdapter() != null && city.getAdapter().getCount() == 1);
        assertEquals("Bengaluru", city.getAdapter().getItem(0));

        registration.findViewById(R.id.tv_terms_condition).performClick();
        ShadowLooper.idleMainLooper();
        // Tapping the terms text shows a fragment tagged terms.
        assertNotNull(registration.getSupportFragmentManager().findFragmentByTag("terms"));

        text(registration, R.id.edt_middle_name, "Rahul");
        text(registration, R.id.edt_last_name, "Deshmukh");
        text(registration, R.id.edt_mother_name, "Sneha");
        ((RadioGroup) registration.findViewById(R.id.rg_gender)).check(R.id.rb_male);
        text(registration, R.id.edt_student_dob, "05-03-2015");
        // A five-digit father's mobile number is refused on submit with a field error; the
        // ten-digit number set next is accepted.
        text(registration, R.id.edt_father_mobile_no, "98765");
        text(registration, R.id.edt_email_address, "rahul@parents.test");
        text(registration, R.id.edt_address, "4 Hill Road");
        text(registration, R.id.edt_address_line_second, "Indiranagar");
        text(registration, R.id.edt_land_mark, "Near the park");
        ((CheckBox) registration.findViewById(R.id.chk_terms_condition)).setChecked(true);
        city.setText("Bengaluru");
        registration.findViewById(R.id.btn_submit_registration).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull("a short mobile number is refused", ((EditText) registration.findViewById(R.id.edt_father_mobile_no)).getError());

        text(registration, R.id.edt_father_mobile_no, "9876500001");
        registration.findViewById(R.id.btn_submit_registration).performClick();
        await(() -> snackbar(registration) != null);
        assertEquals(registration.getString(R.string.registration_complete_success), snackbar(registration));
        Store.User parent = server.store().userByMobileOrEmail("9876500001", null);
        // The new parent account is linked to the code's student, id 1006, and the code is marked
        // used, so it cannot register again.
        assertEquals(Collections.singletonList(1006), parent.children);
        assertTrue(server.store().studentCode("K7M2Q9TX4B").used);

        FacultyData login = loginResponse(parent.userName, parent.password);
        // The new login works and reports user type 3, with the student's name joined from the
        // first name and the last name entered.
        assertEquals(3, login.getUserInfo().getUaType());
        assertEquals("Kabir Deshmukh", login.getUserInfo().getStudentName());
    }

    @Test
    public void aUsedOrUnknownCodeShowsItsMessageAndOpensNothing() throws Exception {
        // The first code is already used and the second is unknown; the expected message is chosen
        // by the leading letter, so the A code must show the already-registered text.
        for (String code : new String[] {"A9F4HL2C7E", "NOSUCHCODE"}) {
            FetchStudentRegistrationActivity fetch = Robolectric.buildActivity(FetchStudentRegistrationActivity.class).setup().get();
            text(fetch, R.id.edt_registration_id, code);
            fetch.findViewById(R.id.btn_get_registration).performClick();
            await(() -> snackbar(fetch) != null);
            assertEquals(fetch.getString(code.startsWith("A") ? R.string.error_already_register
                    : R.string.error_student_registration), snackbar(fetch));
            assertNull(Shadows.shadowOf(fetch).getNextStartedActivity());
        }
        // The teacher lookup has its own message for a school code it does not know, and it opens
        // nothing either.
        FetchFacultyRegistrationActivity fetch = Robolectric.buildActivity(FetchFacultyRegistrationActivity.class).setup().get();
        text(fetch, R.id.edt_registration_id, "NOSUCHCODE");
        fetch.findViewById(R.id.btn_get_registration).performClick();
        await(() -> snackbar(fetch) != null);
        assertEquals("No school has this registration code", snackbar(fetch));
        assertNull(Shadows.shadowOf(fetch).getNextStartedActivity());
    }

    @Test
    public void aTeacherRegistersWithTheSchoolsCodeAndTheNewLoginWorks() throws Exception {
        FetchFacultyRegistrationActivity fetch = Robolectric.buildActivity(FetchFacultyRegistrationActivity.class).setup().get();
        text(fetch, R.id.edt_registration_id, "GVSF26T4XQ");
        fetch.findViewById(R.id.btn_get_registration).performClick();
        FacultyRegistrationActivity registration = Robolectric.buildActivity(FacultyRegistrationActivity.class, next(fetch))
                .setup().get();
        assertEquals("Green Valley School", ((EditText) registration.findViewById(R.id.edt_school_name)).getText().toString());
        Spinner designation = registration.findViewById(R.id.spi_designation);
        // The designation spinner offers two entries, and the city list for the school's state
        // offers two.
        assertEquals(2, designation.getAdapter().getCount());
        InstantAutoComplete city = registration.findViewById(R.id.spi_city);
        await(() -> city.getAdapter() != null && city.getAdapter().getCount() == 2);

        text(registration, R.id.edt_faculty_name, "Priya Nair");
        text(registration, R.id.edt_mobile_no, "9876500002");
        // An address with no dot after the @ is refused with a field error on the email input.
        text(registration, R.id.edt_faculty_email, "priya@greenvalley");
        text(registration, R.id.edt_faculty_address, "3 River Lane");
        text(registration, R.id.edt_address_line_second, "Kothrud");
        text(registration, R.id.edt_land_mark, "Opposite the library");
        text(registration, R.id.edt_date_of_birth, "12-04-1991");
        text(registration, R.id.edt_date_of_joining, "01-06-2020");
        ((RadioGroup) registration.findViewById(R.id.rbg_gender)).check(R.id.rb_female);
        city.setText("Pune");
        registration.findViewById(R.id.btn_faculty_register).performClick();
        assertNotNull("an address without a domain is refused",
                ((EditText) registration.findViewById(R.id.edt_faculty_email)).getError());

        // A two-letter name before the @ and a top-level domain of more than four letters are valid.
        text(registration, R.id.edt_faculty_email, "pn@greenvalley.school");
        registration.findViewById(R.id.btn_faculty_register).performClick();
        await(() -> snackbar(registration) != null);
        // Registered as user type 2, and the date of birth 12-04-1991 is stored as 1991-04-12.
        Store.User teacher = server.store().userByMobileOrEmail("9876500002", null);
        assertEquals(2, teacher.uaType);
        assertEquals("1991-04-12", teacher.dateOfBirth);
        assertTrue(snackbar(registration).startsWith("Registration successful"));
        // The snackbar's action button leads back to the login screen.
        View ok = registration.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        ok.performClick();
        Intent back = Shadows.shadowOf(registration).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());

        FacultyData login = loginResponse(teacher.userName, teacher.password);
        assertEquals(2, login.getUserInfo().getUaType());
        assertEquals("Priya Nair", login.getUserInfo().getUsersName());
    }

    /** Fills the school registration opened with the device fix and sends it with the chosen subscription. */
    private SchoolRegistrationActivity registerSchool(String subscription) throws Exception {
        // Opens the form straight from an intent carrying the fix, as SignUpActivity does once it
        // has a location.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolRegistrationActivity.class)
                .putExtra("LOCATION", fix());
        SchoolRegistrationActivity registration = Robolectric.buildActivity(SchoolRegistrationActivity.class, intent)
                .setup().get();
        InstantAutoComplete city = registration.findViewById(R.id.spi_city);
        Spinner plans = registration.findViewById(R.id.spi_subscription);
        // The subscription list loads from the server and the city comes from the geocoder, so the
        // test waits until both are present; the street address and the state Maharashtra are
        // filled from the same lookup.
        await(() -> plans.getAdapter() != null && "Pune".equals(city.getText().toString()));
        assertEquals("12 Lake Road, Pune", ((EditText) registration.findViewById(R.id.edt_school_address)).getText().toString());
        assertEquals("Maharashtra", ((Spinner) registration.findViewById(R.id.spi_state)).getSelectedItem());
        text(registration, R.id.edt_school_name, "Sunrise Public School");
        text(registration, R.id.edt_school_short_name, "SPS");
        text(registration, R.id.edt_registration_number, "MH-2041");
        text(registration, R.id.edt_establish_year, "2001");
        text(registration, R.id.edt_mobile_no, "9876500003");
        text(registration, R.id.edt_std_code, "020");
        text(registration, R.id.edt_phone_no, "2345678");
        text(registration, R.id.edt_email, "office@sunrise.test");
        text(registration, R.id.edt_school_postal_code, "411001");
        // The chosen subscription decides what the register button does: a paid plan opens the
        // plan screen, and a free trial registers at once.
        pick(plans, subscription);
        registration.findViewById(R.id.btn_school_register).performClick();
        return registration;
    }

    @Test
    public void aSchoolRegistersFromTheDeviceFixUnpaidOrGoesOnToThePlans() throws Exception {
        SchoolRegistrationActivity registration = registerSchool("Paid subscription");
        // With a paid subscription picked, the register button's label switches to the select-plan
        // text.
        assertEquals(registration.getString(R.string.select_plan),
                ((Button) registration.findViewById(R.id.btn_school_register)).getText().toString());
        Intent plan = next(registration);
        assertEquals(SubscriptionPlanActivity.class.getName(), plan.getComponent().getClassName());
        SchoolProfile info = (SchoolProfile) plan.getSerializableExtra("schoolInfo");
        assertEquals("Sunrise Public School", info.getSchoolName());
        // The school counts as verified because looking up its name returns an address at the
        // device fix.
        assertTrue("the school's name is found at the fix", info.isSchoolVerified());

        registration = registerSchool("Free trial");
        SchoolRegistrationActivity screen = registration;
        await(() -> snackbar(screen) != null);
        assertEquals("Your institute is registered", snackbar(screen));
        // Only the free trial has stored a school at this point; the paid path stores nothing
        // until a plan is paid, so index 0 is the trial school.
        Store.NewSchool school = server.store().newSchools().get(0);
        assertEquals("Sunrise Public School", school.schoolName);
        assertEquals("1", school.cityId);
        assertFalse(school.isPaidSchool);
        // A successful registration disables the register button, so the same form cannot be sent
        // a second time.
        assertFalse(screen.findViewById(R.id.btn_school_register).isEnabled());
    }

    /** The plan screen with the plans listed and laid out. */
    private static SubscriptionPlanActivity plans(Intent intent) throws Exception {
        // Like the profile menu, the plan list is measured and laid out so its rows exist for pay
        // to click; exactly two plans are expected.
        SubscriptionPlanActivity screen = Robolectric.buildActivity(SubscriptionPlanActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_plan);
        await(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        return screen;
    }

    /**
     * Always ticks the first plan's checkbox, then sends the entered number of students.
     */
    private static void pay(SubscriptionPlanActivity screen, String students) {
        RecyclerView list = screen.findViewById(R.id.rv_plan);
        list.getChildAt(0).findViewById(R.id.cb_plan_type).performClick();
        text(screen, R.id.et_number_of_student, students);
        screen.findViewById(R.id.btn_next).performClick();
    }

    /** The payment page's client, as the WebView calls it when the outside payment service sends the user to url. */
    private static void paymentPageGoesTo(SubscriptionPlanActivity screen, String url) {
        WebView page = screen.findViewById(R.id.payment_web_view);
        WebViewClient client = Shadows.shadowOf(page).getWebViewClient();
        // Calls the client in the order a WebView does for a redirect, first the override check
        // and then the page-finished callback.
        client.shouldOverrideUrlLoading(page, url);
        client.onPageFinished(page, url);
    }

    @Test
    public void aNewSchoolPaysForAPlanAndStaysUnpaidUntilThePaymentPageReturns() throws Exception {
        SubscriptionPlanActivity screen = plans(next(registerSchool("Paid subscription")));
        pay(screen, "50");
        ShadowLooper.idleMainLooper();
        // 50 students is refused with the not-less-than message, and no school is stored.
        assertEquals(screen.getString(R.string.error_student_not_less), snackbar(screen));
        assertTrue(server.store().newSchools().isEmpty());
        // Advances the main looper clock by three seconds before the next attempt.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        pay(screen, "150");
        WebView page = screen.findViewById(R.id.payment_web_view);
        await(() -> Shadows.shadowOf(page).getLastLoadedUrl() != null);
        // For 150 students on the first plan, the payment page URL carries an amount of 375.0.
        assertTrue(Shadows.shadowOf(page).getLastLoadedUrl().contains("amount=375.0"));
        SchoolProfile info = (SchoolProfile) screen.getIntent().getSerializableExtra("schoolInfo");
        Store.NewSchool school = server.store().newSchool(info.getUniqueId());
        // Opening the payment page already stores the school with its student count, but it stays
        // unpaid and inactive.
        assertEquals("150", school.subscriptionPayment.totalStudent);
        assertFalse(school.isPaidSchool);
        assertFalse(school.activated);

        // Cancelling returns to school registration and leaves the school inactive.
        paymentPageGoesTo(screen, CANCEL_URL);
        assertEquals(SchoolRegistrationActivity.class.getName(), next(screen).getComponent().getClassName());
        assertFalse(school.activated);

        paymentPageGoesTo(screen, RETURN_URL);
        // Returning from the payment page activates the school and shows a thank-you message, yet
        // isPaidSchool stays false because only a payment confirmation would set it.
        await(() -> server.store().newSchool(info.getUniqueId()).activated && snackbar(screen) != null);
        assertEquals("Thank you. Your institute is activated once the payment is confirmed", snackbar(screen));
        assertFalse("no payment is confirmed here", school.isPaidSchool);
        screen.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(LoginActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void theAdminsRenewalFromTheLoginIsRecordedOnlyWhenThePaymentPageReturns() throws Exception {
        grantLoginPermissions();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        text(login, R.id.edt_login_username, "admin");
        text(login, R.id.edt_login_password, "admin123");
        login.findViewById(R.id.btn_log_in).performClick();
        // For this admin, login shows an alert dialog, and its positive button opens the plan
        // screen.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SubscriptionPlanActivity screen = plans(next(login));

        pay(screen, "120");
        WebView page = screen.findViewById(R.id.payment_web_view);
        // The payment page URL carries the school's unique id in its first_name field.
        assertTrue(Shadows.shadowOf(page).getLastLoadedUrl().contains("first_name=GVS101"));
        ShadowLooper.idleMainLooper();
        // Opening the payment page records no renewal; only the return address records one.
        assertTrue(server.store().renewalRequests().isEmpty());

        paymentPageGoesTo(screen, RETURN_URL);
        await(() -> snackbar(screen) != null);
        assertEquals("Thank you. Your subscription is renewed once the payment is confirmed", snackbar(screen));
        Store.Payment renewal = server.store().renewalRequests().get(0);
        assertEquals("GVS101", renewal.uniqueId);
        assertEquals("120", renewal.totalStudent);
        // The renewal records the first plan, id 1, with 120 students, and the subscription still
        // shows as inactive for today because no payment is confirmed.
        assertEquals("1", renewal.planId);
        assertFalse("no payment is confirmed here", server.store().subscriptionActive(LocalDate.now()));
    }
}
