/*
 * Holds the grid that receives SectionAdapter's checkboxes for one class and the label naming that
 * class.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

public class SectionViewHolder extends RecyclerView.ViewHolder {

    protected GridLayout sectionsGrid;
    protected TextView classLabel;

    public SectionViewHolder(View itemView) {
        super(itemView);
        sectionsGrid = (GridLayout) itemView.findViewById(R.id.gl_section_master);
        classLabel = (TextView) itemView.findViewById(R.id.tv_class_name);

    }
}
