/*
 * Lists students with applied leaves by full name and unique code. Tapping a row opens
 * DetailLeaveActivity with the student's unique code and, when known, full name as extras.
 */
package viewImpl.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import app.registration.ClassMasterView;
import model.value.StudentInfo;
import viewImpl.activity.DetailLeaveActivity;

public class StudentLeaveAdapter extends RecyclerView.Adapter<StudentViewHolder2> {

    private Context context;
    private ClassMasterView listener;
    private List<StudentInfo> leaves;

    public StudentLeaveAdapter(Context context, ClassMasterView listener, List<StudentInfo> leaves) {
        this.context = context;
        this.listener = listener;
        this.leaves = leaves;
    }

    @Override
    public StudentViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.applied_leave_student_list_layout, parent, false);
        return new StudentViewHolder2(view);
    }

    @Override
    public int getItemCount() {
        return (leaves == null) ? 0 : leaves.size();
    }

    /**
     * This returns the adapter's live list, not a copy.
     */
    public List<StudentInfo> getLeaves() {
        return leaves;
    }

    @Override
    public void onBindViewHolder(StudentViewHolder2 holder, int position) {
        final StudentInfo student = leaves.get(position);
        // Rows whose first name is null get no name or code text. When the first name is set, the
        // last name must be non-null, since String.concat throws on null.
        if(student.getFirstName()!=null) {
            String studentName = student.getFirstName().concat(" ").concat(student.getLastName());
            holder.nameLabel.setText(studentName);
            holder.uniqueCodeLabel.setText(student.getUniqueCode());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailLeaveActivity.class);
                // The unique code is passed under the STUDENT_UA_ID key.
                intent.putExtra("STUDENT_UA_ID", student.getUniqueCode());
                if(student.getFirstName()!=null) {
                    intent.putExtra("STUDENT_NAME", student.getFirstName() + " " + student.getLastName());
                }
                context.startActivity(intent);
            }
        });

    }
}
