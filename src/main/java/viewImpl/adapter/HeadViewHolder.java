/*
 * Holds a heading label and its value label for one row, both found once when the holder is
 * created; the fields have package access for adapters here.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

public class HeadViewHolder extends RecyclerView.ViewHolder {
    TextView head;
    TextView headValue;

    public HeadViewHolder(View itemView) {
        super(itemView);
        head = (TextView) itemView.findViewById(R.id.tv_head);
        headValue = (TextView) itemView.findViewById(R.id.tv_head_value);
    }
}
