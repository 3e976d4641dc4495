/*
 * Robolectric tests that log in to the test server as a driver, an admin or a parent, open the bus
 * trip lists and map screens, and check both what the screens show and what the server's store
 * receives. Helpers use reflection to read map fragments, markers and circles, and to register
 * Play services package records. fix() advances the main looper before it delivers each GPS
 * location. startFirstTrip() and driveAway() build a running trip with one posted position, which
 * later tests extend. Map screens need installPlayServices() first, and the location engine's
 * static maps are cleared after each test.
 */
package viewImpl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static viewImpl.activity.BusSetupTest.enter;
import static viewImpl.activity.BusSetupTest.opened;
import static viewImpl.activity.BusSetupTest.settle;
import static viewImpl.activity.BusSetupTest.toast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.navigation.NavigationView;
import com.melmetra.bustracking.activity.AdminTripActivity;
import com.melmetra.bustracking.activity.LaunchingActivity;
import com.melmetra.bustracking.activity.ParentMapActivity;
import com.melmetra.bustracking.activity.StudentTripActivity;
import com.melmetra.bustracking.activity.TripActivity;
import com.melmetra.bustracking.activity.TripMapActivity;
import com.melmetra.bustracking.service.GeofenceTransitionsIntentService;
import com.melmetra.bustracking.util.DirectionsParser;
import com.melmetra.queenmary.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.model.AllottedRoute;
import app.model.RouteDetails2;
import model.ServerTest;
import server.Store;

/** Bus tracking's trips: the lists of drivers, admins and parents, running a trip and following it on the maps. */
@RunWith(RobolectricTestRunner.class)
public class BusTripTest extends ServerTest {

    /**
     * This test device has Google Play services and the Play Store, signed with the first Google
     * certificate that play-services-basement knows (the check that GoogleApiAvailability makes).
     */
    static void installPlayServices() throws Exception {
        // Reads the static array from the library class by reflection and takes its first entry;
        // the entry's certificate bytes then become the Signature that both installed packages
        // carry.
        Object[] known = field(null, Class.forName("com.google.android.gms.common.zzm"), "zza");
        Method certificate = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf");
        certificate.setAccessible(true);
        Signature google = new Signature((byte[]) certificate.invoke(known[0]));
        // Both the Play services package and the Play Store package are registered with the same
        // signature and the library's own version code, so the availability check finds a current,
        // genuinely signed install.
        for (String name : new String[]{"com.google.android.gms", "com.android.vending"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.versionCode = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            info.signatures = new Signature[]{google};
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.enabled = true;
            // Packages go into the shadow package manager of the current test's application, so
            // each test that needs map screens has to call this again.
            Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }

    /**
     * The location stand-in keeps its fences and updates for the process, as the device's service
     * would; Robolectric starts the app again for each test in one JVM, so they are dropped after each.
     */
    @After
    public void clearLocationService() throws Exception {
        // Both maps are static fields of the engine class, so they outlive the application that
        // Robolectric rebuilds for each test; without clearing them, one test's fences and
        // listeners would fire in the next.
        Class<?> engine = Class.forName("com.google.android.gms.location.LocationEngine");
        ((Map<?, ?>) field(null, engine, "UPDATES")).clear();
        ((Map<?, ?>) field(null, engine, "FENCES")).clear();
    }

    /**
     * Reads a declared field of any visibility; a null owner reads a static field. The cast to T
     * is unchecked, so a wrong caller type fails only where the value is used.
     */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    /** The map stand-in of a screen's map fragment. */
    static GoogleMap map(FragmentActivity screen) throws Exception {
        // Finds the screen's map fragment by the layout id and reads its "map" field, which holds
        // whatever the fragment was given. The result can be null or throw before the map is
        // ready, which is why markersOf() catches exceptions.
        return field(screen.getSupportFragmentManager().findFragmentById(R.id.map), SupportMapFragment.class, "map");
    }

    static List<Marker> markers(GoogleMap map) throws Exception {
        // Returns the map's own marker list rather than a copy, so later additions show up in a
        // list a test already holds.
        return field(map, GoogleMap.class, "markers");
    }

    static int icon(Marker marker) throws Exception {
        Object descriptor = field(marker, Marker.class, "icon");
        // The descriptor's class is looked up at run time and its resourceId field read, which
        // lets tests compare a marker's icon with a drawable id.
        return field(descriptor, descriptor.getClass(), "resourceId");
    }

    static int toolbarColour(Activity screen, int toolbar) {
        // Assumes the toolbar background is a plain ColorDrawable; any other drawable throws
        // ClassCastException.
        return ((ColorDrawable) screen.findViewById(toolbar).getBackground()).getColor();
    }

    /** The trip list, laid out. */
    static RecyclerView trips(Activity screen) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.rv_route_by_staff);
        // The adapter is set only after the screen's trip request returns, so the list is polled
        // until then.
        await(() -> list.getAdapter() != null);
        // Robolectric does not lay views out by itself; without this exact 1080×1920 measure and
        // layout, getChildAt() returns null for the rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The driver's trip list, from the bus-tracking drawer. */
    TripActivity driversTrips() throws Exception {
        // Logs in as the driver account, then triggers the drawer's staff-trip item directly,
        // without opening the drawer.
        LaunchingActivity home = enter(loginResponse("driver", "driver123"));
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_mi_staff_trip, 0);
        return opened(home, TripActivity.class);
    }

