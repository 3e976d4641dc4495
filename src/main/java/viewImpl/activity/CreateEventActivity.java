/*
 * Lets a user create a calendar event from a date no earlier than today, a name, a description and
 * an optional image or PDF attachment under 2 MB. Users whose type is not 1 also choose private or
 * public and pick a class. onCreate binds the views, reads the school, user type and user id from
 * the login data, and hides the type and class controls for type 1. The create button validates
 * the form, packs the values into JSON and hands the JSON with the attachment to a configuration
 * presenter. showMessage reports the result and, on success, clears the form and leaves the
 * screen; the class picker dialog answers through onValueChanged, which stores the chosen division
 * id.
 */
package viewImpl.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import model.CommonUtils;
import model.FileUtil;
import model.value.BaseResponse;
import model.value.CalendarEvent;
import model.value.ClassDivision;
import model.value.EventListResponse;
import model.value.EventType;
import model.value.FacultyData;
import model.value.ProgressDialogFragment;
import model.value.StudentAttendanceList;
import model.value.StudentInfo;
import model.value.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

import app.ValueListener;
import app.dialog.DialogCallback;
import app.network.ConfigurationPresenter;
import app.registration.StudentView;

import viewImpl.dialogFragment.ClassListDialogFragment;

/**
 * Acts as the view for student callbacks, the click listener for its own controls and the value
 * listener for the class picker dialog.
 */
public class CreateEventActivity extends AppCompatActivity implements StudentView, View.OnClickListener, ValueListener {
    /**
     * Maps each class name to its division id as text, in the order of the faculty classes. It
     * stays null when the user has no classes, and then the class picker does nothing.
     */
    LinkedHashMap<String, String> classDivMap;
    /**
     * The annotated fields are filled by ButterKnife.bind in onCreate through
     * CreateEventActivity_ViewBinding. They are package-visible so that class can set them, and
     * they are null before binding.
     */
    @BindView(R.id.rl_event_view)
    LinearLayout rlFragmentEventView;
    @BindView(R.id.edt_view_event_date)
    EditText etViewEventDateDate;
    @BindView(R.id.et_event_name)
    EditText etEventName;
    @BindView(R.id.et_event_desc)
    EditText etEventDesc;
    @BindView(R.id.rg_event_type)
    RadioGroup rgEventType;
    @BindView(R.id.spi_cls_div)
    TextView spiClassDiv;
    @BindView(R.id.iv_remove_img)
    ImageView ivRemoveImg;
    @BindView(R.id.tv_imag_name)
    TextView tvImageName;
    @BindView(R.id.btn_create_event)
    Button btnCreataEvent;
    @BindView(R.id.iv_attach_image)
    ImageView ivAttachImage;
    @BindView(R.id.tbl_common_fragment)
    Toolbar toolbar;
    ConfigurationPresenter presenter;
    private Calendar calendar;
    @BindView(R.id.rb_private)
    RadioButton rbPrivate;
    @BindView(R.id.rb_public_for_cls)
    RadioButton rbPublic;
    /**
     * Path and name of the chosen attachment. Both are null when nothing is attached and are
     * passed as they are to notifyStaff.
     */
    private String imagePath;
    private String imageName;
    /**
     * Ties the file chooser started in onClick to its result in onActivityResult.
     */
    private final int imageRequestCode = 200;
    private FacultyData loginResponse;
    private DatePickerDialog.OnDateSetListener dateListener;
    private ProgressDialogFragment progressDialog;

    /**
     * Values sent unless something changes them. classDivId is 0 until a class is picked, and
     * eventType is 1 (not private) until validateInput reads the radio buttons. The school, user
     * type and user id come from the login data in onCreate.
     */
    int classDivId = 0, schoolId = 0, userType = 0, userId = 0, eventType = 1;

    /**
     * If two classes share a name, the later division id overwrites the earlier one, so each shown
     * name maps to exactly one id.
     */
    private void buildClassMap(List<ClassDivision> classDivisionList) {
        classDivMap = new LinkedHashMap<>();
        for (ClassDivision classDivision : classDivisionList) {
            classDivMap.put(classDivision.getClassName(), String.valueOf(classDivision.getDivId()));
        }
    }

    /**
     * Before any check runs, this sets eventType from the radio buttons: 0 when private is
     * checked, 1 otherwise. Checks go in order: date, name, description and then, only for a
     * non-private event of a user whose type is not 1, the class. The first failure picks the
     * message, so an empty name with an empty description shows only the name message.
     * Whitespace-only text counts as empty.
     */
    private boolean validateInput() {

        if (rbPrivate.isChecked())
            eventType = 0;
        else
            eventType = 1;
        int messageId = -1;
        if (etViewEventDateDate.getText().toString().trim().length() == 0)
            messageId = R.string.message_select_activty_date;
        else if (etEventName.getText().toString().trim().length() == 0)
            messageId = R.string.message_select_activty_name;
        else if (etEventDesc.getText().toString().trim().length() == 0)
            messageId = R.string.message_select_activity_disceription;

        else if (userType != 1 && eventType == 1) {
            // A private event, or a user of type 1, needs no class, and classDivId then stays as
            // it is.
            if (spiClassDiv.getText().toString().trim().equals(""))
                messageId = R.string.error_please_select_class;
        }
        // -1 means no check failed. Otherwise the snackbar shows the message and the caller does
        // not send the form.
        if (messageId != -1) {
            CommonUtils.showSnackbar(rlFragmentEventView, getString(messageId), -1);
            return false;

        }
        return true;
    }

