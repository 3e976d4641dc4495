/*
 * Binds SubjectFragment's list view from its layout and clears it on unbind.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class SubjectFragment_ViewBinding implements Unbinder {
  private SubjectFragment target;

  public SubjectFragment_ViewBinding(SubjectFragment target, View source) {
    this.target = target;

    // Throws if listview_subject_teacher is missing from source or is not a ListView.
    target.lvSubjectList = Utils.findRequiredViewAsType(source, R.id.listview_subject_teacher, "field 'lvSubjectList'", ListView.class);
  }

  @Override
  public void unbind() {
    SubjectFragment target = this.target;
    // Unbinding twice throws; the first call drops the target and nulls the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSubjectList = null;
  }
}
