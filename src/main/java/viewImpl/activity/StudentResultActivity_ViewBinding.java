/*
 * Binds the six view fields of StudentResultActivity to their widgets under a root view, and nulls
 * them on unbind. Each lookup throws, quoting the field, when its id is missing from the layout or
 * the view there has another type. The section spinner must exist in the layout even though the
 * activity starts with it hidden. unbind clears its target first, so a second call throws.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class StudentResultActivity_ViewBinding implements Unbinder {
  private StudentResultActivity target;

  public StudentResultActivity_ViewBinding(StudentResultActivity target, View source) {
    this.target = target;

    // The toolbar field is filled from the shared tbl_common_fragment id, not from an id specific
    // to this screen.
    target.tblAttendance = Utils.findRequiredViewAsType(source, R.id.tbl_common_fragment, "field 'tblAttendance'", Toolbar.class);
    target.spiViewSessionList = Utils.findRequiredViewAsType(source, R.id.spi_view_session_list, "field 'spiViewSessionList'", Spinner.class);
    target.spiViewSection = Utils.findRequiredViewAsType(source, R.id.spi_view_section, "field 'spiViewSection'", Spinner.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
    target.tvCourceName = Utils.findRequiredViewAsType(source, R.id.tv_cource_name, "field 'tvCourceName'", TextView.class);
    target.cvCourseView = Utils.findRequiredViewAsType(source, R.id.cv_course_view, "field 'cvCourseView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields so that a repeated unbind fails the null check.
    StudentResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tblAttendance = null;
    target.spiViewSessionList = null;
    target.spiViewSection = null;
    target.rvCourseList = null;
    target.tvCourceName = null;
    target.cvCourseView = null;
  }
}
