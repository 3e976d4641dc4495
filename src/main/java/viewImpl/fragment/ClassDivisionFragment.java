/*
 * Shows, for one class and subject, the class's active divisions with their subject-teacher
 * allotments. On creation the fragment binds its views, builds a presenter and calls
 * refreshSections. refreshSections reads the class and subject from the arguments, fetches
 * sections through the presenter and groups the active ones by class name into subjectGroups.
 * buildDivisionList then turns the group for the chosen class into AllotmentSelection rows,
 * reusing a matching timetable entry where one exists and creating a blank one otherwise. The rows
 * feed SubjectTeacherAdapter2, or a toast reports that there is no data.
 */
package viewImpl.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import app.registration.ContactView;

import contract.presenter.DivisionPresenter;

import entity.AllotmentSelection;
import entity.SectionItem;

import model.value.TeacherAllotment;


import app.repo.TimetableRepository;

import viewImpl.activity.ConfigurationActivity;
import viewImpl.activity.MyApplication;
import viewImpl.adapter.SubjectTeacherAdapter2;

/**
 * This class for get subject teacher list according to class and division
 */
public class ClassDivisionFragment extends Fragment implements ContactView {

    /**
     * Created in onCreateView before refreshSections runs, which depends on it.
     */
    private DivisionPresenter presenter;
    private int classId;
    private int subjectId;
    private String className;
    @BindView(R.id.listview_subject_teacher)
    ListView divisionListView;
    /**
     * Set by findDivision as a side result; buildDivisionList reads it right after a true return,
     * so it only has meaning at that moment.
     */
    private AllotmentSelection selectedDivision;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    private int selectedIndex;
    /**
     * Active section items keyed by class name, in first-seen order; rebuilt each time
     * refreshSections runs.
     */
    private LinkedHashMap<String, List<SectionItem>> subjectGroups;

