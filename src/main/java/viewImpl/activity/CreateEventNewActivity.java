/*
 * Form screen that creates a calendar event, or edits one when an existing CalendarEvent arrives
 * in the intent extras. onCreate copies any passed event into the fields, reads the user from the
 * login extra, asks the presenter for event types, and then wires the listeners. The presenter
 * answers through StudentView callbacks: onReportLoaded fills the type spinner, and showMessage
 * reports the save result. The button runs validateForm; if that passes, the fields plus session
 * data are turned into a JSON string for saveEvent. The fields activeFlag, updateFlag and
 * calendarId carry state from onCreate and from the switch into that JSON.
 */
package viewImpl.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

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

import app.network.ConfigurationPresenter;
import model.CommonUtils;
import model.value.BaseResponse;
import model.value.CalendarEvent;
import model.value.EventListResponse;
import model.value.EventType;
import model.value.FacultyData;
import model.value.ProgressDialogFragment;
import model.value.StudentAttendanceList;
import model.value.StudentInfo;
import model.value.UserSession;
import contract.data.EventPresenter;
import app.dialog.DialogCallback;
import app.registration.StudentView;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateEventNewActivity extends AppCompatActivity implements
        View.OnClickListener, StudentView {

    @BindView(R.id.et_event_name)
    EditText etEventName;
    @BindView(R.id.et_event_details)
    EditText etEventDetails;
    @BindView(R.id.edt_view_event_from_date)
    EditText etEventFromDate;
    @BindView(R.id.edt_view_event_to_date)
    EditText etEventToDate;
    @BindView(R.id.btn_create_event)
    Button btnCreateEvent;
    @BindView(R.id.rl_event_view)
    RelativeLayout rlFragmentEventView;
    @BindView(R.id.spi_event_type)
    Spinner spiEventType;
    @BindView(R.id.switch_is_active)
    Switch switchIsActive;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Session user taken from the login extra. It stays null when that extra is missing, and
     * onClick then sends nothing.
     */
    private UserSession userProfile;
    /**
     * Sent as IS_EVENT_ACTIVE: 1 when the switch is on, else 0. It is set by the switch listener
     * and, in edit mode, from the stored event.
     */
    private int activeFlag = 0;
    /**
     * Set to 1 once an existing event has been loaded in onCreate, so the server is asked to
     * update rather than create; otherwise it stays 0.
     */
    private int updateFlag = 0;
    /**
     * Id of the event being edited, sent as CALID. It stays 0 for a new event.
     */
    private int calendarId= 0;
    private ProgressDialogFragment progressHelper;
    /**
     * One Calendar shared by both date pickers, so each picker opens at whatever date was last
     * chosen in either one.
     */
    private Calendar calendar;
    private DatePickerDialog.OnDateSetListener fromDateListener;
    private DatePickerDialog.OnDateSetListener toDateListener;
    private CalendarEvent event;
    private FacultyData loginResponse;
    /**
     * Maps each event type's display name to its id. Its keys, in insertion order, back the
     * spinner, and onClick looks up the selected name to get the id it sends.
     */
    private LinkedHashMap<String, String> eventTypes;

    private EventPresenter eventPresenter;

    /**
     * Called last in onCreate, after edit-mode values are restored, so the setChecked calls made
     * there never reach the switch listener.
     */
    private void setupListeners() {

        switchIsActive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                activeFlag = isChecked ? 1 : 0;
            }
        });

        fromDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Writes the picked day into the shared calendar. monthOfYear is zero-based like
                // Calendar.MONTH, so it is stored unchanged.
                calendar.set(Calendar.DATE, dayOfMonth);
                calendar.set(Calendar.MONTH,monthOfYear);
                calendar.set(Calendar.YEAR, year);

                // Shown as yyyy-MM-dd, the same pattern validateForm parses and the server
                // receives.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
                etEventFromDate.setText(format.format(calendar.getTime()));
            }
        };

        toDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                calendar.set(Calendar.DATE, dayOfMonth);
                calendar.set(Calendar.MONTH,monthOfYear);
                calendar.set(Calendar.YEAR, year);

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
                etEventToDate.setText(format.format(calendar.getTime()));
            }
        };

        etEventFromDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Callthe date picker dialog
                DatePickerDialog dialog = new DatePickerDialog(
                        CreateEventNewActivity.this,
                        fromDateListener,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));


                // Using the current time as the lower bound keeps today selectable but greys out
                // earlier days.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis() ); // stop past dates select
                dialog.show();
            }
        });
        etEventToDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Callthe date picker dialog
                DatePickerDialog dialog = new DatePickerDialog(
                        CreateEventNewActivity.this,
                        toDateListener,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                dialog.getDatePicker().setMinDate(System.currentTimeMillis() ); // stop past dates select
                dialog.show();
            }
        });
    }
    /**
     * Parses the string with the legacy Date(String) constructor and rewrites it as yyyy-MM-dd. A
     * string that constructor cannot read throws IllegalArgumentException.
     */
    public String formatDate(String date) {
        Date date1 = new Date(date);
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        return simpleDateformat.format(date1.getTime());
    }
    /**
     * Checks the fields in order and stops at the first failure, showing a snackbar, plus an
     * inline error for the two text fields. Returns true only when every check passes.
     */
    private boolean validateForm() {
        Date fromDate = null, toDate = null;
        String eventName = etEventName.getText().toString().trim();

        // Both dates are parsed in one try block, so if the from-date fails, the to-date stays
        // null too. An empty field makes parse throw, and the empty-field checks below then report
        // it.
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            fromDate = format.parse(etEventFromDate.getText().toString());
            toDate = format.parse(etEventToDate.getText().toString());
        } catch (Exception e) {

        }

        if (eventName.equals("")) {
            CommonUtils.showSnackbar(rlFragmentEventView, getString(R.string.message_select_event_name), -1);
            etEventName.setError(getString(R.string.message_select_event_name));
            return false;
        }
        if (etEventDetails.getText().length() == 0) {
            CommonUtils.showSnackbar(rlFragmentEventView, getString(R.string.message_select_event_details), -1);
            etEventDetails.setError(getString(R.string.message_select_event_details));
            return false;
        }
        if (etEventFromDate.getText().toString().trim().equals("")) {
            CommonUtils.showSnackbar(rlFragmentEventView, getString(R.string.message_select_from_event_date), -1);
            return false;
        }
        if (etEventToDate.getText().toString().trim().equals("")) {
            CommonUtils.showSnackbar(rlFragmentEventView, getString(R.string.message_select_to_event_date), -1);
            return false;
        }

        // Runs only when both dates parsed. For example, a to-date one day before the from-date
        // gives a negative compareTo and is rejected; equal dates pass.
        if (toDate != null && toDate.compareTo(fromDate) < 0) {
            CommonUtils.showSnackbar(rlFragmentEventView, getString(R.string.message_todate_must_greater), -1);

            return false;
        }

        // Checked only once types have loaded; while there are no types, the form can be sent
        // without one.
        if (eventTypes != null && eventTypes.size()>0 &&
                spiEventType.getSelectedItem().toString().equals("")) {
            CommonUtils.showSnackbar(rlFragmentEventView, getString(R.string.error_select_event_type), -1);

            return false;
        }

        return true;
    }


    @Override
    public void showMessage(final BaseResponse response) {

        // Fields are cleared only on success, so a failed save keeps the user's input for another
        // try.
        if(!response.isError()) {
            etEventName.setText("");
            etEventDetails.setText("");
            etEventToDate.setText("");
            etEventFromDate.setText("");
        }

        CommonUtils.showAlertDialog(this, "", response.getMessage(), response.isError(),

                new DialogCallback() {
                    @Override
                    public void onDialog(Dialog dialog) {
                        dialog.dismiss();
                        // On success, closing the alert also leaves the screen.
                        if(!response.isError()) {
                            onBackPressed();
                        }
                    }
                });
    }

    @Override
    public void onAttendanceSubmitted(BaseResponse course) {

    }

    @Override
    public void onAttendanceLocked(BaseResponse attendanceResponse) {
    }

    @Override
    public void onEventsLoaded(List<CalendarEvent> list) {
    }

    @Override
    public void onSummaryLoaded(List<StudentInfo> list) {
    }

    @Override
    public void showEventList(EventListResponse response) {

    }

    @Override
    public void onStatusChanged(boolean isActive, int position) {

    }

    @Override
    public void onLockFailed(BaseResponse attendanceResponse) {

    }
    @Override
    public void showAttendanceList(StudentAttendanceList attendanceList) {
    }

    @Override
    public void hideProgress() {
        if (progressHelper != null) {
            progressHelper.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // Dismisses any earlier dialog before showing it again. Errors from dismissing a dialog
        // that is not showing are swallowed.
        try {
            if (progressHelper != null) {
                progressHelper.dismiss();
            }
        }catch(Exception ex)
        {

        }
        if ( progressHelper != null) {
            progressHelper.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onReportLoaded(List<EventType> eventTypes) {
        // The map is always replaced, even for an empty reply, but the spinner adapter is replaced
        // only when at least one type arrived.
        this.eventTypes = new LinkedHashMap<>() ;
        if(eventTypes != null && eventTypes.size() > 0){

        // A repeated name overwrites the earlier id but keeps its first position.
        for (EventType eventType : eventTypes) {
            this.eventTypes.put(eventType.getEventTypeName(),
            eventType.getEventTypeId());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                R.layout.style_listview, new ArrayList<>(this.eventTypes.keySet()));
        spiEventType.setAdapter(adapter);
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_create_event: {
                // Needs both a valid form and a known user; otherwise the click does nothing
                // beyond the validation messages.
                if (validateForm() && userProfile != null) {
                    JSONObject jsonObj = new JSONObject();

                    try {
                        // Dates are sent as the yyyy-MM-dd text that the pickers wrote or that
                        // formatDate restored.
                        jsonObj.put("EVENT_DATE", etEventFromDate.getText().toString());
                        jsonObj.put("EVENT_TO_DATE", etEventToDate.getText().toString());
                        jsonObj.put("IS_EVENT_ACTIVE", String.valueOf(activeFlag));
                        jsonObj.put("EVENT_NAME", etEventName.getText().toString().trim());

                        jsonObj.put("UA_TYPE", userProfile.getUaType());
                        jsonObj.put("SCHOOLID", userProfile.getSchoolId());
                        jsonObj.put("USERID", userProfile.getRegId());
                        jsonObj.put("MAC_ADD", "");
                        jsonObj.put("IP_ADD", "");

                        jsonObj.put("IS_UPDATE", String.valueOf(updateFlag));

                        jsonObj.put("CALID", String.valueOf(calendarId));
                        jsonObj.put("EVENT_DESCRIPT", etEventDetails.getText().toString());
                        Object selectedType = spiEventType.getSelectedItem();
                        // If types never loaded or nothing is selected, the value is null.
                        // org.json's put then removes the key, so EVENT_TYPE is left out of the
                        // request.
                        jsonObj.put("EVENT_TYPE", eventTypes == null || selectedType == null
                                ? null : eventTypes.get(selectedType.toString()));

                        eventPresenter.saveEvent(jsonObj.toString());


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_create_event_new);
        ButterKnife.bind(this);
        progressHelper = new ProgressDialogFragment();
        MyApplication.getInstance().trackScreen(getString(R.string.title_event_create));

        calendar = Calendar.getInstance();
        eventPresenter = new ConfigurationPresenter(this);
        btnCreateEvent.setOnClickListener(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.title_event_create));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        Bundle bundle = getIntent().getExtras();

        // getExtras() must be non-null here, because the screen expects to be started with a
        // bundle. An Event entry switches the screen into edit mode.
        event = (CalendarEvent) bundle.getSerializable("Event");
        if(event != null){
            etEventFromDate.setText(formatDate(event.getEventDate()));
            etEventToDate.setText(formatDate(event.getEventToDate()));

            etEventName.setText(event.getEventName());
            etEventDetails.setText(event.getEventDescript());
            btnCreateEvent.setText(getString(R.string.title_update_event));

            // The switch turns on only for the exact string "True", while activeFlag below is 0
            // only for the exact string "False".
            if(event.getEventActive().equals("True"))
            {
                switchIsActive.setChecked(true);
            }
            else
            {
                switchIsActive.setChecked(false);
            }
             updateFlag = 1;
              activeFlag =!event.getEventActive().equals("False") ? 1 :0;
            // getCalId must hold a decimal integer; anything else makes parseInt throw
            // NumberFormatException.
            calendarId = Integer.parseInt(event.getCalId());
        }

       loginResponse = (FacultyData) bundle.getSerializable("BUNDLE_LOGIN_RESPONSE");
        if(loginResponse != null) {

            userProfile = loginResponse.getUserInfo();
            // Event types are requested only when a login response was passed; without one, the
            // spinner stays empty.
            eventPresenter.loadEventTypes(userProfile.getSchoolId());

        }
        setupListeners();
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow closes the screen directly.
                finish();
                break;
            default:
                break;

        }

        return super.onOptionsItemSelected(item);
    }


}
