/*
 * Shows the home screen for a logged-in user. On first creation it inflates the layout, binds
 * views through ButterKnife, reads the FacultyData passed in the arguments, and sets the school
 * name and a welcome line chosen by the user's type. For type 3 it hides the logo and welcome text
 * and puts a ParentHomeFragment into the fragment holder. refresh() later swaps in a fresh
 * ParentHomeFragment and shows the selected child's name from shared preferences. showAttendance()
 * splits attendance records into five day groups and marks each group on the calendar with a
 * colored circle drawn by CircleDecorator.
 */
package viewImpl.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import model.CommonUtils;
import model.value.AttendanceRecord;
import model.value.BaseResponse;
import model.value.DeviceInfo;
import model.value.FacultyData;
import model.value.FacultySubjectList;
import model.value.UserSession;

import app.registration.RefreshView;
import app.registration.ReportView;

import viewImpl.activity.MyApplication;

public class HomeInfoFragment extends Fragment implements ReportView, RefreshView {

    @BindView(R.id.tv_home_name)
    TextView tvHomeName;

    @BindView(R.id.tv_home_school_name)
    TextView tvHomeSchoolName;

    @BindView(R.id.iv_home_logo)
    ImageView ivHomeLogo;

    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;

    @BindView(R.id.rl_home_fragment)
    RelativeLayout rlHomeFragment;

    @BindView(R.id.ll_fragment_holder)
    LinearLayout fragmentContainer;

    private DeviceInfo session;
    /**
     * Read once from the BUNDLE_LOGIN_RESPONSE argument. When it is null, the header texts and the
     * parent fragment are skipped, and refresh() only updates the welcome name.
     */
    private FacultyData loginResponse;
    /**
     * Kept across onCreateView calls so that the view inflated the first time is returned again
     * instead of a new one.
     */
    private View rootView;

    private boolean initialized = false;


    /**
     * Group the Attendance by P, A, NA, OD and L based on status.
     *
     * @param attInfo : Attendance List
     * @return The grouped Attendance as List of ArrayList of CalendarDay
     */
    private List<ArrayList<CalendarDay>> groupAttendanceByStatus(List<AttendanceRecord> attInfo) {

        // The result order is fixed: index 0 present, 1 absent, 2 not available, 3 pre OD, 4
        // leave. showAttendance relies on these positions to pick each group's color.
        List<ArrayList<CalendarDay>> listOfFacultyLoad = new ArrayList<>();
        ArrayList<CalendarDay> present = new ArrayList<>();
        ArrayList<CalendarDay> absent = new ArrayList<>();
        ArrayList<CalendarDay> notAvailable = new ArrayList<>();
        ArrayList<CalendarDay> preOd = new ArrayList<>();
        ArrayList<CalendarDay> leave = new ArrayList<>();

        for (int i = 0; i < attInfo.size(); i++) {
            try {
                String x = attInfo.get(i).getAttendanceDate();
                // A date not in day/month/year text form throws ParseException, caught below. That
                // record is then skipped while the remaining records are still grouped.
                Date date = new SimpleDateFormat("dd/MM/yyyy").parse(x);
                Calendar calendarDate = Calendar.getInstance();
                calendarDate.setTime(date);
                CalendarDay calendarDay = CalendarDay.from(calendarDate);
                // Statuses are compared with string resources. The absent and leave checks trim
                // surrounding spaces first, while the other three compare the raw text. A status
                // matching none of the five adds its day to no group.
                if (attInfo.get(i).getAttendanceStatus().equals(getString(R.string.p))) {
                    present.add(calendarDay);
                } else if (attInfo.get(i).getAttendanceStatus().trim().equals(getString(R.string.a)))
                    absent.add(calendarDay);
                else if (attInfo.get(i).getAttendanceStatus().equals(getString(R.string.na)))
                    notAvailable.add(calendarDay);
                else if (attInfo.get(i).getAttendanceStatus().equals(getString(R.string.pod)))
                    preOd.add(calendarDay);
                else if (attInfo.get(i).getAttendanceStatus().trim().equals(getString(R.string.l)))
                    leave.add(calendarDay);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        listOfFacultyLoad.add(present);
        listOfFacultyLoad.add(absent);
        listOfFacultyLoad.add(notAvailable);
        listOfFacultyLoad.add(preOd);
        listOfFacultyLoad.add(leave);
        return listOfFacultyLoad;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The host activity must be an AppCompatActivity, or this cast throws ClassCastException.
        androidx.appcompat.app.ActionBar actionBar = ((androidx.appcompat.app.AppCompatActivity) getActivity()).getSupportActionBar();

        if (actionBar != null)
            actionBar.setTitle(getActivity().getString(R.string.app_name));

        getActivity().setTitle(getString(R.string.title_home_fragment));

        // Only the first call inflates and fills the view. Later calls return the same rootView,
        // keeping its texts, bindings and calendar decorators.
        if (!initialized) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
            ButterKnife.bind(HomeInfoFragment.this, rootView);
            session = new DeviceInfo(getActivity());
            // getArguments() must be non-null here, but the FacultyData inside it may be absent,
            // which leaves loginResponse null.
            loginResponse = (FacultyData) getArguments().getSerializable("BUNDLE_LOGIN_RESPONSE");
            MyApplication.getInstance().trackScreen(getActivity().getString(R.string.home_screen));
            initialized = true;

            String welText = "";

            UserSession userSession;
            if (loginResponse != null) {
                userSession = loginResponse.getUserInfo();
                if (userSession != null) {
                    String schName = userSession.getSchoolName();
                    tvHomeSchoolName.setText(schName);
                    // The school name replaces the app name set above as the action bar title.
                    if (actionBar != null)
                        actionBar.setTitle(schName);

                    // Types 1 and 4 get a generic welcome to the app name, while types 2 and 3 get
                    // a personal welcome with the user's name. Any other value leaves the text
                    // empty.
                    switch (userSession.getUaType()) {
                        case 1:
                            welText = getActivity().getString(R.string.welcome_to) + " " + getActivity().getString(R.string.app_name);
                            break;
                        case 2:
                            welText = getActivity().getString(R.string.welcome) + " " + userSession.getUsersName();
                            break;
                        case 3: //Parent

                            welText = getActivity().getString(R.string.welcome) + " " + userSession.getUsersName();
                            ivHomeLogo.setVisibility(View.GONE);
                            tvHomeName.setVisibility(View.GONE);
                            Fragment fragment = new ParentHomeFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("SP_SELECTED_CHILD", loginResponse.getUserInfo());
                            fragment.setArguments(bundle);
                            // This first placement is not added to the back stack, so pressing
                            // back does not undo it.
                            getActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.ll_fragment_holder, fragment, "PARENT_HOME").commit();
                            break;
                        case 4:
                            String str2 = getActivity().getString(R.string.welcome_to) + " " + getActivity().getString(R.string.app_name);
                            welText = str2;
                            break;
                    }
                    tvHomeName.setText(welText);
                }
            }
        }
        return rootView;
    }

