/*
 * Shows a parent the selected child's attendance for one month as a calendar with coloured day
 * circles, a list of records and an arc with the attendance percentage. The child's ids and
 * allowed date range are read from the "SP_SELECTED_CHILD" preferences. A month is requested
 * through the presenter in three cases: when the view is created, when the calendar is paged, and
 * when the show button is pressed after picking a month and year in the spinners. Records come
 * back into showAttendance, which fills the list, splits days by status in computeAttendanceDays
 * (also setting the arc) and redraws the calendar decorators. The info button toggles an
 * InfoHolderFragment with a rotating arrow.
 */
package viewImpl.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.text.style.LineBackgroundSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import contract.data.AttendanceController;
import app.network.StudentListPresenter;
import app.registration.RefreshView;
import app.registration.ReportView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.snackbar.Snackbar;
import com.melmetra.queenmary.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import model.CommonUtils;
import model.value.AttendanceRecord;
import model.value.BaseResponse;
import model.value.DeviceInfo;
import model.value.FacultySubjectList;

import viewImpl.activity.MyApplication;
import viewImpl.adapter.AttendanceListAdapter;

public class CheckAttendanceParentsFragment extends Fragment implements View.OnClickListener, ReportView, RefreshView {

    @BindView(R.id.spi_parents_month) Spinner spiParentsMonth;
    @BindView(R.id.spi_parents_year) Spinner spiParentsYear;
    @BindView(R.id.tv_parents_name) TextView tvParentsName;
    @BindView(R.id.tv_parents_class) TextView tvParentsClass;
    @BindView(R.id.lv_parents_att) ListView lvParentsAttendance;
    @BindView(R.id.btn_parents_show_att) Button btnParentsShowAtt;
    @BindView(R.id.arc_progress) ArcProgress arcProgress;
    @BindView(R.id.rl_parent_attendance_view) RelativeLayout rlParentViewAttendance;
    @BindView(R.id.calendarView) MaterialCalendarView calendarView;
    @BindView(R.id.btn_bring_info) ImageView btnBringInfo;
    @BindView(R.id.ll_progress_bar) LinearLayout llProgressBar;
    /**
     * Maps each month label shown in spiParentsMonth to the month number sent with a request,
     * keeping insertion order; filled by fillMonthAndYearPickers and read in onClick.
     */
    private LinkedHashMap<String, String> monthNumbers;
    private View rootView;
    /**
     * viewCreated makes onCreateView build the view only once; infoShown records whether the info
     * panel is up and so picks the direction of the next toggleInfoPanel.
     */
    private boolean viewCreated = false, infoShown = false;
    private SharedPreferences selectedChildPrefs;
    private Context appContext;
    private DeviceInfo connectionChecker;
    /**
     * Ids of the child last requested through the show button or refresh; refresh compares uaId
     * with the stored "SP_SEL_REG_ID" to decide whether to reload.
     */
    private int divisionId, uaId;

    /**
     * Built with this fragment as its view, which supplies the showAttendance, showProgress and
     * hideProgress callbacks.
     */
    AttendanceController attendancePresenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only on the first call for this instance. Later calls return the
        // view kept from that first build.
        if (!viewCreated) {
            viewCreated = true;

            rootView = inflater.inflate(R.layout.fragment_checkattendanceparents, container, false);
            ButterKnife.bind(this, rootView);
            appContext = getActivity().getApplicationContext();
            connectionChecker = new DeviceInfo(appContext);
            MyApplication.getInstance().trackScreen("Check Attendance - Parents");
            attendancePresenter = new StudentListPresenter(this);

            ActionBar actionBar = ((AppCompatActivity) getActivity())
                    .getSupportActionBar();
            if (null != actionBar)
                actionBar.setTitle(getString(R.string.title_attendance));
            monthNumbers = new LinkedHashMap<>();

            // A null transformation shows the button label in its own case instead of the theme's
            // all-caps form.
            btnParentsShowAtt.setTransformationMethod(null);

            selectedChildPrefs = appContext.getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);

            // Limits the calendar to the child's stored start and end dates, so it cannot be paged
            // outside that range.
            calendarView.state().edit()
                    .setMinimumDate(new CommonUtils().parseIsoDate(selectedChildPrefs.getString("SP_SEL_STUD_START_DATE", "")))
                    .setMaximumDate(new CommonUtils().parseIsoDate(selectedChildPrefs.getString("SP_SEL_STUD_END_DATE", "")))
                    .commit();

