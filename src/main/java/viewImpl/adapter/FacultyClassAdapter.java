/*
 * Lists class slots, each showing course-section, subject and slot, and opens the class-wise
 * attendance screen when a row's button is pressed. The slots and the attendance date arrive
 * together through setData, which redraws the whole list. The button writes the chosen slot and
 * date into the bundle given at construction and starts the activity with it.
 */
package viewImpl.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.ArrayList;
import java.util.List;

import model.value.ClassSlot;
import viewImpl.activity.MarkClassWiseAttendanceActivity;

public class FacultyClassAdapter extends RecyclerView.Adapter<FacultyClassAdapter.ClassViewHolder> {

    /**
     * Starts empty rather than null so the list shows no rows before setData; setData may still
     * store null here, and getItemCount treats that as zero.
     */
    List<ClassSlot> items = new ArrayList<>();
    private Context context;
    private String attendanceDate;
    private Bundle bundle;

    public FacultyClassAdapter(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Captured here because the constructor takes no context; openAttendance uses it, so a
        // click only works once a holder has been created.
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_faculty_class_lst, parent, false);

        return new ClassViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ClassViewHolder holder, int position) {

        final ClassSlot classSlot = items.get(position);

        // Course and section are joined by a hyphen, so course X with section A shows as X-A, and
        // slot 3 shows as SLOT -3.
        holder.className.setText(classSlot.getCourseName() + "-" + classSlot.getSectionName());
        holder.subjectName.setText(classSlot.getSubjectName());
        holder.timeName.setText("SLOT -"+classSlot.getTimeSlot());

        holder.attendanceButton.setOnClickListener(view -> openAttendance(classSlot, view));
    }

    private void openAttendance(ClassSlot classSlot, View view) {

        // The same bundle is reused for every click: each call overwrites CLASS_DATA and ATT_DATE
        // and keeps any other extras the caller put in it.
        bundle.putSerializable("CLASS_DATA", classSlot);
        bundle.putSerializable("ATT_DATE", attendanceDate);
        Intent intent = new Intent(context, MarkClassWiseAttendanceActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    class ClassViewHolder extends RecyclerView.ViewHolder {

        TextView className;
        TextView subjectName;
        TextView timeName;
        Button attendanceButton;

        public ClassViewHolder(View itemView) {
            super(itemView);

            className = itemView.findViewById(R.id.tv_class_name);
            subjectName = itemView.findViewById(R.id.tv_subject_name);
            timeName = itemView.findViewById(R.id.tv_time_name);
            attendanceButton = itemView.findViewById(R.id.btn_attendance);
        }
    }

    public void setData(List<ClassSlot> items, String attendanceDate) {
        this.items = items;
        this.attendanceDate = attendanceDate;
        notifyDataSetChanged();
    }
}
