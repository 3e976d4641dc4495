/*
 * Lists the subjects of one class for the current school and year, and opens a
 * ClassDivisionFragment for the subject the user taps. onCreateView reads the class from its
 * arguments, fetches the subjects once through a SubjectPresenter and shows them with
 * SubjectTeacherAdapter. A tap records the subject in ConfigurationActivity's static state and
 * passes the class and subject details on in a Bundle. The ContactView callbacks do nothing here.
 */
package viewImpl.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import java.util.List;

import app.registration.ContactView;
import app.network.SubjectPresenter;
import entity.Subject;

import model.value.TeacherAllotment;

import viewImpl.activity.ConfigurationActivity;
import viewImpl.activity.MyApplication;
import viewImpl.adapter.SubjectTeacherAdapter;

public class SubjectFragment extends Fragment implements ContactView {
    @BindView(R.id.listview_subject_teacher)
    ListView lvSubjectList;
    SharedPreferences userPrefs;
    Context appContext;
    private List<Subject> subjectList;
    String className;
    int classId = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with no parent, so the layout root's layout parameters are not applied.
        final View rootView = inflater.inflate(R.layout.fragment_subject, null);

        MyApplication.getInstance().trackScreen("ClassDivisionScreen");

        ButterKnife.bind(this, rootView);
        appContext = getActivity().getApplicationContext();
        userPrefs = appContext.getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
        // Arguments must be set before the fragment is shown; missing keys fall back to an empty
        // name and class id 0.
        className = getArguments().getString("CLASS_NAME", "");
        classId = getArguments().getInt("CLASS_ID", 0);
        SubjectPresenter subjectPresenter = new SubjectPresenter(this);
        subjectList = subjectPresenter.getSubjectsByTerm(userPrefs.getInt("SP_SCHOOL_ID", 0), classId, ConfigurationActivity.getYearId());
        // With no subjects no adapter is attached, so the list stays empty and has no rows to tap.
        if (subjectList.size() != 0) {
            SubjectTeacherAdapter subjectTeacherAdapter = new SubjectTeacherAdapter(this.getActivity(), subjectList);
            lvSubjectList.setAdapter(subjectTeacherAdapter);
        }
        lvSubjectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes subjectList directly, which matches the adapter built on the
                // same list.
                Subject subject = subjectList.get(position);
                // Records the tapped subject's id and name in ConfigurationActivity through
                // setSchoolId and setSchoolCode.
                ConfigurationActivity.setSchoolId(subject.getSubjectId());
                ConfigurationActivity.setSchoolCode(subject.getSubjectName());
                Bundle bundle = new Bundle();
                bundle.putString("CLASS_NAME", SubjectFragment.this.className);
                bundle.putInt("CLASS_ID", classId);
                bundle.putInt("POSITION", position);
                bundle.putInt("SUBJECT_ID", subject.getSubjectId());
                bundle.putString("SUBJECT_NAME", subject.getSubjectName());
                FragmentTransaction fragmentTransaction = SubjectFragment.this.getParentFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_up);
                Fragment fragment = new ClassDivisionFragment();
                fragment.setArguments(bundle);
                // Replaces whatever ll_fragment_holder shows under the tag CLASS_DIVISION; without
                // addToBackStack, Back does not return to this list.
                fragmentTransaction.replace(R.id.ll_fragment_holder, fragment, "CLASS_DIVISION");
                fragmentTransaction.commit();
            }
        });
        return rootView;
    }

    /**
     * Empty because this screen loads once in onCreateView and reacts to no presenter callbacks.
     */
    @Override
    public void refreshSections() {
    }

    @Override
    public void onConfigSaved(String message, TeacherAllotment ta) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showError(String message) {
    }
}
