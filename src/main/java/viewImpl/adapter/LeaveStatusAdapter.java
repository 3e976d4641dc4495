/*
 * Lists leave applications with type, days, status and from, to and joining dates. The status
 * block is coloured by keywords found in the status text. The holder saves the layout's own status
 * background so that rows with an unrecognised status get it back after reuse.
 */
package viewImpl.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import model.value.LeaveApplication3;

public class LeaveStatusAdapter extends RecyclerView.Adapter<LeaveStatusAdapter.LeaveViewHolder> {

    private final List<LeaveApplication3> leaves;
    private final Context context;

    public LeaveStatusAdapter(Context context,  List<LeaveApplication3> leaves) {
        this.context = context;
        this.leaves = leaves;
    }

    /**
     * The caption views are looked up here but not changed by this adapter's binding.
     */
    class LeaveViewHolder extends RecyclerView.ViewHolder {

        TextView leaveTypeLabel;
        TextView daysLabel;
        TextView statusLabel;
        TextView fromDateLabel;
        TextView toDateLabel;
        TextView joinDateLabel;
        LinearLayout statusLayout;
        Drawable defaultStatusBackground;
        TextView toCaption;
        TextView leaveDayCaption;
        TextView joinDateCaption;

        public LeaveViewHolder(View itemView) {
            super(itemView);
            leaveTypeLabel = (TextView) itemView.findViewById(R.id.tv_leave_type);
            daysLabel = (TextView) itemView.findViewById(R.id.tv_days);
            statusLabel = (TextView) itemView.findViewById(R.id.tv_status);
            fromDateLabel = (TextView) itemView.findViewById(R.id.tv_from_date);
            toDateLabel = (TextView) itemView.findViewById(R.id.tv_to_date);
            joinDateLabel = (TextView) itemView.findViewById(R.id.tv_join_date);
            statusLayout = (LinearLayout) itemView.findViewById(R.id.ll_status);
            // This is captured before any binding, so it is the layout's untouched background.
            // onBindViewHolder restores it in its fallback case, because a recycled holder would
            // otherwise keep the previous row's colour.
            defaultStatusBackground = statusLayout.getBackground();

            toCaption = (TextView) itemView.findViewById(R.id.lbl_to);
            leaveDayCaption = (TextView) itemView.findViewById(R.id.lbl_leave_day);
            joinDateCaption = (TextView) itemView.findViewById(R.id.lbl_join_date);
        }
    }

    @Override
    public LeaveStatusAdapter.LeaveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_view_sanction_leave, parent, false);
        return new LeaveStatusAdapter.LeaveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LeaveStatusAdapter.LeaveViewHolder holder, int position) {
        LeaveApplication3 leave = leaves.get(position);
        holder.leaveTypeLabel.setText(leave.getLeaveName());
        holder.daysLabel.setText(leave.getLeaveTakenDays());
        holder.statusLabel.setText(leave.getLeaveStatus());
        holder.fromDateLabel.setText(leave.getFromDate());
        holder.toDateLabel.setText(leave.getToDate());
        holder.joinDateLabel.setText(leave.getJoiningDate());

        // Statuses are matched case-insensitively by substring, and the first match wins: approve
        // or transfer gives green, then reject red, delete orange and pending yellow. For example,
        // "Rejected after approval" turns green because "approve" is tested first. The status must
        // be non-null.
        if(leave.getLeaveStatus().toLowerCase().contains("approve") || leave.getLeaveStatus().toLowerCase().contains("transfer")){
            holder.statusLayout.setBackgroundResource(R.color.text_color_green);
        }  else if(leave.getLeaveStatus().toLowerCase().contains("reject")){
            holder.statusLayout.setBackgroundResource(R.color.text_color_red);
        } else if(leave.getLeaveStatus().toLowerCase().contains("delete")){
            holder.statusLayout.setBackgroundResource(R.color.portland_orange);
        } else if(leave.getLeaveStatus().toLowerCase().contains("pending")){
            holder.statusLayout.setBackgroundResource(R.color.text_color_yellow);
        } else {
            holder.statusLayout.setBackground(holder.defaultStatusBackground);
        }

    }

    @Override
    public int getItemCount() {
        // leaves must not be null here. The constructor stores it as given.
        return leaves.size();
    }
}
