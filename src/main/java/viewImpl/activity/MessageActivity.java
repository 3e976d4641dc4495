/*
 * Hosts ReceivedMessageFragment for one conversation and keeps track of whether a message screen
 * is in the foreground. onCreate passes the UserInfo, toId and toName extras to the fragment as
 * arguments, or shows an error snackbar when UserInfo is missing. The lifecycle methods set the
 * static MyApplication.isActivityVisible flag to true in onResume and back to false in onStop and
 * onDestroy.
 */
package viewImpl.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.melmetra.queenmary.R;

import model.CommonUtils;

import viewImpl.fragment.ReceivedMessageFragment;

public class MessageActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cl_message_main)
    ConstraintLayout clMessageMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.nav_message));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        String userInfo = getIntent().getStringExtra("UserInfo");
        if (userInfo != null && !userInfo.isEmpty()) {

            // A fragment is built on every create but added only when none with the tag exists
            // yet. After a recreation the fragment manager restores the earlier one, and this
            // check keeps a second copy out of the holder.
            Fragment messageFragment = new ReceivedMessageFragment();

            Bundle bundle = new Bundle();
            bundle.putString("UserInfo", userInfo);
            // toId falls back to 0 when the intent does not carry it.
            bundle.putInt("toId", getIntent().getIntExtra("toId", 0));
            bundle.putString("toName", getIntent().getStringExtra("toName"));
            messageFragment.setArguments(bundle);

            if (getSupportFragmentManager().findFragmentByTag("RECEIVEDMESSAGEFRAGMENT") == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.message_fragment_holder, messageFragment, "RECEIVEDMESSAGEFRAGMENT")
                        .commit();
            }
        } else {
            // An empty UserInfo string is treated the same as a missing one, and no fragment is
            // added.
            CommonUtils.showSnackbar(clMessageMain, getString(R.string.error_some_thing_went_wrong), Snackbar.LENGTH_SHORT);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.isActivityVisible = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so menu selections are never passed on to super.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is true from onResume until the next onStop or onDestroy.
        MyApplication.isActivityVisible = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        MyApplication.isActivityVisible = false;
    }
}
