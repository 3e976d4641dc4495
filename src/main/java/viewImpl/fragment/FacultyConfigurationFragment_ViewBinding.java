/*
 * Finds the fragment's five bound views by id in the inflated layout and assigns them to its
 * fields; unbind clears them again. Each lookup is required, so a missing id or a view of another
 * type fails during binding instead of leaving a null field.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class FacultyConfigurationFragment_ViewBinding implements Unbinder {
  private FacultyConfigurationFragment target;

  public FacultyConfigurationFragment_ViewBinding(FacultyConfigurationFragment target,
      View source) {
    this.target = target;

    target.rvFacultyConfiguration = Utils.findRequiredViewAsType(source, R.id.rv_faculty_configuration, "field 'rvFacultyConfiguration'", RecyclerView.class);
    target.rlFacultyConfig = Utils.findRequiredViewAsType(source, R.id.rl_faculty_config, "field 'rlFacultyConfig'", RelativeLayout.class);
    target.ivNewFaculty = Utils.findRequiredViewAsType(source, R.id.iv_new_faculty, "field 'ivNewFaculty'", ImageView.class);
    target.tvSchoolCode = Utils.findRequiredViewAsType(source, R.id.tv_school_code, "field 'tvSchoolCode'", TextView.class);
    target.ivShareCode = Utils.findRequiredViewAsType(source, R.id.iv_share_code, "field 'ivShareCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    FacultyConfigurationFragment target = this.target;
    // unbind works once per binding; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the view fields are nulled, so the binding stops
    // holding the fragment.
    this.target = null;

    target.rvFacultyConfiguration = null;
    target.rlFacultyConfig = null;
    target.ivNewFaculty = null;
    target.tvSchoolCode = null;
    target.ivShareCode = null;
  }
}
