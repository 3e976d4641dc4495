package viewImpl.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import entity.AssignmentEntity;
import model.CommonUtils;
import model.value.SelectionState;
import viewImpl.fragment.ClassTeacherAllotmentFragment;

/**
 * One card per class key in sectionMap, with one checkbox per section. Toggling a box replaces
 * that section's entry in its list. The change is then either handed to the fragment or removed
 * from CommonUtils.entryList.
 */
public class ClassSectionAdapter extends RecyclerView.Adapter<ClassSectionHolder> {

    private Context context;
    private LinkedHashMap<String, List<AssignmentEntity>> sectionMap;
    private List<List<AssignmentEntity>> groupedSections;
    private List<AssignmentEntity> selectedSections;

    private int classId;
    private String className;
    private LinkedHashMap<String, List<AssignmentEntity>> originalSectionMap;

    ClassTeacherAllotmentFragment fragment;

    public ClassSectionAdapter(Context context, LinkedHashMap<String, List<AssignmentEntity>> sectionMap, int classId, String className, ClassTeacherAllotmentFragment fragment) {
        this.context = context;
        this.sectionMap = sectionMap;
        this.classId = classId;
        this.className = className;
        selectedSections = new ArrayList<AssignmentEntity>();
        this.originalSectionMap = sectionMap;
        this.fragment = fragment;
    }

    /**
     * Searches every section of every class for one whose teacher name equals className. Returns
     * that section's id as a string, or null if there is none. groupedSections is rebuilt on each
     * call and cleared before returning.
     */
    private String findSelectedSectionId(){
        groupedSections = new ArrayList<List<AssignmentEntity>>();
        for (int i = 0; i < originalSectionMap.size(); i++) {
            // Position i maps to the i-th key in insertion order. The key set is copied on every
            // pass, so the cost grows with the square of the class count.
            groupedSections.add(originalSectionMap.get(new ArrayList<>(originalSectionMap.keySet()).get(i)));
        }

        for (List<AssignmentEntity> sections : groupedSections){
            for (AssignmentEntity entry : sections){
                if (entry.getFacultyName() != null && entry.getFacultyName().equals(className)){
                    groupedSections.clear();
                    String id = String.valueOf(entry.getId());
                    return id;
                }
            }
        }

        groupedSections.clear();
        return null;
    }

    /**
     * Decides whether checking a section may proceed. If className already owns a section with a
     * non-zero id, it is blocked with "Yes". If the id is 0, it is blocked with "No". If className
     * owns no section, it is allowed only when isSectionFree() is true, with label "No".
     */
    private SelectionState buildAllotmentStatus(){
        String id = findSelectedSectionId();
        SelectionState status = new SelectionState();

        if (id != null){
            status.setSelected(false);
            // The id round-trips through a string. For example, id 12 gives "Yes" and id 0 gives
            // "No".
            status.setLabel(Integer.parseInt(id) != 0 ? "Yes" : "No");
            return status;
        }

        status.setSelected(isSectionFree() ? true : false);
        status.setLabel("No");
        return status;
    }

    /**
     * False as soon as any pending entry carries this teacher name. Every entry must have a non-null
     * teacher name.
     */
    private boolean isSectionFree(){
        if (CommonUtils.entryList.size() > 0){
            for (AssignmentEntity entry : CommonUtils.entryList){
                if (entry.getFacultyName().equals(className))
                    return false;
            }
        }
        return true;
    }

    private void removeAllotted(AssignmentEntity section){
        if (selectedSections != null){
            CommonUtils.entryList.remove(section);
        }
    }

