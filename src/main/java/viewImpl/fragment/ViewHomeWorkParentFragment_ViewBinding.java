/*
 * Connects the views of ViewHomeWorkParentFragment's layout to its annotated fields and clears
 * them again on unbind.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

/**
 * Keeps the fragment only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class ViewHomeWorkParentFragment_ViewBinding implements Unbinder {
  private ViewHomeWorkParentFragment target;

  /**
   * All seven ids must exist in source with the listed types. If a lookup fails, it throws an
   * exception naming the field, and the fragment is left partly bound.
   */
  public ViewHomeWorkParentFragment_ViewBinding(ViewHomeWorkParentFragment target,
      View source) {
    this.target = target;

    target.rlFragmentHomeworkView = Utils.findRequiredViewAsType(source, R.id.rl_homework_view, "field 'rlFragmentHomeworkView'", CardView.class);
    target.edtViewHomeWorkDate = Utils.findRequiredViewAsType(source, R.id.edt_view_homework_date, "field 'edtViewHomeWorkDate'", EditText.class);
    target.tvHomeworkStudentName = Utils.findRequiredViewAsType(source, R.id.tv_homework_student_name, "field 'tvHomeworkStudentName'", TextView.class);
    target.btnViewHomeWorkShow = Utils.findRequiredViewAsType(source, R.id.btn_view_homework_show, "field 'btnViewHomeWorkShow'", Button.class);
    target.recViewHomeworkParents = Utils.findRequiredViewAsType(source, R.id.rec_view_homework_parents, "field 'recViewHomeworkParents'", RecyclerView.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
  }

  /**
   * Nulling target first makes a second unbind throw IllegalStateException. Clearing each field
   * lets the fragment drop references to views from a destroyed layout.
   */
  @Override
  public void unbind() {
    ViewHomeWorkParentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFragmentHomeworkView = null;
    target.edtViewHomeWorkDate = null;
    target.tvHomeworkStudentName = null;
    target.btnViewHomeWorkShow = null;
    target.recViewHomeworkParents = null;
    target.tvErrorMsg = null;
    target.viewPager = null;
  }
}
