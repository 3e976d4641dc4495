/*
 * Lists subject names in a ListView-style list, reusing the row layout and the
 * SubjectTeacherAdapter2 holder type but hiding each row's checkbox so only the name shows.
 */
package viewImpl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melmetra.queenmary.R;

import java.util.List;

import entity.Subject;

public class SubjectTeacherAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private Context context;
    private List<Subject> items;

    public SubjectTeacherAdapter(Context context, List<Subject> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Reports one row per subject.
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Each position has its own view type, with at least one type when the list is empty; 3
        // subjects give types 0..2, so a row view is only recycled for its own position.
        return Math.max(getCount(), 1);
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {

        Subject subject = items.get(i);

        SubjectTeacherAdapter2.SubjectTeacherViewHolder viewHolder;

        if(view == null) {
            // Inflated with a null parent, so the layout params on the row's root are not applied.
            view = inflater.inflate(R.layout.list_subject_teacher, null);

            viewHolder = new SubjectTeacherAdapter2.SubjectTeacherViewHolder();
            viewHolder.nameView = (TextView) view.findViewById(R.id.tv_faculty_name);
            viewHolder.checkBox = (CheckBox) view.findViewById(R.id.checkbox_division_sub_teacher);

            view.setTag(viewHolder);
        } else {
            viewHolder = (SubjectTeacherAdapter2.SubjectTeacherViewHolder) view.getTag();
        }

        // Hidden on every bind, not only at inflation, so the checkbox stays hidden whether the
        // holder is new or reused.
        viewHolder.checkBox.setVisibility(View.GONE);
        viewHolder.nameView.setText(subject.getSubjectName());

        return view;
    }
}
