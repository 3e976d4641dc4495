/*
 * Caches the views of a student row: name, unique code, mobile and registration status labels,
 * SMS, delete and edit icons, and a status switch. StudentLeaveAdapter sets only the name and
 * unique code labels.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

public class StudentViewHolder2 extends RecyclerView.ViewHolder {

    /**
     * These fields are protected so adapters in this package can set them directly.
     */
    protected TextView nameLabel;
    protected TextView uniqueCodeLabel;
    protected TextView mobileLabel;
    protected TextView registrationStatusLabel;
    protected ImageView smsButton;
    protected ImageView deleteButton;
    protected Switch statusSwitch;
    protected ImageView editButton;


    public StudentViewHolder2(View itemView) {
        super(itemView);

        nameLabel = (TextView) itemView.findViewById(R.id.tv_student_name);
        uniqueCodeLabel = (TextView) itemView.findViewById(R.id.tv_unique_code);
        mobileLabel = (TextView) itemView.findViewById(R.id.tv_mobile_no);
        registrationStatusLabel = (TextView) itemView.findViewById(R.id.tv_student_registration_status);
        smsButton = (ImageView) itemView.findViewById(R.id.iv_unique_sms);
        deleteButton = (ImageView) itemView.findViewById(R.id.iv_delete_student);
        statusSwitch = (Switch) itemView.findViewById(R.id.sw_change_student_status);
        editButton = (ImageView) itemView.findViewById(R.id.iv_edit_unique_student);
    }

}
