/*
 * Shows exam and sub-exam pairs as cards; a tap clears the previously chosen card and highlights
 * the tapped one. The chosen position is kept in the static
 * SelectDataForMArkEntryActivity.classExamIndex and shared with that activity. Each tap updates
 * the selected flags on the ExamItem objects, redraws the list and reports the tapped item to the
 * ModelCallback.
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

import app.callback2.ModelCallback;
import model.value.ExamItem;
import viewImpl.activity.SelectDataForMArkEntryActivity;

public class SubExamAdapter extends RecyclerView.Adapter<SubExamAdapter.SubExamHolder> {
    List<ExamItem> items;
    Context context;
    ModelCallback listener;

    public SubExamAdapter(List<ExamItem> items, Context context, ModelCallback listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SubExamHolder holder, final int position) {
        final ExamItem item = items.get(position);

        holder.examName.setText(item.getExamName());
        holder.subExamName.setText(item.getSubExam());

        // Colors follow only the item's selected flag: the accent background with white text when
        // selected, a white card with black text otherwise.
        if (item.isSelected()) {
            holder.card.setCardBackgroundColor(Color.parseColor("#733b7d"));
            holder.examName.setTextColor(Color.WHITE);
            holder.subExamName.setTextColor(Color.WHITE);
        }
        else {
            holder.card.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.examName.setTextColor(Color.BLACK);
            holder.subExamName.setTextColor(Color.BLACK);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked case: with index 2 selected, tapping 5 clears 2, selects 5 and stores 5.
                // Tapping 5 again reaches the last two branches, which both set the toggled value,
                // so a second tap deselects it and a third selects it again.
                boolean checked = !item.isSelected();
                // Single selection: clear the previously selected item before selecting this one.
                if ( SelectDataForMArkEntryActivity.classExamIndex != position ) {
                    // If the stored index is beyond this list, nothing is cleared and the tapped
                    // item keeps its state, yet the index still moves to it.
                    if ( SelectDataForMArkEntryActivity.classExamIndex < items.size()){
                        items.get(SelectDataForMArkEntryActivity.classExamIndex).setSelected(false);
                        item.setSelected(checked);
                    }
                    SelectDataForMArkEntryActivity.classExamIndex = position;
                }
                else if ( SelectDataForMArkEntryActivity.classExamIndex == 0 && checked ){
                    item.setSelected(checked);
                }
                else {
                    item.setSelected(checked);
                    SelectDataForMArkEntryActivity.classExamIndex = position;
                }

                notifyDataSetChanged();
                // Runs on every tap, including one that deselects, so the callback also receives
                // items that are no longer selected.
                listener.onModel(item);
            }
        });
    }

    @Override
    public SubExamHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.class_sub_exam_list, parent, false);

        SubExamHolder holder = new SubExamHolder(view);
        return holder;
    }

    class SubExamHolder extends RecyclerView.ViewHolder {
        TextView examName, subExamName;
        CardView card;

        public SubExamHolder(View itemView) {
            super(itemView);

            examName = (TextView)itemView.findViewById(R.id.tv_exam_name);
            subExamName = (TextView) itemView.findViewById(R.id.tv_sub_exam_name);
            card = (CardView) itemView.findViewById(R.id.cv_sub_exam);
        }
    }
}
