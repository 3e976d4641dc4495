/*
 * Runs a leave application form: the launching intent supplies the logged-in user, and the
 * presenter is asked for leave details, which come back through onLeaveDataLoaded to fill the
 * leave-type, approval-path and noon spinners and a name-to-id map for the charge hand-over
 * picker. Date pickers, the full/half-day radio group and the noon spinner update fromCalendar,
 * toCalendar and the date fields through setDateField, then call applyLeave. applyLeave checks the
 * range and balance and asks the presenter for day status; onDayStatusLoaded stores the holiday
 * flag and fills joining date and day count. The submit button rechecks balance, runs
 * validateLeaveForm, refuses a holiday, and sends buildLeaveRequest to the presenter;
 * onActionResponse clears the form and closes the screen once its dialog is dismissed.
 */
package viewImpl.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import model.CommonUtils;
import model.value.AuthorityInfo;
import model.value.BaseResponse;
import model.value.DayStatus;
import model.value.FacultyData;
import model.value.LeaveData;
import model.value.LeaveRecord;
import model.value.LeaveRequest;
import model.value.ProgressDialogFragment;
import model.value.UserItem;
import model.value.UserSession;
import presenter.LeavePresenter;
import app.presenter2.LoginPresenter;
import view.callback.PaymentView;
import app.dialog.DialogCallback;

