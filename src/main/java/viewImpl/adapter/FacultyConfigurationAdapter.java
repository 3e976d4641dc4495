/*
 * Lists faculty members, each with an active switch and a delete button. Both controls hand the
 * faculty, the context and the change listener to a FacultyStatusListener. Tapping the row opens
 * the edit screen with the faculty id and school id. A null list yields no rows.
 */
package viewImpl.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import app.registration.ContactView;
import entity.FacultyEntity;
import app.ui.listener.FacultyStatusListener;
import viewImpl.activity.FacultyEditActivity;

public class FacultyConfigurationAdapter extends RecyclerView.Adapter<FacultyConfigurationViewHolder> {

    private ContactView changeListener;
    private List<FacultyEntity> items;
    private Context context;

    public FacultyConfigurationAdapter(Context context, ContactView changeListener, List<FacultyEntity> items) {
        this.changeListener = changeListener;
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(FacultyConfigurationViewHolder holder, int position) {
        final FacultyEntity faculty = items.get(position);

        holder.facultyName.setText(faculty.getFacultyName());

        //disabled dragging the switch
        holder.statusSwitch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Consumes only ACTION_MOVE, so down and up events still reach the switch and a
                // tap still toggles it and fires its click listener.
                return motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE;
            }
        });

        // setChecked does not fire an OnClickListener, so restoring the state while binding never
        // triggers a status change.
        holder.statusSwitch.setChecked(faculty.isActive());

        // A new listener bound to this row's faculty replaces the one left on the recycled holder
        // by its previous item.
        holder.statusSwitch.setOnClickListener(new FacultyStatusListener(context, changeListener, faculty));
        holder.deleteButton.setOnClickListener(new FacultyStatusListener(context, changeListener, faculty));

        // Rebinding replaces the row handler too, so the edit screen always opens for the faculty
        // currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FacultyEditActivity.class);
                intent.putExtra("BUNDLE_KEY_FACULTY_ID", faculty.getFacultyId());
                intent.putExtra("SP_SCHOOL_ID", faculty.getSchoolId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public FacultyConfigurationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_faculty_configuration, parent, false);
        return new FacultyConfigurationViewHolder(view);
    }
}
