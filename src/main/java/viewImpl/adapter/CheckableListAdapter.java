package viewImpl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import model.value.FacultyItem;
import model.value.TaggedValue;

/**
 * Shows a checkbox list of either faculty or students, chosen by userType at construction.
 * "FACULTY" uses the FacultyItem list and its active flags; any other value uses the TaggedValue
 * list and its enabled flags. The constructor puts the raw list into only the matching field, so
 * the other stays null, and every method branches on userType the same way. A checkbox tap flips
 * the item's flag and reports the row count and the new selected count to the registered listener.
 */
public class CheckableListAdapter extends RecyclerView.Adapter<CheckableViewHolder> {

    private LayoutInflater inflater;
    private List<TaggedValue> studentItems;
    private List<FacultyItem> facultyItems;
    private String userType;

    private OnSelectionChangedListener selectionListener;

    /**
     * Receives the row count and how many items are flagged after each toggle.
     */
    public interface OnSelectionChangedListener {
        public void onSelectionChanged(int total, int numSelected);
    }

    /**
     * The list is untyped, so its elements must match userType; a mismatch only appears as a
     * ClassCastException when items are read.
     */
    public CheckableListAdapter(Context context, List items, String userType){
        inflater = LayoutInflater.from(context);
        if(userType.equals("FACULTY"))
            this.facultyItems = items;
        else
            this.studentItems = items;

        this.userType = userType;

    }

    @Override
    public CheckableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.spinner_recyclerview_layout, parent, false);
        return new CheckableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CheckableViewHolder holder, final int position) {
        if(userType.equals("FACULTY")){
            final FacultyItem item = facultyItems.get(position);
            holder.checkBox.setChecked(item.isActive());
            holder.labelView.setText(item.getFacultyName().toString());
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view){
                    // The item flag flips only while a listener is registered; without one the
                    // checkbox changes on screen but the item does not.
                    if (selectionListener != null) {
                        // Toggles from the model flag rather than the checkbox state, then
                        // recounts all faculty to report the new selected total.
                        item.setActive(item.isActive() ? false : true);
                        selectionListener.onSelectionChanged(getItemCount(), countSelectedFaculty());
                    }
                }
            });
        }else {
            final TaggedValue item = studentItems.get(position);
            holder.checkBox.setChecked(item.isEnabled());
            holder.labelView.setText(item.getLabel().toString());
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectionListener != null) {
                        item.setEnabled(item.isEnabled()  ? false : true);
                        selectionListener.onSelectionChanged(getItemCount(), countSelectedStudents());
                    }
                }
            });
        }

    }

    public void setSelectionListener(OnSelectionChangedListener listener){
        this.selectionListener = listener;
    }

    /**
     * Only affects the display when userType is not "FACULTY", since that is when this list is
     * read.
     */
    public void setStudentItems(List<TaggedValue> studentItems) {
        this.studentItems = studentItems;
        notifyDataSetChanged();
    }

    public void setFacultyItems(List<FacultyItem> facultyItems) {
        this.facultyItems = facultyItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return userType.equals("FACULTY") ? facultyItems.size() : studentItems.size();
    }

    /**
     * Counts enabled students in one full pass over the list; this runs after each toggle, so each
     * tap costs one pass.
     */
    public int countSelectedStudents(){
        int count = 0;
        for(TaggedValue item : studentItems){
            if(item.isEnabled())
                count++;
        }
        return count;
    }

    public int countSelectedFaculty(){
        int count = 0;
        for(FacultyItem item : facultyItems){
            if(item.isActive())
                count++;
        }
        return count;
    }
}
