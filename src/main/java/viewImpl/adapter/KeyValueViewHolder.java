/*
 * Recycler view holder that finds a row's key and value text views once, when the holder is
 * created, so binding code can set their text without repeated lookups.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

class KeyValueViewHolder extends RecyclerView.ViewHolder {

    protected TextView keyView;
    protected TextView valueView;


    public KeyValueViewHolder(View itemView) {
        super(itemView);
        keyView = (TextView) itemView.findViewById(R.id.tv_key);
        valueView = (TextView) itemView.findViewById(R.id.tv_value);
    }
}
