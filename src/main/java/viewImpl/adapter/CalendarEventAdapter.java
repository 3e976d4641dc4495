/*
 * Binds a list of calendar events into RecyclerView rows. Each row shows the event's reformatted
 * date, faculty, description and name, plus an optional attachment taken from the event's image
 * URL. A URL containing ".pdf" shows a file row that downloads the file through FileDownloadTask
 * when tapped. Any other non-empty URL is loaded as a 100x100 thumbnail that opens
 * HomeworkImageDialogFragment when tapped. The context and fragment manager given to the
 * constructor are kept for those click handlers.
 */
package viewImpl.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import model.FileDownloadTask;
import model.value.CalendarEvent;
import viewImpl.fragment.HomeworkImageDialogFragment;

public class CalendarEventAdapter extends RecyclerView.Adapter<CalendarEventViewHolder> {

    private Context context;

    private List<CalendarEvent> events;

    private androidx.fragment.app.FragmentManager fragmentManager;

    public CalendarEventAdapter(Context context, List<CalendarEvent> events,
                                androidx.fragment.app.FragmentManager fragmentManager) {
        this.context = context;
        this.events = events;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Parses a month/day/year timestamp with 12-hour time and an AM/PM marker, and re-emits only
     * the day-month-year part. A null input, or one that does not match the pattern, is returned
     * unchanged, so the row shows the raw text rather than nothing.
     */
    private String formatDate(String calendarDate) {
        if (calendarDate != null) {
            // The server's AM/PM marker is English, so it is parsed with an English locale.
            SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
            SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
            Date date = null;

            try {
                date = sdf1.parse(calendarDate);
            } catch (Exception e) {
                // A parse failure is only logged; date stays null and the raw string is returned
                // below.
                Log.v("EXCEPTION", "" + e);
            }
            if (date != null) {
                String strDate = sdf2.format(date);
                return strDate;
            } else
                return calendarDate;
        } else {
            return calendarDate;
        }
    }

    @Override
    public void onBindViewHolder(final CalendarEventViewHolder holder, final int position) {
        // Holders are kept out of recycling, so the thumbnail and click listeners set below for
        // one event are never shown on another event's row, even though each branch only touches
        // the views it needs.
        holder.setIsRecyclable(false);
        final CalendarEvent event = events.get(position);
        holder.eventTime.setText(formatDate(event.getEventDate()));
        holder.facultyName.setText(event.getFacultyName());
        holder.eventDesc.setText(event.getEventDescript());
        holder.eventName.setText(event.getEventName());
        // With no attachment URL, only the file row is hidden; the image view is left as inflated.
        if (event.getHomeImageUrl() != null && !event.getHomeImageUrl().equals("")) {
            // The ".pdf" check is a case-sensitive substring match anywhere in the URL, not only
            // at its end.
            if (event.getHomeImageUrl().contains(".pdf")) {
                holder.fileLayout.setVisibility(View.VISIBLE);
                holder.fileLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FileDownloadTask downloadTask = new FileDownloadTask(fragmentManager,
                                context);
                        // FileDownloadTask receives the URL first and a target file name second.
                        // The name is the current time in milliseconds followed by "file_.pdf", so
                        // taps at different times give different names.
                        downloadTask.execute(new String[]{event.getHomeImageUrl(), System.currentTimeMillis() + "file_" + ".pdf"});
                    }
                });
            } else {
                holder.fileLayout.setVisibility(View.GONE);
                // Application context is used for Picasso; the no_image drawable replaces the
                // thumbnail when loading fails.
                com.squareup.picasso.Picasso.with(context.getApplicationContext()).load(event.getHomeImageUrl()).error(R.drawable.no_image)
                        .resize(100, 100).into(holder.eventImage);
                holder.eventImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle b = new Bundle();
                        // The dialog receives the image URL in its arguments under
                        // "BUNDLE_IMAGE_URL".
                        b.putString("BUNDLE_IMAGE_URL", event.getHomeImageUrl());
                        HomeworkImageDialogFragment dialogFragment = new HomeworkImageDialogFragment();
                        dialogFragment.setArguments(b);
                        dialogFragment.show(fragmentManager, "image");
                    }
                });
            }
        } else {
            holder.fileLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public CalendarEventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_calendar_event,
                parent, false);
        return new CalendarEventViewHolder(item);
    }

    @Override
    public int getItemCount() {
        // A null event list gives zero rows instead of a crash.
        return events == null ? 0 : events.size();
    }
}
