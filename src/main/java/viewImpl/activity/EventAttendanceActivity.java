/*
 * Lets a staff user pick a calendar event, pick a day inside that event's range, load the
 * students' attendance for that event and day, and then submit or lock it. onCreate asks the
 * presenter for the event list, which arrives in showEventList and fills the events map keyed by
 * name. The name picker replies through onValueChanged with request code 9, which arms the date
 * field, and dateSetListener checks the chosen day. The show, submit and lock buttons read the
 * event name and date text from the screen, look the event up in events and call the presenter,
 * whose replies arrive in showAttendanceList, onAttendanceSubmitted and onAttendanceLocked.
 * Changing the event or the day clears the list and hides submit and lock until attendance is
 * loaded again.
 */
package viewImpl.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import app.ValueListener;
import app.dialog.DialogCallback;
import app.registration.StudentView;
import contract.data.EventPresenter;
import model.CommonUtils;
import model.value.AttendanceSubmission;
import model.value.BaseResponse;
import model.value.CalendarEvent;
import model.value.EventListResponse;
import model.value.EventType;
import model.value.FacultyData;
import model.value.ProgressDialogFragment;
import model.value.StatusRecord;
import model.value.AttendanceRecord4;
import model.value.StudentAttendanceList;
import model.value.StudentInfo;
import model.value.UserSession;

import app.network.ConfigurationPresenter;

import viewImpl.adapter.AttendanceMarkAdapter;
import viewImpl.dialogFragment.ClassListDialogFragment;

