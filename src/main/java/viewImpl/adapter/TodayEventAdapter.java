/*
 * Lists ExamEvent entries as cards with title, description and date. Tapping any card opens
 * OnlineClassSessionActivity and passes the current AppState rather than the tapped event. The
 * context given to the constructor is used to start that activity.
 */
package viewImpl.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import model.value.AppState;
import model.value.ExamEvent;

import viewImpl.activity.OnlineClassSessionActivity;

public class TodayEventAdapter extends RecyclerView.Adapter<TodayEventViewHolder> {

    Context context;
    List<ExamEvent> items;

    public TodayEventAdapter(List<ExamEvent> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Ends up returning the list size; an empty list gives 0, and a null list throws.
        int count = 0;
        if (items.size() > 0)
            count = items.size();

        return count;
    }

    @Override
    public void onBindViewHolder(TodayEventViewHolder holder, int position) {
        final ExamEvent event = items.get(position);
        holder.title.setText(event.getTitle());
        holder.description.setText(event.getDescription());
        holder.date.setText(event.getEventDateTime());
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // AppState.current must be Serializable for putSerializable. The event itself is
                // not passed, so every card starts the same screen with the same state.
                bundle.putSerializable("BUNDLE_LOGIN_RESPONSE", AppState.current);
                Intent intent = new Intent(context, OnlineClassSessionActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public TodayEventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.today_event_recyclerview, parent, false);
        return new TodayEventViewHolder(view);
    }
}
