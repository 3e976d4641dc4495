/*
 * Binds AllottedRoute entries to route cards showing a vehicle icon, endpoints, number plate,
 * driver and conductor details, and a trip status label with an icon. A tap opens a map screen
 * chosen by the userType given at construction. Type 1 opens ParentMapActivity tagged "Admin" and
 * leaves the current screen open, type 2 opens TripMapActivity and finishes the current activity,
 * and other values do nothing. Each route travels as a Serializable extra under "ROUTE_DETAILS".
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

import com.melmetra.queenmary.R;
import app.resources.ViewIds;
import app.model.AllottedRoute;

import com.melmetra.bustracking.activity.ParentMapActivity;
import com.melmetra.bustracking.activity.TripMapActivity;

import java.io.Serializable;
import java.util.List;

public class StaffRouteAdapter extends RecyclerView.Adapter<StaffRouteAdapter.StaffRouteViewHolder> {

    private List<AllottedRoute> routes;

    private Context context;

    /**
     * The tap listener switches on this value; only 1 and 2 have an action.
     */
    private int userType;

    public StaffRouteAdapter(Context context, List<AllottedRoute> routes, int userType) {
        this.routes = routes;
        this.context = context;
        this.userType = userType;
    }

    @Override
    public StaffRouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_route_by_staff, parent, false);
        return new StaffRouteViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return routes == null ? 0 : routes.size();
    }


    @Override
    public void onBindViewHolder(StaffRouteViewHolder holder, int position) {
        final AllottedRoute route = routes.get(position);
        int vehicleIconResource;
        int vType = route.getVehicleType();
        // Vehicle type 1 and any unknown value show the school bus icon, 2 a van, 3 an
        // auto-rickshaw.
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
        // The driver number and conductor name use equals(""), so an empty string shows the
        // localized N/A text, while a null value throws NullPointerException.
        holder.driverMobText.setText(route.getDriverContactNo().equals("") ? context.getString(R.string.title_na) : route.getDriverContactNo());
        holder.conductorNameText.setText(route.getConductorName().equals("") ? context.getString(R.string.title_na) : route.getConductorName());
        // The conductor number is checked for null instead, so an empty string is shown as blank
        // text rather than N/A.
        holder.conductorMobText.setText(route.getConductorContactNo() != null ? route.getConductorContactNo() : context.getString(R.string.title_na));

        // These defaults cover status values outside 0 to 2: a play icon with empty text. Example:
        // status 1 sets the ongoing text and the pause icon, status 2 the finished text and the
        // stop icon.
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

        // On a tap the listener looks the route up again by the bound position instead of using
        // the local route. The context must be an Activity for the casts below.
        holder.routeCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (userType) {
                    case 1:
                        Intent intent = new Intent(context, ParentMapActivity.class);
                        // The cast to Serializable throws ClassCastException if AllottedRoute does
                        // not implement it.
                        intent.putExtra("ROUTE_DETAILS", (Serializable) routes.get(position));
                        intent.putExtra("USER_TYPE", "Admin");
                        ((Activity) context).startActivity(intent);
                        break;
                    case 2:
                        // Finishing the current activity after starting the trip map removes it
                        // from the back stack, so Back does not return to this list.
                        Intent intent1 = new Intent(context, TripMapActivity.class);
                        intent1.putExtra("ROUTE_DETAILS", (Serializable) routes.get(position));
                        ((Activity)context).startActivity(intent1);
                        ((Activity)context).finish();
                        break;
                }
            }
        });
    }

    /**
     * Non-static inner class, so each holder keeps a reference to the adapter; the adapter, as the
     * enclosing class, still reads its private fields.
     */
    public class StaffRouteViewHolder extends RecyclerView.ViewHolder {

        private TextView tripStatusText;

        private ImageView tripStatusIcon;

        private TextView fromText;

        private TextView toText;

        private TextView plateText;

        private TextView driverNameText;

        private TextView conductorNameText;

        private TextView driverMobText;

        private TextView conductorMobText;

        private CardView routeCardView;

        private ImageView vehicleIcon;


        public StaffRouteViewHolder(View itemView) {
            super(itemView);
            tripStatusText = itemView.findViewById(ViewIds.tv_trip_status);
            tripStatusIcon = itemView.findViewById(ViewIds.iv_trip_status);
            fromText = itemView.findViewById(ViewIds.tv_from);
            toText = itemView.findViewById(ViewIds.tv_to);
            plateText = itemView.findViewById(ViewIds.tv_no_plate);
            driverNameText = itemView.findViewById(ViewIds.tv_driver_name);
            conductorNameText = itemView.findViewById(ViewIds.tv_conductor_name);
            driverMobText = itemView.findViewById(ViewIds.tv_driver_mob);
            conductorMobText = itemView.findViewById(ViewIds.tv_conductor_mob);
            vehicleIcon = itemView.findViewById(ViewIds.iv_vehicle);
            routeCardView = itemView.findViewById(ViewIds.cv_route_byStaff);
        }
    }

}
