/*
 * Shows one row per student for marking attendance at an event, with a button labelled by the
 * student's status code. The constructor takes the students and the ordered status options from
 * one StudentAttendanceList. It builds statusCodes, a list of status names in the same order, so a
 * name's index also picks its StatusRecord. Each tap on an unlocked record's button moves it to
 * the next option, wrapping to the first, and writes the new status and id into the record as
 * strings; binding only shows the stored status and its colour.
 */
package viewImpl.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.ArrayList;
import java.util.List;

import model.value.StatusRecord;
import model.value.StudentAttendanceList;
import model.value.AttendanceRecord4;

public class AttendanceMarkAdapter extends RecyclerView.Adapter<AttendanceMarkViewHolder>
 {

    List<AttendanceRecord4> marks;
    Context context;
    private List<StatusRecord> statusOptions;
    private List<String> statusCodes = new ArrayList<>();

    public AttendanceMarkAdapter(Context context, StudentAttendanceList attendance){
        this.context = context;
        this.marks = attendance.getStudentForEventAttendance();
        this.statusOptions = attendance.getStatus();
        for(StatusRecord sr : statusOptions){
            statusCodes.add(sr.getStatus());
        }
    }

    @Override
    public int getItemCount() {
        // Equivalent to marks.size(), since a size is never negative.
        return marks.size() > 0 ? marks.size() : 0;
    }

    /**
     * Reads the current code from the button text. An unknown code gives idx -1, so the first
     * option is chosen. The last of 5 options has idx 4, and 5 is not below 5, so it wraps to
     * index 0. Both name and id are stored as strings through String.valueOf.
     */
    public void cycleAttendanceStatus(Button button, AttendanceRecord4 attRecord){

        StatusRecord statusBean = null;
        String statusCode = button.getText().toString().trim();
        int idx = statusCodes.indexOf(statusCode);
        if((idx+1) < statusCodes.size()){
            statusBean = statusOptions.get(idx + 1);
        }else{
            statusBean = statusOptions.get(0);
        }
        button.setText(statusBean.getStatus());
        attRecord.setAttStatus(String.valueOf(statusBean.getStatus()));
        attRecord.setAttStatusId(String.valueOf(statusBean.getStatusId()));

        //code to change the button color depending on attendance status
        int color = Color.WHITE;
        // The colour follows the new button text; codes without a case get the same colour as P.
        String buttonTex = button.getText().toString().trim();
        switch(buttonTex){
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
            default:
                color = Color.rgb(15, 120, 4);
                break;
        }
        GradientDrawable drawable = (GradientDrawable) button.getBackground();
        drawable.setColor(color);

    }

    @Override
    public void onBindViewHolder(final AttendanceMarkViewHolder attendanceMarkViewHolder, int i)
    {
       final AttendanceRecord4 attendanceRecord = marks.get(i);
        attendanceMarkViewHolder.studentNameView.setText(attendanceRecord.getStudentName());

        attendanceMarkViewHolder.attendanceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lock is checked per record at tap time, so each student can be locked on its
                // own while its listener stays attached.
                if(!attendanceRecord.isLock()){
                    cycleAttendanceStatus(attendanceMarkViewHolder.attendanceButton, attendanceRecord);
                }
            }
        });
        // Binding shows the stored status as it is and writes nothing back to the record.
        attendanceMarkViewHolder.attendanceButton.setText(attendanceRecord.getAttStatus());

        //code to change the button color depending on attendance status; unknown statuses stay transparent
        int color = Color.TRANSPARENT;
        String buttonTex = attendanceRecord.getAttStatus().trim();
        switch(buttonTex){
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
            default:
                color = Color.TRANSPARENT;
                break;
        }
        // Requires the button background to be a GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) attendanceMarkViewHolder.attendanceButton.getBackground();
        drawable.setColor(color);

    }

    @Override
    public AttendanceMarkViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView =
                LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.card_view_attendance_mark, viewGroup, false);
        return new AttendanceMarkViewHolder(itemView);
    }
 }
