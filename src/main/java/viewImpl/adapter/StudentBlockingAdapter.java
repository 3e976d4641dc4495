/*
 * Lists students with name, unique code, mobile number, a login switch and a status label, and
 * hands each switch click to a SwitchStudentStatusListener with the student and change listener.
 * Whether a student shows as enabled comes from isLoggedIn alone. For a row whose first name is
 * null, no text is set and the switch listener is cleared.
 */
package viewImpl.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import app.registration.StudentActionView;
import app.ui.listener.SwitchStudentStatusListener;
import model.value.StudentInfo;

public class StudentBlockingAdapter extends RecyclerView.Adapter<StudentViewHolder> {

    private List<StudentInfo> items;
    private Context context;
    private StudentActionView changeListener;

    public StudentBlockingAdapter(List<StudentInfo> items, Context context, StudentActionView changeListener) {
        this.items = items;
        this.context = context;
        this.changeListener = changeListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it must notify the adapter.
     */
    public List<StudentInfo> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(StudentViewHolder holder, int position) {

        StudentInfo student = items.get(position);
        if(student.getFirstName() != null) {
            // First name A and last name B give A B.
            String fullName = student.getFirstName().concat(" ").concat(student.getLastName());
            holder.studentName.setText(fullName);
            holder.uniqueCode.setText(student.getUniqueCode());

            if(student.getMobileNo() != null) {
                holder.mobileNumber.setText(student.getMobileNo());
            } else {
                holder.mobileNumber.setText("");
            }

            String status;
            int colorCode = 0;

            // Logged-in students show the enable string in the info color, all others the blocked
            // string in the error color; the switch below mirrors the same flag.
            if(student.isLoggedIn()) {
                status = context.getString(R.string.enable);
                Resources resources = context.getResources();
                colorCode = resources.getColor(R.color.color_info);
            } else if(student.isLoggedIn()) {
                status = "";
            } else {
                status = context.getString(R.string.blocked);
                Resources resources = context.getResources();
                colorCode = resources.getColor(R.color.color_error);
            }

            holder.statusSwitch.setChecked(student.isLoggedIn());
            holder.registrationStatus.setText(status);
            holder.registrationStatus.setTextColor(colorCode);

            // A new listener per bind carries the current student, replacing the one left on the
            // recycled holder.
            holder.statusSwitch.setOnClickListener(new SwitchStudentStatusListener(student, changeListener, context));
        } else {
            // Clearing the listener stops a recycled switch from acting on the student it showed
            // before.
            holder.statusSwitch.setOnClickListener(null);
        }
    }

    @Override
    public StudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_student_blocking, parent, false);
        return new StudentViewHolder(view);
    }
}
