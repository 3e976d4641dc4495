/*
 * Shows attendance records in a list, one row per record, with the date, the faculty name and a
 * status code whose rounded background is tinted by that code. getCount and getItem read straight
 * from the list passed to the constructor, which is held by reference. getView reuses a recycled
 * row when it is given one and otherwise inflates a new row layout.
 */
package viewImpl.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melmetra.queenmary.R;

import java.util.List;

import model.value.AttendanceRecord;

public class AttendanceListAdapter extends BaseAdapter {
    private Context context;
    private List<AttendanceRecord> records;

    public AttendanceListAdapter(Context context, List<AttendanceRecord> items) {
        this.context = context;
        records = items;
    }

    public int getCount() {
        return records.size();
    }

    public Object getItem(int position) {
        return records.get(position);
    }

    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            // Inflated with a null parent, so layout parameters set on the row's root in XML are
            // not applied.
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.listview_view_attendance, null);
        } else {
            view = convertView;
        }
        TextView date = (TextView) view.findViewById(R.id.tv_date);
        TextView inchargeName = (TextView) view.findViewById(R.id.tv_att_in_charge);
        TextView status = (TextView) view.findViewById(R.id.tv_status);

        AttendanceRecord item = (AttendanceRecord) getItem(position);
        date.setText(item.getAttendanceDate());
        // The trimmed code is shown, so a padded value such as "P " displays as "P".
        status.setText(item.getAttendanceStatus().trim());
        inchargeName.setText(item.getFacultyName());
        // Dark grey is the fallback: "NA" and any code not listed below keep it.
        int color = Color.rgb(66, 66, 66);


        // The switch matches the trimmed code. The status view's background must be a
        // GradientDrawable, because the cast after the switch fails otherwise.
        switch (item.getAttendanceStatus().trim()) {
            case "P":
                color = Color.rgb(15, 120, 4);
                break;
            case "A":
                color = Color.rgb(190, 16, 28);
                break;
            case "L":
                color = Color.rgb(247, 143, 7);
                break;
            case "NA":
                break;
            case "POD":
                color = Color.rgb(247, 219, 97);
                break;
        }
        ((GradientDrawable) status.getBackground()).setColor(color);

        return view;
    }
}
