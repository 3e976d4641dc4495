/*
 * Shows a chat thread as a list with one row per message, in list order. Each row uses either the
 * user's own bubble layout or the other side's, chosen by comparing the sender id with the id
 * given at construction. A row shows the body text, a short time and an optional image. The image
 * comes from a local file, or from a remote path loaded with Picasso; tapping a remote image opens
 * ImageViewActivity with that path. Messages passed to addMessage appear at the end after a
 * redraw.
 */
package viewImpl.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmetra.queenmary.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.squareup.picasso.Picasso;
import model.value.Message2;
import viewImpl.activity.ImageViewActivity;

public class MessageAdapter extends BaseAdapter{
    private List<Message2> messages;
    private Context context;
    /**
     * Id of the user viewing the thread; a message whose sender id equals it is drawn as the
     * user's own.
     */
    private int currentUserId;

    public MessageAdapter(List<Message2> messages, Context context, int currentUserId) {
        this.messages = messages;
        this.context = context;
        this.currentUserId = currentUserId;
    }

    /**
     * Parses a 12-hour time with an AM/PM marker and keeps only hours and minutes, so 02:05:09 PM
     * becomes 02:05 PM. A null or unparseable input gives "". The input is read with English AM/PM
     * markers.
     */
    private String formatTime(String dateTime){
        if (dateTime != null){
            try {
                SimpleDateFormat input = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
                Date date = input.parse(dateTime);
                // The output uses the device locale, so the AM/PM marker follows the device
                // language, while parsing always expects English markers.
                SimpleDateFormat output = new SimpleDateFormat("hh:mm a", Locale.getDefault());

                return output.format(date);
            }
            catch (ParseException e){
                return "";
            }
        }

        return "";
    }

    private boolean isMine(int id){
        boolean isMine = id == currentUserId?true : false;
        return isMine;
    }

    /**
     * Appends to the list passed to the constructor, so the caller's list grows too, then redraws
     * the whole list.
     */
    public void addMessage(Message2 message){
        messages.add(message);
        notifyDataSetChanged();
    }

    @Override
    public Message2 getItem(int position) {
        return messages.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so an adapter built before any messages exist shows no
        // rows.
        if (messages != null && messages.size() > 0)
            return messages.size();
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new holder and a new row are made on every call and convertView is not used, so each
        // row starts from its layout's default visibility states.
        CachedViews cachedViews = new CachedViews();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final Message2 message = messages.get(position);
        View rowView;
        // Own messages use my_message, which has no sender name or avatar; every other message
        // uses their_message.
        if (isMine(message.getFromId())){
            rowView = inflater.inflate(R.layout.my_message, null);
            cachedViews.subtitleView = (TextView) rowView.findViewById(R.id.message_body);
            cachedViews.detailView = (TextView) rowView.findViewById(R.id.tv_my_date);
            cachedViews.iconView = (ImageView) rowView.findViewById(R.id.ivImage);
            rowView.setTag(cachedViews);

            cachedViews.subtitleView.setText(message.getMessageText());
            cachedViews.detailView.setText(formatTime(message.getDateTime()));
            cachedViews.iconView.setVisibility(View.GONE);

            // A local file attached to the message is shown straight from disk. An empty body then
            // hides the text bubble; getMessageText must not be null here.
            if (message.getFile() != null) {
                cachedViews.iconView.setVisibility(View.VISIBLE);
                cachedViews.iconView.setImageURI(Uri.fromFile(message.getFile()));
                if (message.getMessageText().isEmpty()) {
                    cachedViews.subtitleView.setVisibility(View.GONE);
                }
            }
            else {
                cachedViews.iconView.setVisibility(View.GONE);
            }

            // A non-empty file name means a remote image at getFilePath. This check runs after the
            // local-file check, so it decides the final state: an empty name hides the icon even
            // when a local file was shown, while a null name leaves the local-file result as it
            // was.
            if (message.getFileName() != null) {
                if (!message.getFileName().isEmpty()) {
                    cachedViews.iconView.setVisibility(View.VISIBLE);

                    if (message.getMessageText().isEmpty()) {
                        cachedViews.subtitleView.setVisibility(View.GONE);
                    }

                    // Picasso loads the image into the icon asynchronously and shows no_image if
                    // loading fails.
                    Picasso.with(context)
                            .load(message.getFilePath())
                            .error(R.drawable.no_image)
                            .into(cachedViews.iconView);

                    cachedViews.iconView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String imageUrl = message.getFilePath();
                            // When the path is exactly the container base with no file name after
                            // it, the activity receives "1" in place of the path.
                            if (imageUrl.equals("https://storage.example/container/")){
                                imageUrl = "1";
                            }

                            Bundle data = new Bundle();
                            data.putString("BUNDLE_IMAGE_URL", imageUrl);

                            Intent view_image = new Intent(context, ImageViewActivity.class);
                            // The NEW_TASK flag is required to start an activity from a Context
                            // that is not an Activity, and the adapter holds whatever Context it
                            // was given.
                            view_image.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            view_image.putExtras(data);

                            context.startActivity(view_image);
                        }
                    });
                }
                else {
                    cachedViews.iconView.setVisibility(View.GONE);
                }
            }
        }
        else {
            // For other senders the date is set before the image checks, but the name and body
            // text are set only at the end of this branch.
            rowView = inflater.inflate(R.layout.their_message, null);
            cachedViews.rootView = (View)rowView.findViewById(R.id.avatar);
            cachedViews.titleView = (TextView) rowView.findViewById(R.id.name);
            cachedViews.detailView = (TextView) rowView.findViewById(R.id.tv_their_date);
            cachedViews.subtitleView = (TextView) rowView.findViewById(R.id.message_body);
            cachedViews.iconView = (ImageView) rowView.findViewById(R.id.ivImage);

            cachedViews.detailView.setText(formatTime(message.getDateTime()));
            rowView.setTag(cachedViews);

            // Same image rules as for the user's own messages: the local file first, then a
            // non-empty remote file name overrides it and an empty one hides the icon.
            if (message.getFile() != null) {
                cachedViews.iconView.setVisibility(View.VISIBLE);
                cachedViews.iconView.setImageURI(Uri.fromFile(message.getFile()));
                if (message.getMessageText().isEmpty()) {
                    cachedViews.subtitleView.setVisibility(View.GONE);
                }
            }
            else {
                cachedViews.iconView.setVisibility(View.GONE);
            }

            if (message.getFileName() != null) {
                if (!message.getFileName().isEmpty()){
                    cachedViews.iconView.setVisibility(View.VISIBLE);
                    if (message.getMessageText().isEmpty()){
                        cachedViews.subtitleView.setVisibility(View.GONE);
                    }

                    Picasso.with(context)
                            .load(message.getFilePath())
                            .error(R.drawable.no_image)
                            .into(cachedViews.iconView);

                    cachedViews.iconView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String imageUrl = message.getFilePath();
                            if (imageUrl.equals("https://storage.example/container/")){
                                imageUrl = "1";
                            }

                            Bundle data = new Bundle();
                            data.putString("BUNDLE_IMAGE_URL", imageUrl);

                            Intent view_image = new Intent(context, ImageViewActivity.class);
                            view_image.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            view_image.putExtras(data);

                            context.startActivity(view_image);
                        }
                    });
                }
                else {
                    cachedViews.iconView.setVisibility(View.GONE);
                }
            }

            cachedViews.titleView.setText(message.getFromName());
            cachedViews.subtitleView.setText(message.getMessageText());

            GradientDrawable drawable = (GradientDrawable) cachedViews.rootView.getBackground();
        }

        return rowView;
    }
}
