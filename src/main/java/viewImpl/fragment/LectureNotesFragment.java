/*
 * Lists the lecture notes for one date in a RecyclerView, fetched through a presenter, and shows
 * an error layout when there is nothing to show. onCreateView sets up the presenter and reads the
 * selected ids from shared preferences. When login data is present, it then loads today's notes,
 * and picking a date through the image button reloads them. Results come back through the
 * StockView callbacks, and tapping a note opens FacultyDashboardDetailsActivity with the note
 * added to this fragment's arguments. refresh reloads when the selected account id changes.
 */
package viewImpl.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.RecordListener;
import view.callback.StockView;
import app.registration.RefreshView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import model.value.BaseResponse;
import model.value.FacultyData;
import model.value.Lecture;
import model.value.LectureListResponse;
import model.value.ProgressDialogFragment;
import model.value.UserSession;

import presenter.LectureNotesPresenter;

import app.presenter2.GroupBridge;

import viewImpl.activity.FacultyDashboardDetailsActivity;
import viewImpl.adapter.LectureNotesAdapter;

public class LectureNotesFragment extends Fragment implements StockView, RefreshView {

    @BindView(R.id.rv_lecture_notes)
    RecyclerView rvLectureNotes;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.imgDatePic)
    ImageView imgDatePicker;
    @BindView(R.id.ll_error)
    LinearLayout llError;

    private SharedPreferences prefs;
    private Bundle fragmentArgs;
    private Context context;
    private int uaId, classId;
    /**
     * This is the date sent to the presenter, as yyyy-MM-dd; tvDate shows the same day as
     * dd-MM-yyyy.
     */
    String selectedDate;
    LectureNotesPresenter presenter;
    FacultyData loginResponse;
    UserSession userProfile;
    private ProgressDialogFragment loadingDialog;
    private Calendar calendar;
    private DatePickerDialog.OnDateSetListener dateListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faculty_lecture_notes, container, false);
        ButterKnife.bind(this, view);

        // The presenter is a GroupBridge that calls back into this fragment, and it is rebuilt on
        // each view creation.
        presenter = new GroupBridge(this);
        loadingDialog = new ProgressDialogFragment();
        calendar = Calendar.getInstance();
        fragmentArgs = getArguments();
        context = getActivity().getApplicationContext();
        loginResponse = (FacultyData) fragmentArgs.getSerializable("BUNDLE_LOGIN_RESPONSE");
        prefs = context.getSharedPreferences("SP_SELECTED_CHILD", Context.MODE_PRIVATE);
        // These are the ids of the selection stored under SP_SELECTED_CHILD, and they are 0 when
        // none was saved.
        uaId = prefs.getInt("SP_SEL_UA_ID", 0);
        classId = prefs.getInt("SP_SEL_CLASS_ID", 0);

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null)
            actionBar.setTitle(getString(R.string.title_lecture_note));

        // Writes the picked day into the calendar and reloads. DatePicker and Calendar both count
        // months from 0.
        dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDate();
            }
        };

        imgDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(getActivity(), dateListener, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // Without login data the list is never loaded, because loadNotes needs the user profile.
        if (loginResponse != null) {
            userProfile = loginResponse.getUserInfo();
            rvLectureNotes.setAdapter(null);
            updateDate();
        }

        return view;
    }

    @Override
    public void onDeleted(BaseResponse response) {

    }

    @Override
    public void refresh() {
        // The notes reload only when the stored account id differs from the one in use; the class
        // id is re-read along with it.
        if(uaId != prefs.getInt("SP_SEL_UA_ID",0)) {
            uaId = prefs.getInt("SP_SEL_UA_ID", 0);
            classId = prefs.getInt("SP_SEL_CLASS_ID", 0);
            // The old list is cleared first, so the previous selection's notes are not shown while
            // the new request runs.
            rvLectureNotes.setAdapter(null);
            loadNotes();
        }
    }

    /**
     * Requests nothing until a date is shown. User type 2 asks by its own registration id with
     * class "0". Type 3 asks by the selected account id and class id. Other types fetch nothing.
     */
    void loadNotes() {
        if (!tvDate.getText().toString().trim().equals("")) {
            if (userProfile.getUaType() == 2) {
                presenter.fetchNotes("0", String.valueOf(userProfile.getRegId()), selectedDate, String.valueOf(0));
            } else if (userProfile.getUaType() == 3) {
                presenter.fetchNotes("0", String.valueOf(uaId), selectedDate, String.valueOf(classId));
            }
        }
    }

    /**
     * Formats the same calendar twice, once for the request and once for display, and then loads.
     * This keeps the shown date and the fetched notes on the same day.
     */
    public void updateDate(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy", Locale.UK);
        selectedDate = sdf.format(calendar.getTime());
        tvDate.setText(sdf1.format(calendar.getTime()));
        loadNotes();
    }

    /**
     * Any earlier loading dialog is dismissed first. An exception from that is only printed, so
     * the show call still runs.
     */
    @Override
    public void showProgress() {
        try{
            if(loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }catch (Exception e){e.printStackTrace();}
        if(loadingDialog != null)
            loadingDialog.show(getParentFragmentManager(), "show");
    }

    @Override
    public void hideProgress() {
        if(loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void onLecturesLoaded(LectureListResponse response) {
        // A null list shows the error layout; a list that is present, even an empty one, gets a
        // new adapter.
        if (response.getLectureList() != null) {
            llError.setVisibility(View.GONE);
            rvLectureNotes.setVisibility(View.VISIBLE);
            LectureNotesAdapter adapter = new LectureNotesAdapter(response.getLectureList(), userProfile, getParentFragmentManager(), new RecordListener() {
                @Override
                public void onRecordLoaded(Lecture record) {
                    // The note and ISUPDATE 2 are written into this fragment's own arguments
                    // bundle and copied into the intent from there. They therefore stay in the
                    // arguments, and each later tap overwrites them.
                    fragmentArgs.putSerializable("LECTURE_LIST", record);
                    fragmentArgs.putInt("ISUPDATE", 2);
                    Intent intent = new Intent(getActivity(), FacultyDashboardDetailsActivity.class);
                    intent.putExtras(fragmentArgs);
                    startActivity(intent);
                }
            });
            rvLectureNotes.setAdapter(adapter);
        } else {
            llError.setVisibility(View.VISIBLE);
            rvLectureNotes.setVisibility(View.GONE);
        }
    }

    /**
     * This callback always clears the list and shows the error layout, whatever response it
     * receives.
     */
    @Override
    public void onResponse(BaseResponse response) {
        rvLectureNotes.setAdapter(null);
        llError.setVisibility(View.VISIBLE);
        rvLectureNotes.setVisibility(View.GONE);
    }

}
