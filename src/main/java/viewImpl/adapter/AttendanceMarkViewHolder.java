/*
 * Holds the views of one attendance row, found by their layout ids when the holder is created;
 * AttendanceMarkAdapter fills the name view and the status button.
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
 * Row views for marking attendance, looked up once.
 */
public class AttendanceMarkViewHolder extends RecyclerView.ViewHolder {

    protected TextView attNoView;
    protected TextView studentNameView;
    protected Button attendanceButton;
    protected ImageView selectedChildIcon;
    protected CircleImageView studentPhotoView;

    public AttendanceMarkViewHolder(View itemView) {
        super(itemView);
        attNoView = (TextView)itemView.findViewById(R.id.tv_att_no);
        studentNameView = (TextView) itemView.findViewById(R.id.tv_att_student_name);
        // The status button whose text and background colour the adapters change; its background
        // must be a GradientDrawable for that.
        attendanceButton = (Button)itemView.findViewById(R.id.btn_attendance);
        selectedChildIcon = (ImageView)itemView.findViewById(R.id.iv_selected_child);
        studentPhotoView = (CircleImageView)itemView.findViewById(R.id.civ_student_photo);
    }
}
