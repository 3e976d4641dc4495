/*
 * Shows one calendar event passed in the intent: its name, its creator, whether it is active, and
 * the students registered for it today. onCreate reads the event and the login data, fills the
 * header and asks the presenter for the event's students, whose reply arrives in
 * showAttendanceList; the other StudentView callbacks are left empty. An info icon opens a dialog
 * with the event description. The edit menu item hands the event and the login data to
 * CreateEventNewActivity and closes this screen.
 */
package viewImpl.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.registration.StudentView;
import contract.data.EventPresenter;
import model.value.BaseResponse;
import model.value.CalendarEvent;
import model.value.EventListResponse;
import model.value.EventType;
import model.value.FacultyData;
import model.value.ProgressDialogFragment;
import model.value.AttendanceRecord4;
import model.value.StudentAttendanceList;
import model.value.StudentInfo;
import model.value.UserSession;

import app.network.ConfigurationPresenter;

import viewImpl.adapter.NameListAdapter;

public class EventDetailActivity extends AppCompatActivity implements StudentView {
    /**
     * Created in onCreate before the presenter exists.
     */
    private ProgressDialogFragment loadingFragment;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rv_student_list)
    RecyclerView rvStudentList;

    @BindView(R.id.tv_event_name)
    TextView tvEventName;
    @BindView(R.id.tv_created_by)
    TextView tvCreatedBy;
    @BindView(R.id.tv_event_status)
    TextView tvEventStatus;
    @BindView(R.id.iv_event_info)
    ImageView ivEventInfo;
    @BindView(R.id.tv_is_event_register)
    TextView tvIsEventRegister;
    @BindView(R.id.tv_student_count)
    TextView tvStudentCount;

    /**
     * Event from the intent extra EVENT; when it is absent the header stays empty and no student
     * request is made.
     */
    private CalendarEvent event;
    private EventPresenter presenter;
    private UserSession userSession;
    /**
     * Login data from the intent extra USER_INFO; it is passed unchanged to the edit screen under
     * BUNDLE_LOGIN_RESPONSE.
     */
    private FacultyData userInfo;

    @Override
    public void onEventsLoaded(List<CalendarEvent> events) {
    }

    @Override
    public void showMessage(BaseResponse message) {

    }

    @Override
    public void showEventList(EventListResponse eventListResponse) {

    }

    /**
     * Shows the registered students. The count is written even when it is zero, and an empty list
     * clears the adapter and reveals the not-registered message.
     */
    @Override
    public void showAttendanceList(StudentAttendanceList studentList) {

        List<AttendanceRecord4> studentNameList = studentList.getStudentForEventAttendance();
        tvStudentCount.setText(String.valueOf(studentNameList.size()));
        if (studentNameList.size() > 0) {
            NameListAdapter adapter = new NameListAdapter(studentNameList);
            rvStudentList.setLayoutManager(new LinearLayoutManager(this));
            rvStudentList.setAdapter(adapter);

        } else {
            rvStudentList.setAdapter(null);
            tvIsEventRegister.setVisibility(View.VISIBLE);
            tvIsEventRegister.setText(getString(R.string.error_this_event_is_not_register));
        }
    }


    @Override
    public void onSummaryLoaded(List<StudentInfo> studentList) {

    }

    @Override
    public void hideProgress() {
        loadingFragment.dismiss();
    }

    /**
     * Dismisses any earlier showing first; an exception from that is printed and ignored, so the
     * fragment is still shown.
     */
    @Override
    public void showLoading() {

        try {
            if (loadingFragment != null) {
                loadingFragment.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (loadingFragment != null) {
            loadingFragment.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onStatusChanged(boolean off, int position) {

    }

    @Override
    public void onAttendanceSubmitted(BaseResponse response) {

    }

    @Override
    public void onReportLoaded(List<EventType> eventTypes) {

    }

    /**
     * Binds the views before they are used, then sets up the toolbar, the info dialog and the
     * presenter, and finally reads the intent extras that drive the header and the student
     * request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);
        MyApplication.getInstance().trackScreen(getString(R.string.title_event_detail));

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.title_event_detail));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        loadingFragment = new ProgressDialogFragment();
        presenter = new ConfigurationPresenter(this);

        // The dialog is built on each tap and can't be cancelled by back or by an outside touch,
        // so only its close button dismisses it.
        ivEventInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog detailsDialog = new Dialog(EventDetailActivity.this);
                detailsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                detailsDialog.setCancelable(false);
                detailsDialog.setCanceledOnTouchOutside(false);
                detailsDialog.setContentView(R.layout.event_details_layout);

                // Stretches the dialog to the full window width and lets its height follow the
                // content.
                if (detailsDialog.getWindow() != null)
                    detailsDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                TextView tvDetails = detailsDialog.findViewById(R.id.tv_details);
                if (event != null)
                    tvDetails.setText(event.getEventDescript());

                Button btnClose = detailsDialog.findViewById(R.id.btn_close);
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        detailsDialog.dismiss();
                    }
                });
                detailsDialog.show();
            }
        });

        // Today's date as yyyy-MM-dd, with US locale digits, is the day whose students are
        // requested.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date todate = new Date();
        String date = dateFormat.format(todate);

        event = (CalendarEvent) getIntent().getSerializableExtra("EVENT");
        userInfo = (FacultyData) getIntent().getSerializableExtra("USER_INFO");

        if (userInfo != null)
            userSession = userInfo.getUserInfo();

        if (event != null) {
            tvEventName.setText(event.getEventName());
            tvCreatedBy.setText(event.getFacultyName());
            getSupportActionBar().setTitle(event.getEventName());
            // Only the exact string "False" marks the event inactive; "false", "True" or any other
            // value shows it as active.
            if (event.getEventActive().equals("False")) {
                tvEventStatus.setText(getString(R.string.title_de_active));
            } else
                tvEventStatus.setText(getString(R.string.title_active));

            // Without a user session no request is sent, so the student list stays empty.
            if (userSession != null)

                presenter.getEventStudents(String.valueOf(userSession.getSchoolId()), String.valueOf(userSession.getRegId()), event.getCalId(), date);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu_edit_event, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The up arrow acts like back and reports the item as handled.
            case android.R.id.home:
                this.onBackPressed();
                return true;
            // Opens the edit screen with the event under the key Event and the login data under
            // BUNDLE_LOGIN_RESPONSE, then finishes this screen.
            case R.id.menu_edit_event:

                Intent intent1 = new Intent(EventDetailActivity.this, CreateEventNewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("Event", event);
                bundle.putSerializable("BUNDLE_LOGIN_RESPONSE", userInfo);
                intent1.putExtras(bundle);
                startActivity(intent1);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onLockFailed(BaseResponse response) {

    }

    @Override
    public void onAttendanceLocked(BaseResponse response) {

    }
}
