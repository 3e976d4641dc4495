/*
 * Shows the faculty list for the school stored in the SP_USER_INFO preferences, the school code
 * with a share action, and a button that opens the faculty registration dialog. onCreateView binds
 * the views, creates the progress dialog and reads the preferences, then calls refreshSections.
 * onResume calls refreshSections again, so the list, the code text and the click listeners are
 * rebuilt on every resume. refreshSections asks a FacultyStatusPresenter, created with this
 * fragment as its ContactView, for the list. A successful registration in the dialog triggers
 * another refresh. The loading, error and saved-configuration callbacks show the progress dialog
 * or alert dialogs.
 */
package viewImpl.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogCallback;
import app.dialog.IntCallback;
import app.network.FacultyStatusPresenter;
import app.registration.ContactView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.queenmary.R;

import java.util.List;

import model.CommonUtils;
import model.value.ProgressDialogFragment;
import model.value.TeacherAllotment;

import entity.FacultyEntity;

import viewImpl.activity.MyApplication;
import viewImpl.adapter.FacultyConfigurationAdapter;
import viewImpl.dialogFragment.FacultyRegisterDialogFragment;

/**
 * Passed as the ContactView to FacultyStatusPresenter, so the presenter's results come back
 * through the overridden callbacks below.
 */
public class FacultyConfigurationFragment extends Fragment implements ContactView {

    /**
     * Shown only when the presenter returns a null faculty list, and hidden whenever a list is
     * returned.
     */
    @BindView(R.id.iv_new_faculty)
    ImageView ivNewFaculty;

    @BindView(R.id.tv_school_code)
    TextView tvSchoolCode;

    @BindView(R.id.iv_share_code)
    ImageView ivShareCode;

    /**
     * Gets a new layout manager and adapter on each refresh that has a non-null list.
     */
    @BindView(R.id.rv_faculty_configuration)
    RecyclerView rvFacultyConfiguration;

    @BindView(R.id.rl_faculty_config)
    RelativeLayout rlFacultyConfig;

    /**
     * Kept so refreshSections can tell whether onCreateView has run, and so setupAddFacultyButton
     * can look up the floating button, which has no ButterKnife binding.
     */
    private View rootView;

