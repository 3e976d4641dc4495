/*
 * Robolectric tests that drive the bus-tracking screens against the in-process server that
 * ServerTest provides, then check what reached server.store(), the local repositories and the
 * visible widgets. Each test starts with enter(), which launches the home screen from a login
 * response the way a push tap would. Most tests then follow the intents that home starts through
 * opened() or drawer(). Requests are asynchronous, so tests wait with await() or settle() before
 * reading results, and spinners are driven through select() so each choice is reported once. The
 * store, the shared preferences and ShadowToast's latest text are shared between the screens and
 * the assertions of a test, so the order of steps matters.
 */
package viewImpl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.android.gms.maps.SupportMapFragment;
import com.melmetra.bustracking.activity.DriverMapActivity;
import com.melmetra.bustracking.activity.LaunchingActivity;
import com.melmetra.bustracking.activity.ManualRouteActivity;
import com.melmetra.bustracking.activity.ParentMapActivity;
import com.melmetra.bustracking.activity.RegistrationFormHolderActivity;
import com.melmetra.bustracking.activity.RouteConfigurationActivity;
import com.melmetra.bustracking.activity.StudentAllotmentActivity;
import com.melmetra.queenmary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.model.AllottedRoute;
import app.model.LoginSession;
import app.repository.RouteRepository;
import app.repository.SessionRepository;
import model.ServerTest;
import model.value.FacultyData;
import server.Store;

/** Bus tracking's entry and the admin's set-up jobs, against the replacement server's tracking paths. */
@RunWith(RobolectricTestRunner.class)
public class BusSetupTest extends ServerTest {

    /** LaunchingActivity as the tap on a type-3 push opens it: the login's TrackerUser and UserInfo as JSON, and the stored language. */
    LaunchingActivity enter(String username, String password) throws Exception {
        // Gets the login's response from the server through loginResponse and hands it to the
        // static overload, so the launch carries whatever that login really returns, including its
        // user type.
        return enter(loginResponse(username, password));
    }

    static LaunchingActivity enter(FacultyData login) {
        // Converts the login to a Gson tree so its TrackerUser and UserInfo members can be sent as
        // JSON strings; if the tree lacks either member, json.get returns null and the toString
        // call below throws.
        JsonObject json = new Gson().toJsonTree(login).getAsJsonObject();
        // The language code comes from the CHANGE_LANGUAGE preferences and falls back to an empty
        // string when no language has been stored.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaunchingActivity.class)
                .putExtra("TrackerUser", json.get("TrackerUser").toString())
                .putExtra("UserInfo", json.get("UserInfo").toString())
                .putExtra("LanguageCode", prefs("CHANGE_LANGUAGE").getString("KEY_LANGUAGE_CODE", ""));
        // setup() runs the activity through create, start and resume before returning, so the home
        // screen has already begun its own work by the time a test inspects it.
        return Robolectric.buildActivity(LaunchingActivity.class, intent).setup().get();
    }

    /** Builds the screen that the activity started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen can be opened only once; if nothing was started the intent is null and the next
        // line fails.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        // Comparing class names makes a test fail at once if the click started a different screen,
        // rather than building the wrong activity from its intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens a drawer item of the bus-tracking home and the form holder it starts. */
    static RegistrationFormHolderActivity drawer(LaunchingActivity home, int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Every drawer item used with this helper starts a RegistrationFormHolderActivity;
        // opened() checks that and builds it with the item's intent.
        return opened(home, RegistrationFormHolderActivity.class);
    }

