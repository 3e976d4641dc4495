package viewImpl.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

/**
 * Assigns the toolbar and root layout fields of MessageActivity from the inflated layout by their
 * ids.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.clMessageMain = Utils.d(source, R.id.cl_message_main, "field 'clMessageMain'", ConstraintLayout.class);
    target.toolbar = Utils.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }
}
