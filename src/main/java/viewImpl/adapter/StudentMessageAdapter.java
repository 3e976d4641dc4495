/*
 * Lists students as cards for messaging, in one of two modes fixed at construction. In mode 1 a
 * tap on a card starts MessageFragment with the student's id, full name and the stored user info.
 * In other modes each card's check box records selection on the StudentInfo itself and reports
 * each change to the BrandView listener. setStudents swaps the list and redraws all rows.
 */
package viewImpl.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import model.value.StudentInfo;

import view.callback.BrandView;

import viewImpl.fragment.MessageFragment;

public class StudentMessageAdapter extends RecyclerView.Adapter<StudentCardViewHolder> {


    private List<StudentInfo> students;
    private Context context;
    private BrandView listener;
    /**
     * Passed on unchanged as the "UserInfo" extra of each conversation intent.
     */
    private String userInfo;
    private int mode;

    public StudentMessageAdapter(Context context, List<StudentInfo> students, String userInfo, int mode, BrandView listener) {
        this.context = context;
        this.students = students;
        this.userInfo = userInfo;
        this.mode = mode;
        this.listener = listener;

    }

    @Override
    public void onBindViewHolder(StudentCardViewHolder viewHolder, int position) {
        final StudentInfo student = students.get(position);
        // Rows without a first name are skipped: their text is cleared and no listener is set for them.
        if (student.getFirstName() != null) {
            // The full name is the first name, a space and the last name; the last name must not
            // be null, since concat would throw.
            String name = student.getFirstName().concat(" ").concat(student.getLastName());
            viewHolder.nameView.setText(name);
            // A missing mobile number shows "N/A".
            viewHolder.mobileView.setText(student.getMobileNo() != null ? student.getMobileNo() : "N/A");
            // Mode 1 opens the conversation; any other mode selects students
            if (mode == 1) {
                viewHolder.checkBox.setVisibility(View.GONE);
                viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, MessageFragment.class);
                        intent.putExtra("toId", student.getRegId());
                        intent.putExtra("toName", student.getFirstName().concat(" ").concat(student.getLastName()));
                        intent.putExtra("UserInfo", userInfo);
                        context.startActivity(intent);
                    }
                });
            } else {
                // The old listener is removed before setChecked so that restoring the saved state
                // on a recycled row does not fire the previous student's listener and change that
                // student's selection.
                viewHolder.checkBox.setOnCheckedChangeListener(null);
                viewHolder.checkBox.setChecked(student.isSelected());
                viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                        student.setSelected(isChecked);
                        // The listener gets the new state and the value of getItemCount(), which is the total
                        // number of rows, not the number selected.
                        listener.onSelectionChanged(isChecked, getItemCount());
                    }
                });
            }
        } else {
            viewHolder.nameView.setText("");
            viewHolder.mobileView.setText("");
            // Clearing both listeners keeps a recycled row from acting on the student it showed
            // before.
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            viewHolder.cardView.setOnClickListener(null);
        }

    }


    @Override
    public StudentCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_student_message, parent, false);
        return new StudentCardViewHolder(view);
    }


    /**
     * Replaces the list by reference and redraws every row; selection flags live on the
     * StudentInfo objects, so they carry over only for objects that are also in the new list.
     */
    public void setStudents(List<StudentInfo> students) {
        this.students = students;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null or empty list both give 0.
        return students != null && students.size() > 0 ? students.size() : 0;
    }
}
