/*
 * Connects SubjectConfigurationFragment's four ButterKnife fields to views in its inflated layout,
 * and clears them again on unbind.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class SubjectConfigurationFragment_ViewBinding implements Unbinder {
  private SubjectConfigurationFragment target;

  public SubjectConfigurationFragment_ViewBinding(SubjectConfigurationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, so the
    // layout must hold all four views.
    target.rvSubjectMaster = Utils.findRequiredViewAsType(source, R.id.rv_subject_master, "field 'rvSubjectMaster'", RecyclerView.class);
    target.btnSubmitSubject = Utils.findRequiredViewAsType(source, R.id.btn_submit_subject, "field 'btnSubmitSubject'", Button.class);
    target.spinnerClass = Utils.findRequiredViewAsType(source, R.id.spi_class, "field 'spinnerClass'", Spinner.class);
    target.rlSubjectMaster = Utils.findRequiredViewAsType(source, R.id.rl_subject_master, "field 'rlSubjectMaster'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SubjectConfigurationFragment target = this.target;
    // A second unbind throws. The first drops the target and nulls each bound field, so the
    // fragment no longer holds those views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSubjectMaster = null;
    target.btnSubmitSubject = null;
    target.spinnerClass = null;
    target.rlSubjectMaster = null;
  }
}
