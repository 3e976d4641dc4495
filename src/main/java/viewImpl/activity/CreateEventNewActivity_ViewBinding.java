/*
 * Connects the activity's annotated view fields to the views in an inflated layout, and
 * disconnects them later. The constructor looks up each id under source and assigns the view with
 * a checked cast. A missing view, or one of the wrong type, fails at once with an error naming the
 * field. unbind reverses this, nulling every field so the activity no longer holds its views.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class CreateEventNewActivity_ViewBinding implements Unbinder {
  private CreateEventNewActivity target;

  public CreateEventNewActivity_ViewBinding(CreateEventNewActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when the lookup fails.
    target.etEventName = Utils.findRequiredViewAsType(source, R.id.et_event_name, "field 'etEventName'", EditText.class);
    target.etEventDetails = Utils.findRequiredViewAsType(source, R.id.et_event_details, "field 'etEventDetails'", EditText.class);
    target.etEventFromDate = Utils.findRequiredViewAsType(source, R.id.edt_view_event_from_date, "field 'etEventFromDate'", EditText.class);
    target.etEventToDate = Utils.findRequiredViewAsType(source, R.id.edt_view_event_to_date, "field 'etEventToDate'", EditText.class);
    target.btnCreateEvent = Utils.findRequiredViewAsType(source, R.id.btn_create_event, "field 'btnCreateEvent'", Button.class);
    target.rlFragmentEventView = Utils.findRequiredViewAsType(source, R.id.rl_event_view, "field 'rlFragmentEventView'", RelativeLayout.class);
    target.spiEventType = Utils.findRequiredViewAsType(source, R.id.spi_event_type, "field 'spiEventType'", Spinner.class);
    target.switchIsActive = Utils.findRequiredViewAsType(source, R.id.switch_is_active, "field 'switchIsActive'", Switch.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CreateEventNewActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEventName = null;
    target.etEventDetails = null;
    target.etEventFromDate = null;
    target.etEventToDate = null;
    target.btnCreateEvent = null;
    target.rlFragmentEventView = null;
    target.spiEventType = null;
    target.switchIsActive = null;
    target.toolbar = null;
  }
}
