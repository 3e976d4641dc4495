/*
 * Holds the single subject-status checkbox of a row, found once when the holder is created;
 * SubjectMasterAdapter reads it through the protected field.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

public class CheckBoxViewHolder extends RecyclerView.ViewHolder {
    protected CheckBox checkBox;

    public CheckBoxViewHolder(View itemView) {
        super(itemView);
        checkBox = (CheckBox) itemView.findViewById(R.id.chk_subject_status);
    }
}
