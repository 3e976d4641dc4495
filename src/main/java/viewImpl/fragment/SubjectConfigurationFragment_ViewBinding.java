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

    target.rvSubjectMaster = Utils.d(source, R.id.rv_subject_master, "field 'rvSubjectMaster'", RecyclerView.class);
    target.btnSubmitSubject = Utils.d(source, R.id.btn_submit_subject, "field 'btnSubmitSubject'", Button.class);
    target.spinnerClass = Utils.d(source, R.id.spi_class, "field 'spinnerClass'", Spinner.class);
    target.rlSubjectMaster = Utils.d(source, R.id.rl_subject_master, "field 'rlSubjectMaster'", RelativeLayout.class);
  }
}
