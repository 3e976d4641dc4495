/*
 * Caches the name, unique code, mobile number, status switch and registration status views of one
 * student card, looked up once for StudentBlockingAdapter to bind.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

/**
 * Package-private; its protected fields are reachable from adapters in the same package.
 */
class StudentViewHolder extends RecyclerView.ViewHolder {

    protected TextView studentName;
    protected TextView uniqueCode;
    protected TextView mobileNumber;
    protected Switch statusSwitch;
    protected TextView registrationStatus;

    public StudentViewHolder(View itemView) {
        super(itemView);
        studentName = (TextView) itemView.findViewById(R.id.tv_student_name);
        uniqueCode = (TextView) itemView.findViewById(R.id.tv_unique_code);
        mobileNumber = (TextView) itemView.findViewById(R.id.tv_mobile_no);
        statusSwitch = (Switch) itemView.findViewById(R.id.sw_change_student_status);
        registrationStatus = (TextView) itemView.findViewById(R.id.tv_student_registration_status);

    }
}
