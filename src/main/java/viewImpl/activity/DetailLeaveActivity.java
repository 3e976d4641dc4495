/*
 * Lists one student's leave applications and lets the user narrow them to a single apply date.
 * onCreate asks SplashPresenter for the leaves of the STUDENT_UA_ID extra. onLeavesLoaded rewrites
 * each record's dates into dd MMM yyyy, keeps the list in leaves and shows it. The filter menu
 * item opens a date picker; its choice is formatted the same way and matched against each apply
 * date in showLeavesForDate. Because both sides use one pattern, plain string equality works as
 * the filter.
 */
package viewImpl.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.queenmary.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.presenter2.SplashPresenter;

import model.CommonUtils;
import model.value.LeaveApplication2;
import model.value.ProgressDialogFragment;

import view.callback.CategoryListView;

import viewImpl.adapter.LeaveDetailAdapter;

/**
 * activity showing student leave history
 */
public class DetailLeaveActivity extends AppCompatActivity implements CategoryListView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.rv_leave_list)
    RecyclerView rvLeaveList;
    Context context;
    @BindView(R.id.rrMainLayout)
    RelativeLayout rrMainLayout;
    private ProgressDialogFragment progressHelper;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private Calendar calendar;
    /**
     * Full list from the last successful load. Filtering always starts from this list, not from
     * the adapter contents, so an earlier filter date never narrows a later one.
     */
    List<LeaveApplication2> leaves;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_leave);
        MyApplication.getInstance().trackScreen(getString(R.string.detail_leave_screen));
        ButterKnife.bind(this);

        context = getApplicationContext();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle(getString(R.string.title_student_leave));

        calendar = Calendar.getInstance();
        progressHelper = new ProgressDialogFragment();

        // STUDENT_NAME must be present, since toUpperCase is called on it directly.
        if (getIntent() != null) {
            loadLeaves(getIntent().getStringExtra("STUDENT_UA_ID"));
            tvStudentName.setText(getIntent().getStringExtra("STUDENT_NAME").toUpperCase());
        }

        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                calendar.set(Calendar.DATE, dayOfMonth);
                calendar.set(Calendar.MONTH,monthOfYear);
                calendar.set(Calendar.YEAR, year);

                // Same dd MMM yyyy pattern as formatLeaveDates, so the picked date compares equal
                // to converted apply dates.
                SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy");
                showLeavesForDate(format.format(calendar.getTime()));
            }
        };
    }

    private void showDatePicker() {
        // Create the Date Picker Dialog
        DatePickerDialog dialog = new DatePickerDialog(
                DetailLeaveActivity.this,
                dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        dialog.show();

    }

    /**
     * Uses an exact string match, so an apply date that formatLeaveDates left unconverted never
     * matches any picked date.
     */
    private void showLeavesForDate(String dateString) {

        List<LeaveApplication2> filteredLeave = new ArrayList<>();
        if (leaves != null) {
            for (int i = 0; i < leaves.size(); i++) {
                if (leaves.get(i).getApplyDate().equals(dateString)) {
                    filteredLeave.add(leaves.get(i));
                }
            }
        }

        LeaveDetailAdapter adapter = new LeaveDetailAdapter(getApplicationContext(), this, filteredLeave);
        rvLeaveList.setAdapter(adapter);
        rvLeaveList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // The empty list is still set on the view, so the screen clears before the snackbar
        // appears.
        if (filteredLeave.size() == 0) {
            CommonUtils.showSnackbar(rrMainLayout, getString(R.string.no_record_found_for_date), -1);
        }
    }

    /**
     * Converts the dates in place, so the objects stored in leaves and handed to adapters carry
     * the new format. For example, an apply date read with MM/dd/yyyy HH:mm:ss a becomes day,
     * short month name and year.
     */
    private void formatLeaveDates(List<LeaveApplication2> leaves){

        for (int i = 0; i < leaves.size(); i++) {
            SimpleDateFormat originalFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss a", Locale.ENGLISH);
            SimpleDateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy");

            // Each record has its own try block. If the apply date fails to parse, that record's
            // from and to dates stay unconverted as well, and the loop moves on to the next
            // record.
            try {
                leaves.get(i).setApplyDate(targetFormat.format(originalFormat.parse(leaves.get(i).getApplyDate())));
                leaves.get(i).setLeaveFrom(targetFormat.format(originalFormat.parse(leaves.get(i).getLeaveFrom())));
                leaves.get(i).setLeaveTo(targetFormat.format(originalFormat.parse(leaves.get(i).getLeaveTo())));
            } catch (Exception e) {

            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_with_filter, menu);
        return true;
    }

    public void loadLeaves(String uaId) {

        SplashPresenter presenter = new SplashPresenter(this);
        presenter.loadStudentLeaves(uaId);
    }


    @Override
    public void onLeavesLoaded(List<LeaveApplication2> leavesList) {

        // A reply counts as data only if its first record has a leave id; a list whose first
        // record lacks one is treated as empty.
        if (leavesList != null && leavesList.size() > 0
                && leavesList.get(0).getLeaveId()!= null) {

            formatLeaveDates(leavesList);
            leaves = leavesList;

            LeaveDetailAdapter adapter = new LeaveDetailAdapter(getApplicationContext(), this, leavesList);
            rvLeaveList.setAdapter(adapter);
            rvLeaveList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        } else {
            LeaveDetailAdapter adapter = null;
            // On an empty reply, the existing adapter, if any, is emptied in place rather than
            // replaced.
            if (rvLeaveList.getAdapter() != null) {
                adapter = (LeaveDetailAdapter) rvLeaveList.getAdapter();
                adapter.getItems().clear();
                adapter.notifyDataSetChanged();
            }
            CommonUtils.showSnackbar(rrMainLayout, getString(R.string.no_record_found), -1);
        }
    }


    @Override
    public void hideProgress() {
        if (progressHelper != null) {
            progressHelper.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The filter item from menu_with_filter opens the date picker; home closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_filter) {
            showDatePicker();
        }
        return super.onOptionsItemSelected(item);
    }


}
