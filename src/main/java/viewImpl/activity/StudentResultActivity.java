/*
 * Lets a user pick an exam session and section and open a result report for the selected child.
 * The school and user ids come from shared preferences, and each presenter response arrives
 * through a callback. onDataLoaded fills the session spinner. A selection in onItemSelected
 * requests courses. onDataUpdated shows the first class and its report formats and then requests
 * sections, and onDataSaved fills the section spinner. sessionId, classId, sectionIds and
 * reportFormats are shared by these callbacks and read when a format is tapped, which starts
 * StudentResultViewPDFActivity with those ids as extras.
 */
package viewImpl.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import model.CommonUtils;
import model.value.DeviceInfo;
import model.value.ExamClass;
import model.value.ExamData;
import model.value.ExamResultFormat;
import model.value.ExamSection;
import model.value.ExamSession2;
import model.value.ProgressDialogFragment;
import presenter.ResultPresenter;
import app.presenter2.CardPresenter;
import app.ValueListener;
import view.callback.ContactView;
import app.dialog.DialogCallback;
import app.callback2.StringCallback;
import viewImpl.adapter.CourseListAdapter;
import viewImpl.dialogFragment.ClassListDialogFragment;

public class StudentResultActivity extends AppCompatActivity implements ContactView, ValueListener, View.OnClickListener, AdapterView.OnItemSelectedListener {
    @BindView(R.id.rv_course_list)
    RecyclerView rvCourseList;
    /**
     * Both ids are kept as strings for the presenter calls and the intent extras. They hold "0"
     * until a session or class has been chosen.
     */
    String sessionId = "";
    String classId = "";
    @BindView(R.id.tv_cource_name)
    TextView tvCourceName;
    @BindView(R.id.tbl_common_fragment)
    Toolbar tblAttendance;
    @BindView(R.id.spi_view_session_list)
    Spinner spiViewSessionList;
    @BindView(R.id.spi_view_section)
    Spinner spiViewSection;
    @BindView(R.id.cv_course_view)
    LinearLayout cvCourseView;
    CardPresenter presenter;
    private ProgressDialogFragment progressDialog;
    DeviceInfo connectivity;
    SharedPreferences prefs;
    /**
     * Maps each session name shown in the spinner to its id. LinkedHashMap keeps response order
     * for the spinner, and a repeated name keeps its first position but takes the later id, so it
     * appears once.
     */
    private LinkedHashMap<String, Integer> sessionIds;
    /**
     * sectionIds and reportFormats map display names to ids. The tap handler turns the selected
     * section name and the tapped format name back into ids through them.
     */
    private LinkedHashMap<String, String> sectionIds, reportFormats;

    @Override
    public void onSaveError(String msg) {
        // Only the spinner is hidden here; entries already in sectionIds stay until the next
        // session change clears them.
        spiViewSection.setVisibility(View.GONE);
    }

    @Override
    public void onValueChanged(String className, int isSelectedId) {

    }

