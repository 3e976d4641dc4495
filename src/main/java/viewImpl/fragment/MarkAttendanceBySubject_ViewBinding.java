/*
 * Binds each annotated view field of MarkAttendanceBySubject to the view with the matching id
 * under the given root, and clears them again on unbind. findRequiredViewAsType fails with the
 * quoted field name in its message when an id is missing or the view has another type. The two
 * plain View fields need no cast and use findRequiredView.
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

public class MarkAttendanceBySubject_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private MarkAttendanceBySubject target;

  /**
   * Every lookup runs against source, so source must be the inflated root that contains all twelve
   * ids.
   */
  public MarkAttendanceBySubject_ViewBinding(MarkAttendanceBySubject target, View source) {
    this.target = target;

    target.spiClassList = Utils.findRequiredViewAsType(source, R.id.spi_faculty_class, "field 'spiClassList'", TextView.class);
    target.spiSubject = Utils.findRequiredViewAsType(source, R.id.spi_subject, "field 'spiSubject'", TextView.class);
    target.btnShowStudent = Utils.findRequiredViewAsType(source, R.id.btn_show_student, "field 'btnShowStudent'", Button.class);
    target.btnSubmitAttendance = Utils.findRequiredViewAsType(source, R.id.btn_submit_attendance, "field 'btnSubmitAttendance'", Button.class);
    target.btnSubmitLock = Utils.findRequiredViewAsType(source, R.id.btn_submit_lock, "field 'btnSubmitLock'", Button.class);
    target.edtDate = Utils.findRequiredViewAsType(source, R.id.edt_date, "field 'edtDate'", EditText.class);
    target.tvAttMarkStatus = Utils.findRequiredViewAsType(source, R.id.tv_mark_status, "field 'tvAttMarkStatus'", TextView.class);
    target.rlAttendanceMark = Utils.findRequiredViewAsType(source, R.id.rl_attendance_mark, "field 'rlAttendanceMark'", RelativeLayout.class);
    target.rlAttMarkTitle = Utils.findRequiredViewAsType(source, R.id.rl_att_mark_title, "field 'rlAttMarkTitle'", RelativeLayout.class);
    target.recAttendanceMark = Utils.findRequiredViewAsType(source, R.id.rec_attendance_mark, "field 'recAttendanceMark'", RecyclerView.class);
    target.vwAttMarkTitleAbove = Utils.findRequiredView(source, R.id.vw_att_mark_title_above, "field 'vwAttMarkTitleAbove'");
    target.vwAttMarkTitleBelow = Utils.findRequiredView(source, R.id.vw_att_mark_title_below, "field 'vwAttMarkTitleBelow'");
  }

  @Override
  public void unbind() {
    MarkAttendanceBySubject target = this.target;
    // The target is dropped before the fields are cleared, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from holding on to the old view tree.
    target.spiClassList = null;
    target.spiSubject = null;
    target.btnShowStudent = null;
    target.btnSubmitAttendance = null;
    target.btnSubmitLock = null;
    target.edtDate = null;
    target.tvAttMarkStatus = null;
    target.rlAttendanceMark = null;
    target.rlAttMarkTitle = null;
    target.recAttendanceMark = null;
    target.vwAttMarkTitleAbove = null;
    target.vwAttMarkTitleBelow = null;
  }
}
