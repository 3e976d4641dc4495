/*
 * Shows a list of plain strings as black TextViews, with the list held here driving count, items
 * and text. Drop-down rows get 15 px vertical padding against 5 in the selected view.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class StringItemAdapter extends ArrayAdapter<String> {

    private Context context;

    private List<String> items;

    public StringItemAdapter(Context context, int layoutResource, List<String> items) {
        super(context, layoutResource, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Creates a new TextView per call and leaves convertView unused.
        TextView txtName = new TextView(context);
        txtName.setPadding(20, 5, 20, 5);
        txtName.setTextColor(Color.BLACK);
        txtName.setText(items.get(position));
        return txtName;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter inflates or reuses a view from the constructor's layout and may set its own
        // text first; the item string then replaces it.
        TextView txtName = (TextView) super.getView(position, convertView, parent);
        txtName.setPadding(20, 15, 20, 15);
        txtName.setTextColor(Color.BLACK);
        txtName.setText(items.get(position));
        return txtName;
    }
}
