/*
 * Holds the remark, description and teacher name text views of one remark row, looked up by id
 * once when the row is created.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

public class RemarkViewHolder extends RecyclerView.ViewHolder{

    protected TextView remarkView;
    protected TextView descriptionView;
    protected TextView teacherNameView;

    public RemarkViewHolder(View itemView){
        super(itemView);
        remarkView = (TextView)itemView.findViewById(R.id.tv_remark);
        descriptionView = (TextView)itemView.findViewById(R.id.tv_description);
        teacherNameView = (TextView)itemView.findViewById(R.id.tv_teacher_name);
    }
}
