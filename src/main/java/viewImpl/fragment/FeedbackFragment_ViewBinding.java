/*
 * Finds the email and message fields, the ScrollView used as the snackbar anchor and the submit
 * button by id in the inflated layout, and assigns them to the fragment. A missing id or a view of
 * another type fails at bind time, and unbind sets all four fields back to null.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  public FeedbackFragment_ViewBinding(FeedbackFragment target, View source) {
    this.target = target;

    target.edtFeedbackEmail = Utils.findRequiredViewAsType(source, R.id.edt_feedback_email, "field 'edtFeedbackEmail'", EditText.class);
    target.edtFeedbackMessage = Utils.findRequiredViewAsType(source, R.id.edt_feedback_message, "field 'edtFeedbackMessage'", EditText.class);
    target.svFeedback = Utils.findRequiredViewAsType(source, R.id.sv_feedback, "field 'svFeedback'", ScrollView.class);
    target.btnFeedbackSubmit = Utils.findRequiredViewAsType(source, R.id.btn_feedback_submit, "field 'btnFeedbackSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the view fields, so the binding no longer holds the fragment.
    this.target = null;

    target.edtFeedbackEmail = null;
    target.edtFeedbackMessage = null;
    target.svFeedback = null;
    target.btnFeedbackSubmit = null;
  }
}
