/*
 * Lists scheduled online classes with course, subject, date, time and teacher. The filter string
 * fixed at construction decides the meeting button. Only under "Today" is it shown, and then only
 * once the current clock time has passed the class start time. Tapping the button opens the
 * meeting link with an ACTION_VIEW intent, then reports the meeting id and schedule date to the
 * listener from setListener.
 */
package viewImpl.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import model.value.OnlineClass;

public class OnlineClassScheduleAdapter extends RecyclerView.Adapter<CourseScheduleViewHolder> {

    private final Context context;
    private final List<OnlineClass> scheduleItems;
    private String filter;
    private OnClassLinkListener listener;

    public interface OnClassLinkListener{
        public void onClassLinkOpened(String meetingId, String scheduleDate);
    }

    public OnlineClassScheduleAdapter(Context context, List<OnlineClass> scheduleItems, String filter){
        this.context = context;
        this.scheduleItems = scheduleItems;
        this.filter = filter;
    }

    @Override
    public CourseScheduleViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.online_class_schedule_recyclerview, parent, false);

        return new CourseScheduleViewHolder(itemView);
    }

    public void setListener(OnClassLinkListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return scheduleItems == null ? 0 : scheduleItems.size();
    }

    @Override
    public void onBindViewHolder( CourseScheduleViewHolder holder, final int position) {
        final OnlineClass onlineClass = scheduleItems.get(position);
        if(filter.equals("Today")){
            String format = "HH:mm:ss";
            // The class start time must be text in HH:mm:ss form, for example 09:30:00.
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            try {
                Calendar now = Calendar.getInstance();
                Date classStartTime = sdf.parse(onlineClass.getClassStartTime());
                //get the value of now as a string, then turn it back into a date as we need to remove the date component
                String nowString = sdf.format(now.getTime());
                // Both times are parsed from time-only text, so they fall on the same base day and
                // only clock times are compared: now 09:45:00 against start 09:30:00 shows the
                // button, while at exactly 09:30:00 after is false and it stays hidden.
                Date now2 = sdf.parse(nowString);
                //hide the button if we haven't yet reached the start time
                if(now2.after(classStartTime))
                    holder.meetingButton.setVisibility(View.VISIBLE);
                else
                    holder.meetingButton.setVisibility(View.GONE);
            } catch (ParseException e) {
                // A start time that fails to parse leaves the button's visibility as it was.
                e.printStackTrace();
            }
        }
        holder.courseName.setText(onlineClass.getCourseName());
        holder.subjectName.setText(onlineClass.getSubjectName());
        holder.scheduleDate.setText(onlineClass.getScheduleDate());
        holder.scheduleTime.setText(onlineClass.getScheduleTime());
        holder.teacherName.setText(onlineClass.getTeacherName());
        if(!filter.equals("Today"))
            holder.meetingButton.setVisibility(View.GONE);
        holder.meetingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri link = Uri.parse(onlineClass.getGoogleMeetLink());
                Intent openMeeting = new Intent(Intent.ACTION_VIEW, link);
                // NEW_TASK lets startActivity work when the context is not an Activity.
                openMeeting.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(openMeeting);
                // Called after the link is opened and without a null check, so a listener must be
                // registered before any tap.
                listener.onClassLinkOpened(onlineClass.getGoogleMeetingId(), onlineClass.getScheduleDate());
            }
        });
    }
}
