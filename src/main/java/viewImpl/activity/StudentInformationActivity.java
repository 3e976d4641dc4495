/*
 * Shows the profile of the selected child. onCreate opens three preference files and fills the
 * header from a stored login JSON and a shared cached bitmap. It then asks FeedbackBridge to load
 * the student record for the id saved in the selected-child preferences. FeedbackBridge reports
 * back through the ReceiptView methods: showProgress and onFinish bracket the load, and
 * onStudentInfoLoaded either closes the screen with an alert or builds a five-entry menu. The
 * first three menu labels are the titles StudentInfoDetailActivity switches on.
 */
package viewImpl.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.queenmary.R;

import java.util.ArrayList;
import java.util.List;

import app.presenter2.FeedbackBridge;
import com.google.gson.Gson;
import de.hdodenhof.circleimageview.CircleImageView;
import model.CommonUtils;
import model.value.BaseResponse;
import model.value.FacultyData;
import model.value.ProgressDialogFragment;
import model.value.ResultWrapper;
import model.value.StudentInfoResponse;
import model.value.UserSession;
import view.callback.ReceiptView;
import app.dialog.DialogCallback;
import viewImpl.adapter.ProfileMenuAdapter;

/**
 * Implementing ReceiptView is what lets the FeedbackBridge built in onCreate call back into this
 * screen.
 */
public class StudentInformationActivity extends AppCompatActivity implements
        ReceiptView{
    @BindView(R.id.tbl_common_fragment)
    Toolbar tblCommonFragment;
    @BindView(R.id.iv_user_profile)
    CircleImageView ivUserProfile;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.fab_edit_profile)
    FloatingActionButton fabEditProfile;
    @BindView(R.id.rv_menu_list)
    RecyclerView rvMenuList;

    /**
     * Holds a ProgressDialogFragment, created once in onCreate, that showProgress shows and
     * onFinish dismisses.
     */
    private ProgressDialogFragment presenter;
    private SharedPreferences selectedChildPrefs;
    private SharedPreferences credentialsPrefs;
    private SharedPreferences userInfoPrefs;
    /**
     * The parsed login data; it stays null when the stored JSON yields no object.
     */
    private FacultyData loginResponse;
    //common method
    private void loadUserProfile() {
        String registrationInfoJson = credentialsPrefs.getString("SP_INITIAL_RESPONSE", "");
        Gson serializer = new Gson();
        loginResponse = serializer.fromJson(registrationInfoJson, FacultyData.class);
        if (loginResponse != null) {
            UserSession userSession = loginResponse.getUserInfo();
            if (userSession != null) {
                String studentName = userSession.getStudentName();
                if (studentName != null) {
                    tvUserName.setText(studentName.trim());
                }
            }
        }
        ivUserProfile.setBorderColor(Color.parseColor("#FFF9C4"));
        ivUserProfile.setBorderWidth(2);
        //get the cached bitmap
        if (CommonUtils.cachedBitmap != null) {
            ivUserProfile.setImageBitmap(CommonUtils.cachedBitmap);
        }
        fabEditProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StudentInformationActivity.this, EditStudentActivity.class));
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_information);
        // Created before the bridge starts loading, so showProgress always finds a dialog to show.
        presenter = new ProgressDialogFragment();
        ButterKnife.bind(this);
        setSupportActionBar(tblCommonFragment);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("My Profile");
        }
        // Must be assigned before loadUserProfile, which reads from credentialsPrefs.
        credentialsPrefs = getSharedPreferences("SP_CREDENTIALS", MODE_PRIVATE);
        userInfoPrefs = getSharedPreferences("SP_USER_INFO", MODE_PRIVATE);
        loadUserProfile();
        selectedChildPrefs = getSharedPreferences("SP_SELECTED_CHILD", MODE_PRIVATE);
        // With no selected child stored, id 0 is sent to the loader unchanged.
        new FeedbackBridge(this).loadStudentInfo(selectedChildPrefs.getInt("SP_SEL_UA_ID", 0));
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
    //end of common method
    //interface method
    @Override
    public void onStudentInfoLoaded(final StudentInfoResponse model) {
        if (model.getStudentInfo() == null &&
                model.getContactInfo() == null &&
                model.getPostalInfo() == null) {
            CommonUtils.showAlertDialog(this, "",
                    getResources().getString(R.string.error_info_not_avail), true, new DialogCallback() {
                        @Override
                        public void onDialog(Dialog dialog) {
                            dialog.dismiss();
                            finish();
                        }
                    });
        } else {
            List<ResultWrapper> menuList = new ArrayList<>();
            menuList.add(new ResultWrapper(R.drawable.ic_persnl_details, "Personal Detail", model));
            menuList.add(new ResultWrapper(R.drawable.ic_contact_details, "Contact Detail", model));
            menuList.add(new ResultWrapper(R.drawable.ic_postal_details, "Postal Detail", model));
            menuList.add(new ResultWrapper(R.drawable.ic_change, "Change Password", model));
            menuList.add(new ResultWrapper(R.drawable.share, "Share App", model));
            ProfileMenuAdapter profileMenuAdapter = new ProfileMenuAdapter(this, menuList);
            rvMenuList.setLayoutManager(new LinearLayoutManager(this));
            rvMenuList.setAdapter(profileMenuAdapter);
        }
    }

    /**
     * Showing the dialog commits a fragment transaction, which can throw if the screen's state is
     * already saved. The exception is logged and reported as an "Illegal State" event instead of
     * crashing.
     */
    @Override
    public void showProgress() {
        try {
            if (presenter != null) {
                presenter.show(getSupportFragmentManager(), "Student");
            }
        } catch (Exception e) {
            MyApplication.getInstance().logException(e);
            MyApplication.getInstance().sendEvent("Exception", "Illegal State", "Student Information");
        }
    }

    /**
     * Dismisses the dialog created in onCreate.
     */
    @Override
    public void onFinish() {
        if (presenter != null) {
            presenter.dismiss();
        }
    }

    /**
     * An error response reported here produces no visible change on this screen.
     */
    @Override
    public void onResponse(BaseResponse errorResponse) {

    }
    //end of interface method
}
