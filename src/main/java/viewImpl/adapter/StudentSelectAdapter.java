/*
 * Shows students, each with a check box. Checking or unchecking a box updates the student and its
 * entry in RegisterEventActivity.selectedStudents. It then tells the StudentView listener the new
 * state and the row count.
 */
package viewImpl.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import app.registration.StudentView;
import model.value.StudentInfo;
import viewImpl.activity.RegisterEventActivity;

public class StudentSelectAdapter extends RecyclerView.Adapter<StudentHolder>{

    private List<StudentInfo> students;
    private StudentView listener;
    private boolean allSelected = false;

    public StudentSelectAdapter(List<StudentInfo> students, StudentView listener) {
        this.students = students;

        this.listener = listener;
    }

    @Override
    public StudentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_student_message, parent, false);
        StudentHolder holder = new StudentHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // The list must not be null; an empty list gives zero rows.
        if (students.size() > 0)
            return students.size();
        return 0;
    }

    /**
     * Stores the flag and rebinds every row.
     */
    public void setAllSelected(boolean allSelected){
        this.allSelected = allSelected;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(StudentHolder holder, int position) {
        // A holder marked non-recyclable is not put in the recycled pool, so the row's listener
        // stays tied to this student.
        holder.setIsRecyclable(false);
        final StudentInfo student = students.get(position);

        holder.nameView.setText(student.getFirstName()+" "+student.getLastName());

        holder.selectBox.setChecked(student.isSelected());
        holder.selectBox.setEnabled(student.isEnabled());

        holder.selectBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                boolean select = isChecked ? true : false;

                student.setSelected(select);

                // update student set.
                RegisterEventActivity.selectedStudents.get(String.valueOf(student.getRegId())).setSelected(select);

                // Passes the total row count, not the number of students selected.
                listener.onStatusChanged(isChecked, getItemCount());
            }
        });
    }
}
