/*
 * Shows calendar events for one date, loaded through ConfigurationPresenter.updateSchedule, which
 * reports back through onEventsLoaded, showMessage and the progress methods. onCreateView takes
 * school, user type and registration id from the FacultyData argument. For user type 3 it then
 * replaces division and registration id with values from the SP_SELECTED_CHILD preferences and
 * shows that student's name and class; for other types it hides the student card and enables the
 * create-event button. The first load sends "0" as the date, and later loads use the date from the
 * picker or the date field.
 */
package viewImpl.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogCallback;
import app.registration.RefreshView;
import app.registration.StudentView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.melmetra.queenmary.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import model.CommonUtils;
import model.value.AppState;
import model.value.BaseResponse;
import model.value.CalendarEvent;
import model.value.DeviceInfo;
import model.value.EventListResponse;
import model.value.EventType;
import model.value.FacultyData;
import model.value.ProgressDialogFragment;
import model.value.StudentAttendanceList;
import model.value.StudentInfo;
import model.value.UserSession;

import app.network.ConfigurationPresenter;

import viewImpl.activity.CreateEventActivity;
import viewImpl.activity.MyApplication;
import viewImpl.adapter.CalendarEventAdapter;

public class CalendarEventFragment extends Fragment implements StudentView, View.OnClickListener,RefreshView{

    @BindView(R.id.rl_evnet_view)
    RelativeLayout rlFragmentEventView;
    @BindView(R.id.edt_view_event_date)
    EditText edtViewEventDateDate;
    @BindView(R.id.tv_event_student_name)
    TextView tvEventStudentName;
    @BindView(R.id.tv_event_student_std)
    TextView tvEventStudentClass;
    @BindView(R.id.btn_view_event_show)
    Button btnViewEventShow;
    @BindView(R.id.rec_calendar_event)
    RecyclerView recCalendarEvent;
    @BindView(R.id.fab_create_event)
    FloatingActionButton fabCreateEvent;
    @BindView(R.id.fab_date_picker)
    FloatingActionButton fabCalenderPicker;
    @BindView(R.id.cv_student_info)
    CardView cvStudInfo;


    private View rootView;
    private Context appContext;
    private DeviceInfo connectivity;
    ConfigurationPresenter presenter;
    private ProgressDialogFragment loadingDialog;
    /**
     * Current picker date. It starts at now, is updated by dateSetListener, and seeds each new
     * picker dialog.
     */
    private Calendar selectedDate;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Query values sent on every updateSchedule call. divisionId stays 0 unless user type 3 loads
     * one from preferences.
     */
    int divisionId = 0, schoolId = 0, userType = 0, registrationId = 0;
    private CommonUtils uiUtils;
    /**
     * Assigned only on the user type 3 path of onCreateView, and refresh reads from it.
     */
    private SharedPreferences selectedChildPrefs;
    private FacultyData loginResponse;

    /*
     * Shows the picked date in the date field and loads the events for it.
     * */
    private void updateDateAndLoad() {
        // Locale.UK fixes digits and separators whatever the device locale; the same formatted
        // text is both shown and sent.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        edtViewEventDateDate.setText(dateFormat.format(selectedDate.getTime()));
        if (edtViewEventDateDate.getText().toString().length() > 0)
            presenter.updateSchedule(userType, registrationId, schoolId, divisionId, dateFormat.format(selectedDate.getTime()));
    }

    /**
     * Empty callbacks: this screen acts only on loaded events, messages and progress.
     */
    @Override
    public void onSummaryLoaded(List<StudentInfo> studentList) {

    }

    @Override
    public void onReportLoaded(List<EventType> eventTypeList) {

    }

    @Override
    public void onEventsLoaded(final List<CalendarEvent> calendarList) {
        CalendarEventAdapter calendarEventAdapter = null;
        // A null or empty list shows a no-activity alert and sets a null adapter, which clears any
        // rows shown before.
        if (calendarList != null && calendarList.size() >= 1) {
            calendarEventAdapter = new CalendarEventAdapter(appContext, calendarList,getFragmentManager());
            recCalendarEvent.setLayoutManager(new LinearLayoutManager(appContext));
        } else {
            CommonUtils.showAlertDialog(getActivity(), "", getString(R.string.error_no_activity_found), true, new DialogCallback() {
                @Override
                public void onDialog(Dialog dialog) {
                    dialog.dismiss();
                }
            });
            recCalendarEvent.setLayoutManager(new LinearLayoutManager(appContext));
        }
        recCalendarEvent.setAdapter(calendarEventAdapter);
    }

    @Override
    public void onAttendanceSubmitted(BaseResponse response) {
    }

    @Override
    public void onAttendanceLocked(BaseResponse response) {
    }

