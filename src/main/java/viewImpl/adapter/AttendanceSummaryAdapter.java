/*
 * Lists attendance summary rows, each pairing a status label with a count. Each ValueBundle
 * supplies the label, the label's background colour as its record id, the count as its weight and
 * the quantity that picks the value view's styling. When created, the holder saves the value
 * view's background and text colours from the layout, so a recycled row that was restyled can be
 * reset to them.
 */
package viewImpl.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import model.value.ValueBundle;

public class AttendanceSummaryAdapter extends RecyclerView.Adapter<AttendanceSummaryAdapter.SummaryViewHolder>
{
    List<ValueBundle> items;
    Context context;

    public static class SummaryViewHolder extends RecyclerView.ViewHolder
    {
        public TextView statusView;
        public TextView valueView;
        /**
         * Saved as ConstantState so each reset builds a new Drawable from it instead of attaching
         * one Drawable object to several views.
         */
        private Drawable.ConstantState defaultValueBackground;
        private ColorStateList defaultValueTextColors;

        public SummaryViewHolder(View v) {
            super(v);
            statusView = (TextView)v.findViewById(R.id.tv_status);
            valueView = (TextView)v.findViewById(R.id.tv_value);
            Drawable background = valueView.getBackground();
            // A layout with no background yields null, and a reset then clears the background.
            defaultValueBackground = background == null ? null : background.getConstantState();
            defaultValueTextColors = valueView.getTextColors();
        }
    }

    public AttendanceSummaryAdapter(Context context, List<ValueBundle> items){
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(AttendanceSummaryAdapter.SummaryViewHolder attendanceSummaryViewHolder, int i) {
        attendanceSummaryViewHolder.statusView.setText(items.get(i).getLabel());
        // The record id is passed straight to setBackgroundColor, so it must hold a packed colour
        // value.
        attendanceSummaryViewHolder.statusView.setBackgroundColor(items.get(i).getRecordId());
        // Weight is cast to int, which drops the fraction: 7.9 shows as 7.
        attendanceSummaryViewHolder.valueView.setText(String.valueOf((int)items.get(i).getWeight()));
        // Rows whose quantity is not 9 get the purple background and white text. Rows with
        // quantity 9 get back the colours the layout gave the value view.
        if(items.get(i).getQuantity() != 9){
            attendanceSummaryViewHolder.valueView.setBackgroundColor(Color.parseColor("#a39acc"));
            attendanceSummaryViewHolder.valueView.setTextColor(Color.WHITE);
        } else {
            attendanceSummaryViewHolder.valueView.setBackground(attendanceSummaryViewHolder.defaultValueBackground == null
                    ? null : attendanceSummaryViewHolder.defaultValueBackground.newDrawable());
            attendanceSummaryViewHolder.valueView.setTextColor(attendanceSummaryViewHolder.defaultValueTextColors);
        }
    }

    @Override
    public SummaryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the adapter's context rather than the parent's.
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_attendance_summary, viewGroup, false);
        return new SummaryViewHolder(itemView);
    }
}
