/*
 * Hosts one admin registration or management screen, chosen by the FRAGMENT_NAME intent extra. On
 * first creation, onCreate asks createFragmentItems to map that name to a fragment and a tag and
 * to copy the TrackerUser and UserInfo extras into its arguments; showFragment then puts it into
 * the fragment holder.
 */
package com.melmetra.bustracking.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.melmetra.queenmary.R;
import app.resources.ViewIds;
import app.model.FragmentTab;
import app.model.LoginSession;
import app.model.SessionData;
import app.assign.ui.RouteAssignFragment;
import app.assign.ui.RouteRegistrationFragment;
import app.assign.ui.SessionConfigFragment;
import app.assign.ui.StaffListFragment;
import app.assign.ui.StaffRegistrationFragment;
import app.assign.ui.VehicleListFragment;
import app.assign.ui.VehicleRegisterFragment;

import java.util.ArrayList;
import java.util.List;

public class RegistrationFormHolderActivity extends AppCompatActivity {

    /**
     * Maps the FRAGMENT_NAME extra to one of seven fragments and its tag. The extra must match a
     * case, because fragment is dereferenced in setArguments below, and a null extra throws in the
     * String switch.
     */
    private List<FragmentTab> createFragmentItems() {
        Fragment fragment = null;
        String fragmentTag = "";
        List<FragmentTab> fragments = new ArrayList<>();

        String fragmentName = getIntent().getStringExtra("FRAGMENT_NAME");
        switch (fragmentName) {
            case "route_register":
                fragment = new RouteRegistrationFragment();
                fragmentTag = "ROUTE_REGISTRATION";
                break;
            case "modify_vehicle":
                fragment = new VehicleListFragment();
                fragmentTag = "MODIFY_VEHICLE";
                break;
            case "vehicle":
                fragment = new VehicleRegisterFragment();
                fragmentTag = "VEHICLE_REGISTRATION";
                break;
            case "staff":
                fragment = new StaffRegistrationFragment();
                fragmentTag = "STAFF_REGISTRATION";
                break;
            case "modify_staff":
                fragment = new StaffListFragment();
                fragmentTag = "MODIFY_STAFF";
                break;
            case "assign_route":
                fragment = new RouteAssignFragment();
                fragmentTag = "ASSIGN_ROUTE";
                break;
            case "session_configure":
                fragment = new SessionConfigFragment();
                fragmentTag = "SESSION_CONFIGURE";
                break;
        }

        // The session objects are copied from the intent into the fragment's arguments, so the
        // fragment gets them without reading the activity's intent.
        Bundle bundle = new Bundle();
        LoginSession trackerUser = (LoginSession) getIntent().getSerializableExtra("TrackerUser");
        SessionData userInfo = (SessionData) getIntent().getSerializableExtra("UserInfo");
        bundle.putSerializable("TrackerUser", trackerUser);
        bundle.putSerializable("UserInfo", userInfo);
        fragment.setArguments(bundle);

        // The label carries the tag that showFragment registers the fragment under.
        FragmentTab fragmentItem = new FragmentTab();
        fragmentItem.setFragment(fragment);
        fragmentItem.setLabel(fragmentTag);
        fragments.add(fragmentItem);

        return fragments;
    }

    /**
     * replace drops any fragment already in the holder, and the name becomes the fragment's tag
     * for later lookup by tag.
     */
    private void showFragment(Fragment fragment, String name) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(ViewIds.fragment_holder, fragment, name)
                .commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_form_holder);
        setSupportActionBar((Toolbar) findViewById(ViewIds.tbl_registration));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Runs on first creation only; on recreation with saved state the restored fragment is
        // kept.
        if (savedInstanceState == null) {
            List<FragmentTab> fragmentTabList = createFragmentItems();
            // The list always holds a single entry, so index 0 is the requested screen.
            showFragment(fragmentTabList.get(0).getFragment(), fragmentTabList.get(0).getLabel());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
        }
        // Home finishes the activity; every item, Home included, is still passed to the
        // superclass.
        return super.onOptionsItemSelected(item);
    }
}