    @Override
    public void showMessage(BaseResponse response) {
        CommonUtils.showAlertDialog(getActivity(), "", response.getMessage(), true, new DialogCallback() {
            @Override
            public void onDialog(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showLoading() {
        // Any earlier dialog is dismissed first. Errors from that are logged and ignored, and then
        // the dialog is shown under the tag "show".
        try {
            if (loadingDialog != null)
                loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (loadingDialog != null)
            loadingDialog.show(getFragmentManager(), "show");
    }

    @Override
    public void showEventList(EventListResponse eventListResponse) {

    }

    @Override
    public void onStatusChanged(boolean mode, int position) {

    }

    @Override
    public void onLockFailed(BaseResponse warning) {

    }

    @Override
    public void hideProgress() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void showAttendanceList(StudentAttendanceList eventListResponse) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh view is inflated and bound on every call, so all the setup below runs each time
        // the view is created.
        rootView = inflater.inflate(R.layout.fragment_calendar_event, container, false);
        ButterKnife.bind(this, rootView);
        loadingDialog=new ProgressDialogFragment();
        MyApplication.getInstance().trackScreen("Calendar Event");
        appContext = getActivity().getApplicationContext();
        connectivity = new DeviceInfo(appContext);
        selectedDate = Calendar.getInstance();
        uiUtils = new CommonUtils();
        presenter = new ConfigurationPresenter(this);
        btnViewEventShow.setOnClickListener(this);
        fabCalenderPicker.setOnClickListener(this);

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.title_Calendar_event));
        }
        /*
         * get the login user data from bundle.
         * */
        Bundle bundle1 = getArguments();
        // The arguments bundle must be present. Without login data the ids stay 0, and the user
        // type check below takes the else branch.
        loginResponse = (FacultyData) bundle1.getSerializable("BUNDLE_LOGIN_RESPONSE");
        if (loginResponse != null) {
            UserSession userInfo = loginResponse.getUserInfo();
            schoolId = userInfo.getSchoolId();
            userType = userInfo.getUaType();
            registrationId = userInfo.getRegId();
        }

        // For user type 3 a selected student is read from preferences. The stored account id
        // replaces the registration id from login, and the create button is hidden and gets no
        // click listener.
        if (userType == 3) {
            fabCreateEvent.setVisibility(View.INVISIBLE);
            selectedChildPrefs = appContext.getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
            divisionId = selectedChildPrefs.getInt("SP_SEL_DIV_ID", 0);
            registrationId = selectedChildPrefs.getInt("SP_SEL_UA_ID", 0);
            tvEventStudentName.setText(selectedChildPrefs.getString("SP_SEL_STUD_NAME", ""));
            tvEventStudentClass.setText(selectedChildPrefs.getString("SP_KEY_SEL_CLASS_NAME", ""));
        } else {
            fabCreateEvent.setOnClickListener(this);
            cvStudInfo.setVisibility(View.GONE);
            tvEventStudentName.setVisibility(View.GONE);
        }

        /*
         * Show calendar at edit view popup. When clicking date edit view.
         * */
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, like Calendar.MONTH, so it is stored unchanged. For
                // example, month index 2 appears as 03 once formatted.
                selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                selectedDate.set(Calendar.MONTH, monthOfYear);
                selectedDate.set(Calendar.YEAR, year);
                updateDateAndLoad();
            }
        };

        edtViewEventDateDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the last chosen date, or on today before any date has been
                // chosen.
                new DatePickerDialog(getActivity(), dateSetListener, selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // The first load passes "0" instead of a formatted date, and the date field stays empty
        // until a date is picked.
        presenter.updateSchedule(userType, registrationId, schoolId, divisionId, "0");
        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_view_event_show:
                // Uses whatever text the field holds, typed or set by the picker; an empty field
                // only shows a prompt.
                if (edtViewEventDateDate.getText().toString().length() > 0)
                    presenter.updateSchedule(userType, registrationId, schoolId, divisionId, edtViewEventDateDate.getText().toString());
                else
                    CommonUtils.showSnackbar(rlFragmentEventView, "please select date", Snackbar.LENGTH_LONG);
                break;
            case R.id.fab_create_event:
                Intent intent = new Intent(getActivity(), CreateEventActivity.class);
                Bundle selectedLoginUser = new Bundle();
                // Passes AppState.current, not this fragment's loginResponse, under the same
                // bundle key.
                selectedLoginUser.putSerializable("BUNDLE_LOGIN_RESPONSE", AppState.current);
                intent.putExtras(selectedLoginUser);
                startActivity(intent);
                break;
            case R.id.fab_date_picker:
                // Same picker as a click on the date field, opened on the current selectedDate.
                new DatePickerDialog(getActivity(), dateSetListener, selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }

    @Override
    public void refresh() {
        // Updates the shown student and the ids for the next load but does not request events
        // itself. It relies on selectedChildPrefs, which is set only on the user type 3 path.
        tvEventStudentName.setText(selectedChildPrefs.getString("SP_SEL_STUD_NAME", ""));
        tvEventStudentClass.setText(selectedChildPrefs.getString("SP_KEY_SEL_CLASS_NAME", ""));
        divisionId = selectedChildPrefs.getInt("SP_SEL_DIV_ID", 0);
        registrationId = selectedChildPrefs.getInt("SP_SEL_UA_ID", 0);
    }
}
