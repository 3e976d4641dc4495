/*
 * Holds the six TextViews of a leave row, looked up by id once when the holder is built, so an
 * adapter can set date, reason, count, range and type without searching the view again.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

public class LeaveViewHolder extends RecyclerView.ViewHolder
{

    TextView leaveDate;
    TextView leaveReason;
    TextView leaveCount;
    TextView leaveFrom;
    TextView leaveTo;
    TextView leaveType;

    /**
     * findViewById returns null for an id that is not in the inflated layout, leaving that field
     * null.
     */
    public LeaveViewHolder(View itemview) {
        super(itemview);
        leaveDate = (TextView) itemview.findViewById(R.id.tv_leave_date);
        leaveReason = (TextView) itemview.findViewById(R.id.tv_leave_reason);
        leaveCount = (TextView) itemview.findViewById(R.id.tv_leave_count);
        leaveFrom = (TextView) itemview.findViewById(R.id.tv_leave_from);
        leaveTo = (TextView) itemview.findViewById(R.id.tv_leave_to);
        leaveType = (TextView) itemview.findViewById(R.id.tv_leave_type);
    }
}
