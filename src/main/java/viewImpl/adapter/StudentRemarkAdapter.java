/*
 * Lists remarks for a student, one row per RemarkEntry, showing its description, the remark text
 * and the teacher's user name in a RemarkViewHolder inflated from list_student_remark.
 */
package viewImpl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import model.value.RemarkEntry;

public class StudentRemarkAdapter extends RecyclerView.Adapter<RemarkViewHolder>
{
    Context context;
    List<RemarkEntry> remarks;

    public StudentRemarkAdapter(Context context, List<RemarkEntry> remarks)
    {
        this.context = context;
        this.remarks = remarks;
    }

    @Override
    public int getItemCount()
    {
        // The list must be non-null; the adapter keeps the caller's reference, so changes to that
        // list show once the adapter is notified.
        return remarks.size();
    }

    @Override
    public void onBindViewHolder(final RemarkViewHolder holder, int position)
    {
        holder.descriptionView.setText(remarks.get(position).getDiscription());
        holder.remarkView.setText(remarks.get(position).getRemark());
        holder.teacherNameView.setText(remarks.get(position).getUserName());
    }

    @Override
    public RemarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflating against the parent without attaching keeps the row's layout_ attributes, and
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_student_remark,
                parent, false);
        return new RemarkViewHolder(view);
    }
}
