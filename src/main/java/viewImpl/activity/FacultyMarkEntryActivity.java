/*
 * Lets a faculty user pick session, exam type, class, section, medium, subject, exam and sub-exam
 * from chained spinners, then opens FacultyMarkEntryStudentActivity with the chosen ids. onCreate
 * asks the presenter for sessions using the logged-in user's school and registration ids. The
 * presenter's callbacks rebuild name-to-id maps and spinner adapters built from the map keys.
 * Selection changes in onItemSelected read the current ids back out of those maps and send the
 * next presenter request, so later spinners fill only after earlier selections. The maps stay null
 * until their callback runs, which is why every request first checks the maps it reads.
 */
package viewImpl.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chaos.view.PinView;
import com.melmetra.queenmary.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import model.value.VerifiedUser;
import model.value.ExamItem;
import model.value.ExamType;
import model.value.UserSession;
import model.value.Course;
import model.value.AcademicSetup;
import model.value.CourseSection;
import model.value.ExamSessionDetail;
import model.value.SubjectMedium;
import model.value.Medium;
import model.value.DeviceInfo;
import model.value.BaseResponse;
import model.value.ExamInfo;
import model.value.FacultyData;
import model.value.StudentResult;

import view.callback.OrderView;

import presenter.MarkEntryPresenter;
import app.presenter2.ChatBridge;

