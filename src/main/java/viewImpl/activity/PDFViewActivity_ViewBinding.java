/*
 * Connects PDFViewActivity's pager and toolbar fields to their views, and unbind clears them once.
 */
package viewImpl.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

import es.voghdev.pdfviewpager.library.PDFViewPagerZoom;

public class PDFViewActivity_ViewBinding implements Unbinder {
  private PDFViewActivity target;

  public PDFViewActivity_ViewBinding(PDFViewActivity target, View source) {
    this.target = target;

    target.pdfViewPager = Utils.findRequiredViewAsType(source, R.id.pdfViewPager, "field 'pdfViewPager'", PDFViewPagerZoom.class);
    // The toolbar is found by the id tbl_common_fragment. A missing or wrongly typed view makes
    // this throw.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tbl_common_fragment, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PDFViewActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfViewPager = null;
    target.toolbar = null;
  }
}
