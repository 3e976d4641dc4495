/*
 * Lists class schedule entries, each row showing course and section, subject, and a "SLOT -" time
 * label. Tapping a row starts FacultyDashboardDetailsActivity with that entry added to the Bundle
 * given to the constructor. Items start empty and are replaced as a whole through setItems, which
 * redraws every row. The context used for the launch comes from the parent in onCreateViewHolder,
 * so it is set before any row can be tapped.
 */
package viewImpl.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.ArrayList;
import java.util.List;

import model.value.ClassSchedule;
import viewImpl.activity.FacultyDashboardDetailsActivity;

public class TimeTableAdapter extends RecyclerView.Adapter<TimeTableAdapter.TimeTableViewHolder> {

    private Context context;

    /**
     * Starts as an empty list, so the adapter reports zero rows until setItems is called.
     */
    List<ClassSchedule> timeTableItems = new ArrayList<>();

    private Bundle extras;

    public TimeTableAdapter(Bundle extras) {

        // The Bundle is kept by reference, so each tap writes into the caller's Bundle object, and
        // "TIME_TABLE" holds the most recently tapped entry.
        this.extras = extras;
    }

    @Override
    public void onBindViewHolder(TimeTableViewHolder holder, int position) {
        final ClassSchedule classWiseTimeTable = timeTableItems.get(position);
        holder.className.setText(classWiseTimeTable.getCourseName() + "-" + classWiseTimeTable.getSectionName());
        holder.subjectName.setText(classWiseTimeTable.getSubjectName());
        holder.timeName.setText("SLOT -" + classWiseTimeTable.getTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                extras.putSerializable("TIME_TABLE", classWiseTimeTable);
                // "ISUPDATE" is always set to 1 when launching from this list.
                extras.putInt("ISUPDATE", 1);
                Intent intent = new Intent(context, FacultyDashboardDetailsActivity.class).putExtras(extras);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public TimeTableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because the constructor receives no context; every launch uses the context
        // of the last parent that created a holder.
        this.context = parent.getContext();
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.teacher_home_time_table_list,
                parent, false);
        return new TimeTableViewHolder(item);
    }

    @Override
    public int getItemCount() {
        return timeTableItems.size();
    }

    public void setItems(List<ClassSchedule> items) {
        // The given list is kept by reference and must not be null, since getItemCount calls size
        // on it.
        this.timeTableItems = items;
        notifyDataSetChanged();
    }

    /**
     * Non-static inner class holding the three labels of one row, looked up once by id.
     */
    class TimeTableViewHolder extends RecyclerView.ViewHolder {

        TextView subjectName;

        TextView timeName;

        TextView className;

        public TimeTableViewHolder(View itemView) {
            super(itemView);
            className = itemView.findViewById(R.id.tv_class_name);
            subjectName = itemView.findViewById(R.id.tv_subject_name);
            timeName = itemView.findViewById(R.id.tv_time_name);
        }
    }

}
