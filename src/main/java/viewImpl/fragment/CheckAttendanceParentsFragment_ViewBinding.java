/*
 * Binds each @BindView field of CheckAttendanceParentsFragment to its view in the inflated layout,
 * and clears those fields again. The constructor looks up every id in source and casts the view to
 * the field's type. findRequiredViewAsType throws, naming the field, when a view is absent or of
 * another type. unbind drops the target first and then sets every field to null, so later reads of
 * those fields through the fragment get null.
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

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.melmetra.queenmary.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class CheckAttendanceParentsFragment_ViewBinding implements Unbinder {
    private CheckAttendanceParentsFragment target;

    public CheckAttendanceParentsFragment_ViewBinding(CheckAttendanceParentsFragment target, View source) {
        // The target is kept so that unbind clears the fields of this same fragment.
        this.target = target;

        target.btnParentsShowAtt = Utils.findRequiredViewAsType(source, R.id.btn_parents_show_att, "field 'btnParentsShowAtt'", Button.class);
        target.spiParentsMonth = Utils.findRequiredViewAsType(source, R.id.spi_parents_month, "field 'spiParentsMonth'", Spinner.class);
        target.spiParentsYear = Utils.findRequiredViewAsType(source, R.id.spi_parents_year, "field 'spiParentsYear'", Spinner.class);
        target.tvParentsName = Utils.findRequiredViewAsType(source, R.id.tv_parents_name, "field 'tvParentsName'", TextView.class);
        target.tvParentsClass = Utils.findRequiredViewAsType(source, R.id.tv_parents_class, "field 'tvParentsClass'", TextView.class);
        target.lvParentsAttendance = Utils.findRequiredViewAsType(source, R.id.lv_parents_att, "field 'lvParentsAttendance'", ListView.class);
        target.arcProgress = Utils.findRequiredViewAsType(source, R.id.arc_progress, "field 'arcProgress'", ArcProgress.class);
        target.rlParentViewAttendance = Utils.findRequiredViewAsType(source, R.id.rl_parent_attendance_view, "field 'rlParentViewAttendance'", RelativeLayout.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
        target.btnBringInfo = Utils.findRequiredViewAsType(source, R.id.btn_bring_info, "field 'btnBringInfo'", ImageView.class);
        target.llProgressBar = Utils.findRequiredViewAsType(source, R.id.ll_progress_bar, "field 'llProgressBar'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CheckAttendanceParentsFragment target = this.target;
        // A second unbind throws instead of clearing again, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnParentsShowAtt = null;
        target.spiParentsMonth = null;
        target.spiParentsYear = null;
        target.tvParentsName = null;
        target.tvParentsClass = null;
        target.lvParentsAttendance = null;
        target.arcProgress = null;
        target.rlParentViewAttendance = null;
        target.calendarView = null;
        target.btnBringInfo = null;
        target.llProgressBar = null;
    }
}
