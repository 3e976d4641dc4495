/*
 * Binds the class and division spinners, the student list and the snackbar host layout of a
 * BlockStudentFragment by id, and sets those fields back to null on unbind. The binding keeps the
 * fragment only until unbind runs.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class BlockStudentFragment_ViewBinding implements Unbinder {
  private BlockStudentFragment target;

  /**
   * Each lookup is required and type-checked, so a missing or mistyped view throws during
   * construction.
   */
  public BlockStudentFragment_ViewBinding(BlockStudentFragment target, View source) {
    this.target = target;

    target.spiClassName = Utils.findRequiredViewAsType(source, R.id.spi_class_name, "field 'spiClassName'", Spinner.class);
    target.spiDivName = Utils.findRequiredViewAsType(source, R.id.spi_div_name, "field 'spiDivName'", Spinner.class);
    target.rvStudent = Utils.findRequiredViewAsType(source, R.id.rv_student_list, "field 'rvStudent'", RecyclerView.class);
    target.rlUniqueCodeGeneration = Utils.findRequiredViewAsType(source, R.id.rl_unique_code_generation, "field 'rlUniqueCodeGeneration'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BlockStudentFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spiClassName = null;
    target.spiDivName = null;
    target.rvStudent = null;
    target.rlUniqueCodeGeneration = null;
  }
}
