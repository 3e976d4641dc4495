/*
 * Shows the logged-in faculty member's leave card and opens the leave application screen from its
 * button. onCreateView reads a FacultyData from the BUNDLE_LOGIN_RESPONSE argument, keeps its user
 * session, and creates a LoginPresenter that reports back through the PaymentView callbacks. On
 * each onResume the presenter is asked for the leave card by registration id and school id.
 * onLeaveDataLoaded then fills the RecyclerView, or shows a toast when there are no entries. Plain
 * responses appear as toasts, and loading uses a progress dialog.
 */
package viewImpl.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import java.util.Calendar;
import java.util.List;

import model.value.DayStatus;
import model.value.FacultyData;
import model.value.LeaveApplication3;
import model.value.LeaveData;
import model.value.ProgressDialogFragment;
import model.value.UserSession;
import model.value.BaseResponse;

import presenter.LeavePresenter;

import app.presenter2.LoginPresenter;

import view.callback.PaymentView;

import viewImpl.activity.ApplyLeaveActivity;
import viewImpl.adapter.LeaveStatusAdapter;

public class FacultyLeaveFragment extends Fragment implements PaymentView  {

    @BindView(R.id.btn_apply)
    Button btnApply;

    @BindView(R.id.rv_apply_leave_list)
    RecyclerView rvSanctionLeave;

    /**
     * Kept so the same arguments can be forwarded unchanged to ApplyLeaveActivity.
     */
    private Bundle arguments;
    private Context appContext;
    private Calendar calendar;

    FacultyData loginResponse;

    /**
     * Null until onCreateView runs; onResume skips loading while it is null.
     */
    UserSession userInfo;

    private LeavePresenter leavePresenter;
    private ProgressDialogFragment progressDialog;


    /**
     * A null LeaveData does nothing. A null or empty list only shows a toast and leaves any
     * adapter already set in place.
     */
    private void showLeaves(LeaveData leaves) {
        if (leaves != null) {
            List<LeaveApplication3> leaveList = leaves.getEmployeeLeaveCard();
            if(leaveList == null || leaveList.size() == 0) {
                Toast.makeText(getActivity(), "Leave not available", Toast.LENGTH_SHORT).show();
            }
            else {
                LeaveStatusAdapter adapter = new LeaveStatusAdapter(getActivity(), leaveList);
                rvSanctionLeave.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvSanctionLeave.setAdapter(adapter);
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_faculty_leave, container, false);
        ButterKnife.bind(this, rootView);

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.title_leave));
        }

        calendar = Calendar.getInstance();
        arguments = getArguments();
        appContext = getActivity().getApplicationContext();
        // The arguments must carry BUNDLE_LOGIN_RESPONSE as a FacultyData, because getUserInfo is
        // called on it further down.
        loginResponse =(FacultyData) arguments.getSerializable("BUNDLE_LOGIN_RESPONSE");


        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent ;
                intent = new Intent(getActivity(), ApplyLeaveActivity.class);
                // Forwards every argument, including the login response, to the leave form.
                intent.putExtras(arguments);
                startActivity(intent);
            }
        });


        progressDialog = new ProgressDialogFragment();
        // LoginPresenter is held through the LeavePresenter type and reports to this fragment as
        // its PaymentView.
        leavePresenter = new LoginPresenter(this);

        userInfo = loginResponse.getUserInfo();


        return rootView;
    }

    @Override
    public void onLeaveDataLoaded(LeaveData leaveDetail) {

        showLeaves(leaveDetail);

    }

    @Override
    public void onDayStatusLoaded(DayStatus dayStatus) {

    }

    @Override
    public void onResponse(BaseResponse baseResponse) {

        try {

            // Shows the server message. Any exception while building or showing the toast is only
            // printed.
            Toast.makeText(getActivity(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            try {
                ex.printStackTrace();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActionResponse(BaseResponse baseResponse) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Both ids are passed as strings. The card reloads on every resume, so coming back from
        // ApplyLeaveActivity shows fresh data.
        if(userInfo!=null)
            leavePresenter.loadLeaveCard(String.valueOf(userInfo.getRegId()), String.valueOf(userInfo.getSchoolId()));


    }


    @Override
    public void hideProgress() {
        progressDialog.dismiss();

    }

    @Override
    public void showProgress() {
        // dismiss and show share one try block, so an exception from dismiss also skips the show.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            // show is skipped while isAdded() is true, so the same dialog is not shown twice.
            if (progressDialog != null && !progressDialog.isAdded())
                progressDialog.show(getParentFragmentManager(), "show");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



}
