/*
 * Connects each view field of SchoolLevelNotificationActivity to the widget with the matching id
 * inside a source view, and later releases those fields. ButterKnife.bind in the activity finds
 * this class by its name and calls the constructor, after which the activity's fields are ready to
 * use. unbind reverses this by nulling every field the constructor set.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class SchoolLevelNotificationActivity_ViewBinding implements Unbinder {
  private SchoolLevelNotificationActivity activity;

  /**
   * Utils.findRequiredViewAsType throws, quoting the field description in its message, when an id
   * is absent from source or points at a widget of another type. A layout change therefore fails
   * here at bind time rather than later.
   */
  public SchoolLevelNotificationActivity_ViewBinding(SchoolLevelNotificationActivity activity,
                                                     View source) {
    this.activity = activity;
    activity.spiNotificationClass = Utils.findRequiredViewAsType(source, R.id.spi_notification_class, "field 'spiNotificationClass'", Spinner.class);
    activity.edtNotificationTitle = Utils.findRequiredViewAsType(source, R.id.edt_notice_title, "field 'edtNotificationTitle'", EditText.class);
    activity.edtNotificationMessage = Utils.findRequiredViewAsType(source, R.id.edt_notice_message, "field 'edtNotificationMessage'", EditText.class);
    activity.rbgNotification = Utils.findRequiredViewAsType(source, R.id.rbg_notification, "field 'rbgNotification'", RadioGroup.class);
    activity.rlBulkNotification = Utils.findRequiredViewAsType(source, R.id.rl_bulk_notification, "field 'rlBulkNotification'", RelativeLayout.class);
    activity.tvLblClass = Utils.findRequiredViewAsType(source, R.id.tv_lbl_class, "field 'tvLblClass'", TextView.class);
    activity.btnNotificationSend = Utils.findRequiredViewAsType(source, R.id.btn_notice_send, "field 'btnNotificationSend'", Button.class);
    activity.pick_file = Utils.findRequiredViewAsType(source, R.id.pick_file, "field 'pick_file'", ImageView.class);
    activity.tvFileName = Utils.findRequiredViewAsType(source, R.id.filename, "field 'tvFileName'", TextView.class);
    activity.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageView.class);
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SchoolLevelNotificationActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind hits the check above and
    // throws instead of clearing again.
    this.activity = null;

    activity.spiNotificationClass = null;
    activity.edtNotificationTitle = null;
    activity.edtNotificationMessage = null;
    activity.rbgNotification = null;
    activity.rlBulkNotification = null;
    activity.tvLblClass = null;
    activity.btnNotificationSend = null;
    activity.pick_file = null;
    activity.tvFileName = null;
    activity.clear = null;
    activity.toolbar = null;
  }
}
