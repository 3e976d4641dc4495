/*
 * Holds the views of one child row, looked up once by id when the row is created.
 * ChildSelectionAdapter fills them on every bind without searching the layout again, and reaches
 * the protected fields from the same package.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildViewHolder extends RecyclerView.ViewHolder {
    protected TextView studentName,className;
    protected ImageView selectedIcon;
    protected CircleImageView studentPhoto;
    public ChildViewHolder(View itemView) {
        super(itemView);
        studentName=itemView.findViewById(R.id.tv_student_name);
        className=itemView.findViewById(R.id.tv_class_name);
        selectedIcon=itemView.findViewById(R.id.iv_selected_child);
        studentPhoto=itemView.findViewById(R.id.civ_student_photo);
    }
}
