/*
 * Collects a feedback email and message and sends them, together with the user's id, name and
 * school from the login data, through a ProfilePresenter2. onCreateView reads FacultyData from the
 * BUNDLE_LOGIN_RESPONSE argument. It prefills the email with the device account name when one is
 * known and focuses the field that still needs input. Tapping submit runs submitFeedback, which
 * validates the fields and hands the request on only when the network is connected. The presenter
 * reports back through onFeedbackResponse and the progress callbacks.
 */
package viewImpl.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.melmetra.queenmary.R;

import app.network.ProfilePresenter2;
import app.registration.ProfileView;

import model.CommonUtils;
import model.value.ProgressDialogFragment;
import model.value.UserSession;
import model.value.Feedback;
import model.value.DeviceInfo;
import model.value.BaseResponse;
import model.value.FacultyData;

import viewImpl.activity.MyApplication;

public class FeedbackFragment extends Fragment implements ProfileView, View.OnClickListener {
    @BindView(R.id.edt_feedback_email)
    EditText edtFeedbackEmail;
    @BindView(R.id.edt_feedback_message)
    EditText edtFeedbackMessage;
    @BindView(R.id.sv_feedback)
    ScrollView svFeedback;
    @BindView(R.id.btn_feedback_submit)
    Button btnFeedbackSubmit;
    /**
     * Used both to prefill the account name and to check connectivity before sending.
     */
    private DeviceInfo networkHelper;
    /**
     * Supplies the sender's id, name and school, so it must be set from the arguments before
     * submitFeedback runs.
     */
    private FacultyData loginResponse;
    private ProgressDialogFragment progressDialog;

    private ProfilePresenter2 feedbackPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_feedback_form, null);
        ButterKnife.bind(this, rootView);
        Context appContext = getActivity().getApplicationContext();

        progressDialog = new ProgressDialogFragment();

        Bundle arguments = getArguments();

        MyApplication.getInstance().trackScreen("Feedback");

        loginResponse = (FacultyData) arguments.getSerializable("BUNDLE_LOGIN_RESPONSE");


        // to make the button capital false
        btnFeedbackSubmit.setTransformationMethod(null);
        btnFeedbackSubmit.setOnClickListener(this);

        networkHelper = new DeviceInfo(appContext);
            // This fragment is the ProfileView that receives the presenter's results.
            feedbackPresenter = new ProfilePresenter2(this);

        // A null account name or NA means none is known, so the user has to type an email.
        String email = networkHelper.getAccountName();

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.title_help));
        }

        if (email == null || email.equals("NA")) {
            edtFeedbackEmail.requestFocus();
        } else {
            edtFeedbackEmail.setText(email);
            edtFeedbackMessage.requestFocus();
        }


        return rootView;
    }

    @Override
    public void onFeedbackResponse(BaseResponse profile) {
        // A null response leaves the form unchanged. An error keeps the text; otherwise only the
        // message is cleared, and the email stays for another entry.
        if (profile != null) {
            CommonUtils.showSnackbar(svFeedback, profile.getMessage(), Snackbar.LENGTH_SHORT);
            if (profile.isError()) {
                return;
            }
            edtFeedbackMessage.setText("");
            edtFeedbackMessage.requestFocus();
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty email, invalid email, then empty
     * message. The message length is checked after trimming, so a whitespace-only message counts
     * as empty.
     */
    public void submitFeedback() {
        String email = edtFeedbackEmail.getText().toString().trim();
        if (email.length() < 1) {
            edtFeedbackEmail.setError(getString(R.string.error_emailId));
            edtFeedbackEmail.requestFocus();
        } else if (CommonUtils.isValidEmail(email) == false) {
            edtFeedbackEmail.setError(getString(R.string.error_valid_email));
            edtFeedbackEmail.requestFocus();
            // The trimmed length is never longer than the field text, so this cursor index stays
            // in range.
            edtFeedbackEmail.setSelection(email.length());
        } else if (edtFeedbackMessage.getText().toString().trim().length() < 1) {
            edtFeedbackMessage.requestFocus();
            edtFeedbackMessage.setError(getString(R.string.error_feedback));
        } else {
            UserSession info = loginResponse.getUserInfo();
            Feedback request = new Feedback();
            request.setUaId(info.getRegId());
            request.setUaName(info.getUsersName());
            request.setEmail(email);
            // The trimmed message is sent, so leading and trailing whitespace is dropped.
            request.setFeedback(edtFeedbackMessage.getText().toString().trim());
            request.setSchoolId(info.getSchoolId());
                if (networkHelper.isNetworkConnected()) {
                    // The request is handed to the presenter here. When offline, nothing is handed
                    // on and the entered text stays in the form.
                    feedbackPresenter.loadProfile(request);
                } else {
                    CommonUtils.showSnackbar(svFeedback, getActivity().getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
                }

        }

    }


    @Override
    public void hideProgress() {
        if(progressDialog != null) {
            progressDialog.dismiss();
        }

    }

    @Override
    public void showProgress() {
        // A failure in dismiss is only printed, and the show below still runs.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (progressDialog != null) {
            // Shown on the parent fragment manager under the tag show.
            progressDialog.show(getParentFragmentManager(), "show");
        }


    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the submit button is handled; onCreateView registers this fragment as its listener.
        switch (id) {
            case R.id.btn_feedback_submit:

                submitFeedback();

                break;
        }

    }
}
