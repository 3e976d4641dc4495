/*
 * Binds the toolbar and PDF pager fields of StudentResultViewPDFActivity to their widgets under a
 * root view, and nulls them on unbind. A missing or mistyped view makes a lookup throw, quoting
 * the field, and a second unbind throws because the target is cleared first.
 */
package viewImpl.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

import es.voghdev.pdfviewpager.library.PDFViewPagerZoom;

public class StudentResultViewPDFActivity_ViewBinding implements Unbinder {
  private StudentResultViewPDFActivity target;

  public StudentResultViewPDFActivity_ViewBinding(StudentResultViewPDFActivity target,
      View source) {
    this.target = target;

    target.tblAttendance = Utils.findRequiredViewAsType(source, R.id.tbl_common_fragment, "field 'tblAttendance'", Toolbar.class);
    // The pager must be a PDFViewPagerZoom, because onDestroy reads its adapter back as a
    // PDFPagerAdapter.
    target.pdfViewPager = Utils.findRequiredViewAsType(source, R.id.pdfViewPager, "field 'pdfViewPager'", PDFViewPagerZoom.class);
  }

  @Override
  public void unbind() {
    StudentResultViewPDFActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tblAttendance = null;
    target.pdfViewPager = null;
  }
}
