/*
 * Holds the name label and card of one subject card; OnlineClassAdapter attaches its click handler
 * to the card view, not to the whole item view.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

public class ClassCardViewHolder extends RecyclerView.ViewHolder {

    protected TextView name;
    protected CardView cardView;

    public ClassCardViewHolder(View itemView) {
        super(itemView);

        name = (TextView) itemView.findViewById(R.id.tv_name);
        cardView = (CardView) itemView.findViewById(R.id.cardview);
    }

}
