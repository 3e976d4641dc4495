/*
 * Finds the fragment's two spinners, its student list and its add button by id, stores them in the
 * fragment's fields, and nulls those fields when unbound. The fragment's root layout is not part
 * of this binding; the fragment looks it up on its own.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.queenmary.R;

public class StudentUniqueCodeGeneratorFragment_ViewBinding implements Unbinder {
  private StudentUniqueCodeGeneratorFragment target;

  /**
   * Every lookup is required. A missing view or one of another type fails at once, and the message
   * names the field.
   */
  public StudentUniqueCodeGeneratorFragment_ViewBinding(StudentUniqueCodeGeneratorFragment target,
      View source) {
    this.target = target;

    target.spiClassName = Utils.findRequiredViewAsType(source, R.id.spi_class_name, "field 'spiClassName'", Spinner.class);
    target.spiDivName = Utils.findRequiredViewAsType(source, R.id.spi_div_name, "field 'spiDivName'", Spinner.class);
    target.rvStudentUniqueCode = Utils.findRequiredViewAsType(source, R.id.rv_student_unique_code, "field 'rvStudentUniqueCode'", RecyclerView.class);
    target.fabAddUniqueCodeGeneration = Utils.findRequiredViewAsType(source, R.id.fab_add_unique_code_generation, "field 'fabAddUniqueCodeGeneration'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    StudentUniqueCodeGeneratorFragment target = this.target;
    // The target is cleared first, so only the first unbind call succeeds; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spiClassName = null;
    target.spiDivName = null;
    target.rvStudentUniqueCode = null;
    target.fabAddUniqueCodeGeneration = null;
  }
}
