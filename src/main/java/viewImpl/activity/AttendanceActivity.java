/*
 * Shows attendance as two swipeable tabs, marking first and monthly viewing second, under a
 * toolbar with an up arrow. onCreate binds the views, gives both fragments the same intent extras
 * as their arguments, and links the pager to the tab strip.
 */
package viewImpl.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.melmetra.queenmary.R;

import viewImpl.adapter.TabPagerAdapter;
import viewImpl.fragment.AttendanceMarkFragment;
import viewImpl.fragment.CheckAttendanceFacultyMonthlyFragment;

public class AttendanceActivity extends AppCompatActivity {

    @BindView(R.id.tbl_common_fragment)
    Toolbar tblAttendance;

    @BindView(R.id.tl_common_fragment)
    TabLayout tlAttendance;

    @BindView(R.id.vp_common_fragment)
    ViewPager vpAttendance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        // Reports this screen's name through the application instance before the views are bound.
        MyApplication.getInstance().trackScreen("AttendanceScreen");

        ButterKnife.bind(this);
        // The launching intent must carry extras. Both fragments receive this same Bundle,
        // including the login data stored under BUNDLE_LOGIN_RESPONSE.
        Bundle bundle = getIntent().getExtras();
        bundle.getSerializable("BUNDLE_LOGIN_RESPONSE");

        setSupportActionBar(tblAttendance);
        getSupportActionBar().setTitle(getString(R.string.title_attendance));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        CheckAttendanceFacultyMonthlyFragment monthlyFragment = new CheckAttendanceFacultyMonthlyFragment();
        monthlyFragment.setArguments(bundle);

        AttendanceMarkFragment markFragment = new AttendanceMarkFragment();
        markFragment.setArguments(bundle);

        // Tabs follow the order of the addFragment calls, so the mark fragment is the first page
        // and the monthly view is the second.
        tlAttendance.setupWithViewPager(vpAttendance);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(getString(R.string.title_mark_attendance), markFragment);
        adapter.addFragment(getString(R.string.title_view_attendance), monthlyFragment);

        vpAttendance.setAdapter(adapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
