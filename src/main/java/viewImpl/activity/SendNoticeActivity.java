/*
 * Lets the user write a notice with a title, a message and an optional image or PDF attachment,
 * pick faculty and course recipients, and pass it all to a NoticePresenter. onCreate binds the
 * views, reads a serialized FacultyData from the intent extras to fill the course list and the
 * sender and session ids, and asks the presenter to load notices; the onFacultyList callback fills
 * the faculty list. Tapping a recipient summary sets selectedType and opens a bottom sheet whose
 * adapter, filter box and select-all box change selection flags stored on the list items
 * themselves. sendNotice later reads those flags back, checks the form and calls
 * saveNoticeWithAttachment, and the ScheduleView callbacks report the outcome.
 */
package viewImpl.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.melmetra.queenmary.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.registration.ScheduleView;

import app.network.NoticePresenter2;

import presenter.notice.NoticePresenter;

import model.CommonUtils;
import model.FileUtil;
import model.value.BaseResponse;
import model.value.ClassDivision;
import model.value.DeviceInfo;
import model.value.FacultyData;
import model.value.FacultyItem;
import model.value.FacultyListResponse;
import model.value.ProgressDialogFragment;
import model.value.TaggedValue;
import model.value.UserSession;

import viewImpl.adapter.CheckableListAdapter;

/**
 * Lint is suppressed because the switch statements in onCheckedChanged and onClick branch on R.id
 * values.
 */
