/*
 * Builds the rows for marking attendance: each row shows a student's roll number and name and a
 * button carrying that student's status code. Tapping the button moves to the next status offered
 * by the server response, writes the status into the student's AttendanceStatus object and
 * recolours the button. statusLabels and statusOptions are parallel lists, so the two must stay in
 * the same order. sortBy reorders the student list in place and redraws it, and setStudents swaps
 * in a new list.
 */
package viewImpl.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import model.value.AttendanceStatus;
import model.value.ClassAttendanceResponse;
import model.value.StatusItem;

public class AttendanceMarkAdapter2 extends RecyclerView.Adapter<AttendanceViewHolder> {
    private Context context;
    /**
     * Nothing in this class sets it to true, so every bound button gets the cycling click
     * listener.
     */
    private boolean editable = false;
    /**
     * Entry i holds statusOptions.get(i).getStatusName(). It is filled once in the constructor and
     * is not rebuilt by setStudents.
     */
    private List<String> statusLabels = new ArrayList();
    private List<AttendanceStatus> students;
    private List<StatusItem> statusOptions;

    public AttendanceMarkAdapter2(Context context, ClassAttendanceResponse res) {
        this.context = context;
        students = res.getStudentList();
        statusOptions = res.getAttendanceStatusList();
        for (StatusItem status : statusOptions) {
            statusLabels.add(status.getStatusName());
        }
    }

    // Moves the button to the next status in the list, wrapping around to the first one
    private void updateStatus(Button statusButton, AttendanceStatus model) {
        // The current status is read from the button text, not from the model. An unknown label
        // gives an index of -1, so -1 + 1 = 0 selects the first option. With labels [P, A, L], "L"
        // has index 2; 3 is not below 3, so the status wraps to P.
        String str = statusButton.getText().toString().trim();
        int index = statusLabels.indexOf(str);
        StatusItem status = index + 1 < statusLabels.size() ? statusOptions.get(index + 1) : statusOptions.get(0);
        statusButton.setText(status.getStatusName());
        model.setStatusName(status.getStatusName());
        model.setStatusName(status.getStatusName());
        // The same id is written to both id fields, so either one reflects the new choice.
        model.setStatusId(status.getStatusId());
        model.setAttendanceStatusId(status.getStatusId());
        int color;
        switch (statusButton.getText().toString().trim()) {
            case "A":
                color = Color.rgb(190, 16, 28);
                break;
            case "L":
                color = Color.rgb(247, 143, 7);
                break;
            case "P":
                color = Color.rgb(15, 120, 4);
                break;
            case "HD":
                color = Color.rgb(247, 219, 97);
                break;
            case "POD":
                color = Color.rgb(0, 255, 255);
                break;
            // Codes outside the five listed turn green here, whereas onBindViewHolder leaves them
            // at 0.
            default:
                color=Color.rgb(15,120,4);
        }
        ((GradientDrawable) statusButton.getBackground()).setColor(color);
    }

    public void onBindViewHolder(final AttendanceViewHolder holder, int position) {
        final AttendanceStatus model = students.get(position);
        // Built but never used. The roll number is what the row shows.
        String sno = (position + 1) + ".";
        holder.attNumber.setText(model.getRollNumber());
        holder.studentName.setText(model.getStudentName());
        // The listener is attached only while editable is false. It captures this row's holder and
        // model.
        if (!editable) {
            holder.attendanceButton.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    AttendanceMarkAdapter2.this.updateStatus(holder.attendanceButton, model);
                }
            });
        }
        holder.attendanceButton.setText(model.getStatusName().trim());
        String str1 = holder.attendanceButton.getText().toString().trim();
        // A known label replaces the model's name and ids with the matching option's values. An
        // unknown label leaves the model as it is.
        int index = statusLabels.indexOf(str1);
        if (index != -1) {
            StatusItem status = statusOptions.get(index);
            model.setStatusName(status.getStatusName());
            model.setStatusName(status.getStatusName());
            model.setStatusId(status.getStatusId());
            model.setAttendanceStatusId(status.getStatusId());
        }
        // A colour of 0 is fully transparent, so rows with an unlisted code show no tint.
        int color = 0;
        switch (str1.trim()) {
            case "P":
                color = Color.rgb(15, 120, 4);
                break;
            case "A":
                color = Color.rgb(190, 16, 28);
                break;
            case "L":
                color = Color.rgb(247, 143, 7);
                break;
            case "HD":
                color = Color.rgb(247, 219, 97);
                break;
            case "POD":
                color = Color.rgb(0, 255, 255);
                break;
        }
        ((GradientDrawable) holder.attendanceButton.getBackground()).setColor(color);
    }

    public AttendanceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed with attachToRoot set to false, so the RecyclerView adds the view
        // itself while the row still gets the parent's layout parameters.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_view_attendance_mark, viewGroup, false);
        return new AttendanceViewHolder(itemView);
    }

    /**
     * "ROLL" sorts by roll number as an integer. Any other value sorts by name, ignoring case.
     * Non-numeric roll numbers throw NumberFormatException. Empty roll numbers sort before all
     * others.
     */
    public void sortBy(final String sortOn) {
        Comparator<AttendanceStatus> comp;
        // When the list is null the sort is skipped, but the list is still told to redraw.
        if (students != null) {
            if (sortOn.equals("ROLL")) {
                comp = new Comparator<AttendanceStatus>() {
                    public int compare(AttendanceStatus student1, AttendanceStatus student2) {
                        // Example: roll numbers "" and "12" give Boolean.compare(false, true) =
                        // -1, so the empty one comes first. Two empty roll numbers compare as
                        // equal.
                        if (student1.getRollNumber().equals("") || student2.getRollNumber().equals("")) {
                            return Boolean.compare(!student1.getRollNumber().equals(""), !student2.getRollNumber().equals(""));
                        }
                        // Each comparison parses both roll numbers, so "007" and "7" compare as
                        // equal.
                        return Integer.valueOf(Integer.valueOf(student1.getRollNumber()).intValue()).compareTo(Integer.valueOf(Integer.valueOf(student2.getRollNumber()).intValue()));
                    }
                };
            } else {
                comp = new Comparator<AttendanceStatus>() {
                    public int compare(AttendanceStatus student1, AttendanceStatus student2) {
                        // The names are lower-cased using the default locale before the
                        // comparison.
                        return student1.getStudentName().toLowerCase().compareTo(student2.getStudentName().toLowerCase());
                    }
                };
            }
            // The list held by the adapter is sorted in place, so any other code holding the same
            // list sees the new order.
            Collections.sort(students, comp);
        }
        notifyDataSetChanged();
    }

    public int getItemCount() {
        // A null list counts as zero rows.
        return students == null ? 0 : students.size();
    }

    public void setStudents(List<AttendanceStatus> students) {
        this.students = students;
        notifyDataSetChanged();
    }
}
