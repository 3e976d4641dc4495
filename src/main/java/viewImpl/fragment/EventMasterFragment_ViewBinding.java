/*
 * Connects EventMasterFragment's four CardView fields to an inflated layout and clears them in
 * unbind. Each lookup uses Utils.findRequiredViewAsType, which throws on a missing id or wrong
 * type. A second unbind throws IllegalStateException.
 */
package viewImpl.fragment;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class EventMasterFragment_ViewBinding implements Unbinder {
  private EventMasterFragment target;

  public EventMasterFragment_ViewBinding(EventMasterFragment target, View source) {
    this.target = target;

    target.cvCreateEvent = Utils.findRequiredViewAsType(source, R.id.cv_create_event, "field 'cvCreateEvent'", CardView.class);
    target.cvRegisterView = Utils.findRequiredViewAsType(source, R.id.cv_register_event, "field 'cvRegisterView'", CardView.class);
    target.cvEventAtt = Utils.findRequiredViewAsType(source, R.id.cv_event_att, "field 'cvEventAtt'", CardView.class);
    target.cvShowEvent = Utils.findRequiredViewAsType(source, R.id.cv_event_show, "field 'cvShowEvent'", CardView.class);
  }

  @Override
  public void unbind() {
    EventMasterFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvCreateEvent = null;
    target.cvRegisterView = null;
    target.cvEventAtt = null;
    target.cvShowEvent = null;
  }
}
