/*
 * Shows a faculty member's messages in two tabs, received messages and broadcasts. onCreate binds
 * the views, sets the toolbar with an up arrow, and reads the "UserInfo" string from the launching
 * intent. When that string is non-empty, one Bundle carrying it goes to both fragments, and a
 * TabPagerAdapter places them on the ViewPager that the TabLayout follows. When UserInfo is null
 * or empty, only an error snackbar appears and the pager gets no adapter.
 */
package viewImpl.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.melmetra.queenmary.R;

import model.CommonUtils;

import viewImpl.adapter.TabPagerAdapter;
import viewImpl.fragment.BroadcastMessageFragment;
import viewImpl.fragment.FacultyReceivedMessageFragment;

public class FacultyMessageActivity extends AppCompatActivity {
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tl_common_fragment)
  TabLayout tlFacultyMessage;
  @BindView(R.id.vp_common_message_fragment)
  ViewPager vpFacultyMessage;
  @BindView(R.id.ll_main_faculty_message)
  LinearLayout llMainFacultyMessage;
  @BindView(R.id.message_fragment_holder)
  FrameLayout messageFragmentHolder;
  SharedPreferences prefs;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_faculty_message);
    // Fills the @BindView fields; every view use below depends on this running after
    // setContentView.
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(getString(R.string.nav_message));
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    prefs = getSharedPreferences("SP_CREDENTIALS", Context.MODE_PRIVATE);
    int toId = getIntent().getIntExtra("toId", 0);
    // The fragment holder frame stays hidden; content is shown only through the tabbed pager.
    messageFragmentHolder.setVisibility(View.GONE);
    String UserInfo = getIntent().getStringExtra("UserInfo");
    if (UserInfo != null && UserInfo.length() > 0) {
      Fragment fragment = new FacultyReceivedMessageFragment();
      Fragment broadcastFragment = new BroadcastMessageFragment();
      Bundle bundle = new Bundle();
      bundle.putString("UserInfo", UserInfo);
      fragment.setArguments(bundle);
      // Both fragments receive the same Bundle instance, so each sees the identical UserInfo
      // value.
      broadcastFragment.setArguments(bundle);
      // The pager is linked before its adapter is set, so the tabs are built from the adapter once
      // it is attached below.
      tlFacultyMessage.setupWithViewPager(vpFacultyMessage);
      TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
      tabPagerAdapter.addFragment(getString(R.string.nav_message), fragment);
      tabPagerAdapter.addFragment(getString(R.string.label_broadcast), broadcastFragment);
      vpFacultyMessage.setAdapter(tabPagerAdapter);
    } else {
      CommonUtils.showSnackbar(llMainFacultyMessage, getString(R.string.error_some_thing_went_wrong), Snackbar.LENGTH_SHORT);
    }
  }
  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    int id = menuItem.getItemId();
    if (id == android.R.id.home) {
      finish();
    }
    // Returns true for every item, so any selection is reported as handled and the superclass
    // never sees it.
    return true;
  }
}
