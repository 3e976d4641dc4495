/*
 * Shows the internal marks of the child stored in the "SP_SELECTED_CHILD" preferences through a
 * three-step cascade driven by the presenter. onCreate reads the child's ids and asks for exam
 * sessions. onExamPublishSaved turns the session list into a spinner, and picking a session asks
 * for its classes. onExamPublishUpdated fills the class spinner, picking a class asks for the
 * marks, and onExamPublishLoaded hands them to the list. The chosen ids live in examSessionId and
 * examClassId and are reused by every later request, so a class request always carries the session
 * picked last.
 */
package viewImpl.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import app.presenter2.MessageBridge;
import model.CommonUtils;
import model.value.BaseResponse;
import model.value.DeviceInfo;
import model.value.ExamClass2;
import model.value.ExamPublishData;
import model.value.ExamSession;
import model.value.ProgressDialogFragment;
import presenter.MessagePresenter;

import view.callback.DeliveryView;
import app.dialog.DialogCallback;

import viewImpl.adapter.InternalMarkAdapter;

public class StudentInternalMarkActivity extends AppCompatActivity implements DeliveryView {

    @BindView (R.id.toolbar)
    Toolbar toolbar;
    @BindView (R.id.rv_internal_mark)
    RecyclerView rvInternalMark;

    @BindView (R.id.spi_exam_session)
    Spinner spiExamSession;

    @BindView (R.id.spi_exam_class)
    Spinner spiExamClass;
    @BindView (R.id.tv_stud_name)
    TextView tvStudName;
    @BindView (R.id.tv_stud_class)
    TextView tvStudClass;
    /**
     * Checked only before the first request in onCreate; the class and mark requests are sent
     * without it.
     */
    private DeviceInfo networkHelper;

    private MessagePresenter presenter;
    private ProgressDialogFragment progressDialog;

    private SharedPreferences prefs;
    /**
     * Ids of the selected child, read once in onCreate. When a preference is missing they stay 0
     * and are still sent to the presenter as "0".
     */
    private int uaId = 0;
    private int schoolId = 0;

    /**
     * Maps each session name shown in spiExamSession to its id. The spinner lists exactly these
     * keys, so a selected label always finds an id here.
     */
    private HashMap<String, String> sessionMap;
    /**
     * Both ids start as "0" and keep their last value. An empty class response leaves examClassId
     * at the class picked before.
     */
    private String examSessionId = "0";
    private String examClassId = "0";
    private InternalMarkAdapter adapter;
    private HashMap<String, String> classMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_internal_mark);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.result_report));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        presenter = new MessageBridge(this);
        progressDialog = new ProgressDialogFragment();
        networkHelper = new DeviceInfo(this);
        // Missing entries fall back to 0 for the ids and to empty strings for the two labels shown
        // in the header.
        prefs = getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
        schoolId = prefs.getInt("SP_SEL_SCHOOL_ID", 0);
        uaId = prefs.getInt("SP_SEL_UA_ID", 0);
        String name = prefs.getString("SP_SEL_STUD_NAME", "");
        String standardName = prefs.getString("SP_KEY_SEL_CLASS_NAME", "");
        tvStudName.setText(name);
        tvStudClass.setText(standardName);


        // Only the session request depends on connectivity. Offline, the dialog's button just
        // closes it and nothing else is requested, so the lists stay empty.
        if (networkHelper.isNetworkConnected()) {
            //get Exam Session List
            presenter.fetchExamSessions(String.valueOf(uaId), String.valueOf(schoolId));
        } else {
            CommonUtils.showNoInternetDialog(this, getString(R.string.no_internet_connection_title),
                    getString(R.string.no_internet_connection_message), true, new DialogCallback() {
                        @Override
                        public void onDialog(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onExamPublishSaved(ExamPublishData examdata) {
        // Rebuilt on every response. Session names are the keys, so two sessions with the same
        // name collapse into one and the last id wins. Insertion order keeps the response order. A
        // null or empty list still installs an empty adapter.
        sessionMap = new LinkedHashMap<>();
        if (examdata.getExamSessions() != null && examdata.getExamSessions().size() > 0) {
            for (ExamSession session : examdata.getExamSessions()) {
                sessionMap.put(session.getExamSessionName(), session.getExamSessionId());
            }
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new ArrayList<>(sessionMap.keySet()));
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spiExamSession.setAdapter(dataAdapter);
        // Android reports the first entry as selected once a non-empty adapter is laid out, so the
        // first session's classes are requested without a tap.
        spiExamSession.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                examSessionId = sessionMap.get(spiExamSession.getSelectedItem().toString());
                //load examClass
                loadExamClasses();
                // Clears the marks and classes of the previous session; onExamPublishUpdated installs
                // the new class list when it arrives.
                rvInternalMark.setAdapter(null);
                spiExamClass.setAdapter(null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Sends the current examSessionId; its class list is what onExamPublishUpdated reads.
     */
    private void loadExamClasses() {
        //load Exam Class
        presenter.fetchExamClasses(String.valueOf(uaId), String.valueOf(schoolId), examSessionId);
    }


    @Override
    public void onExamPublishUpdated(ExamPublishData data) {
        // A null or empty class list builds an empty map and leaves spiExamClass untouched,
        // already cleared by the session listener, so no marks are requested.
        classMap = new LinkedHashMap<>();
        if (data.getExamClasses() != null && data.getExamClasses().size() > 0) {
            for (ExamClass2 session : data.getExamClasses()) {
                classMap.put(session.getExamClassName(), session.getExamClassId());
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new ArrayList<>(classMap.keySet()));
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spiExamClass.setAdapter(dataAdapter);
            spiExamClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Uses the same label-to-id lookup as the session spinner. Every selection,
                    // including the automatic first one, triggers a marks request.
                    examClassId = classMap.get(spiExamClass.getSelectedItem().toString());
                    //load exam result
                    loadInternalMarks();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Example: uaId 12, schoolId 3, session "5" and class "8" are sent as "12", "3", "5", "8".
     */
    private void loadInternalMarks() {
        presenter.fetchInternalMarks(String.valueOf(uaId), String.valueOf(schoolId), examSessionId, examClassId);
    }

    @Override
    public void onExamPublishLoaded(ExamPublishData data) {

        // A new adapter replaces the list on each response, so rows from an earlier class never
        // mix with the new ones.
        adapter = new InternalMarkAdapter(data.getExamPublish());
        rvInternalMark.setAdapter(adapter);
    }

    @Override
    public void showProgress() {
        // The one ProgressDialogFragment is reused, so any earlier showing is dismissed first. An
        // exception from that dismiss is printed and swallowed so that show still runs.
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
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(BaseResponse data) {
        // Any BaseResponse routed here is shown under the no-data title with its message; the
        // button only closes the dialog.
        CommonUtils.showAlertDialog(this, getString(R.string.error_no_data), data.getMessage(), true, new DialogCallback() {
            @Override
            public void onDialog(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }
}
