/*
 * Lists course names as plain text rows and hands the tapped name to a StringCallback. The items
 * and the callback are fixed at construction, and the list is shown in the order given.
 */
package viewImpl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import app.callback2.StringCallback;

public class CourseListAdapter extends RecyclerView.Adapter<CourseViewHolder> {

    Context context;
    List<String> items;
    StringCallback itemClickListener;

    public CourseListAdapter(Context context, List<String> items, StringCallback itemClickListener){
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(CourseViewHolder holder, final int position) {
        holder.courseNameView.setText(items.get(position));
        // The listener reads items at the position captured when bound, so the list must not
        // change without a rebind, or a tap reports whatever name is now at that index.
        holder.courseNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onText(items.get(position));
            }
        });
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflating against the parent (without attaching) means the root layout_width and
        // layout_height from the XML are applied.
        View itemView =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_student_course_list, parent, false);
        return new CourseViewHolder(itemView);
    }
}
