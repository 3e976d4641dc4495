/*
 * Shows leave applications in a recycler view. Each row is inflated from the leave detail layout
 * into a LeaveViewHolder and then filled with the dates, reason, day count, apply date and leave
 * type of the item at that position. The item list is held by reference and returned by getItems,
 * so callers read the same list the adapter draws from.
 */
package viewImpl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import model.value.LeaveApplication2;

import view.callback.CategoryListView;

public class LeaveDetailAdapter extends RecyclerView.Adapter<LeaveViewHolder> {

    private List<LeaveApplication2> items;
    private CategoryListView listener;
    private Context context;

    public LeaveDetailAdapter(Context context, CategoryListView listener, List<LeaveApplication2> items) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no bind call happens.
        return items == null ? 0 : items.size();
    }

    public List<LeaveApplication2> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(LeaveViewHolder viewHolder, int i) {
        LeaveApplication2 categoryItem = items.get(i);
        viewHolder.leaveFrom.setText(categoryItem.getLeaveFrom());
        viewHolder.leaveTo.setText(categoryItem.getLeaveTo());
        viewHolder.leaveReason.setText(categoryItem.getLeaveReason());
        viewHolder.leaveCount.setText(categoryItem.getLeaveDaysCount());
        viewHolder.leaveDate.setText(categoryItem.getApplyDate());
        // The type name gets a leading " -  " separator, e.g. "Casual" shows as " -  Casual".
        viewHolder.leaveType.setText(" -  " + categoryItem.getLeaveTypeName());

    }

    @Override
    public LeaveViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving it to the recycler view to attach the row.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.detail_leave_layout, viewGroup, false);
        return new LeaveViewHolder(view);
    }
}