    /** A location fix from the location stand-in, a second of the device's clock after the last one. */
    static void fix(double latitude, double longitude) {
        // Advances the paused main looper, and with it the device's clock, by 1.1 s, so each fix's
        // elapsed-realtime stamp is more than a second after the previous one.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5);
        // Both time stamps are set so that code reading either the wall time or the
        // elapsed-realtime nanos sees a current, increasing fix.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(locations).simulateLocation(fix);
        // Lets listeners and any work they post run before the caller asserts.
        settle();
    }

    /** The driver opens the first trip and starts it. */
    TripMapActivity startFirstTrip() throws Exception {
        installPlayServices();
        TripActivity trips = driversTrips();
        // Taps the first row, which is route 101 as the driver list test shows.
        trips(trips).getChildAt(0).findViewById(R.id.cv_route_byStaff).performClick();
        TripMapActivity run = opened(trips, TripMapActivity.class);
        settle();
        // Waits for route 101's stops to be in the store and for all three stop markers to be on
        // the map before the trip is started.
        await(() -> !server.store().busStopsOf(101).isEmpty() && markersOf(run) == 3);
        // The same button starts the trip here and ends it on a second tap.
        run.findViewById(R.id.bt_trip_action).performClick();
        // Starting is confirmed by the trip record appearing in the server's store, not by any
        // state on the screen.
        await(() -> !server.store().busTrips().isEmpty());
        settle();
        return run;
    }

    /**
     * Gives -1 whenever the map or its marker list cannot be read yet, so await() predicates can
     * poll safely while the screen is still loading.
     */
    static int markersOf(FragmentActivity screen) {
        try {
            return markers(map(screen)).size();
        } catch (Exception e) {
            return -1;
        }
    }

    /** Ten fixes near the start, the last 60 m on after two seconds: the code's first speed reading, and a post of it. */
    void driveAway(TripMapActivity run) throws Exception {
        // Nine fixes plus the final one make ten; all at one spot, so the readings before the last
        // show no movement.
        for (int i = 0; i < 9; i++) {
            fix(18.51, 73.87);
        }
        // Sleeps for real time as well, so the wall-clock time stamps of the last two fixes are at
        // least two seconds apart.
        Thread.sleep(2100);
        // Moves 0.00054° north; one degree of latitude is about 111 km, so the jump is about 60 m.
        fix(18.51054, 73.87);
        await(() -> !server.store().busTripPoints().isEmpty());
    }

