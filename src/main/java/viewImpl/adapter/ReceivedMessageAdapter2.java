/*
 * Shows either message threads or a list of teachers in one RecyclerView, chosen by which list is
 * set. The first constructor sets only the messages; it leaves userInfo null and the current user
 * id 0. The second parses the userInfo JSON with Gson into a UserSession and keeps its reg id. In
 * message mode each row names the other party, and messages of type 2 get a broadcast info icon.
 * Row clicks start MessageFragment with the partner's id and name plus the raw userInfo, and the
 * info icon opens BroadcastedUserActivity.
 */
package viewImpl.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import model.CommonUtils;
import model.value.Message2;
import model.value.TeacherInfo;
import model.value.UserSession;

import viewImpl.activity.BroadcastedUserActivity;
import viewImpl.fragment.MessageFragment;

public class ReceivedMessageAdapter2 extends RecyclerView.Adapter<ReceivedMessageViewHolder> {

    private List<Message2> messages;
    private Activity activity;
    private List<TeacherInfo> broadcasts;
    private String userInfo;
    private int currentUserId;
    private androidx.fragment.app.FragmentManager fragmentManager;
    private int type = 0;

    public ReceivedMessageAdapter2(List<Message2> messageList, Activity act, int type) {
        messages = messageList;
        activity = act;
        this.type = type;
    }

    /**
     * userInfo must be valid UserSession JSON. Null or malformed input makes the getRegId call or
     * the parse fail in the constructor.
     */
    public ReceivedMessageAdapter2(List<TeacherInfo> broadcasts, androidx.fragment.app.FragmentManager fragmentManager, String userInfo, List<Message2> messageList, Activity act) {
        this.broadcasts = broadcasts;
        this.fragmentManager = fragmentManager;
        this.userInfo = userInfo;
        messages = messageList;
        activity = act;
        com.google.gson.Gson deserializer = new com.google.gson.Gson();
        currentUserId = deserializer.fromJson(userInfo, UserSession.class).getRegId();
    }

    @Override
    public void onBindViewHolder(ReceivedMessageViewHolder holder, int position) {
        // A non-null message list always wins, even when broadcasts were also given, so the
        // teacher branch runs only when messages is null.
        if (messages != null) {
            final Message2 message = messages.get(position);
            String username = "";
            // Messages of type 2 always show the sender. Other messages show whoever is not the
            // current user. With current id 7, a message from 3 to 7 shows the sender's name, and
            // one from 7 to 3 shows the recipient's name.
            if (message.getMessageType() == 2) {
                username = message.getFromName();
                holder.broadcastInfoImage.setVisibility(View.VISIBLE);
            } else {
                holder.broadcastInfoImage.setVisibility(View.GONE);
                if (message.getToId() == currentUserId)
                    username = message.getFromName();
                else username = message.getToUserName();
            }

            holder.name.setText(username);
            holder.lastMessage.setText(message.getMessageText());

            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only adapters built with userInfo respond to a row click. With the first
                    // constructor the click does nothing.
                    if (userInfo != null) {
                        Intent intent = new Intent(activity, MessageFragment.class);
                        // Sends the id of the other party, so the next screen addresses the
                        // partner rather than the current user.
                        intent.putExtra("toId", message.getToId() == currentUserId ? message.getFromId() : message.getToId());
                        intent.putExtra("toName", message.getToId() == currentUserId ? message.getFromName() : message.getToUserName());
                        intent.putExtra("UserInfo", userInfo);
                        activity.startActivity(intent);
                    }
                }

            });

            // Set on every message row, but the icon is visible only for type 2 messages.
            holder.broadcastInfoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, BroadcastedUserActivity.class);
                    intent.putExtra("MESSAGE_ID", message.getId());
                    intent.putExtra("MESSAGE", message.getMessageText());
                    intent.putExtra("SUBJECT", message.getSubject());
                    intent.putExtra("FILEPATH", message.getFilePath());
                    activity.startActivity(intent);
                }

            });
        } else {
            // Teacher rows never show the broadcast icon; hiding it here also resets recycled
            // holders.
            holder.broadcastInfoImage.setVisibility(View.GONE);
            final TeacherInfo teacher = broadcasts.get(position);
            holder.name.setText(teacher.getFacultyName());
            holder.lastMessage.setText(teacher.getSubject());
            if (teacher.getPhoto() != null) {
                CommonUtils.decodeBase64Bitmap(teacher.getPhoto());
            }
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, MessageFragment.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("toId", teacher.getTeacherId());
                    intent.putExtra("toName", teacher.getFacultyName());
                    intent.putExtra("UserInfo", userInfo);
                    activity.startActivity(intent);
                }

            });

        }

    }

    @Override
    public ReceivedMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_received_message, null);
        ReceivedMessageViewHolder notificationViewHolder = new ReceivedMessageViewHolder(view);
        return notificationViewHolder;
    }

    @Override
    public int getItemCount() {
        // Mirrors the branch in onBindViewHolder. When messages is null the count comes from
        // broadcasts, and when both are null the count is 0.
        int count = 0;
        if (messages != null) {
            count = (messages != null && messages.size() > 0) ? messages.size() : 0;
        } else {
            count = (broadcasts != null && broadcasts.size() > 0) ? broadcasts.size() : 0;
        }
        return count;
    }

}
