/*
 * Inflates the section master layout and offers a FAB that opens SectionDialogFragment, reached
 * through the binding's call to newSectionClick and then openAddSectionDialog. It implements
 * ContactView with empty methods, so the loading, error and save callbacks have no visible effect,
 * and refreshSections does nothing.
 */
package viewImpl.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.queenmary.R;

import app.registration.ContactView;


import domain.presenter.DivisionPresenter;

import model.value.TeacherAllotment;

import viewImpl.activity.MyApplication;
import viewImpl.dialogFragment.SectionDialogFragment;
import app.dialog.BooleanCallback;

public class SectionFragment extends Fragment implements ContactView {

    @BindView(R.id.fab_add_section)
    FloatingActionButton fabAddSection;
    private View rootView;
    private Context appContext;
    private DivisionPresenter presenter;
    private LinearLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = rootView = inflater.inflate(R.layout.fragment_section_master, container, false);
        ButterKnife.bind(this, view);

        appContext = getActivity().getApplicationContext();
        presenter = new app.network.DivisionPresenter(this);
        layoutManager = new LinearLayoutManager(appContext);

        MyApplication.getInstance().trackScreen("Section Fragment");

        // refreshSections is empty, so nothing is loaded on creation.
        refreshSections();
        return view;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void refreshSections() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onConfigSaved(String status, TeacherAllotment teacherAllotment) {

    }

    public void openAddSectionDialog (){
        SectionDialogFragment sectionDialog = new SectionDialogFragment();
        // A confirmed result dismisses the dialog; the follow-up refreshSections call does nothing
        // here, so no list is reloaded.
        sectionDialog.showForEdit(getParentFragmentManager(), null, new BooleanCallback() {
            @Override
            public void onToggle(boolean isConfirmed) {
                if (isConfirmed){
                    sectionDialog.dismiss();
                    refreshSections();
                }
            }
        });
    }

    /**
     * SectionFragment_ViewBinding wires this to the FAB's click.
     */
    @OnClick(R.id.fab_add_section)
    public void newSectionClick(){
        openAddSectionDialog();
    }


}