    @Test
    public void aDriverSeesTheirTripsAndOpensOneToRun() throws Exception {
        // The driver account has two allotted trips: route 101 first and route 102 second.
        TripActivity screen = driversTrips();
        RecyclerView list = trips(screen);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("Lake Road", text(first, R.id.tv_from));
        assertEquals("MH12AB1234", text(first, R.id.tv_no_plate));
        assertEquals(screen.getString(R.string.title_yet_to_start), text(first, R.id.tv_trip_status));
        // The second trip has no conductor, so the row shows the "not available" string.
        assertEquals(screen.getString(R.string.title_na), text(list.getChildAt(1), R.id.tv_conductor_name));
        first.findViewById(R.id.cv_route_byStaff).performClick();
        Intent run = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(TripMapActivity.class.getName(), run.getComponent().getClassName());
        assertEquals(101, ((AllottedRoute) run.getSerializableExtra("ROUTE_DETAILS")).getRouteId());
        // Opening a trip replaces the list screen rather than stacking on top of it.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anAdminSeesTheInstitutesTripsAndOpensOneOnTheMap() throws Exception {
        LaunchingActivity home = enter(loginResponse("admin", "admin123"));
        // Admins reach the trip list from a home screen button, not from the drawer.
        home.findViewById(R.id.bt_view_trip).performClick();
        AdminTripActivity screen = opened(home, AdminTripActivity.class);
        RecyclerView list = trips(screen);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("School", text(list.getChildAt(1), R.id.tv_from));
        list.getChildAt(1).findViewById(R.id.cv_route_byStaff).performClick();
        Intent map = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(ParentMapActivity.class.getName(), map.getComponent().getClassName());
        // The map screen is shared by admins and parents; the USER_TYPE extra tells it which one
        // is watching.
        assertEquals("Admin", map.getStringExtra("USER_TYPE"));
        assertEquals(102, ((AllottedRoute) map.getSerializableExtra("ROUTE_DETAILS")).getRouteId());
    }

    @Test
    public void aParentSeesTheChildsTripsWithItsOwnStopAndOpensOne() throws Exception {
        LaunchingActivity home = enter(loginResponse("parent1", "parent123"));
        home.findViewById(R.id.bt_parent_view).performClick();
        StudentTripActivity screen = opened(home, StudentTripActivity.class);
        RecyclerView list = trips(screen);
        assertEquals(2, list.getAdapter().getItemCount());
        // Unlike the driver and admin rows, a parent's row shows the child's own stop, and that
        // stop name is carried into the map's trip extra.
        assertEquals("Park Street", text(list.getChildAt(0), R.id.tv_stop_name));
        list.getChildAt(0).findViewById(R.id.cv_route_byStaff).performClick();
        Intent map = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals("Parent", map.getStringExtra("USER_TYPE"));
        RouteDetails2 trip = (RouteDetails2) map.getSerializableExtra("ROUTE_DETAILS");
        assertEquals(101, trip.getRouteId());
        assertEquals("Park Street", trip.getStopName());
    }

