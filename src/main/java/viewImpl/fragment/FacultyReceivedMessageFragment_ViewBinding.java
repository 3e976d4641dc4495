/*
 * Finds the message RecyclerView, the ConstraintLayout used as the snackbar anchor and the
 * floating contact button by id in the inflated layout, and stores them in the fragment's fields.
 * Each lookup fails at bind time if the view is missing or of another type, and unbind sets all
 * three back to null.
 */
package viewImpl.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.queenmary.R;

public class FacultyReceivedMessageFragment_ViewBinding implements Unbinder {
  private FacultyReceivedMessageFragment target;

  public FacultyReceivedMessageFragment_ViewBinding(FacultyReceivedMessageFragment target,
      View source) {
    this.target = target;

    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.clFacultyMessages = Utils.findRequiredViewAsType(source, R.id.cl_faculty_messages, "field 'clFacultyMessages'", ConstraintLayout.class);
    target.fabOpenContact = Utils.findRequiredViewAsType(source, R.id.fab_open_contact, "field 'fabOpenContact'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    FacultyReceivedMessageFragment target = this.target;
    // Throws on a second unbind because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessage = null;
    target.clFacultyMessages = null;
    target.fabOpenContact = null;
  }
}
