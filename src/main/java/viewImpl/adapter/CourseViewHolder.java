/*
 * Holds the single course-name text view of a course row, looked up once when the row is created.
 */
package viewImpl.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

public class CourseViewHolder extends RecyclerView.ViewHolder {

    TextView courseNameView;

    public CourseViewHolder(View itemView) {
        super(itemView);
        courseNameView = (TextView)itemView.findViewById(R.id.tv_course_name);
    }
}
