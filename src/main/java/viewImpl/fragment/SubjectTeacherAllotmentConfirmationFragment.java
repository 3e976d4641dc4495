/*
 * Lets the user review the pending subject-teacher allotments and answer Confirm or Cancel.
 * onCreateView binds the views, fills the list and routes both buttons to onClick. onClick passes
 * the answer to the listener, which is set by the constructor or, failing that, by onAttach.
 * Cancel also removes the fragment tagged CONFIRM from the parent manager when it is visible,
 * while Confirm only reports true.
 */
package viewImpl.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import java.util.List;

import app.dialog.BooleanCallback;

import model.value.AllottedSubject;

import viewImpl.activity.ConfigurationActivity;
import viewImpl.adapter.FacultyConfirmationAdapter;

/**
 * Shows the allotments from ConfigurationActivity.getPeriodList() and reports Confirm (true) or
 * Cancel (false) to the callback given in the constructor, or, after recreation, to the parent
 * fragment when it is a BooleanCallback.
 */
public class SubjectTeacherAllotmentConfirmationFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.lv_confirmation)
    ListView listView;

    @BindView(R.id.btn_confirm_subject_allotment)
    Button btnConfirmSubjectAllotment;

    @BindView(R.id.btn_cancel_subject_allotment)
    Button btnCancelSubjectAllotment;

    private BooleanCallback listener;

    /**
     * Fragments are recreated through a public no-argument constructor, so the one below must
     * stay; it leaves listener for onAttach to fill.
     */
    public SubjectTeacherAllotmentConfirmationFragment(BooleanCallback booleanCallback) {
        this.listener = booleanCallback;
    }

    public SubjectTeacherAllotmentConfirmationFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only fills a missing listener, so a callback given to the constructor takes precedence
        // over the parent fragment.
        if (listener == null) {
            if (getParentFragment() instanceof BooleanCallback) {
                listener = (BooleanCallback) getParentFragment();
            }
        }
    }

    private void loadConfirmations() {
        // Reads the list ConfigurationActivity holds on each call, so a reload shows its current
        // content.
        List<AllottedSubject> list = ConfigurationActivity.getPeriodList();
        FacultyConfirmationAdapter adapter = new FacultyConfirmationAdapter(getActivity(), list);
        listView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_teacher_allottment_confirmation, null);
        ButterKnife.bind(this, rootView);
        loadConfirmations();
        // Shows both button labels as written rather than in the theme's all-caps form.
        btnConfirmSubjectAllotment.setTransformationMethod(null);
        btnCancelSubjectAllotment.setTransformationMethod(null);
        btnConfirmSubjectAllotment.setOnClickListener(this);
        btnCancelSubjectAllotment.setOnClickListener(this);
        return rootView;
    }


    /**
     * When called with true, the list is rebuilt from ConfigurationActivity. This needs listView
     * bound, so it must follow onCreateView.
     */
    @Override
    public void setMenuVisibility(boolean reload) {
        super.setMenuVisibility(reload);
        if (reload) {
            loadConfirmations();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel_subject_allotment: {
                // Looks the fragment up by tag rather than using this, and removes it only while
                // it is visible; the listener hears false before the removal is committed.
                Fragment fragment = (SubjectTeacherAllotmentConfirmationFragment) getParentFragmentManager().findFragmentByTag("CONFIRM");
                listener.onToggle(false);
                if (fragment != null && fragment.isVisible()) {
                    FragmentTransaction ft = getParentFragmentManager().beginTransaction();
                    ft.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
                    ft.remove(fragment);
                    ft.commit();
                }
                break;
            }
            case R.id.btn_confirm_subject_allotment:
                // Reports true and leaves this fragment in place.
                listener.onToggle(true);
                break;
        }
    }
}
