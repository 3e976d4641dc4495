/*
 * Shows homework in two tabs, one for assigning and one for viewing, inside a layout with a
 * toolbar, a tab layout and a view pager. The intent's extras are passed as arguments to both
 * fragments, which are added to a TabPagerAdapter and linked to the tabs through the pager.
 */
package viewImpl.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.melmetra.queenmary.R;

import viewImpl.adapter.TabPagerAdapter;
import viewImpl.fragment.HomeworkAssignmentFragment;
import viewImpl.fragment.ViewHomeworkFacultyFragment;

public class HomeworkActivity extends AppCompatActivity {
    @BindView(R.id.tbl_common_fragment)
    Toolbar tblCommonFragment;
    @BindView(R.id.tl_common_fragment)
    TabLayout tlCommonFragment;
    @BindView(R.id.vp_common_fragment)
    ViewPager vpCommonFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the attendance layout, which holds the toolbar, tab and pager ids bound below.
        setContentView(R.layout.activity_attendance);
        MyApplication.getInstance().trackScreen(getString(R.string.screen_homework));
        ButterKnife.bind(this);

        // The extras must be present; the next line dereferences the bundle.
        Bundle bundle = getIntent().getExtras();
        bundle.getSerializable("BUNDLE_LOGIN_RESPONSE");

        setSupportActionBar(tblCommonFragment);
        getSupportActionBar().setTitle(getString(R.string.title_homework));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Fragment homeworkAssignmentFragment = new HomeworkAssignmentFragment();
        homeworkAssignmentFragment.setArguments(bundle);

        Fragment viewHomeworkFacultyFragment = new ViewHomeworkFacultyFragment();
        viewHomeworkFacultyFragment.setArguments(bundle);

        // The assign fragment is added first, then the view fragment.
        final TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(getString(R.string.title_assign_homework), homeworkAssignmentFragment);
        adapter.addFragment(getString(R.string.title_homework_view), viewHomeworkFacultyFragment);

        // Linking before the adapter is set works because the tab layout follows adapter changes
        // on the pager and builds its tabs once setAdapter runs.
        tlCommonFragment.setupWithViewPager(vpCommonFragment);
        vpCommonFragment.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; super still runs and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
