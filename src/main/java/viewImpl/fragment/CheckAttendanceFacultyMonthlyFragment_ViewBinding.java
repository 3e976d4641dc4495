/*
 * Connects the fragment's view fields to the inflated layout and clears them again.
 * ButterKnife.bind in onCreateView builds this object, and its constructor looks up each id in
 * source and casts it to the field's type. unbind sets every field to null and can run only once.
 */
package viewImpl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetra.queenmary.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class CheckAttendanceFacultyMonthlyFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the bindings as cleared.
     */
    private CheckAttendanceFacultyMonthlyFragment target;

    /**
     * Each lookup requires its view; a missing id or wrong type throws at once, naming the field
     * in the message.
     */
    public CheckAttendanceFacultyMonthlyFragment_ViewBinding(CheckAttendanceFacultyMonthlyFragment target, View source) {
        this.target = target;
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.llProgressBar = Utils.findRequiredViewAsType(source, R.id.ll_progress_bar, "field 'llProgressBar'", LinearLayout.class);
        target.spiViewAttClass = Utils.findRequiredViewAsType(source, R.id.spi_view_att_class, "field 'spiViewAttClass'", TextView.class);
        target.spiViewAttMonthlyStudentList = Utils.findRequiredViewAsType(source, R.id.spi_view_att_stud_list, "field 'spiViewAttMonthlyStudentList'", TextView.class);
        target.spiViewAttMonthList = Utils.findRequiredViewAsType(source, R.id.spi_view_att_month_list, "field 'spiViewAttMonthList'", Spinner.class);
        target.spiViewAttYearList = Utils.findRequiredViewAsType(source, R.id.spi_view_att_year_list, "field 'spiViewAttYearList'", Spinner.class);
        target.lvMonthlyAttendance = Utils.findRequiredViewAsType(source, R.id.lv_view_attendance, "field 'lvMonthlyAttendance'", ListView.class);
        target.rlFacultyAttendanceView = Utils.findRequiredViewAsType(source, R.id.rl_faculty_attendance_view, "field 'rlFacultyAttendanceView'", RelativeLayout.class);
        target.btnShowAttendance = Utils.findRequiredViewAsType(source, R.id.btn_show_attendance, "field 'btnShowAttendance'", Button.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
        target.btnBringInfo = Utils.findRequiredViewAsType(source, R.id.btn_bring_info, "field 'btnBringInfo'", ImageView.class);
        target.infoHolderLayout = Utils.findRequiredViewAsType(source, R.id.info_holder, "field 'infoHolderLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CheckAttendanceFacultyMonthlyFragment target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields, so any later unbind call fails at the check
        // above.
        this.target = null;
        target.progressBar = null;
        target.llProgressBar = null;
        target.spiViewAttClass = null;
        target.spiViewAttMonthlyStudentList = null;
        target.spiViewAttMonthList = null;
        target.spiViewAttYearList = null;
        target.lvMonthlyAttendance = null;
        target.rlFacultyAttendanceView = null;
        target.btnShowAttendance = null;
        target.calendarView = null;
        target.btnBringInfo = null;
        target.infoHolderLayout = null;
    }
}
