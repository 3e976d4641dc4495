/*
 * Connects each bound field of ViewAttendanceBySubjectParentFragment to its view in the inflated
 * layout, and clears those fields again on unbind. The constructor looks up eleven ids in the
 * source view and assigns each one, cast to the field's declared type, straight into the
 * fragment's package-visible fields. unbind may run only once after construction: it drops its
 * reference to the fragment and then sets every one of those fields to null.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class ViewAttendanceBySubjectParentFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind. null marks the bindings as already cleared.
     */
    private ViewAttendanceBySubjectParentFragment target;

    public ViewAttendanceBySubjectParentFragment_ViewBinding(ViewAttendanceBySubjectParentFragment view, View source) {
        target = view;

        // findRequiredViewAsType fails with an error naming the field if the id is missing from
        // the layout or the view has a different type. So every id here must exist in the inflated
        // layout.
        view.btnParentsShowAtt = Utils.findRequiredViewAsType(source, R.id.btn_parents_show_att, "field 'btnParentsShowAtt'", Button.class);
        view.spiParentsMonth = Utils.findRequiredViewAsType(source, R.id.spi_parents_month, "field 'spiParentsMonth'", Spinner.class);
        view.spiParentsYear = Utils.findRequiredViewAsType(source, R.id.spi_parents_year, "field 'spiParentsYear'", Spinner.class);
        view.tvParentsName = Utils.findRequiredViewAsType(source, R.id.tv_parents_name, "field 'tvParentsName'", TextView.class);
        view.tvParentsClass = Utils.findRequiredViewAsType(source, R.id.tv_parents_class, "field 'tvParentsClass'", TextView.class);
        view.lvParentsAttendance = Utils.findRequiredViewAsType(source, R.id.lv_parents_att, "field 'lvParentsAttendance'", ListView.class);
        view.rlParentViewAttendance = Utils.findRequiredViewAsType(source, R.id.rl_parent_attendance_view, "field 'rlParentViewAttendance'", RelativeLayout.class);
        view.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
        view.btnBringInfo = Utils.findRequiredViewAsType(source, R.id.btn_bring_info, "field 'btnBringInfo'", ImageView.class);
        // spi_subject is bound as a TextView, not a Spinner, which matches the field's declared
        // type.
        view.spiSubjectSpiner = Utils.findRequiredViewAsType(source, R.id.spi_subject, "field 'spiSubjectSpiner'", TextView.class);
        view.llProgressBar = Utils.findRequiredViewAsType(source, R.id.ll_progress_bar, "field 'llProgressBar'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ViewAttendanceBySubjectParentFragment target = this.target;
        // A second unbind throws instead of quietly clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this object no longer keeps
        // the fragment reachable.
        this.target = null;

        // Every field assigned in the constructor is reset to null here, so no view stays
        // reachable through the fragment after unbind.
        target.btnParentsShowAtt = null;
        target.spiParentsMonth = null;
        target.spiParentsYear = null;
        target.tvParentsName = null;
        target.tvParentsClass = null;
        target.lvParentsAttendance = null;
        target.rlParentViewAttendance = null;
        target.calendarView = null;
        target.btnBringInfo = null;
        target.spiSubjectSpiner = null;
        target.llProgressBar = null;
    }
}
