/*
 * Lists calendar events for a date. onCreate takes a FacultyData from the intent extras and keeps
 * its user info for building queries. onResume, the date picker and the show button each build a
 * query through requestEvents for the EventPresenter. For user types 1 and 2 the query uses the
 * registration id from the user info; for any other type it uses SP_SEL_REG_ID from the
 * selected-child preferences. showEventList then fills the RecyclerView with an EventAdapter, or
 * clears it and shows an alert when the list is empty. eventDate starts as "0", which onResume
 * treats as today.
 */
package viewImpl.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.queenmary.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import model.CommonUtils;
import model.value.ProgressDialogFragment;
import model.value.UserSession;
import model.value.StudentInfo;
import model.value.CalendarEvent;
import model.value.StudentAttendanceList;
import model.value.BaseResponse;
import model.value.EventListResponse;
import model.value.EventType;
import model.value.FacultyData;

import app.dialog.DialogCallback;

import app.network.ConfigurationPresenter;

import app.registration.StudentView;

import contract.data.EventPresenter;

import viewImpl.adapter.EventAdapter;

public class ShowEventActivity extends AppCompatActivity implements StudentView,View.OnClickListener {

    @BindView(R.id.ll_show_event)
    RelativeLayout llShowEventView;
    @BindView(R.id.rv_event_list)
    RecyclerView rvEventList;
    @BindView(R.id.edt_view_event_date)
    EditText edtEventDate;
    @BindView(R.id.btn_show_event)
    Button btnShowEvent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fab_date_picker)
    FloatingActionButton fabDatePicker;
    private EventPresenter presenter;
    private FacultyData loginResponse;
    private UserSession studentInfo;
    /**
     * Read from preferences in onCreate and again before the picker and button requests; onResume
     * uses whatever value was last read.
     */
    private String regId = "";
    private ProgressDialogFragment loadingDialog;
    /**
     * Stays "0" until the picker or the show button replaces it; the button stores the typed text
     * as entered.
     */
    private String eventDate = "0";
    private DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Shared by the picker, which opens at this calendar's date and writes the chosen date back,
     * so the next opening starts at the last choice.
     */
    private Calendar calendar;
    private SharedPreferences prefs;

    @Override
    public void onEventsLoaded(List<CalendarEvent> timetable) {

    }

    @Override
    public void showMessage(BaseResponse response) {

    }

    /**
     * Passes the arguments unchanged, in the order school, date, user type, user id, event date.
     */
    private void requestEvents(String school, String date, String uaTypeId, String uaid,String eventDate) {

        presenter.fetchEvents( school, date, uaTypeId, uaid,eventDate);

    }

    @Override
    public void showEventList(EventListResponse eventList) {

        //display list of event into list
        List<CalendarEvent> list = eventList.getEventList();

        // Assumes getEventList() is non-null. An empty list clears the adapter and shows an alert
        // that, unlike an error, keeps the screen open.
        if (list.size() > 0) {

            // The adapter also receives the login data and the root layout along with the events.
            EventAdapter adapter = new EventAdapter(ShowEventActivity.this, list, loginResponse, llShowEventView);
            rvEventList.setLayoutManager(new LinearLayoutManager(ShowEventActivity.this));
            rvEventList.setAdapter(adapter);

        } else {
            // Clearing the adapter removes rows left over from an earlier date.
            rvEventList.setAdapter(null);

            CommonUtils.showAlertDialog(this, "",  getString(R.string.error_no_event_found) , true, new DialogCallback() {
                @Override
                public void onDialog(Dialog dialog) {

                    dialog.dismiss();

                }
            });


        }

    }

    @Override
    public void showAttendanceList(StudentAttendanceList leaveList) {

    }

    @Override
    public void onSummaryLoaded(List<StudentInfo> studentInfoList) {

    }

    @Override
    public void hideProgress() {

        // Dismisses the shared dialog fragment created in onCreate, if there is one.
        if (loadingDialog != null) {

            loadingDialog.dismiss();
        }

    }

    @Override
    public void showLoading() {

        // Dismissing first lets the same fragment instance be shown again; an exception from the
        // dismiss is printed and ignored.
        try
        {
            if(loadingDialog != null)
            {
                loadingDialog.dismiss();
            }

        }catch (Exception e)
        {
            e.printStackTrace();
        }

        if(loadingDialog != null ) {

            loadingDialog.show(getSupportFragmentManager(), "");
        }

    }

    @Override
    public void onStatusChanged(boolean visible, int progress) {

    }

    @Override
    public void onAttendanceSubmitted(BaseResponse summary) {

    }

    @Override
    public void onReportLoaded(List<EventType> notices) {

    }

    @Override
    public void onClick(View view) {

        switch (view.getId())
        {
            case R.id.fab_date_picker:
                new DatePickerDialog(ShowEventActivity.this, dateSetListener,
                        // open the picker at the calendar's current date
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();

                break;

            case R.id.btn_show_event:

                // The typed text is not checked against yyyy-MM-dd; only empty text skips the
                // request.
                eventDate = edtEventDate.getText().toString().trim();

                if (!eventDate.equals(""))
                {
                    regId = String.valueOf(prefs.getInt("SP_SEL_REG_ID", 0));

                    if ((studentInfo.getUaType() == 1) || (studentInfo.getUaType() == 2)) {

                        // The date argument is empty here; the chosen day travels only in
                        // eventDate.
                        requestEvents(String.valueOf(studentInfo.getSchoolId()), "", String.valueOf(studentInfo.getUaType()), String.valueOf(studentInfo.getRegId()),eventDate);

                    } else {

                        requestEvents(String.valueOf(studentInfo.getSchoolId()), "", String.valueOf(studentInfo.getUaType()), regId,eventDate);
                    }
                }

                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_event_show);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        //get support bar
        if (getSupportActionBar() != null) {

            getSupportActionBar().setTitle(getString(R.string.title_view_event));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }

        //get shared reference instance.
        prefs = getSharedPreferences("SP_SELECTED_CHILD", MODE_PRIVATE);

        loadingDialog = new ProgressDialogFragment();

        Bundle bundle = getIntent().getExtras();

        // Without extras loginResponse stays null, so studentInfo is never set and onResume and
        // the picker send no request.
        if (bundle != null)
        {
            loginResponse = (FacultyData) bundle.getSerializable("BUNDLE_LOGIN_RESPONSE");
        }

        //add listener
        edtEventDate.setOnClickListener(this);
        btnShowEvent.setOnClickListener(this);
        fabDatePicker.setOnClickListener(this);

        // Starts at the current date, which the first picker opening shows.
        calendar = Calendar.getInstance();
        presenter = new ConfigurationPresenter(ShowEventActivity.this);

        if (loginResponse != null) {

            studentInfo = loginResponse.getUserInfo();

            if (studentInfo != null) {

                // Read here so that the first onResume already has a registration id for other
                // user types.
                regId = String.valueOf(prefs.getInt("SP_SEL_REG_ID", 0));

            }
        }

        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override

            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {

                // The picker's monthOfYear is 0-based like Calendar.MONTH, so it is stored
                // unchanged.
                calendar.set(Calendar.DATE, dayOfMonth);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.YEAR, year);

                // For day 5 and month index 2 of year Y, this formats to "Y-03-05".
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);

                // Kept in the field so the next onResume queries this date instead of today.
                eventDate = simpleDateFormat.format(calendar.getTime());

                //set date on sub title.
                if(ShowEventActivity.this.getSupportActionBar()!=null)
                {
                    ShowEventActivity.this.getSupportActionBar().setSubtitle(eventDate);
                }

                // Without user info there is nothing to query with, so only the subtitle changes.
                if (studentInfo != null)
                {
                    regId = String.valueOf(prefs.getInt("SP_SEL_REG_ID", 0));

                    if ((studentInfo.getUaType() == 1) || (studentInfo.getUaType() == 2)) {

                        requestEvents(String.valueOf(studentInfo.getSchoolId()), "", String.valueOf(studentInfo.getUaType()), String.valueOf(studentInfo.getRegId()),simpleDateFormat.format(calendar.getTime()));

                    } else {

                        requestEvents(String.valueOf(studentInfo.getSchoolId()), "", String.valueOf(studentInfo.getUaType()), regId,simpleDateFormat.format(calendar.getTime()));
                    }
                }
            }
        };

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == android.R.id.home) {

            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When eventDate is still "0", the date argument and subtitle show today while the event
        // date stays "0"; after a pick, both carry the picked date.
        String format = eventDate;
        if (eventDate.equals("0"))
        {
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
            Date date = new Date();

            format = simpleDateFormat2.format(date);
        }
        //set date on sub title.
        if(this.getSupportActionBar()!=null)
        {
            this.getSupportActionBar().setSubtitle(format);
        }


        // onResume runs after onCreate and on every return to the screen, so the list is fetched
        // again each time.
        if ( studentInfo != null ) {

            if (( studentInfo.getUaType() == 1 ) || ( studentInfo.getUaType() == 2 )) {

                requestEvents(String.valueOf( studentInfo.getSchoolId()), format, String.valueOf( studentInfo.getUaType()), String.valueOf( studentInfo.getRegId()),eventDate);

            } else {

                requestEvents(String.valueOf( studentInfo.getSchoolId()), format, String.valueOf( studentInfo.getUaType()), regId,eventDate);

            }
        }
    }

    /**
     * Attendance lock results are not used on this screen; both callbacks do nothing.
     */
    @Override
    public void onAttendanceLocked(BaseResponse response) {

    }
    @Override
    public void onLockFailed(BaseResponse response) {

    }

}
