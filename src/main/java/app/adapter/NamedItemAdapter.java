/*
 * Shows each RouteStop of the given list by its stop name as black text, with tighter padding in
 * the selected view than in drop-down rows. getCount and getItem read the list object held here.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.RouteStop;

import java.util.List;

public class NamedItemAdapter extends ArrayAdapter<RouteStop> {

    private Context context;

    private List<RouteStop> items;

    public NamedItemAdapter(Context context, int layoutResource, List<RouteStop> items) {
        super(context, layoutResource, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RouteStop getItem(int position) {
        return items.get(position);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh TextView is made on each call; convertView is not reused.
        TextView txtName = new TextView(context);
        txtName.setPadding(20, 5, 20, 5);
        txtName.setTextColor(Color.BLACK);
        txtName.setText(items.get(position).getStopName());
        return txtName;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter supplies a TextView from the constructor's layout, reusing convertView when
        // present, and its text is then replaced with the stop name.
        TextView txtName = (TextView) super.getView(position, convertView, parent);
        txtName.setPadding(20, 15, 20, 15);
        txtName.setTextColor(Color.BLACK);
        txtName.setText(items.get(position).getStopName());
        return txtName;
    }
}
