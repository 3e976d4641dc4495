/*
 * Shows one card per subject; tapping a card starts the online class screen with that subject's id
 * and position.
 */
package viewImpl.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import model.value.SubjectItem;

import viewImpl.activity.OnlineClassActivity;

public class OnlineClassAdapter extends RecyclerView.Adapter<ClassCardViewHolder> {

    List<SubjectItem> items;
    Context context;

    public OnlineClassAdapter(List<SubjectItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Same as items.size(); the list must not be null.
        return items.size() > 0 ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(ClassCardViewHolder holder, int position) {
        final SubjectItem item = items.get(position);

        holder.name.setText(item.getSubjectName());
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OnlineClassActivity.class);
                // The sessionId extra carries the item's own getPosition() value, not the card's
                // adapter position.
                intent.putExtra("sessionId", item.getPosition());
                intent.putExtra("subjectId", item.getSubjectId());
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the given context is not
                // an Activity, such as an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ClassCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.online_class_subject_recyclerview, parent, false);

        return new ClassCardViewHolder(v);
    }
}
