/*
 * Connects MessageActivity's toolbar and root layout fields to views looked up by id in source,
 * failing at once if either is missing or has another type. unbind sets both fields to null, and a
 * second unbind throws IllegalStateException.
 */
package viewImpl.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.clMessageMain = Utils.findRequiredViewAsType(source, R.id.cl_message_main, "field 'clMessageMain'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clMessageMain = null;
    target.toolbar = null;
  }
}
