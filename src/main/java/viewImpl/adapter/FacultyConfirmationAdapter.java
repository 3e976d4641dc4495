/*
 * Fills a ListView-style list with subject allotments, one card each showing faculty, class,
 * division and subject, with the card tinted by whether getTcsId is non-zero. Rows follow the
 * convertView pattern: a tagged holder is made on first inflation and reused afterwards.
 */
package viewImpl.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.melmetra.queenmary.R;

import java.util.List;

import model.value.AllottedSubject;

public class FacultyConfirmationAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private Context context;
    private List<AllottedSubject> items;

    public FacultyConfirmationAdapter(Context context, List<AllottedSubject> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Equivalent to items.size(), since a size is never negative; the list must not be null.
        return items.size() > 0 ? items.size() : 0;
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
        // With one view type per position and as many types as rows, 4 rows give types 0..3, so a
        // recycled view only returns to the position it was built for. With no rows the base count
        // is kept, because the type count must be at least 1.
        return getCount() > 0 ? getCount() : super.getViewTypeCount();
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        ConfirmationViewHolder viewHolder;

        if(view == null) {
            // Inflated with a null parent, so the layout params on the layout's root are not
            // applied.
            view = inflater.inflate(R.layout.list_subject_teacher_confirmation, null);
            viewHolder = new ConfirmationViewHolder();
            viewHolder.facultyName = (TextView) view.findViewById(R.id.tv_faculty_name);
            viewHolder.className = (TextView) view.findViewById(R.id.tv_class);
            viewHolder.division = (TextView) view.findViewById(R.id.tv_division);
            viewHolder.subject = (TextView) view.findViewById(R.id.tv_subject);
            viewHolder.cardView = (CardView) view.findViewById(R.id.cv_parent);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ConfirmationViewHolder) view.getTag();
        }

        // A non-zero getTcsId picks the first tint and zero the second; both branches set a color,
        // so a reused card never keeps another row's tint.
        if(items.get(i).getTcsId() != 0)
            viewHolder.cardView.setCardBackgroundColor(Color.parseColor("#FFCDD2"));// red color
        else
            viewHolder.cardView.setCardBackgroundColor(Color.parseColor("#DCEDC8"));//green color

        viewHolder.facultyName.setText(items.get(i).getFacultyName());
        viewHolder.className.setText(items.get(i).getClassName());
        viewHolder.division.setText(items.get(i).getDivName());
        viewHolder.subject.setText(items.get(i).getSubName());

        return view;
    }

    public static class ConfirmationViewHolder {
        public TextView facultyName;
        public TextView className;
        public TextView division;
        public TextView subject;
        CardView cardView;
    }
}
