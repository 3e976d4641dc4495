/*
 * Holds the single checkbox of a subscription plan row, found by id once so
 * SubscriptionPlanAdapter can set its text and checked state.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

public class SubscriptionPlanViewHolder extends RecyclerView.ViewHolder {

    protected CheckBox planCheckBox;

    public SubscriptionPlanViewHolder(View itemView) {

        super(itemView);

        planCheckBox = itemView.findViewById(R.id.cb_plan_type);

    }


}
