/*
 * Builds the same two-tab layout as the attendance screen, but for attendance by subject, with its
 * own layout and title. The mark-by-subject fragment is the first tab and the view-by-subject
 * fragment is the second, and both receive the intent's extras as arguments.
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
import viewImpl.fragment.MarkAttendanceBySubject;
import viewImpl.fragment.ViewAttendanceBySubject;

/**
 * Marked deprecated, so any use of it draws a compiler warning; it still opens and behaves as a
 * normal activity.
 */
@Deprecated
public class AttendanceBySubject extends AppCompatActivity {
    @BindView(R.id.tbl_common_fragment)
    Toolbar tblAttendance;

    @BindView(R.id.tl_common_fragment)
    TabLayout tlAttendance;

    @BindView(R.id.vp_common_fragment)
    ViewPager vpAttendance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_by_subject);
        MyApplication.getInstance().trackScreen("AttendanceBySubjectScreen");

        ButterKnife.bind(this);
        // The launching intent must carry extras, because this same Bundle is handed to both
        // fragments.
        Bundle bundle = getIntent().getExtras();
        bundle.getSerializable("BUNDLE_LOGIN_RESPONSE");

        setSupportActionBar(tblAttendance);
        getSupportActionBar().setTitle(getString(R.string.title_attendance_by_subject));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        ViewAttendanceBySubject monthlyFragment = new ViewAttendanceBySubject();
        monthlyFragment.setArguments(bundle);

        MarkAttendanceBySubject markFragment = new MarkAttendanceBySubject();
        markFragment.setArguments(bundle);

        // Tabs follow the order of the addFragment calls, so marking is the first page.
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
