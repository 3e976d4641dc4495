/*
 * Lists attendance records by student name, reusing the student selection row layout and
 * StudentSelectViewHolder but hiding the check box, so the rows only display names.
 */
package viewImpl.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import model.value.AttendanceRecord4;

public class NameListAdapter extends RecyclerView.Adapter<StudentSelectViewHolder> {
    List<AttendanceRecord4> items;

    public NameListAdapter(List<AttendanceRecord4> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list gives 0 on both paths.
        if(items.size()>0){
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(StudentSelectViewHolder studentSelectViewHolder, int i) {
        AttendanceRecord4  att = items.get(i);
        studentSelectViewHolder.nameView.setText(att.getStudentName());
        // The check box is hidden on every bind because the row comes from the same layout used
        // for selectable student lists.
        studentSelectViewHolder.checkBox.setVisibility(View.GONE);
    }

    @Override
    public StudentSelectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_student_message, viewGroup, false);
        return new StudentSelectViewHolder(view);
    }
}
