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

    private ViewAttendanceBySubject target;

    public ViewAttendanceBySubject_ViewBinding(ViewAttendanceBySubject view, View source) {
        target = view;
        // The class, subject and student-list fields are bound as TextView, not Spinner, whatever
        // their names suggest. Only the month and year lists are Spinners.
        view.spiViewAttClass = Utils.d(source, R.id.spi_view_att_class, "field 'spiViewAttClass'", TextView.class);
        view.progressBar = Utils.d(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        view.llProgressBar = Utils.d(source, R.id.ll_progress_bar, "field 'llProgressBar'", LinearLayout.class);
        view.spiSubject = Utils.d(source, R.id.spi_subject, "field 'spiSubject'", TextView.class);
        view.spiViewAttMonthlyStudentList = Utils.d(source, R.id.spi_view_att_stud_list, "field 'spiViewAttMonthlyStudentList'", TextView.class);
        view.spiViewAttMonthList = Utils.d(source, R.id.spi_view_att_month_list, "field 'spiViewAttMonthList'", Spinner.class);
        view.spiViewAttYearList = Utils.d(source, R.id.spi_view_att_year_list, "field 'spiViewAttYearList'", Spinner.class);
        view.lvMonthlyAttendance = Utils.d(source, R.id.lv_view_attendance, "field 'lvMonthlyAttendance'", ListView.class);
        view.rlFacultyAttendanceView = Utils.d(source, R.id.rl_faculty_attendance_view, "field 'rlFacultyAttendanceView'", RelativeLayout.class);
        view.btnShowAttendance = Utils.d(source, R.id.btn_show_attendance, "field 'btnShowAttendance'", Button.class);
        view.calendarView = Utils.d(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
        view.btnBringInfo = Utils.d(source, R.id.btn_bring_info, "field 'btnBringInfo'", ImageView.class);
        // The info_holder container is bound here as a LinearLayout field.
        view.infoHolderLayout = Utils.d(source, R.id.info_holder, "field 'infoHolderLayout'", LinearLayout.class);
    }
}