    private void updateDateText() {

        // Formats the shared calendar as zero-padded year-month-day text, the form sent as
        // EVENT_DATE. The fixed locale keeps the digits and pattern the same whatever the device
        // language.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        etViewEventDateDate.setText(sdf.format(calendar.getTime()));
    }

    @Override
    public void onEventsLoaded(List<CalendarEvent> calendarEvents) {

    }

    @Override
    public void showMessage(BaseResponse response) {
        // On success the date, name, description and attachment are reset; on failure they stay,
        // so the user can try again.
        if (!response.isError()) {
            etViewEventDateDate.setText("");
            etEventDesc.setText("");
            etEventName.setText("");
            tvImageName.setText("");
            imagePath = null;
            imageName = null;

        }
        ivRemoveImg.setVisibility(View.GONE);
        // The dialog takes the response's error flag. On dismissal, a success leaves the screen by
        // popping the support back stack when it has entries, or else by finishing the activity.
        CommonUtils.showAlertDialog(this, "", response.getMessage(), response.isError(), new DialogCallback() {
            @Override
            public void onDialog(Dialog dialog) {
                dialog.dismiss();
                if (!response.isError()) {
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    if (supportFragmentManager.getBackStackEntryCount() > 0) {
                        supportFragmentManager.popBackStack();
                    } else {
                        finish();
                    }

                }
            }
        });
    }

    @Override
    public void showEventList(EventListResponse eventListResponse) {
    }

    @Override
    public void showAttendanceList(StudentAttendanceList studentAttendanceList) {
    }

