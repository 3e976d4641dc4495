/*
 * Wraps one row that shows a single event image, finding its ImageView once when the holder is
 * created.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

public class EventImageViewHolder extends RecyclerView.ViewHolder {

    protected ImageView eventImage;

    public EventImageViewHolder(View itemView) {
        super(itemView);
        eventImage = (ImageView) itemView.findViewById(R.id.iv_event);
    }
}
