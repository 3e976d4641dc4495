/*
 * Backs a checkbox list of subject allotments for one term, one row per division, where the value
 * from ConfigurationActivity.getSchoolName() can be assigned to or released from each row. Pending
 * changes live in static shared state: CommonUtils.itemList holds changed rows, and
 * CommonUtils.listsByKey groups selections by subject name. The constructor first reapplies
 * matching itemList entries onto the rows. getView then lists faculties from the timetable and
 * sets each checkbox from the row's faculty name and selection flag. Checkbox changes update the
 * row, itemList and listsByKey, and redraw the list.
 */
package viewImpl.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.melmetra.queenmary.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import entity.AllotmentSelection;
import model.CommonUtils;
import app.repo.TimetableRepository;
import viewImpl.activity.ConfigurationActivity;

public class SubjectTeacherAdapter2 extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater = null;
    private List<AllotmentSelection> subjects;

    /**
     * Rows checked or unchecked-with-allotment during this adapter's life; entries are added and
     * never removed, so the loops over it rescan every earlier change.
     */
    private List<AllotmentSelection> selectedSubjects;
    /**
     * Maps a subject name to CommonUtils.itemList itself rather than to a per-subject list, and
     * replaces CommonUtils.listsByKey after most checkbox changes.
     */
    private Map<String, List<AllotmentSelection>> selectedBySubject;
    private int termId;
    private boolean selectionLoaded = false;

    public SubjectTeacherAdapter2(Context applicationContext, List<AllotmentSelection> allotments, int term) {
        context = applicationContext;
        termId = term;
        this.subjects = allotments;
        selectedSubjects = new ArrayList<>();
        selectedBySubject = new HashMap<>();
        // Must run after subjects is assigned, because it reads and replaces that list's entries.
        applySavedSelections();
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Compares every saved entry with every row, an itemList size times row count scan. A saved
     * entry replaces a row when subject and division names match and its school code equals the
     * current one. Before that, its flag is set to "" if it has a non-zero allotment id, otherwise
     * "Yes". The row then holds the same object as itemList, so the later indexOf lookups can find
     * it.
     */
    private void applySavedSelections() {
        if (CommonUtils.itemList.size() > 0) {
            for (int i = 0; i < CommonUtils.itemList.size(); i++) {
                for (int j = 0; j < subjects.size(); j++) {
                    if (CommonUtils.itemList.get(i).getSubjectName().equals(subjects.get(j).getSubjectName()) &&
                            CommonUtils.itemList.get(i).getDivisionName().equals(subjects.get(j).getDivisionName()) &&
                            CommonUtils.itemList.get(i).getSchoolCode().equals(ConfigurationActivity.getSchoolCode())) {
                        if (CommonUtils.itemList.get(i).getAllotmentId() != 0)
                            CommonUtils.itemList.get(i).setSelectionFlag("");
                        else
                            CommonUtils.itemList.get(i).setSelectionFlag("Yes");
                        subjects.set(j, CommonUtils.itemList.get(i));
                    }
                }
            }
        }
    }

    /**
     * Shared by all rows and rebuilt on every bind; it only holds the HTML of the row bound last.
     */
    String remark = "";

    @Override
    public int getCount() {
        if (subjects.size() <= 0) {
            return 0;
        } else {
            return subjects.size();
        }
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the row's allotment.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so ListView only hands back a view that was built
        // for that same position.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // ListView needs at least one view type, so an empty list still reports one.
        return Math.max(getCount(), 1);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        View vi = view;
        SubjectTeacherViewHolder holder;

        if (view == null) {

            // Inflated without a parent, so the layout root's own layout parameters are not
            // applied.
            vi = inflater.inflate(R.layout.list_subject_teacher, null);
            holder = new SubjectTeacherViewHolder();

            holder.nameView = vi.findViewById(R.id.tv_faculty_name);
            holder.checkBox = vi.findViewById(R.id.checkbox_division_sub_teacher);

            vi.setTag(holder);
        } else {
            holder = (SubjectTeacherViewHolder) vi.getTag();
        }

        // The old listener is removed first, so restoring the checked state below cannot fire it
        // and alter the shared lists.
        holder.checkBox.setOnCheckedChangeListener(null);
        // Rows with a null faculty name skip the text and checkbox setup and keep whatever that
        // position's view already showed.
        if (subjects.get(position).getFacultyName() != null) {
            int sectionId = subjects.get(position).getSectionId();
            int subjectId = subjects.get(position).getSubjectId();
            // The school id comes from the "SP_USER_INFO" preferences, defaulting to 0, and the
            // timetable is queried again on every bind.
            int schoolId = context.getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE).getInt("SP_SCHOOL_ID", 0);
            List<AllotmentSelection> timeTable = new TimetableRepository().getTimetable(schoolId, sectionId, subjectId, termId);
            remark = subjects.get(position).getFacultyName();
            // List the faculties from the timetable instead, when there are any.
            if (timeTable.size() > 0) {
                remark = "";
                for (int i = 0; i < timeTable.size(); i++) {
                    // Each timetable faculty becomes a numbered paragraph, so two faculties render
                    // as "1. " and "2. " lines in place of the row's own faculty name.
                    remark += " <p style=\"text-overflow: ellipsis;overflow: hidden;\">" + (i + 1) + ". " + timeTable.get(i).getFacultyName() + "</p>";
                }
            }
            // From API 24 the compact HTML mode is passed explicitly; older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.nameView.setText(Html.fromHtml(remark, Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.nameView.setText(Html.fromHtml(remark));
            }
            //Set checkbox state.
            if (subjects.get(position).getSelectionFlag() != null) {
                // An empty flag leaves the box unchecked, enabled only when the faculty name
                // equals the school name. Any other non-null flag follows the same table as a null
                // flag. A matching faculty name gives checked and enabled; an empty faculty name
                // gives unchecked and enabled; any other name gives checked and disabled. The text
                // is always the division name.
                if (subjects.get(position).getSelectionFlag().equals("")) {
                    if (subjects.get(position).getFacultyName().equals(ConfigurationActivity.getSchoolName())) {
                        holder.checkBox.setChecked(false);
                        holder.checkBox.setText(subjects.get(position).getDivisionName());
                        holder.checkBox.setEnabled(true);
                    } else {
                        holder.checkBox.setChecked(false);
                        holder.checkBox.setText(subjects.get(position).getDivisionName());
                        holder.checkBox.setEnabled(false);
                    }
                } else {
                    if (subjects.get(position).getFacultyName().equals(ConfigurationActivity.getSchoolName())) {
                        holder.checkBox.setChecked(true);
                        holder.checkBox.setText(subjects.get(position).getDivisionName());
                        holder.checkBox.setEnabled(true);
                    } else {
                        if (subjects.get(position).getFacultyName().equals("")) {
                            holder.checkBox.setChecked(false);
                            holder.checkBox.setText(subjects.get(position).getDivisionName());
                            holder.checkBox.setEnabled(true);
                        } else {
                            holder.checkBox.setChecked(true);
                            holder.checkBox.setText(subjects.get(position).getDivisionName());
                            holder.checkBox.setEnabled(false);
                        }

                    }
                }
            } else {
                if (subjects.get(position).getFacultyName().equals(ConfigurationActivity.getSchoolName())) {
                    holder.checkBox.setChecked(true);
                    holder.checkBox.setText(subjects.get(position).getDivisionName());
                    holder.checkBox.setEnabled(true);
                } else {
                    if (!subjects.get(position).getFacultyName().equals("")) {
                        holder.checkBox.setChecked(true);
                        holder.checkBox.setText(subjects.get(position).getDivisionName());
                        holder.checkBox.setEnabled(false);
                    } else {
                        holder.checkBox.setChecked(false);
                        holder.checkBox.setText(subjects.get(position).getDivisionName());
                        holder.checkBox.setEnabled(true);
                    }
                }
            }
        }
        // The listener captures this position; because each branch calls notifyDataSetChanged,
        // every row rebinds after a change.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    AllotmentSelection subject = subjects.get(position);
                    // Checking a row with a non-zero allotment id undoes what unchecking it
                    // recorded. The row gets the school name as assigned faculty, its flag is
                    // cleared, and it is dropped from itemList and from its subject's listsByKey
                    // entries.
                    if (subject.getAllotmentId() != 0) {
                        subject.setAssignedFaculty(ConfigurationActivity.getSchoolName());
                        subject.setSelectionFlag(null);
                        subjects.set(position, subject);
                        notifyDataSetChanged();
                        if (CommonUtils.itemList.size() > 0) {
                            // indexOf gives -1 when the row is absent; remove(-1) then throws, and
                            // the empty catch turns that into a no-op.
                            int index = CommonUtils.itemList.indexOf(subject);
                            try {
                                CommonUtils.itemList.remove(index);
                            } catch (Exception e) {
                            }
                        }
                        if (CommonUtils.listsByKey.get(subject.getSubjectName()) != null) {
                            for (int i = 0; i < CommonUtils.listsByKey.get(subject.getSubjectName()).size(); i++) {
                                if (CommonUtils.listsByKey.get(subject.getSubjectName()).get(i).getDivisionName().equals(subject.getDivisionName())
                                        && CommonUtils.listsByKey.get(subject.getSubjectName()).get(i).getSubjectName().equals(subject.getSubjectName())) {
                                    CommonUtils.listsByKey.get(subject.getSubjectName()).remove(i);
                                    // Stepping back after a removal makes the loop re-check the
                                    // element that shifted into slot i.
                                    i--;
                                }
                            }
                        }
                        // Returning here skips the listsByKey reassignment at the end of the
                        // listener.
                        return;
                    } else {
                        // A new selection (allotment id 0) joins selectedSubjects. Every selected
                        // row with the same subject name not yet in itemList is appended to it, and
                        // itemList is then stored under that name.
                        subject.setAssignedFaculty(ConfigurationActivity.getSchoolName());
                        // The user type from ConfigurationActivity is recorded on the row along
                        // with the assigned faculty.
                        subject.setUserType(ConfigurationActivity.getUserType());
                        subjects.set(position, subject);
                        notifyDataSetChanged();
                        selectedSubjects.add(subject);
                        for (int i = 0; i < selectedSubjects.size(); i++) {
                            if (subject.getSubjectName().equals(selectedSubjects.get(i).getSubjectName())) {
                                if (!CommonUtils.itemList.contains(selectedSubjects.get(i)))
                                    CommonUtils.itemList.add(selectedSubjects.get(i));
                                // Every subject name is mapped to the same itemList object, so
                                // listsByKey entries all see one shared list.
                                selectedBySubject.put(subject.getSubjectName(), CommonUtils.itemList);
                            }
                        }
                    }
                } else {
                    AllotmentSelection subject = subjects.get(position);
                    // Unchecking a row with allotment id 0 undoes its selection. Its assigned
                    // faculty is emptied, its flag cleared, and it is removed from itemList and
                    // listsByKey in the same way as above.
                    if (subject.getAllotmentId() == 0) {
                        subject.setAssignedFaculty("");
                        subject.setSelectionFlag(null);
                        subjects.set(position, subject);
                        notifyDataSetChanged();
                        if (CommonUtils.itemList.size() > 0) {
                            int index = CommonUtils.itemList.indexOf(subject);
                            try {
                                CommonUtils.itemList.remove(index);
                            } catch (Exception e) {
                            }
                        }
                        if (CommonUtils.listsByKey.get(subject.getSubjectName()) != null) {
                            for (int i = 0; i < CommonUtils.listsByKey.get(subject.getSubjectName()).size(); i++) {
                                if (CommonUtils.listsByKey.get(subject.getSubjectName()).get(i).getDivisionName().equals(subject.getDivisionName())
                                        && CommonUtils.listsByKey.get(subject.getSubjectName()).get(i).getSubjectName().equals(subject.getSubjectName())) {
                                    CommonUtils.listsByKey.get(subject.getSubjectName()).remove(i);
                                    i--;
                                }
                            }
                        }
                        return;
                    } else {
                        // Unchecking a row that has an allotment restores its own faculty name as
                        // assigned faculty, sets flag "", and records the row in itemList.
                        subject.setAssignedFaculty(subject.getFacultyName());
                        subject.setSelectionFlag("");
                        subjects.set(position, subject);
                        notifyDataSetChanged();
                        selectedSubjects.add(subject);
                        for (int i = 0; i < selectedSubjects.size(); i++) {
                            if (subject.getSubjectName().equals(selectedSubjects.get(i).getSubjectName())) {
                                CommonUtils.itemList.add(selectedSubjects.get(i));
                                // Duplicates are removed while keeping first-seen order, but this
                                // builds a new list. Map entries stored before this point still
                                // point at the old list object.
                                CommonUtils.itemList = new ArrayList<>(new LinkedHashSet<>(CommonUtils.itemList));
                                selectedBySubject.put(subject.getSubjectName(), CommonUtils.itemList);
                            }
                        }
                    }
                }
                // Reached only by the two non-returning branches; it replaces the shared map with
                // this adapter's map.
                CommonUtils.listsByKey = selectedBySubject;
            }
        });
        return vi;
    }

    //Holds the layout view items.
    public static class SubjectTeacherViewHolder {
        public TextView nameView;
        public CheckBox checkBox;
    }
}
