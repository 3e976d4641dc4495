/*
 * Caches the text views and meeting button of one course schedule row. Each is looked up once when
 * the holder is built, so binding can set course, subject, date, time and teacher text directly.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

/**
 * Package-private, so only code in this package can create it; the protected fields are reachable
 * from that same package.
 */
class CourseScheduleViewHolder extends RecyclerView.ViewHolder {

    protected TextView courseName;
    protected TextView subjectName;
    protected TextView scheduleDate;
    protected TextView scheduleTime;
    protected TextView teacherName;
    protected Button meetingButton;

    public CourseScheduleViewHolder(View itemView) {
        super(itemView);

        courseName = (TextView) itemView.findViewById(R.id.tv_course_name);
        subjectName = (TextView) itemView.findViewById(R.id.tv_subject_name);
        scheduleDate = (TextView) itemView.findViewById(R.id.tv_schedule_date);
        scheduleTime = (TextView) itemView.findViewById(R.id.tv_schedule_time);
        teacherName = (TextView) itemView.findViewById(R.id.tv_teacher_name);
        meetingButton = (Button) itemView.findViewById(R.id.btn_meeting);
    }
}
