/*
 * Binds the view fields of FacultyMarkEntryActivity for ButterKnife and clears them again. The
 * constructor looks up each view by id in the source view and assigns it to the matching target
 * field; unbind sets every one of those fields, and the target reference, to null.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaos.view.PinView;
import com.melmetra.queenmary.R;

public class FacultyMarkEntryActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind call throws IllegalStateException.
   */
  private FacultyMarkEntryActivity target;

  public FacultyMarkEntryActivity_ViewBinding(FacultyMarkEntryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type, and its message names the field, so layout ids and field types must match.
    target.spiSession = Utils.findRequiredViewAsType(source, R.id.spi_session, "field 'spiSession'", Spinner.class);
    target.spiExamType = Utils.findRequiredViewAsType(source, R.id.spi_exam_type, "field 'spiExamType'", Spinner.class);
    target.spiClass = Utils.findRequiredViewAsType(source, R.id.spi_class, "field 'spiClass'", Spinner.class);
    target.spiSection = Utils.findRequiredViewAsType(source, R.id.spi_section, "field 'spiSection'", Spinner.class);
    target.spiMedium = Utils.findRequiredViewAsType(source, R.id.spi_medium, "field 'spiMedium'", Spinner.class);
    target.spiSubject = Utils.findRequiredViewAsType(source, R.id.spi_subject, "field 'spiSubject'", Spinner.class);
    target.spiExamName = Utils.findRequiredViewAsType(source, R.id.spi_exam, "field 'spiExamName'", Spinner.class);
    target.spiSubExam = Utils.findRequiredViewAsType(source, R.id.spi_sub_exam, "field 'spiSubExam'", Spinner.class);
    target.llVerifyOtp = Utils.findRequiredViewAsType(source, R.id.ll_verify_otp, "field 'llVerifyOtp'", LinearLayout.class);
    target.pinView = Utils.findRequiredViewAsType(source, R.id.pinView, "field 'pinView'", PinView.class);
    target.tvVerifyMsg = Utils.findRequiredViewAsType(source, R.id.tv_verify_msg, "field 'tvVerifyMsg'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnGetStudent = Utils.findRequiredViewAsType(source, R.id.btn_get_student, "field 'btnGetStudent'", Button.class);
  }

  @Override
  public void unbind() {
    FacultyMarkEntryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call stops at the check above.
    this.target = null;

    target.spiSession = null;
    target.spiExamType = null;
    target.spiClass = null;
    target.spiSection = null;
    target.spiMedium = null;
    target.spiSubject = null;
    target.spiExamName = null;
    target.spiSubExam = null;
    target.llVerifyOtp = null;
    target.pinView = null;
    target.tvVerifyMsg = null;
    target.toolbar = null;
    target.btnGetStudent = null;
  }
}
