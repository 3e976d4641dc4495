/*
 * Screen for creating a session from a name and a start and end date, saved through a
 * DetailPresenter. Tapping a date field records that field in selectedDateInput and opens a picker
 * seeded from its text. The shared dateSetListener then writes the picked date back into the
 * recorded field through the shared calendar. Saving validates the inputs, needs a network, and
 * sends a SessionDetails built from the login record. A successful reply with an id is stored as
 * the sequence of the first route record.
 */
package app.assign.ui;

import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.melmetra.queenmary.R;
import app.resources.ViewIds;
import app.callback.DetailCallback;
import app.model.BaseResponse;
import app.model.LoginSession;
import app.model.SessionDetails;
import app.presenter.DetailPresenter;
import app.repository.RouteRepository;
import app.view.DetailView;

import com.melmetra.bustracking.util.AppHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SessionConfigFragment extends Fragment implements View.OnClickListener, DetailView {

    private TextView warningText;
    /**
     * selectedDateInput is not a view of its own; onClick points it at startDateInput or
     * endDateInput before a picker opens.
     */
    private EditText sessionNameInput, startDateInput, endDateInput, selectedDateInput;
    private ProgressBar progressBar;
    private LoginSession route;
    private AppHelper networkUtil;
    private DetailCallback presenter;

    private void showWarning() {

        String text = "<font color=red size=12>" + getString(R.string.label_waring) +
                "</font> <font color=red size=6>"
                + getString(R.string.lbl_old_session_data_not_recover) + " </font>";

        // The two-argument fromHtml exists from API 24 on, so older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            warningText.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            warningText.setText(Html.fromHtml(text));
        }
    }


    /**
     * Validation runs before the network check, so its errors show even offline, but nothing is
     * sent unless both pass.
     */
    private void saveSession() {

        boolean valid = validateInputs();

        if (networkUtil.isNetworkAvailable(getActivity())) {

            if (valid) {

                SessionDetails detail = new SessionDetails();

                detail.setActive(true);
                detail.setStartDate(startDateInput.getText().toString());
                detail.setEndDate(endDateInput.getText().toString());
                detail.setSessionName(sessionNameInput.getText().toString());
                // Every new session is sent as active with number 0. The institute id comes from
                // the login record read in onCreateView.
                detail.setSessionNo(0);
                detail.setInstituteId(route.getTrackerInsId());

                presenter.onDetailLoaded(detail);

            }
        } else {
            networkUtil.showInternetError(getActivity());
        }
    }

    /**
     * The start must be strictly before the end, so two equal dates give false. If either text
     * fails to parse, the trace is printed and false is returned, which validateInputs reports
     * with the end-date error.
     */
    private boolean isDateRangeValid() {

        boolean valid = false;

        try {

            valid = (new SimpleDateFormat("yyyy-MM-dd")).parse(startDateInput.getText().toString()).before((new SimpleDateFormat("yyyy-MM-dd")).parse(endDateInput.getText().toString()));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return valid;
    }

    /**
     * Shared between showDatePicker, which seeds it, and dateSetListener, which overwrites its
     * date with the pick.
     */
    Calendar calendar = null;

    /**
     * The picker supplies the month zero-based, which matches Calendar.MONTH, and the time of day
     * in calendar is left as it was.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            updateDateField();
        }
    };


    /**
     * An empty field starts the picker at the current moment, and a filled one at its parsed date.
     * If parsing fails, the picker opens at whatever calendar last held, which can be the other
     * field's last pick.
     */
    private void showDatePicker(EditText input) {

        if (input.getText().toString().isEmpty()) {

            calendar = Calendar.getInstance();

        } else {

            if (calendar == null) {
                calendar = Calendar.getInstance();
            }

            try {

                String dateInString = input.getText().toString();

                Date date = (new SimpleDateFormat("yyyy-MM-dd")).parse(dateInString);

                calendar.setTime(date);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        DatePickerDialog picker = new DatePickerDialog(getActivity(),
                dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        // Days before today cannot be chosen in the dialog.
        picker.getDatePicker().setMinDate(new Date().getTime());
        picker.show();
    }

    private void updateDateField() {

        String myFormat = "yyyy-MM-dd";

        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);

        // Writes into whichever field onClick selected, in the same yyyy-MM-dd form that
        // isDateRangeValid parses.
        selectedDateInput.setText(sdf.format(calendar.getTime()));
    }

    /**
     * Stops at the first failing check, in the order name, start, end, range, so one message shows
     * per save. Only the name error is attached to its field; the others are toasts.
     */
    private boolean validateInputs() {

        boolean valid = true;

        if (sessionNameInput.getText().toString().isEmpty()) {

            sessionNameInput.setError(getString(R.string.error_session_name));
            valid = false;

        }else if(startDateInput.getText().toString().isEmpty()) {

            Toast.makeText(getActivity(), getString(R.string.error_session_start_date), Toast.LENGTH_SHORT).show();
            valid = false;

        }else if(endDateInput.getText().toString().isEmpty()) {

            Toast.makeText(getActivity(), getString(R.string.error_session_end_date), Toast.LENGTH_SHORT).show();
            valid = false;
        }else if(!isDateRangeValid()){

            Toast.makeText(getActivity(), getString(R.string.error_end_date_not_big), Toast.LENGTH_SHORT).show();
            valid = false;
        }

        return valid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_session_config, null);

        networkUtil = new AppHelper();

        getActivity().setTitle(getString(R.string.title_session_configuration));

        sessionNameInput = (EditText) view.findViewById(ViewIds.et_session_name);
        startDateInput = (EditText) view.findViewById(ViewIds.et_start_date);
        endDateInput = (EditText) view.findViewById(ViewIds.et_end_date);
        warningText = (TextView) view.findViewById(ViewIds.tv_warning);

        Button saveBtn = (Button) view.findViewById(ViewIds.bt_save);

        progressBar = (ProgressBar) view.findViewById(ViewIds.progress_bar);

        // Loaded once per view creation and reused by every save.
        route = new RouteRepository().loadRoute();


        showWarning();

        presenter = new DetailPresenter(this);

        startDateInput.setOnClickListener(this);
        endDateInput.setOnClickListener(this);
        saveBtn.setOnClickListener(this);

        return view;
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == ViewIds.bt_save) {

            saveSession();

        } else if (v.getId() == ViewIds.et_start_date) {

            selectedDateInput = startDateInput;

            showDatePicker(startDateInput);

        } else if (v.getId() == ViewIds.et_end_date) {

            selectedDateInput = endDateInput;

            showDatePicker(endDateInput);

        }
    }

    @Override
    public void showTripSaved(BaseResponse response) {

        // Storage changes only when there is no service error and the id is non-null. A
        // non-numeric id makes parseInt throw NumberFormatException.
        if(!response.isErrorInService() && response.getId()!=null){

           // The new id goes into the first route record's sequence column, which loadRoute
           // returns as the tracker session, so later loadRoute calls return this session.
           int selectedSessionId=Integer.parseInt(response.getId());

           (new RouteRepository()).updateFirstSequence(selectedSessionId);
        }

    }
}
