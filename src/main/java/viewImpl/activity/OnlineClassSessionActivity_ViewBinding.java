/*
 * Connects OnlineClassSessionActivity's spinner, subject list, root layout and toolbar fields to
 * their views. unbind releases them and may run only once.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class OnlineClassSessionActivity_ViewBinding implements Unbinder {
  private OnlineClassSessionActivity target;

  public OnlineClassSessionActivity_ViewBinding(OnlineClassSessionActivity target, View source) {
    this.target = target;

    // A lookup throws when its id is missing or the view has another type; the quoted field name
    // goes into that message.
    target.spiSession = Utils.findRequiredViewAsType(source, R.id.spi_session, "field 'spiSession'", Spinner.class);
    target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rv_subject, "field 'rvSubject'", RecyclerView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    OnlineClassSessionActivity target = this.target;
    // Nulling target first makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spiSession = null;
    target.rvSubject = null;
    target.llLayout = null;
    target.toolbar = null;
  }
}
