/*
 * Lists the classes of the school whose id is stored in the "SP_USER_INFO" preferences, and lets
 * classes be added or deleted. Classes are read through AttendancePresenter2, and each read
 * installs a new ClassConfigAdapter. The floating add button opens ClassDialogFragment, and
 * confirmDeleteClass opens a confirmation dialog. Both reload the list through refreshSections
 * once a change succeeds.
 */
package viewImpl.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.AttendancePresenter2;
import app.dialog.BooleanCallback;
import app.registration.ContactView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.melmetra.queenmary.R;

import java.util.List;

import entity.ClassEntity;
import model.CommonUtils;
import model.value.TeacherAllotment;

import viewImpl.activity.MyApplication;
import viewImpl.adapter.ClassConfigAdapter;
import viewImpl.dialogFragment.ClassDialogFragment;
import viewImpl.dialogFragment.ConfirmDialogFragment;

public class ClassConfigurationFragment extends Fragment implements ContactView{

    private Context appContext;
    /**
     * Holds this fragment for the anonymous callbacks, where this refers to the callback itself.
     */
    private ClassConfigurationFragment selfRef;
    private View rootView;
    @BindView(R.id.rv_class_master) RecyclerView rvClassMaster;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_class_master, container, false);
        ButterKnife.bind(this, rootView);
        appContext = getActivity().getApplicationContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(appContext);
        rvClassMaster.setLayoutManager(linearLayoutManager);
        // Set before any dialog can open, so the delete callback can reach the fragment through
        // it.
        selfRef = this;

        MyApplication.getInstance().trackScreen("Class Configuration");
        refreshSections();

        setupAddButton();

        return rootView;
    }

    @Override
    public void refreshSections() {
        // A new presenter is made on each refresh. getClassesBySchool returns the list directly,
        // so the adapter is filled within this call, and a school id of 0 is used when none is
        // stored.
        AttendancePresenter2 controller = new AttendancePresenter2(this);

        SharedPreferences userPrefs =  getActivity().getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
        int schoolId = userPrefs.getInt("SP_SCHOOL_ID", 0);
        List<ClassEntity> classList = controller.getClassesBySchool(schoolId);

        // A fresh adapter replaces the old one on every refresh, so inserts and deletions show
        // without any change notifications.
        ClassConfigAdapter classConfigAdapter = new ClassConfigAdapter(this, classList);
        rvClassMaster.setAdapter(classConfigAdapter);
    }

    @Override
    public void onConfigSaved(String changeType, TeacherAllotment allotment) {

    }

    @Override
    public void showError(String message) {

    }

    public void setupAddButton() {
        FloatingActionButton fabAdd = rootView.findViewById(R.id.fab_add_class);
        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ClassDialogFragment dialog = new ClassDialogFragment();
                dialog.showDialog(getFragmentManager(), null, new BooleanCallback() {
                    @Override
                    public void onToggle(boolean value) {
                        // The refresh and confirmation message happen only when the dialog reports
                        // success; the dialog is dismissed either way.
                        if (value) {
                            refreshSections();
                            CommonUtils.showSnackbar(rvClassMaster, appContext.getString(R.string.msg_class_insert), Snackbar.LENGTH_SHORT);
                        }
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * classId is final so the callback can read it. The delete runs before refreshSections, so the
     * reloaded list no longer holds the class.
     */
    public void confirmDeleteClass(final int classId) {
        String msg = getString(R.string.msg_delete_class);
        String btPos = getString(R.string.title_delete);
        String btNeg = getString(R.string.title_dismiss);
        ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment(null, msg, btPos, btNeg, new BooleanCallback() {
            @Override
            public void onToggle(boolean value) {
                if (value) {
                    new AttendancePresenter2(selfRef).deleteClass(classId);
                    refreshSections();
                }
            }
        });
        confirmDialogFragment.show(getFragmentManager(), getString(R.string.tag_delete_confirm));
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
