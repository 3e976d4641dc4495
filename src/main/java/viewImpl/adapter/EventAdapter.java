/*
 * Binds a list of calendar events into RecyclerView rows that show the name, date range, creator
 * and an active switch, and lets the event's creator toggle that switch or open a detail screen.
 * The constructor takes the user session out of the faculty data. It also builds a
 * ConfigurationPresenter with the adapter itself as its ItemCallback, so update results come back
 * through onItem as a snackbar on the given container. onBindViewHolder reads the session for
 * every row, so the faculty data must be non-null before any row is bound. The details icon opens
 * a dialog holding the event description.
 */
package viewImpl.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback2.ItemCallback;
import app.network.ConfigurationPresenter;
import com.melmetra.queenmary.R;
import contract.data.EventPresenter;
import model.CommonUtils;
import model.value.BaseResponse;
import model.value.CalendarEvent;
import model.value.FacultyData;
import model.value.UserSession;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import viewImpl.activity.EventDetailActivity;

public class EventAdapter extends RecyclerView.Adapter<EventViewHolder> implements ItemCallback {
    /**
     * Passed whole to EventDetailActivity under the USER_INFO key; profile is taken from it.
     */
    FacultyData userInfo;
    private Context context;
    private List<CalendarEvent> events;
    /**
     * Session of the viewing user; it stays null when the constructor receives null faculty data.
     */
    private UserSession profile;
    /**
     * Anchor view for the snackbars shown by onItem.
     */
    private RelativeLayout container;
    private EventPresenter presenter;

    public EventAdapter(Context context, List<CalendarEvent> eventList,
                        FacultyData facultyData, RelativeLayout container) {
        this.context = context;
        this.events = eventList;
        this.userInfo = facultyData;
        this.container = container;
        if (facultyData != null) {
            this.profile = facultyData.getUserInfo();
        }

        // Passing this makes the adapter the presenter's callback, which is how update results
        // reach onItem.
        this.presenter = new ConfigurationPresenter(this);
    }

    /**
     * Parses with the Date(String) constructor, which throws IllegalArgumentException for text it
     * cannot read, then prints day-month-year in the default time zone; a date falling on 5 March
     * 2021 comes out as 05-03-2021.
     */
    public String formatDate(String date) {
        Date jdate = new Date(date);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.UK);
        return sdf.format(jdate.getTime());
    }

    @Override
    public void onBindViewHolder(final EventViewHolder holder, int position) {
        // The holder is taken out of recycling before it is filled.
        holder.setIsRecyclable(false);
        final CalendarEvent event = events.get(position);
        holder.eventName.setText(event.getEventName());
        // Both ends of the range go through formatDate, giving text such as 05-03-2021 TO
        // 07-03-2021.
        holder.eventDate.setText(formatDate(event.getEventDate())
                + " TO " + formatDate(event.getEventToDate()));
        holder.createdBy.setText(event.getFacultyName());

        if (!event.getAttStatus().equals("1")) {
            event.getAttStatus().equals("2");
        }
        // Every row gets the not-available string here, whatever the event's attendance status
        // holds.
        holder.attendanceStatus.setText(context.getString(R.string.na));
        // Only the exact string "False" counts as inactive; any other value, including "false",
        // leaves the switch checked.
        if (event.getEventActive().equals("False")) {
            holder.activeSwitch.setChecked(false);
            holder.activeSwitch.setText(context.getString(R.string.title_is_active));
        } else {
            holder.activeSwitch.setText(context.getString(R.string.title_is_active));
            holder.activeSwitch.setChecked(true);
        }

        holder.activeSwitch.setOnCheckedChangeListener(null);
        // A user toggle sends "1" or "0" to the presenter with the school id and calendar id, and
        // writes "True" or "False" back into the event, so a later bind of this row shows the new
        // state without reloading.
        holder.activeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                           @Override
                                                           public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                               if (isChecked) {
                                                                   presenter.updateEventActive(String.valueOf(profile.getSchoolId()),
                                                                           event.getCalId(), "1");
                                                                   holder.activeSwitch.setText(context.getString(R.string.title_is_active));
                                                                   event.setEventActive("True");

                                                               } else {
                                                                   presenter.updateEventActive(String.valueOf(profile.getSchoolId()),
                                                                           event.getCalId(), "0");
                                                                   holder.activeSwitch.setText(context.getString(R.string.title_is_active));
                                                                   event.setEventActive("False");
                                                               }
                                                           }
                                                       }
        );
        // Owner check: the row's controls show only when the viewer's registration id, as a
        // string, equals the event's user id; regId 42 matches userId "42" but not " 42".
        if (!String.valueOf(profile.getRegId()).equals(event.getUserId())) {
            holder.seeMore.setVisibility(View.GONE);
            holder.activeSwitch.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.seeMore.setVisibility(View.VISIBLE);
            holder.activeSwitch.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
        }

        // Only user types 1 and 2 get a working see-more link; for any other type the link and
        // switch are hidden even on the user's own events, while the divider keeps the visibility
        // chosen above.
        if (profile.getUaType() == 1 || profile.getUaType() == 2) {
            holder.seeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The keys EVENT and USER_INFO are what a reader of these extras in
                    // EventDetailActivity must use.
                    bundle.putSerializable("EVENT", event);
                    bundle.putSerializable("USER_INFO", userInfo);
                    Intent intent = new Intent(context, EventDetailActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else {
            holder.seeMore.setVisibility(View.GONE);
            holder.activeSwitch.setVisibility(View.GONE);
        }
        holder.detailsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap; back and outside touches cannot dismiss it,
                // so the close button is the only way out.
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView(R.layout.event_details_layout);
                // The window is sized after setContentView, so the dialog spans the screen width
                // while its height follows the description length.
                dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                TextView tvDetails = (TextView) dialog.findViewById(R.id.tv_details);
                tvDetails.setText(event.getEventDescript());
                Button btnClose = (Button) dialog.findViewById(R.id.btn_close);

                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the item layout's root are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_event_new, null);
        EventViewHolder holder = new EventViewHolder(view);
        return holder;
    }

    /**
     * Called by the presenter with the result of an active-state update; its message is shown on
     * the container.
     */
    @Override
    public void onItem(BaseResponse response) {
        // -1 is a short snackbar duration
        CommonUtils.showSnackbar(container, response.getMessage(),
                -1);
    }

    /**
     * Returns the list size; the list passed to the constructor must be non-null.
     */
    @Override
    public int getItemCount() {
        return events.size() > 0 ? events.size() : 0;
    }
}
