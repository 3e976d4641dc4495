/*
 * Holds a card's title, description and date views, plus the card that TodayEventAdapter makes
 * clickable. All of them are looked up once by id.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

public class TodayEventViewHolder extends RecyclerView.ViewHolder {

    protected TextView title,description,date;
    protected CardView cardView;
    public TodayEventViewHolder(View itemView) {
        super(itemView);
        title=itemView.findViewById(R.id.tv_title);
        description=itemView.findViewById(R.id.tv_description);
        date=itemView.findViewById(R.id.tv_date);
        cardView=itemView.findViewById(R.id.cardview);

    }
}
