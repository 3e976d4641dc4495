/*
 * Caches the views of one attendance row so an adapter can fill in the student's number, name,
 * photo, selection marker and attendance button without repeated lookups.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The fields are public, so any class can set them. Each is looked up once in the constructor and
 * is null if the inflated layout lacks that id.
 */
public class AttendanceViewHolder extends RecyclerView.ViewHolder {
    public TextView attNumber;
    public TextView studentName;
    public Button attendanceButton;
    public ImageView selectedChildIcon;
    public CircleImageView studentPhoto;

    public AttendanceViewHolder(View v) {
        super(v);
        attNumber = (TextView) v.findViewById(R.id.tv_att_no);
        studentName = (TextView) v.findViewById(R.id.tv_att_student_name);
        attendanceButton = (Button) v.findViewById(R.id.btn_attendance);
        selectedChildIcon = (ImageView) v.findViewById(R.id.iv_selected_child);
        studentPhoto = (CircleImageView) v.findViewById(R.id.civ_student_photo);
    }
}
