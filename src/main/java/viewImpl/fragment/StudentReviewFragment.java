/*
 * Shows remarks for the selected child in a list. onCreateView reads the selected registration id
 * from SP_SELECTED_CHILD and the user from the BUNDLE_LOGIN_RESPONSE argument. If the device is
 * online, it then asks a FeePresenter to load remarks for that school and id. Results arrive
 * through showReviews or showError, and showLoading and hideLoading drive reviewProgressDialog.
 * refresh reloads only when the stored child id has changed since the last request.
 */
package viewImpl.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import app.dialog.DialogCallback;
import app.registration.LoginView;
import app.registration.RefreshView;

import app.network.FeePresenter;

import contract.data.ReviewPresenter;

import model.CommonUtils;
import model.value.DeviceInfo;
import model.value.FacultyData;
import model.value.ProgressDialogFragment;
import model.value.StudentRemarkResponse;
import model.value.UserSession;

import viewImpl.activity.MyApplication;
import viewImpl.adapter.StudentRemarkAdapter;

public class StudentReviewFragment extends Fragment implements LoginView, RefreshView {
    @BindView(R.id.rv_student_review)
    RecyclerView rvStudentReview;
    /**
     * Created as a FeePresenter that receives this fragment as its view.
     */
    private ReviewPresenter presenter;
    private CommonUtils dialogUtils;
    private DeviceInfo networkChecker;
    View rootView;
    /**
     * Registration id whose remarks were last requested; refresh compares it with SP_SEL_REG_ID to
     * decide whether to reload.
     */
    int selectedRegId = 0;
    private ProgressDialogFragment progressDialog;
    private SharedPreferences selectedChildPrefs;
    private Context appContext;
    private UserSession reviewSession;
    /**
     * The only dialog that showLoading and hideLoading use.
     */
    private ProgressDialogFragment reviewProgressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = rootView = inflater.inflate(R.layout.fragment_student_remark, container, false);
        ButterKnife.bind(this, view);

        MyApplication.getInstance().trackScreen(getString(R.string.title_review));
        // The cast expects the host to be an AppCompatActivity; the title is set only if that
        // activity has an action bar.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.title_review));
        }
        appContext = getActivity().getApplicationContext();
        dialogUtils = new CommonUtils();
        networkChecker = new DeviceInfo(getActivity());
        progressDialog = new ProgressDialogFragment();
        presenter = new FeePresenter(this);
        selectedChildPrefs = appContext.getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
        reviewProgressDialog = new ProgressDialogFragment();
        // 0 when no child has been selected yet.
        selectedRegId = selectedChildPrefs.getInt("SP_SEL_REG_ID", 0);

        // getArguments() must be non-null, and its BUNDLE_LOGIN_RESPONSE entry must be a
        // FacultyData or absent; an absent entry leaves reviewSession null.
        FacultyData credentialResponse = (FacultyData) getArguments().getSerializable("BUNDLE_LOGIN_RESPONSE");
        if (credentialResponse != null) {
            reviewSession = credentialResponse.getUserInfo();
        }
        // Without a session nothing is requested, even when online; when offline, the no-internet
        // dialog is shown and no request is made.
        if (networkChecker.isNetworkConnected()) {
            if (reviewSession != null)
                presenter.loadStudentRemarks(reviewSession.getSchoolId(), selectedRegId);
        } else {
            CommonUtils.showNoInternetDialog(getActivity(), getString(R.string.no_internet_connection_title),
                    getString(R.string.no_internet_connection_message), true, new DialogCallback() {
                        @Override
                        public void onDialog(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
        }

        return view;
    }

    @Override
    public void refresh() {
        // Reloads only when the selected child changed, e.g. stored 12 with the pref now 15 loads
        // 15 and stores it, while 12 again does nothing; reviewSession must be set by then.
        if(selectedRegId!=selectedChildPrefs.getInt("SP_SEL_REG_ID", 0)){
            selectedRegId = selectedChildPrefs.getInt("SP_SEL_REG_ID", 0);
            presenter.loadStudentRemarks(reviewSession.getSchoolId(), selectedChildPrefs.getInt("SP_SEL_REG_ID", 0));
        }
    }

    @Override
    public void hideLoading() {
        if (reviewProgressDialog != null)
            reviewProgressDialog.dismiss();
    }

    @Override
    public void showLoading() {
        try {
            if (reviewProgressDialog != null)
                reviewProgressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // reviewProgressDialog is created in onCreateView, so it is non-null here and is always
        // shown.
        reviewProgressDialog.show(getParentFragmentManager(), "show");
    }

    @Override
    public void showError(String error) {
        // Clearing the adapter keeps remarks from an earlier child from staying on screen under
        // the error.
        rvStudentReview.setAdapter(null);
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showReviews(StudentRemarkResponse response) {
        // A null or empty remark list clears the list and shows remark_not_found; otherwise a new
        // layout manager and adapter replace the old ones.
        if (response.getStudentRemarks() != null
                && response.getStudentRemarks().size() != 0) {
            rvStudentReview.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvStudentReview.setAdapter(new StudentRemarkAdapter(getActivity(), response.getStudentRemarks()));
        } else {
            rvStudentReview.setAdapter(null);
            CommonUtils.showAlertDialog(getActivity(), "", getString(R.string.remark_not_found), true, new DialogCallback() {
                @Override
                public void onDialog(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }
}
