/*
 * Shows the students of a stop as list_student_by_stop rows with name and contact number, reusing
 * row views through a view holder kept in the tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melmetra.queenmary.R;
import app.resources.ViewIds;
import app.model.StudentDetail;

import java.util.List;

public class StudentByStopAdapter extends ArrayAdapter<StudentDetail> {

    private List<StudentDetail> students;

    private Context context;

    public StudentByStopAdapter(Context context, int layoutResource, List<StudentDetail> students) {
        // The layoutResource argument is ignored and the students list is not handed to
        // ArrayAdapter; count and rows come from the students field.
        super(context, R.layout.list_student_by_stop);
        this.students = students;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Equal to students.size(); a null list throws NullPointerException.
        return students.size() > 0 ? students.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        StudentViewHolder studentViewHolder;

        final StudentDetail student = students.get(position);

        // A null convertView means a new row: it is inflated, both TextViews are looked up once,
        // and the holder is stored in the tag for reuse.
        if (convertView == null) {
            studentViewHolder = new StudentViewHolder();

            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_student_by_stop, parent, false);
            studentViewHolder.nameText = convertView.findViewById(ViewIds.tv_student_name);
            studentViewHolder.phoneText = convertView.findViewById(ViewIds.tv_phone_no);
            convertView.setTag(studentViewHolder);
        } else {
            studentViewHolder = (StudentViewHolder) convertView.getTag();
        }

        // A null student skips binding, so a recycled row keeps the previous student's text.
        if (student != null) {
            studentViewHolder.nameText.setText(student.getStudentName());
            studentViewHolder.phoneText.setText(student.getContactNo());
        }

        return convertView;
    }

    private static class StudentViewHolder {
        TextView nameText, phoneText;
    }
}
