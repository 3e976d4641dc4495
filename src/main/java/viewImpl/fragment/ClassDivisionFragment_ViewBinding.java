/*
 * Connects ClassDivisionFragment to its layout. The constructor finds the list view and the
 * class-name text view in the inflated view and assigns them to the fragment, and unbind clears
 * them again.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class ClassDivisionFragment_ViewBinding implements Unbinder {
  private ClassDivisionFragment target;

  public ClassDivisionFragment_ViewBinding(ClassDivisionFragment target, View source) {
    this.target = target;

    target.divisionListView = Utils.findRequiredViewAsType(source, R.id.listview_subject_teacher, "field 'divisionListView'", ListView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassDivisionFragment target = this.target;
    // A second unbind throws, because target is dropped after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.divisionListView = null;
    target.tvClassName = null;
  }
}
