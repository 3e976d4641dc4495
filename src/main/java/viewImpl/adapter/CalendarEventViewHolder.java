/*
 * Holds the views of one calendar event row, each found by id once in the constructor. The fields
 * are protected, so CalendarEventAdapter in the same package can set text, images and visibility
 * on them directly without repeating the lookups on every bind.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

public class CalendarEventViewHolder extends RecyclerView.ViewHolder {

    protected TextView facultyName, eventTime, eventName, eventDesc;

    protected ImageView eventImage;

    protected View eventTypeView;

    protected LinearLayout fileLayout;

    public CalendarEventViewHolder(View itemView) {

        super(itemView);

        facultyName = itemView.findViewById(R.id.tv_faculty_name);
        eventTime = itemView.findViewById(R.id.tv_event_time);
        eventName = itemView.findViewById(R.id.tv_event_name);
        eventDesc = itemView.findViewById(R.id.tv_event_desc);
        eventImage = itemView.findViewById(R.id.iv_event_img);
        eventTypeView = itemView.findViewById(R.id.vw_event_type);
        fileLayout = itemView.findViewById(R.id.ll_file);
    }

}
