/*
 * Shows homework entries as cards with topic, faculty, subject and a date passed through
 * convertSlashDateToDash. Each card slides in from the left the first time its position is bound.
 * Row clicks go from each holder to one static callback, which receives the adapter position and
 * the clicked view.
 */
package viewImpl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import model.CommonUtils;
import model.value.HomeworkDetail;

public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.ParentEventViewHolder> {
    /**
     * Static, so every instance of this adapter shares it: the last callback set by any instance
     * receives clicks from all of them.
     */
    private static ItemClickCallback itemClickCallback;
    private List<HomeworkDetail> items;
    private Context context;
    private CommonUtils formatter;
    /**
     * Highest position already animated; it starts at -1 so that position 0 animates on its first
     * bind.
     */
    private int lastAnimatedPosition = -1;

    public EventListAdapter(Context context, List<HomeworkDetail> items) {
        this.items = items;
        this.context = context;
        formatter = new CommonUtils();
    }

    /**
     * Must be called before any row is clicked, because the holder's click handler calls the
     * callback without a null check.
     */
    public void setOnItemClickCallback(final ItemClickCallback itemClickCallback) {
        EventListAdapter.itemClickCallback = itemClickCallback;
    }

    public interface ItemClickCallback {
        void onItemClick(int p, View v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ParentEventViewHolder holder, int position) {
        holder.eventName.setText(items.get(position).getHomeTopic());
        holder.facultyName.setText(items.get(position).getFacultyName());
        holder.subject.setText(items.get(position).getSubName());
        String date = formatter.convertSlashDateToDash(items.get(position).getHomeDate());

        holder.date.setText(date);

        // Only positions beyond any seen before animate, so scrolling back up to rows 0..4 after
        // reaching 5 shows them without the slide. The counter is never reset, so a replaced list
        // does not animate rows at positions already seen.
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_left);
            holder.cardView.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    @Override
    public ParentEventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_events_parents, parent, false);
        return new ParentEventViewHolder(view);
    }

    public static class ParentEventViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView eventName;
        TextView facultyName;
        TextView subject;
        TextView date;
        CardView cardView;
        ImageView icon;

        public ParentEventViewHolder(View itemView) {
            super(itemView);
            eventName = (TextView) itemView.findViewById(R.id.tv_event);
            facultyName = (TextView) itemView.findViewById(R.id.tv_faculty_name);
            subject = (TextView) itemView.findViewById(R.id.tv_subject);
            date = (TextView) itemView.findViewById(R.id.tv_date);
            cardView = (CardView) itemView.findViewById(R.id.cv_parent_view);
            icon =(ImageView) itemView.findViewById(R.id.iv_icon);

            // The whole row is clickable; onClick passes getAdapterPosition(), which is
            // RecyclerView.NO_POSITION (-1) while a row has no current adapter position.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            itemClickCallback.onItemClick(getAdapterPosition(), v);
        }
    }
}