    @Override
    public void onBindViewHolder(ClassSectionHolder holder, final int position) {
        // Checkboxes are appended to the container on each bind. A reused holder would add a
        // second set, so recycling is turned off.
        holder.setIsRecyclable(false);
        // Position n maps to the n-th key in the LinkedHashMap's insertion order.
        final List<AssignmentEntity> sections = sectionMap.get(new ArrayList<>(sectionMap.keySet()).get(position));

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < sections.size(); i++) {
            final AssignmentEntity section = sections.get(i);
            final int index = i;
            View view = inflater.inflate(R.layout.flow_layout_section_configuration, holder.sectionContainer, false);
            final CheckBox checkBox = (CheckBox)view.findViewById(R.id.chk_section_config);
            checkBox.setText(section.getSectionName());
            // A section with a teacher name is taken. If it is taken by this teacher, the box is
            // editable and checked unless allotted is set. If it is taken by another teacher, the
            // box is read-only. A section with a null teacher name keeps the default unchecked,
            // enabled box.
            if (section.getFacultyName() != null) {
                if (section.getFacultyId() == classId) {
                    if (section.getAllotted() != null)
                        checkBox.setChecked(false);
                    else {
                        // "0" is passed when the section has no secondary teacher.
                        if (section.getSecondaryTeacherId() != null)
                            fragment.loadSecondaryTeachers(section.getSecondaryTeacherId());
                        else
                            fragment.loadSecondaryTeachers("0");
                        checkBox.setChecked(true);
                    }
                    checkBox.setEnabled(true);
                } else {
                    if (section.getAllotted() != null)
                        checkBox.setChecked(false);
                    else
                        checkBox.setChecked(true);
                    checkBox.setEnabled(false);
                }
            }

            // Attached after the initial setChecked calls, so restoring the state does not fire
            // this listener.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // A fresh copy is built instead of changing section. It then replaces the
                    // entry at index in the list held by sectionMap, so the next bind shows it.
                    AssignmentEntity updated = new AssignmentEntity();
                    updated.setSessionId(section.getSessionId());
                    updated.setSectionName(section.getSectionName());
                    updated.setDivisionId(section.getDivisionId());
                    updated.setStaffId(section.getStaffId());
                    updated.setId(section.getId());
                    updated.setClassLabel(section.getClassLabel());
                    if(isChecked){
                        SelectionState status = buildAllotmentStatus();
                        if (!status.isSelected()) {
                            // The listener is detached while unchecking, so the uncheck branch
                            // below does not run for this programmatic change.
                            checkBox.setOnCheckedChangeListener(null);
                            checkBox.setChecked(false);
                            checkBox.setOnCheckedChangeListener(this);
                            // The "allocate first" text appears only when R.string.yes reads
                            // exactly "Yes", matching the label set in buildAllotmentStatus.
                            String message = status.getLabel().equals(context.getString(R.string.yes)) ?
                                    className +" "+context.getString(R.string.title_need_to_allocate_first) :
                                    className +" "+context.getString(R.string.title_assign_another_class);

                            AlertDialog dialog = new AlertDialog.Builder(context)
                                    .setTitle(context.getString(R.string.title))
                                    .setMessage(message)
                                    .setPositiveButton(context.getString(R.string.text_ok), null)
                                    .show();
                        } else if (section.getId() != 0) {
                            // A section that already has an id is re-attached to its own teacher and
                            // dropped from the pending list.
                            updated.setId(section.getId());
                            updated.setFacultyId(section.getFacultyId());
                            updated.setFacultyName(section.getFacultyName());
                            updated.setAllotted(null);
                            sections.set(index, updated);

                            removeAllotted(updated);
                        }
                        else {
                            // A section without an id is claimed for this adapter's teacher and
                            // handed to the fragment.
                            updated.setId(0);
                            updated.setFacultyId(classId);
                            updated.setFacultyName(className);
                            sections.set(index, updated);
                            fragment.addSelectedClass(updated);
                        }
                    }
                    else {
                        // Unchecking a section without an id clears its teacher name, marks it
                        // allotted and drops it from the pending list.
                        if (section.getId() == 0){
                            updated.setId(section.getId());
                            updated.setFacultyId(section.getFacultyId());
                            updated.setFacultyName(null);
                            updated.setAllotted("Yes");
                            sections.set(index, updated);

                            removeAllotted(updated);
                        }
                        else {
                            // Unchecking a section with an id keeps its teacher, marks it allotted
                            // and hands it to the fragment.
                            updated.setId(section.getId());
                            updated.setFacultyId(section.getFacultyId());
                            updated.setFacultyName(section.getFacultyName());
                            updated.setAllotted("Yes");
                            sections.set(index, updated);
                            fragment.addSelectedClass(updated);

                        }
                    }

                    // Rebuilds every card from the updated lists, since holders are not recycled.
                    notifyDataSetChanged();
                }
            });

            holder.sectionContainer.addView(view);

            // Runs once per section, so the title ends up with the last section's class label. A
            // class with no sections gets no title.
            holder.classNameView.setText(context.getString(R.string.label_class)+" "+section.getClassLabel());
        }
    }

    @Override
    public ClassSectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_class_teacher_allotment, parent, false);
        ClassSectionHolder holder = new ClassSectionHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null map shows no cards.
        if (sectionMap != null)
            return sectionMap.size();
        return 0;
    }
}