public class ApplyLeaveActivity extends AppCompatActivity implements
        PaymentView,
        View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.spi_leave_name)
    Spinner spiLeaveName;
    @BindView(R.id.spi_path)
    Spinner spiPath;
    @BindView(R.id.tv_lbl_leave_days)
    TextView tvLblLeaveDays;
    @BindView(R.id.rb_cumuted_leave)
    RadioButton rbCumutedLeave;
    @BindView(R.id.rb_half_pay)
    RadioButton rbHalfPay;
    @BindView(R.id.rg_medical)
    RadioGroup radGroupMedical;
    @BindView(R.id.rb_full_day)
    RadioButton rbFullDay;
    @BindView(R.id.rb_half_day)
    RadioButton rbHalfDay;
    @BindView(R.id.rg_gender)
    RadioGroup radGroup;
    @BindView(R.id.tv_lbl_balance_leave)
    TextView tvLblBalanceLeave;
    @BindView(R.id.edit_from_date)
    EditText editFromDate;
    @BindView(R.id.tv_lbl_to)
    TextView lblTo;
    @BindView(R.id.edit_to_date)
    EditText editToDate;
    @BindView(R.id.tv_lbl_days)
    TextView lblForm;
    @BindView(R.id.edt_days)
    TextView edtDays;
    @BindView(R.id.tv_lbl_forenoon)
    TextView lblJoinDate;
    @BindView(R.id.spi_charge_handed)
    TextView spiChargHanded;
    @BindView(R.id.tv_path)
    TextView tvPath;
    @BindView(R.id.btn_leave_apply_submit)
    Button btnLeaveApplySubmit;
    @BindView(R.id.edt_leave_address)
    EditText edtLeaveAddress;
    @BindView(R.id.edt_leave_reason)
    EditText edtLeaveReason;
    @BindView(R.id.spi_leave_noon)
    Spinner spiLeaveNoon;
    @BindView(R.id.tv_lbl_change_handed_to)
    TextView lblChangeHandedTo;
    /**
     * Balance text of the selected leave record, copied by the leave-name listener; the balance
     * checks parse it, and while it is null that parse throws and the checks are skipped inside
     * their catch blocks.
     */
    String balance;
    @BindView(R.id.et_charge_handed)
    EditText etChargeHanded;
    @BindView(R.id.tv_lbl_max_leave)
    TextView tvBalanceLeave;
    @BindView(R.id.tv_lbl_leave_type)
    TextView tvLblLeaveType;
    @BindView(R.id.tv_lbl_leave_name)
    TextView lblLeaveType;
    @BindView(R.id.ll_casual_reason)
    LinearLayout llCasualLeave;
    @BindView(R.id.ll_medical_reason)
    LinearLayout llMedicalLeave;
    @BindView(R.id.edt_join_date)
    EditText edtJoiningDate;
    @BindView(R.id.tv_lbl_half_day_leave_criteria)
    TextView tvLblHalfDayLeaveCriteria;

    private Context context;

    private UserSession employeeInfo;
    private Calendar fromCalendar;
    private Calendar toCalendar;
    private Calendar joiningCalendar;
    private DatePickerDialog.OnDateSetListener fromDateListener;
    private DatePickerDialog.OnDateSetListener toDateListener;
    private DatePickerDialog.OnDateSetListener joiningDateListener;
    private LeavePresenter presenter;
    private LeaveData leaveTypeResponse;
    private String leaveTypeCode;
    private int leaveDays;
    private int dayCount;
    /**
     * Selects the branch in setDateField: "1" doubles the day count, "2" uses it as is, and any
     * other value, including this initial "0", zeroes the days field and clears the joining date.
     */
    private String leaveMode = "0";
    private ProgressDialogFragment loadingDialog;
    /**
     * Keyed by leave name in insertion order, so the keys line up with the spinner positions built
     * from keySet; a repeated name keeps only its last record.
     */
    private LinkedHashMap<String, LeaveRecord> leaveTypeMap;
    private LinkedHashMap<String, AuthorityInfo> approvalPathMap;
    private LinkedHashMap<String, String> noonMap;
    private String baseDate;
    /**
     * Set from the last day-status response; submit is refused only while it equals "Y".
     */
    private String holidayStatus = "";

    /**
     * Writes cal as dd-MM-yyyy text into edt, keeps the to date tied to the from date in half-day
     * mode, then recomputes the day count for the current leaveMode.
     */
    public void setDateField(EditText edt, Calendar cal) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.UK);
        edt.setText(sdf.format(cal.getTime()));

            // In half-day mode the to field mirrors the from field, and fromCalendar is reset from
            // the parsed text, which places it at the start of that day.
            if (radGroup.getCheckedRadioButtonId() == R.id.rb_half_day){
                editToDate.setText(editFromDate.getText().toString());
                Date d = null;
                try {
                    d = sdf.parse(editToDate.getText().toString().trim());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                fromCalendar.setTime(d);
                tvLblHalfDayLeaveCriteria.setVisibility(View.VISIBLE);
                spiLeaveNoon.setVisibility(View.VISIBLE);
                // The two fields were just made equal, so this branch runs only if they still
                // differ after trimming; it then rewrites the to field from toCalendar and
                // re-requests day status.
                if (!editFromDate.getText().toString().trim().equals(editToDate.getText().toString().trim())) {
                    setDateField(editToDate, toCalendar);
                    applyLeave();
                }

        }
        try {

            if (leaveMode.equals("1")) {
                radGroup.setVisibility(View.INVISIBLE);
                // Mode "1" shows the doubled day count
                dayCount = (int) ((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (1000 * 60 * 60 * 24)) + 1;
                leaveDays = dayCount * 2;
                edtDays.setText(String.valueOf(leaveDays));
                addDaysToDate(baseDate);
            } else if (leaveMode.equals("2")) {
                radGroup.setVisibility(View.INVISIBLE);
                // Whole days between the two calendars plus one, with truncation: from day 10 at
                // 09:00 to day 12 at 09:00 gives 2 + 1 = 3, but to day 12 at 08:00 gives 47 hours,
                // truncated to 1, so 2.
                dayCount = (int) ((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (1000 * 60 * 60 * 24)) + 1;
                leaveDays = dayCount;
                edtDays.setText(String.valueOf(dayCount));
                addDaysToDate(String.valueOf(fromCalendar.getTime().getTime()));
            } else {
                edtDays.setText("0");
                edtJoiningDate.setText("");
            }
        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_leave);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.title_apply_leave));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The application context is kept for toasts and spinner adapters; dialogs are built with
        // the activity itself.
        context = getApplicationContext();

        loadingDialog = new ProgressDialogFragment();
        presenter = new LoginPresenter(this);
        // Created before the details fetch so that onLeaveDataLoaded has a map to fill and
        // buildLeaveRequest can look names up.
        employeeIdMap = new LinkedHashMap<>();

        // With no input type the date fields open no keyboard; their text changes only through the
        // date pickers and the code.
        editFromDate.setInputType(InputType.TYPE_NULL);
        editToDate.setInputType(InputType.TYPE_NULL);
        spiChargHanded.setOnClickListener(this);

        fromCalendar = Calendar.getInstance();
        toCalendar = Calendar.getInstance();
        joiningCalendar = Calendar.getInstance();

        Bundle bundle = getIntent().getExtras();
        // The extras must carry a FacultyData under "BUNDLE_LOGIN_RESPONSE"; the details request
        // is sent only when it holds user info, and the arguments go registration id first, school
        // id second.
        FacultyData loginResponse = (FacultyData) bundle.getSerializable("BUNDLE_LOGIN_RESPONSE");
        employeeInfo = loginResponse.getUserInfo();
        if (employeeInfo != null){
            presenter.fetchLeaveDetails(String.valueOf(employeeInfo.getRegId()), String.valueOf(employeeInfo.getSchoolId()));
        }

        editFromDate.setOnClickListener(this);
        editToDate.setOnClickListener(this);
        edtJoiningDate.setOnClickListener(this);
        rbFullDay.setOnClickListener(this);
        rbHalfDay.setOnClickListener(this);
        btnLeaveApplySubmit.setOnClickListener(this);

        // Sets the noon label and spinner to match the radio button checked by the layout, before
        // any check-change listener is attached.
        if (radGroup.getCheckedRadioButtonId() == R.id.rb_half_day){
            tvLblHalfDayLeaveCriteria.setVisibility(View.VISIBLE);
            spiLeaveNoon.setVisibility(View.VISIBLE);
        }else if (radGroup.getCheckedRadioButtonId() == R.id.rb_full_day){
            tvLblHalfDayLeaveCriteria.setVisibility(View.GONE);
            spiLeaveNoon.setVisibility(View.GONE);
        }

        spiLeaveName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // Looks the record up by the visible item text, so the spinner texts must be the
                // leaveTypeMap keys set in loadLeaveTypes.
                LeaveRecord leaveRecord = leaveTypeMap.get(spiLeaveName.getSelectedItem().toString());
                tvBalanceLeave.setText(leaveRecord.getBalance());
                balance = leaveRecord.getBalance();
                leaveTypeCode = leaveRecord.getLeaveSessionId();

                // Reads the key at the same position because the spinner list was built from this
                // map's keySet in insertion order.
                String selectedleave = new ArrayList<>(leaveTypeMap.keySet()).get(pos);

                if (selectedleave.equals("CASUAL LEAVE")) {
                    llCasualLeave.setVisibility(View.VISIBLE);
                } else if (selectedleave.equals("MEDICAL LEAVE")) {
                    llCasualLeave.setVisibility(View.GONE);
                    llMedicalLeave.setVisibility(View.VISIBLE);
                    return;
                } else {
                    llCasualLeave.setVisibility(View.GONE);
                }
                llMedicalLeave.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Runs before the listeners exist and before leave data arrives, so at this point it only
        // writes today into the field and applies the leaveMode branch.
        setDateField(editFromDate, fromCalendar);

        fromDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                // Only the date parts are set, so fromCalendar keeps its time of day, which feeds
                // the truncating day-count division.
                fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                fromCalendar.set(Calendar.MONTH, monthOfYear);
                fromCalendar.set(Calendar.YEAR, year);

                // In half-day mode the to field is given the same date so the request covers a
                // single day.
                if (radGroup.getCheckedRadioButtonId() == R.id.rb_half_day){
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.UK);
                    editToDate.setText(sdf.format(fromCalendar.getTime()));
                }
                setDateField(editFromDate, fromCalendar);
                applyLeave();
            }
        };

        setDateField(editToDate, toCalendar);
        toDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                toCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                toCalendar.set(Calendar.MONTH, monthOfYear);
                toCalendar.set(Calendar.YEAR, year);

                // Writes the picked date and re-requests day status, which runs the range check
                // first.
                setDateField(editToDate, toCalendar);
                applyLeave();
            }
        };

        setDateField(edtJoiningDate, joiningCalendar);
        joiningDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                joiningCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                joiningCalendar.set(Calendar.MONTH, monthOfYear);
                joiningCalendar.set(Calendar.YEAR, year);

            }
        };

        spiPath.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Every noon choice re-requests day status, because applyLeave sends the noon flag with
        // the request.
        spiLeaveNoon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                applyLeave();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        radGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                Date d = null;
                // Both options copy the from text into the to field and reset fromCalendar from
                // it; only the noon label and spinner visibility differ.
                switch (i) {
                    case R.id.rb_full_day:
                        tvLblHalfDayLeaveCriteria.setVisibility(View.GONE);
                        spiLeaveNoon.setVisibility(View.GONE);
                        editToDate.setText(editFromDate.getText().toString());
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        try {
                            d = sdf.parse(editToDate.getText().toString().trim());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        fromCalendar.setTime(d);
                        break;
                    case R.id.rb_half_day:
                        editToDate.setText(editFromDate.getText().toString());
                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
                        try {
                            d = sdf1.parse(editToDate.getText().toString().trim());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        fromCalendar.setTime(d);
                        tvLblHalfDayLeaveCriteria.setVisibility(View.VISIBLE);
                        spiLeaveNoon.setVisibility(View.VISIBLE);
                        break;
                    default:
                        // Any other id leaves fields and calendars untouched and sends no request.
                        return;
                }
                // Afterwards the to field is rewritten from toCalendar, replacing the copied from
                // text, and day status is requested again.
                setDateField(editToDate, toCalendar);
                applyLeave();
            }
        });

        // leaveTypeMap is still null here, so this call can validate the dates but sends no
        // day-status request.
        applyLeave();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes the screen; the item is still passed to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true only when both fields parse as dd-MM-yyyy and the from date is not after the to
     * date; a parse failure leaves a date null, and the resulting NullPointerException is caught
     * so the method returns false.
     */
    private boolean isDateRangeValid() {
        SimpleDateFormat fromUser = new SimpleDateFormat("dd-MM-yyyy");
        Date fromDate = null;
        Date toDate = null;
        try {
            toDate = fromUser.parse(editToDate.getText().toString().trim());
            fromDate = fromUser.parse(editFromDate.getText().toString().trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        boolean after = false;
        try {
            fromDate.compareTo(toDate);
            int result = fromDate.compareTo(toDate);
            // The same day on both sides gives 0 and counts as valid, so a single-day range
            // passes.
            if (result == -1 || result == 0) {
                after = true;
            }
        } catch (NullPointerException e) {

        }
        return after;
    }

    /**
     * On failure, besides the toast, the joining date and days fields are cleared so stale values
     * from an earlier range are not left on screen.
     */
    private boolean validateDateRange() {
        if (!isDateRangeValid()) {
            showMessage("To date must be greater than from date");
            edtJoiningDate.setText("");
            edtDays.setText("");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sends a day-status request for the current form, but only after the range check passes and
     * the span fits the balance; its reply arrives in onDayStatusLoaded.
     */
    private void applyLeave() {
        if (!validateDateRange()) {
            return;
        } else {
            try {
                String fromLeaveString = formatDateForApi(editFromDate.getText().toString());
                String toLeaveString = formatDateForApi(editToDate.getText().toString());

                String fullDay = "0";
                String noon ="0";
                // The flag is "1" only when the item text is "FN", and "0" for any other item.
                if ((spiLeaveNoon.getSelectedItem().toString().equals("FN"))){
                    noon = "1";
                }

                // fullDay stays "0" for half day or when neither button is checked.
                if (radGroup.getCheckedRadioButtonId() == R.id.rb_half_day) {
                    fullDay = "0";
                } else if (radGroup.getCheckedRadioButtonId() == R.id.rb_full_day) {
                    fullDay = "1";
                }

                try {
                    Double bal = Double.parseDouble(balance);
                    // Compares the inclusive day span with the parsed balance: a balance of "2.5"
                    // and a three-day span gives 3 > 2.5, so a toast is shown and no request is
                    // sent.
                    if ((int) ((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (1000 * 60 * 60 * 24)) + 1 > bal) {
                        Toast.makeText(context, "insufficient balance leave", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {

                }

                if (leaveTypeMap != null) {
                    LeaveRecord leave = leaveTypeMap.get(spiLeaveName.getSelectedItem().toString());
                    if (leave != null) {
                            // The argument order here is school id before registration id, the
                            // reverse of the details fetch in onCreate.
                            presenter.fetchLeaveDayStatus(String.valueOf(employeeInfo.getSchoolId()),
                                    String.valueOf(employeeInfo.getRegId()),
                                    leave.getLeaveDetailId(),
                                    fromLeaveString,
                                    toLeaveString,
                                    fullDay,
                                    noon,
                                    leave.getLeaveSessionId());

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns dd-MM-yyyy text into yyyy-MM-dd for the API; text that does not parse yields null.
     */
    private String formatDateForApi(String date) {
        try {
            SimpleDateFormat fromUser = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            SimpleDateFormat dstFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
            Date parsed = fromUser.parse(date);
            return dstFormat.format(parsed);
        } catch (ParseException e) {

        }
        return null;
    }

    private int getDayType() {
        // 1 for full day, 0 for half day or when nothing is checked.
        return radGroup.getCheckedRadioButtonId() == R.id.rb_full_day ? 1 : 0;
    }

    /**
     * Maps an employee's user name to their user id; a repeated name keeps the id put last.
     */
    private HashMap<String, String> employeeIdMap;

    /**
     * Shows a searchable list of the names in employeeIdMap; the chosen name goes into
     * spiChargHanded, and buildLeaveRequest maps it back to an id.
     */
    private void showEmployeeSearchDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_layout_employee_list);

        final EditText inputSearch = dialog.findViewById(R.id.edt_search);
        ListView listViewStudent = dialog.findViewById(R.id.lv_employee);

        final ArrayAdapter<String> employeeListAdapter = new ArrayAdapter<>(ApplyLeaveActivity.this, R.layout.item_spinner_sample, new ArrayList<>(employeeIdMap.keySet()));
        listViewStudent.setAdapter(employeeListAdapter);
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (employeeListAdapter != null) {
                        // The adapter's own filter narrows the visible names to those matching the
                        // typed text; the key list itself is not changed.
                        employeeListAdapter.getFilter().filter(s.toString());
                        employeeListAdapter.notifyDataSetChanged();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        listViewStudent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spiChargHanded.setText(((TextView) view).getText());
                String name = ((TextView) view).getText().toString();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Returns "OK" or the first failing message, checked in this order: date range, single Sunday,
     * balance, earned-leave length, earned-leave timing, reason, address, leave name.
     */
    private String validateLeaveForm() {
        String result = "OK";
        int noOfLeaves = 0;
        boolean inputsAreValid = false;
        String applyLimitOk = "0";
        int noon = spiLeaveNoon.getSelectedItem().toString().equals("FN") ? 1 : 0;
        noonFlag = (noon == 1) ? "1" : "0";
        // Recomputed from the calendars rather than read from edtDays, so it counts whole days
        // including both ends.
        dayCount = (int) ((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (1000 * 60 * 60 * 24)) + 1;

        try {
            // A missing record throws NullPointerException, which is not caught here and reaches
            // the catch in onClick.
            float balance = Float.parseFloat(leaveTypeMap.get(spiLeaveName.getSelectedItem().toString()).getBalance());
            if (!(dayCount > balance)) {
                inputsAreValid = true;
            }
        } catch (NumberFormatException e) {
            inputsAreValid = false;
        }

        boolean noOfLeaveOk = true;
        noOfLeaveOk = inputsAreValid;
        boolean dateRangeOk = isDateRangeValid();
        isFromDateInFuture();
        boolean sundayLeaveFlag = true;

        // Blocks only a one-day span whose to date falls on a Sunday; longer spans that include a
        // Sunday pass.
        if (dayCount == 1 && toCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            sundayLeaveFlag = false;
        }

        if (spiLeaveName.getSelectedItem().toString().contains("EARNED LEAVE")) {
            applyLimitOk = "0";
            int daysFromNow = 0;
            // Earned leave is limited to four days: a span of 4 gives "1" and passes, a span of 5
            // gives "0" and fails.
            daysFromNow = dayCount > 4 ? 0 : 1;
            applyLimitOk = String.valueOf(daysFromNow);
        } else {
            applyLimitOk = "1";
        }

        // A one-element array holds the result so it can be assigned inside the try block and read
        // after it.
        final String[] finalresult = {"No"};
        boolean finalLateLeaveFlag = true;
        if (spiLeaveName.getSelectedItem().toString().contains("EARNED LEAVE")) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                Calendar inputCal = Calendar.getInstance();
                inputCal.setTime(format.parse(editFromDate.getText().toString()));


                Calendar today = Calendar.getInstance();
                today.add(Calendar.DATE, 0);

                int i = today.compareTo(inputCal);
                int i1 = Calendar.getInstance().compareTo(inputCal);

                // The from date must lie on the same side of both reference times
                finalresult[0] = !(i * i1 > 0) ? "No" : "Yes";

                Toast.makeText(context, format.format(today.getTime()), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            finalLateLeaveFlag = finalresult[0].equals("Yes") ? true : false;
        }


        // Only the first failing check sets the message; the reason and address checks also move
        // focus to the empty field.
        if (!dateRangeOk) {
            result = "To Date must be greater than From Date";
        } else if (!sundayLeaveFlag) {
            result = "Leave not allow on Sunday";
        } else if (!noOfLeaveOk) {
            result = "Leaves not available";
        } else if (applyLimitOk.equals("0")) {
            result = "Earned leaves not allow more than four";
        } else if (!finalLateLeaveFlag) {
            result = "Earned Leave must be apply before " + noOfLeaves;
        } else if (edtLeaveReason.getText().toString().equals("")) {
            edtLeaveReason.requestFocus();
            result = "Please enter leave Reason";
        } else if (edtLeaveAddress.getText().toString().equals("")) {
            edtLeaveAddress.requestFocus();
            result = "Please enter Address";
        } else if (spiLeaveName.getSelectedItem().toString().equals("")) {
            result = "Please enter Leave name";
        }

        return result;
    }

    @Override
    public void onClick(View view) {
        Calendar fromd;
        switch (view.getId()) {
            case R.id.edit_from_date:
                // The dialog opens on fromCalendar's date; the listener does the actual update, so
                // the setDateField call after show only rewrites the field with the current value.
                DatePickerDialog fromDialog = new DatePickerDialog(this, fromDateListener, this.fromCalendar
                        .get(Calendar.YEAR), this.fromCalendar.get(Calendar.MONTH),
                        this.fromCalendar.get(Calendar.DAY_OF_MONTH));
                fromDialog.show();
                fromd = fromCalendar;
                setDateField(editFromDate, fromd);
                break;

            case R.id.edit_to_date:
                DatePickerDialog toDialog = new DatePickerDialog(this, toDateListener, this.toCalendar
                        .get(Calendar.YEAR), this.toCalendar.get(Calendar.MONTH),
                        this.toCalendar.get(Calendar.DAY_OF_MONTH));
                toDialog.show();
                fromd = toCalendar;
                setDateField(editToDate, fromd);
                break;


            // Enables the to field again, shows the last computed dayCount, and resets the to date
            // to now; the radio group's own listener also reacts when the check changes.
            case R.id.rb_full_day:
                editToDate.setEnabled(true);
                edtDays.setText(String.valueOf(dayCount));
                toCalendar = Calendar.getInstance();
                setDateField(editToDate, toCalendar);
                break;

            // Half day shows 0.5 days, ties the to field to fromCalendar, and locks it until full
            // day is chosen again.
            case R.id.rb_half_day:
                edtDays.setText("0.5");
                editToDate.setText(editFromDate.getText().toString());
                setDateField(editToDate, fromCalendar);
                editToDate.setEnabled(false);

                break;

            case R.id.btn_leave_apply_submit:
                try {
                    // Same balance test as in applyLeave, repeated so a submit made without a
                    // fresh day-status check is still refused.
                    Double bal = Double.parseDouble(balance);
                    if ((int) ((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (1000 * 60 * 60 * 24)) + 1 > bal) {
                        Toast.makeText(context, "insufficient balance leave", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {

                }
                try {
                    // A failing form runs validateLeaveForm a second time to get the message for
                    // the toast.
                    if (validateLeaveForm().equals("OK")) {
                        if (buildLeaveRequest() == null) {
                            Toast.makeText(context, "Unable to Apply Leave", Toast.LENGTH_SHORT).show();
                        } else {
                            // holidayStatus comes from the latest day-status reply, so a holiday
                            // found for the current dates blocks submission.
                            if ("Y".equals(holidayStatus)) {
                                CommonUtils.showAlertDialog(this, "", "Selected date is holiday, Select another date", true, new DialogCallback() {
                                    @Override
                                    public void onDialog(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                                return;
                            }
                            presenter.submitLeave(buildLeaveRequest());
                        }
                    } else {
                        Toast.makeText(context, validateLeaveForm(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any exception in validation or request building, such as a missing leave
                    // record, ends here with a generic toast.
                    Toast.makeText(context, "Leaves not Allotted", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;

            case R.id.spi_charge_handed:
                showEmployeeSearchDialog();
                break;
        }
    }

    /**
     * Builds the leave-type and approval-path spinners from the loaded data and shows the initial
     * day count; an empty credited-leave list shows an alert instead, and a null response does
     * nothing.
     */
    private void loadLeaveTypes() {
        try {
            if (leaveTypeResponse != null) {
                List<LeaveRecord> leaveArray = leaveTypeResponse.getCreditedLeave();
                if (leaveArray.size() > 0) {
                    leaveTypeMap = new LinkedHashMap<>();
                    for (LeaveRecord leaveType : leaveArray) {
                        leaveTypeMap.put(leaveType.getLeaveName(), leaveType);
                    }
                    ArrayAdapter<String> nameAdapter = new ArrayAdapter<String>(context, R.layout.item_spinner_sample, new ArrayList<>(leaveTypeMap.keySet()));
                    spiLeaveName.setAdapter(nameAdapter);

                    approvalPathMap = new LinkedHashMap<>();
                    List<AuthorityInfo> leaveAuthorityArray = leaveTypeResponse.getApproveAuthList();
                    for (AuthorityInfo authInfo : leaveAuthorityArray) {
                        // Approval paths are keyed by their path text, so two entries with the
                        // same path appear once, holding the later one.
                        approvalPathMap.put(authInfo.getAuthorityPath(), authInfo);
                    }
                    ArrayAdapter<String> pathAdapter = new ArrayAdapter<String>(context, R.layout.item_spinner_sample, new ArrayList<String>(approvalPathMap.keySet()));
                    spiPath.setAdapter(pathAdapter);

                    // Inclusive span of the current calendars; both start as now, so at first this
                    // is 1.
                    dayCount = (int) ((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (1000 * 60 * 60 * 24)) + 1;
                    edtDays.setText(String.valueOf(dayCount));
                } else {
                    CommonUtils.showAlertDialog(this, "", getResources().getString(R.string.error_credited_leave_not_available), true, new DialogCallback() {
                        @Override
                        public void onDialog(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideProgress() {
        loadingDialog.dismiss();
    }

    /**
     * Any current dialog is dismissed first, then shown again only if not already attached, so
     * repeated calls do not stack copies.
     */
    @Override
    public void showProgress() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            if (loadingDialog != null && !loadingDialog.isAdded()) {
                loadingDialog.show(getSupportFragmentManager(), "show");
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(BaseResponse myLeaveHistory) {
        // A null response or message throws, and the exception is only printed.
        try {
            Toast.makeText(context, myLeaveHistory.getMessage(), Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Gathers the form into a LeaveRequest, mostly as strings; the selected leave name must be a
     * leaveTypeMap key, or reading its record throws.
     */
    public LeaveRequest buildLeaveRequest() {
        LeaveRecord leave = leaveTypeMap.get(spiLeaveName.getSelectedItem().toString());
        LeaveRequest request = new LeaveRequest();
        // No chosen name sends "0"; a chosen name sends its id from employeeIdMap, or leaves the
        // field unset when the map is empty.
        if (spiChargHanded.getText().toString().equals("")) {
            request.setChargeHandOverEmployeeId("0");
        } else {
            if(employeeIdMap!=null && employeeIdMap.size()>0)
            request.setChargeHandOverEmployeeId(employeeIdMap.get(spiChargHanded.getText().toString()));
        }

        request.setFromDate(new CommonUtils().dmyToIsoDateOrNull(editFromDate.getText().toString()));
        request.setToDate(new CommonUtils().dmyToIsoDateOrNull(editToDate.getText().toString()));
        request.setJoiningDate(new CommonUtils().dmyToIsoDateOrNull(edtJoiningDate.getText().toString()));
        request.setLeaveSessionId(leave.getLeaveSessionId());
        request.setFullDayLeave(String.valueOf(getDayType()));
        request.setLeaveReason(edtLeaveReason.getText().toString());
        request.setLeaveStatus("");
        request.setAddress(edtLeaveAddress.getText().toString());
        // Sends the full-day flag ("1" or "0"), not the noon spinner value.
        request.setLeaveForeNoonAfterNoonStatus(getFullDayFlag());
        // Sends whatever edtDays shows, which may be the day-status reply's days, the local count,
        // or "0.5".
        request.setLeaveTakenDays(edtDays.getText().toString());
        request.setUserId(String.valueOf(employeeInfo.getRegId()));
        request.setMedicalHalfPayLeave(getMedicalFlag());
        request.setCompensatoryLeaveId("0");
        request.setActive("1");
        request.setCollegeId(String.valueOf(employeeInfo.getSchoolId()));
        request.setLeaveId(leave.getLeaveId());
        request.setLeaveDetailId(leave.getLeaveDetailId());
        request.setEmployeeId(leave.getEmployeeId());
        return request;
    }

    String getFullDayFlag() {
        return radGroup.getCheckedRadioButtonId() == R.id.rb_full_day ? "1" : "0";
    }

    String getMedicalFlag() {
        // "0" only when the rb_cumuted_leave button is checked; any other state, including no
        // check, gives "1".
        return radGroupMedical.getCheckedRadioButtonId() == R.id.rb_cumuted_leave ? "0" : "1";
    }

    @Override
    public void onLeaveDataLoaded(LeaveData studentInfo) {
        // The response is stored before the spinners are built; the order that follows matters,
        // since applyLeave reads the leave and noon spinners that the two calls before it fill.
        leaveTypeResponse = studentInfo;

        if ((studentInfo != null) && studentInfo.getEmployeeList() != null) {
            // Fills the hand-over lookup used by the search dialog and by buildLeaveRequest.
            for (UserItem facultyResponse : studentInfo.getEmployeeList()) {
                employeeIdMap.put(facultyResponse.getUserName(), facultyResponse.getUserId());
            }
        }

        loadLeaveTypes();
        setupNoonSpinner();
        applyLeave();

    }

    private void setupNoonSpinner() {
        // Insertion order makes "FN" the first spinner item and "AN" the second.
        noonMap = new LinkedHashMap<>();
        noonMap.put("FN", "0");
        noonMap.put("AN", "1");

        ArrayAdapter<String> nameAdapter = new ArrayAdapter<String>(context, R.layout.item_spinner_sample, new ArrayList<>(noonMap.keySet()));
        spiLeaveNoon.setAdapter(nameAdapter);
    }

    // Returns "Yes" when the second date's day lies before the first date's day, else "No"
    private String isDateBefore(Date endDate, Date startDate) {
        // Formatting and reparsing both dates as dd/MM/yyyy drops the time of day, so only
        // calendar days are compared.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String strendDate = sdf.format(endDate);
        String strstartDate = sdf.format(startDate);
        Date enddate = null;
        Date startdate = null;
        try {
            startdate = sdf.parse(strendDate);
            enddate = sdf.parse(strstartDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int result = enddate.compareTo(startdate);
        String finalresult;
        if (result > 0) {
            finalresult = "No";
        } else if (result < 0) {
            finalresult = "Yes";
        } else {
            result = enddate.compareTo(startdate);
            finalresult = "No";
        }
        return finalresult;
    }

    /**
     * Parses dd-MM-yyyy text, shifts it by the int cast of toCalendar's millisecond time in days,
     * and returns the dd-MM-yyyy result; any exception, such as text in another format, returns
     * "".
     */
    public String addDaysToDate(String currentDate) {
        Date newDate = null;
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");

            newDate = format.parse(currentDate);
            c.setTime(newDate);
            c.add(Calendar.DAY_OF_YEAR, (int) toCalendar.getTime().getTime());

            newDate = c.getTime();
            currentDate = format.format(newDate);
        } catch (Exception e) {
            return "";
        }
        return currentDate;
    }

    @Override
    public void onDayStatusLoaded(DayStatus info) {
        // The raw flag is stored before any check, so a null or "Y" reply replaces the previous
        // value.
        holidayStatus = info.getIsHoliday();
        // Any flag other than null or "N" only shows a toast; the joining date and days are filled
        // only for "N" or null.
        if (info.getIsHoliday() != null && !info.getIsHoliday().equals("N")) {
            Toast.makeText(context, "Selected Date is Holiday, Select Another Date", Toast.LENGTH_SHORT).show();
        } else {
            SimpleDateFormat dbFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat userFormat = new SimpleDateFormat("dd-MM-yyyy");
            String date = info.getJoiningDate();
            Date cDate = null;
            try {
                // The reply's joining date is yyyy-MM-dd and is shown as dd-MM-yyyy; unparseable
                // text leaves cDate null, and the format call that follows throws.
                cDate = dbFormat.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String newDate = userFormat.format(cDate);
            edtJoiningDate.setText(newDate);
            edtDays.setText(info.getDays());
        }
    }


    /**
     * True when the from date is today or later, false when its day is before today, comparing
     * days only; if the comparison throws, false is returned.
     */
    public boolean isFromDateInFuture() {
        boolean result = false;
        try {
            Calendar today = Calendar.getInstance();
            String s = isDateBefore(today.getTime(), fromCalendar.getTime());
            switch (s) {
                case "No":
                    result = true;
                    break;
                case "Yes":
                    result = false;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onActionResponse(BaseResponse response) {
        try {
            // The form fields are cleared before the dialog opens, and the screen closes only when
            // the dialog's callback dismisses it.
            edtLeaveReason.setText("");
            edtLeaveAddress.setText("");
            etChargeHanded.setText("");
            spiChargHanded.setText("");
            CommonUtils.showAlertDialog(this, "", response.getMessage(), false, new DialogCallback() {
                @Override
                public void onDialog(Dialog dialog) {
                    dialog.dismiss();
                    ApplyLeaveActivity.this.finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by validateLeaveForm to "1" when "FN" is selected in the noon spinner, otherwise "0".
     */
    private String noonFlag;
}
