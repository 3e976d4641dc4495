/*
 * Role-based home screen shown after sign-in, with buttons and a navigation drawer that open the
 * app's other screens. onCreate reads the signed-in session and user details as JSON extras, sets
 * the locale, configures the default Realm database, saves both objects through the repositories
 * and wires every listener. The user type in userInfo decides which buttons stay visible and which
 * drawer menu is inflated. trackerUser and userInfo are parsed once and forwarded as extras to
 * most screens this activity starts. showcaseView is non-null while the feature tour exists, which
 * keeps it from being built twice.
 */
package com.melmetra.bustracking.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.melmetra.bustracking.modules.TrackingRealmModule;

import app.R;
import app.repository.RouteRepository;
import app.repository.SessionRepository;
import app.model.LoginSession;
import app.model.SessionData;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Locale;

public class LaunchingActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * Holds the active feature tour; it is reset to null by the tour's hide listener.
     */
    com.github.amlcurran.showcaseview.ShowcaseView showcaseView;
    /**
     * Parsed in onCreate; its user type drives button visibility and the drawer menu, and it is
     * forwarded to child screens.
     */
    private SessionData userInfo;
    private NavigationView navigationView;
    private Button manualRouteButton;
    private Button parentViewButton;
    private Button viewTripButton;
    private FloatingActionButton fabInfo;
    /**
     * Parsed in onCreate, saved through RouteRepository and forwarded as the "TrackerUser" extra.
     */
    private LoginSession trackerUser;


    // user types: 1 admin, 3 parent, 5 and 6 driver
    private void updateButtonVisibility(){
        // Other user types match no case and leave every button as laid out; the auto-route button
        // is never hidden here.
        switch (userInfo.getUaType()) {
            case 1:
                parentViewButton.setVisibility(View.GONE);
                viewTripButton.setVisibility(View.VISIBLE);
                break;

            case 3:
                manualRouteButton.setVisibility(View.GONE);
                break;
            case 5:
            case 6:
                manualRouteButton.setVisibility(View.GONE);
                parentViewButton.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Stays null for unmatched ids, so no screen starts, but the drawer still closes.
        Class classs = null;
        int id = menuItem.getItemId();
        String fragmentName = null;
        if (id == R.id.nav_mi_vehicle) {
            // All seven form entries open the same holder activity and differ only by the
            // FRAGMENT_NAME extra, for example nav_mi_route sends "route_register".
            classs = RegistrationFormHolderActivity.class;
            fragmentName = "vehicle";
        } else if (id == R.id.nav_mi_configure_driver) {
            classs = RegistrationFormHolderActivity.class;
            fragmentName = "staff";
        } else if (id == R.id.nav_mi_route) {
            classs = RegistrationFormHolderActivity.class;
            fragmentName = "route_register";
        } else if (id == R.id.nav_mi_session) {
            classs = RegistrationFormHolderActivity.class;
            fragmentName = "session_configure";
        } else if (id == R.id.nav_mi_bus_allotment) {
            classs = RegistrationFormHolderActivity.class;
            fragmentName = "assign_route";
        } else if (id == R.id.nav_modify_staff) {
            classs = RegistrationFormHolderActivity.class;
            fragmentName = "modify_staff";
        } else if (id == R.id.nav_modify_vehicle) {
            classs = RegistrationFormHolderActivity.class;
            fragmentName = "modify_vehicle";
        } else if (id == R.id.nav_mi_staff_trip) {
            classs = TripActivity.class;
        } else if (id == R.id.nav_mi_student_assignment) {
            classs = StudentAllotmentActivity.class;
        } else if (id == R.id.nav_mi_parents_trip) {
            classs = StudentTripActivity.class;
        }

        if (classs != null) {
            Intent intent = new Intent(this, classs);
            intent.putExtra("TrackerUser", trackerUser);
            intent.putExtra("UserInfo", userInfo);
            // Only the registration form entries set a fragment name, so the trip and allotment
            // screens get no FRAGMENT_NAME extra.
            if (fragmentName != null) {
                intent.putExtra("FRAGMENT_NAME", fragmentName);
            }
            startActivity(intent);
        }

        // close drawer when item is tapped
        ((DrawerLayout) this.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);

        // Returning true marks the tapped item as handled.
        return true;
    }

    public void showFeatureTour() {
        // A tour is already built and not yet hidden, so a second overlay is not stacked on it.
        if (this.showcaseView != null) {
            return;
        }
        // Points the tour at the info floating button, so the layout must be inflated before this
        // runs.
        this.showcaseView = new com.github.amlcurran.showcaseview.ShowcaseView.Builder(this).setTarget(new com.github.amlcurran.showcaseview.targets.ViewTarget(findViewById(R.id.fab_info)))
                .setContentTitle(getString(R.string.title_wellcome))
                .setContentText(getString(R.string.title_tap_to_check_feture))
                .setShowcaseEventListener(new com.github.amlcurran.showcaseview.SimpleShowcaseEventListener() {
                    @Override
                    public void onShowcaseViewDidHide(com.github.amlcurran.showcaseview.ShowcaseView showcaseView) {
                        // The field is cleared once the tour has hidden, after which the
                        // tour can be shown again.
                        if (!showcaseView.isShowing()) {
                            LaunchingActivity.this.showcaseView = null;
                        }
                    }
                }).build();
        this.showcaseView.show();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer and only leaves the activity when the drawer is shut.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onClick(View v) {
        Intent intent = null;
        int id = v.getId();
        if (id == R.id.bt_manual_route) {
            intent = new Intent(this, RouteConfigurationActivity.class);
            intent.putExtra("TrackerUser", trackerUser);
            intent.putExtra("UserInfo", userInfo);
        } else if (id == R.id.bt_auto_route) {
            intent = new Intent(this, DriverMapActivity.class);
        } else if (id == R.id.bt_parent_view) {
            intent = new Intent(this, StudentTripActivity.class);
            intent.putExtra("TrackerUser", trackerUser);
            intent.putExtra("UserInfo", userInfo);
        } else if (id == R.id.bt_view_trip) {
            intent = new Intent(this, AdminTripActivity.class);
        }

        // The info button also routes here but matches no id, so its click leaves intent null and
        // starts nothing.
        if(intent != null)
            startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launching);

        // set the locale maintained for the application
        String trackerUserJson = getIntent().getStringExtra("TrackerUser");
        String userInfoJson = getIntent().getStringExtra("UserInfo");
        String lang = getIntent().getStringExtra("LanguageCode");
        // An empty code keeps the device locale.
        if(!lang.equals("")) {
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            // Updates the base context's resources so later string lookups use the chosen
            // language.
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

            // The layout is inflated again so its text picks up the new locale; the views below
            // are looked up afterwards and so belong to this second copy.
            setContentView(R.layout.activity_launching);
        }
        // Becomes the process-wide default before the repository saves below; with schema version
        // 0 and deleteRealmIfMigrationNeeded, a schema change wipes the local database instead of
        // migrating it.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name("library.bus.tracking")
                .modules(new TrackingRealmModule())
                .schemaVersion(0L)
                .deleteRealmIfMigrationNeeded()
                .build());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Button autoRoute = findViewById(R.id.bt_auto_route);
        manualRouteButton = findViewById(R.id.bt_manual_route);
        parentViewButton = findViewById(R.id.bt_parent_view);
        viewTripButton = findViewById(R.id.bt_view_trip);

        fabInfo = findViewById(R.id.fab_info);
        autoRoute.setOnClickListener(this);
        manualRouteButton.setOnClickListener(this);
        parentViewButton.setOnClickListener(this);
        viewTripButton.setOnClickListener(this);
        fabInfo.setOnClickListener(this);

        com.google.gson.Gson jsonutil = new com.google.gson.Gson();
        // Gson returns null for a null JSON string, which the null checks below guard against
        // before saving.
        trackerUser = jsonutil.fromJson(trackerUserJson, LoginSession.class);
        userInfo = jsonutil.fromJson(userInfoJson, SessionData.class);

        if(trackerUser != null){
            RouteRepository rrepo = new RouteRepository();
            rrepo.saveRoute(trackerUser);
        }

        if(userInfo != null) {
            SessionRepository srepo = new SessionRepository();
            srepo.saveSession(userInfo);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Matches the toolbar's drawer icon to the drawer's current open or closed state.
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list shows the menu icons in their own colors.
        navigationView.setItemIconTintList(null);
        // Runs only after userInfo is parsed and the button fields are assigned.
        updateButtonVisibility();

        showFeatureTour();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Rebuilds the navigation drawer's menu, not the options menu passed in; clearing first
        // matters because inflateMenu appends items. Unlisted user types keep the drawer menu from
        // the layout.
        switch (userInfo.getUaType()) {
            case 1:
                navigationView.getMenu().clear();
                navigationView.inflateMenu(R.menu.menu_bus_tracker_admin);
                break;
            case 3:
                navigationView.getMenu().clear();
                navigationView.inflateMenu(R.menu.menu_bus_parents);
                break;

            case 5:
            case 6:
                navigationView.getMenu().clear();
                navigationView.inflateMenu(R.menu.menu_driver);
                break;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The settings item is consumed with no action; every other item goes to the default
        // handling.
        if (item.getItemId() == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
