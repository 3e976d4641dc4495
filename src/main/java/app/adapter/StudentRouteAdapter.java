/*
 * Binds RouteDetails2 entries for a student's routes to cards. Each card shows a vehicle icon,
 * endpoints, plate, driver and conductor details, the student's stop name, and a trip status label
 * with an icon. Tapping a card opens ParentMapActivity with the route under "ROUTE_DETAILS" and
 * USER_TYPE "Parent". It then finishes the current activity, so Back does not return here.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.bustracking.activity.ParentMapActivity;

import com.melmetra.queenmary.R;
import app.resources.ViewIds;
import app.model.RouteDetails2;

import java.io.Serializable;
import java.util.List;

public class StudentRouteAdapter extends RecyclerView.Adapter<StudentRouteAdapter.StudentRouteViewHolder> {

    private List<RouteDetails2> studentRoutes;

    private Context context;

    public StudentRouteAdapter(Context context, List<RouteDetails2> studentRoutes) {
        this.studentRoutes = studentRoutes;
        this.context = context;
    }

    @Override
    public StudentRouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_route_by_student, parent, false);
        return new StudentRouteViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return studentRoutes == null ? 0 : studentRoutes.size();
    }


    @Override
    public void onBindViewHolder(StudentRouteViewHolder holder, int position) {
        final RouteDetails2 route = studentRoutes.get(position);

        int vehicleIconResource;
        int vType = route.getVehicleType();
        // Type 2 shows a van, 3 an auto-rickshaw, and 1 or any other value a school bus.
        switch (vType) {
            case 1:
                vehicleIconResource = R.drawable.ic_school_bus;
                break;
            case 2:
                vehicleIconResource = R.drawable.ic_van;
                break;
            case 3:
                vehicleIconResource = R.drawable.ic_autorikshaw;
                break;
            default:
                vehicleIconResource = R.drawable.ic_school_bus;
        }
        holder.vehicleIcon.setImageResource(vehicleIconResource);
        holder.fromText.setText(route.getFromStop());
        holder.toText.setText(route.getToStop());
        holder.plateText.setText(route.getVehicleNumber());
        holder.driverNameText.setText(route.getDriverName());
        // An empty driver number or conductor name becomes the literal "N/A", not a localized
        // string; a null in either makes equals throw NullPointerException.
        holder.driverMobText.setText(route.getDriverContactNo().equals("") ? "N/A" : route.getDriverContactNo());
        holder.conductorNameText.setText(route.getConductorName().equals("") ? "N/A" : route.getConductorName());
        // The conductor number is null-checked instead, so an empty string is set as is.
        holder.conductorMobText.setText(route.getConductorContactNo() != null ? route.getConductorContactNo() : "N/A");
        // The stop name is the one field this card shows that the staff route card does not.
        holder.stopNameText.setText(route.getStopName());

        // Status 0 gives the yet-to-start text with the play icon, 1 ongoing with pause, and 2
        // finished with stop. Any other value leaves empty text and the play icon.
        int tripRunningStatusIcon = R.drawable.ic_play;
        String tripRunningStatusText = "";
        switch (route.getTripStatus()) {
            case 0:
                tripRunningStatusText = context.getString(R.string.title_yet_to_start);
                break;
            case 1:
                tripRunningStatusText = context.getString(R.string.title_ongoing);
                tripRunningStatusIcon = R.drawable.ic_pause;
                break;
            case 2:
                tripRunningStatusText = context.getString(R.string.title_trip_finish);
                tripRunningStatusIcon = R.drawable.ic_stop;
        }
        holder.tripStatusText.setText(tripRunningStatusText);
        holder.tripStatusIcon.setImageResource(tripRunningStatusIcon);

        // The tap handler fetches the route again by the bound position and casts context to
        // Activity, which throws ClassCastException if the adapter was built with another kind of
        // context.
        holder.routeCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ParentMapActivity.class);
                // The cast to Serializable throws ClassCastException if RouteDetails2 does not
                // implement it.
                intent.putExtra("ROUTE_DETAILS", (Serializable) studentRoutes.get(position));
                intent.putExtra("USER_TYPE", "Parent");
                ((Activity)context).startActivity(intent);
                ((Activity)context).finish();
            }
        });
    }

    /**
     * Inner, non-static holder that keeps a reference to the adapter, which reads its private
     * fields directly.
     */
    public class StudentRouteViewHolder extends RecyclerView.ViewHolder {

        private TextView tripStatusText;

        private ImageView tripStatusIcon;

        private TextView fromText;

        private TextView toText;

        private TextView plateText;

        private TextView driverNameText;

        private TextView conductorNameText;

        private TextView driverMobText;

        private TextView conductorMobText;

        private TextView stopNameText;

        private CardView routeCardView;

        private ImageView vehicleIcon;

        /**
         * The card is found by the same cv_route_byStaff id the staff route holder uses. The row
         * layout must contain it, or binding throws NullPointerException when the click listener
         * is set.
         */
        public StudentRouteViewHolder(View itemView) {
            super(itemView);
            tripStatusIcon = itemView.findViewById(ViewIds.iv_trip_status);
            fromText = itemView.findViewById(ViewIds.tv_from);
            toText = itemView.findViewById(ViewIds.tv_to);
            plateText = itemView.findViewById(ViewIds.tv_no_plate);
            tripStatusText = itemView.findViewById(ViewIds.tv_trip_status);
            driverNameText = itemView.findViewById(ViewIds.tv_driver_name);
            conductorNameText = itemView.findViewById(ViewIds.tv_conductor_name);
            driverMobText = itemView.findViewById(ViewIds.tv_driver_mob);
            conductorMobText = itemView.findViewById(ViewIds.tv_conductor_mob);
            stopNameText = itemView.findViewById(ViewIds.tv_stop_name);
            vehicleIcon = itemView.findViewById(ViewIds.iv_vehicle);
            routeCardView = itemView.findViewById(ViewIds.cv_route_byStaff);
        }
    }
}
