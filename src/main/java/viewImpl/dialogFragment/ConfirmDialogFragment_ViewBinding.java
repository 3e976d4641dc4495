/*
 * Binds ConfirmDialogFragment's views and routes clicks on its two buttons to onButtonClick. Each
 * button view is looked up by id, cast to TextView and stored in the target. It is also kept in a
 * field here so unbind can remove its click listener later. The click listeners are
 * DebouncingOnClickListener instances that filter out rapid repeat clicks and cast the clicked
 * view before passing it on. unbind nulls every field and listener and throws if called a second
 * time.
 */
package viewImpl.dialogFragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class ConfirmDialogFragment_ViewBinding implements Unbinder {
  private ConfirmDialogFragment target;

  /**
   * Kept only so unbind can detach the click listener from the positive button; viewNegative does
   * the same for the other button.
   */
  private View viewPositive;

  private View viewNegative;

  public ConfirmDialogFragment_ViewBinding(final ConfirmDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_positive, "field 'tvPositive' and method 'onButtonClick'");
    target.tvPositive = Utils.castView(view, R.id.tv_positive, "field 'tvPositive'", TextView.class);
    viewPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(Utils.castParam(v, "doClick", 0, "onButtonClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_negative, "field 'tvNegative' and method 'onButtonClick'");
    target.tvNegative = Utils.castView(view, R.id.tv_negative, "field 'tvNegative'", TextView.class);
    viewNegative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(Utils.castParam(v, "doClick", 0, "onButtonClick", 0, TextView.class));
      }
    });
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.tvDialogMessage = Utils.findRequiredViewAsType(source, R.id.tv_dialog_message, "field 'tvDialogMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPositive = null;
    target.tvNegative = null;
    target.tvDialogTitle = null;
    target.tvDialogMessage = null;

    // Detaching the listeners stops clicks from reaching a fragment whose bindings were cleared.
    viewPositive.setOnClickListener(null);
    viewPositive = null;

    viewNegative.setOnClickListener(null);
    viewNegative = null;
  }
}
