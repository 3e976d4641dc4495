/*
 * Shows one child's attendance broken down by subject. When the view is created, the fragment
 * titles the action bar and builds a ClassAttendancePresenter with itself as the view. It then
 * asks that presenter for data using the user and school ids stored in the "SP_SELECTED_CHILD"
 * preferences. The presenter answers through showStudentAttendance, which fills the list, or
 * through showError, which shows a snackbar. refresh repeats the same request with the same stored
 * ids.
 */
package viewImpl.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.melmetra.queenmary.R;

import java.util.List;

import contract.data.AttendancePresenter2;
import model.value.BaseResponse;
import model.value.ClassAttendanceResponse;
import model.value.ClassSlot;
import model.value.SubjectAttendance;
import app.network.ClassAttendancePresenter;
import app.registration.RefreshView;
import app.registration.StudyView;

import viewImpl.adapter.SubjectWiseAttAdapter;

public class StudentSubjectWiseAttFragment extends Fragment implements StudyView, RefreshView {
    @BindView(R.id.rv_sub_wise_att)
    RecyclerView rvSubWiseAtt;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    /**
     * Set in onCreateView. refresh reads it, so refresh relies on onCreateView having run first.
     */
    private SharedPreferences childPrefs;
    private AttendancePresenter2 presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_subject_wise_att, container, false);
        ButterKnife.bind(this, view);

        ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        if(actionBar != null)
            actionBar.setTitle(getString(R.string.title_attendance_by_subject));
        // The presenter must exist before the load call below, because the results come back
        // through this fragment's view callbacks.
        presenter = new ClassAttendancePresenter(this);
        childPrefs = getActivity().getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
        // The ids are stored as ints and sent as strings. A missing key falls back to 0, so the
        // request then carries "0" and "0".
        presenter.loadSubjectWiseAttendance(String.valueOf(childPrefs.getInt("SP_SEL_UA_ID", 0)), String.valueOf(childPrefs.getInt("SP_SEL_SCHOOL_ID", 0)));

        return view;
    }

    /**
     * Re-reads the preferences on each call, so a child chosen after the view was created is
     * picked up here.
     */
    @Override
    public void refresh() {
        presenter.loadSubjectWiseAttendance(String.valueOf(childPrefs.getInt("SP_SEL_UA_ID", 0)), String.valueOf(childPrefs.getInt("SP_SEL_SCHOOL_ID", 0)));
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideLoader() {

    }

    @Override
    public void showClassList(List<ClassSlot> subjects) {

    }

    /**
     * Builds a fresh adapter on each result, which replaces any list shown before instead of
     * merging with it.
     */
    @Override
    public void showStudentAttendance(List<SubjectAttendance> attendance) {
        SubjectWiseAttAdapter adapter = new SubjectWiseAttAdapter(attendance);
        rvSubWiseAtt.setAdapter(adapter);
    }

    /**
     * Anchored to the root linear layout. The text comes straight from the error response.
     */
    @Override
    public void showError(BaseResponse error) {
        Snackbar.make(llMain, error.getMessage(), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showClassAttendance(ClassAttendanceResponse attendance) {

    }

    @Override
    public void showResult(BaseResponse response) {

    }
}
