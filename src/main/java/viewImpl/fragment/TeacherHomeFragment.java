/*
 * Shows a teacher's home screen. It reads the login response from the arguments, titles the action
 * bar with the school name, shows the user's name, and requests today's schedule from
 * NotificationPresenter using the school and registration ids. showDashboard fills
 * TimeTableAdapter with the schedule; the progress and error callbacks do nothing.
 */
package viewImpl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.presenter2.NotificationPresenter;

import model.value.ClassSchedule;
import model.value.DeviceInfo;
import model.value.BaseResponse;
import model.value.FacultyData;
import model.value.UserSession;

import contract.data.DashboardPresenter2;

import app.registration.ClassListView;

import viewImpl.adapter.TimeTableAdapter;

public class TeacherHomeFragment extends Fragment implements ClassListView {

    @BindView(R.id.tv_faculty_name) TextView tvFacultyName;
    @BindView(R.id.rv_dashboard) RecyclerView rvDashboard;

    Bundle arguments;
    UserSession userInfo;
    private DeviceInfo sessionHelper;
    private FacultyData loginResponse;
    TimeTableAdapter dashboardAdapter;
    DashboardPresenter2 dashboardPresenter;
    private Calendar calendar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_teacher_home, container, false);
        ButterKnife.bind(this, rootView);
        calendar = Calendar.getInstance();

        // Without an activity, neither the arguments nor userInfo are read, and loadDashboard then
        // sends no request.
        if (getActivity() != null) {
            sessionHelper = new DeviceInfo(getActivity());

            arguments = getArguments();
            loginResponse = (FacultyData) arguments.getSerializable("BUNDLE_LOGIN_RESPONSE");
            if (loginResponse != null) {
                userInfo = loginResponse.getUserInfo();

                ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(userInfo.getSchoolName());
                }
            }
        }
        dashboardPresenter = new NotificationPresenter(this);
        loadDashboard();
        dashboardAdapter = new TimeTableAdapter(arguments);
        rvDashboard.setAdapter(dashboardAdapter);

        return rootView;
    }

    private void loadDashboard() {
        // The date sent is the device's current date as yyyy-MM-dd, taken from the Calendar
        // created in onCreateView.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        if (userInfo != null) {
            tvFacultyName.setText(userInfo.getUsersName());
            dashboardPresenter.getDashboard(String.valueOf(userInfo.getSchoolId()),
                    String.valueOf(userInfo.getRegId()), dateFormat.format(calendar.getTime()));
        }
    }

    @Override
    public void showDashboard(List<ClassSchedule> response) {
        // A null or empty response leaves the adapter's current items in place.
        if (response != null && response.size() > 0) {
            dashboardAdapter.setItems(response);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(BaseResponse response) {

    }
}
