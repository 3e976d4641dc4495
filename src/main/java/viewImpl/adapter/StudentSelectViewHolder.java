/*
 * Recycler view holder that looks up a student row's card, mobile, name and check box views once
 * at creation. NameListAdapter binds it, setting only the name and hiding the check box, so the
 * card and mobile views keep what the layout shows.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

public class StudentSelectViewHolder extends RecyclerView.ViewHolder {

    protected CardView cardView;
    protected TextView mobileView;
    protected TextView nameView;
    protected CheckBox checkBox;


    public StudentSelectViewHolder(View itemView) {
        super(itemView);
        cardView = (CardView) itemView.findViewById(R.id.cv_student);
        mobileView = (TextView) itemView.findViewById(R.id.tv_mobile);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);
        checkBox = (CheckBox) itemView.findViewById(R.id.ck_select_student);

    }
}
