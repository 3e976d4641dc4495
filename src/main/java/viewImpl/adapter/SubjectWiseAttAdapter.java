/*
 * Shows per-subject attendance cards with counts for present, absent, half day, leave,
 * present-on-duty and total classes, plus the subject name and an arc gauge. onBindViewHolder
 * computes the gauge value from the list entry as the share of classes attended, counting
 * present-on-duty as attended. Holders are inflated from card_view_attendance_list and filled by
 * ButterKnife when created.
 */
package viewImpl.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.melmetra.queenmary.R;

import java.util.List;

import model.value.SubjectAttendance;

public class SubjectWiseAttAdapter extends RecyclerView.Adapter<SubjectWiseAttAdapter.SubjectWiseAttViewHolder> {
    /**
     * May be null, in which case getItemCount reports no rows.
     */
    private final List<SubjectAttendance> items;

    public SubjectWiseAttAdapter(List<SubjectAttendance>items){
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(SubjectWiseAttViewHolder holder, int position) {
        SubjectAttendance subject = items.get(position);
        holder.tvAbsent.setText(String.valueOf(subject.getAbsent()));
        holder.tvPresent.setText(String.valueOf(subject.getPresent()));
        holder.tvHalfDay.setText(String.valueOf(subject.getHalfDay()));
        holder.tvLeave.setText(String.valueOf(subject.getLeave()));
        holder.tvPOD.setText(String.valueOf(subject.getPresentOnDuty()));
        holder.tvTotalClass.setText(String.valueOf(subject.getTotalClass()));
        holder.tvSubjectName.setText(subject.getSubjectName());
        // Percent attended = (present + on duty) / total * 100 in doubles; 18 present, 2 on duty
        // and 25 total give 80.0. With zero total classes the double division gives NaN or
        // Infinity rather than throwing.
        double percent = (((double) subject.getPresent() +
                (double) subject.getPresentOnDuty()) /
                (double)subject.getTotalClass()) * 100;
        Log.v("PERCENTAGE", String.valueOf(percent));
        // The cast truncates, so 79.9 shows as 79; NaN becomes 0.
        holder.arcProgress.setProgress((int) percent);
    }

    @Override
    public SubjectWiseAttViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_attendance_list, parent, false);
        return new SubjectWiseAttViewHolder(itemView);
    }

    class SubjectWiseAttViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_present)
        TextView tvPresent;
        @BindView(R.id.tv_absent)
        TextView tvAbsent;
        @BindView(R.id.tv_half_day)
        TextView tvHalfDay;
        @BindView(R.id.tv_leave)
        TextView tvLeave;
        @BindView(R.id.tv_pod)
        TextView tvPOD;
        @BindView(R.id.tv_total_attendance)
        TextView tvTotalClass;
        @BindView(R.id.tv_subject_name)
        TextView tvSubjectName;
        @BindView(R.id.arc_progress)
        ArcProgress arcProgress;

        public SubjectWiseAttViewHolder(View itemView) {
            super(itemView);
            // Binding here fills all eight annotated fields before onBindViewHolder first reads
            // them.
            ButterKnife.bind(this,itemView);
        }
    }
}
