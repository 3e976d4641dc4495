/*
 * Binds the eight @BindView fields of SubExamReportActivity to their views in the inflated layout,
 * and releases them when unbound. The constructor fills every field at once, and unbind may run
 * only once after that.
 */
package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;

public class SubExamReportActivity_ViewBinding implements Unbinder {
    private SubExamReportActivity target;

    /**
     * Each lookup uses findRequiredViewAsType, which fails with an error naming the field if the
     * id is missing from source or the view is not of the expected type.
     */
    public SubExamReportActivity_ViewBinding(SubExamReportActivity target, View source) {
        this.target = target;

        target.tblAttendance = Utils.findRequiredViewAsType(source, R.id.tbl_common_fragment, "field 'tblAttendance'", Toolbar.class);
        target.spiViewExamType = Utils.findRequiredViewAsType(source, R.id.spi_view_exam_type, "field 'spiViewExamType'", Spinner.class);
        target.spiVewSessionList = Utils.findRequiredViewAsType(source, R.id.spi_view_session_list, "field 'spiVewSessionList'", Spinner.class);
        target.spiViewFormatList = Utils.findRequiredViewAsType(source, R.id.spi_view_format_list, "field 'spiViewFormatList'", Spinner.class);
        target.spiViewClassList = Utils.findRequiredViewAsType(source, R.id.spi_view_class_list, "field 'spiViewClassList'", Spinner.class);
        target.spiViewExamList = Utils.findRequiredViewAsType(source, R.id.spi_view_exam_list, "field 'spiViewExamList'", Spinner.class);
        target.btn_show = Utils.findRequiredViewAsType(source, R.id.btn_show, "field 'btn_show'", Button.class);
        target.llMainView = Utils.findRequiredViewAsType(source, R.id.ll_main_view, "field 'llMainView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SubExamReportActivity target = this.target;
        // Calling unbind a second time throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views once they are no longer
        // needed.
        target.tblAttendance = null;
        target.spiViewExamType = null;
        target.spiVewSessionList = null;
        target.spiViewFormatList = null;
        target.spiViewClassList = null;
        target.spiViewExamList = null;
        target.btn_show = null;
        target.llMainView = null;
    }
}
