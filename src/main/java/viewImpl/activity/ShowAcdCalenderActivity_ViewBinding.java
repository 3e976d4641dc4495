/*
 * Assigns ShowAcdCalenderActivity's toolbar and PDF pager fields from the inflated layout and
 * clears them on unbind. findRequiredViewAsType throws, naming the quoted field, if the view is
 * missing or of another type.
 */
package viewImpl.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

import es.voghdev.pdfviewpager.library.PDFViewPagerZoom;

public class ShowAcdCalenderActivity_ViewBinding implements Unbinder {
    private ShowAcdCalenderActivity target;

    public ShowAcdCalenderActivity_ViewBinding(ShowAcdCalenderActivity target, View source) {
        this.target = target;

        target.tblAttendance = Utils.findRequiredViewAsType(source, R.id.tbl_common_fragment, "field 'tblAttendance'", Toolbar.class);
        target.pdfViewPager = Utils.findRequiredViewAsType(source, R.id.pdfViewPager, "field 'pdfViewPager'", PDFViewPagerZoom.class);
    }

    @Override
    public void unbind() {
        ShowAcdCalenderActivity target = this.target;
        // A binding can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tblAttendance = null;
        target.pdfViewPager = null;
    }
}
