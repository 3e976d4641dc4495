/*
 * Lets a user enter a mark for each student in a recycler view and writes every edit straight back
 * into that student's StudentResult. Binding shows the name, roll number, a lock icon, the stored
 * mark and any error remark. A TextWatcher attached once per holder checks each change against the
 * student's maximum and records the checked flag and remark that binding reads back later. The
 * watcher finds its student by adapter position on every change, so the list and the rows must
 * stay in step.
 */
package viewImpl.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import model.value.StudentResult;

public class MarkEntryAdapter extends RecyclerView.Adapter<MarkEntryAdapter.MarkViewHolder> {

    /**
     * These objects are edited in place during both binding and typing, so the caller reads the
     * entered marks from this same list.
     */
    List<StudentResult> students;
    Context context;
    DecimalFormat decimalFormat;

    public MarkEntryAdapter(List<StudentResult> students, Context context) {
        this.students = students;
        this.context = context;

        // The "#.##" pattern with US symbols keeps at most two decimals and always uses a dot, so
        // the text parses back with Double.parseDouble in any locale; e.g. 7.256 formats as "7.26"
        // and 40.0 as "40".
        decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));

    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, since its size is read without a check.
        return students.size();
    }

    @Override
    public void onBindViewHolder(MarkEntryAdapter.MarkViewHolder holder, int pos) {
        final StudentResult studentResult = students.get(pos);
        holder.nameView.setText(studentResult.getFullName());
        holder.rollNoView.setText(studentResult.getRollNumber());
        // getLocked() text only picks the icon; isLocked() further down decides whether the field
        // can be edited.
        if (studentResult.getLocked().equals("Locked")) {
            holder.statusView.setImageResource(R.drawable.ic_primary_lock);
        } else
            holder.statusView.setImageResource(R.drawable.ic_primary_unlock);
        try {
            // A stored mark such as "45.0" is shown as "45" by truncating to int, while one such
            // as "45.5" takes the other branch and is shown as stored. Calling setText on the
            // field also fires the holder's TextWatcher, which parses the shown text and stores it
            // again, e.g. "45" is stored as "45.0".
            if (String.valueOf(studentResult.getMarksObtained()).endsWith(".0")) {
                int mark = (int) Double.parseDouble(studentResult.getMarksObtained());
                if (mark >= 0) {
                    holder.markInput.setText(String.valueOf(mark));
                } else {
                    holder.markInput.setText("");
                    studentResult.setMarksObtained("");
                }
            } else {
                // For "45.5" the truncated value is 45, so the sign test passes and the original
                // text is shown; a negative value clears both the field and the stored mark.
                int mark = (int) Double.parseDouble(studentResult.getMarksObtained());
                if (mark >= 0) {
                    holder.markInput.setText(String.valueOf(studentResult.getMarksObtained()));
                } else {
                    holder.markInput.setText("");
                    studentResult.setMarksObtained("");
                }
            }
        } catch (Exception exp) {
            // Any parse failure, e.g. an empty or non-numeric stored mark, lands here and leaves
            // the row blank with an empty stored mark.
            holder.markInput.setText("");
            studentResult.setMarksObtained("");
        }
        // A row whose last entry failed the check shows its saved remark as the field error, so
        // the error stays visible after the row is recycled and bound again.
        if (!studentResult.isChecked()) {
            holder.markInput.setError(studentResult.getRemarks());
        } else {
            holder.markInput.setError(null);
        }
        boolean isLocked = studentResult.isLocked();
        // The input is disabled for locked results so their marks cannot be changed from this row.
        holder.markInput.setEnabled(!isLocked);
    }

    @Override
    public MarkEntryAdapter.MarkViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_student_list_for_mark_entry, viewGroup, false);
        return new MarkViewHolder(view);
    }

    /**
     * Being an inner class, the holder reaches the adapter's students list, context and formatter
     * from its text watcher.
     */
    class MarkViewHolder extends RecyclerView.ViewHolder {
        TextView rollNoView;
        TextView nameView;
        ImageView statusView;
        EditText markInput;

        MarkViewHolder(View itemView) {
            super(itemView);
            rollNoView = (TextView) itemView.findViewById(R.id.tv_roll_no);
            nameView = (TextView) itemView.findViewById(R.id.tv_stud_name);
            statusView = (ImageView) itemView.findViewById(R.id.img_status);
            markInput = (EditText) itemView.findViewById(R.id.edt_mark);

            // The watcher is added once per holder, not per bind, so it acts on whichever student
            // the holder shows at the time of the change.
            markInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    try {
                        final StudentResult studentResult = students.get(getAdapterPosition());
                        if (charSequence.length() > 0) {
                            // Entered text is rounded to two decimals before the comparison, e.g.
                            // "7.256" becomes 7.26.
                            double enteredMark = Double.parseDouble(String.valueOf(charSequence));
                            double value = Double.parseDouble(decimalFormat.format(enteredMark));
                            Log.v("MARK", String.valueOf(value));

                            // A value equal to the maximum is accepted, e.g. 50 with a maximum of
                            // 50.
                            if (value <= studentResult.getMaxMarks()) {
                                studentResult.setMarksObtained(String.valueOf(value));
                                studentResult.setChecked(true);
                                studentResult.setRemarks("");
                                markInput.setError(null);
                            } else {
                                // Above the maximum, only the codes 901 to 903 are accepted
                                if (String.valueOf(charSequence).length() <= 3 && ((value == 901 || value == 902 || value == 903))) {
                                    studentResult.setMarksObtained(String.valueOf(value));
                                    studentResult.setChecked(true);
                                    studentResult.setRemarks("");
                                    markInput.setError(null);
                                } else {
                                    // The out-of-range value is still stored; only the checked
                                    // flag and remark mark it, and onBindViewHolder shows that
                                    // remark again as the field error.
                                    studentResult.setMarksObtained(String.valueOf(value));
                                    studentResult.setChecked(false);
                                    studentResult.setRemarks("Enter Valid Mark");
                                    markInput.setError("Enter Valid Mark");
                                }

                            }

                        } else {
                            // Clearing the field clears the stored mark but leaves the checked
                            // flag and remark as they were.
                            studentResult.setMarksObtained("");
                        }
                    } catch (Exception exp) {
                        // Text that does not parse, such as "." or "-", shows a toast and leaves
                        // the stored mark unchanged.
                        Toast.makeText(context,"Enter valid mark",Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

        }
    }
}