    /**
     * A single instance is reused for every showLoading and hideLoading pair.
     */
    private ProgressDialogFragment progressDialog;
    /**
     * Holds SP_SCHOOL_ID and SP_SCHOOL_CODE. It must be set before the first refreshSections call,
     * which reads from it.
     */
    private SharedPreferences sharedPreferences;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_faculty_configuration, null);
        // Records a screen view under the name Faculty Configuration each time the view is
        // created.
        MyApplication.getInstance().trackScreen("Faculty Configuration");

        ButterKnife.bind(this, rootView);

        progressDialog = new ProgressDialogFragment();
        // Mode 0 is Context.MODE_PRIVATE.
        sharedPreferences = getActivity().getSharedPreferences("SP_USER_INFO", 0);
        // First load of the list; onResume follows and runs it again, so the list is built twice
        // on first display.
        refreshSections();

        return rootView;
    }

    @Override
    public void refreshSections() {
        // Nothing is looked up or bound before onCreateView has set rootView.
        if (rootView == null)
            return;

        FacultyStatusPresenter statusPresenter = new FacultyStatusPresenter(FacultyConfigurationFragment.this);
        // The school id defaults to 0 when none is stored. A null result from the presenter means
        // there is no list to show.
        List<FacultyEntity> facultyList = statusPresenter.getFacultyList(sharedPreferences.getInt("SP_SCHOOL_ID", 0));
        // NA is both displayed and shared when no school code is stored.
        String schoolCode = sharedPreferences.getString("SP_SCHOOL_CODE", "NA");
        // the converted id is not used
        Integer.toString(sharedPreferences.getInt("SP_SCHOOL_ID", 0));
        // Text sent by the share button: the title, the code and the closing phrase, each
        // separated by one space.
        String shareText = getString(R.string.title_use_this_code) + " " + schoolCode + " " + getString(R.string.to_register_your_self);
        String askCode = getActivity().getString(R.string.msg_code_instruction) + " ";

        // The styled part starts right after the instruction and its trailing space. For example,
        // a 12-character instruction plus the space gives startIndex 13, and the code fills index
        // 13 up to the end.
        int startIndex = askCode.length();
        String concatenated = askCode + schoolCode;
        Spannable wordtoSpan = new SpannableString(concatenated);

        // Colour and bold italic apply only to the school code. SPAN_INCLUSIVE_INCLUSIVE makes
        // text inserted at either edge take the same style.
        wordtoSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.peach_color)), startIndex,
                concatenated.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        wordtoSpan.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), startIndex,
                concatenated.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        tvSchoolCode.setText(wordtoSpan);

        // Each refresh replaces the previous listener, and the listener keeps the shareText built
        // in that refresh.
        ivShareCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                sendIntent.setType("text/plain");
                // The plain-text intent goes straight to startActivity with no chooser wrapped
                // around it.
                startActivity(sendIntent);
            }
        });
        // A null list shows the empty-state image and leaves the RecyclerView as it was. An empty
        // but non-null list takes the else branch and gets an adapter with no rows.
        if (facultyList == null) {
            ivNewFaculty.setVisibility(View.VISIBLE);
        } else {
            ivNewFaculty.setVisibility(View.GONE);
            // A fresh adapter is built on each refresh instead of updating the existing one.
            FacultyConfigurationAdapter configurationAdapter = new FacultyConfigurationAdapter(getActivity(), FacultyConfigurationFragment.this
                    , facultyList);
            rvFacultyConfiguration.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
            rvFacultyConfiguration.setAdapter(configurationAdapter);
        }
        // Runs on each refresh, so the floating button's listener is set again every time.
        setupAddFacultyButton();
    }

    @Override
    public void onConfigSaved(String Message, TeacherAllotment teacherAllotment) {
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("SP_CREDENTIALS", 0).edit();
        editor.putBoolean("CONFIGURE_STATUS", teacherAllotment.getConfigStatus().isConfigured());
        editor.apply();
        CommonUtils.showAlertDialog(getActivity(), "", Message, false, new DialogCallback() {
            @Override
            public void onDialog(Dialog OK_DIALOG) {
                OK_DIALOG.dismiss();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list every time onResume() runs, not only on first creation.
        refreshSections();
    }

    /**
     * Reads the button from rootView, so it must run after onCreateView. In this class it is
     * reached only through refreshSections, which returns early while rootView is null.
     */
    public void setupAddFacultyButton() {
        FloatingActionButton fabAddFaculty = rootView.findViewById(R.id.fab_add_faculty);
        fabAddFaculty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog fragment is created for each tap.
                FacultyRegisterDialogFragment createFacultyFragment = new FacultyRegisterDialogFragment();
                createFacultyFragment.showFacultyDialog(getParentFragmentManager(), new IntCallback() {
                    @Override
                    public void onIndex(int nType) {
                        // dismiss() is called on the dialog before nType is examined, whatever its
                        // value.
                        createFacultyFragment.dismiss();
                        // A value of 1 confirms success and reloads the list. A value of 2 shows
                        // the registration error. Any other value only closes the dialog.
                        switch (nType) {
                            case 1:
                                CommonUtils.showAlertDialog(getActivity(), "", getString(R.string.message_faculty_register_success),
                                        false, new DialogCallback() {
                                            @Override
                                            public void onDialog(Dialog OK_DIALOG) {
                                                OK_DIALOG.dismiss();
                                            }
                                        });

                                // Reloads so the new faculty member appears; this also reattaches
                                // the share and add listeners.
                                refreshSections();
                                break;
                            case 2:
                                CommonUtils.showAlertDialog(getActivity(), "", getString(R.string.error_faculty_register),
                                        true, new DialogCallback() {
                                            @Override
                                            public void onDialog(Dialog OK_DIALOG) {
                                                OK_DIALOG.dismiss();
                                            }
                                        });
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }

    @Override
    public void showLoading() {
        // Kept in its own try so a failure in dismiss() still lets the dialog be shown below.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (progressDialog != null) {
            // Shown on the parent fragment manager under the tag faculty.
            progressDialog.show(getParentFragmentManager(), "faculty");
        }
    }

    @Override
    public void showError(String error) {
        // The error text is shown as given, in an alert whose OK button dismisses it.
        CommonUtils.showAlertDialog(getActivity(), "", error, true, new DialogCallback() {
            @Override
            public void onDialog(Dialog OK_DIALOG) {
                OK_DIALOG.dismiss();
            }
        });
    }
}
