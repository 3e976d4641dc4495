/*
 * Holds the two views each class card needs, found once per card: the grid that section check
 * boxes are added to and the text showing the class name.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

public class ClassSectionHolder extends RecyclerView.ViewHolder {

    protected GridLayout sectionContainer;
    protected TextView classNameView;

    public ClassSectionHolder(View itemView) {
        super(itemView);
        sectionContainer = itemView.findViewById(R.id.gl_section_master);
        classNameView = itemView.findViewById(R.id.tv_class_name);
    }
}
