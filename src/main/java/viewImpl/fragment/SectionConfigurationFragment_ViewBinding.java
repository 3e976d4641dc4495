/*
 * Connects SectionConfigurationFragment's bound fields to views in the inflated layout and routes
 * FAB clicks to newSectionClick. unbind clears the fields and the listener, and may be called only
 * once.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.queenmary.R;

public class SectionConfigurationFragment_ViewBinding implements Unbinder {
  private SectionConfigurationFragment target;

  private View fabAddSectionView;

  public SectionConfigurationFragment_ViewBinding(final SectionConfigurationFragment target,
      View source) {
    this.target = target;

    View view;
    target.rlSectionConfig = Utils.findRequiredViewAsType(source, R.id.rl_section_config, "field 'rlSectionConfig'", RelativeLayout.class);
    target.rvSectionMaster = Utils.findRequiredViewAsType(source, R.id.rv_section_master, "field 'rvSectionMaster'", RecyclerView.class);
    // The FAB view is looked up once, used for both the field and the click listener, and kept so
    // unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.fab_add_section, "field 'fabAddSection' and method 'newSectionClick'");
    target.fabAddSection = Utils.castView(view, R.id.fab_add_section, "field 'fabAddSection'", FloatingActionButton.class);
    fabAddSectionView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so a quick double tap calls
    // newSectionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newSectionClick();
      }
    });
    target.btnSubmitSection = Utils.findRequiredViewAsType(source, R.id.btn_submit_section, "field 'btnSubmitSection'", Button.class);
  }

  @Override
  public void unbind() {
    SectionConfigurationFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSectionConfig = null;
    target.rvSectionMaster = null;
    target.fabAddSection = null;
    target.btnSubmitSection = null;

    // Removing the listener stops the view from keeping a reference to the fragment after unbind.
    fabAddSectionView.setOnClickListener(null);
    fabAddSectionView = null;
  }
}
