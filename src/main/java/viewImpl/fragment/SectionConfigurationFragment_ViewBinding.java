package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.queenmary.R;

/**
 * Made by ButterKnife.bind. The FAB click is routed to newSectionClick, but the fragment then sets
 * its own listener on the same button, which replaces this one.
 */
public class SectionConfigurationFragment_ViewBinding implements Unbinder {
  private SectionConfigurationFragment target;

  private View fabAddSectionView;

  public SectionConfigurationFragment_ViewBinding(final SectionConfigurationFragment target,
      View source) {
    this.target = target;

    View view;
    target.rlSectionConfig = c_2.d(source, R.id.rl_section_config, "field 'rlSectionConfig'", RelativeLayout.class);
    target.rvSectionMaster = c_2.d(source, R.id.rv_section_master, "field 'rvSectionMaster'", RecyclerView.class);
    view = c_2.c(source, R.id.fab_add_section, "field 'fabAddSection' and method 'newSectionClick'");
    target.fabAddSection = c_2.b(view, R.id.fab_add_section, "field 'fabAddSection'", FloatingActionButton.class);
    fabAddSectionView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.newSectionClick();
      }
    });
    target.btnSubmitSection = c_2.d(source, R.id.btn_submit_section, "field 'btnSubmitSection'", Button.class);
  }
}
