/*
 * Binds the five views of the faculty message layout to FacultyMessageActivity's fields and clears
 * them on unbind. The constructor throws if any id is missing or has another view type. unbind()
 * nulls the stored target first, so calling it a second time throws.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.melmetra.queenmary.R;

public class FacultyMessageActivity_ViewBinding implements Unbinder {
  private FacultyMessageActivity target;

  public FacultyMessageActivity_ViewBinding(FacultyMessageActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tlFacultyMessage = Utils.findRequiredViewAsType(source, R.id.tl_common_fragment, "field 'tlFacultyMessage'", TabLayout.class);
    target.vpFacultyMessage = Utils.findRequiredViewAsType(source, R.id.vp_common_message_fragment, "field 'vpFacultyMessage'", ViewPager.class);
    target.llMainFacultyMessage = Utils.findRequiredViewAsType(source, R.id.ll_main_faculty_message, "field 'llMainFacultyMessage'", LinearLayout.class);
    // The holder frame must exist in the layout even though the activity only hides it.
    target.messageFragmentHolder = Utils.findRequiredViewAsType(source, R.id.message_fragment_holder, "field 'messageFragmentHolder'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FacultyMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so they are not held after
    // unbind.
    target.toolbar = null;
    target.tlFacultyMessage = null;
    target.vpFacultyMessage = null;
    target.llMainFacultyMessage = null;
    target.messageFragmentHolder = null;
  }
}
