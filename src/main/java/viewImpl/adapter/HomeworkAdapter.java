/*
 * Binds homework entries to cards showing topic, detail, subject, faculty name and a reformatted
 * date, followed by a strip with one view per attachment path. Paths containing ".pdf" show a file
 * icon that starts a FileDownloadTask. Other paths are loaded with Picasso and open
 * ImageViewActivity when tapped. A tap on the card reports its position through ItemClickCallback.
 */
package viewImpl.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.squareup.picasso.Picasso;
import model.FileDownloadTask;
import model.value.HomeworkDetail;
import viewImpl.activity.ImageViewActivity;

public class HomeworkAdapter extends RecyclerView.Adapter<HomeworkViewHolder> {

    private List<HomeworkDetail> items;
    private LayoutInflater inflater;
    private Context context;
    private FragmentManager fragmentManager;
    /**
     * This callback must be set with setOnItemClickCallback before any card is tapped, since the
     * card click calls it unconditionally.
     */
    private ItemClickCallback itemClickCallback;

    public HomeworkAdapter(Context context, List<HomeworkDetail> items,
                           FragmentManager fragmentManager) {
        this.context = context;
        this.items = items;
        this.fragmentManager = fragmentManager;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Reformats text in the pattern MM/dd/yyyy hh:mm:ss a into dd MMM yyyy hh:mm a. Text that does
     * not parse is returned unchanged, and null stays null. The input is read with English AM/PM
     * markers; the output follows the device's default locale.
     */
    private String formatDate(String auditDate, String date) {
        if (date != null) {
            SimpleDateFormat formatter1 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
            // The output keeps the hour, minute and AM/PM but drops the seconds, and it spells the
            // month as a short name instead of a number.
            SimpleDateFormat formatter2 = new SimpleDateFormat("dd MMM yyyy hh:mm a");

            Date d = null;
            try {
                d = formatter1.parse(date);
            } catch (Exception e) {
                // A parse failure is only logged at verbose level. d stays null, so the original
                // text is returned.
                Log.v("EXCEPTION", "" + e);
            }
            if (d != null) {
                String output = formatter2.format(d);
                return output;
            } else {
                return date;
            }
        }
        return date;
    }

    @Override
    public void onBindViewHolder(HomeworkViewHolder holder, final int position) {
        // Attachment views are appended to contentLayout on each bind and never removed. A reused
        // holder would therefore show an earlier card's attachments, so recycling is turned off.
        holder.setIsRecyclable(false);
        final HomeworkDetail homework = items.get(position);
        holder.topic.setText(homework.getHomeTopic());
        holder.detail.setText(homework.getHomeDetail());
        holder.subjectName.setText(homework.getSubName());
        holder.assignedBy.setText(homework.getFacultyName());
        holder.date.setText(formatDate(homework.getAuditDate(), homework.getHomeDate()));
        final List<String> images = homework.getHomeImages();
        if (images == null || images.size() == 0) {
            holder.scrollView.setVisibility(View.GONE);
        } else {
            holder.scrollView.setVisibility(View.VISIBLE);

            // A single blank path also hides the strip, although the loop below still inflates and
            // adds a view for it.
            if (images.size() == 1) {
                String path = images.get(0);
                if (path.trim().length() == 0) {
                    holder.scrollView.setVisibility(View.GONE);
                }
            }
            for (int i = 0; i < images.size(); i++) {
                // A final copy of the index lets the click listeners below read the path for this
                // attachment.
                final int imageIndex = i;

                View view = inflater.inflate(R.layout.list_homework_images, holder.contentLayout, false);
                ImageView image = (ImageView) view.findViewById(R.id.id_index_gallery_item_image);
                ImageView file = (ImageView) view.findViewById(R.id.id_index_gallery_item_file);
                // ".pdf" is matched anywhere in the path, not only at its end.
                if (images.get(i).contains(".pdf")) {
                    image.setVisibility(View.GONE);
                    file.setVisibility(View.VISIBLE);

                    file.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileDownloadTask downloadTask = new FileDownloadTask(fragmentManager, context);
                            // The saved file name is prefixed with the current time in
                            // milliseconds, so repeated downloads get distinct names.
                            downloadTask.execute(images.get(imageIndex), System.currentTimeMillis() + "file_.pdf");
                        }
                    });

                } else {
                    image.setVisibility(View.VISIBLE);
                    file.setVisibility(View.GONE);
                    try {
                        // The no_image drawable is shown when loading fails. Exceptions thrown
                        // while starting the load are caught so that the remaining attachments
                        // still bind.
                        Picasso.with(context).load(images.get(i)).error(R.drawable.no_image).into(image);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("BUNDLE_IMAGE_URL", homework.getHomeImages().get(imageIndex));
                            Intent intent = new Intent(context, ImageViewActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not
                            // an Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    });

                }

                holder.contentLayout.addView(view);
            }
        }

        // A tap on the card reports its position to the callback set by the screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time.
                itemClickCallback.onItemClick(position, v);
            }
        });
    }

    public void setOnItemClickCallback(final ItemClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    /**
     * Told which card was tapped, with the tapped view.
     */
    public interface ItemClickCallback {
        void onItemClick(int p, View v);
    }

    @Override
    public HomeworkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_homework, parent, false);
        return new HomeworkViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return (items == null) ? 0 : items.size();
    }
}
