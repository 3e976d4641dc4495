/*
 * Binds StaffInfo records to cards in a RecyclerView and turns a tap on a card into a
 * StaffRegistrationFragment opened with that staff record and the session. Each row shows the full
 * name, an icon chosen by staff type and an active or inactive mark. The fragment swap goes on the
 * back stack, so Back returns to the list.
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
import app.model.StaffInfo;
import app.assign.ui.StaffRegistrationFragment;

import java.util.List;

public class EntityListAdapter extends RecyclerView.Adapter<EntityViewHolder> {

    private List<StaffInfo> entities;

    private Context context;

    private LoginSession trackerUser;

    public EntityListAdapter(Context context, List<StaffInfo> entities, LoginSession trackerUser) {
        this.entities = entities;
        this.context = context;
        this.trackerUser = trackerUser;
    }

    @Override
    public EntityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_entites, parent, false);
        return new EntityViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }


    @Override
    public void onBindViewHolder(EntityViewHolder holder, int position) {
        final StaffInfo staff = entities.get(position);
        // concat throws NullPointerException if either name part is null, unlike + concatenation.
        String name = staff.getName().concat(" ").concat(staff.getLastName());
        // Only staff type 1 gets the driver icon; every other value, including 0, shows the
        // conductor icon.
        int iconResource = staff.getStaffType() == 1 ? R.drawable.ic_driver : R.drawable.ic_conductor;
        int statusResource = staff.isActive() ? R.drawable.ic_correct : R.drawable.ic_wrong;
        holder.entityNameText.setText(name);
        holder.entityTypeIcon.setImageResource(iconResource);
        holder.activeStatusIcon.setImageResource(statusResource);
        holder.parentCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The tapped row's record is captured in the final local, so each card passes its
                // own staff under the key "Staff".
                bundle.putSerializable("Staff", staff);
                bundle.putSerializable("TrackerUser", trackerUser);
                Fragment registrationFragment = new StaffRegistrationFragment();
                // Arguments are set before the transaction commits. The hosting context must be an
                // AppCompatActivity, or the cast below throws ClassCastException on click.
                registrationFragment.setArguments(bundle);
                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()
                        .replace(ViewIds.fragment_holder, registrationFragment, "STAFF_REGISTRATION")
                        .addToBackStack(null)
                        .commit();
            }
        });
    }
}
