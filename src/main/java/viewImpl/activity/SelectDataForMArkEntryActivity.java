/*
 * Guides a faculty user through three dependent choices before opening mark entry: a session, then
 * a subject and medium within it, then a class exam for that subject. Each list arrives through an
 * OrderView callback after a presenter request, and each tap clears the levels below it and
 * requests the next level using the ids kept in the selected fields. The session and subject
 * choices are written to SharedPreferences once the next level loads with at least one item, and
 * the class exam choice as soon as it is tapped. When a list arrives, a restore helper reselects
 * the saved entry and requests the next level itself, so a return visit re-walks the last path.
 * The show-student button appears only once a class exam is selected or restored.
 */
package viewImpl.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import java.util.List;

import app.presenter2.ChatBridge;
import model.SpacingItemDecoration;
import model.value.AcademicSetup;
import model.value.BaseResponse;
import model.value.DeviceInfo;
import model.value.ExamItem;
import model.value.ExamSessionDetail;
import model.value.FacultyData;
import model.value.StudentResult;
import model.value.SubjectMedium;
import model.value.UserSession;
import model.value.VerifiedUser;
import presenter.MarkEntryPresenter;
import view.callback.OrderView;
import app.callback2.ListItemCallback;
import app.callback2.ModelCallback;
import app.callback2.RecordCallback;
import viewImpl.adapter.SessionAdapter;
import viewImpl.adapter.SubExamAdapter;
import viewImpl.adapter.SubjectMediumAdapter;

public class SelectDataForMArkEntryActivity extends AppCompatActivity implements OrderView, View.OnClickListener {

    /**
     * Keys inside the preferences file; restoring a session compares the four session keys
     * together, and subject and exam restores each compare a pair.
     */
    private static String examTypeIdKey="SP_CBSE_EXAM_TYPE_ID";
    private static String courseIdKey="SP_COURSE_ID";
    private static String sectionIdKey="SP_SECTION_ID";
    private static String subjectIdKey="SP_SUBJECT_ID";
    private static String mediumIdKey="SP_MEDIUM_ID";
    private static String classExamIdKey="SP_CLASS_EXAM_ID  ";
    private static String classExamSubIdKey="SP_CLASS_EXAM_SUB_ID";
    /**
     * Position of the restored entry in each list, written by the restore helpers; nothing in this
     * class reads them back.
     */
    public static int sessionIndex;
    public static int subjectIndex;
    public static int classExamIndex;

    /**
     * All three names hold the same string, so sessionPrefs, subjectPrefs and classExamPrefs open
     * one preferences file and only the distinct keys keep their values apart.
     */
    private static String sessionPrefsName="SP_SELECT_SESSION_DATA";
    private static String subjectPrefsName="SP_SELECT_SESSION_DATA";
    private static String classExamPrefsName="SP_SELECT_SESSION_DATA";

    private static String sessionIdKey="SP_SESSION_ID";

