/*
 * Shows a leave application form for the child selected in shared preferences, and sends it once
 * it passes the form checks. onCreateView binds the views, reads the school and registration ids
 * once per instance, fills the leave type spinner from the login data in the arguments, and wires
 * the date pickers and the submit button. On submit, validateForm runs, then the dates and the
 * chosen type become a LeaveApplication that is handed to a DashboardPresenter. The presenter
 * answers through the LeaveView callbacks for progress, success and error, and refresh lets the
 * host switch to another selected child.
 */
package viewImpl.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import app.dialog.DialogCallback;
import app.registration.LeaveView;
import app.registration.RefreshView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import model.CommonUtils;
import model.value.DeviceInfo;
import model.value.FacultyData;
import model.value.LeaveApplication;
import model.value.LeaveType;
import model.value.BaseResponse;
import model.value.ProgressDialogFragment;
import model.value.UserSession;

import app.network.DashboardPresenter;

import viewImpl.activity.MyApplication;

public class LeaveApplyFragment extends Fragment implements LeaveView,View.OnClickListener, RefreshView
{

    @BindView(R.id.rl_leave_application_student)
    CoordinatorLayout rlLeaveApplicationStudent;
    @BindView(R.id.tv_applicant_name)
    TextView tvApplicantName;
    @BindView(R.id.spi_leave_type)
    Spinner spiLeaveType;
    @BindView(R.id.edt_leave_from)
    EditText edtLeaveFrom;
    @BindView(R.id.edt_leave_to)
    EditText edtLeaveTo;
    @BindView(R.id.edt_leave_reason)
    EditText edtLeaveReason;
    @BindView(R.id.btn_leave_submit)
    Button btnLeaveSubmit;

    /**
     * Guards the one-time setup in onCreateView; it lives on the fragment instance, so it stays
     * set when only the view is re-created.
     */
    private boolean initialized;
    private  View rootView;
    private Context context;
    private UserSession userProfile;
    private  ProgressDialogFragment loadingDialog;
    private CommonUtils utils;
    private  DeviceInfo connectionChecker;

    /**
     * These back the two date fields. The fields show them as dd-MM-yyyy, and the pickers read and
     * write them.
     */
    private Calendar fromCalendar,toCalendar;
    private DatePickerDialog.OnDateSetListener fromDateListener,toDateListener;
    /**
     * Maps each leave type's display name to its id, kept as a string, in the order received. The
     * spinner lists the keys, and submit parses the value.
     */
    private  LinkedHashMap<String,String> leaveTypes;
    /**
     * studentId, studentRegId and regId all end up as the selected registration id from
     * preferences; leaveTypeId is set only at submit.
     */
    private int studentId = 0,regId,schoolId,leaveTypeId;
    /**
     * Both become 3 once a user profile is present and stay 0 otherwise; they are sent as the
     * applicant type and the apply-by type.
     */
    private short roleStatus = 0,roleType = 0;
    private int studentRegId;
    private SharedPreferences prefs;

    public LeaveApplyFragment()
    {
        // Required empty public constructor
        studentRegId = 0;
        initialized = false;
    }

    /**
     * Writes fromCalendar into the from field as dd-MM-yyyy. validateForm and onClick parse the
     * field back with the same pattern, so the two patterns must stay in step.
     */
    private void updateFromDateText() {
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.UK);

