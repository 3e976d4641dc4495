/*
 * Shows the list of mediums for the school whose id is stored in shared preferences, and adds a
 * new medium by name. Both the first load and an add go through the presenter's saveMedium, and
 * the first call passes an empty name. isSavePending, set only by a click, tells onMediumResult
 * whether a reply answers an add. Every reply refreshes the school data in ConfigurationActivity,
 * rebuilds the list adapter and clears the name field. A reply to an add, or an error reply, also
 * shows its message in an alert.
 */
package viewImpl.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.dialog.DialogCallback;
import app.registration.FeeView;

import com.melmetra.queenmary.R;

import contract.data.MediumPresenter;
import app.network.NotificationPresenter;

import model.CommonUtils;
import model.value.MediumResponse;
import model.value.ProgressDialogFragment;

import viewImpl.activity.ConfigurationActivity;
import viewImpl.adapter.MediumAdapter;

public class MediumConfigrationFragment extends Fragment implements View.OnClickListener, FeeView {
    @BindView(R.id.btn_submit_medium) Button      btnSubmitMedium;
    @BindView(R.id.edt_medium_name)   EditText    edtMediumName;
    @BindView(R.id.ll_medium_view)    LinearLayout llMediumView;
    @BindView(R.id.lv_medium_list)    ListView    lvMediumList;
    /**
     * Read for SP_SCHOOL_ID; 0 is sent when no id is stored.
     */
    private SharedPreferences  prefs;
    private MediumPresenter    mediumPresenter;
    /**
     * True from a click until the next reply, so that reply is treated as the answer to an add.
     */
    private boolean         isSavePending = false;
    private ProgressDialogFragment loadingDialog;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medium_configration, container, false);
        ButterKnife.bind(this, view);
        btnSubmitMedium.setOnClickListener(this);
        loadingDialog = new ProgressDialogFragment();
        prefs = getActivity().getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
        mediumPresenter = new NotificationPresenter(this);
        // Runs before any click, with isSavePending false, so its reply is handled as a plain list
        // refresh.
        mediumPresenter.saveMedium("", prefs.getInt("SP_SCHOOL_ID", 0));
        return view;
    }

    /**
     * The message alert appears on an error or on the reply to an add; the refresh after the
     * branches runs for every reply, errors included.
     */
    @Override public void onMediumResult(MediumResponse mediumResponse) {
        if (!mediumResponse.isError()) {
            if (!isSavePending) {
                ConfigurationActivity.setSchool(mediumResponse);
                MediumAdapter adapter = new MediumAdapter(mediumResponse.getMediumLists(), getActivity());
                lvMediumList.setAdapter(adapter);
                edtMediumName.setText("");
            } else {
                CommonUtils.showAlertDialog(getActivity(), "", mediumResponse.getMessage(), mediumResponse.isError(), new DialogCallback() {
                    @Override public void onDialog(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        } else {
            CommonUtils.showAlertDialog(getActivity(), "", mediumResponse.getMessage(), mediumResponse.isError(), new DialogCallback() {
                @Override public void onDialog(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
        // Cleared after each reply, so the next reply counts as a plain load unless another add is
        // sent.
        if (isSavePending) isSavePending = false;
        ConfigurationActivity.setSchool(mediumResponse);
        MediumAdapter adapter = new MediumAdapter(mediumResponse.getMediumLists(), getActivity());
        lvMediumList.setAdapter(adapter);
        edtMediumName.setText("");
    }

    @Override public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show(getParentFragmentManager(), "");
        }
    }

    /**
     * Only the submit button uses this listener, so no view id is checked. A name that is blank
     * after trimming gets an inline error and focus; otherwise the untrimmed text is sent with the
     * stored school id.
     */
    @Override public void onClick(View v) {
        if (edtMediumName.getText().toString().trim().equals("")) {
            edtMediumName.setError(getString(R.string.error_entre_medium_name));
            edtMediumName.requestFocus();
        } else {
            isSavePending = true;
            mediumPresenter.saveMedium(edtMediumName.getText().toString(), prefs.getInt("SP_SCHOOL_ID", 0));
        }
    }
}