public class EventAttendanceActivity extends AppCompatActivity implements View.OnClickListener, StudentView, ValueListener {
    /**
     * Status value copied into every loaded record when the first record still has status "0"; see
     * showAttendanceList.
     */
    int attendanceStatus;
    /**
     * Progress dialog created once in onCreate and reused by showLoading and hideProgress.
     */
    ProgressDialogFragment loadingFragment;
    /**
     * Panel holding the from, to and attendance date fields; it is made visible only after an
     * event is chosen in onValueChanged.
     */
    @BindView(R.id.ll_event_date)
    LinearLayout llEventDateView;
    /**
     * Shows the chosen event name; its trimmed text is the key every action looks up in events,
     * and clicking it opens the name picker.
     */
    @BindView(R.id.tv_event_list)
    TextView tvEventName;
    @BindView(R.id.edt_view_event_from_date)
    EditText etEventFromDate;
    @BindView(R.id.edt_view_event_to_date)
    EditText etEventToDate;
    /**
     * Holds the chosen attendance day as dd-MM-yyyy; empty text means no day is chosen, which
     * loadAttendance, lockAttendance and submitAttendance reject with an alert.
     */
    @BindView(R.id.edt_view_event_attendance_date)
    EditText etEventAttendanceDate;
    @BindView(R.id.rv_student_list)
    RecyclerView rvStudentList;
    @BindView(R.id.btn_show_student)
    Button btnShowStudent;
    @BindView(R.id.btn_lock_att)
    Button btnLockAtt;
    @BindView(R.id.btn_sub_att)
    Button btnSubmitAtt;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_att_data_lable)
    TextView tvAttDateLablle;
    @BindView(R.id.ll_attendance_view)
    LinearLayout llEventAttendanceView;
    /**
     * Day the date picker opens on; it starts at the current time in onCreate and moves to each
     * day that dateSetListener accepts.
     */
    Calendar calendar;
    private AttendanceMarkAdapter adapter;
    /**
     * Events keyed by name in the order the server sent them, filled by showEventList; it is null
     * until the first reply, which loadAttendance and the name click both check.
     */
    private LinkedHashMap<String, CalendarEvent> events;
    /**
     * Created in onCreate with this activity as its view, so its results come back through the
     * StudentView callbacks in this class.
     */
    EventPresenter presenter;
    CommonUtils appUtils;
    /**
     * Login data read from the intent extras; userSession is taken from it and supplies the school
     * and registration ids sent with each request.
     */
    FacultyData loginResponse;
    UserSession userSession;
    /**
     * Records sent by submitAttendance: either the list from the last showAttendanceList or a
     * fresh empty list after the event or the day changes.
     */
    List<AttendanceRecord4> attendanceList;

    /**
     * Requests attendance for the chosen event and day. It does nothing until events has been
     * loaded; after that the event name is checked before the date, and the first empty one picks
     * the message for the alert at the end.
     */
    private void loadAttendance() {
        if (events != null) {

            String displayMessage = "";
            DialogCallback onCallback;
            if (tvEventName.getText().toString().trim().equals("")) {
                displayMessage = getString(R.string.title_please_select_event);

                onCallback = new DialogCallback() {
                    @Override
                    public void onDialog(Dialog dialog) {
                        dialog.dismiss();
                    }
                };
            } else if (etEventAttendanceDate.getText().toString().trim().equals("")) {
                displayMessage = getString(R.string.title_please_select_att_date);

                onCallback = new DialogCallback() {
                    @Override
                    public void onDialog(Dialog dialog) {
                        dialog.dismiss();
                    }
                };
            } else {
                // Looks the event up by the name on screen, the same key that showEventList
                // stored.
                CalendarEvent calendarEvent = events.get(tvEventName.getText().toString().trim());

                // The dd-MM-yyyy text on screen is converted by dmyToIsoDate before it is sent
                // with the school and registration ids.
                presenter.getEventAttendance(String.valueOf(userSession.getSchoolId()), String.valueOf(userSession.getRegId()),
                        calendarEvent.getCalId(), appUtils.dmyToIsoDate(etEventAttendanceDate.getText().toString().trim())
                );
                // Returning skips the alert below, which only the two validation branches prepare.
                return;
            }


            CommonUtils.showAlertDialog(this, "", displayMessage, true, onCallback);
        }
    }

    /**
     * Asks the presenter to lock the chosen event's attendance for the chosen day, with the reply
     * arriving in onAttendanceLocked. Unlike loadAttendance, the date is checked before the event
     * name, so with both empty the date message is shown.
     */
    private void lockAttendance() {
        String displayMessage = "";
        DialogCallback onCallback;
        if (etEventAttendanceDate.getText().toString().trim().equals("")) {
            displayMessage = getString(R.string.title_please_select_att_date);

            onCallback = new DialogCallback() {
                @Override
                public void onDialog(Dialog dialog) {
                    dialog.dismiss();
                }
            };
        } else if (tvEventName.getText().toString().trim().equals("")) {
            displayMessage = getString(R.string.title_please_select_event);

            onCallback = new DialogCallback() {
                @Override
                public void onDialog(Dialog dialog) {
                    dialog.dismiss();
                }
            };
        } else {
            CalendarEvent calendarEvent = events.get(tvEventName.getText().toString().trim());
            presenter.lockEventAttendance(calendarEvent.getCalId(), appUtils.dmyToIsoDate(etEventAttendanceDate.getText().toString().trim()));
            return;
        }
        CommonUtils.showAlertDialog(this, "", displayMessage, true, onCallback);
    }

    /**
     * Sends the current attendanceList for the chosen event and day; it checks the event name
     * first and then the date, as loadAttendance does.
     */
    private void submitAttendance() {
        String dialogMessage = "";
        DialogCallback onCallback;
        if (tvEventName.getText().toString().trim().equals("")) {
            dialogMessage = getString(R.string.title_please_select_event);

            onCallback = new DialogCallback() {
                @Override
                public void onDialog(Dialog dialog) {
                    dialog.dismiss();
                }
            };
        } else if (etEventAttendanceDate.getText().toString().equals("")) {
            dialogMessage = getString(R.string.title_please_select_att_date);

            onCallback = new DialogCallback() {
                @Override
                public void onDialog(Dialog dialog) {
                    dialog.dismiss();
                }
            };
        } else {
            CalendarEvent calendarEvent = events.get(tvEventName.getText().toString().trim());
            // Packs the event id, school id, registration id, converted day and student records
            // into one object, which is serialized below with Gson and handed to the presenter as
            // a JSON string.
            AttendanceSubmission submission = new AttendanceSubmission();
            submission.setEventId(calendarEvent.getCalId());
            submission.setSchoolId(String.valueOf(userSession.getSchoolId()));
            submission.setUaId(String.valueOf(userSession.getRegId()));
            submission.setAttDate(appUtils.dmyToIsoDate(etEventAttendanceDate.getText().toString()));
            submission.setStudents(attendanceList);

            com.google.gson.Gson s = new com.google.gson.Gson();

            String json = s.toJson(submission);
            // Writes the whole JSON body to the verbose log under the Attendance tag.
            Log.v("Attendance", json);

            presenter.submitEventAttendance(json);
            return;
        }
        CommonUtils.showAlertDialog(this, "", dialogMessage, true, onCallback);
    }

    /**
     * Left empty; the event list reaches this screen through showEventList.
     */
    @Override
    public void onEventsLoaded(List<CalendarEvent> calendarEvents) {

    }

    /**
     * Turns a string that the legacy java.util.Date parser accepts into dd-MM-yyyy, or returns an
     * empty string when parsing fails. For a month/day/year string the month comes first, so month
     * 3 and day 7 become 07-03 followed by the year. dateSetListener also uses it to normalise
     * dates before comparing them.
     */
    public String formatDate(String date) {
        try {
            Date newDate = new Date(date);
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.UK);
            String strDate = format.format(newDate);
            return String.valueOf(format.format(newDate));
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void showMessage(BaseResponse message) {
        // Shows the presenter's message and passes its error flag on to showAlertDialog.
        CommonUtils.showAlertDialog(this, "", message.getMessage(), message.isError(), new DialogCallback() {
            @Override
            public void onDialog(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showEventList(EventListResponse eventListResponse) {
        // A new map replaces any earlier one, so a repeated reply never mixes in events from the
        // previous list.
        events = new LinkedHashMap();
        if (eventListResponse.getEventList().size() > 0) {
            for (CalendarEvent calendarEvent : eventListResponse.getEventList()) {
                // Events with an empty name are skipped because the name is both the map key and
                // the picker label. An event whose name repeats an earlier one replaces that
                // entry's value but keeps the first one's position.
                if (calendarEvent.getEventName().equals("")) {
                    continue;
                }
                events.put(calendarEvent.getEventName(), calendarEvent);
            }
        } else {
            // With no events the map stays empty but not null, so a later tap on the name opens
            // the picker with an empty list rather than the no-event alert.
            CommonUtils.showAlertDialog(this, "",
                    getString(R.string.error_no_event_found),
                    true, new DialogCallback() {
                        @Override
                        public void onDialog(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
        }

    }

    @Override
    public void showAttendanceList(StudentAttendanceList studentList) {

        // Keeps the server's records so submitAttendance sends them; the adapter is given the
        // whole response.
        attendanceList = studentList.getStudentForEventAttendance();
        if (attendanceList.size() > 0) {
            // The first record's lock flag stands for the whole list. When it is set, submit and
            // lock stay hidden, so the list can't be submitted or locked again from this screen.
            if ((studentList.getStudentForEventAttendance().get(0).isLock())) {
                btnSubmitAtt.setVisibility(View.GONE);
                btnLockAtt.setVisibility(View.GONE);
            } else {
                btnSubmitAtt.setVisibility(View.VISIBLE);
                btnLockAtt.setVisibility(View.VISIBLE);
            }

            // The list is displayed only for a status record whose default status is 1. With no
            // such record nothing is displayed, and with several matches the adapter is rebuilt
            // once per match.
            for (StatusRecord statusRecord : studentList.getStatus()) {
                if (statusRecord.getDefaultStatus() == 1) {

                    if (attendanceList.size() > 0) {
                        // When the first record's status is "0", every record's status is
                        // overwritten with attendanceStatus before display; any other first status
                        // leaves all records as loaded.
                        if (studentList.getStudentForEventAttendance().get(0).getAttStatus().equals("0")) {

                            for (AttendanceRecord4 record : studentList.getStudentForEventAttendance()) {
                                record.setAttStatus(String.valueOf(attendanceStatus));
                            }
                        }
                        // A fresh adapter and layout manager are attached on each load, replacing
                        // whatever list was shown before.
                        adapter = new AttendanceMarkAdapter(this, studentList);
                        rvStudentList.setLayoutManager(new LinearLayoutManager(this));
                        rvStudentList.setAdapter(adapter);

                    } else {

                        CommonUtils.showAlertDialog(this, "",
                                getString(R.string.error_no_student_found),
                                true, new DialogCallback() {
                                    @Override
                                    public void onDialog(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                        rvStudentList.setAdapter(null);
                        btnSubmitAtt.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            CommonUtils.showAlertDialog(this, "",
                    getString(R.string.error_no_student_found),
                    true, new DialogCallback() {
                        @Override
                        public void onDialog(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Handles the value returned by the name picker that onClick starts. Choosing an event fills
     * in its date range, clears the previous day and student list, and hides submit and lock, so
     * records from the earlier event can't be sent under the new one.
     */
    @Override
    public void onValueChanged(String value, int requestCode) {
        // 9 is the request code of the event name picker
        if (requestCode == 9) {
            tvEventName.setText(value);
            llEventDateView.setVisibility(View.VISIBLE);
            // The picker offers only keys of events, so this lookup finds the chosen event.
            CalendarEvent calendarEvent = events.get(value);
            etEventFromDate.setText(formatDate(calendarEvent.getEventDate()));
            etEventToDate.setText(formatDate(calendarEvent.getEventToDate()));
            btnSubmitAtt.setVisibility(View.GONE);
            btnLockAtt.setVisibility(View.GONE);
            rvStudentList.setAdapter(null);
            attendanceList = new ArrayList<>();
            etEventAttendanceDate.setText("");
            // The click listener is registered again for each event, so that it captures that
            // event's dates.
            etEventAttendanceDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Date eventDateFrom = new Date(calendarEvent.getEventDate());
                    Date date = new Date();
                    Date eventToDate = new Date(calendarEvent.getEventToDate());
                    // Refuses to open the picker while the event's start is still ahead, that is,
                    // when the current time is neither equal to nor after the start.
                    if (!eventDateFrom.equals(date) && !date.after(eventDateFrom)) {
                        CommonUtils.showAlertDialog(EventAttendanceActivity.this, "", getString(R.string.event_not_available_for_this_date), true, new DialogCallback() {
                            @Override
                            public void onDialog(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                    } else {
                        DatePickerDialog dialog = new DatePickerDialog(EventAttendanceActivity.this, dateSetListener, calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                        // The picker allows days from the event start up to today; dateSetListener
                        // checks the event end afterwards.
                        dialog.getDatePicker().setMinDate(new Date(calendarEvent.getEventDate()).getTime());
                        dialog.getDatePicker().setMaxDate(new Date().getTime());

                        dialog.show();
                    }
                }
            });
        }

    }

    @Override
    public void onSummaryLoaded(List<StudentInfo> studentList) {
    }

    @Override
    public void hideProgress() {
        // Closes the progress dialog when it exists; the presenter calls this once a request
        // finishes.
        if (loadingFragment != null) {
            loadingFragment.dismiss();
        }
    }

    /**
     * Dismisses any earlier showing before showing the same fragment again; an exception from that
     * dismissal is printed and ignored, so the show still runs.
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

    /**
     * After the result alert is closed, a successful submit reloads attendance for the same event
     * and day.
     */
    @Override
    public void onAttendanceSubmitted(BaseResponse response) {
        CommonUtils.showAlertDialog(this, "", response.getMessage(), response.isError(), new DialogCallback() {
            @Override
            public void onDialog(Dialog dialog) {
                dialog.dismiss();
                if (!response.isError()) {
                    loadAttendance();
                }
            }
        });
    }

    @Override
    public void onReportLoaded(List<EventType> eventTypes) {

    }

    /**
     * Dispatches the four views registered in onCreate by id. The event name view opens the picker
     * with request code 9 and this activity as its listener, so the choice returns to
     * onValueChanged.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_lock_att:
                lockAttendance();
                break;
            case R.id.tv_event_list:
                if (events != null) {
                    ClassListDialogFragment fragment = new ClassListDialogFragment();
                    fragment.showClassList(getSupportFragmentManager(), new ArrayList<>(events.keySet()), 9, getString(R.string.title_select_event_name), this);
                } else {
                    CommonUtils.showAlertDialog(this, "", getString(R.string.error_no_event_found),
                            true, new DialogCallback() {
                                @Override
                                public void onDialog(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                }
                break;
            case R.id.btn_show_student:
                loadAttendance();
                break;
            case R.id.btn_sub_att:
                submitAttendance();
                break;
        }
    }

    private DatePickerDialog.OnDateSetListener dateSetListener;

    /**
     * Binds the views before any of them is used, then wires the click listeners and starts the
     * event list request. The request is sent only when the intent carries login data with a user
     * session.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_event_attendance);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.title_event_attendance));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        tvEventName.setOnClickListener(this);
        btnShowStudent.setOnClickListener(this);
        btnSubmitAtt.setOnClickListener(this);
        btnLockAtt.setOnClickListener(this);

        loadingFragment = new ProgressDialogFragment();
        appUtils = new CommonUtils();
        presenter = new ConfigurationPresenter(this);
        loginResponse = (FacultyData) getIntent().getExtras().getSerializable("BUNDLE_LOGIN_RESPONSE");
        if (loginResponse != null) {
            userSession = loginResponse.getUserInfo();
            if (userSession != null) {
                presenter.getEventList(userSession.getSchoolId(), userSession.getRegId());
            }
        }
        // Set before any picker can open, because the picker reads its initial day from it.
        calendar = Calendar.getInstance();

        // Checks the picked day against the chosen event and, if the day is accepted, makes it the
        // attendance date.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                Date eventFromDate = null;
                Date eventToDate = null;
                Date selectedEventDate = null;
                CalendarEvent calendarEvent = events.get(tvEventName.getText().toString().trim());
                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    eventFromDate = dateFormat.parse(formatDate(calendarEvent.getEventDate()));
                    eventToDate = dateFormat.parse(formatDate(calendarEvent.getEventToDate()));
                    // The picker's month is zero-based, so month index 2 becomes 3 in the
                    // month/day/year string. All three dates pass through formatDate and are
                    // parsed back as dd-MM-yyyy, so they compare at midnight with no time part.
                    selectedEventDate = dateFormat.parse(formatDate(month + 1 + "/" + day + "/" + year));
                } catch (Exception e) {
                    // an unparseable date leaves the selection empty and falls through to the error below
                    selectedEventDate = null;
                }
                // Accepts the day only when it lies between the event's start and end, both
                // inclusive, and is not after the current time.
                if (selectedEventDate != null && selectedEventDate.compareTo(eventFromDate) >= 0 && selectedEventDate.compareTo(eventToDate) <= 0 && selectedEventDate.compareTo(new Date()) <= 0) {

                    // Moving calendar makes the next picker open on this day.
                    calendar.set(Calendar.DAY_OF_MONTH, day);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.YEAR, year);
                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.UK);
                    etEventAttendanceDate.setText(format.format(calendar.getTime()));
                    // Clears the list and hides submit and lock, because any loaded records belong
                    // to the previous day.
                    rvStudentList.setAdapter(null);
                    btnSubmitAtt.setVisibility(View.GONE);
                    btnLockAtt.setVisibility(View.GONE);
                    attendanceList = new ArrayList<>();
                } else {
                    // A rejected day empties the field, so the show, submit and lock actions
                    // report that no date is chosen.
                    etEventAttendanceDate.setText("");
                    rvStudentList.setAdapter(null);
                    CommonUtils.showAlertDialog(EventAttendanceActivity.this, "", getString(R.string.event_not_available_for_this_date), true, new DialogCallback() {
                        @Override
                        public void onDialog(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        };
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onLockFailed(BaseResponse response) {
    }

    /**
     * Hides submit and lock at once and refreshes the adapter. After the alert is closed, a
     * success reloads attendance, where the first record's lock flag decides the buttons again.
     */
    @Override
    public void onAttendanceLocked(BaseResponse response) {
        btnSubmitAtt.setVisibility(View.GONE);
        btnLockAtt.setVisibility(View.GONE);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        CommonUtils.showAlertDialog(this, "", response.getMessage(), response.isError(), new DialogCallback() {
            @Override
            public void onDialog(Dialog dialog) {
                dialog.dismiss();
                if (!response.isError()) {
                    loadAttendance();
                }
            }
        });
    }
}
