/*
 * Lists a teacher's classes for a chosen date for subject-wise attendance. onCreateView reads the
 * login response from the arguments, attaches the class-list adapter and fills the date field with
 * today, which at once requests the class list through ClassAttendancePresenter. Picking a date
 * updates the shared Calendar, rewrites the field as dd-MM-yyyy and requests again. Results go to
 * the adapter together with the field's date converted by dmyToIsoDate, and an error empties the
 * list and shows a snackbar.
 */
package viewImpl.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.melmetra.queenmary.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.network.ClassAttendancePresenter;

import model.CommonUtils;
import model.value.BaseResponse;
import model.value.ClassAttendanceResponse;
import model.value.ClassSlot;
import model.value.FacultyData;
import model.value.ProgressDialogFragment;
import model.value.SubjectAttendance;
import model.value.UserSession;

import contract.data.AttendancePresenter2;

import app.registration.StudyView;

import viewImpl.adapter.FacultyClassAdapter;

public class SubjectWiseAttendanceFragment extends Fragment implements StudyView {

    @BindView(R.id.rv_class_list) RecyclerView rvClassList;
    @BindView(R.id.edt_date) EditText edtDate;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    private FacultyData loginResponse;
    private UserSession userInfo;
    private FacultyClassAdapter classListAdapter;
    private AttendancePresenter2 attendancePresenter;
    private ProgressDialogFragment progressDialog;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private Calendar calendar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_subject_wise_attendance, container, false);
        ButterKnife.bind(this, rootView);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.title_attendance_by_subject));
        }
        progressDialog = new ProgressDialogFragment();
        calendar = Calendar.getInstance();

        Bundle bundle = getArguments();
        loginResponse = (FacultyData) bundle.getSerializable("BUNDLE_LOGIN_RESPONSE");
        if (loginResponse != null)
            userInfo = loginResponse.getUserInfo();

        attendancePresenter = new ClassAttendancePresenter(this);
        classListAdapter = new FacultyClassAdapter(bundle);
        rvClassList.setAdapter(classListAdapter);

        // This has to follow the presenter's creation, because updateDateField calls
        // submitAttendance, which uses the presenter.
        updateDateField();

        dateSetListener = (datePicker, year, monthOfYear, dayOfMonth) -> {
            updateCalendar(datePicker, year, monthOfYear, dayOfMonth);
        };

        edtDate.setOnClickListener(view -> {
            showDatePicker(view);
        });

        return rootView;
    }

    private void submitAttendance() {
        if (userInfo == null)
            return;
        // The date is read back from the field's text, so the request always carries what the
        // field shows.
        String selectedDate = new CommonUtils().dmyToIsoDate(edtDate.getText().toString());

        JsonObject params = new JsonObject();
        params.addProperty("CollegeId", userInfo.getSchoolId());
        params.addProperty("TeacherId", userInfo.getRegId());
        params.addProperty("AttendanceSessionId", userInfo.getAttendanceSessionId());
        params.addProperty("AttendanceDate", selectedDate);

        // The four properties go out as one JSON string.
        attendancePresenter.getClassList(params.toString());
    }

    /**
     * The picker's month is zero-based, as Calendar.MONTH is, so the value is stored unchanged.
     */
    private void updateCalendar(DatePicker datePicker, int year, int month, int day) {
        calendar.set(java.util.Calendar.DAY_OF_MONTH, day);
        calendar.set(java.util.Calendar.MONTH, month);
        calendar.set(java.util.Calendar.YEAR, year);
        updateDateField();
    }

    private void showDatePicker(View view) {
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), dateSetListener, calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH), calendar.get(java.util.Calendar.DAY_OF_MONTH));
        // The maximum date is now, so no date later than today can be picked.
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.show();
    }

    private void updateDateField() {
        // The locale is fixed so the digits and pattern stay the same whatever the device's
        // language is.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.UK);
        edtDate.setText(dateFormat.format(calendar.getTime()));
        submitAttendance();
    }

    @Override
    public void showClassList(List<ClassSlot> response) {
        // The same conversion as in the request gives the adapter the date the list was fetched
        // for, as long as the field has not changed since.
        String selectedDate = new CommonUtils().dmyToIsoDate(edtDate.getText().toString());
        classListAdapter.setData(response, selectedDate);
    }

    @Override
    public void showClassAttendance(ClassAttendanceResponse response) {

    }

    @Override
    public void showStudentAttendance(List<SubjectAttendance> response) {

    }

    @Override
    public void showResult(BaseResponse response) {

    }

    @Override
    public void showProgress() {
        try {
            if (progressDialog != null)
                progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is shown only when it is not already added and the fragment still has an
        // activity; it goes on the activity's fragment manager.
        if (progressDialog != null && !progressDialog.isAdded() && getActivity() != null)
            progressDialog.show(getActivity().getSupportFragmentManager(), "show");
    }

    @Override
    public void hideLoader() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void showError(BaseResponse response) {
        String selectedDate = new CommonUtils().dmyToIsoDate(edtDate.getText().toString());
        // Passing null data clears the list, so classes from an earlier date are not left on
        // screen after an error.
        classListAdapter.setData(null, selectedDate);

        Snackbar snackbar = Snackbar.make(llMain, response.getMessage(), Snackbar.LENGTH_SHORT);
        snackbar.show();
    }
}
