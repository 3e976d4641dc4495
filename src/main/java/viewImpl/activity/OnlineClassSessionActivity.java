/*
 * Lets the user pick an academic session in a spinner and lists that session's subjects for online
 * classes. onCreate reads the selected child's school and registration ids from preferences and
 * asks the ShareBridge presenter for sessions. onSessionDataLoaded fills sessionIdMap, which maps
 * each shown name to its session id, and fills the spinner. Each spinner selection then calls
 * loadSubjects, whose result is drawn by onSessionDataUpdated. sessionIdMap must be filled before
 * subjects can load, so the listener waits until it exists.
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
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.melmetra.queenmary.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.presenter2.ShareBridge;
import model.CommonUtils;
import model.value.DeviceInfo;
import model.value.ExamSessionSubjectData;
import model.value.FacultyData;
import model.value.ProgressDialogFragment;
import model.value.SessionInfo;
import model.value.SubjectItem;
import model.value.UserSession;
import presenter.SessionPresenter;
import view.callback.ChannelView;
import app.dialog.DialogCallback;
import viewImpl.adapter.OnlineClassAdapter;

public class OnlineClassSessionActivity extends AppCompatActivity implements ChannelView {

    @BindView(R.id.spi_session)
    Spinner spiSession;
    @BindView(R.id.rv_subject)
    RecyclerView rvSubject;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private UserSession student;
    private SharedPreferences sessionPrefs;
    /**
     * This holds the application context, not the activity. It is used for the network check and
     * for both adapters.
     */
    private Context context;
    /**
     * Session name to session id. A LinkedHashMap keeps the order in which sessions arrive, so
     * spinner positions follow the response order.
     */
    private LinkedHashMap<String, Integer> sessionIdMap;
    private DeviceInfo networkChecker;
    private ProgressDialogFragment loadingDialog;

    private SessionPresenter presenter;
    private int selectedSchoolId, selectedRegId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_class_session);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.online_classes));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        context = this.getApplicationContext();
        networkChecker = new DeviceInfo(context);
        loadingDialog = new ProgressDialogFragment();
        presenter = new ShareBridge(this);
        sessionPrefs = getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
        // Both ids default to 0 when no child has been selected.
        selectedRegId = sessionPrefs.getInt("SP_SEL_REG_ID", 0);
        selectedSchoolId = sessionPrefs.getInt("SP_SEL_SCHOOL_ID", 0);

        // getExtras() must be non-null here; the caller has to pass extras that carry
        // "BUNDLE_LOGIN_RESPONSE".
        FacultyData loginResponse = (FacultyData) getIntent().getExtras().getSerializable("BUNDLE_LOGIN_RESPONSE");
        if (loginResponse != null)
            student = loginResponse.getUserInfo();

        if (student != null) {
            if (networkChecker.isNetworkConnected()) {
                // Sessions are requested only for a logged-in user who is online. Without a user,
                // nothing loads and the spinner stays empty.
                presenter.getSessions(selectedSchoolId, selectedRegId);
            } else {
                CommonUtils.showNoInternetDialog(this, getString(R.string.no_internet_connection_title),
                        getString(R.string.no_internet_connection_message),
                        true,
                        new DialogCallback() {
                            @Override
                            public void onDialog(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
            }

        }

        spiSession.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selections that happen before the session map exists are ignored. This also
                // covers the case where sessions were never requested.
                if (student != null && sessionIdMap != null) {
                    loadSubjects();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void loadSubjects() {
        // The session id is found through the spinner's selected label. The call order is school
        // id, session id, reg id, which differs from getSessions' (school, reg).
        presenter.getSubjects(selectedSchoolId,sessionIdMap.get(spiSession.getSelectedItem().toString()),selectedRegId );
    }

    @Override
    public void onSessionDataUpdated(ExamSessionSubjectData examSessionSubjectData) {
        // A fresh list and adapter are built on each update, so a response with no subject data
        // clears the list.
        List<SubjectItem> subjectTreeMap = new ArrayList<>();
        if (examSessionSubjectData.getSubjectData() != null) {
            for (SubjectItem subjectItem : examSessionSubjectData.getSubjectData()) {
                // Every subject gets the selected session's id, not its index. For example, if "B"
                // maps to 7, each subject's position becomes 7.
                subjectItem.setPosition(sessionIdMap.get(spiSession.getSelectedItem().toString()));
                subjectTreeMap.add(subjectItem);
            }
        }
        OnlineClassAdapter adapter = new OnlineClassAdapter(subjectTreeMap, context);
        rvSubject.setLayoutManager(new LinearLayoutManager(context));
        rvSubject.setAdapter(adapter);
    }

    @Override
    public void onSessionDataLoaded(ExamSessionSubjectData examSessionSubjectData) {
        sessionIdMap = new LinkedHashMap<>();
        if (examSessionSubjectData.getSessionData() != null) {
            // Repeated names keep their first spinner slot but take the last id. For example,
            // (A,5), (B,7), (A,9) give A→9 and B→7, so the spinner shows two entries.
            for (SessionInfo sessionInfo : examSessionSubjectData.getSessionData()) {
                sessionIdMap.put(sessionInfo.getSessionName(), sessionInfo.getSessionId());
            }
            // If the response has no session data, the map stays empty and the spinner keeps its
            // previous adapter.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.style_listview, new ArrayList<String>(sessionIdMap.keySet()));
            spiSession.setAdapter(adapter);
        }
    }

    @Override
    public void onFinish() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void showProgress() {
        try {
            // Any dialog already shown is dismissed first. The isAdded check stops the same
            // fragment from being added twice, and any exception is printed and ignored.
            if (loadingDialog != null)
                loadingDialog.dismiss();
            if (loadingDialog != null && !loadingDialog.isAdded()) {
                loadingDialog.show(getSupportFragmentManager(), "show");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error) {
        CommonUtils.showSnackbar(llLayout, error, Snackbar.LENGTH_SHORT);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
