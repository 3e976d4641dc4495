/*
 * Shows one row per exam mark entry, with subject, exam type, multiple-exam value, sub-exam name,
 * maximum and obtained marks. Rows are inflated from item_internal_mark, and ButterKnife fills
 * their holder when it is built, so onBindViewHolder only copies values from the list entry into
 * those views.
 */
package viewImpl.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import java.util.ArrayList;
import java.util.List;

import model.value.ExamMarks;

public class InternalMarkAdapter extends RecyclerView.Adapter<InternalMarkAdapter.InternalMarkViewHolder> {

    /**
     * The empty list set here is replaced by the constructor argument, which may be null.
     */
    List<ExamMarks> items = new ArrayList<>();

    public InternalMarkAdapter(List<ExamMarks>items){
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached for it.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(InternalMarkViewHolder holder, int position) {
        ExamMarks marks = items.get(position);
        holder.tvSubjectName.setText(marks.getSubjectName());
        holder.tvExamType.setText(marks.getExamType());
        holder.tvMultipleExam.setText(marks.getMultipleExam());
        holder.tvSubExamName.setText(marks.getSubExamName());
        holder.tvMaxMark.setText(marks.getMaxMarks());
        holder.tvObtainMark.setText(marks.getObtMarks());
    }

    @Override
    public InternalMarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_internal_mark,parent,false);
        return new InternalMarkViewHolder(itemView);
    }

    static class InternalMarkViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_subject_detail)
        TextView tvSubjectName;
        @BindView(R.id.tv_exam_type)
        TextView tvExamType;
        @BindView(R.id.tv_multiple_exam)
        TextView tvMultipleExam;
        @BindView(R.id.tv_sub_exam_name)
        TextView tvSubExamName;
        @BindView(R.id.tv_max_mark)
        TextView tvMaxMark;
        @BindView(R.id.tv_obtain_mark)
        TextView tvObtainMark;

        public InternalMarkViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills every annotated field before the adapter first
            // binds this holder.
            ButterKnife.bind(this,itemView);
        }
    }
}
