/*
 * Shows each ClassDivision of the given list as a plain black TextView holding its division name.
 * The selected view and the drop-down row differ only in vertical padding and in how the view is
 * obtained.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.ClassDivision;

import java.util.List;

/**
 * Spinner adapter that shows each ClassDivision by getDivName. It reads the list object passed in, so
 * the count follows that list's current size.
 */
public class BasicItemAdapter extends ArrayAdapter<ClassDivision> {

    private Context context;

    private List<ClassDivision> items;

    public BasicItemAdapter(Context context, int layoutResource, List<ClassDivision> items) {
        super(context, layoutResource, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ClassDivision getItem(int position) {
        return items.get(position);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds a new TextView on every call and ignores convertView, so padding, colour and text are
     * set fresh each time.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView txtName = new TextView(context);
        txtName.setPadding(20, 5, 20, 5);
        txtName.setTextColor(Color.BLACK);
        txtName.setText(items.get(position).getDivName());
        return txtName;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates or reuses the layout given to the constructor, and ArrayAdapter
        // needs that layout's root to be a TextView; its default text is then replaced by the
        // division name.
        TextView txtName = (TextView) super.getView(position, convertView, parent);
        txtName.setPadding(20, 15, 20, 15);
        txtName.setTextColor(Color.BLACK);
        txtName.setText(items.get(position).getDivName());
        return txtName;
    }
}
