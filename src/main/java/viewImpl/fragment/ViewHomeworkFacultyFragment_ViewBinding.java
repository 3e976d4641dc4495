/*
 * Connects ViewHomeworkFacultyFragment's @BindView fields to the views of its inflated layout and
 * clears them again. ButterKnife.bind(this, rootView) in the fragment creates an instance of this
 * class, so its name and fields must match the fragment's.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class ViewHomeworkFacultyFragment_ViewBinding implements Unbinder {
    private ViewHomeworkFacultyFragment target;

    public ViewHomeworkFacultyFragment_ViewBinding(ViewHomeworkFacultyFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType looks up each id in source and casts the view to the given class.
        // It fails with an exception that names the field when a view is missing or has another
        // type.
        target.edtHomeworkDate = Utils.findRequiredViewAsType(source, R.id.edt_homework_date, "field 'edtHomeworkDate'", EditText.class);
        target.rlHomeworkViewFaculty = Utils.findRequiredViewAsType(source, R.id.rl_homework_view_faculty, "field 'rlHomeworkViewFaculty'", LinearLayout.class);
        target.spiClassName = Utils.findRequiredViewAsType(source, R.id.spi_class_name, "field 'spiClassName'", TextView.class);
        target.spiSubjectName = Utils.findRequiredViewAsType(source, R.id.spi_homework_subject_name, "field 'spiSubjectName'", TextView.class);
        target.recFacultyViewHomework = Utils.findRequiredViewAsType(source, R.id.rec_faculty_view_homework, "field 'recFacultyViewHomework'", RecyclerView.class);
        target.btnShowHomework = Utils.findRequiredViewAsType(source, R.id.btn_show_homework, "field 'btnShowHomework'", Button.class);

    }

    @Override
    public void unbind() {
        ViewHomeworkFacultyFragment target = this.target;
        // A second unbind throws rather than clearing the fragment's fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the references to the view hierarchy, so the fragment must not
        // touch these views after unbind.
        target.edtHomeworkDate = null;
        target.rlHomeworkViewFaculty = null;
        target.spiClassName = null;
        target.spiSubjectName = null;
        target.recFacultyViewHomework = null;
        target.btnShowHomework = null;

    }
}
