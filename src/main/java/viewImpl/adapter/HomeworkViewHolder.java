/*
 * Keeps references to the views of one homework row: subject, topic, detail, assigned-by, date, a
 * linear layout and a horizontal scroll view. Each view is looked up by id once, when the holder
 * is built, so the binding code can set values without searching the view tree again. The fields
 * are protected so adapters in this package can fill them.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

public class HomeworkViewHolder extends RecyclerView.ViewHolder {
    protected TextView date;
    protected TextView detail;
    protected TextView subjectName;
    protected TextView topic;
    protected TextView assignedBy;
    protected HorizontalScrollView scrollView;
    protected LinearLayout contentLayout;

    public HomeworkViewHolder(View view) {
        super(view);
        subjectName = (TextView) view.findViewById(R.id.tv_hw_subject_name);
        topic = (TextView) view.findViewById(R.id.tv_hw_topic);
        detail = (TextView) view.findViewById(R.id.tv_hw_detail);
        assignedBy = (TextView) view.findViewById(R.id.tv_hw_assign_by);
        date = (TextView) view.findViewById(R.id.tv_hw_date);
        // If the inflated layout lacks one of these ids, findViewById returns null and the
        // matching field stays null.
        contentLayout = (LinearLayout) view.findViewById(R.id.linear_layout);
        scrollView=(HorizontalScrollView)view.findViewById(R.id.horizontal_scroll_view);
    }
}
