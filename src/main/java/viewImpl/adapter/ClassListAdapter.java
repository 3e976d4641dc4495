/*
 * Shows a list of class names and reports a tapped name to a ClassItemListener. Rows are inflated
 * from class_list_item_view, and each bind sets the text and a click handler for that row.
 */
package viewImpl.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import viewImpl.dialogFragment.ClassListDialogFragment;

public class ClassListAdapter extends RecyclerView.Adapter<ClassListAdapter.ClassViewHolder> {

    List<String> classNames;
    ClassListDialogFragment.ClassItemListener listener;

    public ClassListAdapter(List<String> items, ClassListDialogFragment.ClassItemListener list) {
        classNames = items;
        listener = list;
    }

    /**
     * Ends up returning the list size; an empty list gives 0. A null list throws here, because
     * size is called without a check.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if (classNames.size() > 0)
            count = classNames.size();

        return count;
    }

    @Override
    public void onBindViewHolder(ClassViewHolder holder, int position) {
        String className = classNames.get(position);
        holder.className.setText(className);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the name again when the click happens, using the position captured at bind
                // time. The name comes from the list as it is at that moment.
                listener.onClassSelected(classNames.get(position));
            }
        });
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.class_list_item_view, parent, false);
        return new ClassViewHolder(view);
    }

    class ClassViewHolder extends RecyclerView.ViewHolder {
        TextView className;

        public ClassViewHolder(View itemView) {
            super(itemView);
            className = itemView.findViewById(R.id.tv_class_name);
        }

    }
}
