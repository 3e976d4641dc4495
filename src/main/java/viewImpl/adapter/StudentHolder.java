/*
 * Looks up the card, name, mobile and select-box views of a student row once, so the adapter can
 * fill them on each bind without searching again.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

public class StudentHolder extends RecyclerView.ViewHolder{
    protected CardView cardView;
    protected TextView nameView, mobileView;
    protected CheckBox selectBox;

    public StudentHolder(View itemView) {
        super(itemView);

        cardView = itemView.findViewById(R.id.cv_student);
        mobileView = itemView.findViewById(R.id.tv_mobile);
        nameView = itemView.findViewById(R.id.tv_name);
        selectBox = itemView.findViewById(R.id.ck_select_student);
    }
}