        edtLeaveFrom.setText(sdf.format(fromCalendar.getTime()));
    }

    private void updateToDateText() {
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.UK);

        edtLeaveTo.setText(sdf.format(toCalendar.getTime()));
    }

    /**
     * Returns the message of the first failing check, or the text_ok string when all checks pass.
     * The checks run in this order: a leave type is selected, the to date is not before the from
     * date, neither date is before today, and the reason is not blank. If a date field does not
     * parse as dd-MM-yyyy, it returns the try_again message instead.
     */
    private String validateForm()
    {
        String msg;
        Date fromDate,toDate,currentDate;
        try
        {
            fromDate = new SimpleDateFormat("dd-MM-yyyy").parse(edtLeaveFrom.getText().toString());
            toDate = new SimpleDateFormat("dd-MM-yyyy").parse(edtLeaveTo.getText().toString());
            // Today is formatted and then parsed back so that its time of day is dropped.
            // Otherwise a from date of today, parsed at midnight, would compare as earlier than
            // now and be rejected.
            String stringCurrentDate = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
            currentDate = new SimpleDateFormat("dd-MM-yyyy").parse(stringCurrentDate);

            boolean isToDateHigher = false;
            // Equal dates pass, so a one-day leave uses the same from and to date.
            int value = fromDate.compareTo(toDate);
            if(value < 0)
                isToDateHigher = true;
            else if(value == 0)
                isToDateHigher = true;

            boolean isFromDateFuture = false;
            value = fromDate.compareTo(currentDate);
            if(value < 0)
                isFromDateFuture = false;
            else
                isFromDateFuture = true;

            boolean isToDateFuture = false;
            value = toDate.compareTo(currentDate);
            if(value < 0)
                isToDateFuture = false;
            else
                isToDateFuture = true;

            // This flag turns false when the reason is blank, and the reason field then takes
            // focus so the user lands on it.
            boolean isTextEmpty = true;
            if(edtLeaveReason.getText().toString().trim().equals(""))
            {
                edtLeaveReason.requestFocus();
                isTextEmpty = false;
            }

            boolean isSelected = true;
            // A spinner with no selection, such as one with an empty leave type list, reports a
            // negative position.
            if(spiLeaveType.getSelectedItemPosition() < 0)
                isSelected = false;

            if(!isSelected)
                msg = getString(R.string.error_leave_type_not_found);
            else if(!isToDateHigher)
                msg = getString(R.string.error_to_date_must_be_greater_than_from_date);
            else if(!isFromDateFuture)
                msg = getString(R.string.error_leave_date_must_be_greater_than_current_date);
            else if(!isToDateFuture)
                msg = getString(R.string.error_leave_to_date_must_greate_than_current_date);
            else if(!isTextEmpty)
                msg = getString(R.string.error_enter_reason_for_leave);
            else
                msg = getString(R.string.text_ok);
        }
        catch (ParseException e)
        {
            msg = getString(R.string.try_again);
        }
        return msg;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_leave_application, container, false);
        ButterKnife.bind(this, rootView);

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null)
            actionBar.setTitle(getString(R.string.title_leave_application));

        // The login data in the arguments supplies both the user profile and the leave types;
        // without it, the form's listeners and spinner are left unset.
        FacultyData loginResponse = (FacultyData) getArguments().getSerializable("BUNDLE_LOGIN_RESPONSE");
        if (loginResponse != null) {
            userProfile = loginResponse.getUserInfo();
            MyApplication.getInstance().trackScreen("Leave Apply");

            // Runs only once per fragment instance; later view re-creations skip it and
            // reuse the stored calendars and ids.
            if (!initialized) {
                initialized = true;
                // This context is later used by populateLeaveTypes to build the spinner adapter,
                // so this block must run before that call.
                context = getActivity().getApplicationContext();
                connectionChecker = new DeviceInfo(context);
                utils = new CommonUtils();
                loadingDialog = new ProgressDialogFragment();
                prefs = context.getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
                // These ids come from the child stored under SP_SELECTED_CHILD and are 0 when
                // nothing was stored.
                schoolId = prefs.getInt("SP_SEL_SCHOOL_ID", 0);
                // read but not stored
                prefs.getInt("SP_SEL_UA_ID", 0);
                regId = prefs.getInt("SP_SEL_REG_ID", 0);
                fromCalendar = Calendar.getInstance();
                toCalendar = Calendar.getInstance();

                // The applicant is the selected child. Both applicant ids take its registration
                // id, and both role values are set to 3.
                if (userProfile != null) {
                    tvApplicantName.setText(prefs.getString("SP_SEL_STUD_NAME", ""));
                    studentId = regId;
                    studentRegId = studentId;
                    roleStatus = 3;
                    roleType = 3;
                }
            }

            // Listeners are attached on every view creation because each call binds new view
            // objects.
            edtLeaveTo.setOnClickListener(this);
            edtLeaveFrom.setOnClickListener(this);
            btnLeaveSubmit.setOnClickListener(this);
            populateLeaveTypes(loginResponse.getLeaveTypes());

            // Fills both fields from the calendars. On first creation these hold today; on
            // re-creation they keep the dates picked last.
            updateFromDateText ();
            updateToDateText();
             // The listener reads the fromCalendar field when it is called, so it also works after
             // onLeaveSubmitted replaces the calendar. DatePicker months count from 0, as
             // Calendar.MONTH does, so the value passes through unchanged.
             fromDateListener = new DatePickerDialog.OnDateSetListener()
            {

                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    fromCalendar.set(Calendar.DATE, day);
                    fromCalendar.set(Calendar.MONTH, month);
                    fromCalendar.set(Calendar.YEAR, year);
                    updateFromDateText();
                }

            };

            toDateListener = new DatePickerDialog.OnDateSetListener()
            {

                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    toCalendar.set(Calendar.DATE, day);
                    toCalendar.set(Calendar.MONTH, month);
                    toCalendar.set(Calendar.YEAR, year);
                    updateToDateText();
                }

            };


            // This is the only place the submit button is made visible, when the reason field
            // gains focus; nothing here hides it again.
            edtLeaveReason.setOnFocusChangeListener(new View.OnFocusChangeListener()
            {
                @Override
                public void onFocusChange(View view, boolean b)
                {
                    if (b)
                        btnLeaveSubmit.setVisibility(View.VISIBLE);

                }
            });
        }


        return rootView;
    }

    @Override
    public void refresh() {
        // Updates only when the selected reg id changed; regId, the school id, the applicant ids
        // sent and the name follow.
        if(regId != prefs.getInt("SP_SEL_REG_ID",0)) {
            // schoolId and the applicant name are re-read with the new id, so all values sent
            // refer to the same child.
            regId = prefs.getInt("SP_SEL_REG_ID", 0);
            schoolId = prefs.getInt("SP_SEL_SCHOOL_ID", 0);
            studentId = studentRegId = regId;
            tvApplicantName.setText(prefs.getString("SP_SEL_STUD_NAME", ""));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("Leave"," Resume call");
    }

    /**
     * After the server's message is shown, the reason is cleared and both dates go back to today;
     * the selected leave type stays as it was.
     */
    @Override
    public void onLeaveSubmitted(BaseResponse response)
    {
        CommonUtils.showAlertDialog(getActivity(), "", response.getMessage(), response.isError(), new DialogCallback() {
            @Override
            public void onDialog(Dialog dialog) {
                dialog.dismiss();
            }
        });

        edtLeaveReason.setText("");

        fromCalendar = Calendar.getInstance();
        updateFromDateText();

        toCalendar = Calendar.getInstance();
        updateToDateText();
    }

    @Override
    public void hideProgress() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    /**
     * Any loading dialog is dismissed first. An exception from that is only printed, so the show
     * call still runs.
     */
    @Override
    public void showDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (loadingDialog != null)
            loadingDialog.show(getParentFragmentManager(), "show");
    }

    /**
     * Null names are skipped. A repeated name gives a single spinner entry, holding the id of its
     * last occurrence. The method uses the context set during the first onCreateView.
     */
    public void populateLeaveTypes(List<LeaveType> leaveTypesList)
    {
        leaveTypes = new LinkedHashMap<String,String>();
        for (LeaveType leaveType : leaveTypesList)
        {
            if (leaveType.getLeaveTypeName() != null)
                leaveTypes.put(leaveType.getLeaveTypeName(),leaveType.getLeaveTypeId());
        }

        // Spinner positions follow the map's insertion order, so at submit the selected item's
        // text maps back to its id.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.style_listview, new ArrayList<String>(leaveTypes.keySet()));
        spiLeaveType.setAdapter(adapter);
    }

    @Override
    public void showError(BaseResponse response)
    {
        CommonUtils.showAlertDialog(getActivity(), "", response.getMessage(), response.isError(), new DialogCallback() {
            @Override
            public void onDialog(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Each date picker opens on the date its calendar holds. Submit builds the request from what
     * the fields show.
     */
    @Override
    public void onClick(View view) {
        DatePickerDialog dialog;
        switch (view.getId())
        {
            case R.id.edt_leave_from:
                dialog  = new DatePickerDialog(getActivity(), fromDateListener, fromCalendar.get(Calendar.YEAR),fromCalendar.get(Calendar.MONTH),fromCalendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                break;
            case R.id.edt_leave_to:
                dialog  = new DatePickerDialog(getActivity(), toDateListener, toCalendar.get(Calendar.YEAR),toCalendar.get(Calendar.MONTH),toCalendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                break;
            case R.id.btn_leave_submit:
                // call validation method here
                // on text ok, proceed with service call
                if(validateForm().equals("Ok")) {
                    // The id is stored as a string in the map and parsed here; an id that is not
                    // numeric throws NumberFormatException.
                    leaveTypeId = Integer.parseInt(leaveTypes.get(spiLeaveType.getSelectedItem().toString()));
                    try {
                        Date fromDate = new SimpleDateFormat("dd-MM-yyyy").parse(edtLeaveFrom.getText().toString());
                        Date toDate = new SimpleDateFormat("dd-MM-yyyy").parse(edtLeaveTo.getText().toString());

                        long diff = toDate.getTime() - fromDate.getTime();
                        // Counts days inclusively. For leave from the 1st to the 3rd, diff is two
                        // days in milliseconds, 2.0 rounds to 2, and adding 1 gives 3. The
                        // rounding stops a 23-hour day, such as one at a daylight saving change,
                        // from cutting the count: 0.958 rounds to 1.
                        int daysCount = (int)(Math.round(diff / (1000.0 * 60 * 60 * 24)) + 1);
                        LeaveApplication appData = new LeaveApplication();
                        appData.setAppId(studentId);
                        appData.setAppBy(studentRegId);
                        appData.setApplicantType(roleStatus);
                        appData.setApplyByType(roleType);
                        appData.setLeaveFrom(utils.dmyToIsoDate(edtLeaveFrom.getText().toString()));
                        appData.setLeaveTo(utils.dmyToIsoDate(edtLeaveTo.getText().toString()));
                        appData.setLeaveType(leaveTypeId);
                        appData.setDayCount(daysCount);
                        appData.setLeaveReason(edtLeaveReason.getText().toString().trim());
                        appData.setSchoolId(schoolId);

                        // Without a network, no presenter is made; the error_internet snackbar is
                        // shown and the form keeps its values.
                        if(connectionChecker.isNetworkConnected())
                        {
                            // A new presenter is made on each submit, with this fragment as its
                            // view, and it is given the finished application.
                            DashboardPresenter dashboardPresenter = new DashboardPresenter(this);
                            dashboardPresenter.loadDashboard(appData);
                        }
                        else
                            CommonUtils.showSnackbar(rlLeaveApplicationStudent,getString(R.string.error_internet),-1);
                    }
                    catch (ParseException e) {
                        // On a parse failure nothing is sent and the user sees no message.
                        e.printStackTrace();
                    }
                }
                else
                    CommonUtils.showSnackbar(rlLeaveApplicationStudent,validateForm(),0);
                break;

        }
    }
}
