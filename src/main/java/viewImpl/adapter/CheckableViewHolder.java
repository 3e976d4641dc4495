/*
 * Holds the checkbox and label of one checkable row, found once when the holder is made.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.R;

public class CheckableViewHolder extends RecyclerView.ViewHolder {

    protected CheckBox checkBox;
    protected TextView labelView;

    public CheckableViewHolder(View itemView){
        super(itemView);
        // The checkbox id is resolved through the com.karumi.dexter R class, while the label id
        // comes from the app's own R.
        checkBox = (CheckBox)itemView.findViewById(R.id.checkbox);
        labelView =  (TextView)itemView.findViewById(com.melmetra.queenmary.R.id.textview);
    }
}
