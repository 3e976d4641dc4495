/*
 * Shows a list of key and value pairs in a RecyclerView; each item fills one row's key and value
 * text from recycler_list_personal_info.
 */
package viewImpl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import model.value.KeyValueItem;

public class PersonalInfoAdapter extends RecyclerView.Adapter<KeyValueViewHolder>{

    private final List<KeyValueItem> items;
    private final Context context;

    public PersonalInfoAdapter(Context context, List<KeyValueItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return items==null?0:items.size();
    }

    @Override
    public void onBindViewHolder(KeyValueViewHolder holder, int position) {
        KeyValueItem item = items.get(position);
        holder.keyView.setText(item.getKey());
        holder.valueView.setText(item.getValue());
    }

    @Override
    public KeyValueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row is inflated against the parent but not attached. This lets the root's size
        // attributes take effect, and RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.recycler_list_personal_info, parent, false);
        KeyValueViewHolder holder = new KeyValueViewHolder(view);
        return holder;
    }
}
