/*
 * Shows online classes as three tabs, Today, Upcoming and Completed, on a ViewPager. onCreate
 * reads the session and subject ids from the intent, and setupPagers gives every tab fragment
 * those ids in one shared Bundle. If building the pager fails, the exception is logged and the
 * screen stays without pages. A toolbar home press closes the activity.
 */
package viewImpl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.melmetra.queenmary.R;

import viewImpl.adapter.TabPagerAdapter;
import viewImpl.fragment.CompletedClassFragment;
import viewImpl.fragment.TodayClassFragment;
import viewImpl.fragment.UpcomingClassFragment;

public class OnlineClassActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.vp_pager_master)
    ViewPager viewPager;
    @BindView(R.id.tl_master)
    TabLayout tabLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_service_error)
    ImageView ivServiceError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_classes);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Both ids default to 0 when the caller leaves them out, and the fragments get that 0
        // unchanged.
        int sessionId = intent.getIntExtra("sessionId", 0);
        int subjectId = intent.getIntExtra("subjectId", 0);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.online_classes));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setupPagers(viewPager, sessionId, subjectId);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupPagers(ViewPager pager, int sessionId, int subjectId) {
        try {

            TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
            // One Bundle instance is given to all three fragments, so they all read the same
            // sessionId and subjectId.
            Bundle bundle = new Bundle();
            bundle.putInt("sessionId", sessionId);
            bundle.putInt("subjectId", subjectId);
            adapter.addFragmentWithArgs(new TodayClassFragment(), bundle, "Today");
            adapter.addFragmentWithArgs(new UpcomingClassFragment(), bundle, "Upcoming");
            adapter.addFragmentWithArgs(new CompletedClassFragment(), bundle, "Completed");
            pager.setAdapter(adapter);
        } catch (Exception ex) {
            // The exception is logged and an "Illegal State" event is sent. The pager keeps no
            // adapter, so the tabs below will be empty.
            MyApplication.getInstance().logException(ex);
            MyApplication.getInstance().sendEvent("Exception", "Illegal State", "Online Classes");
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Keeps the pager in step with the tab, moving it to the page at the same index (0 Today,
        // 1 Upcoming, 2 Completed).
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
