/*
 * Wires the home fragment's name text and dashboard list by id, and nulls both on unbind. A
 * missing view fails at bind time.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class TeacherHomeFragment_ViewBinding implements Unbinder {
  private TeacherHomeFragment target;

  public TeacherHomeFragment_ViewBinding(TeacherHomeFragment target, View source) {
    this.target = target;

    target.tvFacultyName = Utils.findRequiredViewAsType(source, R.id.tv_faculty_name, "field 'tvFacultyName'", TextView.class);
    target.rvDashboard = Utils.findRequiredViewAsType(source, R.id.rv_dashboard, "field 'rvDashboard'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeacherHomeFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFacultyName = null;
    target.rvDashboard = null;
  }
}
