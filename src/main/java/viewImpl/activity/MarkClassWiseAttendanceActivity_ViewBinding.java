package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

/**
 * Assigns each view field of MarkClassWiseAttendanceActivity from the inflated layout by id. Every
 * id used here must exist in that layout, and the class given must match the view's type.
 */
public class MarkClassWiseAttendanceActivity_ViewBinding implements Unbinder {
  private MarkClassWiseAttendanceActivity target;

  public MarkClassWiseAttendanceActivity_ViewBinding(MarkClassWiseAttendanceActivity target,
      View source) {
    this.target = target;

    target.rvStudentList = Utils.d(source, R.id.rv_student, "field 'rvStudentList'", RecyclerView.class);
    target.tblAttendance = Utils.d(source, R.id.toolbar, "field 'tblAttendance'", Toolbar.class);
    target.edtSearch = Utils.d(source, R.id.et_search, "field 'edtSearch'", EditText.class);
    target.rbGroup = Utils.d(source, R.id.rb_group, "field 'rbGroup'", RadioGroup.class);
    target.rbRollNo = Utils.d(source, R.id.rb_roll_no, "field 'rbRollNo'", RadioButton.class);
    target.rbName = Utils.d(source, R.id.rb_name, "field 'rbName'", RadioButton.class);
    target.btnSubmit = Utils.d(source, R.id.btn_submit_attendance, "field 'btnSubmit'", Button.class);
    target.clMain = Utils.d(source, R.id.ll_main, "field 'clMain'", ConstraintLayout.class);
    target.tvAttStatus = Utils.d(source, R.id.tv_mark_status, "field 'tvAttStatus'", TextView.class);
  }
}