    @Override
    public void refresh() {
        // Reads the selected student's name stored under SP_SEL_STUD_NAME. If none is stored, the
        // welcome text ends with an empty name.
        SharedPreferences prefs = getActivity().getSharedPreferences("SP_SELECTED_CHILD", getActivity().MODE_PRIVATE);
        tvHomeName.setText(getActivity().getString(R.string.welcome) + " " + prefs.getString("SP_SEL_STUD_NAME", ""));
        if (loginResponse != null) {
            // A new ParentHomeFragment under the same PARENT_HOME tag replaces whatever is in
            // ll_fragment_holder. Unlike the first load, this transaction also calls addToBackStack(null).
            Fragment fragment = new ParentHomeFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("SP_SELECTED_CHILD", loginResponse.getUserInfo());
            fragment.setArguments(bundle);
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.ll_fragment_holder, fragment, "PARENT_HOME").addToBackStack(null).commit();
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showAttendance(List<AttendanceRecord> attInfo) {
        List<ArrayList<CalendarDay>> attList;
        // Only the first record is checked: a null date there is treated as no attendance, so a
        // snackbar is shown and nothing is grouped or drawn.
        if (attInfo.get(0).getAttendanceDate() == null)
            CommonUtils.showSnackbar(rlHomeFragment, getString(R.string.error_attendance_not_found), -1);
        else {
            attList = groupAttendanceByStatus(attInfo);
            // Colors follow the group order: present green, absent red, not available black, pre
            // OD yellow, leave blue. Each call adds five more decorators to the calendar.
            calendarView.addDecorator(new CircleDecorator(Color.GREEN, attList.get(0), getActivity()));
            calendarView.addDecorator(new CircleDecorator(Color.RED, attList.get(1), getActivity()));
            calendarView.addDecorator(new CircleDecorator(Color.BLACK, attList.get(2), getActivity()));
            calendarView.addDecorator(new CircleDecorator(Color.YELLOW, attList.get(3), getActivity()));
            calendarView.addDecorator(new CircleDecorator(Color.BLUE, attList.get(4), getActivity()));
        }
    }

    @Override
    public void showFacultySubjects(FacultySubjectList facultySubjectList) {

    }

    @Override
    public void showError(BaseResponse baseResponse) {

    }


    /**
     * Decorates the given days with a colored circle drawable and a matching text color.
     */
    public class CircleDecorator implements DayViewDecorator {

        private int color;
        private HashSet<CalendarDay> dates;
        int textColor;
        private Drawable drawable;

        /**
         * The days are copied into a HashSet so that shouldDecorate is a set lookup. The color
         * picks a circle drawable and a text color. Green, red, yellow and blue get white text,
         * with blue using the orange circle. Black gets black text on a white circle. Any other
         * color leaves drawable null and textColor 0.
         */
        public CircleDecorator(int color, Collection<CalendarDay> dates, Context context) {
            this.color = color;
            this.dates = new HashSet<>(dates);

            if (color == Color.GREEN) {
                drawable = ContextCompat.getDrawable(context, R.drawable.green_circle);
                textColor = Color.WHITE;
            } else if (color == Color.RED) {
                drawable = ContextCompat.getDrawable(context, R.drawable.red_circle);
                textColor = Color.WHITE;
            } else if (color == Color.BLACK) {
                textColor = color;
                drawable = ContextCompat.getDrawable(context, R.drawable.white_circle);
            } else if (color == Color.YELLOW) {
                drawable = ContextCompat.getDrawable(context, R.drawable.yellow_circle);
                textColor = Color.WHITE;
            } else if (color == Color.BLUE) {
                drawable = ContextCompat.getDrawable(context, R.drawable.orange_circle);
                textColor = Color.WHITE;
            }
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // Matching uses CalendarDay equality, so a day present in several decorators' sets
            // receives each of their decorations.
            return dates.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            // The text span and the background come from the values fixed in the constructor, so
            // all days in this decorator look the same.
            view.addSpan(new ForegroundColorSpan(textColor));
            view.setBackgroundDrawable(drawable);
        }
    }
}
