/*
 * Shows one row per student for editing recorded attendance, with a button whose text is the
 * student's status code. The constructor takes the student list and the ordered status options
 * from one response. It keeps statusCodes as a list of status names in the same order, so a name's
 * index also picks its StatusItem. Binding writes the matching option's name and id back into each
 * record. While unlocked, each tap advances the button to the next option in order, wrapping to
 * the first, and sortItems and setItems reorder or replace the rows and redraw them all.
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import model.value.AttendanceRecord3;
import model.value.StatusItem;
import model.value.StudentDataResponse;

public class AttendanceEditAdapter extends RecyclerView.Adapter<AttendanceViewHolder>
 {
    /**
     * Records shown as rows; status changes from binding and tapping are written into these record
     * objects.
     */
    private List<AttendanceRecord3> items;
    private List<StatusItem> statusOptions;
    /**
     * Status names in the same order as statusOptions, so indexOf on a name gives the position of
     * its StatusItem.
     */
    private List<String> statusCodes = new ArrayList<>();
    private Context context;
    private boolean locked = false;

    public AttendanceEditAdapter(Context context, StudentDataResponse response){
        this.context = context;
        this.items = response.getStudentDataList();
        this.statusOptions = response.getStatusDataList();
        // The lock state of the first student is applied to every row, so the response must hold
        // at least one student here.
        this.locked = response.getStudentDataList().get(0).isAtdLock();
        for(StatusItem sr : statusOptions){
            statusCodes.add(sr.getStatusName());
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Moves a row to the next status option, reading the current code from the button text. An
     * unknown code gives idx -1, so idx+1 is 0 and the first option is chosen. With options P, A,
     * L, a button showing L has idx 2, and 3 is not below 3, so it wraps to P. The record then
     * gets the chosen option's name and id, and the button background is recoloured.
     */
    private void cycleStatus(Button button, AttendanceRecord3 attRecord){

        StatusItem statusBean = null;
        String status = button.getText().toString().trim();
        int idx = statusCodes.indexOf(status);
        if((idx+1) < statusCodes.size()){
            statusBean = statusOptions.get(idx + 1);
            button.setText(statusBean.getStatusName());
            attRecord.setAtdStatus(statusBean.getStatusName());
        }else{
            statusBean = statusOptions.get(0);
            button.setText(statusBean.getStatusName());
        }
        attRecord.setAtdStatus(statusBean.getStatusName());
        attRecord.setAtdStatId(statusBean.getStatusId());

        //code to change the button color depending on attendance status
        int color = Color.WHITE;
        // Unlike binding, a code with no case here gets the same colour as P rather than
        // transparent.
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
    public void onBindViewHolder(final AttendanceViewHolder holder, int i) {

        AttendanceRecord3 bean = items.get(i);
        String displayNumber = i+1 + ".";
        holder.attNumber.setText(bean.getRollNumber());
        holder.studentName.setText(bean.getStudName());

        // When the list is locked no click listener is set here, so taps do not change the status.
        if(!locked){
            holder.attendanceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the bound record, so the change is stored in the model as well as
                    // shown on the button.
                    cycleStatus(holder.attendanceButton, bean);
                }
            });
        }

        // Status text is trimmed before display and lookup, so padded values from the response
        // still match an option name.
        holder.attendanceButton.setText(bean.getAtdStatus().trim());
        String status = holder.attendanceButton.getText().toString().trim();
        // A status matching a known option gets that option's name and id copied back, keeping the
        // id in step with the name; an unmatched status leaves the record as it was.
        int idx = statusCodes.indexOf(status);
        if(idx != -1) {
            StatusItem statusBean = statusOptions.get(idx);
            bean.setAtdStatus(statusBean.getStatusName());
            bean.setAtdStatus(statusBean.getStatusName());
            bean.setAtdStatId(statusBean.getStatusId());
        }
        //code to change the button color depending on attendance status; unknown statuses stay transparent
        int color = Color.TRANSPARENT;
        String buttonTex = status.trim();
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
        // The row background must be a GradientDrawable for this cast; setColor changes its fill.
        GradientDrawable drawable = (GradientDrawable) holder.attendanceButton.getBackground();
        drawable.setColor(color);

    }

    @Override
    public AttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_view_attendance_mark, parent, false);
        return new AttendanceViewHolder(itemView);
    }

    /**
     * "ROLL" compares roll numbers as integers, so "9" sorts before "10". Any other value sorts by
     * lower-cased name. Roll numbers must parse as integers; empty ones sort before all others.
     */
    public void sortItems(String sortBy){
        if(items != null){
            if(sortBy.equals("ROLL"))
                Collections.sort(items,  new Comparator<AttendanceRecord3>() {
                    @Override
                    public int compare(AttendanceRecord3 s, AttendanceRecord3 t1) {
                        // Both roll numbers non-empty: they are compared numerically. Otherwise
                        // Boolean.compare on "is non-empty" decides: s empty and t1 "12" gives
                        // compare(false, true) = -1, so s comes first; two empty roll numbers
                        // compare equal.
                        if(!s.getRollNumber().equals("") && !t1.getRollNumber().equals("")){
                            Integer roll1 = Integer.valueOf(s.getRollNumber());
                            Integer roll2 = Integer.valueOf(t1.getRollNumber());
                            return roll1.compareTo(roll2);
                        }else return Boolean.compare(!s.getRollNumber().equals(""), !t1.getRollNumber().equals(""));
                    }
                });
            else
                Collections.sort(items,  new Comparator<AttendanceRecord3>() {
                    @Override
                    public int compare(AttendanceRecord3 s, AttendanceRecord3 t1) {
                        return s.getStudName().toLowerCase().compareTo(t1.getStudName().toLowerCase());
                    }
                });
        }
        // Runs even when items is null, so the list is redrawn in every case.
        notifyDataSetChanged();
    }

    /**
     * Replaces the rows without recomputing the lock flag or the status options taken in the
     * constructor.
     */
    public void setItems(List<AttendanceRecord3> items) {
        this.items = items;
        notifyDataSetChanged();
    }

}
