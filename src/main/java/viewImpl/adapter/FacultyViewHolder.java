/*
 * Holds the views of one faculty row: a name label, a status switch from the kyleduo SwitchButton
 * library and a delete icon, each found by id once when the holder is created.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

public class FacultyViewHolder extends RecyclerView.ViewHolder {

    protected TextView facultyName;

    protected com.kyleduo.switchbutton.SwitchButton status;

    protected ImageView deleteFaculty;

    public FacultyViewHolder(View itemView) {

        super(itemView);

        facultyName = itemView.findViewById(R.id.tv_faculty_name);
        deleteFaculty = itemView.findViewById(R.id.iv_delete_faculty);
        status = (com.kyleduo.switchbutton.SwitchButton) itemView.findViewById(R.id.sw_change_faculty_status);
    }

}
