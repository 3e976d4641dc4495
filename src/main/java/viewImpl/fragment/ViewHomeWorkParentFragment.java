/*
 * Shows the selected child's homework as swipeable pages, reloading whenever a date is chosen. The
 * child's id and name come from the "SP_SELECTED_CHILD" preferences. On first creation,
 * onCreateView sets the date to the current day and calls updateDate, so a load starts without any
 * tap. Picking a date in CustomDatePickerDialog goes through updateDate, which writes dd-MM-yyyy
 * into the EditText and calls loadHomework. loadHomework checks the network and calls
 * FeedbackPresenter.fetchFeedback with the ISO-converted date. The presenter is built with this
 * fragment as its SubjectView, and showHomework rebuilds the ViewPager from the returned list or
 * shows tvErrorMsg instead.
 */
package viewImpl.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.DateListener;
import app.network.FeedbackPresenter;

import app.registration.RefreshView;
import app.registration.SubjectView;

import model.CommonUtils;
import model.value.DeviceInfo;
import model.value.HomeworkDetail;
import model.value.ProgressDialogFragment;

import transformer.DepthPageTransformer;

import viewImpl.activity.MyApplication;
import viewImpl.adapter.SessionPagerAdapter;
import viewImpl.dialogFragment.CustomDatePickerDialog;

/**
 * Both loadHomework and refresh() send requests to the same presenter, and the results come back
 * through the SubjectView methods.
 */
public class ViewHomeWorkParentFragment extends Fragment implements View.OnClickListener, SubjectView, RefreshView, DateListener {

    /**
     * Stays true after the first onCreateView, so later calls return the existing rootView.
     */
    private boolean viewInitialized = false;
    private DeviceInfo networkChecker;
    private CommonUtils viewUtils;
    private View rootView;
    private ProgressDialogFragment progressHelper;
    private SharedPreferences prefs;
    private FeedbackPresenter homeworkFetcher;
    /**
     * Bound by ViewHomeWorkParentFragment_ViewBinding; here the container is a CardView, and
     * tvErrorMsg and viewPager carry the results.
     */
    @BindView(R.id.rl_homework_view)
    CardView rlFragmentHomeworkView;
    @BindView(R.id.edt_view_homework_date)
    EditText edtViewHomeWorkDate;
    @BindView(R.id.tv_homework_student_name)
    TextView tvHomeworkStudentName;
    @BindView(R.id.btn_view_homework_show)
    Button btnViewHomeWorkShow;
    @BindView(R.id.rec_view_homework_parents)
    RecyclerView recViewHomeworkParents;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    @BindView(R.id.pager)
    ViewPager viewPager;
    private int selectedUaId;
    private Context context;
    /**
     * Starts at the current time and is replaced by the Calendar that the picker callback
     * delivers.
     */
    private Calendar selectedDate;
    Boolean emptyFlag = false;
    /**
     * The pager's current adapter, rebuilt on each non-empty showHomework and null otherwise.
     */
    SessionPagerAdapter homeworkAdapter;
    private CustomDatePickerDialog datePickerDialog;

