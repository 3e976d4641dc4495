/*
 * Connects the views of ViewHomeWorkFragment's layout to its annotated fields and clears them
 * again on unbind.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class ViewHomeWorkFragment_ViewBinding implements Unbinder {
  private ViewHomeWorkFragment target;

  /**
   * Each lookup finds the id in source and casts it. A missing view or a wrong type throws an
   * exception that names the field, so the layout must contain all five ids.
   */
  public ViewHomeWorkFragment_ViewBinding(ViewHomeWorkFragment target, View source) {
    this.target = target;

    target.rlFragmentHomeworkView = Utils.findRequiredViewAsType(source, R.id.rl_homework_view, "field 'rlFragmentHomeworkView'", RelativeLayout.class);
    target.edtViewHomeWorkDate = Utils.findRequiredViewAsType(source, R.id.edt_view_homework_date, "field 'edtViewHomeWorkDate'", EditText.class);
    target.tvHomeworkStudentName = Utils.findRequiredViewAsType(source, R.id.tv_homework_student_name, "field 'tvHomeworkStudentName'", TextView.class);
    target.btnViewHomeWorkShow = Utils.findRequiredViewAsType(source, R.id.btn_view_homework_show, "field 'btnViewHomeWorkShow'", Button.class);
    target.recViewHomeworkParents = Utils.findRequiredViewAsType(source, R.id.rec_view_homework_parents, "field 'recViewHomeworkParents'", RecyclerView.class);
  }

  /**
   * Clearing target before the fields means a second call finds null and throws "Bindings already
   * cleared."; the nulled fields let the fragment drop its view references.
   */
  @Override
  public void unbind() {
    ViewHomeWorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFragmentHomeworkView = null;
    target.edtViewHomeWorkDate = null;
    target.tvHomeworkStudentName = null;
    target.btnViewHomeWorkShow = null;
    target.recViewHomeworkParents = null;
  }
}
