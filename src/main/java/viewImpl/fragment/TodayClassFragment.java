/*
 * Displays today's online class meetings for the selected child in a list, and a tap on a meeting
 * asks the presenter to open its class link. The fragment is the SizeView that SettingsBridge
 * reports to: showProgress and hideProgress toggle the spinner, onMeetingsLoaded builds the
 * adapter, and onError and onResponse show messages. Loading starts only once the fragment is both
 * resumed and visible, tracked by two flags that setUserVisibleHint, onResume and onPause keep
 * current. School and student ids are read from preferences at each request, while session and
 * subject ids come from the arguments.
 */
package viewImpl.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.melmetra.queenmary.R;

import presenter.ClassPresenter2;

import app.presenter2.SettingsBridge;

import model.CommonUtils;
import model.value.BaseResponse;
import model.value.MeetingData;

import view.callback.SizeView;

import viewImpl.adapter.OnlineClassScheduleAdapter;

public class TodayClassFragment extends Fragment implements SizeView, OnlineClassScheduleAdapter.OnClassLinkListener {

    @BindView(R.id.rv_today_classes)
    RecyclerView rvTodayClasses;

    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.ll_progress_bar)
    LinearLayout llProgressBar;

    /**
     * Application context, so the adapter and toasts built from it hold no reference to the
     * activity.
     */
    Context context;
    private SharedPreferences selectedChildPrefs;
    private ClassPresenter2 classPresenter;
    private int sessionId;
    private int subjectId;
    private boolean userVisible, resumed;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_today_classes, container, false);
        ButterKnife.bind(this,view);
        context = requireActivity().getApplicationContext();
        classPresenter = new SettingsBridge(this);

        // Initialize prefs
        selectedChildPrefs = requireActivity().getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);

        // fetch parameters
        Bundle parameters = getArguments();
        // Arguments must be set; a missing key reads as 0.
        sessionId = parameters.getInt("sessionId");
        subjectId = parameters.getInt("subjectId");

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Whichever of the visibility hint and onResume arrives second starts the load. The
        // resumed check also keeps a load from running before onCreateView has created the
        // presenter and preferences.
        if(userVisible && resumed) {
            loadTodayClasses();
        }
    }

    private void loadTodayClasses() {
        // Read parameters
        int schoolId = selectedChildPrefs.getInt("SP_SEL_SCHOOL_ID", 0);
        // Absent preference keys give 0 for both ids.
        int studentId = selectedChildPrefs.getInt("SP_SEL_UA_ID", 0);
        // This tab passes 1 as the fourth argument, where the upcoming tab passes 2.
        classPresenter.fetchClasses(schoolId, sessionId, studentId, 1, subjectId);
    }

    @Override
    public void onMeetingsLoaded(MeetingData meetingData) {
        // Null data or a null today list leaves the current list untouched; otherwise a fresh
        // adapter replaces the old one on each load.
        if(meetingData != null && meetingData.getTodaysMeetings() != null) {
            OnlineClassScheduleAdapter todayClassAdapter = new OnlineClassScheduleAdapter(context, meetingData.getTodaysMeetings(), "Today");
            rvTodayClasses.setLayoutManager(new LinearLayoutManager(context));
            rvTodayClasses.setAdapter(todayClassAdapter);
            // Registering this fragment routes taps on a meeting to onClassLinkOpened.
            todayClassAdapter.setListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // If the hint arrived before resume, the load starts here; each resume while visible
        // refetches.
        if(userVisible) {
            loadTodayClasses();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so that a visibility hint while paused does not fetch.
        resumed = false;
    }

    @Override
    public void onError(String message) {
        CommonUtils.showSnackbar(rlLayout, message, Snackbar.LENGTH_SHORT);
    }

    @Override
    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            llProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {
        try {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
                llProgressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bar is hidden above and then shown here, so the net effect is both views visible;
        // the null check skips this before views are bound.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            llProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClassLinkOpened(String meetingId, String meetingPassword) {
        // Both values are required; a tap lacking either is ignored.
        if(meetingId != null && meetingPassword != null) {
            int schoolId = selectedChildPrefs.getInt("SP_SEL_SCHOOL_ID", 0);
            int studentId = selectedChildPrefs.getInt("SP_SEL_UA_ID", 0);
            classPresenter.openClassLink(schoolId, sessionId, studentId, meetingId, meetingPassword);
        }
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        Toast.makeText(context, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