    @Override
    public void onSummaryLoaded(List<StudentInfo> list) {
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void showLoading() {
        // Dismisses before showing, so repeated calls show one dialog rather than stacking them.
        // Any exception from dismissing is printed and the show still goes ahead.
        try {
            if (progressDialog != null)
                progressDialog.dismiss();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        if (progressDialog != null)
            progressDialog.show(getSupportFragmentManager(), "show");
    }

    @Override
    public void onStatusChanged(boolean isClicked, int position) {
    }

    @Override
    public void onAttendanceSubmitted(BaseResponse response) {
    }

    @Override
    public void onReportLoaded(List<EventType> list) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result of the chooser started with imageRequestCode is handled. A cancelled
        // pick shows a message, and an OK result with no URI is ignored.
        if (requestCode == imageRequestCode) {
            if (RESULT_OK == resultCode) {
                Uri uri = data.getData();
                if (uri != null) {
                    try {
                        // FileUtil turns the content URI into a File; an IOException from that is
                        // reported to the user as a failed attachment.
                        File myFile = FileUtil.getFileFromUri(this, uri);
                        Log.v("file", "File...:::: uti - " + myFile.getPath() + " file -" + myFile + " : " + myFile.exists());
                        // The size check counts whole megabytes by integer division. 2,097,151
                        // bytes gives 2047 KB and 1 MB and is accepted, while 2,097,152 bytes
                        // gives 2048 KB and 2 MB and is rejected, so the limit sits just under 2
                        // MiB.
                        long fileSizeInKB = myFile.length() / 1024;
                        long fileSizeInMB = fileSizeInKB / 1024;
                        if (fileSizeInMB >= 2) {
                            CommonUtils.showSnackbar(rlFragmentEventView, "File size should be less than 2 mb", -1);
                        } else {
                            // Only an accepted file replaces the attachment; a rejected file
                            // leaves any earlier choice in place.
                            imagePath = myFile.getPath();
                            imageName = myFile.getName();
                            tvImageName.setText(imageName);
                            ivRemoveImg.setVisibility(View.VISIBLE);
                        }
                    } catch (IOException e1) {
                        e1.printStackTrace();
                        CommonUtils.showSnackbar(rlFragmentEventView, "Unable to attach the selected file", -1);
                    }
                }
            } else {
                CommonUtils.showSnackbar(rlFragmentEventView, getString(R.string.msg_image_cancel_select), -1);

            }
        }
    }

    @Override
    public void onClick(View view) {
        Intent selector;
        switch (view.getId()) {
            case R.id.btn_create_event:
                // Nothing is sent unless validateInput passes, and that call also fixes eventType
                // just before it goes into the JSON.
                if (validateInput()) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The date goes in untrimmed in yyyy-MM-dd form, while the name and
                        // description are trimmed. CLSDIV is 0 when no class was picked.
                        jsonObject.put("EVENT_DATE", etViewEventDateDate.getText().toString());
                        jsonObject.put("EVENT_NAME", etEventName.getText().toString().trim());
                        jsonObject.put("EVENT_DESCRIPT", etEventDesc.getText().toString().trim());
                        jsonObject.put("UA_TYPE", userType);
                        jsonObject.put("CLSDIV", classDivId);
                        jsonObject.put("SCHOOLID", schoolId);
                        jsonObject.put("USERID", userId);
                        jsonObject.put("EVENTTYPE", eventType);
                        // imageName and imagePath are both null when nothing is attached.
                        presenter.notifyStaff(imageName, imagePath, jsonObject.toString());
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
                return;
            case R.id.iv_attach_image:
                // Attachments are limited to images and PDFs. From KitKat on, the intent uses the
                // wildcard type together with EXTRA_MIME_TYPES to do this.
                String[] mimeTypes = new String[]{"image/*", "application/pdf"};
                selector = new Intent(Intent.ACTION_GET_CONTENT);
                selector.addCategory(Intent.CATEGORY_OPENABLE);
                selector.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    selector.setType("*/*");
                    selector.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                } else {
                    // Older versions take the allowed types as one "|"-separated type.
                    String mimeTypesStr = "";
                    for (String mimeType : mimeTypes) {
                        mimeTypesStr += mimeType + "|";
                    }
                    selector.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
                }
                startActivityForResult(selector, imageRequestCode);
                return;

            case R.id.spi_cls_div:
                if (classDivMap != null) {
                    // The 2 is the position code that onValueChanged checks to know the class list
                    // answered. The dialog gets the class names in map order.
                    new ClassListDialogFragment().showClassList(getSupportFragmentManager(), new ArrayList<String>(classDivMap.keySet()), 2,
                            getString(R.string.title_select_class), this);
                }
                return;
            case R.id.iv_remove_img:
                // Clearing is harmless when nothing is attached. The name text is emptied and the
                // icon hidden until a new file is accepted.
                if (imageName != null) {
                    imageName = null;
                    imagePath = null;
                }
                tvImageName.setText("");
                ivRemoveImg.setVisibility(View.INVISIBLE);
                default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_create_event);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        // Every listener set below needs these fields.
        ButterKnife.bind(this);
        progressDialog = new ProgressDialogFragment();
        MyApplication.getInstance().trackScreen("Calendar Activity");
        calendar = Calendar.getInstance();
        presenter = new ConfigurationPresenter(this);
        spiClassDiv.setOnClickListener(this);
        btnCreataEvent.setOnClickListener(this);
        ivRemoveImg.setOnClickListener(this);
        ivAttachImage.setOnClickListener(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.title_create_event));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Precondition: the intent must have extras. A missing login value leaves school, user
        // type and user id at 0, and leaves the class picker without data.
        loginResponse = (FacultyData) getIntent().getExtras().getSerializable("BUNDLE_LOGIN_RESPONSE");

        if (loginResponse != null) {
            UserSession userSession = loginResponse.getUserInfo();
            schoolId = userSession.getSchoolId();
            userType = userSession.getUaType();
            userId = userSession.getRegId();
            // Users of type 1 see neither the private/public choice nor the class picker, which
            // matches validateInput skipping the class check for them.
            if (userType == 1) {
                rgEventType.setVisibility(View.GONE);
                spiClassDiv.setVisibility(View.GONE);

            } else if ((loginResponse.getFacultyClasses() != null) && loginResponse.getFacultyClasses().size() > 0)
                buildClassMap(loginResponse.getFacultyClasses());
        }

        // Stores the picked day, month and year in the shared calendar, then refreshes the date
        // text. DatePicker months are zero-based, as Calendar.MONTH expects.
        dateListener = new DatePickerDialog.OnDateSetListener() {


            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.YEAR, year);
                updateDateText();

            }
        };
        etViewEventDateDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The picker opens on the calendar's current value, so opening it a second time
                // starts from the last picked date.
                DatePickerDialog datePickerDialog = new DatePickerDialog(CreateEventActivity.this, dateListener, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                // Days before the current time cannot be chosen.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, but the item is still passed on to the default handler.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onValueChanged(String selectedValue, int position) {
        // Only position code 2, the class list, is handled. The chosen name is shown only for user
        // type 2; the division id is then looked up in classDivMap from the shown text and parsed
        // to an int.
        if (position == 2) {
            if (userType == 2) {
                spiClassDiv.setText(selectedValue);
            }
            classDivId = Integer.parseInt(classDivMap.get(spiClassDiv.getText().toString().trim()));

        }
    }

    @Override
    public void onAttendanceLocked(BaseResponse response) {
    }

    @Override
    public void onLockFailed(BaseResponse response) {
    }
}
