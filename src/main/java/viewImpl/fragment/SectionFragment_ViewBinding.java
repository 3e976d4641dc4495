package viewImpl.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.queenmary.R;

/**
 * Made by ButterKnife.bind. It binds fab_add_section and sends its clicks to newSectionClick,
 * which is the only click handling this fragment's button gets.
 */
public class SectionFragment_ViewBinding implements Unbinder {
  private SectionFragment target;

  private View fabAddSectionView;

  public SectionFragment_ViewBinding(final SectionFragment target, View source) {
    this.target = target;

    View view;
    view = c_2.c(source, R.id.fab_add_section, "field 'fabAddSection' and method 'newSectionClick'");
    target.fabAddSection = c_2.b(view, R.id.fab_add_section, "field 'fabAddSection'", FloatingActionButton.class);
    fabAddSectionView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.newSectionClick();
      }
    });
  }
}
