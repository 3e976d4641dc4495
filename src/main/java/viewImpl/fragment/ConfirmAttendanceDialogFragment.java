package viewImpl.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import java.util.LinkedList;

import model.value.AttendanceRecord3;

import viewImpl.activity.MyApplication;
import viewImpl.adapter.AttendanceStatusAdapter;

/**
 * Dialog to get Confirmed to Submit the Attendance.
 */
public class ConfirmAttendanceDialogFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.tv_confirm_message)
    TextView tvConfirmMessage;

    // UI Elements
    @BindView(R.id.lv_confirm_status)
    ListView lvConfirmStatus;

    @BindView(R.id.tv_confirm_yes)
    TextView btnConfirmYes;

    @BindView(R.id.tv_confirm_no)
    TextView btnConfirmNo;

    private ConfirmListener listener;
    private LinkedList<AttendanceRecord3> attendanceList;
    private Context context;

    /**
     * All three arguments are used in onCreateView and onClick. A dialog recreated through the
     * no-argument constructor has none of them and closes.
     */
    public ConfirmAttendanceDialogFragment(Context context, LinkedList<AttendanceRecord3> attendanceList, ConfirmListener listener) {
        this.attendanceList = attendanceList;
        this.context = context;
        this.listener = listener;
    }

    public ConfirmAttendanceDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A dialog recreated by the system has lost its list and listener, so it closes and the
        // attendance is submitted again from the screen.
        if (listener == null) {
            dismiss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_attendance_confirm, null);
        ButterKnife.bind(this, view);
        tvConfirmMessage.setText(context.getString(R.string.message_confirm_attendance));

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A null transformation shows the yes/no labels exactly as written in the strings.
        btnConfirmYes.setTransformationMethod(null);
        btnConfirmNo.setTransformationMethod(null);

        btnConfirmYes.setOnClickListener(this);
        btnConfirmNo.setOnClickListener(this);

        MyApplication.getInstance().trackScreen(getString(R.string.title_confirm_dialog_fragment));

        AttendanceStatusAdapter adapter = new AttendanceStatusAdapter(context, attendanceList);
        lvConfirmStatus.setAdapter(adapter);
        return view;
    }

    /**
     * Reports the choice for either button. dismiss then runs after every click, including ids that
     * match neither case.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_yes:
                listener.onConfirm(true);
                break;
            case R.id.tv_confirm_no:
                listener.onConfirm(false);
                break;
        }
        dismiss();
    }

    /**
     * Receives true for yes and false for no.
     */
    public interface ConfirmListener {
        void onConfirm(boolean confirmed);
    }
}