    @Override
    public void onDataSaved(ExamData data) {

        // A null section list leaves the spinner exactly as it was. Entries are merged into the
        // map that onItemSelected clears, and a name that is already present is overwritten with
        // its new id.
        if (data.getExamSections() != null) {

            if (data.getExamSections().size() > 0) {
                for (ExamSection section : data.getExamSections()) {
                    sectionIds.put(section.getExamSectionName(), section.getExamSectionId());
                }
            }
            if (sectionIds != null && sectionIds.size() > 0) {
                spiViewSection.setVisibility(View.VISIBLE);
                // The spinner lists the map keys in insertion order, so the selected item's text
                // is the key the tap handler looks up.
                ArrayAdapter dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, new ArrayList(sectionIds.keySet()));
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spiViewSection.setAdapter(dataAdapter);
            } else {
                spiViewSection.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDataUpdated(ExamData data) {
        try {
            List<ExamClass> classReportList = data.getExamClasses();
            // The layout manager is set before the early return below, so the list is ready
            // however this response turns out.
            rvCourseList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            // Only the first class is used. An empty or null list shows a not-found alert and
            // leaves the course view hidden.
            if (classReportList == null || classReportList.isEmpty()) {
                onError(getString(R.string.error_data_not_found));
                return;
            }
            tvCourceName.setText(classReportList.get(0).getExamClassName());
            // The id of the first class is kept for the sections request and for the report
            // intent.
            classId = classReportList.get(0).getExamClassId();
            tvCourceName.setVisibility(View.VISIBLE);
            cvCourseView.setVisibility(View.VISIBLE);
            // The map is rebuilt on every response so that formats from an earlier class cannot be
            // offered for the current one.
            reportFormats = new LinkedHashMap<>();
            if (data.getExamResultFormats() != null) {


                for (ExamResultFormat format : data.getExamResultFormats()) {
                    reportFormats.put(format.getExamResultFormatName(), format.getExamResultFormatId());
                }
            }
            if (reportFormats.size() != 0) {
                // The list shows the format names. Tapping one hands its name to onText, which
                // maps it back to the format id.
                CourseListAdapter courseAdapter = new CourseListAdapter(getApplicationContext(), new ArrayList(reportFormats.keySet()),
                        new StringCallback() {
                            @Override
                            public void onText(String value) {
                                // Checked again at tap time because reportFormats is replaced on
                                // the next onDataUpdated call.
                                if (reportFormats != null && reportFormats.size() > 0) {
                                    // "0" is sent when no sections have loaded. For example, with
                                    // sectionIds {"A" -> "12"} and "A" selected, sectionId becomes
                                    // "12".
                                    String sectionId = "0";
                                    if (sectionIds != null && sectionIds.size() > 0) {
                                        sectionId = sectionIds.get(spiViewSection.getSelectedItem().toString());
                                    }
                                    Intent intent = new Intent(getApplicationContext(), StudentResultViewPDFActivity.class);
                                    intent.putExtra("sessionId", sessionId);
                                    intent.putExtra("classId", classId);
                                    intent.putExtra("reportFormat", reportFormats.get(value));
                                    intent.putExtra("sectionId", sectionId);
                                    startActivity(intent);
                                } else {

                                    onError(getString(R.string.error_format_not_available));
                                }
                            }
                        }
                );
                rvCourseList.setAdapter(courseAdapter);
                // Sections are requested only when at least one format exists, and only for the
                // first class's id.
                presenter.getSections(String.valueOf(prefs.getInt("SP_SEL_UA_ID", 0)), sessionId, String.valueOf(prefs.getInt("SP_SEL_SCHOOL_ID", 0)), classId);
            } else {
                // With no formats, the class name and course view stay visible but the list is
                // left without an adapter.
                CommonUtils.showAlertDialog(this, "",
                        getString(R.string.error_data_not_found),
                        true,
                        new DialogCallback() {
                            @Override
                            public void onDialog(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showProgress() {
        // Any dialog already showing is dismissed first. An exception from dismissing is printed,
        // and the dialog is still shown afterwards.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressDialog.show(getSupportFragmentManager(), "show");
    }

    @Override
    public void onFinish() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(String errorMessgae) {
        // Unlike the PDF screen, dismissing this alert leaves the activity open.
        CommonUtils.showAlertDialog(this, "",
                errorMessgae,
                true,
                new DialogCallback() {
                    @Override
                    public void onDialog(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only the session spinner's id is handled; clicks on any other view do nothing.
        switch (v.getId()) {
            case R.id.spi_view_session_list: {
                // A null sessionIds means no session list has loaded yet, so an alert is shown
                // instead of the picker.
                if (sessionIds != null) {
                    ArrayList<String> stringIntegerMap = new ArrayList<>(sessionIds.keySet());
                    new ClassListDialogFragment().showClassList(getSupportFragmentManager(), stringIntegerMap, 1, getString(R.string.title_select_session), this);
                } else {
                    CommonUtils.showAlertDialog(this, "",
                            getString(R.string.error_session_not_avail),
                            true,
                            new DialogCallback() {
                                @Override
                                public void onDialog(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_result);
        // Views must be bound before the toolbar and spinners below are used.
        ButterKnife.bind(this);
        setSupportActionBar(tblAttendance);
        getSupportActionBar().setTitle(getResources().getString(R.string.title_student_result));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Setting an adapter in onDataLoaded selects the first session, which calls onItemSelected
        // and loads that session's courses.
        spiViewSessionList.setOnItemSelectedListener(this);
        // Created here because onDataSaved and the tap handler read it without creating it.
        sectionIds = new LinkedHashMap<>();
        // The presenter, connectivity helper and prefs are created before the network check
        // because the callbacks and later selections depend on them.
        progressDialog = new ProgressDialogFragment();
        presenter = new CardPresenter(this);
        connectivity = new DeviceInfo(getApplicationContext());
        prefs = getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);

        if (connectivity.isNetworkConnected()) {
            // The screen starts empty with both ids at "0" until the first session is selected.
            rvCourseList.setAdapter(null);
            sessionId = "0";
            classId = "0";
            tvCourceName.setVisibility(View.GONE);
            cvCourseView.setVisibility(View.GONE);
            // A missing preference falls back to 0, which is sent as "0".
            presenter.getSessions(String.valueOf(prefs.getInt("SP_SEL_UA_ID", 0)), String.valueOf(prefs.getInt("SP_SEL_SCHOOL_ID", 0)));

        } else {
            // When offline, only the dialog is shown and nothing is requested, so the session
            // spinner stays empty.
            CommonUtils.showNoInternetDialog(this, getString(R.string.no_internet_connection_title), getString(R.string.no_internet_connection_message), true, new DialogCallback() {
                @Override
                public void onDialog(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }

    }

    /**
     * Any session change first clears the shown class, formats and sections, so a tap cannot pair
     * the previous class with the new session.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        rvCourseList.setAdapter(null);
        classId = "0";
        sectionIds.clear();
        spiViewSection.setVisibility(View.GONE);
        tvCourceName.setVisibility(View.GONE);
        cvCourseView.setVisibility(View.GONE);
        // getSelectedItem is null when the spinner has no items, and in that case no request is
        // made.
        if (spiViewSessionList.getSelectedItem() != null) {
            // The Integer id is turned into a string; for example "Term 1" -> 7 gives "7".
            sessionId = String.valueOf(sessionIds.get(spiViewSessionList.getSelectedItem().toString()));
            if (connectivity.isNetworkConnected()) {

                presenter.getCourses(String.valueOf(prefs.getInt("SP_SEL_UA_ID", 0)), sessionId, String.valueOf(prefs.getInt("SP_SEL_SCHOOL_ID", 0)));

            } else {
                CommonUtils.showNoInternetDialog(this, getString(R.string.no_internet_connection_title), getString(R.string.no_internet_connection_message), true, new DialogCallback() {
                    @Override
                    public void onDialog(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuItemIndex = item.getItemId();
        // The toolbar's up arrow closes this screen.
        if (menuItemIndex == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onDataLoaded(ExamData data) {

        if (data.getExamSessions() != null && data.getExamSessions().size() != 0) {
            // A fresh map replaces any earlier sessions. Setting the adapter below triggers a
            // selection, and that selection loads the first session's courses.
            sessionIds = new LinkedHashMap<>();
            for (ExamSession2 session : data.getExamSessions()) {
                sessionIds.put(session.getExamSessionName(), session.getExamSessionId());
            }
            if (sessionIds != null) {
                ArrayAdapter dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, new ArrayList(sessionIds.keySet()));
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spiViewSessionList.setAdapter(dataAdapter);
            } else {
                CommonUtils.showAlertDialog(this, "",
                        getString(R.string.error_session_not_avail),
                        true,
                        new DialogCallback() {
                            @Override
                            public void onDialog(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
            }
        } else {
            // A null or empty session list shows an alert, and dismissing it leaves the screen
            // through onBackPressed.
            CommonUtils.showAlertDialog(this, "",
                    getString(R.string.error_session_not_available),
                    true,
                    new DialogCallback() {
                        @Override
                        public void onDialog(Dialog dialog) {
                            dialog.dismiss();
                            onBackPressed();
                        }
                    });
        }
    }
}
