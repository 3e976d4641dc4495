/*
 * Holds the views of one entity row, looked up once per holder. Both the staff and the vehicle
 * list adapters share it, and only the vehicle adapter fills and shows vehicleNoText.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

public class EntityViewHolder extends RecyclerView.ViewHolder {

    /**
     * Protected so adapters in this package bind the views directly; an id absent from the row
     * layout leaves its field null.
     */
    protected CardView parentCardView;

    protected ImageView activeStatusIcon;

    protected ImageView entityTypeIcon;

    protected TextView entityNameText;

    protected TextView vehicleNoText;

    public EntityViewHolder(View view) {
        super(view);
        activeStatusIcon = view.findViewById(ViewIds.iv_active_status);
        entityTypeIcon = view.findViewById(ViewIds.iv_entity_type);
        entityNameText = view.findViewById(ViewIds.tv_entity_name);
        vehicleNoText = view.findViewById(ViewIds.tv_vehicle_no);
        parentCardView = view.findViewById(ViewIds.rl_parent_view);
    }
}
