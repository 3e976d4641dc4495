/*
 * Shows each MainRoute of the given list by route name as black text in an ArrayAdapter-backed
 * picker; drop-down rows get more vertical padding than the selected view.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.MainRoute;

import java.util.List;

public class ScopedItemAdapter extends ArrayAdapter<MainRoute> {

    private Context context;

    private List<MainRoute> items;

    public ScopedItemAdapter(Context context, int layoutResource, List<MainRoute> items) {
        super(context, layoutResource, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MainRoute getItem(int position) {
        // An empty list yields null here instead of an IndexOutOfBoundsException; when items are
        // present, an out-of-range position still throws.
        return items.size() > 0 ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new TextView is created per call; the list is read directly, so this relies on
        // getCount to keep positions in range.
        TextView txtName = new TextView(context);
        txtName.setPadding(20, 5, 20, 5);
        txtName.setTextColor(Color.BLACK);
        txtName.setText(items.get(position).getRouteName());
        return txtName;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView txtName = (TextView) super.getView(position, convertView, parent);
        txtName.setPadding(20, 15, 20, 15);
        txtName.setTextColor(Color.BLACK);
        txtName.setText(items.get(position).getRouteName());
        return txtName;
    }
}
