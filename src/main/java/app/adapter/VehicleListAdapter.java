/*
 * Binds Vehicle records to the shared entity row, showing name, an upper-cased number plate, a
 * type icon and an active mark. Tapping a row opens VehicleRegisterFragment with that vehicle and
 * the session, added to the back stack so Back returns to the list.
 */
package app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;
import app.resources.ViewIds;
import app.model.LoginSession;
import app.model.Vehicle;
import app.assign.ui.VehicleRegisterFragment;

import java.util.List;

public class VehicleListAdapter extends RecyclerView.Adapter<EntityViewHolder> {

    private List<Vehicle> vehicles;

    private Context context;

    private LoginSession trackerUser;

    public VehicleListAdapter(Context context, List<Vehicle> vehicles, LoginSession trackerUser) {
        this.vehicles = vehicles;
        this.context = context;
        this.trackerUser = trackerUser;
    }

    @Override
    public EntityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the XML root's layout_ attributes are not applied; RecyclerView then
        // gives the row layout params from its layout manager.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_entites, null);
        return new EntityViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return vehicles == null ? 0 : vehicles.size();
    }


    @Override
    public void onBindViewHolder(EntityViewHolder holder, int position) {
        final Vehicle vehicle = vehicles.get(position);

        int statusResource = vehicle.isActive() ? R.drawable.ic_correct : R.drawable.ic_wrong;
        // The auto-rickshaw icon is the default, so only types 1 (bus) and 2 (van) change it.
        int iconResource = R.drawable.ic_autorikshaw;
        switch (vehicle.getVehicleType()) {
            case 1:
                iconResource = R.drawable.ic_school_bus;
                break;
            case 2:
                iconResource = R.drawable.ic_van;
                break;
        }
        holder.entityNameText.setText(vehicle.getVehicleName());
        // Made visible here because this holder is shared with the staff list, which does not set
        // this field.
        holder.vehicleNoText.setVisibility(View.VISIBLE);
        // toUpperCase uses the default locale and throws NullPointerException on a null number.
        holder.vehicleNoText.setText(vehicle.getVehicleNo().toUpperCase());
        holder.entityTypeIcon.setImageResource(iconResource);
        holder.activeStatusIcon.setImageResource(statusResource);
        holder.parentCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("Vehicle", vehicle);
                bundle.putSerializable("TrackerUser", trackerUser);
                Fragment registrationFragment = new VehicleRegisterFragment();
                // The hosting context must be an AppCompatActivity for the transaction below; the
                // tag lets the fragment be found later by tag.
                registrationFragment.setArguments(bundle);
                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()
                        .replace(ViewIds.fragment_holder, registrationFragment, "VEHICLE_REGISTRATION_MODIFY")
                        .addToBackStack(null)
                        .commit();
            }
        });
    }
}