@SuppressLint("NonConstantResourceId")
public class SendNoticeActivity extends AppCompatActivity
        implements View.OnClickListener, ScheduleView, CompoundButton.OnCheckedChangeListener,
        CheckableListAdapter.OnSelectionChangedListener {

    @BindView(R.id.spi_faculty)
    TextView spiFaculty;
    @BindView(R.id.spi_course)
    TextView spiCourse;
    @BindView(R.id.edt_notice_title)
    EditText edtNotificationTitle;
    @BindView(R.id.edt_notice_message)
    EditText edtNotificationMessage;
    @BindView(R.id.rl_bulk_notification)
    RelativeLayout rlBulkNotification;
    @BindView(R.id.btn_notice_send)
    Button btnNotificationSend;

    @BindView(R.id.ll_faculty)
    LinearLayout llFaculty;
    @BindView(R.id.ll_course)
    LinearLayout llCourse;

    @BindView(R.id.pick_file)
    ImageView pick_file;
    @BindView(R.id.filename)
    TextView tvFileName;
    @BindView(R.id.clear)
    ImageView clear;

    @BindView(R.id.chk_faculty)
    CheckBox chkFaculty;
    @BindView(R.id.chk_course)
    CheckBox chkCourse;
    /**
     * Null when no file is attached; set by onActivityResult, cleared by the clear button and
     * onSuccess, and passed to the presenter as it is.
     */
    File attachedFile;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Links the picker started in openFilePicker to the matching branch in onActivityResult.
     */
    private final int requestCode = 200;
    private NoticePresenter presenter;
    private DeviceInfo networkChecker;

    /**
     * Holds the school id from the UserSession; it stays 0 if the intent carries no FacultyData.
     */
    private int senderId;
    /**
     * Holds the UserSession's ua id; like senderId, it stays 0 without FacultyData.
     */
    private int sessionId;
    private ProgressDialogFragment loadingDialog;

    /**
     * courses is created in onCreate. faculties stays null until onFacultyList, and the faculty
     * sheet will not open while it is null.
     */
    List<TaggedValue> courses;
    List<FacultyItem> faculties;

    /**
     * "FACULTY" or "COURSE", set in onClick before a sheet opens; any value other than "FACULTY"
     * is treated as course. It is null until a summary view is tapped.
     */
    private String selectedType;
    /**
     * Replaced each time showRecipientSheet runs, so it always refers to the sheet that is
     * currently open.
     */
    private CheckableListAdapter adapter;
    // Reference for dynamic list control
    private CheckBox selectAllBox;
    /**
     * Belongs to the current sheet; the all_select branch of onCheckedChanged reads its text.
     */
    private EditText filterEdit;


    /**
     * Clears every item of the chosen list, whatever the filter shows. The listener is detached
     * while the box is unchecked so onCheckedChanged does not run a second bulk deselect.
     */
    private void deselectAll(String type, View v) {
        if (type.equals("FACULTY")) {
            setFacultySelection(faculties, false, "");
        } else {
            setCourseSelection(courses, false, "");
        }
        selectAllBox.setOnCheckedChangeListener(null);
        selectAllBox.setChecked(false);
        selectAllBox.setOnCheckedChangeListener(this);
    }

    /**
     * Selection flags already live on the items, so Done only refreshes the summary text before
     * closing the sheet.
     */
    private void confirmSelection(BottomSheetDialog dialog, View v) {
        updateSelectedCount();
        dialog.cancel();
    }

    /**
     * Asks for images or PDFs through ACTION_GET_CONTENT; the result returns to onActivityResult
     * under requestCode.
     */
    private void openFilePicker() {

        String[] mimeTypes = {"image/*", "application/pdf"};

        Intent rIntent = new Intent(Intent.ACTION_GET_CONTENT);
        rIntent.addCategory(Intent.CATEGORY_OPENABLE);
        rIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // KitKat and later take the list through EXTRA_MIME_TYPES with a wildcard base type; older
        // releases get the types joined into the type string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            rIntent.setType("*/*");
            rIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        } else {
            StringBuilder mimeTypesStr = new StringBuilder();
            for (int iterator = 0; iterator < mimeTypes.length; iterator++) {
                mimeTypesStr.append(mimeTypes[iterator]).append("|");
            }
            rIntent.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
        }
        startActivityForResult(rIntent, requestCode);
    }

    /**
     * Counts the selected items in the list named by selectedType and writes the count into that
     * summary view; with 3 of 10 faculties active it shows "3 " followed by the faculty_selected
     * string.
     */
    private void updateSelectedCount() {

        List<String> selectedItems = new ArrayList<>();
        if (selectedType.equals("FACULTY")) {
            for (FacultyItem item : faculties) {
                if (item.isActive())
                    selectedItems.add(item.getFacultyName());
            }
            spiFaculty.setText(selectedItems.size() + " " + getString(R.string.faculty_selected));
        } else {
            for (TaggedValue item : courses) {
                if (item.isEnabled()) selectedItems.add(item.getLabel());
            }
            spiCourse.setText(selectedItems.size() + " " + getString(R.string.course_selected));
        }

    }

    private void showMessage(String message) {
        CommonUtils.showSnackbar(rlBulkNotification, message, Snackbar.LENGTH_SHORT);
    }

    /**
     * The null checks let this run before any list exists. Only the flags change; the adapter and
     * the summary text are left as they are.
     */
    private void clearSelection(String type) {
        if (type.equals("FACULTY")) {
            if (faculties != null) {
                for (FacultyItem item : faculties) item.setActive(false);
            }
        } else {
            if (courses != null) {
                for (TaggedValue item : courses) item.setEnabled(false);
            }
        }
    }

    /**
     * Each class division becomes an unselected TaggedValue whose second value is the division id,
     * which sendNotice reads back through getCount. Entries are appended, so calling this twice
     * lists every course twice; a null list adds nothing.
     */
    public void addCourses(List<ClassDivision> classDivisions) {
        if (classDivisions != null) {
            for (ClassDivision obj : classDivisions) {
                TaggedValue course = new TaggedValue(obj.getClassName(), obj.getDivId(), false);
                this.courses.add(course);
            }
        }
    }

    /**
     * A fresh list replaces the old one, so earlier faculty selections are dropped. A null
     * response leaves faculties as it was, which may be null, and then the faculty sheet will not
     * open.
     */
    @Override
    public void onFacultyList(FacultyListResponse facultyListResponse) {
        if (facultyListResponse != null) {
            this.faculties = new ArrayList<>();
            this.faculties.addAll(facultyListResponse.getFacultyList());

        }
    }

    /**
     * Builds a new bottom sheet for the given type on each call. Because it is not cancelable,
     * back and outside taps do not close it; only Done does, and Clear keeps it open.
     */
    public void showRecipientSheet(final String type) {

        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        dialog.setContentView(R.layout.send_notification_list);
        dialog.setCancelable(false);

        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        filterEdit = dialog.findViewById(R.id.edt_filter);
        Button bt_clear = dialog.findViewById(R.id.btn_clear);
        Button bt_done = dialog.findViewById(R.id.btn_done);

        selectAllBox = dialog.findViewById(R.id.all_select);
        // Default option is check so that we have to select all items exist in listview
        selectAllBox.setChecked(true);
        // Stays true when the list is empty, so the box then shows as checked.
        boolean selectAll = true;

        if (type.equals("FACULTY")) {
            if (faculties != null) {
                for (FacultyItem item : faculties) {
                    if (!item.isActive()) {
                        selectAll = false;
                        break;
                    }
                }
                selectAllBox.setChecked(selectAll);
            }
        } else {
            if (courses != null) {
                for (TaggedValue course : courses) {
                    if (!course.isEnabled()) {
                        selectAll = false;
                        break;
                    }
                }
                selectAllBox.setChecked(selectAll);
            }
        }
        // The listener is attached only after the initial state is set, so the setChecked calls
        // above do not trigger a bulk select or deselect.
        selectAllBox.setOnCheckedChangeListener(this);


        // Filtering is a case-insensitive substring match, so "math" matches "Mathematics". The
        // adapter shows the same item objects, so toggling a filtered row changes the underlying
        // list.
        filterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The listener is detached so that setting the box to match the filtered rows does
                // not select or clear them.
                selectAllBox.setOnCheckedChangeListener(null);
                if (type.equals("FACULTY")) {
                    List<FacultyItem> objects = new ArrayList<>();
                    for (FacultyItem object : faculties) {
                        if (object.getFacultyName().toLowerCase().contains(s.toString().toLowerCase())) {
                            objects.add(object);
                        }
                    }
                    adapter.setFacultyItems(objects);

                    selectAllBox.setChecked(
                            adapter.getItemCount() == adapter.countSelectedFaculty()
                    );
                } else {
                    List<TaggedValue> objects = new ArrayList<>();
                    for (TaggedValue object : courses) {
                        if (object.getLabel().toLowerCase().contains(s.toString().toLowerCase())) {
                            objects.add(object);
                        }
                    }
                    adapter.setStudentItems(objects);

                    selectAllBox.setChecked(
                            adapter.getItemCount() == adapter.countSelectedStudents()
                    );
                }
                selectAllBox.setOnCheckedChangeListener(SendNoticeActivity.this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Set Clear button onclick
        if (bt_clear != null)
            bt_clear.setOnClickListener(v -> deselectAll(type, v));

        // Set Done button onclick
        if (bt_done != null)
            bt_done.setOnClickListener(v -> confirmSelection(dialog, v));


        // The filter watcher reads the adapter field only when the text changes, which can happen
        // only after this assignment.
        if (type.equals("FACULTY")) {
            adapter = new CheckableListAdapter(SendNoticeActivity.this, faculties, type);
        } else {
            adapter = new CheckableListAdapter(SendNoticeActivity.this, courses, type);
        }

        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        }

        // Row toggles report back through onSelectionChanged, which keeps the select-all box in
        // step with the rows.
        adapter.setSelectionListener(SendNoticeActivity.this);
        adapter.notifyDataSetChanged();
        dialog.show();
    }

    /**
     * Unchecking a recipient type clears that list's flags in onCheckedChanged, so only checked
     * categories add ids here.
     */
    public void sendNotice() {

        String noticeTitle = edtNotificationTitle.getText().toString().trim(), noticeMessage =
                edtNotificationMessage.getText().toString().trim();
        List<String> facultyIds = new ArrayList<>(), courseIds = new ArrayList<>();
        if (faculties != null) {
            for (FacultyItem item : faculties) {
                if (item.isActive()) facultyIds.add(String.valueOf(item.getFacultyId()));
            }
        }

        if (courses != null) {
            for (TaggedValue item : courses) {
                if (item.isEnabled()) courseIds.add(String.valueOf(item.getCount()));
            }
        }

        // List.toString gives "[3, 7, 9]", and stripping the brackets leaves "3, 7, 9"; an empty
        // list gives "".
        String selectedFacultyIds = facultyIds.toString().replaceAll("\\[", "").replaceAll("\\]", "");
        String selectedCourseIds = courseIds.toString().replaceAll("\\[", "").replaceAll("\\]", "");

        // The code is 2 for faculty only and 4 for course only. With both checked the three ifs
        // give 2, then 4, then 1. With neither checked it stays 0, but validation below rejects
        // that case.
        int selectedType = 0;

        if (chkFaculty.isChecked())
            selectedType = 2;

        if (chkCourse.isChecked())
            selectedType = 4;

        if (chkCourse.isChecked() && chkFaculty.isChecked())
            selectedType = 1;

        String error = "";

        // The checks run in order and only the first failing one sets the message. Title and
        // message failures also mark their field.
        if (noticeTitle.equals("")) {
            error = getString(R.string.error_enter_title);
            edtNotificationTitle.setError(getString(R.string.error_enter_title));
        } else if (noticeMessage.equals("")) {
            error = getString(R.string.error_enter_message);
            edtNotificationMessage.setError(getString(R.string.error_enter_message));
        } else if (chkFaculty.isChecked() && facultyIds.size() == 0) {
            error = getString(R.string.please_select_faculty);
        } else if (chkCourse.isChecked() && courseIds.size() == 0) {
            error = getString(R.string.please_select_course);
        } else if (!chkFaculty.isChecked() && !chkCourse.isChecked()) {
            error = getString(R.string.please_select_faculty_course);
        }
        if (error.isEmpty()) {
            if (chkFaculty.isChecked() || chkCourse.isChecked()) {
                // Offline, a dialog is shown and the form keeps its contents.
                if (networkChecker.isNetworkConnected()) {

                    this.presenter.saveNoticeWithAttachment(
                            String.valueOf(this.senderId),
                            selectedFacultyIds,
                            String.valueOf(this.sessionId),
                            noticeTitle,
                            noticeMessage,
                            selectedCourseIds,
                            String.valueOf(selectedType),
                            attachedFile
                    );

                } else {
                    CommonUtils.showNoInternetDialog(this,
                            getString(R.string.no_internet_connection_title),
                            getString(R.string.no_internet_connection_title),
                            true,
                            Dialog::dismiss
                    );
                }
            }
        }
        if (!error.isEmpty()) showMessage(error);
    }

    /**
     * An empty filter sets every course; otherwise only courses whose lowercased label contains
     * the filter change. The filter must already be lowercase, since only the label is lowercased.
     * For "sci", "Science A" and "Computer Science" change and the adapter shows just those two.
     * The adapter must already exist, so a sheet must have been opened.
     */
    public void setCourseSelection(List<TaggedValue> courses, boolean selected, String filter) {

        List<TaggedValue> items = new ArrayList<>();
        if (filter.isEmpty()) {
            for (TaggedValue course : courses) {
                course.setEnabled(selected);
                items.add(course);
            }
        } else {
            for (TaggedValue course : courses) {
                if (course.getLabel().toLowerCase().contains(filter)) {
                    course.setEnabled(selected);
                    items.add(course);
                }
            }
        }
        adapter.setStudentItems(items);
    }

    /**
     * Same as setCourseSelection but for faculties, matching on the faculty name.
     */
    public void setFacultySelection(List<FacultyItem> faculties, boolean selected, String filter) {
        List<FacultyItem> items = new ArrayList<>();
        if (filter.isEmpty()) {
            for (FacultyItem faculty : faculties) {
                faculty.setActive(selected);
                items.add(faculty);
            }
        } else {
            for (FacultyItem faculty : faculties) {
                if (faculty.getFacultyName().toLowerCase().contains(filter)) {
                    faculty.setActive(selected);
                    items.add(faculty);
                }
            }
        }
        adapter.setFacultyItems(items);
    }

    /**
     * Shows the server message, then empties the title, message and attachment and clears both
     * selection lists. The recipient-type checkboxes keep their state.
     */
    @Override
    public void onSuccess(BaseResponse response) {
        CommonUtils.showAlertDialog(SendNoticeActivity.this, "",
                response.getMessage(), response.isError(), Dialog::dismiss);
        edtNotificationMessage.setText("");
        edtNotificationTitle.setText("");
        tvFileName.setText("");
        attachedFile = null;
        edtNotificationTitle.requestFocus();
        clear.setVisibility(View.GONE);
        clearSelection("FACULTY");
        clearSelection("COURSE");

        spiCourse.setText(getString(R.string.select_student_course));
        spiFaculty.setText(getString(R.string.select_faculty));
    }

    @Override
    public void hideProgress() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * Any dialog already showing is dismissed first, and an exception from that is printed and
     * ignored so that show is still reached.
     */
    @Override
    public void showProgress() {
        try{
            if (this.loadingDialog != null) {
                this.loadingDialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // loadingDialog is created in onCreate, so after that this check always passes.
        if (this.loadingDialog != null) {
            this.loadingDialog.show(this.getSupportFragmentManager(), "show");
        }
    }

    /**
     * The form is left filled in so the user can send again.
     */
    @Override
    public void onFailure(BaseResponse response) {
        CommonUtils.showAlertDialog(SendNoticeActivity.this, "",
                response.getMessage(), response.isError(),
                Dialog::dismiss);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            // A result that is not OK or has no URI keeps any earlier attachment and shows the
            // cancel message.
            if (resultCode == RESULT_OK && data.getData() != null) {
                Uri uri = data.getData();
                try {
                    // If copying fails with IOException, the earlier attachment and file name stay
                    // as they were, and the cancel snackbar shows.
                    attachedFile = FileUtil.fromUri(this, uri);
                    // Shows the copied file's name and reveals the clear control so the attachment
                    // can be dropped.
                    tvFileName.setText(attachedFile.getName());
                    clear.setVisibility(View.VISIBLE);
                    CommonUtils.showSnackbar(rlBulkNotification, getString(R.string.msg_image_select),
                            Snackbar.LENGTH_SHORT);
                } catch (IOException e) {
                    e.printStackTrace();
                    CommonUtils.showSnackbar(rlBulkNotification,
                            getString(R.string.msg_image_cancel_select), Snackbar.LENGTH_SHORT);
                }
            } else {
                CommonUtils.showSnackbar(rlBulkNotification,
                        getString(R.string.msg_image_cancel_select),
                        Snackbar.LENGTH_SHORT);
            }
        }
    }

    /**
     * One listener serves three boxes: the two recipient-type toggles and the select-all box of
     * the open sheet.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.chk_faculty:
                if (isChecked) {
                    llFaculty.setVisibility(View.VISIBLE);
                } else {
                    // Unchecking a type hides its picker row, resets its summary and clears its
                    // flags, so sendNotice sends no ids for it.
                    llFaculty.setVisibility(View.GONE);
                    spiFaculty.setText(getString(R.string.select_faculty));
                    if (faculties != null) clearSelection("FACULTY");
                }
                break;
            case R.id.chk_course:
                if (isChecked) {
                    llCourse.setVisibility(View.VISIBLE);
                } else {
                    llCourse.setVisibility(View.GONE);
                    spiCourse.setText(getString(R.string.select_student_course));
                    if (courses != null) clearSelection("COURSE");
                }
                break;
            case R.id.all_select:
                // When the filter is not empty, it is trimmed and lowercased before use, so " Math
                // " acts on items containing "math" and leaves the rest alone.
                String filter = filterEdit.getText().toString().trim();
                if (filter.isEmpty()) {
                    if (!isChecked) {
                        if (selectedType.equals("FACULTY"))
                            setFacultySelection(faculties, false, "");
                        else
                            setCourseSelection(courses, false, "");
                    } else {
                        if (selectedType.equals("FACULTY"))
                            setFacultySelection(faculties, true, "");
                        else
                            setCourseSelection(courses, true, "");
                    }
                } else {
                    if (selectedType.equals("FACULTY")) {
                        if (!isChecked)
                            setFacultySelection(faculties, false,
                                    filterEdit.getText().toString().trim().toLowerCase());
                        else
                            setFacultySelection(faculties, true,
                                    filterEdit.getText().toString().trim().toLowerCase());
                    } else {
                        if (!isChecked)
                            setCourseSelection(courses, false,
                                    filterEdit.getText().toString().trim().toLowerCase());
                        else
                            setCourseSelection(courses, true,
                                    filterEdit.getText().toString().trim().toLowerCase());
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        String error = "";
        switch (v.getId()) {
            case R.id.spi_faculty:
                // selectedType is set even when the list is not there yet, so a later
                // updateSelectedCount refers to this type.
                selectedType = "FACULTY";
                if (this.faculties != null)
                    showRecipientSheet("FACULTY");
                else {
                    error = getString(R.string.faculty_not_available);
                }
                break;
            case R.id.spi_course:
                selectedType = "COURSE";
                if (this.courses != null)
                    showRecipientSheet("COURSE");
                else {
                    error = getString(R.string.course_not_available);
                }
                break;
            case R.id.btn_notice_send:
                sendNotice();
                break;
            case R.id.pick_file:
                openFilePicker();
                break;

            // Dropping the attachment only clears the reference and the shown name.
            case R.id.clear:
                tvFileName.setText("");
                attachedFile = null;
                clear.setVisibility(View.GONE);
                break;
        }
        if (!error.isEmpty())
            showMessage(error);
    }

    /**
     * ButterKnife.bind must come before any bound field is used, and the toolbar must become the
     * action bar before getSupportActionBar is called on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_notice);
        ButterKnife.bind(this);
        this.setSupportActionBar(this.toolbar);
        this.getSupportActionBar().setTitle(getString(R.string.title_send_notice));
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The course list is created before addCourses adds entries to it.
        this.courses = new ArrayList<>();
        this.presenter = new NoticePresenter2(this);
        this.networkChecker = new DeviceInfo(this);
        this.loadingDialog = new ProgressDialogFragment();
        this.btnNotificationSend.setOnClickListener(this);
        this.chkCourse.setOnCheckedChangeListener(this);
        this.chkFaculty.setOnCheckedChangeListener(this);

        this.clear.setOnClickListener(this);
        this.pick_file.setOnClickListener(this);
        this.spiCourse.setOnClickListener(this);
        this.spiFaculty.setOnClickListener(this);

        // The intent must carry extras. If they hold no FacultyData, the ids stay 0, no notices
        // are requested and faculties stays null.
        FacultyData facultyData = (FacultyData) getIntent().getExtras().getSerializable("BUNDLE_LOGIN_RESPONSE");
        if (facultyData != null) {
            this.addCourses(facultyData.getFacultyClasses());
            UserSession userSession = facultyData.getUserInfo();
            this.senderId = userSession.getSchoolId();
            this.sessionId = userSession.getUaId();
            this.presenter.loadNotices();
        }
        // A null transformation drops the button's default all-caps display, so its text shows as
        // written.
        btnNotificationSend.setTransformationMethod(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishes on the toolbar's up arrow and still passes the item to the superclass.
        if (item.getItemId() == android.R.id.home) SendNoticeActivity.this.finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The adapter reports its counts here; the box is checked only when every shown row is
     * selected. The listener is detached so the box change does not apply a bulk change to the
     * whole list.
     */
    @Override
    public void onSelectionChanged(int selectedCount, int totalCount) {
        selectAllBox.setOnCheckedChangeListener(null);
        selectAllBox.setChecked(selectedCount == totalCount);
        selectAllBox.setOnCheckedChangeListener(this);
    }
}
