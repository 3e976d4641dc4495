/*
 * Lists received messages with the sender's name and decoded photo. Every row shows the same
 * title, given at construction, in its last-message line, and the broadcast info image is always
 * hidden.
 */
package viewImpl.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import model.CommonUtils;
import model.value.Message2;

public class ReceivedMessageAdapter extends RecyclerView.Adapter<ReceivedMessageViewHolder> {
    private List<Message2> messages;
    private Context context;
    String title;

    public ReceivedMessageAdapter(Context context, List<Message2> messages, String title) {
        this.messages = messages;
        this.context = context;
        this.title = title;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return messages != null && messages.size() > 0 ? messages.size() : 0;
    }

    @Override
    public void onBindViewHolder(ReceivedMessageViewHolder holder, int position) {

        Message2 message = messages.get(position);
        holder.broadcastInfoImage.setVisibility(View.GONE);
        holder.name.setText(message.getFromName());
        holder.lastMessage.setText(title);

        // The photo is decoded again on every bind; nothing is cached between binds of the same
        // message.
        Bitmap bitmap = CommonUtils.decodeUserImage(message.getPhoto(), context);
        holder.profileImage.setImageBitmap(bitmap);
    }

    @Override
    public ReceivedMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_received_message, parent, false);
        return new ReceivedMessageViewHolder(view);
    }
}
