/*
 * Shows StudentProfile2 entries as rows in a RecyclerView and records which one the user picks.
 * Each row shows the class and division, the name, and a photo or a gender icon. A selected mark
 * appears when the row's reg id matches the SP_SEL_REG_ID value saved in SP_SELECTED_CHILD. A row
 * click first writes the child's ids and names into the SP_SELECTED_CHILD and SP_USER_INFO
 * preference files, then calls the ChildSelectionListener. Because of that order, the listener can
 * already read the new values.
 */
package viewImpl.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import model.value.StudentProfile2;
import viewImpl.dialogFragment.ChildSelectionDialogFragment;

public class ChildSelectionAdapter extends RecyclerView.Adapter<ChildViewHolder> {
    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_multiple_child, parent, false);
        ChildViewHolder childViewHolder = new ChildViewHolder(view);
        return (childViewHolder);
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        final StudentProfile2 child = children.get(position);
        // For class name 5 and division B, this builds "Class 5 B".
        String str = "Class " + child.getStudClassName() + " " + child.getStudDivName();
        holder.className.setText(str);
        holder.studentName.setText(child.getStudentName());

        // If no selection has been saved, the default 0 is compared, so a row is marked only if
        // the child's reg id is 0.
        if (child.getRegId() == preferences.getInt("SP_SEL_REG_ID", 0)) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else
            holder.selectedIcon.setVisibility(View.INVISIBLE);

        // A null or empty photo URL takes the else branch, which draws a gender icon instead of
        // loading a photo.
        if (child.getStudPhoto() != null && !child.getStudPhoto().equals("")) {
            int errImg = R.drawable.ic_boy;
            // Any gender other than MALE, in any letter case, gets the girl icon as the error
            // image. getStudGender must not be null, or toUpperCase throws.
            if (!child.getStudGender().toUpperCase().equals("MALE")) {
                errImg = R.drawable.ic_girl;
            }
            com.squareup.picasso.Picasso.with(context).load(child.getStudPhoto()).error(errImg).into(holder.studentPhoto);
        } else {
            // Cancels any load still pending for this recycled image view, so an earlier row's
            // photo cannot arrive over the icon. It then clears the drawable so only the
            // background icon shows.
            com.squareup.picasso.Picasso.with(context).cancelRequest(holder.studentPhoto);
            holder.studentPhoto.setImageDrawable(null);
            if (child.getStudGender().toUpperCase().equals("MALE"))
                holder.studentPhoto.setBackgroundResource(R.drawable.ic_boy);
            else
                holder.studentPhoto.setBackgroundResource(R.drawable.ic_girl);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving comes before the listener call because apply updates the in-memory
                // preferences at once. The listener therefore already sees the new selection.
                saveChildSelection(child);
                selectionListener.onChildSelected(child);
            }
        });
    }

    /**
     * Copies the child into two preference files. The SP_SEL_REG_ID written here is the value
     * onBindViewHolder compares to mark the selected row.
     */
    private void saveChildSelection(StudentProfile2 selectedChild) {

        SharedPreferences.Editor editor = context.getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE).edit();
        editor.putInt("SP_SEL_UA_ID", selectedChild.getUserId());
        editor.putInt("SP_SEL_REG_ID", selectedChild.getRegId());
        editor.putInt("SP_SCHOOL_ID", selectedChild.getSchoolId());
        editor.putInt("SP_SEL_CLASS_ID", selectedChild.getStudClassId());
        editor.putString("SP_KEY_SEL_CLASS_NAME", selectedChild.getStudClassName());
        editor.putInt("SP_SEL_DIV_ID", selectedChild.getStudDivId());
        editor.putInt("SP_SEL_SCHOOL_ID", selectedChild.getSchoolId());
        editor.putString("SP_SEL_STUD_NAME", selectedChild.getStudentName().trim());
        editor.putString("SP_SEL_STUD_PHOTO", selectedChild.getStudPhoto());
        editor.putString("SP_KEY_STUD_PHOTO", selectedChild.getStudGender());
        editor.apply();

        //save user info as well.
        SharedPreferences.Editor userEditor = context.getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE).edit();
        // Overwrites the user ids and the name in SP_USER_INFO with the child's values. Unlike
        // SP_SEL_STUD_NAME, the name is stored untrimmed.
        userEditor.putInt("SP_UA_ID", selectedChild.getUserId());
        userEditor.putInt("SP_REG_ID", selectedChild.getRegId());
        userEditor.putInt("SP_SCHOOL_ID", selectedChild.getSchoolId());
        userEditor.putString("SP_UA_NAME", selectedChild.getStudentName());
        userEditor.apply();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads from it.
        return (children == null) ? 0 : children.size();
    }

    private Context context;
    private ChildSelectionDialogFragment.ChildSelectionListener selectionListener;
    private SharedPreferences preferences;
    private List<StudentProfile2> children;

    public ChildSelectionAdapter(Context context, List<StudentProfile2> list, ChildSelectionDialogFragment.ChildSelectionListener listener) {
        this.context = context;
        this.children = list;
        this.selectionListener = listener;
        // Opens the same file that saveChildSelection writes, so the selected check reads what the
        // last click saved.
        preferences = context.getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
    }
}
