/*
 * Connects StudentInternalMarkActivity's annotated fields to the views under a given root. The
 * constructor looks up each view by id and casts it to the field's type, and unbind clears them
 * again.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class StudentInternalMarkActivity_ViewBinding implements Unbinder {
    private StudentInternalMarkActivity target;

    public StudentInternalMarkActivity_ViewBinding(StudentInternalMarkActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent or has another view type, naming the
        // field from the quoted text. A layout missing any of these six views therefore fails at
        // bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvInternalMark = Utils.findRequiredViewAsType(source, R.id.rv_internal_mark, "field 'rvInternalMark'", RecyclerView.class);
        target.spiExamSession = Utils.findRequiredViewAsType(source, R.id.spi_exam_session, "field 'spiExamSession'", Spinner.class);
        target.spiExamClass = Utils.findRequiredViewAsType(source, R.id.spi_exam_class, "field 'spiExamClass'", Spinner.class);
        target.tvStudName = Utils.findRequiredViewAsType(source, R.id.tv_stud_name, "field 'tvStudName'", TextView.class);
        target.tvStudClass = Utils.findRequiredViewAsType(source, R.id.tv_stud_class, "field 'tvStudClass'", TextView.class);
    }

    @Override
    public void unbind() {
        StudentInternalMarkActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvInternalMark = null;
        target.spiExamSession = null;
        target.spiExamClass = null;
        target.tvStudName = null;
        target.tvStudClass = null;
    }
}
