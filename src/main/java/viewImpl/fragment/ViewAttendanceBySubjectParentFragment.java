/*
 * Shows a parent the attendance of the selected child for one subject, both as a list and as
 * coloured marks on a month calendar. The child's registration and division ids and date bounds
 * are read from the "SP_SELECTED_CHILD" preferences, and requests go through an
 * AttendanceController. Results come back through the ReportView callbacks: showFacultySubjects
 * fills the subject map, and showAttendance fills the list and the calendar. The subject map must
 * be filled before a subject can be picked. Picking a subject, changing the calendar month or
 * switching child through refresh each reload attendance for the month the calendar is showing.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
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

import butterknife.BindView;
import butterknife.ButterKnife;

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

import app.ValueListener;
import contract.data.AttendanceController;
import app.network.StudentListPresenter;
import app.registration.RefreshView;
import app.registration.ReportView;
import model.CommonUtils;
import model.value.AttendanceRecord;
import model.value.BaseResponse;
import model.value.DeviceInfo;
import model.value.FacultyData;
import model.value.FacultySubjectInfo;
import model.value.FacultySubjectList;
import model.value.UserSession;

import viewImpl.activity.MyApplication;
import viewImpl.adapter.AttendanceListAdapter;
import viewImpl.dialogFragment.ClassListDialogFragment;

public class ViewAttendanceBySubjectParentFragment extends Fragment implements View.OnClickListener, ReportView,RefreshView, ValueListener {

    @BindView(R.id.btn_parents_show_att)
    Button btnParentsShowAtt;
    @BindView(R.id.spi_parents_month)
    Spinner spiParentsMonth;
    @BindView(R.id.spi_parents_year)
    Spinner spiParentsYear;
    @BindView(R.id.tv_parents_name)
    TextView tvParentsName;
    @BindView(R.id.tv_parents_class)
    TextView tvParentsClass;
    @BindView(R.id.lv_parents_att)
    ListView lvParentsAttendance;
    @BindView(R.id.rl_parent_attendance_view)
    RelativeLayout rlParentViewAttendance;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.btn_bring_info)
    ImageView btnBringInfo;
    @BindView(R.id.ll_progress_bar)
    LinearLayout llProgressBar;

    /**
     * Application context, so the adapter and the preferences do not hold the activity.
     */
    private Context context;
    /**
     * Maps each month name shown in spiParentsMonth to the month code that the show button sends.
     * It is filled by fillMonthAndYearPickers.
     */
    private LinkedHashMap<String, String> monthCodes;
    /**
     * Both ids start at 0, the same default the preferences return. So refresh does nothing until
     * a child with a non-zero id is stored.
     */
    private int divisionId;
    private int registrationId;

    private DeviceInfo connectionChecker;
    private SharedPreferences selectedChildPrefs;

    /**
     * Set on the first onCreateView so that later calls reuse rootView instead of inflating and
     * binding again.
     */
    private boolean isInitialized = false;
    private View rootView;
    /**
     * Tracks whether the info panel is shown. It decides the rotation direction and whether the
     * panel fragment is added or removed.
     */
    private boolean showInfo = false;
    /**
     * A TextView used as a picker. Its trimmed text is the key looked up in subjects.
     */
    @BindView(R.id.spi_subject)
    TextView spiSubjectSpiner;
    /**
     * Maps subject name to subject info, in the order the presenter supplied them, which is also
     * the order shown in the picker. It stays null until showFacultySubjects runs. If two subjects
     * share a name, the later one wins.
     */
    private LinkedHashMap<String, FacultySubjectInfo> subjects;

    AttendanceController presenter;


    // Groups the record dates by status: P, A, NA, POD and L, in that order.
    private List<List<CalendarDay>> groupedDates(List<AttendanceRecord> data) {
        List<List<CalendarDay>> list=new ArrayList<>();
        List<CalendarDay> dates = new ArrayList<>();
        List<CalendarDay> dateA = new ArrayList<>();
        List<CalendarDay> dateNA = new ArrayList<>();
        List<CalendarDay> datePOD = new ArrayList<>();
        List<CalendarDay> dateL = new ArrayList<>();
        for (AttendanceRecord record : data) {
            try {
                String sdate = record.getAttendanceDate();
                // Expects day/month/four-digit-year text. A date that fails to parse is logged and
                // that record is skipped, so the other records still appear.
                Date date = new SimpleDateFormat("dd/MM/yyyy").parse(sdate);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                CalendarDay day = CalendarDay.from(calendar);
                // The status is trimmed so padded values still match. Any status other than the
                // five cases is dropped and gets no calendar mark.
                String status = record.getAttendanceStatus().trim();
                switch (status) {
                    case "P":
                        dates.add(day);
                        break;
                    case "A":
                        dateA.add(day);
                        break;
                    case "NA":
                        dateNA.add(day);
                        break;
                    case "POD":
                         datePOD.add(day);
                         break;
                    case "L" :
                        dateL.add(day);
                        break;
                    default:
                        break;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The add order fixes the indexes that showAttendance reads: 0 is P, 1 is A, 2 is NA, 3 is
        // POD and 4 is L.
        list.add(dates);
        list.add(dateA);
        list.add(dateNA);
        list.add(datePOD);
        list.add(dateL);
        return list;
    }
    /**
     * Forwards to presenter.updateStudent. Callers pass month as a 1-based string.
     */
    private void loadAttendance(int registrationId, int divisionId, final String month, String year, String subjectId) {
        presenter.updateStudent(registrationId, divisionId, month, year, subjectId);
    }

    /**
     * Reads the ids fresh from preferences rather than from the fields. It asks for the month the
     * calendar currently shows, or shows a snackbar if no subject has been chosen yet.
     */
    private void loadSelectedSubject() {
        int divisionId = selectedChildPrefs.getInt("SP_SEL_DIV_ID", 0);
        int registrationId = selectedChildPrefs.getInt("SP_SEL_REG_ID", 0);
        if(!spiSubjectSpiner.getText().toString().trim().equals("")) {
            FacultySubjectInfo subject = subjects.get(spiSubjectSpiner.getText().toString().trim());
            CalendarDay currentDate = calendarView.getCurrentDate();
            // getMonth here is zero-based, so 1 is added. A calendar showing the fourth month
            // gives getMonth 3, and "4" is sent.
            loadAttendance(registrationId, divisionId, String.valueOf(currentDate.getMonth() + 1), String.valueOf(currentDate.getYear()), subject.getSubjectId());
        } else {
            CommonUtils.showSnackbar(rlParentViewAttendance, getString(R.string.please_select_subject), Snackbar.LENGTH_SHORT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built and wired only on the first call for this instance. Later calls
        // return the same rootView without rebinding.
        if (!isInitialized) {
            isInitialized = true;
            rootView = inflater.inflate(R.layout.fragment_view_attendance_by_subject_parent, container, false);
            ButterKnife.bind(this, rootView);

            // Requires the fragment to be attached, because getActivity is dereferenced here and
            // again for the action bar.
            context = getActivity().getApplicationContext();
            connectionChecker = new DeviceInfo(context);


            MyApplication.getInstance().trackScreen("Check Attendance - Parents");
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(getString(R.string.title_attendance));
            }
            UserSession session = null;
            presenter=new StudentListPresenter(this);
            // getArguments must be non-null. If the login bundle entry is absent, session stays
            // null and the saveStudent call below is skipped.
            FacultyData facultyData = (FacultyData) getArguments().getSerializable("BUNDLE_LOGIN_RESPONSE");
            if (facultyData != null) {
                session = facultyData.getUserInfo();
            }
            spiSubjectSpiner.setOnClickListener(this);

            monthCodes = new LinkedHashMap<>();
            // Clearing the transformation method stops the button from showing its label in all
            // caps.
            btnParentsShowAtt.setTransformationMethod(null);
            selectedChildPrefs = context.getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);

            // Limits calendar paging to the child's stored start and end dates, which are parsed
            // as ISO dates.
            calendarView.state().edit().setMinimumDate(new CommonUtils().parseIsoDate(selectedChildPrefs.getString("SP_SEL_STUD_START_DATE", ""))).setMaximumDate(new CommonUtils().parseIsoDate(selectedChildPrefs.getString("SP_SEL_STUD_END_DATE", ""))).commit();

            // Fills the month and year spinners and monthCodes together, so the spinner labels and
            // the codes stay in step.
            CommonUtils.fillMonthAndYearPickers(context, calendarView, spiParentsMonth, spiParentsYear, monthCodes);
            btnParentsShowAtt.setOnClickListener(this);
            btnBringInfo.setOnClickListener(this);
            int regId = selectedChildPrefs.getInt("SP_SEL_REG_ID", 0);
            // Sends school, registration, session and user-type ids as strings. The registration
            // id is 0 when no child is stored.
            if (session != null) {
                presenter.saveStudent(String.valueOf(session.getSchoolId()),
                        String.valueOf(regId), String.valueOf(session.getSessionId()), String.valueOf(session.getUaType()));
            }


            // Each page change reloads attendance for the newly shown month. This needs both a
            // network connection and a chosen subject, otherwise a matching snackbar is shown.
            calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
                @Override
                public void onMonthChanged(MaterialCalendarView materialCalendarView, CalendarDay calendarDay) {
                    if (connectionChecker.isNetworkConnected()) {
                        int divisionId = selectedChildPrefs.getInt("SP_SEL_DIV_ID", 0);
                        int registrationId = selectedChildPrefs.getInt("SP_SEL_REG_ID", 0);
                        String month = String.valueOf(calendarDay.getMonth() + 1);
                        String year = String.valueOf(calendarDay.getYear());
                        if (!spiSubjectSpiner.getText().toString().trim().equals("")) {

                            FacultySubjectInfo subject = subjects.get(spiSubjectSpiner.getText().toString().trim());
                            loadAttendance(registrationId, divisionId, month, year, subject.getSubjectId());
                        } else{
                            CommonUtils.showSnackbar(rlParentViewAttendance, getString(R.string.please_select_subject), Snackbar.LENGTH_SHORT);
                        }

                    } else {
                        CommonUtils.showSnackbar(rlParentViewAttendance, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
                    }
                }
            });

        }
        return rootView;
    }
    @Override
    public void refresh() {
        // Runs only when the stored registration id differs from the cached one, which means a
        // different child was selected. The cached ids, name and calendar bounds are then updated
        // before reloading.
        if (registrationId != selectedChildPrefs.getInt("SP_SEL_REG_ID", 0)) {
            registrationId = selectedChildPrefs.getInt("SP_SEL_REG_ID", 0);
            divisionId = selectedChildPrefs.getInt("SP_SEL_DIV_ID", 0);
            tvParentsName.setText(selectedChildPrefs.getString("SP_SEL_STUD_NAME", ""));
            calendarView.state().edit().setMinimumDate(new CommonUtils().parseIsoDate(selectedChildPrefs.getString("SP_SEL_STUD_START_DATE", ""))).setMaximumDate(new CommonUtils().parseIsoDate(selectedChildPrefs.getString("SP_SEL_STUD_END_DATE", ""))).commit();

            CalendarDay calDate = calendarView.getCurrentDate();
            Date date = calDate.getDate();
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int month = cal.get(Calendar.MONTH);
            int year = cal.get(Calendar.YEAR);
            if(!spiSubjectSpiner.getText().toString().trim().equals("")) {
                FacultySubjectInfo subject = subjects.get(spiSubjectSpiner.getText().toString().trim());
                CalendarDay currentDate = calendarView.getCurrentDate();
                loadAttendance(registrationId, divisionId, String.valueOf(currentDate.getMonth() + 1), String.valueOf(currentDate.getYear()), subject.getSubjectId());
            }else {
                CommonUtils.showSnackbar(rlParentViewAttendance, getString(R.string.please_select_subject), Snackbar.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void showError(BaseResponse baseResponse) {

    }

    @Override
    public void showAttendance(List<AttendanceRecord> res) {
        // Needs a non-empty list whose first record has a date. An empty or null result shows "not
        // found" and leaves the previous list and marks in place.
        if(res!=null&&!res.isEmpty()&&res.get(0).getAttendanceDate() != null) {
            AttendanceRecord firstRecord = res.get(0);
            // The header name and class come from the first record only.
            String studName = "Student Name : " + firstRecord.getStudentName();
            String className = "Class  : " + firstRecord.getClassName() + " " + firstRecord.getDivName();
            tvParentsName.setText(studName);
            tvParentsClass.setText(className);

            AttendanceListAdapter mAdapter = new AttendanceListAdapter(context, res);
            lvParentsAttendance.setAdapter(mAdapter);

            List<List<CalendarDay>> dateList = groupedDates(res);

            // Old decorators are removed first so that marks from an earlier month or subject do
            // not stay on top of the new ones.
            calendarView.removeDecorators();
            // Colour keys select the drawables in AttendanceDecorator: GREEN for present, RED for
            // absent, BLACK (white circle) for NA, YELLOW for POD and BLUE (orange circle) for L.
            calendarView.addDecorator(new AttendanceDecorator(Color.GREEN, dateList.get(0), getActivity()));
            calendarView.addDecorator(new AttendanceDecorator(Color.RED, dateList.get(1), getActivity()));
            calendarView.addDecorator(new AttendanceDecorator(Color.BLACK, dateList.get(2), getActivity()));
            calendarView.addDecorator(new AttendanceDecorator(Color.YELLOW, dateList.get(3), getActivity()));
            calendarView.addDecorator(new AttendanceDecorator(Color.BLUE, dateList.get(4), getActivity()));
        }else{
            CommonUtils.showSnackbar(rlParentViewAttendance, getString(R.string.error_attendance_not_found), Snackbar.LENGTH_SHORT);
        }
    }

    @Override
    public void onValueChanged(String value, int code) {
        // Code 3 is the request code passed to showClassList in onClick. Values with any other
        // code are ignored.
        if (code == 3) {
            spiSubjectSpiner.setText(value);
            loadSelectedSubject();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the progress overlay so it is not left showing if the fragment stops while a
        // request is still pending.
        llProgressBar.setVisibility(View.GONE);
    }

    @Override
    public  void hideProgress(){
        llProgressBar.setVisibility(View.GONE);

    }

    @Override
    public  void showProgress(){
        llProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFacultySubjects(FacultySubjectList subject) {
        // Each call replaces the whole map instead of merging into the old one.
        subjects = new LinkedHashMap<>();
        List<FacultySubjectInfo> list = subject.getFacultySubjects();
        for (FacultySubjectInfo subjectx : list) {
            subjects.put(subjectx.getSubjectName(), subjectx);
        }
    }

    @Override
    public void onClick(View v) {
        // Cases that return skip the subject dialog at the end. The cases that break (subject and
        // info) go on to reach it.
        switch (v.getId()) {
            case R.id.btn_parents_show_att:
                if (connectionChecker.isNetworkConnected()) {
                    divisionId = selectedChildPrefs.getInt("SP_SEL_DIV_ID", 0);
                    registrationId = selectedChildPrefs.getInt("SP_SEL_REG_ID", 0);
                    String stringMonth = spiParentsMonth.getSelectedItem().toString();
                    String year = spiParentsYear.getSelectedItem().toString();
                    // The month name from the spinner is turned into its code through monthCodes,
                    // which is filled by the same helper that filled the spinner.
                    String month = monthCodes.get(stringMonth);
                    // A new presenter bound to this view is created for this request; the
                    // presenter field is not used here.
                    StudentListPresenter presenter=new StudentListPresenter(this);
                    presenter.deleteStudent(selectedChildPrefs.getInt("SP_SEL_UA_ID", 0), divisionId,month, year); } else {
                    CommonUtils.showSnackbar(rlParentViewAttendance, getString(R.string.error_internet), Snackbar.LENGTH_SHORT);
                }
                return;
            case R.id.spi_subject:
                break;
            case R.id.btn_bring_info:

                FragmentTransaction trans = getParentFragmentManager().beginTransaction();
                trans.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
                InfoHolderFragment fragment = new InfoHolderFragment();

                AnimationSet animationSet = new AnimationSet(true);
                animationSet.setInterpolator(new DecelerateInterpolator());
                animationSet.setFillAfter(true);
                animationSet.setFillEnabled(true);
                if (!showInfo) {
                    // Rotates the arrow from -180 to 0 degrees about its centre over 1500 ms.
                    // Fill-after keeps it at the final angle, and the closing branch reverses it.
                    RotateAnimation rotate = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotate.setDuration(1500);
                    rotate.setFillAfter(true);
                    animationSet.addAnimation(rotate);
                    btnBringInfo.startAnimation(animationSet);
                    showInfo = true;
                    // Puts a fresh InfoHolderFragment into the info_holder container under the tag
                    // "INFO_FRAG".
                    trans.replace(R.id.info_holder, fragment, "INFO_FRAG");
                } else {
                    RotateAnimation rotate = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotate.setDuration(1500);
                    rotate.setFillAfter(true);
                    animationSet.addAnimation(rotate);
                    btnBringInfo.startAnimation(animationSet);
                    showInfo = false;
                    // Removes whatever fragment currently sits in info_holder, looked up through
                    // the activity's fragment manager.
                    trans.remove(getActivity().getSupportFragmentManager().findFragmentById(R.id.info_holder));
                }
                trans.commit();
                break;
            default:
                return;

        }
        // Subjects exist only after showFacultySubjects, so before then the picker is not opened.
        if (subjects != null) {
            // Lists the subject names in map order. The choice comes back to onValueChanged with
            // code 3.
            ClassListDialogFragment reason = new ClassListDialogFragment();
            List<String> list = new ArrayList<>(subjects.keySet());
            reason.showClassList(getParentFragmentManager(), list, 3, getString(R.string.hint_select_subject), this);
        }
    }

    // Marks the given days with a coloured circle matching their attendance status.
    public class AttendanceDecorator implements DayViewDecorator {
        /**
         * Default label. Only the green decorator changes it, to "Event". The label is handed to
         * TextLineSpan.
         */
        String label = "Homework";
        private Drawable dot;
        /**
         * Text colour for decorated days. It is black for all five recognised keys.
         */
        int color;

        /**
         * Copied into a set so each shouldDecorate call is a single lookup.
         */
        private HashSet<CalendarDay> dates;

        /**
         * col is a selector, not the colour that gets drawn. An unrecognised value leaves dot null
         * and color 0.
         */
        AttendanceDecorator(int col, Collection<CalendarDay> dates, Context context) {
            this.dates = new HashSet<>(dates);
            if (col == Color.GREEN) {
                dot = ContextCompat.getDrawable(context, R.drawable.green_circle);
                color = Color.BLACK;
                label = "Event";
            } else if (col == Color.RED) {
                color = Color.BLACK;
                dot = ContextCompat.getDrawable(context, R.drawable.red_circle);
            } else if (col == Color.BLACK) {
                color = col;
                dot = ContextCompat.getDrawable(context, R.drawable.white_circle);
            } else if (col == Color.YELLOW) {
                color = Color.BLACK;
                dot = ContextCompat.getDrawable(context, R.drawable.yellow_circle);
            } else if (col == Color.BLUE) {
                color = Color.BLACK;
                dot = ContextCompat.getDrawable(context, R.drawable.orange_circle);
            }
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return dates.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            // Each matching day gets the text colour span, the label span and the status circle as
            // its background.
            view.addSpan(new ForegroundColorSpan(color));
            view.addSpan(new TextLineSpan(label));
            view.setBackgroundDrawable(dot);
        }
    }

    /**
     * A line-background span built with the decorator's label and attached to each decorated day.
     */
    public class TextLineSpan implements LineBackgroundSpan {
        private String label;
        TextLineSpan(String label){
            this.label=label;
        }
        @Override
        public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lnum) {
        }
    }

}
