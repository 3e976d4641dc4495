/*
 * Shows subject and medium pairs as cards, with the tapped card highlighted. The chosen position
 * is kept in the static SelectDataForMArkEntryActivity.subjectIndex. A tap flips the selected
 * flags on the SubjectMedium items, redraws all cards and passes the tapped item to the
 * ListItemCallback.
 */
package viewImpl.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import app.callback2.ListItemCallback;
import model.value.SubjectMedium;
import viewImpl.activity.SelectDataForMArkEntryActivity;

public class SubjectMediumAdapter extends RecyclerView.Adapter<SubjectMediumAdapter.SubjectMediumHolder> {
    List<SubjectMedium> items;
    Context context;
    /**
     * The constructor argument replaces this default; a null listener fails on the first tap.
     */
    ListItemCallback listener = null;

    public SubjectMediumAdapter(List<SubjectMedium> items, Context context, ListItemCallback listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SubjectMediumHolder holder, final int position) {
        final SubjectMedium item = items.get(position);

        holder.subjectName.setText(item.getSubjectName());
        holder.mediumName.setText(item.getMediumName());

        // The card's look depends only on the item's selected flag, so the selection lives in the
        // list data, not in the views.
        if (item.isSelected()){
            holder.card.setCardBackgroundColor(Color.parseColor("#733b7d"));
            holder.subjectName.setTextColor(Color.WHITE);
            holder.mediumName.setTextColor(Color.WHITE);
        }
        else {
            holder.card.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.subjectName.setTextColor(Color.BLACK);
            holder.mediumName.setTextColor(Color.BLACK);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the opposite of the current one. When the stored index names
                // another card, that card is cleared and this one set: with index 1, a tap on 3
                // leaves 1 off, 3 on and the index at 3. A tap on the stored card just toggles it.
                boolean checked = !item.isSelected();

                // Single selection: clear the previously selected item before selecting this one.
                if (SelectDataForMArkEntryActivity.subjectIndex != position){
                    // An index past the end of this list clears nothing and leaves the tapped card
                    // unchanged, but the index still moves to the tapped card. Because the index
                    // is static, it can hold a position from a longer list.
                    if ( SelectDataForMArkEntryActivity.subjectIndex < items.size()){
                        items.get( SelectDataForMArkEntryActivity.subjectIndex).setSelected(false);
                        item.setSelected(checked);
                    }
                    SelectDataForMArkEntryActivity.subjectIndex = position;
                }
                else if ( SelectDataForMArkEntryActivity.subjectIndex == 0 && checked )
                {
                    item.setSelected(checked);
                }
                else {
                    item.setSelected(checked);
                    SelectDataForMArkEntryActivity.subjectIndex = position;
                }

                notifyDataSetChanged();
                // Fires on every tap, including a tap that deselects.
                listener.onListItem(item);
            }
        });
    }

    @Override
    public SubjectMediumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's layout_ attributes, so RecyclerView gives
        // the card default layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_mark_entry_subject, null);

        SubjectMediumHolder holder = new SubjectMediumHolder(view);
        return holder;
    }

    class SubjectMediumHolder extends RecyclerView.ViewHolder {
        TextView subjectName, mediumName;
        CardView card;

        public SubjectMediumHolder(View itemView) {
            super(itemView);

            subjectName = (TextView) itemView.findViewById(R.id.tv_subject_name);
            mediumName = (TextView) itemView.findViewById(R.id.tv_medium_name);
            card = (CardView) itemView.findViewById(R.id.card_subject_medium);
        }
    }
}
