/*
 * Lists StudentInfo entries with name, unique code, mobile number, a registration status label and
 * an active switch. The label's text, its color and the switch's enabled state come from the
 * combination of registration status and active flag. The switch and the delete, SMS and edit
 * buttons each get a StudentActionListener built from the same context, ClassView, student and
 * MediumResponse. Those listeners carry out the actions. getStudents exposes the list the rows are
 * read from.
 */
package viewImpl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import app.registration.ClassView;
import model.value.MediumResponse;
import model.value.StudentInfo;
import app.ui.listener.StudentActionListener;

public class UniqueCodeAdapter extends RecyclerView.Adapter<StudentViewHolder2>  {
    private Context context;
    private ClassView navigator;
    private List<StudentInfo> students;
    private MediumResponse listener;

    public UniqueCodeAdapter(Context context, ClassView navigator, List<StudentInfo> students, MediumResponse listener) {
        this.context = context;
        this.navigator = navigator;
        this.students = students;
        this.listener = listener;
    }

    @Override
    public StudentViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_student_unique_code, parent, false);
        return new StudentViewHolder2(root);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads from it.
        return (students == null) ? 0 : students.size();
    }

    /**
     * Returns the same list the adapter reads, so callers see the rows' current data.
     */
    public  List<StudentInfo> getStudents(){
        return students;
    }

    @Override
    public void onBindViewHolder(StudentViewHolder2 holder, int position) {
        final StudentInfo student =  students.get(position);
        // Students without a first name get a cleared row with no actions. Otherwise getLastName must be
        // non-null, because concat throws on null.
        if(student.getFirstName() == null) { //for valid record only.
            holder.nameLabel.setText("");
            holder.uniqueCodeLabel.setText("");
            holder.mobileLabel.setText("");
            holder.registrationStatusLabel.setText("");
            holder.statusSwitch.setChecked(false);
            // Holders are reused, so listeners left from an earlier student are removed here;
            // otherwise a tap could act on that student.
            holder.statusSwitch.setOnClickListener(null);
            holder.deleteButton.setOnClickListener(null);
            holder.smsButton.setOnClickListener(null);
            holder.editButton.setOnClickListener(null);
            return ;
        }
        String name = student.getFirstName().concat(" ").concat(student.getLastName());
        holder.nameLabel.setText(name);
        holder.uniqueCodeLabel.setText(student.getUniqueCode());
        // A null mobile number clears the text, so a recycled row does not keep another student's
        // number.
        if(student.getMobileNo() != null)
            holder.mobileLabel.setText(student.getMobileNo());
        else
            holder.mobileLabel.setText("");

        // The remaining combination, not registered but active, matches no branch. In that case
        // the label gets empty text with color 0, and the switch keeps whatever enabled state the
        // holder had.
        String status = "";
        int color = 0;
        if(student.isRegistrationStatus() && student.getActive()){
            status = context.getString(R.string.title_active);;
            color = context.getResources().getColor(R.color.color_info);
            holder.statusSwitch.setEnabled(true);
        }
        else if(!student.isRegistrationStatus() && !student.getActive()){
            status = context.getString(R.string.title_not_register_by_parent);
            color = context.getResources().getColor(R.color.color_error);
            holder.statusSwitch.setEnabled(false);

        }
        else if(student.isRegistrationStatus() && !student.getActive()){
            status = context.getString(R.string.inactive);;
            color = context.getResources().getColor(R.color.color_warning);
            holder.statusSwitch.setEnabled(true);
        }

        // setChecked does not fire an OnClickListener, so updating the switch here triggers no
        // action. The listeners below react only to taps.
        holder.statusSwitch.setChecked(student.getActive());
        holder.registrationStatusLabel.setText(status);
        holder.registrationStatusLabel.setTextColor(color);

        // Each control gets its own listener instance, created fresh on every bind for this row's
        // student.
        holder.statusSwitch.setOnClickListener(new StudentActionListener(context, navigator, student,listener));
        holder.deleteButton.setOnClickListener(new StudentActionListener(context, navigator, student,listener));
        holder.smsButton.setOnClickListener(new StudentActionListener(context, navigator, student,listener));
        holder.editButton.setOnClickListener(new StudentActionListener(context, navigator, student,listener));
    }
}
