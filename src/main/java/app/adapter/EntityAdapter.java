/*
 * Lists StaffInfo entries as black TextViews reading first name, a space, then last name; a null
 * list counts as empty.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.StaffInfo;

import java.util.List;

public class EntityAdapter extends ArrayAdapter<StaffInfo> {

    private Context context;

    private List<StaffInfo> items;

    public EntityAdapter(Context context, int layoutResource, List<StaffInfo> items) {
        super(context, layoutResource, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public StaffInfo getItem(int position) {
        return items.get(position);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The selected view is a new TextView with no padding set, so it sits tighter than the padded
     * drop-down row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView txtName = new TextView(context);
        txtName.setTextColor(Color.BLACK);
        // String concatenation turns a null name part into the text "null" rather than failing.
        txtName.setText(items.get(position).getName() + " " + items.get(position).getLastName());
        return txtName;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter reuses or inflates the constructor's layout, which needs a TextView root,
        // and the text is then overwritten.
        TextView txtName = (TextView) super.getView(position, convertView, parent);
        txtName.setTextColor(Color.BLACK);
        txtName.setPadding(20, 15, 20, 15);
        txtName.setText(items.get(position).getName() + " " + items.get(position).getLastName());
        return txtName;
    }
}
