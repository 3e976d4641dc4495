/*
 * Shows subscription plans as checkboxes, each drawn from its plan's enabled flag, with
 * selectedPosition tracking the one plan meant to be enabled. A check change disables the
 * previously selected plan and applies the new state to the tapped one. It tells the listener
 * about checked plans and rebinds every row from the flags. setSelectionListener must be called
 * before the user can check a box, because the handler calls the listener whenever a box ends up
 * checked.
 */
package viewImpl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import model.value.SubscriptionPlan;

public class SubscriptionPlanAdapter extends RecyclerView.Adapter<SubscriptionPlanViewHolder> {

    /**
     * Starts at 0, so the first plan counts as selected before any tap.
     */
    int selectedPosition = 0;

    private List<SubscriptionPlan> plans;
    SubscriptionSelectListener selectionListener;
    private Context context;

    public SubscriptionPlanAdapter(Context context, List<SubscriptionPlan> plans) {
        this.context = context;
        this.plans = plans;
    }

    public void setSelectionListener(SubscriptionSelectListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public int getItemCount() {
        return plans == null ? 0 : plans.size();
    }

    @Override
    public void onBindViewHolder(SubscriptionPlanViewHolder holder, final int position) {
        final SubscriptionPlan plan = plans.get(position);
        holder.planCheckBox.setText(plan.getSubsPlan());
        // The listener is cleared before setChecked, so binding a row does not run the selection
        // logic.
        holder.planCheckBox.setOnCheckedChangeListener(null);
        holder.planCheckBox.setChecked(plan.isEnabled());
        holder.planCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Example: with selectedPosition 0, checking row 2 disables plan 0, enables plan 2
                // and moves selectedPosition to 2.
                if (selectedPosition != position) {
                    plans.get(selectedPosition).setEnabled(false);
                    plan.setEnabled(isChecked);
                    selectedPosition = position;
                } else if (selectedPosition == 0 && isChecked) {
                    plan.setEnabled(isChecked);
                }
                if (isChecked) {
                    selectionListener.onPlanSelected(plan);
                }
                // A full redraw reapplies every plan's flag, clearing the box of the previously
                // selected plan.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public SubscriptionPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_subscription_plan, parent, false);
        return new SubscriptionPlanViewHolder(item);
    }

    public interface SubscriptionSelectListener {
        void onPlanSelected(SubscriptionPlan plan);
    }
}