    /**
     * Each call makes a new dialog. The pick arrives in the anonymous DateListener, not in this
     * fragment's own onDateSelected; it stores the date and calls updateDate, which starts a load.
     */
    private void showDatePicker() {
        datePickerDialog = new CustomDatePickerDialog();
        if (datePickerDialog != null)
            try {
                datePickerDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        if (datePickerDialog != null) {

            datePickerDialog.show(getParentFragmentManager(), new DateListener() {
                @Override
                public void onDateSelected(Calendar selectedDate) {
                    ViewHomeWorkParentFragment.this.selectedDate = selectedDate;
                    updateDate(selectedDate);
                }
            });
        }
    }

    /**
     * The same formatted string fills the EditText and goes to loadHomework, so the request always
     * matches the date shown.
     */
    private void updateDate(Calendar selectedDate) {
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.UK);
        edtViewHomeWorkDate.setText(sdf.format(selectedDate.getTime()));
        loadHomework(sdf.format(selectedDate.getTime()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and wiring happen only while viewInitialized is false; once it is set, every
        // later call returns rootView unchanged.
        if (savedInstanceState == null || rootView == null) {
            if (!viewInitialized) {
                rootView = inflater.inflate(R.layout.fragment_view_homework_parent, container, false);
                ButterKnife.bind(this, rootView);
                progressHelper = new ProgressDialogFragment();
                MyApplication.getInstance().trackScreen(getString(R.string.title_view_homework_parent));
                viewInitialized = true;
                context = getActivity().getApplicationContext();
                networkChecker = new DeviceInfo(context);
                selectedDate = Calendar.getInstance();
                viewUtils = new CommonUtils();
                homeworkFetcher = new FeedbackPresenter(this);
                btnViewHomeWorkShow.setTransformationMethod(null);
                btnViewHomeWorkShow.setOnClickListener(this);
                prefs = context.getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
                tvHomeworkStudentName.setText(prefs.getString("SP_SEL_STUD_NAME", ""));
                selectedUaId = prefs.getInt("SP_SEL_UA_ID", 0);
                tvHomeworkStudentName.setText(prefs.getString("SP_SEL_STUD_NAME", ""));
                ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
                if (ab != null) {
                    ab.setTitle(getString(R.string.title_homework));
                }

                edtViewHomeWorkDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDatePicker();
                    }
                });
                // The first creation requests the current day's homework at once.
                updateDate(selectedDate);
            }
        }
        return rootView;

    }

    // Reloads the homework when the selected child has changed
    @Override
    public void refresh() {
        // The fetch runs only when the stored child id differs from the cached one. It reuses the
        // EditText date and skips the network check that loadHomework makes.
        if (selectedUaId != prefs.getInt("SP_SEL_UA_ID", 0)) {
            selectedUaId = prefs.getInt("SP_SEL_UA_ID", 0);
            tvHomeworkStudentName.setText(prefs.getString("SP_SEL_STUD_NAME", ""));
            homeworkFetcher.fetchFeedback(selectedUaId, viewUtils.dmyToIsoDate(edtViewHomeWorkDate.getText().toString()));
        }
    }

    @Override
    public void hideProgress() {
        if (progressHelper != null)
            progressHelper.dismiss();
    }

    @Override
    public void showProgress() {
        // Any open progress dialog is dismissed before a new one is shown; an exception from the
        // dismiss is printed and ignored.
        try {
            if (progressHelper != null) {
                progressHelper.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (progressHelper != null) {
            progressHelper.show(getParentFragmentManager(), "show");
        }
    }


    @Override
    public void onDateSelected(Calendar selectedDate) {

    }

    @Override
    public void showHomework(List<HomeworkDetail> homeworkDetailList) {
        // Clears the progress dialog, the old adapter and its page views before anything new is
        // set, so pages from an earlier date cannot linger.
        hideProgress();
        viewPager.setAdapter(null);
        homeworkAdapter = null;
        viewPager.removeAllViews();
        // The pager then does not save or restore its own state as part of the parent's state
        // traversal.
        viewPager.setSaveFromParentEnabled(false);
        if (homeworkDetailList.size() > 0) {
            tvErrorMsg.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            // The adapter gets the child fragment manager, which ties its pages to this fragment.
            homeworkAdapter = new SessionPagerAdapter(getChildFragmentManager(), homeworkDetailList);
            viewPager.setAdapter(homeworkAdapter);
            homeworkAdapter.notifyDataSetChanged();
            viewPager.setClipToPadding(true);
            // Passing true for reverseDrawingOrder draws the pages from last to first while the
            // DepthPageTransformer animates them.
            viewPager.setPageTransformer(true, new DepthPageTransformer());
        } else {
            tvErrorMsg.setText(getString(R.string.error_no_homework_found));
            tvErrorMsg.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        }
    }

    /**
     * date must be in dd-MM-yyyy form for dmyToIsoDate. When offline, the message replaces the
     * pager and no request is made.
     */
    public void loadHomework(String date) {
        if (networkChecker.isNetworkConnected()) {
            homeworkFetcher.fetchFeedback(selectedUaId, viewUtils.dmyToIsoDate(date));
        } else {
            tvErrorMsg.setText(getString(R.string.no_internet_connection_title));
            tvErrorMsg.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_view_homework_show:

                break;
        }
    }

}
