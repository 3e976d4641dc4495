/*
 * Caches the views of one event row: name, date, attendance status, see-more and creator labels,
 * an active switch, a divider and a details icon, each looked up once.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

/**
 * The fields have package access, so only adapters in this package bind them; the divider is kept
 * as a plain View, so any view type at that id fits.
 */
public class EventViewHolder extends RecyclerView.ViewHolder {

    TextView eventName;
    TextView eventDate;
    TextView attendanceStatus;
    TextView seeMore;
    TextView createdBy;
    Switch activeSwitch;
    View divider;
    ImageView detailsIcon;

    public EventViewHolder(View itemView) {
        super(itemView);
        eventName = (TextView) itemView.findViewById(R.id.tv_event_name);
        eventDate = (TextView) itemView.findViewById(R.id.tv_event_date);
        attendanceStatus = (TextView) itemView.findViewById(R.id.tv_att_status);
        seeMore = (TextView) itemView.findViewById(R.id.tv_see_more);
        createdBy = (TextView) itemView.findViewById(R.id.tv_created_by);
        activeSwitch = (Switch) itemView.findViewById(R.id.switch_is_active);
        divider = itemView.findViewById(R.id.view_line);
        detailsIcon = (ImageView) itemView.findViewById(R.id.iv_details_info);
    }
}
