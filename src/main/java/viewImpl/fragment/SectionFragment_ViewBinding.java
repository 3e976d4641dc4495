/*
 * Binds SectionFragment's FAB field from the inflated view and sends its clicks, with rapid
 * repeats dropped, to newSectionClick; unbind clears the field and the listener.
 */
package viewImpl.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.queenmary.R;

public class SectionFragment_ViewBinding implements Unbinder {
  private SectionFragment target;

  private View fabAddSectionView;

  public SectionFragment_ViewBinding(final SectionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no fab_add_section view.
    view = Utils.findRequiredView(source, R.id.fab_add_section, "field 'fabAddSection' and method 'newSectionClick'");
    target.fabAddSection = Utils.castView(view, R.id.fab_add_section, "field 'fabAddSection'", FloatingActionButton.class);
    fabAddSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newSectionClick();
      }
    });
  }

  @Override
  public void unbind() {
    SectionFragment target = this.target;
    // Only one unbind is allowed; a second call throws because target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabAddSection = null;

    fabAddSectionView.setOnClickListener(null);
    fabAddSectionView = null;
  }
}
