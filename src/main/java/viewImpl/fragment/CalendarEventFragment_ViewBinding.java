/*
 * Links the calendar event fragment's nine view fields to views found by id in an inflated layout,
 * and nulls them in unbind. ButterKnife.bind creates this object, so the fields are usable only
 * between that call and unbind.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.queenmary.R;

public class CalendarEventFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private CalendarEventFragment target;

  public CalendarEventFragment_ViewBinding(CalendarEventFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type throws with the quoted
    // field name, so the layout must contain all nine views, including the card and both floating
    // buttons.
    target.rlFragmentEventView = Utils.findRequiredViewAsType(source, R.id.rl_evnet_view, "field 'rlFragmentEventView'", RelativeLayout.class);
    target.edtViewEventDateDate = Utils.findRequiredViewAsType(source, R.id.edt_view_event_date, "field 'edtViewEventDateDate'", EditText.class);
    target.tvEventStudentName = Utils.findRequiredViewAsType(source, R.id.tv_event_student_name, "field 'tvEventStudentName'", TextView.class);
    target.tvEventStudentClass = Utils.findRequiredViewAsType(source, R.id.tv_event_student_std, "field 'tvEventStudentClass'", TextView.class);
    target.btnViewEventShow = Utils.findRequiredViewAsType(source, R.id.btn_view_event_show, "field 'btnViewEventShow'", Button.class);
    target.recCalendarEvent = Utils.findRequiredViewAsType(source, R.id.rec_calendar_event, "field 'recCalendarEvent'", RecyclerView.class);
    target.fabCreateEvent = Utils.findRequiredViewAsType(source, R.id.fab_create_event, "field 'fabCreateEvent'", FloatingActionButton.class);
    target.fabCalenderPicker = Utils.findRequiredViewAsType(source, R.id.fab_date_picker, "field 'fabCalenderPicker'", FloatingActionButton.class);
    target.cvStudInfo = Utils.findRequiredViewAsType(source, R.id.cv_student_info, "field 'cvStudInfo'", CardView.class);
  }

  @Override
  public void unbind() {
    CalendarEventFragment target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer reaches
    // the fragment.
    this.target = null;

    // Nulling the fields leaves the fragment with no references to views of the destroyed layout.
    target.rlFragmentEventView = null;
    target.edtViewEventDateDate = null;
    target.tvEventStudentName = null;
    target.tvEventStudentClass = null;
    target.btnViewEventShow = null;
    target.recCalendarEvent = null;
    target.fabCreateEvent = null;
    target.fabCalenderPicker = null;
    target.cvStudInfo = null;
  }
}
