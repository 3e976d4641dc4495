/*
 * Holds the views of one timetable row, each looked up once by id in the constructor. The fields
 * are public so TimeTableAdapter2 can set text and images on them directly.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

public class TimeTableViewHolder extends RecyclerView.ViewHolder {
    public TextView className;
    public TextView facultyName;
    public TextView fromTime;
    public TextView subjectName;
    public TextView toTime;
    /**
     * TimeTableAdapter2 also uses this view's tag to record which slot is bound to the row.
     */
    public ImageView userPhoto;

    public TimeTableViewHolder(View itemView) {
        super(itemView);
        subjectName = (TextView) itemView.findViewById(R.id.tv_sub_name);
        fromTime = (TextView) itemView.findViewById(R.id.tv_from_time);
        toTime = (TextView) itemView.findViewById(R.id.tv_to_time);
        facultyName = (TextView) itemView.findViewById(R.id.tv_faculty_name);
        className = (TextView) itemView.findViewById(R.id.tv_class_name);
        userPhoto = (ImageView) itemView.findViewById(R.id.im_user_photo);
    }
}
