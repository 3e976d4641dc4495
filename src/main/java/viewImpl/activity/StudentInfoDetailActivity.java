/*
 * Shows one section of a student record in its own screen. The caller's intent supplies the
 * StudentInfoResponse and a title. The title becomes the toolbar text and also picks which
 * fragment is added to the container. The same record and title are passed on to that fragment as
 * its arguments.
 */
package viewImpl.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import model.value.StudentInfoResponse;

import viewImpl.fragment.AttendanceDetailFragment;
import viewImpl.fragment.PersonalInfoFragment;
import viewImpl.fragment.PostalInfoFragment;

public class StudentInfoDetailActivity extends AppCompatActivity {
    @BindView(R.id.tbl_common_fragment) Toolbar tblCommonFragment;
    /**
     * A null fragment, as for an unmatched title, is skipped. The fragment is added rather than
     * replaced, which is why onCreate adds one only on a fresh start.
     */
    private void showFragment(Fragment fragment, @Nullable Bundle extras) {
        if (null != fragment) {
            fragment.setArguments(extras);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction();
            fragmentTransaction.add(R.id.container_layout, fragment);
            fragmentTransaction.commit();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_info_detail);
        ButterKnife.bind(this);
        // The record arrives as a Serializable extra under "student_info". If the extra is missing
        // the value is null, and that null is still passed on to the fragment.
        final StudentInfoResponse model = (StudentInfoResponse) getIntent().getSerializableExtra("student_info");
        String title = getIntent().getStringExtra("title");
        setSupportActionBar(tblCommonFragment);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Argument keys match the intent keys, so the fragment reads "student_info" and "title"
        // under the same names.
        Bundle extras = new Bundle();
        extras.putSerializable("student_info", model);
        extras.putString("title", getIntent().getStringExtra("title"));
        // These titles must match, word for word, the menu labels built in
        // StudentInformationActivity. "Contact Detail" opens AttendanceDetailFragment here. Any
        // other title, or a missing one, shows no fragment. A recreated screen keeps its restored one.
        if (title != null && savedInstanceState == null) {
            Fragment fragment = null;
            switch (title) {
                case "Personal Detail":
                    fragment = new PersonalInfoFragment();
                    break;
                case "Contact Detail":
                    fragment = new AttendanceDetailFragment();
                    break;
                case "Postal Detail":
                    fragment = new PostalInfoFragment();
                    break;
            }
            showFragment(fragment, extras);
        }
    }

    /**
     * The toolbar's up arrow (android.R.id.home) closes the detail screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
