/*
 * Supplies a list view with one row per attendance record, showing a 1-based serial number and the
 * student's name. A row view is inflated only when the list passes no recycled view, and the two
 * text views are looked up again on every call. The record list is held by reference, so changes
 * to it show once the list is told to refresh.
 */
package viewImpl.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melmetra.queenmary.R;

import java.util.LinkedList;

import model.value.AttendanceRecord3;

public class AttendanceStatusAdapter extends BaseAdapter {

    private Context context;
    private LinkedList<AttendanceRecord3> records;

    public AttendanceStatusAdapter(Context context, LinkedList<AttendanceRecord3> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
        return records != null ? records.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids here carry no meaning for the list.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        TextView sno;
        TextView student_name;
        if (view == null) {
            // No view to reuse, so inflate a new one
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.list_view_item_attendance_status, null);

        }

        sno = (TextView) view.findViewById(R.id.tv_no);
        student_name = (TextView) view.findViewById(R.id.tv_student_name);

        AttendanceRecord3 ar = (AttendanceRecord3) getItem(position);

        // Position is 0-based, so row 0 shows "1." and row 4 shows "5.".
        String _sno = String.valueOf(position+1) + ".";
        student_name.setText(ar.getStudName());
        sno.setText(_sno);

        return view;
    }
}
