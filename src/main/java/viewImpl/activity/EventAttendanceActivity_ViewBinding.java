package viewImpl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.melmetra.queenmary.R;

public class EventAttendanceActivity_ViewBinding implements Unbinder {
    private EventAttendanceActivity target;

    public EventAttendanceActivity_ViewBinding(EventAttendanceActivity target, View view) {
        this.target = target;

        // The fields are package-private, which lets this class in the same package assign them
        // directly.
        target.etEventFromDate = c_2.d(view, R.id.edt_view_event_from_date, "field 'etEventFromDate'", EditText.class);
        target.etEventToDate = c_2.d(view, R.id.edt_view_event_to_date, "field 'etEventToDate'", EditText.class);
        target.etEventAttendanceDate = c_2.d(view, R.id.edt_view_event_attendance_date, "field 'etEventAttendanceDate'", EditText.class);
        target.tvEventName = c_2.d(view, R.id.tv_event_list, "field 'tvEventName'", TextView.class);
        target.tvAttDateLablle = c_2.d(view, R.id.tv_att_data_lable, "field 'tvAttDateLablle'", TextView.class);
        target.llEventAttendanceView = c_2.d(view, R.id.ll_attendance_view, "field 'llEventAttendanceView'", LinearLayout.class);
        target.btnShowStudent = c_2.d(view, R.id.btn_show_student, "field 'btnShowStudent'", Button.class);
        target.btnLockAtt = c_2.d(view, R.id.btn_lock_att, "field 'btnLockAtt'", Button.class);
        target.rvStudentList = c_2.d(view, R.id.rv_student_list, "field 'rvStudentList'", RecyclerView.class);
        target.btnSubmitAtt = c_2.d(view, R.id.btn_sub_att, "field 'btnSubmitAtt'", Button.class);
        target.llEventDateView = c_2.d(view, R.id.ll_event_date, "field 'llEventDateView'",
                LinearLayout.class);
        target.toolbar = c_2.d(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }
}
