/*
 * Connects ClassScheduleFragment to its layout by finding the seven day buttons, the timetable
 * list, its container and the week-off message in the inflated view and storing them on the
 * fragment; unbind releases those references.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class ClassScheduleFragment_ViewBinding implements Unbinder {
  private ClassScheduleFragment target;

  /**
   * Runs after the layout is inflated and before the fragment touches any of these fields.
   */
  public ClassScheduleFragment_ViewBinding(ClassScheduleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view has another type, so the
    // layout must contain each of these views.
    target.btnMon = Utils.findRequiredViewAsType(source, R.id.btn_mon, "field 'btnMon'", Button.class);
    target.btnTue = Utils.findRequiredViewAsType(source, R.id.btn_tue, "field 'btnTue'", Button.class);
    target.btnWed = Utils.findRequiredViewAsType(source, R.id.btn_wed, "field 'btnWed'", Button.class);
    target.btnThu = Utils.findRequiredViewAsType(source, R.id.btn_thu, "field 'btnThu'", Button.class);
    target.btnFri = Utils.findRequiredViewAsType(source, R.id.btn_fri, "field 'btnFri'", Button.class);
    target.btnSat = Utils.findRequiredViewAsType(source, R.id.btn_sat, "field 'btnSat'", Button.class);
    target.rvTimeTable = Utils.findRequiredViewAsType(source, R.id.rv_time_table, "field 'rvTimeTable'", RecyclerView.class);
    target.llTimeTable = Utils.findRequiredViewAsType(source, R.id.ll_time_table, "field 'llTimeTable'", LinearLayout.class);
    target.btnSun = Utils.findRequiredViewAsType(source, R.id.btn_sun, "field 'btnSun'", Button.class);
    target.tvWeekOffMessage = Utils.findRequiredViewAsType(source, R.id.tv_week_off_message, "field 'tvWeekOffMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassScheduleFragment target = this.target;
    // Unbinding is allowed once; the target is set to null first, so a repeated call throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMon = null;
    target.btnTue = null;
    target.btnWed = null;
    target.btnThu = null;
    target.btnFri = null;
    target.btnSat = null;
    target.rvTimeTable = null;
    target.llTimeTable = null;
    target.btnSun = null;
    target.tvWeekOffMessage = null;
  }
}
