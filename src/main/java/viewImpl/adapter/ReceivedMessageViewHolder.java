/*
 * Holds the views of one message or teacher row. They are looked up once by id when the row is
 * created, and ReceivedMessageAdapter2 reads them on every bind. The class is package-private, so
 * only adapters in this package can use it.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;
import de.hdodenhof.circleimageview.CircleImageView;

class ReceivedMessageViewHolder extends RecyclerView.ViewHolder {

    protected TextView name,lastMessage;
    protected CircleImageView profileImage;
    protected ConstraintLayout container;
    protected ImageView broadcastInfoImage;

    public ReceivedMessageViewHolder(View itemView) {
        super(itemView);
        name=itemView.findViewById(R.id.tv_name);
        lastMessage=itemView.findViewById(R.id.tv_last_msg);
        profileImage=itemView.findViewById(R.id.iv_messenger);
        container=itemView.findViewById(R.id.cl_received_message);
        broadcastInfoImage = itemView.findViewById(R.id.iv_broadcast_info);
    }
}
