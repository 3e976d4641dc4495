/*
 * Shows subjects as checkboxes. Compulsory subjects are checked and locked; optional ones are
 * editable, and toggling writes back to the subject's selected flag. The adapter also maintains a
 * map owned by the caller, keyed by each optional row's CheckBox, holding a SubjectAssignment with
 * that subject's code and name.
 */
package viewImpl.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;
import java.util.Map;

import entity.Subject;
import model.value.SubjectAssignment;

import viewImpl.fragment.SubjectConfigurationFragment;

public class SubjectMasterAdapter extends RecyclerView.Adapter<CheckBoxViewHolder> {
    private SubjectConfigurationFragment fragment;
    private List<Subject> items;
    private Map<CheckBox, SubjectAssignment> checkedSubjects;

    public SubjectMasterAdapter(SubjectConfigurationFragment fragment, List<Subject> items,
                                Map<CheckBox, SubjectAssignment> checkedSubjects) {
        this.fragment = fragment;
        this.items = items;
        this.checkedSubjects = checkedSubjects;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(CheckBoxViewHolder holder, int position) {
        // Detached first so the setChecked calls below, made for the new item, do not reach the
        // listener still tied to the recycled holder's old subject.
        holder.checkBox.setOnCheckedChangeListener(null);
        final Subject subject = items.get(position);
        holder.checkBox.setText(subject.getSubjectName());
        holder.checkBox.setEnabled(!subject.isCompulsory());
        holder.checkBox.setChecked(subject.isCompulsory());

        // Each optional subject gets an assignment keyed by its CheckBox. A recycled CheckBox
        // replaces, or for a compulsory subject removes, the entry of the subject it showed before.
        if(!holder.checkBox.isChecked()) {
            SubjectAssignment assignment = new SubjectAssignment();
            assignment.setSubjectCode(subject.getSubjectCode());
            assignment.setSubjectName(subject.getSubjectName());

            checkedSubjects.put(holder.checkBox, assignment);
        } else {
            checkedSubjects.remove(holder.checkBox);
        }

        // Runs after the map update, so a selected optional subject is shown checked yet keeps its
        // map entry: it starts unchecked because it is not compulsory, gets an entry, and is then
        // checked here.
        if(subject.isSelected()) {
            holder.checkBox.setChecked(subject.isSelected());
        }

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the selected flag changes on a toggle; the map entry for this CheckBox
                // stays as it was bound.
                subject.setSelected(isChecked);
            }
        });
    }

    @Override
    public CheckBoxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_subject_master, parent, false);
        return new CheckBoxViewHolder(view);
    }
}
