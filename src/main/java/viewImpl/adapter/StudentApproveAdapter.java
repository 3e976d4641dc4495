/*
 * Lists student remarks, each with a checkbox for choosing whether to approve it. Checking or
 * unchecking a remark stores the choice in the remark and tells the BrandView listener whether it
 * was checked, along with the row count. Remarks already approved show as checked and disabled.
 * setItems replaces the whole list and redraws it.
 */
package viewImpl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import model.value.StudentRemark;
import view.callback.BrandView;

public class StudentApproveAdapter extends RecyclerView.Adapter<StudentApproveAdapter.StudentApproveViewHolder>
{
    private List<StudentRemark> items;
    private Context context;
    private BrandView approveListener;

    public StudentApproveAdapter(List<StudentRemark> items, Context context, BrandView approveListener)
    {
        this.items = items;
        this.context = context;
        this.approveListener = approveListener;
    }

    public void setItems(List<StudentRemark> items)
    {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(StudentApproveViewHolder studentApproveViewHolder, int i)
    {
        final StudentRemark remark = items.get(i);
        studentApproveViewHolder.nameView.setText(remark.getStudentName());
        studentApproveViewHolder.remarkView.setText(remark.getRemark());
        // The old listener is removed first, so setting the checked state below neither reports a
        // change nor writes into a remark bound earlier.
        studentApproveViewHolder.selectCheckBox.setOnCheckedChangeListener(null);
        if(remark.isApproved()){
            // isApproved is true here, so this disables the box.
            studentApproveViewHolder.selectCheckBox.setEnabled(!remark.isApproved());
            studentApproveViewHolder.selectCheckBox.setChecked(true);
        }else{
            // Unapproved rows show the remark's own selection flag.
            studentApproveViewHolder.selectCheckBox.setChecked(remark.isSelected());
        }
        studentApproveViewHolder.selectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                remark.setSelected(checked);
                approveListener.onSelectionChanged(checked, getItemCount());
            }
        });
    }


    @Override
    public StudentApproveViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView =
                LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.list_student_approve_remark, viewGroup, false);
        return new StudentApproveViewHolder(itemView);
    }

    class StudentApproveViewHolder extends RecyclerView.ViewHolder {

        protected CardView cardView;
        protected TextView remarkView;
        protected TextView nameView;
        protected CheckBox selectCheckBox;

        public StudentApproveViewHolder(View itemView) {
            super(itemView);
            // This holder is not returned to the recycle pool for reuse by another remark, so the
            // enabled and checked states set on its checkbox stay with one row.
            setIsRecyclable(false);
            cardView = (CardView) itemView.findViewById(R.id.cv_student);
            remarkView = (TextView)itemView.findViewById(R.id.tv_remark);
            nameView = (TextView)itemView.findViewById(R.id.tv_name);
            selectCheckBox = (CheckBox)itemView.findViewById(R.id.ck_select_student);
        }
    }
}