    /**
     * Linear scan that keeps the first division whose name equals divisionName; returns false and
     * leaves selectedDivision unchanged when none matches or the list is empty.
     */
    private boolean findDivision(String divisionName, List<AllotmentSelection> divisions) {
        for (int i=0;i<divisions.size();i++) {
            if (divisionName.equals( divisions.get(i).getDivisionName())) {
                selectedDivision = divisions.get(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Inactive items are dropped; each key gets a list started with one item, so no group is ever
     * empty.
     */
    private void groupBySubject(List<SectionItem> sectionItems) {
        for (SectionItem item : sectionItems) {
            if (item.isActive()) {
                if (subjectGroups.containsKey(item.getClassName())) {
                    subjectGroups.get(item.getClassName()).add(item);
                } else {
                    List<SectionItem> list = new LinkedList<>();
                    list.add(item);
                    subjectGroups.put(item.getClassName(), list);
                }
            }
        }

        subjectGroups.keySet();

    }

    /**
     * Keeps only timetable entries whose class name equals the fragment's className and whose
     * school code equals the configured one; entries with a null class name or school code are
     * skipped before equals is called.
     */
    private List<AllotmentSelection> loadDivisions(int schoolId) {
        List<AllotmentSelection> listSelection = new ArrayList<>();
        TimetableRepository repository = new TimetableRepository();
        List<AllotmentSelection> allotmentSelections = repository.getTimetableBySchool(schoolId);
        for (int i = 0; i < allotmentSelections.size(); i++) {
            if (allotmentSelections.get(i).getClassName() != null && allotmentSelections.get(i).getSchoolCode() != null) {
                if (allotmentSelections.get(i).getClassName().equals(className) && allotmentSelections.get(i).getSchoolCode().equals(ConfigurationActivity.getSchoolCode())) {
                    listSelection.add(allotmentSelections.get(i));
                }
            }
        }
        return listSelection;
    }

    private List<AllotmentSelection> buildDivisionList() {
        LinkedHashMap<String, List<SectionItem>> group = subjectGroups;
        ArrayList<String> keySet = new ArrayList<>(group.keySet());
        selectedIndex = keySet.indexOf(className);
        // No active section for this class: leave the list empty
        if (selectedIndex < 0) {
            return new ArrayList<>();
        }
        // Looking up through the same key order yields the group for className; reading its first
        // item cannot fail because groups are never empty, and that item's school id drives the
        // timetable fetch.
        List<SectionItem> sectionItems = group.get(new ArrayList<>(group.keySet()).get(selectedIndex));
        List<AllotmentSelection> classDivList = loadDivisions(sectionItems.get(0).getSchoolId());
        List<AllotmentSelection> allotmentSelections = new ArrayList<>();
        // One row per active section, in section order. Example: the group for class "5" holds
        // divisions A and B and the timetable has only A, so the result is the stored A entry
        // followed by a new B row.
        for (int i = 0; i < sectionItems.size(); i++) {
            AllotmentSelection allotmentSelection;
            if (findDivision(sectionItems.get(i).getDivisionName(), classDivList)) {
                allotmentSelection = selectedDivision;
            } else {
                // Placeholder for a division with no allotment yet: teacher name empty, teacher id
                // 0, school and year taken from ConfigurationActivity.
                allotmentSelection = new AllotmentSelection();
                allotmentSelection.setClassName(sectionItems.get(i).getClassName());
                allotmentSelection.setClassId(sectionItems.get(i).getClassId());
                allotmentSelection.setDivisionName(sectionItems.get(i).getDivisionName());
                allotmentSelection.setDivisionId(sectionItems.get(i).getDivisionId());
                allotmentSelection.setTeacherName("");
                allotmentSelection.setSchoolId(sectionItems.get(i).getSchoolId());
                allotmentSelection.setTeacherId(0);
                allotmentSelection.setSchoolCode(ConfigurationActivity.getSchoolCode());
                allotmentSelection.setConfiguredSchoolId(ConfigurationActivity.getSchoolId());
                allotmentSelection.setYearId(ConfigurationActivity.getYearId());

            }

            allotmentSelections.add(allotmentSelection);
        }
        return allotmentSelections;
    }


    /**
     * Initialized the view.
     *
     * @param inflater  inflater to be used
     * @param container container to be used
     * @param savedInstanceState previous instance
     *
     * @return view after changes
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.fragment_class_division, null);
        MyApplication.getInstance().trackScreen("ClassDivisionScreen");
        // Binding must happen before refreshSections, which writes to tvClassName and
        // divisionListView.
        ButterKnife.bind(this, view);
        presenter = new app.network.DivisionPresenter(this);
        refreshSections();
        return view;
    }

    @Override
    public void refreshSections() {

        // Reads from the fragment arguments, so they must be set; missing keys fall back to an
        // empty name or id 0.
        className = getArguments().getString("CLASS_NAME", "");
        classId = getArguments().getInt("CLASS_ID", 0);
        subjectId = getArguments().getInt("SUBJECT_ID", 0);
        String subjectName = getArguments().getString("SUBJECT_NAME", "");
        tvClassName.setText(className + " - " + subjectName);
        // The school id passed to the presenter comes from the user preferences, or 0 when absent.
        SharedPreferences prefs = getActivity().getSharedPreferences("SP_USER_INFO", 0);
        int schoolId = prefs.getInt("SP_SCHOOL_ID", 0);
        List<SectionItem> sectionItems = presenter.getDivisionList(schoolId, classId);
        // A fresh map on each refresh keeps earlier groupings out of the new list.
        subjectGroups = new LinkedHashMap<>();
        groupBySubject(sectionItems);

        List<AllotmentSelection> mList = buildDivisionList();
        // An empty list leaves any adapter already on the list view in place and only shows the
        // toast.
        if (mList.size() > 0) {
            SubjectTeacherAdapter2 adapter = new SubjectTeacherAdapter2(getActivity(), mList, subjectId);
            divisionListView.setAdapter(adapter);
        } else {
            Toast.makeText(getActivity(), getString(R.string.error_no_data), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void hideLoading() {
        // Nothing to do
    }

    @Override
    public void showLoading() {
        // Nothing to do
    }


    @Override
    public void showError(final String message) {
        // Nothing to do.
    }

    @Override
    public void onConfigSaved(String successMsg, TeacherAllotment teacherAllotment) {

    }
}