    @BindView(R.id.rv_session)
    RecyclerView rvSession;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.rv_medium_subject) RecyclerView rvMediumSubject;
    @BindView(R.id.rv_sub_exam) RecyclerView rvSubExam;
    @BindView(R.id.tv_no_sub_found_msg)
    TextView tvNoSubFoundMsg;
    @BindView(R.id.tv_no_exam_found)
    TextView tvNoExamMsg;
    @BindView(R.id.lbl_subject)
    TextView tvLblSubject;
    @BindView(R.id.lbl_sub_exam)
    TextView tvLblSubExam;
    @BindView(R.id.subject_progress) ProgressBar pbSubject;
    @BindView(R.id.session_progress) ProgressBar pbSession;
    @BindView(R.id.sub_exam_progress) ProgressBar pbSubExam;
    @BindView(R.id.btn_show_student) Button btnShowStudent;

    private MarkEntryPresenter presenter;
    private DeviceInfo networkChecker;
    private UserSession loginData;
    private Bundle extras;
    private SessionAdapter sessionAdapter;
    private SubjectMediumAdapter subjectAdapter;
    private SubExamAdapter classExamAdapter;

    /**
     * Ids of the current path, filled either by taps or by the restore helpers; later requests and
     * the saved preferences both read them, so each must be set before the request it feeds.
     */
    private String selectedSessionId, selectedExamTypeId, selectedCourseId, selectedSubjectId;
    private String selectedSectionId, selectedMediumId;

    private SharedPreferences sessionPrefs,subjectPrefs,classExamPrefs;

    private SharedPreferences.Editor sessionEditor,subjectEditor,classExamEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_data_for_mark_entry);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.title_mark_entry));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        networkChecker = new DeviceInfo(this);
        presenter = new ChatBridge(this);
        rvMediumSubject.addItemDecoration(new SpacingItemDecoration(5));
        rvSession.addItemDecoration(new SpacingItemDecoration(5));
        rvSubExam.addItemDecoration(new SpacingItemDecoration(5));

        sessionPrefs=getSharedPreferences(sessionPrefsName,MODE_PRIVATE);
        subjectPrefs=getSharedPreferences(subjectPrefsName,MODE_PRIVATE);
        classExamPrefs=getSharedPreferences(classExamPrefsName,MODE_PRIVATE);

        // The login response must arrive under BUNDLE_LOGIN_RESPONSE with user info; otherwise
        // loginData stays null and no session request starts.
        extras = getIntent().getExtras();
        FacultyData facultyData;
        if (extras != null) {
            facultyData = (FacultyData) extras.get("BUNDLE_LOGIN_RESPONSE");
            if (facultyData != null && facultyData.getUserInfo() != null) {
                loginData = facultyData.getUserInfo();
                // Without a connection no request is sent and the session spinner is never shown.
                if (networkChecker.isNetworkConnected()) {
                    pbSession.setVisibility(View.VISIBLE);
                    // The button stays hidden until a class exam is selected again.
                    btnShowStudent.setVisibility(View.GONE);
                    presenter.loadSessions(String.valueOf(loginData.getSchoolId()), String.valueOf(loginData.getRegId()));
                }
            }
        }
        btnShowStudent.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow finishes the screen, yet every item is reported as handled
        // by returning true.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws lists already built, for example when coming back from the student screen; each
        // adapter is null until its data first loads.
        if (subjectAdapter != null) {
            subjectAdapter.notifyDataSetChanged();
        }
        if (classExamAdapter != null) {
            classExamAdapter.notifyDataSetChanged();
        }
        if (sessionAdapter != null) {
            sessionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onAcademicSetupLoaded(AcademicSetup model) {

    }

    @Override
    public void onAcademicSetupSaved(AcademicSetup model) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onRemoved(BaseResponse model) {

    }

    @Override
    public void onResponse(BaseResponse model) {
        // Hides all three spinners whatever the reply, so a generic response to any of the three
        // requests ends every loading state.
        pbSubject.setVisibility(View.GONE);
        pbSession.setVisibility(View.GONE);
        pbSubExam.setVisibility(View.GONE);
    }

    @Override
    public void onSaved(BaseResponse model) {

    }

    @Override
    public void onAcademicSetupUpdated(AcademicSetup model) {
        pbSession.setVisibility(View.GONE);
        // A null or empty session list leaves the session list without an adapter and shows no
        // message.
        if (model.getSessions() != null && model.getSessions().size() > 0) {
            List<ExamSessionDetail> sessionList = model.getSessions();
            // Restoring runs before the adapter is built so the saved session is already flagged
            // as selected when drawn; on a match it also starts the subject request.
            sessionList=restoreSavedSession(sessionList);
            sessionAdapter = new SessionAdapter(sessionList,SelectDataForMArkEntryActivity.this,
                    new RecordCallback() {
                        @Override
                        public void onRecord(ExamSessionDetail selectedRecord) {
                            // Any tap, selecting or deselecting, clears both lower lists and hides
                            // the button, so subjects and exams of the previously chosen session
                            // are removed first.
                            tvLblSubExam.setVisibility(View.GONE);
                            tvNoExamMsg.setVisibility(View.GONE);
                            tvNoSubFoundMsg.setVisibility(View.GONE);
                            rvMediumSubject.setAdapter(null);
                            rvSubExam.setAdapter(null);
                            btnShowStudent.setVisibility(View.GONE);
                            // Only a selection goes on to load subjects; a deselection leaves the
                            // lower levels empty.
                            if (selectedRecord.isSelected()) {
                                pbSubject.setVisibility(View.VISIBLE);
                                // Set before the request because onAcademicSetupChanged saves these fields
                                // and the exam load reuses them.
                                selectedSessionId = selectedRecord.getSessionId();
                                selectedExamTypeId = selectedRecord.getExamTypeId();
                                selectedCourseId = selectedRecord.getCourseId();
                                selectedSectionId = selectedRecord.getSectionId();
                                if (networkChecker.isNetworkConnected()) {
                                    presenter.loadSubjects(String.valueOf(loginData.getSchoolId()), String.valueOf(loginData.getRegId()),selectedSessionId, selectedExamTypeId, selectedCourseId, selectedSectionId);
                                }
                            }
                        }
                    });
            rvSession.setAdapter(sessionAdapter);
        }
    }

    @Override
    public void onAcademicSetupChanged(AcademicSetup model) {
        pbSubject.setVisibility(View.GONE);
        // On a null or empty subject list the list is cleared and the no-subject message shown,
        // and the session choice is not saved.
        if (model.getSubjects() != null && model.getSubjects().size() > 0) {
            List<SubjectMedium> subjectList = model.getSubjects();
            subjectList=restoreSavedSubject(subjectList);
            tvNoSubFoundMsg.setVisibility(View.GONE);
            tvLblSubject.setVisibility(View.VISIBLE);
            // A new subject list invalidates any exam list shown for the previous subjects.
            rvSubExam.setAdapter(null);

            // The session path is saved only now, after subjects came back non-empty, from the
            // fields set by the tap or by restoreSavedSession.
            sessionEditor=sessionPrefs.edit();

            sessionEditor.putString(sessionIdKey,selectedSessionId);
            sessionEditor.putString(examTypeIdKey,selectedExamTypeId);
            sessionEditor.putString(courseIdKey,selectedCourseId);
            sessionEditor.putString(sectionIdKey,selectedSectionId);
            sessionEditor.apply();

            subjectAdapter = new SubjectMediumAdapter(subjectList,
                    SelectDataForMArkEntryActivity.this, new ListItemCallback() {
                @Override
                public void onListItem(SubjectMedium selectedSubject) {
                    // Each subject tap clears the exam list and hides the button before any new
                    // request.
                    rvSubExam.setAdapter(null);
                    btnShowStudent.setVisibility(View.GONE);
                    if (selectedSubject.isSelected()) {

                        pbSubExam.setVisibility(View.VISIBLE);
                        selectedSubjectId = selectedSubject.getSubjectId();
                        selectedMediumId = selectedSubject.getMediumId();
                        if (networkChecker.isNetworkConnected()) {
                            // Exams are requested with the subject and the stored session, exam
                            // type and course ids; the medium and section ids are not sent.
                            presenter.loadClassExams(String.valueOf(loginData.getSchoolId()),
                             selectedSubjectId, selectedSessionId,
                                    selectedExamTypeId, selectedCourseId);
                        }
                    }
                }
            }
            );
            rvMediumSubject.setAdapter(subjectAdapter);
        } else {
            rvMediumSubject.setAdapter(null);
            tvNoSubFoundMsg.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onExamItemsLoaded(List<ExamItem> examList) {
        pbSubExam.setVisibility(View.GONE);
        // On a null or empty exam list the message is shown and the subject choice is not saved.
        if (examList != null && examList.size() > 0) {
            tvNoExamMsg.setVisibility(View.GONE);
            tvLblSubExam.setVisibility(View.VISIBLE);

            // Subject and medium are saved only after a non-empty exam list arrives, from the
            // fields set by the tap or by restoreSavedSubject.
            subjectEditor=subjectPrefs.edit();
            subjectEditor.putString(subjectIdKey,selectedSubjectId);
            subjectEditor.putString(mediumIdKey,selectedMediumId);
            subjectEditor.apply();

            // Restoring first flags the saved exam, and on a match makes the button visible
            // without a tap.
            classExamAdapter = new SubExamAdapter(restoreSavedClassExam(examList),SelectDataForMArkEntryActivity.this,
                    new ModelCallback() {
                        @Override
                        public void onModel(ExamItem selectedExam) {
                            if (selectedExam.isSelected()) {
                                btnShowStudent.setVisibility(View.GONE);

                                 // The exam ids are saved on every selection, and onClick reads
                                 // them back from preferences rather than from a field.
                                 classExamEditor=classExamPrefs.edit();
                                 classExamEditor.putString(classExamIdKey,selectedExam.getClassExamId());
                                 classExamEditor.putString(classExamSubIdKey,selectedExam.getClassSubExamId());
                                 classExamEditor.apply();

                                btnShowStudent.setVisibility(View.VISIBLE);
                            } else {
                                // Deselecting the exam hides the button but leaves the saved exam
                                // ids in preferences.
                                btnShowStudent.setVisibility(View.GONE);
                            }
                        }
                    });
            rvSubExam.setAdapter(classExamAdapter);
        } else {
            tvNoExamMsg.setVisibility(View.VISIBLE);
            rvSubExam.setAdapter(null);
        }

    }

    // Marks the previously saved class exam as selected and shows the button
    private List<ExamItem> restoreSavedClassExam(List<ExamItem> classExamList) {
        ExamItem model;
        for(int i=0;i<classExamList.size();i++)
        {
            model=classExamList.get(i);
            // A match needs both the class exam id and the sub exam id to equal the saved pair;
            // classExamIndex keeps the last matching position, for example a match at index 3 sets
            // it to 3.
            if(model.getClassExamId().equals(classExamPrefs.getString(classExamIdKey,"")) && model.getClassSubExamId().equals(classExamPrefs.getString(classExamSubIdKey,"")))
            {
                classExamIndex=i;
                model.setSelected(true);
                btnShowStudent.setVisibility(View.VISIBLE);
            }
        }
        return classExamList;
    }

    @Override
    public void onDeleted(BaseResponse model) {

    }

    @Override
    public void onResultsLoaded(List<StudentResult> studentlist) {

    }

    @Override
    public void onVerified(VerifiedUser model) {

    }

    @Override
    public void onClick(View view) {
        // Sends the whole selected path; the class exam ids come from preferences, which hold the
        // last exam tapped or restored.
        if (view.getId() == R.id.btn_show_student) {
            Intent i = new Intent(SelectDataForMArkEntryActivity.this,
                    FacultyMarkEntryStudentActivity.class);
            i.putExtra("SESSIONID", selectedSessionId);
            i.putExtra("SUBJECTID", selectedSubjectId);
            i.putExtra("CLASSEXAMID",classExamPrefs.getString(classExamIdKey,""));
            i.putExtra("COURSEID", selectedCourseId);
            i.putExtra("MEDIUMID", selectedMediumId);
            i.putExtra("SECTIONID", selectedSectionId);
            i.putExtra("CLASSSUBEXAM",classExamPrefs.getString(classExamSubIdKey,""));

            // Copies the entries of the bundle this screen was started with, so the next screen
            // also receives the login response.
            i.putExtras(extras);
            startActivity(i);
        }
    }

    // Marks the previously saved subject as selected and loads its class exams
    private List<SubjectMedium> restoreSavedSubject(List<SubjectMedium> subjectList) {
        SubjectMedium model;
        for(int i=0;i<subjectList.size();i++) {
            model = subjectList.get(i);
            // Subject and medium must both equal the saved pair; on a match the ids are copied
            // into the fields and the exam request starts at once, so the saved subject's exams
            // load without a tap.
            if(model.getSubjectId().equals(subjectPrefs.getString(subjectIdKey,"")) && model.getMediumId().equals(subjectPrefs.getString(mediumIdKey,"")))
            {
                model.setSelected(true);
                subjectIndex=i;
                // Set so onExamItemsLoaded saves them once exams arrive.
                selectedSubjectId= model.getSubjectId();
                selectedMediumId= model.getMediumId();
                pbSubExam.setVisibility(View.VISIBLE);
                // This request uses selectedSessionId and the other session fields, which
                // restoreSavedSession or a session tap must have set before subjects arrive.
                if (networkChecker.isNetworkConnected()) {
                    presenter.loadClassExams(String.valueOf(loginData.getSchoolId()),
                            model.getSubjectId(), selectedSessionId,
                            selectedExamTypeId, selectedCourseId);
                }
            }
        }
        return subjectList;
    }

    // Marks the previously saved session as selected and loads its subjects
    private List<ExamSessionDetail> restoreSavedSession(List<ExamSessionDetail> sessionList) {
        ExamSessionDetail ob;
        for(int i=0;i<sessionList.size();i++)
        {
            ob= sessionList.get(i);
            // All four ids must equal the saved values; a match copies them into the selected
            // fields before requesting subjects, because onAcademicSetupChanged saves those fields
            // and the exam request reuses them.
            if(ob.getCourseId().equals(sessionPrefs.getString(courseIdKey,"")) &&
                    ob.getExamTypeId().equals(sessionPrefs.getString(examTypeIdKey,"")) &&
                    ob.getSectionId().equals(sessionPrefs.getString(sectionIdKey,"")) &&
                    ob.getSessionId().equals(sessionPrefs.getString(sessionIdKey,"")))
            {
                // If several entries match, each one is flagged and requests subjects, and
                // sessionIndex ends on the last, for example 4 when indexes 1 and 4 both match.
                sessionIndex=i;
                ob.setSelected(true);
                selectedSessionId = ob.getSessionId();
                selectedExamTypeId = ob.getExamTypeId();
                selectedCourseId = ob.getCourseId();
                selectedSectionId = ob.getSectionId();
                pbSubject.setVisibility(View.VISIBLE);
                if (networkChecker.isNetworkConnected()) {
                        presenter.loadSubjects(String.valueOf(loginData.getSchoolId()),
                                String.valueOf(loginData.getRegId()), ob.getSessionId(), ob.getExamTypeId(), ob.getCourseId(),ob.getSectionId());
                }
            }
        }
      // The same list is returned, with matching items flagged in place.
      return sessionList;
    }
}
