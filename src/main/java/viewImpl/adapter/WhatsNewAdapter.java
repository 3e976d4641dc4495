/*
 * Backs an AdapterView with a list of strings, inflating style_listview once per new row and
 * reusing recycled ones.
 */
package viewImpl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melmetra.queenmary.R;

import java.util.List;

/**
 * Lists the changes of an available update, one line of text per change.
 */
public class WhatsNewAdapter extends BaseAdapter {

    private Context context;
    private List<String> changes;

    public WhatsNewAdapter(Context context, List<String> changes) {
        this.context = context;
        this.changes = changes;
    }

    @Override
    public int getCount() {
        // A null list shows as no rows instead of failing.
        return changes == null ? 0 : changes.size();
    }

    @Override
    public Object getItem(int position) {
        return changes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as is; the cast below requires style_listview's root to be a
        // TextView.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.style_listview, parent, false);
        }
        ((TextView) view).setText(changes.get(position));
        return view;
    }
}
