/*
 * Connects thirteen fields of ViewAttendanceBySubject to views in its layout, and unbind clears
 * them again. The constructor looks up each id in the source view, checks its type, and assigns
 * the result to the matching field on the target. unbind may run once: it drops the target
 * reference and then resets all thirteen fields to null. The ids and types listed here must match
 * the layout that target inflates.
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

public class ViewAttendanceBySubject_ViewBinding implements Unbinder {

    /**
     * Holds the bound object between construction and unbind. null means the bindings are cleared.
     */
    private ViewAttendanceBySubject target;

    public ViewAttendanceBySubject_ViewBinding(ViewAttendanceBySubject view, View source) {
        target = view;
        // Any id missing from the source view, or any view of a different type, fails here with
        // the quoted field description. spi_view_att_class and spi_view_att_stud_list are bound as
        // TextView even though their names read like spinners.
        view.spiViewAttClass = Utils.findRequiredViewAsType(source, R.id.spi_view_att_class, "field 'spiViewAttClass'", TextView.class);
        // Both the progress bar itself and its containing layout are bound, each under its own id.
        view.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        view.llProgressBar = Utils.findRequiredViewAsType(source, R.id.ll_progress_bar, "field 'llProgressBar'", LinearLayout.class);
        view.spiSubject = Utils.findRequiredViewAsType(source, R.id.spi_subject, "field 'spiSubject'", TextView.class);
        view.spiViewAttMonthlyStudentList = Utils.findRequiredViewAsType(source, R.id.spi_view_att_stud_list, "field 'spiViewAttMonthlyStudentList'", TextView.class);
        // The month and year ids here are real Spinner views. Their field types must stay Spinner
        // for the lookup to succeed.
        view.spiViewAttMonthList = Utils.findRequiredViewAsType(source, R.id.spi_view_att_month_list, "field 'spiViewAttMonthList'", Spinner.class);
        view.spiViewAttYearList = Utils.findRequiredViewAsType(source, R.id.spi_view_att_year_list, "field 'spiViewAttYearList'", Spinner.class);
        view.lvMonthlyAttendance = Utils.findRequiredViewAsType(source, R.id.lv_view_attendance, "field 'lvMonthlyAttendance'", ListView.class);
        view.rlFacultyAttendanceView = Utils.findRequiredViewAsType(source, R.id.rl_faculty_attendance_view, "field 'rlFacultyAttendanceView'", RelativeLayout.class);
        view.btnShowAttendance = Utils.findRequiredViewAsType(source, R.id.btn_show_attendance, "field 'btnShowAttendance'", Button.class);
        view.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
        view.btnBringInfo = Utils.findRequiredViewAsType(source, R.id.btn_bring_info, "field 'btnBringInfo'", ImageView.class);
        // The info_holder id is bound as a LinearLayout. It is the same id the parent fragment
        // uses as the container for its info panel fragment.
        view.infoHolderLayout = Utils.findRequiredViewAsType(source, R.id.info_holder, "field 'infoHolderLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ViewAttendanceBySubject target = this.target;
        // Calling unbind a second time throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so this binding object stops keeping
        // the target reachable.
        this.target = null;

        // Resets every field the constructor assigned, in the same order, so no view is left
        // reachable through the target.
        target.spiViewAttClass = null;
        target.progressBar = null;
        target.llProgressBar = null;
        target.spiSubject = null;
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
