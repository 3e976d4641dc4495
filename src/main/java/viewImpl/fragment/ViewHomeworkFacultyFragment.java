/*
 * Lets a user pick a date, a class and a subject, then fetches and lists the homework for that
 * choice. Faculty data from the "BUNDLE_LOGIN_RESPONSE" argument is grouped by class into
 * classSubjectMap, which feeds the class and subject pickers shown through
 * ClassListDialogFragment. Picks come back through onValueChanged. onShowHomeworkClicked turns the
 * picked names into ids and asks NoticePresenter for the homework. Results return through
 * showHomeworkList, and showProgress and hideProgress wrap the request. The calendar field holds
 * the chosen date, shared by the date picker and the request.
 */
package viewImpl.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ValueListener;
import app.dialog.DialogCallback;
import app.registration.CourseView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import model.CommonUtils;

import model.value.DeviceInfo;
import model.value.FacultyData;
import model.value.FacultySubjectInfo;
import model.value.HomeworkDetail;
import model.value.ProgressDialogFragment;
import model.value.UserSession;

import app.network.NoticePresenter;

import viewImpl.activity.MyApplication;
import viewImpl.adapter.HomeworkAdapter;
import viewImpl.dialogFragment.ClassListDialogFragment;

public class ViewHomeworkFacultyFragment extends Fragment implements View.OnClickListener, CourseView,
        AdapterView.OnItemSelectedListener, ValueListener {

    /**
     * Progress dialog shown by showProgress and dismissed by hideProgress.
     */
    private ProgressDialogFragment presenter;
    private View rootView;
    @BindView(R.id.spi_class_name)
    TextView spiClassName;
    @BindView(R.id.spi_homework_subject_name)
    TextView spiSubjectName;
    @BindView(R.id.rec_faculty_view_homework)
    RecyclerView recFacultyViewHomework;
    @BindView(R.id.btn_show_homework)
    Button btnShowHomework;
    @BindView(R.id.edt_homework_date)
    EditText edtHomeworkDate;
    @BindView(R.id.rl_homework_view_faculty)
    LinearLayout rlHomeworkViewFaculty;
    private DeviceInfo networkHelper;
    private CommonUtils appUtils;
    private UserSession userDetails;
    /**
     * Set after the first onCreateView. Later calls return the same rootView without rebuilding
     * listeners or re-reading arguments, so the picked class, subject and date survive the view
     * being requested again.
     */
    private boolean initialized = false;
    /**
     * Holds the user's registration id, set from getUserInfo().getRegId(); only the
     * fetchFacultyHomework path uses it.
     */
    private int classId;
    /**
     * Maps each division name to the subjects taught in it, in first-seen order; null until
     * faculty subjects have been grouped.
     */
    private LinkedHashMap<String, ArrayList<FacultySubjectInfo>> classSubjectMap;
    private Context context;
    private Calendar calendar;
    private DatePickerDialog.OnDateSetListener dateSetListener;

    /**
     * Writes the calendar's date into the date field as two-digit day, two-digit month and
     * four-digit year, using a fixed UK locale rather than the device's.
     */
    private void updateDateField() {
        String strFormat = "dd-MM-yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(strFormat, Locale.UK);
        edtHomeworkDate.setText(simpleDateFormat.format(calendar.getTime()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs only for an instance that has not built its view yet.
        if (!initialized) {
            rootView = inflater.inflate(R.layout.fragment_view_homework_teacher, null);
            ButterKnife.bind(this, rootView);
            // The application context outlives the activity; it is handed to DeviceInfo, the
            // homework adapter and the layout manager.
            context = getActivity().getApplicationContext();
            presenter = new ProgressDialogFragment();
            networkHelper = new DeviceInfo(context);
            appUtils = new CommonUtils();
            initialized = true;
            MyApplication.getInstance().trackScreen("View Homework Faculty");
            // A null transformation method shows the button label as written, without the theme's
            // all-caps transform.
            btnShowHomework.setTransformationMethod(null);
            edtHomeworkDate.setOnClickListener(this);
            btnShowHomework.setOnClickListener(this);
            spiClassName.setOnClickListener(this);
            spiSubjectName.setOnClickListener(this);
            calendar = Calendar.getInstance();
            Bundle bundle = getArguments();
            FacultyData facultyData = (FacultyData) bundle.getSerializable("BUNDLE_LOGIN_RESPONSE");
            if (facultyData != null) {
                userDetails = facultyData.getUserInfo();
                // Account type 1 gets the homework title in the action bar; the same value later
                // selects fetchClassHomework in onShowHomeworkClicked.
                if (userDetails.getUaType() == 1) {
                    ActionBar actionBar
                            = ((AppCompatActivity) getActivity()).getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setTitle(getString(R.string.title_homework));
                    }
                }
            }
            // Fills the date field with today's date before any picker is used.
            updateDateField();
            if (facultyData != null) {
                classId = facultyData.getUserInfo().getRegId();
                // When the subject list is null, no grouping happens and classSubjectMap stays
                // null, so tapping the class field shows the class-not-found alert.
                if (facultyData.getFacultySubjects() != null)
                    groupSubjectsByClass(facultyData.getFacultySubjects());
            }
            dateSetListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    updateDateField();
                    // A new date clears both picks, so the user must choose class and subject
                    // again before homework is fetched for it.
                    spiClassName.setText("");
                    spiSubjectName.setText("");
                }

            };
        }
        return rootView;
    }

    @Override
    public void showHomeworkList(List<HomeworkDetail> homeworkList) {
        HomeworkAdapter homeworkAdapter = null;
        // An empty result shows the no-homework alert and sets a null adapter, which clears any
        // list left from an earlier search.
        if (homeworkList.size() == 0) {
            CommonUtils.showAlertDialog(getActivity(), "", getString(R.string.error_no_homework_found),
                    true, new DialogCallback() {
                        @Override
                        public void onDialog(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
            recFacultyViewHomework.setAdapter(homeworkAdapter);
        } else {
            // A fresh adapter and layout manager are made for every non-empty result.
            homeworkAdapter = new HomeworkAdapter(context, homeworkList, getParentFragmentManager());
            recFacultyViewHomework.setLayoutManager(new LinearLayoutManager(context));
            recFacultyViewHomework.setAdapter(homeworkAdapter);
        }


    }

    @Override
    public void onValueChanged(String value, int itemSelected) {
        // The codes match the ones passed to showClassList: 0 comes from the class picker and 3
        // from the subject picker. Picking a class clears the subject; picking a subject fetches
        // homework at once.
        switch (itemSelected) {

            case 0:
                spiClassName.setText(value);
                spiSubjectName.setText("");
                break;
            case 3:
                spiSubjectName.setText(value);
                onShowHomeworkClicked();
                break;
        }
    }

    /**
     * Builds a new map on each call, keyed by division name, with subjects in input order: entries
     * (A, Math), (B, Science), (A, English) give {A: [Math, English], B: [Science]}. An empty list
     * shows the no-subject alert and leaves the map empty, so the class picker then opens with no
     * entries.
     */
    public void groupSubjectsByClass(List<FacultySubjectInfo> facultySubjectList) {
        classSubjectMap = new LinkedHashMap<>();
        if (facultySubjectList.size() == 0) {
            CommonUtils.showAlertDialog(getActivity(), "", getString(R.string.error_no_subject_found),
                    true, new DialogCallback() {
                        @Override
                        public void onDialog(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
        } else {
            for (FacultySubjectInfo facultySubject : facultySubjectList) {
                if (classSubjectMap.containsKey(facultySubject.getDivName())) {
                    classSubjectMap.get(facultySubject.getDivName()).add(facultySubject);
                } else {
                    ArrayList<FacultySubjectInfo> classSubjectList = new ArrayList<>();
                    classSubjectList.add(facultySubject);
                    classSubjectMap.put(facultySubject.getDivName(), classSubjectList);
                }
            }
        }
    }

    @Override
    public void hideProgress() {
        if (presenter != null)
            presenter.dismiss();
    }

    @Override
    public void showProgress() {
        // Dismisses the dialog before showing it again; any exception from that dismissal is
        // printed, and the show still happens.
        try {
            if (presenter != null)
                presenter.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (presenter != null)
            presenter.show(getParentFragmentManager(), "show");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_show_homework:
                onShowHomeworkClicked();
                break;
            case R.id.edt_homework_date:
                // Opens the picker at the calendar's current date. The chosen date reaches the
                // field through dateSetListener; the updateDateField call below only rewrites the
                // date already held.
                new DatePickerDialog(getActivity(), dateSetListener, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
                updateDateField();
                break;
            case R.id.spi_class_name:
                // Class names are the map's keys in first-seen order; the picker returns the
                // chosen one with code 0 to onValueChanged.
                if (classSubjectMap != null) {
                    ArrayList<String> classList = new ArrayList<>(classSubjectMap.keySet());
                    new ClassListDialogFragment().showClassList(getParentFragmentManager(),
                            classList, 0, getString(R.string.title_select_class), this);
                } else
                    CommonUtils.showAlertDialog(getActivity(), "", getString(R.string.error_class_not_found),
                            true, new DialogCallback() {
                                @Override
                                public void onDialog(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                break;
            case R.id.spi_homework_subject_name:
                showSubjectPicker();
                break;
        }
    }

    /**
     * Requires a class to be picked first, then lists the names of that class's subjects and
     * returns the choice with code 3. The class text is used untrimmed as the map key, matching
     * the key written by onValueChanged.
     */
    public void showSubjectPicker() {
        if (!spiClassName.getText().toString().trim().equals("")) {
            ArrayList<FacultySubjectInfo> facultySubjectArrayList = classSubjectMap.get(spiClassName.getText().
                    toString());
            ArrayList<String> subjectList = new ArrayList<>();
            for (FacultySubjectInfo facultySubject : facultySubjectArrayList) {
                subjectList.add(facultySubject.getSubjectName());
            }
            new ClassListDialogFragment().showClassList(getParentFragmentManager(), subjectList, 3,
                    getString(R.string.hint_select_subject), this);
        } else
            CommonUtils.showAlertDialog(getActivity(), "", getString(R.string.hint_select_class),
                    true, new DialogCallback() {
                        @Override
                        public void onDialog(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
    }

    public void onShowHomeworkClicked() {
        if (!spiClassName.getText().toString().trim().equals("")) {
            if (!spiSubjectName.getText().toString().trim().equals("")) {
                // Each id stays "0" if no subject in the class has the picked name.
                String tcsId = "0";
                String classId = "0";
                String subjectId = "0";
                String divisionId = "0";
                ArrayList<FacultySubjectInfo> facultySubjectArrayList = classSubjectMap.get(spiClassName.
                        getText().toString().trim());
                // Every entry is checked, so when two subjects share the picked name, the ids of
                // the last one win.
                for (FacultySubjectInfo facultySubject : facultySubjectArrayList) {
                    if (facultySubject.getSubjectName().trim().equals(spiSubjectName.
                            getText().toString().trim())) {
                        tcsId = facultySubject.getTcsId();
                        classId = facultySubject.getClassId();
                        subjectId = facultySubject.getSubjectId();
                        divisionId = facultySubject.getDivId();
                    }
                }
                // The field's day-month-year text is converted with dmyToIsoDate before it is
                // sent.
                String hmDate = appUtils.dmyToIsoDate(edtHomeworkDate.getText().toString());
                if (networkHelper.isNetworkConnected()) {
                    // Type 1 fetches by the user's reg id together with the class, subject and
                    // division ids. Other types fetch by the classId field (the reg id stored at
                    // creation), the tcs id and the division. The local classId shadows the field,
                    // hence this.classId.
                    if (userDetails.getUaType() == 1) {
                        new NoticePresenter(this).fetchClassHomework(userDetails.getRegId(),
                                classId, subjectId, hmDate, divisionId);
                    } else {
                        new NoticePresenter(this).fetchFacultyHomework(this.classId, tcsId, hmDate, divisionId);
                    }

                } else
                    CommonUtils.showNoInternetDialog(getActivity(),
                            getString(R.string.no_internet_connection_title), getString(R.string.no_internet_connection_message),
                            true, new DialogCallback() {
                                @Override
                                public void onDialog(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
            } else {
                // Reached when a class is picked but no subject is.
                CommonUtils.showAlertDialog(getActivity(), "", getString(R.string.error_no_subject_found),
                        true, new DialogCallback() {
                            @Override
                            public void onDialog(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
            }
        } else {
            CommonUtils.showAlertDialog(getActivity(), "", getString(R.string.error_class_not_found),
                    true, new DialogCallback() {
                        @Override
                        public void onDialog(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {


        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
