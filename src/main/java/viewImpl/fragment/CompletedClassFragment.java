/*
 * Lists the completed online class meetings for one session and subject. onCreateView binds the
 * views, creates a SettingsBridge presenter with this fragment as its SizeView, and reads
 * sessionId and subjectId from the arguments. loadCompletedClasses asks the presenter for classes
 * once the fragment is both started and visible. onMeetingsLoaded fills the RecyclerView with the
 * expired meetings, and the other SizeView methods toggle the progress views and report errors and
 * responses.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import model.CommonUtils;
import model.value.BaseResponse;
import model.value.MeetingData;

import presenter.ClassPresenter2;
import app.presenter2.SettingsBridge;

import view.callback.SizeView;

import viewImpl.adapter.OnlineClassScheduleAdapter;

public class CompletedClassFragment extends Fragment implements SizeView{

    /**
     * isUserVisible follows setUserVisibleHint; isResumed is set in onStart and cleared in onStop.
     * A fetch needs both.
     */
    private boolean isUserVisible;
    private boolean isResumed;

    @BindView(R.id.rv_completed_classes)
    RecyclerView rvCompletedClasses;

    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.ll_progress_bar)
    LinearLayout llProgressBar;

    private SharedPreferences userPrefs;
    private SharedPreferences selectedChildPrefs;

    private int subjectId;

    Context context;
    private ClassPresenter2 presenter;
    private int sessionId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_completed_classes, container, false);
        ButterKnife.bind(this, view);
        // The application context, not the activity, backs the adapter and the Toast.
        context = getActivity().getApplicationContext();
        presenter = new SettingsBridge(this);

        userPrefs = getActivity().getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
        selectedChildPrefs = getActivity().getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);

        // The fragment must be created with arguments: without them bundle is null and getInt
        // throws. A missing key reads as 0.
        Bundle bundle = getArguments();
        sessionId = bundle.getInt("sessionId");
        subjectId = bundle.getInt("subjectId");

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This callback and onStart each check the other flag, so the fetch starts when the second
        // condition becomes true, in whichever order the two arrive.
        isUserVisible = isVisibleToUser;
        if (isUserVisible && isResumed) {
            loadCompletedClasses();
        }
    }

    /**
     * Passes the selected child's school and UA ids from SP_SEL_SCHOOL_ID and SP_SEL_UA_ID (0 when
     * missing), the session, a fixed 3 and the subject.
     */
    private void loadCompletedClasses() {
        presenter.fetchClasses(selectedChildPrefs.getInt("SP_SEL_SCHOOL_ID", 0),
                sessionId,
                selectedChildPrefs.getInt("SP_SEL_UA_ID", 0),
                3,
                subjectId);
    }

    /**
     * A null result or null expired list changes nothing, so any list already shown stays.
     */
    @Override
    public void onMeetingsLoaded(MeetingData meetingData) {
        if (meetingData != null && meetingData.getExpiredMeetings() != null) {
            OnlineClassScheduleAdapter onlineClassScheduleAdapter = new OnlineClassScheduleAdapter(context, meetingData.getExpiredMeetings(), "Completed");
            rvCompletedClasses.setLayoutManager(new LinearLayoutManager(context));
            rvCompletedClasses.setAdapter(onlineClassScheduleAdapter);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start while visible fetches again, so returning to the screen reloads the list.
        isResumed = true;
        if (isUserVisible) {
            loadCompletedClasses();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isResumed = false;
    }

    @Override
    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            llProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Hiding first and then showing leaves both progress views visible. Both steps check only
     * progressBar, so llProgressBar must be bound whenever progressBar is.
     */
    @Override
    public void showProgress() {
        try {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
                llProgressBar.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            llProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String message) {
        CommonUtils.showSnackbar(rlLayout, message, -1);
    }

    /**
     * Shows the response message as a short Toast.
     */
    @Override
    public void onResponse(BaseResponse baseResponse) {
        Toast.makeText(context, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
