/*
 * Shows the homework list for one child and one date that the user picks. The child's id and name
 * come from the "SP_SELECTED_CHILD" preferences. onCreateView builds and wires the views once. A
 * Calendar field is shared by the DatePickerDialog listener and the date EditText, which is filled
 * with that date as dd-MM-yyyy. Pressing the show button, or calling refresh() after the selected
 * child changes, sends the child id and the date converted by dmyToIsoDate to
 * FeedbackPresenter.fetchFeedback. The presenter is built with this fragment as its SubjectView,
 * and showProgress, hideProgress and showHomework put the results on screen.
 */
package viewImpl.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.network.FeedbackPresenter;

import app.registration.RefreshView;
import app.registration.SubjectView;

import model.CommonUtils;
import model.value.DeviceInfo;
import model.value.HomeworkDetail;
import model.value.ProgressDialogFragment;

import viewImpl.activity.MyApplication;
import viewImpl.adapter.HomeworkAdapter;

/**
 * Acts as the click listener for the show button, as the SubjectView handed to FeedbackPresenter
 * and as a RefreshView for changes of the selected child.
 */
@Deprecated
public class ViewHomeWorkFragment extends Fragment implements View.OnClickListener, SubjectView, RefreshView {

    /**
     * Set on the first onCreateView and never cleared, so later calls for this instance reuse
     * rootView and its bindings.
     */
    private boolean viewInitialized = false;
    private DeviceInfo networkChecker;
    private CommonUtils viewUtils;
    private View rootView;
    private ProgressDialogFragment progressHelper;
    private SharedPreferences prefs;
    /**
     * Created with this fragment as its view; both onClick and refresh() call fetchFeedback on it.
     */
    private FeedbackPresenter homeworkFetcher;

    /**
     * The annotated fields are package-private so that ViewHomeWorkFragment_ViewBinding can assign
     * them when ButterKnife.bind runs.
     */
    @BindView(R.id.rl_homework_view)
    RelativeLayout rlFragmentHomeworkView;
    @BindView(R.id.edt_view_homework_date)
    EditText edtViewHomeWorkDate;
    @BindView(R.id.tv_homework_student_name)
    TextView tvHomeworkStudentName;
    @BindView(R.id.btn_view_homework_show)
    Button btnViewHomeWorkShow;
    @BindView(R.id.rec_view_homework_parents)
    RecyclerView recViewHomeworkParents;

    /**
     * Child id last loaded, with 0 when the preference is missing; refresh() compares it with the
     * stored value to detect a change.
     */
    private int selectedUaId;
    private Context context;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Holds the picked date, starting at the current time; the picker listener writes it and the
     * date click listener reopens the dialog on it.
     */
    private Calendar calendar;

    /**
     * Locale.UK is fixed so the text keeps the dd-MM-yyyy shape that dmyToIsoDate parses, whatever
     * the device locale.
     */
    private void updateDateText() {
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.UK);
        edtViewHomeWorkDate.setText(sdf.format(calendar.getTime()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and wired only on the first call for this instance. Every other
        // call returns rootView as it already stands.
        if (savedInstanceState == null || !viewInitialized) {
            if (!viewInitialized) {
                rootView = inflater.inflate(R.layout.fragment_homeworkview, container, false);
                ButterKnife.bind(this, rootView);
                progressHelper = new ProgressDialogFragment();
                MyApplication.getInstance().trackScreen(getString(R.string.title_view_homework_parent));
                viewInitialized = true;

                // The application context, rather than the activity, is what DeviceInfo, the
                // preferences, the snackbar text and the adapters receive.
                context = getActivity().getApplicationContext();
                networkChecker = new DeviceInfo(context);

                calendar = Calendar.getInstance();
                viewUtils = new CommonUtils();
                homeworkFetcher = new FeedbackPresenter(this);

                // A null transformation method turns off the button's default text transform, such
                // as all caps, so the label shows as written.
                btnViewHomeWorkShow.setTransformationMethod(null);
                btnViewHomeWorkShow.setOnClickListener(this);
                prefs = context.getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
                tvHomeworkStudentName.setText(prefs.getString("SP_SEL_STUD_NAME", ""));
                selectedUaId = prefs.getInt("SP_SEL_UA_ID", 0);
                tvHomeworkStudentName.setText(prefs.getString("SP_SEL_STUD_NAME", ""));
                // The cast needs the host activity to be an AppCompatActivity, or it throws
                // ClassCastException.
                ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
                if (ab != null) {
                    ab.setTitle(getString(R.string.title_homework));
                }
                dateSetListener = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // DatePicker gives a 0-based month, the same base as Calendar.MONTH, so
                        // the values are stored unchanged; the time of day is left as it was.
                        calendar.set(Calendar.DATE, dayOfMonth);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.YEAR, year);
                        updateDateText();
                    }

                };

                edtViewHomeWorkDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog opens on the calendar's current fields, so reopening it shows
                        // the last picked date.
                        new DatePickerDialog(getActivity(), dateSetListener, calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
                    }
                });
                // Fills in the current date; nothing is fetched until the show button is pressed.
                updateDateText();
            }
        }
        return rootView;

    }

    // Reloads the homework when the selected child has changed
    @Override
    public void refresh() {
        // The fetch runs only if the stored id differs from the cached one. It reuses the date
        // already in the EditText, and unlike onClick it does not check networkChecker first.
        if (selectedUaId != prefs.getInt("SP_SEL_UA_ID", 0)) {
            selectedUaId = prefs.getInt("SP_SEL_UA_ID", 0);
            tvHomeworkStudentName.setText(prefs.getString("SP_SEL_STUD_NAME", ""));
            homeworkFetcher.fetchFeedback(selectedUaId, viewUtils.dmyToIsoDate(edtViewHomeWorkDate.getText().toString()));
        }
    }

    @Override
    public void hideProgress() {
        // progressHelper is null until the first onCreateView, hence the check.
        if(progressHelper!=null)
            progressHelper.dismiss();
    }

    @Override
    public void showProgress() {
        // Dismissing first keeps a repeated call from stacking dialogs; any exception from that
        // dismiss is printed and ignored so the show below still runs.
        try {
            if (progressHelper != null) {
                progressHelper.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        if (progressHelper != null) {
            progressHelper.show(getParentFragmentManager(), "show");
        }
    }

    @Override
    public void showHomework(List<HomeworkDetail> homeworkDetailList) {
        HomeworkAdapter homeworkAdapter = null;
        // For an empty list, a snackbar reports it, and a null adapter is set below, which clears
        // rows from an earlier result.
        if (homeworkDetailList.size() == 0) {
            CommonUtils.showSnackbar(rlFragmentHomeworkView, getString(R.string.error_no_homework_found), -1);
            recViewHomeworkParents.setLayoutManager(new LinearLayoutManager(context));
        } else {
            homeworkAdapter = new HomeworkAdapter(context, homeworkDetailList, getParentFragmentManager());
            recViewHomeworkParents.setLayoutManager(new LinearLayoutManager(context));
        }
        recViewHomeworkParents.setAdapter(homeworkAdapter);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_view_homework_show:
                // When offline, a snackbar is shown and no request is made.
                if (networkChecker.isNetworkConnected()) {
                    homeworkFetcher.fetchFeedback(selectedUaId, viewUtils.dmyToIsoDate(edtViewHomeWorkDate.getText().toString()));
                } else {
                    CommonUtils.showSnackbar(rlFragmentHomeworkView, context.getString(R.string.error_internet), -1);
                }
                break;
        }


    }


}
