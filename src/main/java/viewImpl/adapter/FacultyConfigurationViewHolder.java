/*
 * Caches the row's three views at creation so the adapter can bind each row without repeated
 * lookups.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kyleduo.switchbutton.SwitchButton;
import com.melmetra.queenmary.R;

/**
 * Holds one row of FacultyConfigurationAdapter: the faculty name, the status switch and the
 * delete image.
 */
class FacultyConfigurationViewHolder extends RecyclerView.ViewHolder {

    /**
     * Protected fields, so code in the same package reads them directly.
     */
    protected TextView facultyName;
    protected SwitchButton statusSwitch;
    protected ImageView deleteButton;

    public FacultyConfigurationViewHolder(View itemView) {
        super(itemView);
        // Each lookup returns null if the inflated row lacks that id.
        facultyName = itemView.findViewById(R.id.tv_faculty_name);
        statusSwitch = itemView.findViewById(R.id.sw_change_faculty_status);
        deleteButton = itemView.findViewById(R.id.iv_delete_faculty);
    }
}