    @Test
    public void aDriverRunsATripThatIsTrackedAndShowsEachStopsStudents() throws Exception {
        TripMapActivity run = startFirstTrip();
        GoogleMap map = map(run);
        assertEquals("Lake Road", markers(map).get(0).getTitle());
        // Each stop gets a circle of the fence radius, 50 m for the one checked.
        List<Circle> fences = field(map, GoogleMap.class, "circles");
        assertEquals(3, fences.size());
        assertEquals(50.0, fences.get(1).getRadius(), 0);
        List<Polyline> lines = field(map, GoogleMap.class, "polylines");
        // Route lines arrive asynchronously; six two-point polylines are expected once drawing
        // finishes.
        await(() -> lines.size() == 6);
        assertEquals(6, lines.size());
        for (Polyline line : lines) {
            assertEquals(2, line.getPoints().size());
        }
        Store.BusTrip trip = server.store().busTrips().get(0);
        // Store status 1 marks a running trip and 2 an ended one, as the end of this test checks.
        assertEquals(1, trip.status);
        assertEquals(run.getString(R.string.title_end_trip), ((TextView) run.findViewById(R.id.bt_trip_action)).getText().toString());

        driveAway(run);
        Store.BusTripPoint sent = server.store().busTripPoints().get(0);
        assertEquals(trip.tripId, sent.tripId);
        assertEquals(18.51054, sent.latitude, 1e-9);
        // The parsed speed has to be at least 40, which is also high enough to turn the toolbar to
        // the over-speed colour below.
        assertTrue(Float.parseFloat(sent.speed) >= 40);
        // The speed label shows the same string that was posted to the server.
        assertEquals(sent.speed, ((TextView) run.findViewById(R.id.tv_tbl_speed)).getText().toString());
        assertEquals(ContextCompat.getColor(run, R.color.over_speed), toolbarColour(run, R.id.tbl_trip_activity));

        // This fix lies inside one of the stop fences, so the location engine starts the geofence
        // intent service.
        fix(18.525, 73.853);
        Intent fence = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Other started services may come first in the queue, so they are skipped until the
        // geofence service's intent is reached.
        while (fence.getComponent() == null || !GeofenceTransitionsIntentService.class.getName().equals(fence.getComponent().getClassName())) {
            fence = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        // Robolectric records started services without running them, so the captured intent is
        // handled directly.
        Robolectric.buildIntentService(GeofenceTransitionsIntentService.class, fence).handleIntent();
        // Handling the fence event opens a dialog listing that stop's students.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lv_student) != null);
        ListView students = ShadowDialog.getLatestDialog().findViewById(R.id.lv_student);
        assertEquals(1, students.getAdapter().getCount());
        assertEquals("Riya Patil", text(students.getAdapter().getView(0, null, students), R.id.tv_student_name));
        // The most recent posted point carries the stop id and fence status that the fence event
        // produced.
        Store.BusTripPoint atStop = server.store().busTripPoints().get(server.store().busTripPoints().size() - 1);
        assertEquals(2, atStop.stopId);
        assertEquals(1, atStop.fenceStatus);

        run.findViewById(R.id.bt_trip_action).performClick();
        // Once the trip has ended the action button is hidden, so it cannot be started again from
        // this screen.
        await(() -> run.findViewById(R.id.bt_trip_action).getVisibility() == View.GONE);
        assertEquals(2, server.store().busTrips().get(0).status);
    }

    @Test
    public void aDriversTripOnALegWithoutStopsSaysSoInsteadOfCrashing() throws Exception {
        // The down leg's stops are gone, as the server's route/deleteRouteStops leaves the store.
        server.store().data().busStops.removeIf(stop -> stop.routeId == 102);
        server.store().data().busStudents.removeIf(student -> student.stopId == 5);
        installPlayServices();
        TripActivity trips = driversTrips();
        // Row 1 is route 102, whose stops were removed above.
        trips(trips).getChildAt(1).findViewById(R.id.cv_route_byStaff).performClick();
        TripMapActivity run = opened(trips, TripMapActivity.class);
        assertEquals(102, ((AllottedRoute) run.getIntent().getSerializableExtra("ROUTE_DETAILS")).getRouteId());
        // With no stops on the leg, the screen reports it with a toast and draws no markers,
        // instead of building a route from an empty list.
        assertEquals("No route point available.", toast());
        assertEquals(0, markersOf(run));
    }

    /** The route map of the trip list's first row, built as the list's tap opens it. */
    static ParentMapActivity mapOfFirstRow(Activity list) throws Exception {
        // Relies on trips() laying out the list; the row's card is what takes the tap.
        trips(list).getChildAt(0).findViewById(R.id.cv_route_byStaff).performClick();
        return opened(list, ParentMapActivity.class);
    }

    @Test
    public void aRouteWithTwoLegsIsOnePathThroughBothLegs() throws Exception {
        // The directions JSON has one route made of two legs, each with one step and one encoded
        // polyline.
        JSONObject directions = new JSONObject("{\"routes\":[{\"legs\":["
                + "{\"steps\":[{\"polyline\":{\"points\":\"_p~iF~ps|U_ulLnnqC\"}}]},"
                + "{\"steps\":[{\"polyline\":{\"points\":\"_mqNvxq`@\"}}]}]}]}");
        // The parser returns one list of point maps per route, so both legs must end up in the
        // same inner list.
        List<List<HashMap<String, String>>> routes = new DirectionsParser().parseRoutes(directions);
        assertEquals(1, routes.size());
        assertEquals("two points of the first leg and one of the second", 3, routes.get(0).size());
    }

    @Test
    public void theParentAndTheAdminSeeThePositionThatTheRunningTripSent() throws Exception {
        // By this point the store holds a running trip with one posted position, which both
        // watchers will poll.
        driveAway(startFirstTrip());
        Store.BusTripPoint sent = server.store().busTripPoints().get(0);

        LaunchingActivity parentHome = enter(loginResponse("parent1", "parent123"));
        parentHome.findViewById(R.id.bt_parent_view).performClick();
        ParentMapActivity parent = mapOfFirstRow(opened(parentHome, StudentTripActivity.class));
        LaunchingActivity adminHome = enter(loginResponse("admin", "admin123"));
        adminHome.findViewById(R.id.bt_view_trip).performClick();
        ParentMapActivity admin = mapOfFirstRow(opened(adminHome, AdminTripActivity.class));
        // The stop markers are drawn first; index 1 is the parent's own stop.
        await(() -> markersOf(parent) == 3 && markersOf(admin) == 3);
        Marker myStop = markers(map(parent)).get(1);
        assertEquals("Park Street", myStop.getTitle());
        assertEquals(R.drawable.ic_my_stop_marker, icon(myStop));

        // The bus marker is added as a fourth marker only after the screens' polling has fetched
        // the posted point.
        await(() -> markersOf(parent) == 4 && markersOf(admin) == 4);
        for (ParentMapActivity watcher : new ParentMapActivity[]{parent, admin}) {
            Marker bus = markers(map(watcher)).get(3);
            assertEquals(watcher.getString(R.string.title_bus_is_here), bus.getTitle());
            assertEquals(sent.latitude, bus.getPosition().latitude, 1e-9);
            assertEquals(sent.longitude, bus.getPosition().longitude, 1e-9);
            assertEquals(sent.speed, ((TextView) watcher.findViewById(R.id.tv_tbl_speed)).getText().toString());
            // The watchers' toolbars turn to the over-speed colour too, since they show the same
            // posted speed.
            assertEquals(ContextCompat.getColor(watcher, R.color.over_speed), toolbarColour(watcher, R.id.tbl_parent_map));
        }
    }

    @Test
    public void anEndedTripIsShownOnceAndStopsThePolling() throws Exception {
        // Seeds an already ended trip (status 2) on allotment 1, with one last point, before any
        // screen loads.
        Store.BusTrip ended = new Store.BusTrip();
        ended.tripId = 7;
        ended.rvAllotId = 1;
        ended.status = 2;
        ended.startTime = LocalDateTime.now().withNano(0).toString();
        ended.endTime = LocalDateTime.now().withNano(0).toString();
        Store.BusTripPoint last = new Store.BusTripPoint();
        last.tripDetailId = 1;
        last.tripId = 7;
        last.latitude = 18.5204;
        last.longitude = 73.8567;
        last.speed = "0";
        server.store().busTrips().add(ended);
        server.store().busTripPoints().add(last);
        installPlayServices();

        LaunchingActivity home = enter(loginResponse("parent1", "parent123"));
        home.findViewById(R.id.bt_parent_view).performClick();
        ParentMapActivity parent = mapOfFirstRow(opened(home, StudentTripActivity.class));
        // The ended trip's last point is still drawn as the bus marker.
        await(() -> markersOf(parent) == 4);
        assertEquals(18.5204, markers(map(parent)).get(3).getPosition().latitude, 1e-9);
        assertEquals(0xff733b7d, toolbarColour(parent, R.id.tbl_parent_map));
        // The speed label is hidden for a trip that is no longer running.
        assertEquals(View.INVISIBLE, parent.findViewById(R.id.tv_tbl_speed).getVisibility());
        Timer polling = field(parent, ParentMapActivity.class, "timer");
        try {
            // Timer.schedule throws IllegalStateException on a cancelled timer, so reaching the
            // next line means polling was never stopped.
            polling.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 1000);
            throw new AssertionError("the polling timer still runs");
        } catch (IllegalStateException cancelled) {
            // Only the catch branch passes; the AssertionError above is not an
            // IllegalStateException, so it escapes this catch.
            assertFalse(cancelled.getMessage().isEmpty());
        }
    }
}
