/*
 * Recycler view holder that finds a student card's card, mobile number, name and selection check
 * box views once at creation. StudentMessageAdapter sets the name and mobile text and, by mode,
 * puts a click listener on the card or a change listener on the check box.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

public class StudentCardViewHolder extends RecyclerView.ViewHolder {

    protected CardView cardView;
    protected TextView mobileView;
    protected TextView nameView;
    protected CheckBox checkBox;


    public StudentCardViewHolder(View itemView) {
        super(itemView);
        cardView = (CardView) itemView.findViewById(R.id.cv_student);
        mobileView = (TextView) itemView.findViewById(R.id.tv_mobile);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);
        checkBox = (CheckBox) itemView.findViewById(R.id.ck_select_student);

    }
}