@Deprecated
public class FacultyMarkEntryActivity extends AppCompatActivity implements OrderView, AdapterView.OnItemSelectedListener {
    /**
     * Bound by ButterKnife.bind in onCreate; the eight spinners form the selection chain, each
     * backed by the map of the same topic declared below.
     */
    @BindView(R.id.spi_session)
    Spinner spiSession;
    @BindView(R.id.spi_exam_type)
    Spinner spiExamType;
    @BindView(R.id.spi_class)
    Spinner spiClass;
    @BindView(R.id.spi_section)
    Spinner spiSection;
    @BindView(R.id.spi_medium)
    Spinner spiMedium;
    @BindView(R.id.spi_subject)
    Spinner spiSubject;
    @BindView(R.id.spi_exam)
    Spinner spiExamName;
    @BindView(R.id.spi_sub_exam)
    Spinner spiSubExam;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ll_verify_otp)
    LinearLayout llVerifyOtp;
    @BindView(R.id.pinView)
    PinView pinView;
    @BindView(R.id.tv_verify_msg)
    TextView tvVerifyMsg;
    @BindView(R.id.btn_get_student)
    Button btnGetStudent;

    /**
     * Used only for the connectivity check before the first session request in onCreate.
     */
    DeviceInfo networkHelper;
    /**
     * One presenter serves every request on this screen; its answers come back through the
     * OrderView callbacks this activity implements.
     */
    MarkEntryPresenter presenter;
    private Bundle extras;
    private UserSession loginUser;

    private SharedPreferences userInfoPrefs;
    SharedPreferences otpPrefs;

    /**
     * Each map goes from the name shown in a spinner row to the id string sent to the presenter,
     * and its insertion order is the row order. Keys are display names, so two items with the same
     * name collapse into one row: sections "A" with id 1 then "A" with id 2 leave a single "A" row
     * that maps to 2.
     */
    LinkedHashMap<String, String> sessionMap;
    LinkedHashMap<String, String> examTypeMap;
    LinkedHashMap<String, String> sectionMap;
    LinkedHashMap<String, String> classMap;
    LinkedHashMap<String, String> mediumMap;
    LinkedHashMap<String, String> subjectMap;
    LinkedHashMap<String, String> examNameMap;
    LinkedHashMap<String, String> subExamMap;

    /**
     * ButterKnife.bind must run before setSupportActionBar and initSpinnerListeners, because both
     * use the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_mark_entry);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setTitle(getString(R.string.title_mark_entry));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        initSpinnerListeners();

        networkHelper = new DeviceInfo(this);
        presenter = new ChatBridge(this);

        otpPrefs = getSharedPreferences("OTP", MODE_PRIVATE);
        userInfoPrefs = getSharedPreferences("SP_USER_INFO", MODE_PRIVATE);

        // Sessions are requested only when the intent carries a FacultyData with user info and the
        // device is online; otherwise no request is made and every map stays null.
        extras = getIntent().getExtras();
        if (extras != null) {
            FacultyData facultyData = (FacultyData) extras.get("BUNDLE_LOGIN_RESPONSE");
            if (facultyData != null && facultyData.getUserInfo() != null) {
                loginUser = facultyData.getUserInfo();
                if (networkHelper.isNetworkConnected()) {
                    presenter.loadSessions(String.valueOf(loginUser.getSchoolId()), String.valueOf(loginUser.getRegId()));
                }
            }
        }
    }

    /**
     * All eight spinners share this activity as their listener; onItemSelected tells them apart by
     * view id.
     */
    private void initSpinnerListeners(){
        spiClass.setOnItemSelectedListener(this);
        spiExamName.setOnItemSelectedListener(this);
        spiSession.setOnItemSelectedListener(this);
        spiExamType.setOnItemSelectedListener(this);
        spiSection.setOnItemSelectedListener(this);
        spiMedium.setOnItemSelectedListener(this);
        spiSubject.setOnItemSelectedListener(this);
        spiSubExam.setOnItemSelectedListener(this);
    }


    /**
     * Click handler taking a View. It starts the student screen only when all seven maps it reads
     * have entries, and otherwise returns with no message. examTypeMap is not checked because no
     * exam type id is passed on. Each id is found by the spinner's selected text, and the original
     * extras, including the login response, are copied into the new intent so the next screen can
     * read the user.
     */
    public void getStudent(View view) {
        if (sessionMap != null && sessionMap.size() > 0 && subjectMap != null && subjectMap.size() > 0
                && examNameMap != null && examNameMap.size() > 0 && classMap != null && classMap.size() > 0
                && subExamMap != null && subExamMap.size() > 0 && mediumMap != null && mediumMap.size() > 0
                && sectionMap != null && sectionMap.size() > 0) {

            String sessionId = sessionMap.get(spiSession.getSelectedItem().toString());
            String subjectId = subjectMap.get(spiSubject.getSelectedItem().toString());
            String classExamId = examNameMap.get(spiExamName.getSelectedItem().toString());
            String courseId = classMap.get(spiClass.getSelectedItem().toString());
            String mediumId = mediumMap.get(spiMedium.getSelectedItem().toString());
            String sectionId = sectionMap.get(spiSection.getSelectedItem().toString());
            String classSubExam = subExamMap.get(spiSubExam.getSelectedItem().toString());

            Intent intent = new Intent(this, FacultyMarkEntryStudentActivity.class);
            intent.putExtra("SESSIONID", sessionId);
            intent.putExtra("SUBJECTID", subjectId);
            intent.putExtra("CLASSEXAMID", classExamId);
            intent.putExtra("COURSEID", courseId);
            intent.putExtra("MEDIUMID", mediumId);
            intent.putExtra("SECTIONID", sectionId);
            intent.putExtra("CLASSSUBEXAM", classSubExam);
            intent.putExtras(extras);
            startActivity(intent);
        }

    }

    /**
     * Builds four new maps and resets four spinners on every call. A null setup or a missing or
     * empty list leaves an empty spinner and a map of size zero, which then fails the size checks
     * that guard later requests. Adapters are built from copies of keySet, so spinner positions
     * follow map insertion order.
     */
    @Override
    public void onAcademicSetupUpdated(AcademicSetup academicSetup) {
        this.examTypeMap = new LinkedHashMap<>();
        this.mediumMap = new LinkedHashMap<>();
        this.sessionMap = new LinkedHashMap<>();
        this.classMap = new LinkedHashMap<>();

        if (academicSetup != null) {
            if (academicSetup.getExamTypes() != null && academicSetup.getExamTypes().size() > 0) {
                for (ExamType examTypes : academicSetup.getExamTypes()) {
                    this.examTypeMap.put(examTypes.getExamTypeName(), examTypes.getExamTypeId());
                }
            }

            if (academicSetup.getSessions() != null && academicSetup.getSessions().size() > 0) {
                for (ExamSessionDetail session : academicSetup.getSessions()) {
                    this.sessionMap.put(session.getSessionName(), session.getSessionId());
                }
            }

            if (academicSetup.getMedium() != null && academicSetup.getMedium().size() > 0) {
                for (Medium mediums : academicSetup.getMedium()) {
                    this.mediumMap.put(mediums.getMediumName(), mediums.getMediumId());
                }
            }

            if (academicSetup.getCourses() != null && academicSetup.getCourses().size() > 0) {
                for (Course course : academicSetup.getCourses()) {
                    this.classMap.put(course.getCourseName(), String.valueOf(course.getCourseId()));
                }
            }
        }

        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.style_listview, new ArrayList<>(examTypeMap.keySet()));
        spiExamType.setAdapter(adapter);
        adapter = new ArrayAdapter(this, R.layout.style_listview, new ArrayList<>(sessionMap.keySet()));
        spiSession.setAdapter(adapter);
        adapter = new ArrayAdapter(this, R.layout.style_listview, new ArrayList<>(mediumMap.keySet()));
        spiMedium.setAdapter(adapter);
        adapter = new ArrayAdapter(this, R.layout.style_listview, new ArrayList<>(classMap.keySet()));
        spiClass.setAdapter(adapter);
    }


    /**
     * Replaces the section and exam-name maps and their spinners under the same rebuild rule.
     * Sections must be filled before getSubjects can be sent, and exam names before
     * loadClassExams.
     */
    @Override
    public void onAcademicSetupSaved(AcademicSetup academicSetup) {
        this.sectionMap = new LinkedHashMap<>();
        this.examNameMap = new LinkedHashMap<>();

        if (academicSetup != null) {
            if (academicSetup.getSections() != null && academicSetup.getSections().size() > 0) {
                for (CourseSection section : academicSetup.getSections()) {
                    this.sectionMap.put(section.getSectionName(), section.getCourseSectionId());
                }
            }

            if (academicSetup.getClassExams() != null && academicSetup.getClassExams().size() > 0) {
                for (ExamInfo examName : academicSetup.getClassExams()) {
                    this.examNameMap.put(examName.getExamName(), examName.getClassExamId());
                }
            }
        }

        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.style_listview, new ArrayList<>(sectionMap.keySet()));
        spiSection.setAdapter(adapter);
        adapter = new ArrayAdapter(this, R.layout.style_listview, new ArrayList<>(examNameMap.keySet()));
        spiExamName.setAdapter(adapter);
    }

    /**
     * Replaces the subject map and spinner; an empty result blocks both loadClassExams and
     * getStudent, which require subjects.
     */
    @Override
    public void onAcademicSetupLoaded(AcademicSetup academicSetup) {
        this.subjectMap = new LinkedHashMap<>();

        if (academicSetup != null) {
            if (academicSetup.getSubjects() != null && academicSetup.getSubjects().size() > 0) {
                for (SubjectMedium subjectMedium : academicSetup.getSubjects()) {
                    this.subjectMap.put(subjectMedium.getSubjectName(), subjectMedium.getSubjectId());
                }
            }
        }

        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.style_listview, new ArrayList<>(subjectMap.keySet()));
        spiSubject.setAdapter(adapter);
    }

    /**
     * This screen shows no loading state and reacts to none of the save, delete, verify or result
     * callbacks, so the overrides from here to onResultsLoaded are left empty.
     */
    @Override
    public void onAcademicSetupChanged(AcademicSetup academicSetup) {

    }

    /**
     * Fills the last map in the chain, from sub-exam name to class sub-exam id; only getStudent
     * reads it.
     */
    @Override
    public void onExamItemsLoaded(List<ExamItem> examItems) {
        this.subExamMap = new LinkedHashMap<>();

        if (examItems != null && examItems.size() > 0) {
            for (ExamItem exams : examItems) {
                this.subExamMap.put(exams.getSubExam(), exams.getClassSubExamId());
            }
        }

        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.style_listview, new ArrayList<>(subExamMap.keySet()));
        spiSubExam.setAdapter(adapter);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onResponse(BaseResponse body) {

    }

    @Override
    public void onSaved(BaseResponse body) {

    }

    @Override
    public void onDeleted(BaseResponse body) {

    }

    @Override
    public void onRemoved(BaseResponse body) {

    }

    @Override
    public void onVerified(VerifiedUser verifiedUser) {

    }

    @Override
    public void onResultsLoaded(List<StudentResult> students) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only session, exam type, section, medium, subject and exam name selections start requests.
        // Class and sub-exam changes are read later but trigger nothing, so subjects reload only
        // when the section or medium selection changes.
        switch (parent.getId()) {
            case R.id.spi_session:
                if (sessionMap != null && sessionMap.size() > 0) {
                    // The exam type comes from the exam type spinner, or is the fixed "58" while
                    // examTypeMap has no entries, so this request can still run then.
                    presenter.getExamOptions(String.valueOf(loginUser.getSchoolId()),
                            String.valueOf(loginUser.getRegId()),
                            "25024",
                            sessionMap.get(spiSession.getSelectedItem().toString()),
                            examTypeMap != null && examTypeMap.size() > 0
                                    ? examTypeMap.get(spiExamType.getSelectedItem().toString()) : "58");
                }
                break;
            // Unlike the session case this one needs exam types, so it never falls back to a fixed
            // exam type.
            case R.id.spi_exam_type:
                if (sessionMap != null && sessionMap.size() > 0
                        && examTypeMap != null && examTypeMap.size() > 0) {
                    presenter.getExamOptions(String.valueOf(loginUser.getSchoolId()),
                            String.valueOf(loginUser.getRegId()),
                            "25024",
                            sessionMap.get(spiSession.getSelectedItem().toString()),
                            examTypeMap.get(spiExamType.getSelectedItem().toString()));

                }
                break;
            // Both cases send the same getSubjects request, which needs five maps to be non-empty;
            // a change here before sections have arrived sends nothing.
            case R.id.spi_section:
            case R.id.spi_medium:
                if (sessionMap != null && sessionMap.size() > 0
                        && examTypeMap != null && examTypeMap.size() > 0
                        && mediumMap != null && mediumMap.size() > 0
                        && classMap != null && classMap.size() > 0
                        && sectionMap != null && sectionMap.size() > 0) {
                    presenter.getSubjects(String.valueOf(loginUser.getSchoolId()),
                            String.valueOf(loginUser.getRegId()),
                            sessionMap.get(spiSession.getSelectedItem().toString()),
                            examTypeMap.get(spiExamType.getSelectedItem().toString()),
                            classMap.get(spiClass.getSelectedItem().toString()),
                            sectionMap.get(spiSection.getSelectedItem().toString()),
                            mediumMap.get(spiMedium.getSelectedItem().toString()));
                }
                break;
            // Both cases send loadClassExams, which needs the subject, session, exam and class ids
            // but neither section nor medium.
            case R.id.spi_subject:
            case R.id.spi_exam:
                if (sessionMap != null && sessionMap.size() > 0
                        && subjectMap != null && subjectMap.size() > 0
                        && examNameMap != null && examNameMap.size() > 0
                        && classMap != null && classMap.size() > 0) {
                    presenter.loadClassExams(String.valueOf(loginUser.getSchoolId()),
                            subjectMap.get(spiSubject.getSelectedItem().toString()),
                            sessionMap.get(spiSession.getSelectedItem().toString()),
                            examNameMap.get(spiExamName.getSelectedItem().toString()),
                            classMap.get(spiClass.getSelectedItem().toString()));
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * The Up arrow closes this screen; true is returned for every item, so none is passed on to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
