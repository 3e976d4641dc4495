/*
 * Adapts a list of Vehicle objects for a widget with a dropdown, showing each vehicle's number as
 * black text. The list given to the constructor is kept and read directly by getItem, getCount and
 * both view methods, so each bind shows that list's contents at that moment.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.Vehicle;

import java.util.List;

public class RouteArrayAdapter extends ArrayAdapter<Vehicle> {


    private Context context;
    private List<Vehicle> routes;

    public RouteArrayAdapter(Context context, int textViewResourceId, List<Vehicle> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.routes = objects;
    }

    @Override
    public Vehicle getItem(int position) {
        return routes.get(position);
    }

    @Override
    public int getCount() {
        return routes.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        // The base getView inflates the textViewResourceId layout, and that layout's root must be
        // a TextView for this cast to hold.
        TextView label = (TextView) super.getView(position, cnvtView, prnt);
        label.setTextColor(Color.BLACK);
        label.setPadding(20, 15, 20, 15);
        label.setText(routes.get(position).getVehicleNo());
        return label;
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        // A new unpadded TextView is built on every call, and cnvtView is not reused.
        TextView label = new TextView(this.context);
        label.setTextColor(Color.BLACK);
        label.setText(routes.get(pos).getVehicleNo());
        return label;
    }
}
