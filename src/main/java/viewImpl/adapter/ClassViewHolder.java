/*
 * Looks up the class card's name label and its edit and delete icons once per card view, so
 * ClassConfigAdapter can bind rows without repeating the lookups.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

public class ClassViewHolder extends RecyclerView.ViewHolder {

    /**
     * These fields are protected so ClassConfigAdapter in this package can set their text and
     * click listeners.
     */
    protected TextView nameLabel;
    protected ImageView editButton;
    protected ImageView deleteButton;


    public ClassViewHolder(View itemView) {
        super(itemView);

        nameLabel = (TextView) itemView.findViewById(R.id.tv_class_name);
        editButton = (ImageView) itemView.findViewById(R.id.iv_edit_class_master);
        deleteButton = (ImageView) itemView.findViewById(R.id.iv_delete_class_master);

    }
}