    /**
     * setText replaces the whole field in one step, without key events; any TextWatcher on the
     * field still sees the change.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Lets the screen lay out, which is when spinners report their selection. */
    static void settle() {
        // Advances the paused main looper by 100 ms of virtual time, running posted work and
        // delayed tasks that fall due in that window, such as layout and spinner selection
        // callbacks.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static boolean shows(Spinner spinner, String text) {
        // Renders each adapter row with getView and a null convertView, so the rows must be
        // TextViews. While the adapter is still null it returns false instead of failing, which
        // makes it usable inside await.
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            if (text.equals(((TextView) spinner.getAdapter().getView(i, null, spinner)).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Picks the spinner row that shows the text. The spinner reports the choice once, on its layout, as on a device;
     * Robolectric's setSelection(int) would report it at once as well, sending the screen's requests twice.
     */
    static void select(Spinner spinner, String text) {
        // Uses the same scan as shows(), so with duplicate labels the first matching row is
        // chosen; the adapter must already be set, or getAdapter() is null and this throws.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (text.equals(((TextView) spinner.getAdapter().getView(i, null, spinner)).getText().toString())) {
                spinner.setSelection(i, false);
                // Without this step the selection listener has not run yet, so the screen would
                // not have loaded the data that depends on the choice.
                settle();
                return;
            }
        }
        // Failing here with the missing label is clearer than leaving the old selection and
        // failing later on unrelated data.
        throw new AssertionError("no row " + text);
    }

    /** The toast shown last, once one is shown. */
    static String toast() throws InterruptedException {
        // The latest toast text stays set until ShadowToast.reset(), so a toast from an earlier
        // step also satisfies this wait; the deallocation test resets it for that reason.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The button that shows the text, anywhere on the screen. */
    static Button button(View view, String text) {
        // Depth-first search in child order that returns the first match or null. contentEquals
        // compares the button's CharSequence text, so styled text still matches. Callers click the
        // result directly, so a missing button surfaces as a NullPointerException.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static int iconOf(ImageView view) {
        // Returns the resource id that the shown drawable was created from, so tests can compare
        // status icons with ids such as R.drawable.ic_correct.
        return Shadows.shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Fills the date field through its date picker. */
    static void pickDate(Activity screen, int field, int year, int month, int day) {
        // Clicking the field is expected to open a DatePickerDialog. Months are zero-based, as on
        // the platform's picker, so month 5 is June and 2031, 5, 1 shows as 2031-06-01.
        screen.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        // Pressing the positive button delivers the picked date to the screen's listener;
        // updateDate alone only moves the picker.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Names the pickup point that the route screen's "Add stop" opened. */
    static void namePickupPoint(Activity screen, String name) {
        // The new stop's form is only shown after the click is processed, so the settle must come
        // before the name is typed; btn_go then confirms the name.
        button(screen.getWindow().getDecorView(), "Add stop").performClick();
        settle();
        type(screen, R.id.et_stop_name, name);
        screen.findViewById(R.id.btn_go).performClick();
        settle();
    }

    @Test
    public void adminEntersThroughThePushAndItsSessionIsStored() throws Exception {
        // The admin login must leave the tracking session stored locally, with its user,
        // institution and session ids, and must show the admin's drawer items and buttons.
        LaunchingActivity home = enter("admin", "admin123");

        LoginSession stored = new RouteRepository().loadRoute();
        assertEquals(1, stored.getTrackerUserId());
        assertEquals(101, stored.getTrackerInsId());
        assertEquals(1, stored.getTrackerSession());
        assertNotNull(stored.getToken());
        // The user type is read from SessionRepository, a different store from the tracking
        // details read through RouteRepository above.
        assertEquals(1, new SessionRepository().loadSession().getUaType());

        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        assertNotNull(drawer.findItem(R.id.nav_mi_vehicle));
        assertNotNull(drawer.findItem(R.id.nav_mi_student_assignment));
        assertEquals(View.VISIBLE, home.findViewById(R.id.bt_manual_route).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.bt_view_trip).getVisibility());
        // The parent view button is hidden for the admin, while manual route and view trip are
        // shown.
        assertEquals(View.GONE, home.findViewById(R.id.bt_parent_view).getVisibility());
    }

    @Test
    public void parentsAndVehicleStaffSeeTheirOwnButtonsAndDrawer() throws Exception {
        // Each login replaces the stored session, so the parent checks have to finish before the
        // driver enters.
        LaunchingActivity parent = enter("parent1", "parent123");
        assertEquals(View.GONE, parent.findViewById(R.id.bt_manual_route).getVisibility());
        assertEquals(View.VISIBLE, parent.findViewById(R.id.bt_parent_view).getVisibility());
        assertEquals(View.GONE, parent.findViewById(R.id.bt_view_trip).getVisibility());
        Menu parentDrawer = ((NavigationView) parent.findViewById(R.id.nav_view)).getMenu();
        assertNotNull(parentDrawer.findItem(R.id.nav_mi_parents_trip));
        assertNull(parentDrawer.findItem(R.id.nav_mi_vehicle));

        LaunchingActivity driver = enter("driver", "driver123");
        // User 401 is the same id that the allotment test later expects as the assigned driver.
        assertEquals(401, new RouteRepository().loadRoute().getTrackerUserId());
        assertEquals(View.GONE, driver.findViewById(R.id.bt_manual_route).getVisibility());
        assertEquals(View.GONE, driver.findViewById(R.id.bt_parent_view).getVisibility());
        assertEquals(View.VISIBLE, driver.findViewById(R.id.bt_auto_route).getVisibility());
        Menu driverDrawer = ((NavigationView) driver.findViewById(R.id.nav_view)).getMenu();
        assertNotNull(driverDrawer.findItem(R.id.nav_mi_staff_trip));
        assertNull(driverDrawer.findItem(R.id.nav_mi_vehicle));
    }

    @Test
    public void adminRegistersAVehicleAndEditsItFromTheList() throws Exception {
        LaunchingActivity home = enter("admin", "admin123");
        RegistrationFormHolderActivity form = drawer(home, R.id.nav_mi_vehicle);
        type(form, R.id.et_vehicle_name, "Bus 3");
        type(form, R.id.et_no_plate, "MH12EF9012");
        // The bus radio button is expected to be saved as vehicleType 1, and seek bar progress 30
        // as capacity 30.
        form.findViewById(R.id.radio_bus).performClick();
        ((SeekBar) form.findViewById(R.id.sb_capacity)).setProgress(30);
        form.findViewById(R.id.bt_save_vehicle_register).performClick();
        // The store starts with two vehicles, so the new one is appended at index 2.
        await(() -> server.store().data().busVehicles.size() == 3);
        Store.BusVehicle added = server.store().data().busVehicles.get(2);
        assertEquals("MH12EF9012", added.vehicleNo);
        assertEquals(1, added.vehicleType);
        assertEquals(30, added.capacity);
        assertTrue(added.isActive);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Vehicle registered", ShadowToast.getTextOfLatestToast());

        RegistrationFormHolderActivity list = drawer(home, R.id.nav_modify_vehicle);
        RecyclerView vehicles = list.findViewById(R.id.rv_vehicle_list);
        await(() -> vehicles.getAdapter() != null);
        assertEquals(3, vehicles.getAdapter().getItemCount());
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these calls getChildAt(2) is null. A 1080 by 1920 area leaves room for all three rows.
        vehicles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        vehicles.layout(0, 0, 1080, 1920);
        assertEquals("MH12EF9012", ((TextView) vehicles.getChildAt(2).findViewById(R.id.tv_vehicle_no)).getText().toString());
        // Tapping a row opens the edit form inside the same holder; the wait lasts until the
        // form's name field exists.
        vehicles.getChildAt(2).findViewById(R.id.rl_parent_view).performClick();
        await(() -> list.findViewById(R.id.et_vehicle_name) != null);
        assertEquals("Bus 3", ((EditText) list.findViewById(R.id.et_vehicle_name)).getText().toString());
        type(list, R.id.et_vehicle_name, "Bus 3 (new)");
        list.findViewById(R.id.bt_save_vehicle_register).performClick();
        // The edit is saved under the existing vehicleId, so the vehicle count stays at 3 and the
        // capacity set at registration is kept.
        await(() -> "Bus 3 (new)".equals(server.store().busVehicle(added.vehicleId).vehicleName));
        assertEquals(3, server.store().data().busVehicles.size());
        assertEquals(30, server.store().busVehicle(added.vehicleId).capacity);
    }

    @Test
    public void adminRegistersAConductorWithAPhotoAndEditsThemFromTheList() throws Exception {
        LaunchingActivity home = enter("admin", "admin123");
        RegistrationFormHolderActivity form = drawer(home, R.id.nav_mi_configure_driver);
        type(form, R.id.et_first_name, "Sanjay");
        type(form, R.id.et_last_name, "Kale");
        type(form, R.id.et_email_id, "sanjay@greenvalley.test");
        type(form, R.id.et_address, "3 Hill Road, Pune");
        type(form, R.id.et_mobile_no, "9000000040");
        form.findViewById(R.id.radio_conductor).performClick();
        form.findViewById(R.id.iv_change_photo).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent camera = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A 40 by 30 bitmap in the data extra stands in for what a camera capture returns, so the
        // form holds a photo before saving.
        Shadows.shadowOf(form).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        form.findViewById(R.id.bt_save_staff_register).performClick();
        await(() -> server.store().data().busStaff.size() == 3);
        Store.BusStaff added = server.store().data().busStaff.get(2);
        assertEquals("Kale", added.lastName);
        // The conductor radio button is expected to be saved as staffType 2.
        assertEquals(2, added.staffType);
        assertNotNull(added.photo);
        assertEquals("Staff registered", toast());

        RegistrationFormHolderActivity list = drawer(home, R.id.nav_modify_staff);
        RecyclerView staff = list.findViewById(R.id.rv_staff_list);
        await(() -> staff.getAdapter() != null);
        assertEquals(3, staff.getAdapter().getItemCount());
        staff.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        staff.layout(0, 0, 1080, 1920);
        assertEquals("Sanjay Kale", ((TextView) staff.getChildAt(2).findViewById(R.id.tv_entity_name)).getText().toString());
        staff.getChildAt(2).findViewById(R.id.rl_parent_view).performClick();
        await(() -> list.findViewById(R.id.et_mobile_no) != null);
        // Reopening the saved conductor must restore the staff type on the form, otherwise the
        // edit below would save a different type.
        assertTrue(((RadioButton) list.findViewById(R.id.radio_conductor)).isChecked());
        type(list, R.id.et_mobile_no, "9000000041");
        list.findViewById(R.id.bt_save_staff_register).performClick();
        await(() -> "9000000041".equals(server.store().busStaffMember(added.staffId).contactNo));
        // Changing only the mobile number must keep the stored photo and staff type.
        assertEquals(added.photo, server.store().busStaffMember(added.staffId).photo);
        assertEquals(2, server.store().busStaffMember(added.staffId).staffType);
    }

    @Test
    public void adminRegistersARouteWithItsUpAndDownLegs() throws Exception {
        RegistrationFormHolderActivity form = drawer(enter("admin", "admin123"), R.id.nav_mi_route);
        type(form, R.id.et_route_name, "Ring Road");
        type(form, R.id.et_route_no, "R3");
        type(form, R.id.et_from_up, "Ring Road");
        type(form, R.id.et_to_up, "School");
        type(form, R.id.et_from_down, "School");
        // The first save leaves the down leg's destination empty, so the field shows
        // error_field_empty and nothing is sent.
        form.findViewById(R.id.bt_save_route_register).performClick();
        assertEquals(form.getString(R.string.error_field_empty), ((EditText) form.findViewById(R.id.et_to_down)).getError().toString());
        type(form, R.id.et_to_down, "Ring Road");
        form.findViewById(R.id.bt_save_route_register).performClick();
        await(() -> server.store().data().busRoutes.size() == 3);
        assertEquals("Route saved", toast());
        int routeId = server.store().data().busRoutes.get(2).mainRouteId;
        List<Store.BusLeg> legs = server.store().data().busLegs;
        // A route is stored as two legs. Two routes already exist with four legs, so the new
        // route's legs are at indexes 4 and 5: type "1" starts from Ring Road and type "2" ends
        // there.
        assertEquals(6, legs.size());
        assertEquals(routeId, legs.get(4).mainRouteId);
        assertEquals("1", legs.get(4).routeType);
        assertEquals("Ring Road", legs.get(4).fromStop);
        assertEquals("2", legs.get(5).routeType);
        assertEquals("Ring Road", legs.get(5).toStop);
    }

    @Test
    public void aSessionMustEndAfterItStartsAndBecomesTheCurrentOne() throws Exception {
        RegistrationFormHolderActivity form = drawer(enter("admin", "admin123"), R.id.nav_mi_session);
        type(form, R.id.et_session_name, "2031-2032");
        pickDate(form, R.id.et_start_date, 2031, 5, 1);
        // An end date of 31 January 2031 falls before the 1 June 2031 start, so saving must be
        // refused.
        pickDate(form, R.id.et_end_date, 2031, 0, 31);
        assertEquals("2031-06-01", ((EditText) form.findViewById(R.id.et_start_date)).getText().toString());
        form.findViewById(R.id.bt_save).performClick();
        // The refusal toast is checked without await, so the check is expected to run
        // synchronously inside the click.
        assertEquals(form.getString(R.string.error_end_date_not_big), ShadowToast.getTextOfLatestToast());
        settle();
        // Settling first lets any request the click might have queued run, so the count of 1 shows
        // that nothing was saved.
        assertEquals(1, server.store().data().busSessions.size());

        // Month 3 is April, so the end date becomes 2032-04-30, after the start.
        pickDate(form, R.id.et_end_date, 2032, 3, 30);
        form.findViewById(R.id.bt_save).performClick();
        // Saving the new session must make id 2 current both on the server and in the locally
        // stored tracking session.
        await(() -> new RouteRepository().loadRoute().getTrackerSession() == 2);
        assertEquals(2, server.store().data().busSessionId);
        assertEquals("2032-04-30", server.store().data().busSessions.get(1).endDate);
        assertEquals(2, new RouteRepository().loadRoute().getTrackerSession());
    }

    /** The admin's vehicle and staff allotment form, once its routes, vehicles and drivers have come. */
    RegistrationFormHolderActivity busAllotmentForm() throws Exception {
        RegistrationFormHolderActivity form = drawer(enter("admin", "admin123"), R.id.nav_mi_bus_allotment);
        Spinner routes = form.findViewById(R.id.sp_route_name);
        Spinner vehicles = form.findViewById(R.id.sp_vehicle);
        Spinner drivers = form.findViewById(R.id.sp_driver);
        // All three spinners must have adapters before any selection, and the settle lets their
        // first selections report before tests choose rows.
        await(() -> routes.getAdapter() != null && vehicles.getAdapter() != null && drivers.getAdapter() != null);
        settle();
        return form;
    }

    @Test
    public void adminAssignsAVehicleDriverAndConductorToAConfiguredLeg() throws Exception {
        RegistrationFormHolderActivity form = busAllotmentForm();
        Spinner routes = form.findViewById(R.id.sp_route_name);
        Spinner drivers = form.findViewById(R.id.sp_driver);
        // Choosing a route relabels the direction buttons with that route's legs; the up leg here
        // is stored as leg 201.
        select(routes, "Hill Road");
        RadioButton up = form.findViewById(R.id.radio_up);
        assertEquals("Hill Road - School", up.getText().toString());
        up.performClick();
        // The wrong icon marks a leg that has no allotment yet; after saving, the same view must
        // show the correct icon.
        assertEquals(R.drawable.ic_wrong, iconOf(form.findViewById(R.id.iv_status_up)));
        select(form.findViewById(R.id.sp_vehicle), "MH12CD5678");
        select(drivers, "Manoj Pawar");
        select(form.findViewById(R.id.sp_conductor), "Ganesh More");
        form.findViewById(R.id.bt_save).performClick();
        await(() -> server.store().busAllotmentOfLeg(201) != null);
        Store.BusAllotment assigned = server.store().busAllotmentOfLeg(201);
        // The vehicle with plate MH12CD5678 is id 2, and the chosen driver and conductor are staff
        // 401 and 402.
        assertEquals(2, assigned.vehicleId);
        assertEquals(401, assigned.driverId);
        assertEquals(402, assigned.conductorId);
        assertEquals("Vehicle and staff assigned to the route", toast());
        assertEquals(R.drawable.ic_correct, iconOf(form.findViewById(R.id.iv_status_up)));
    }

    @Test
    public void anAssignedLegSavedWithAnotherVehicleKeepsShowingIt() throws Exception {
        RegistrationFormHolderActivity form = busAllotmentForm();
        Spinner routes = form.findViewById(R.id.sp_route_name);
        Spinner vehicles = form.findViewById(R.id.sp_vehicle);
        select(routes, "Lake Road");
        form.findViewById(R.id.radio_up).performClick();
        select(vehicles, "MH12CD5678");
        form.findViewById(R.id.bt_save).performClick();
        // Leg 101, the up leg of Lake Road, already has an allotment; saving it with another
        // vehicle must update that record to vehicle 2.
        await(() -> server.store().busAllotmentOfLeg(101).vehicleId == 2);
        assertEquals("Vehicle and staff assigned to the route", toast());
        settle();
        // After the screen reloads, the vehicle spinner must still select the newly saved vehicle
        // rather than the previous one.
        assertEquals("MH12CD5678", ((TextView) vehicles.getAdapter().getView(vehicles.getSelectedItemPosition(), null, vehicles)).getText().toString());
    }

    @Test
    public void manualRouteShowsAnAssignedLegsMapAndRedrawsAConfiguredOnesStops() throws Exception {
        LaunchingActivity home = enter("admin", "admin123");
        home.findViewById(R.id.bt_manual_route).performClick();
        RouteConfigurationActivity config = opened(home, RouteConfigurationActivity.class);
        Spinner routes = config.findViewById(R.id.sp_route_name);
        await(() -> routes.getAdapter() != null);
        settle();
        select(routes, "Lake Road");
        config.findViewById(R.id.radio_up).performClick();
        // The view route button is shown for a leg that already has an allotment, as Lake Road's
        // up leg does.
        assertEquals(View.VISIBLE, config.findViewById(R.id.bt_view_route).getVisibility());
        config.findViewById(R.id.bt_view_route).performClick();
        Intent map = Shadows.shadowOf(config).getNextStartedActivity();
        assertEquals(ParentMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("Admin", map.getStringExtra("USER_TYPE"));
        // The map opens in admin mode and receives the chosen leg as a serialized AllottedRoute
        // whose route id is 101.
        assertEquals(101, ((AllottedRoute) map.getSerializableExtra("ROUTE_DETAILS")).getRouteId());

        select(routes, "Hill Road");
        config.findViewById(R.id.radio_up).performClick();
        // Hill Road's up leg offers proceed instead, leading to the stop editor.
        assertEquals(View.VISIBLE, config.findViewById(R.id.bt_proceed).getVisibility());
        config.findViewById(R.id.bt_proceed).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> Shadows.shadowOf(config).peekNextStartedActivity() != null);
        // No stops exist for leg 201 before the editor saves, so the stop checked afterwards comes
        // from this flow.
        assertTrue(server.store().busStopsOf(201).isEmpty());
        ManualRouteActivity editor = opened(config, ManualRouteActivity.class);
        settle();
        // Touches go to the view of the map fragment. MotionEvent.obtain takes down time, event
        // time, action, x, y and meta state, so each pass sends a press and a release at x 0 and
        // the given y.
        View mapView = ((SupportMapFragment) editor.getSupportFragmentManager().getFragments().get(0)).getView();
        for (float y : new float[]{0, -300}) {
            mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
            mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, y, 0));
        }
        namePickupPoint(editor, "Hill Top");
        button(editor.getWindow().getDecorView(), "Save").performClick();
        // The editor finishes after its save completes, so waiting on isFinishing ensures the
        // store has been written.
        await(editor::isFinishing);
        assertEquals("Hill Top", server.store().busStopsOf(201).get(0).stopName);
        assertEquals(3, server.store().busStopsOf(201).get(0).orderOfStop);
        long path = server.store().data().busPath.stream().filter(p -> p.routeId == 201).count();
        // The taps are expected to leave exactly two path points for leg 201.
        assertEquals(2, path);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void autoRouteRecordsTheDrivenPathAndItsPickupPointForTheChosenLeg() throws Exception {
        LaunchingActivity home = enter("admin", "admin123");
        home.findViewById(R.id.bt_auto_route).performClick();
        DriverMapActivity recorder = opened(home, DriverMapActivity.class);
        settle();
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Three GPS fixes are sent one after another, and the last one is expected to be the
        // position shown when a stop is added.
        for (double[] place : new double[][]{{18.51, 73.86}, {18.512, 73.864}, {18.514, 73.868}}) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(place[0]);
            fix.setLongitude(place[1]);
            // Advancing the clock by three seconds before stamping each fix gives every fix a
            // later time than the one before.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            // simulateLocation delivers the fix to the location listeners registered with the
            // shadowed LocationManager.
            Shadows.shadowOf(locations).simulateLocation(fix);
            settle();
        }
        button(recorder.getWindow().getDecorView(), "Add stop").performClick();
        settle();
        // The location text joins latitude and longitude with " , ", using the third fix.
        assertEquals("18.514 , 73.868", ((TextView) recorder.findViewById(R.id.tv_location)).getText().toString());
        type(recorder, R.id.et_stop_name, "Hill Road Corner");
        recorder.findViewById(R.id.btn_go).performClick();
        settle();
        button(recorder.getWindow().getDecorView(), "Save").performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog legs = (AlertDialog) ShadowDialog.getLatestDialog();
        // Saving lists the four legs of the two configured routes; item 3 is Hill Road's down leg,
        // stored as leg 202.
        assertEquals(4, legs.getListView().getAdapter().getCount());
        assertEquals("Hill Road: School - Hill Road", legs.getListView().getAdapter().getItem(3));
        legs.getListView().performItemClick(null, 3, 0);
        // Choosing the leg saves the named stop, and the path of three points matches the three
        // fixes.
        await(() -> server.store().busStopsOf(202).size() == 1);
        assertEquals("Hill Road Corner", server.store().busStopsOf(202).get(0).stopName);
        assertEquals(3, server.store().data().busPath.stream().filter(p -> p.routeId == 202).count());
    }

    /** Opens student allotment and picks Neha (Class 1, B) and the first route's stops. */
    StudentAllotmentActivity allotmentForNeha() throws Exception {
        // Allotment needs the class, route, division, student and stop spinners filled in order,
        // because each one loads from earlier choices.
        LaunchingActivity home = enter("admin", "admin123");
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_mi_student_assignment, 0);
        StudentAllotmentActivity allotment = opened(home, StudentAllotmentActivity.class);
        Spinner classes = allotment.findViewById(R.id.sp_class);
        Spinner routes = allotment.findViewById(R.id.sp_route_name);
        await(() -> classes.getAdapter() != null && routes.getAdapter() != null);
        settle();
        select(classes, "Class 1");
        Spinner students = allotment.findViewById(R.id.sp_student);
        // Division A of Class 1 loads first; B is chosen once its students have come.
        await(() -> shows(students, "Riya Patil"));
        select(allotment.findViewById(R.id.sp_division), "B");
        await(() -> shows(students, "Neha Kulkarni"));
        settle();
        // Both stops are chosen only after the student list is ready, so later reloads do not
        // reset them.
        select(allotment.findViewById(R.id.sp_stop_up), "Park Street");
        select(allotment.findViewById(R.id.sp_stop_down), "Park Street");
        return allotment;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void adminAllotsAStudentToBothLegsAndRemovesTheAllotment() throws Exception {
        StudentAllotmentActivity allotment = allotmentForNeha();
        // Before saving, the up vehicle shows 1 seat taken and 39 free.
        assertEquals("MH12AB1234", text(allotment, R.id.tv_vehicle_number_up));
        assertEquals("1", text(allotment, R.id.tv_allotted_up));
        assertEquals("39", text(allotment, R.id.tv_available_up));
        allotment.findViewById(R.id.bt_save).performClick();
        // Waiting on the down leg's free count of 6 ensures both legs have been saved and the
        // counts reloaded.
        await(() -> "6".equals(text(allotment, R.id.tv_available_down)));
        // One record is stored per leg, so the store grows from 2 to 4 records and the up count
        // goes from 1 to 2 taken, 39 to 38 free.
        assertEquals(4, server.store().data().busStudents.size());
        assertEquals(allotment.getString(R.string.student_configure_success), toast());
        assertEquals("2", text(allotment, R.id.tv_allotted_up));
        assertEquals("38", text(allotment, R.id.tv_available_up));
        assertEquals("6", text(allotment, R.id.tv_available_down));
        assertEquals(View.VISIBLE, allotment.findViewById(R.id.bt_deallocate).getVisibility());
        Store.BusStudent up = server.store().data().busStudents.get(2);
        assertEquals(1003, up.regId);
        assertEquals(1, up.rvAllotId);
        assertEquals(2, up.stopId);
        // The up record uses stop 2 and the down record stop 5, although both stops show the same
        // label.
        assertEquals(5, server.store().data().busStudents.get(3).stopId);

        // Clears the saved toast so that toast() waits for the removal message instead of
        // returning the earlier success text.
        ShadowToast.reset();
        allotment.findViewById(R.id.bt_deallocate).performClick();
        await(() -> "1".equals(text(allotment, R.id.tv_allotted_up)));
        assertEquals("Student removed from the route", toast());
        // Removing the student deletes both leg records, which brings the store back to its two
        // starting records.
        assertEquals(2, server.store().data().busStudents.size());
        assertEquals(View.GONE, allotment.findViewById(R.id.bt_deallocate).getVisibility());
    }

    @Test
    public void aSecondStudentOfTheSameNameIsListedApartAndAllottedAlone() throws Exception {
        // A second student with the same name, added to the same class before the screen loads,
        // makes the student spinner add the registration number to the duplicate's label.
        Store.Student twin = new Store.Student();
        twin.regId = 1009;
        twin.firstName = "Neha";
        twin.lastName = "Kulkarni";
        twin.classId = 1;
        twin.divId = 12;
        server.store().data().students.add(twin);
        StudentAllotmentActivity allotment = allotmentForNeha();
        // After switching student, both stops are chosen again before saving.
        select(allotment.findViewById(R.id.sp_student), "Neha Kulkarni (1009)");
        select(allotment.findViewById(R.id.sp_stop_up), "Park Street");
        select(allotment.findViewById(R.id.sp_stop_down), "Park Street");
        allotment.findViewById(R.id.bt_save).performClick();
        await(() -> server.store().data().busStudents.size() == 4);
        // Both new records belong to registration 1009, so the first student of that name was not
        // allotted.
        assertTrue(server.store().data().busStudents.stream().skip(2).allMatch(s -> s.regId == 1009));
    }

    @Test
    public void aRouteChosenAfterAStudentOnTheShownRouteShowsItsStops() throws Exception {
        LaunchingActivity home = enter("admin", "admin123");
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_mi_student_assignment, 0);
        StudentAllotmentActivity allotment = opened(home, StudentAllotmentActivity.class);
        Spinner students = allotment.findViewById(R.id.sp_student);
        Spinner routes = allotment.findViewById(R.id.sp_route_name);
        // Class 1, division A, is shown first.
        await(() -> shows(students, "Riya Patil") && routes.getAdapter() != null);
        settle();
        // Riya rides Lake Road, the route already shown.
        select(students, "Riya Patil");
        assertEquals("Lake Road - School", text(allotment, R.id.radio_up));
        select(routes, "Hill Road");
        assertEquals("Hill Road - School", text(allotment, R.id.radio_up));
        // Changing route afterwards must reload the up stops for the new route.
        assertTrue(shows(allotment.findViewById(R.id.sp_stop_up), "Hill Road"));
    }

    @Test
    public void aStudentIsNotAllottedBeyondTheVehiclesSeats() throws Exception {
        // With vehicle 2 limited to one seat, its down leg already shows 0 free.
        server.store().busVehicle(2).capacity = 1;
        StudentAllotmentActivity allotment = allotmentForNeha();
        assertEquals("0", text(allotment, R.id.tv_available_down));
        allotment.findViewById(R.id.bt_save).performClick();
        // Saving must be refused with a toast naming the full vehicle and leave the store with its
        // two records.
        assertEquals("No seat left in MH12CD5678", toast());
        assertEquals(2, server.store().data().busStudents.size());
    }
}