            // Must run before the show button can be used, since onClick looks the chosen month
            // label up in monthNumbers.
            CommonUtils.fillMonthAndYearPickers(appContext, calendarView, spiParentsMonth, spiParentsYear, monthNumbers);

            btnParentsShowAtt.setOnClickListener(this);
            btnBringInfo.setOnClickListener(this);

            // Loads the month the calendar opens on; unlike the paging and button paths, this
            // makes no network check first.
            loadCurrentMonth();

            calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
                @Override
                public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                    if(connectionChecker.isNetworkConnected()) {
                        int selectedDivision = selectedChildPrefs.getInt("SP_SEL_DIV_ID", 0);
                        int selectedUa = selectedChildPrefs.getInt("SP_SEL_UA_ID", 0);
                        // The +1 turns the calendar's zero-based month into 1–12, so a page
                        // showing March (2) is requested as "3".
                        String month = String.valueOf(date.getMonth()+1);
                        String year = String.valueOf(date.getYear());
                        loadAttendance(selectedUa, selectedDivision, month, year);
                    }else{
                        CommonUtils.showSnackbar(rlParentViewAttendance, CheckAttendanceParentsFragment.this.getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
                    }
                }
            });
            // infoShown is still false here, so this first toggle brings the info panel in as the
            // screen opens.
            toggleInfoPanel();
        }
        return rootView;
    }

    /**
     * The creation, paging and refresh loads all pass through here with the ua id, division id,
     * month number as text and year.
     */
    private void loadAttendance(int selectedUa, int selectedDivision, String month, String year) {
        attendancePresenter.deleteStudent(selectedUa, selectedDivision, month, year);
    }

    /**
     * Ids are read fresh from preferences on each call, falling back to 0 when nothing is stored.
     */
    private void loadCurrentMonth() {
        int selectedDivision = selectedChildPrefs.getInt("SP_SEL_DIV_ID", 0);
        int selectedUa = selectedChildPrefs.getInt("SP_SEL_UA_ID", 0);
        CalendarDay currcd = calendarView.getCurrentDate();
        String month = String.valueOf(currcd.getMonth()+1);
        String year = String.valueOf(currcd.getYear());
        loadAttendance(selectedUa, selectedDivision, month, year);
    }

    private void toggleInfoPanel() {
        // Both branches use one transaction with custom enter, exit and pop animations, committed
        // at the end.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
        InfoHolderFragment infoFrag = new InfoHolderFragment();
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setFillAfter(true);
        animationSet.setFillEnabled(true);
        if (!infoShown) {
            // Showing: the button turns from -180 to 0 degrees about its centre over 1.5 seconds,
            // and fill-after keeps it at the end angle instead of snapping back.
            final RotateAnimation animRotate = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            animRotate.setDuration(1500);
            animRotate.setFillAfter(true);
            animationSet.addAnimation(animRotate);
            btnBringInfo.startAnimation(animationSet);
            infoShown = true;
            fragmentTransaction.replace(R.id.info_holder, infoFrag, "INFO_FRAG");
        } else {
            // Hiding: the reverse turn, and whatever fragment currently sits in info_holder is
            // removed.
            final RotateAnimation animRotate = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            animRotate.setDuration(1500);
            animRotate.setFillAfter(true);
            animationSet.addAnimation(animRotate);
            btnBringInfo.startAnimation(animationSet);
            infoShown = false;
            fragmentTransaction.remove(getActivity().getSupportFragmentManager().findFragmentById(R.id.info_holder));
        }
        fragmentTransaction.commit();
    }

    @Override
    public void refresh(){
        // Reloads only when the stored child id differs from uaId. For example, with uaId 0 and a
        // stored 12, the name, date range and current month are loaded; a second call while 12 is
        // stored does nothing.
        if(this.uaId != selectedChildPrefs.getInt("SP_SEL_REG_ID", 0)){
            this.uaId = selectedChildPrefs.getInt("SP_SEL_REG_ID", 0);
            this.divisionId = selectedChildPrefs.getInt("SP_SEL_DIV_ID", 0);
            this.tvParentsName.setText(selectedChildPrefs.getString("SP_SEL_STUD_NAME", ""));
            // The date range is reset before loading because the newly selected child may have a
            // different start and end date.
            calendarView.state().edit()
                    .setMinimumDate(new CommonUtils().parseIsoDate(selectedChildPrefs.getString("SP_SEL_STUD_START_DATE", "")))
                    .setMaximumDate(new CommonUtils().parseIsoDate(selectedChildPrefs.getString("SP_SEL_STUD_END_DATE", "")))
                    .commit();
            Date currentDate = calendarView.getCurrentDate().getDate();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentDate);
            calendar.get(Calendar.MONTH);
            calendar.get(Calendar.YEAR);
            loadCurrentMonth();
        }
    }

    @Override
    public void showAttendance(List<AttendanceRecord> attendanceList) {
        // Only a non-empty list whose first record has a date counts as data; the name and class
        // labels come from that first record alone.
        if (attendanceList != null && !attendanceList.isEmpty() && attendanceList.get(0).getAttendanceDate() != null) {
            AttendanceRecord newItem = attendanceList.get(0);
            String studName = newItem.getStudentName().trim();
            String className = newItem.getClassName() + " " + newItem.getDivName();
            tvParentsName.setText(studName);
            tvParentsClass.setText(className);
            AttendanceListAdapter adapter = new AttendanceListAdapter(appContext, attendanceList);
            lvParentsAttendance.setAdapter(adapter);

            // Besides building the day lists, this call also sets the percentage on the arc.
            List<List<CalendarDay>> listList = computeAttendanceDays(attendanceList);

            // Earlier decorators are cleared and a fresh set is added on each call, one per status colour.
            calendarView.removeDecorators();
            // Index order follows computeAttendanceDays: present green, absent red, not assigned
            // black, POD yellow, leave blue, half day cyan; DotDecorator turns each colour into
            // its circle drawable.
            calendarView.addDecorator(new DotDecorator(Color.GREEN, listList.get(0), getActivity()));
            calendarView.addDecorator(new DotDecorator(Color.RED, listList.get(1), getActivity()));
            calendarView.addDecorator(new DotDecorator(Color.BLACK, listList.get(2), getActivity()));
            calendarView.addDecorator(new DotDecorator(Color.YELLOW, listList.get(3), getActivity()));
            calendarView.addDecorator(new DotDecorator(Color.BLUE, listList.get(4), getActivity()));
            calendarView.addDecorator(new DotDecorator(Color.CYAN, listList.get(5), getActivity()));
        } else {

            CommonUtils.showSnackbar(rlParentViewAttendance, getString(R.string.error_attendance_not_found), Snackbar.LENGTH_SHORT);
        }
    }

    @Override
    public void showError(BaseResponse br) {

    }

    @Override
    public void showFacultySubjects(FacultySubjectList list) {

    }

    @Override
    public void onStop() {
        // The progress bar is hidden when the screen stops; any exception from doing so is printed
        // instead of thrown, as in the two progress callbacks below.
        super.onStop();
        try{
            llProgressBar.setVisibility(View.GONE);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        try{
            llProgressBar.setVisibility(View.GONE);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showProgress() {
        try{
            llProgressBar.setVisibility(View.VISIBLE);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public class LabelLineSpan implements LineBackgroundSpan {
        private String label;

        LabelLineSpan(String str) {
            label = str;
        }

        @Override
        public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence text,
                                   int start, int end, int lnum) {

        }
    }

    /**
     * Decorates every day in its set alike, with a circle background, a text colour and a label
     * span.
     */
    public class DotDecorator implements DayViewDecorator {

        int dotColor;
        private HashSet<CalendarDay> dates;
        private Drawable dotDrawable;
        String tag = "Homework";

        DotDecorator(int color, Collection<CalendarDay> dates, Context context) {
            // Copied into a HashSet so shouldDecorate is one hash lookup for each day the calendar
            // draws.
            this.dates = new HashSet<>(dates);

            // BLACK uses white_circle with black text and BLUE uses orange_circle, while only
            // GREEN sets the tag to "Event". Any colour outside these six leaves dotDrawable null
            // and dotColor 0.
            switch (color) {
                case Color.GREEN:
                    this.dotDrawable = ContextCompat.getDrawable(context, R.drawable.green_circle);
                    dotColor = Color.BLACK;
                    tag = "Event";
                    break;
                case Color.RED:
                    this.dotDrawable = ContextCompat.getDrawable(context, R.drawable.red_circle);
                    dotColor = Color.BLACK;
                    break;
                case Color.BLACK:
                    this.dotDrawable = ContextCompat.getDrawable(context, R.drawable.white_circle);
                    dotColor = color;
                    break;
                case Color.YELLOW:
                    this.dotDrawable = ContextCompat.getDrawable(context, R.drawable.yellow_circle);
                    dotColor = Color.BLACK;
                    break;
                case Color.BLUE:
                    this.dotDrawable = ContextCompat.getDrawable(context, R.drawable.orange_circle);
                    dotColor = Color.BLACK;
                    break;
                case Color.CYAN:
                    this.dotDrawable = ContextCompat.getDrawable(context, R.drawable.cyan_circle);
                    dotColor = Color.BLACK;
                    break;
            }
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // CalendarDay compares by year, month and day, so the time of day carried over from
            // parsing does not affect the match.
            return dates.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new ForegroundColorSpan(dotColor));
            view.addSpan(new LabelLineSpan(tag));
            view.setBackgroundDrawable(dotDrawable);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_parents_show_att:
                if(connectionChecker.isNetworkConnected()) {
                    divisionId = selectedChildPrefs.getInt("SP_SEL_DIV_ID", 0);
                    uaId = selectedChildPrefs.getInt("SP_SEL_UA_ID", 0);
                    // The spinner holds month labels, so the label is turned back into its number
                    // through monthNumbers; a label missing from the map sends null.
                    String month = spiParentsMonth.getSelectedItem().toString();
                    String year = spiParentsYear.getSelectedItem().toString();
                    String monthNumber = monthNumbers.get(month);
                    // Each press makes a new presenter bound to this fragment, apart from
                    // attendancePresenter.
                    StudentListPresenter targetView = new StudentListPresenter(this);
                    targetView.deleteStudent(uaId, divisionId, monthNumber, year);
                }else{
                    CommonUtils.showSnackbar(rlParentViewAttendance, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
                }
                break;
            case R.id.btn_bring_info:
                toggleInfoPanel();
                break;
            default:
                break;
        }
    }

    /**
     * Sorts each record's day into one of six lists by its trimmed status and scores it: P and POD
     * count 1, HD counts 0.5 and the rest count 0. The list must not be empty, which
     * showAttendance ensures, or the division below has no records to divide by.
     */
    private List<List<CalendarDay>> computeAttendanceDays(List<AttendanceRecord> attendanceRecords) {
        List<List<CalendarDay>> result = new ArrayList<>();
        List<CalendarDay> present = new ArrayList<>();
        List<CalendarDay> absent = new ArrayList<>();
        List<CalendarDay> notAssigned = new ArrayList<>();
        List<CalendarDay> pod = new ArrayList<>();
        List<CalendarDay> leave = new ArrayList<>();
        List<CalendarDay> halfDay = new ArrayList<>();
        float percentage = 0.0f;
        for(AttendanceRecord x : attendanceRecords){
            try {
                String date = x.getAttendanceDate();
                // Dates must be in dd/MM/yyyy form; a record that fails to parse is logged and
                // skipped but still counts in the divisor below.
                SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                Date d = df.parse(date);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(d);
                CalendarDay calDate = CalendarDay.from(calendar);
                String status = x.getAttendanceStatus().trim();
                switch (status) {
                    case "P":
                        percentage++;
                        present.add(calDate);
                        break;
                    case "A":
                        absent.add(calDate);
                        break;
                    case "NA":
                        notAssigned.add(calDate);
                        break;
                    case "POD":
                        pod.add(calDate);
                        percentage = percentage+1;
                        break;
                    case "L":
                        leave.add(calDate);
                        break;
                    case "HD":
                        halfDay.add(calDate);
                        percentage = percentage+0.5f;
                        break;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The score is divided by all records, including ones with an unknown status, so P, HD, A
        // and L give 1.5 / 4 × 100 = 37.5.
        percentage = (percentage/attendanceRecords.size())*100;

        Log.v("PERCENTAGE", String.valueOf(percentage));
        // The int cast truncates, so 37.5 shows as 37.
        arcProgress.setProgress((int)percentage);
        arcProgress.setTextColor(ContextCompat.getColor(appContext, R.color.common_google_signin_btn_text_dark_disabled));

        // This order is the index order that showAttendance relies on when it picks the colours.
        result.add(present);
        result.add(absent);
        result.add(notAssigned);
        result.add(pod);
        result.add(leave);
        result.add(halfDay);

        return result;
    }
}
