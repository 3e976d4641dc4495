/*
 * Recycler view holder for a menu row that finds its icon, title and card views once at creation;
 * ProfileMenuAdapter sets the icon and title and makes the card the tappable area.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

class MenuItemViewHolder extends RecyclerView.ViewHolder {

    protected ImageView iconView;
    protected TextView titleView;
    protected CardView cardView;


    public MenuItemViewHolder(View itemView) {
        super(itemView);

        iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
        titleView = (TextView) itemView.findViewById(R.id.tv_menu_name);
        cardView = (CardView) itemView.findViewById(R.id.cardview);
    }
}
