/*
 * Shows the school's weekly-off days for the session stored in preferences, lets the user submit a
 * selection and reflects the lock state. onCreateView reads the school and session ids and calls
 * loadWeekOff; onWeekOffLoaded keeps the response, sets button visibility from its lock flag and
 * fills the list through WeekOffAdapter. Submitting first checks that no more than three days are
 * active, then sends the kept response as JSON with saveWeekOff. onSubmitResponse and
 * onStatusReceived adjust the buttons from the server's reply. The adapter holds the same
 * WeekConfig list as the kept response, so the JSON carries whatever state those objects hold at
 * submit time.
 */
package viewImpl.fragment;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.dialog.DialogCallback;
import app.registration.StudentEditView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import contract.data.SchoolSettingsView;

import java.util.List;

import model.CommonUtils;

import model.value.BaseResponse;
import model.value.ProgressDialogFragment;
import model.value.WeekConfig;
import model.value.WeekOffResponse;

import app.network.AttendancePresenter;

import viewImpl.adapter.WeekOffAdapter;

public class WeekOffFragment extends Fragment implements StudentEditView,
        View.OnClickListener {

    @BindView(R.id.lv_weak_off)
    ListView lvWeekList;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.btn_cancel)
    Button btnCancel;

    @BindView(R.id.btn_lock)
    Button btnLock;

    @BindView(R.id.rl_weekly_off_view)
    LinearLayout rlWeeklyOffView;

    @BindView(R.id.tv_message)
    TextView tvMessage;

    List<WeekConfig> weekDays;

    /**
     * Read from preferences in onCreateView for the first load; the submit path reads fresh values
     * instead.
     */
    int sessionId, schoolId;

    private SchoolSettingsView weekOffPresenter;
    private SharedPreferences sp;
    private ProgressDialogFragment presenter;
    private WeekOffAdapter adapter;
    /**
     * The last loaded response; null until onWeekOffLoaded receives a non-empty list. Both
     * counting and submitting depend on it.
     */
    private WeekOffResponse weekOffLiveData;

    /**
     * Re-reads the school and session ids from preferences, defaulting to 0, and asks the
     * presenter to refresh the week-off settings.
     */
    private void reloadWeekOff() {

        int classSchoolId = sp.getInt("SP_SCHOOL_ID", 0);
        int classSessionId = sp.getInt("SP_SESSION_ID", 0);

        weekOffPresenter.refreshWeekOff(classSchoolId, classSessionId);
    }

    @Override
    public void onStatusReceived(BaseResponse baseResponse) {
        // Only a successful status brings the lock button back; the alert shows in both cases.
        if (!baseResponse.isError()) {
            btnLock.setVisibility(View.VISIBLE);
        }
        CommonUtils.showAlertDialog(getActivity(), "", baseResponse.getMessage(), baseResponse.isError(), new DialogCallback() {
            @Override
            public void onDialog(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_week_off, container, false);
        ButterKnife.bind(this, view);
        btnSubmit.setOnClickListener(this);
        btnLock.setOnClickListener(this);
        // The "SP_USER_INFO" preferences, opened in private mode (0), supply the school and
        // session ids used here and in later requests.
        sp = getActivity().getSharedPreferences("SP_USER_INFO", 0);
        weekOffPresenter = new AttendancePresenter(this);
        sessionId = sp.getInt("SP_SESSION_ID", 0);
        schoolId = sp.getInt("SP_SCHOOL_ID", 0);
        presenter = new ProgressDialogFragment();
        weekOffPresenter.loadWeekOff(String.valueOf(schoolId), String.valueOf(sessionId));
        return view;
    }

    @Override
    public void onSubmitResponse(BaseResponse baseResponse) {

        // Relies on onWeekOffLoaded having set the adapter.
        adapter.notifyDataSetChanged();
        // Success hides every button and shows tvMessage, the same layout as a locked response
        // with lock flag 1.
        if (!baseResponse.isError()) {
            btnLock.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
            tvMessage.setVisibility(View.VISIBLE);
        }

        CommonUtils.showAlertDialog(getActivity(), "", baseResponse.getMessage(), baseResponse.isError(), new DialogCallback() {
            @Override
            public void onDialog(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Counts the active days in the kept response, or 0 if nothing has loaded; with four active
     * days, submit is refused because 4 > 3.
     */
    public int countSelectedWeeks() {
        int count = 0;

        if (weekOffLiveData != null) {
            for (WeekConfig weekConfig : weekOffLiveData.getWeekOffs()) {
                if (weekOffLiveData.getWeekOffs() != null) {

                    if (weekConfig.isActiveDayNo()) {
                        count++;
                    }
                }
            }

        }
        return count;
    }

    @Override
    public void hideProgress() {
        presenter.dismiss();
    }

    @Override
    public void showProgress() {
        presenter.show(getParentFragmentManager(), "");
    }

    @Override
    public void onError(short errorCode, String errorMessage) {
        // Only error code 401 shows a message; every other code is ignored here.
        if (errorCode == 401) {
            CommonUtils.showAlertDialog(getActivity(), "", getString(R.string.unable_to_update_weekly_off_try_again_later),
                    true, new DialogCallback() {
                        @Override
                        public void onDialog(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_submit:

                int sessionId = sp.getInt("SP_SESSION_ID", 0);
                int schoolId = sp.getInt("SP_SCHOOL_ID", 0);
                // More than three active days shows the limit error and reloads the settings from
                // the server through reloadWeekOff.
                if (countSelectedWeeks() > 3) {
                    CommonUtils.showAlertDialog(getActivity(), "", getString(R.string.error_day_not_greater_than_3),
                            true, new DialogCallback() {
                                @Override
                                public void onDialog(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                    reloadWeekOff();
                } else if (weekOffLiveData != null) {
                    // The ids are copied onto the response so the serialized JSON carries the
                    // current school and session.
                    weekOffLiveData.setSchoolId(schoolId);
                    weekOffLiveData.setSessionId(sessionId);
                    com.google.gson.Gson serializer = new com.google.gson.Gson();
                    String weekOffJson = serializer.toJson(weekOffLiveData);
                    weekOffPresenter.saveWeekOff(weekOffJson);
                }
                break;

            case R.id.btn_lock:
                reloadWeekOff();
                break;
            default:
        }
    }

    @Override
    public void onWeekOffLoaded(WeekOffResponse weekOffLiveData) {
        if (weekOffLiveData.getWeekOffs() != null && weekOffLiveData.getWeekOffs().size() > 0) {
            // Lock flag 2 hides only the lock button. Flag 1 hides the lock, submit and cancel
            // buttons and shows the message. Other values leave the buttons as they are.
            if (weekOffLiveData.getIsLock() == 2) {
                btnLock.setVisibility(View.GONE);
            }
            if (weekOffLiveData.getIsLock() == 1) {
                btnLock.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                tvMessage.setVisibility(View.VISIBLE);
            }

            // The active-day count is handed to the adapter along with the list and the lock flag.
            int activeDaysCount = 0;
            for (WeekConfig weekConfig : weekOffLiveData.getWeekOffs()) {
                if (weekConfig.isActiveDayNo()) {
                    activeDaysCount++;
                }
            }

            this.weekOffLiveData = weekOffLiveData;
            weekDays = weekOffLiveData.getWeekOffs();
            View view = getLayoutInflater()
                    .inflate(R.layout.week_of_list_header, null);
            adapter = new WeekOffAdapter(getActivity(), weekDays, weekOffLiveData.getIsLock(), activeDaysCount);
            lvWeekList.addHeaderView(view);
            lvWeekList.setAdapter(adapter);
        }else{
            // An empty or missing list hides all three buttons, so nothing can be submitted or
            // locked.
            btnLock.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
        }
    }
}
