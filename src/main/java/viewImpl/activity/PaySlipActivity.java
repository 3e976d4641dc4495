/*
 * Shows a staff member's pay slip for a month picked from a spinner. onCreate reads the user
 * session from the launching intent, binds the views and asks PaySlipService for the available
 * months. onSalarySlipUpdated fills the spinner, and picking a real month in onItemSelected asks
 * the service for that month's slip. onSalarySlipLoaded then either renders the slip through
 * showPaySlip or shows the error layout. The monthYears list is shared by these steps: spinner
 * position p refers to monthYears entry p - 1, because entry 0 is a placeholder. showProgress and
 * onFinish show and dismiss the one progress dialog created in onCreate.
 */
package viewImpl.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter2.CallBridge;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.melmetra.queenmary.R;

import java.util.ArrayList;
import java.util.List;

import model.CommonUtils;
import model.value.CollegeProfile;
import model.value.FacultyData;
import model.value.ProgressDialogFragment;
import model.value.SalaryDetail;
import model.value.SalaryRecord;
import model.value.SalarySlipResponse;
import model.value.UserSession;

import presenter.PaySlipService;

import view.callback.TagView;

import viewImpl.adapter.PayslipAdapter;
import viewImpl.adapter.PayslipSummaryAdapter;

public class PaySlipActivity extends AppCompatActivity implements TagView, AdapterView.OnItemSelectedListener {

    @BindView(R.id.sp_month_year)
    Spinner spMonthYear;
    @BindView(R.id.cl_main)
    ConstraintLayout snackBarLayout;
    @BindView(R.id.circular_college_logo)
    ImageView ivCollegeLogo;
    @BindView(R.id.tv_society_name)
    TextView tvSocietyName;
    @BindView(R.id.tv_college_name)
    TextView tvCollegeName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_designation)
    TextView tvDesignation;
    @BindView(R.id.tv_panno)
    TextView tvPANNumber;
    @BindView(R.id.tv_pfno)
    TextView tvPFNo;
    @BindView(R.id.tv_bank)
    TextView tvBankName;
    @BindView(R.id.tv_accno)
    TextView tvAccNo;
    @BindView(R.id.tv_scale)
    TextView tvScale;
    @BindView(R.id.tv_basic)
    TextView tvBasic;
    @BindView(R.id.tv_gpdp)
    TextView tvGPDP;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_total_gross)
    TextView tvTotalGross;
    @BindView(R.id.tv_total_deduction)
    TextView tvTotalDeduction;
    @BindView(R.id.tv_net_pay)
    TextView tvNetPay;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @BindView(R.id.main_card_view)
    CardView mainCardView;

    @BindView(R.id.payslip_month)
    TextView tvPayslipMonthTitle;

    @BindView(R.id.tv_emp_code)
    TextView tvEmployeeCode;
    @BindView(R.id.tv_dept)
    TextView tvDepartment;
    @BindView(R.id.tv_staff)
    TextView tvStaffType;
    @BindView(R.id.ll_payslip)
    LinearLayout llPayslip;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.lbl_not_found)
    TextView lblNotFound;
    @BindView(R.id.lbl_select_month)
    TextView lblSelectMonth;

    @BindView(R.id.rv_income_head_list)
    RecyclerView rvIncomeHeadList;
    @BindView(R.id.rv_deduction_head_list)
    RecyclerView rvDeductionHeadList;
    @BindView(R.id.lbl_income)
    TextView lblIncome;
    @BindView(R.id.lbl_deduction)
    TextView lblDeduction;
    @BindView(R.id.ll_slip)
    LinearLayout llSlip;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The records behind the spinner, kept so that a selected position can be mapped back to a
     * record's month, staff id and employee id; set by populateMonthYears and null until then.
     */
    List<SalaryRecord> monthYears;
    /**
     * Taken from the FacultyData intent extra in onCreate; it stays null if that extra is absent.
     */
    UserSession userInfo;
    PaySlipService paySlipService;
    /**
     * The progress dialog shown by showProgress and dismissed by onFinish; it is created once in
     * onCreate and reused for every request.
     */
    private ProgressDialogFragment presenter;

    private void fetchMonthYears() {
        // Without a user session no request is made, so the spinner stays empty and the error
        // layout set in onCreate remains visible.
        if (userInfo != null) {
            paySlipService.loadSalaryMonthYears(String.valueOf(userInfo.getSchoolId()),
                    String.valueOf(userInfo.getRegId()));
        }
    }

    /**
     * Builds the spinner entries as the placeholder followed by each record's month string, so 3
     * records give 4 entries and selecting position 2 means monthYears.get(1).
     */
    private void populateMonthYears(List<SalaryRecord> monthYears) {
        List<String> monthYearStrings = new ArrayList<>();
        monthYearStrings.add("Select MonthYear");
        // Stored before the adapter is attached, because onItemSelected and showPaySlip index into
        // this list as soon as a real month is picked.
        this.monthYears = monthYears;
        for (SalaryRecord salaryRecord : monthYears) {
            monthYearStrings.add(salaryRecord.getMonthYear());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_spinner_sample, monthYearStrings);
        adapter.setDropDownViewResource(R.layout.item_spinner_sample);
        spMonthYear.setAdapter(adapter);
        // The listener is attached only after the adapter, so the spinner's initial selection
        // lands on the placeholder at position 0, which onItemSelected ignores.
        spMonthYear.setOnItemSelectedListener(this);
    }

    /**
     * Called only from onSalarySlipLoaded, after it has checked that the slip list is non-empty. It
     * also expects a real month (not the placeholder) to be selected.
     */
    private void showPaySlip(SalarySlipResponse salarySlipResponse) {
        if (salarySlipResponse.getCollegeInfo() != null) {
            CollegeProfile collegeProfile = salarySlipResponse.getCollegeInfo();
            tvSocietyName.setText(collegeProfile.getSocietyName());
            tvCollegeName.setText(collegeProfile.getCollegeName());
            tvAddress.setText(collegeProfile.getAddressDescription());
            // The title reuses the spinner selection minus one to find the record; with the
            // placeholder selected this index would be -1.
            tvPayslipMonthTitle.setText("Payslip for the month of " +
                    monthYears.get(spMonthYear.getSelectedItemPosition() - 1).getMonthYear());
            // The logo arrives as a Base64 string; when it cannot be turned into a bitmap, the
            // bundled default logo is shown instead.
            Bitmap bmp = CommonUtils.decodeBase64Bitmap(collegeProfile.getCollegeLogo());
            if (bmp != null) {
                ivCollegeLogo.setImageBitmap(bmp);
            } else {
                ivCollegeLogo.setImageResource(R.drawable.logo);
            }
        }
        if (salarySlipResponse.getSalarySlipInfo() != null) {
            // Only the first SalaryDetail is shown; any further entries in the list are ignored.
            SalaryDetail salaryDetail = salarySlipResponse.getSalarySlipInfo().get(0);
            tvName.setText(salaryDetail.getName());
            tvDesignation.setText(salaryDetail.getSubDesignation());
            tvPANNumber.setText(salaryDetail.getPanNumber());
            tvPFNo.setText(salaryDetail.getGpfNumber());
            tvBankName.setText(salaryDetail.getBankName());
            tvAccNo.setText(salaryDetail.getBankAccountNumber());
            tvScale.setText(salaryDetail.getScale());
            tvBasic.setText(salaryDetail.getBasic());
            tvGPDP.setText(salaryDetail.getGddp());
            tvPay.setText(salaryDetail.getPay());
            tvTotalGross.setText(salaryDetail.getGross());
            tvTotalDeduction.setText(salaryDetail.getTotalDeduction());
            tvNetPay.setText(salaryDetail.getNetPay());
            tvRemark.setText(salaryDetail.getRemark());
            tvEmployeeCode.setText(salaryDetail.getEmployeeCode());
            tvStaffType.setText(salaryDetail.getStaffType());
            tvDepartment.setText(salaryDetail.getPaySubDeptName());

        }

        // A two-column grid layout manager is installed on every call, so each slip starts from a
        // fresh layout.
        rvIncomeHeadList.setLayoutManager(new GridLayoutManager(this, 2));
        rvDeductionHeadList.setLayoutManager(new GridLayoutManager(this, 2));
        // Both adapters are cleared first, so a month with no income or deduction heads does not
        // keep showing the previous month's heads.
        rvIncomeHeadList.setAdapter(null);
        rvDeductionHeadList.setAdapter(null);

        // A null or empty income or deduction list leaves that list empty.
        if (salarySlipResponse.getIncomeHeads() != null) {
            if (salarySlipResponse.getIncomeHeads().size() > 0) {
                PayslipSummaryAdapter payslipAdapter = new PayslipSummaryAdapter(salarySlipResponse.getIncomeHeads());

                payslipAdapter.notifyDataSetChanged();
                rvIncomeHeadList.setAdapter(payslipAdapter);
            }
        }

        if (salarySlipResponse.getDeductionHeads() != null) {
            if (salarySlipResponse.getDeductionHeads().size() > 0) {
                PayslipAdapter payslipAdapter = new PayslipAdapter(salarySlipResponse.getDeductionHeads());
                payslipAdapter.notifyDataSetChanged();
                rvDeductionHeadList.setAdapter(payslipAdapter);
            }
        }
        // Makes the card visible again after onItemSelected hid it while the new slip was loading.
        mainCardView.setVisibility(View.VISIBLE);
    }

    private void showSnackBar(String message) {
        Snackbar.make(snackBarLayout, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * monthYears loaded
     *
     * @param loginResponse - response
     */
    @Override
    public void onSalarySlipUpdated(SalarySlipResponse loginResponse) {
        // A null response or a null or empty month list only shows a snackbar. The spinner is left
        // unpopulated.
        if (loginResponse != null) {
            if (loginResponse.getSalaryMonthYear() != null && loginResponse.getSalaryMonthYear().size() > 0) {
                populateMonthYears(loginResponse.getSalaryMonthYear());
            } else {
                showSnackBar("No month year data found.");
            }
        } else {
            showSnackBar("No month year data found.");
        }
    }

    @Override
    public void showProgress() {
        try {
            if (presenter != null) {
                // The dialog is tagged with this activity's simple class name; any exception while
                // showing it is printed and otherwise ignored.
                presenter.show(getSupportFragmentManager(), this.getClass().getSimpleName());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
        if (presenter != null) {
            presenter.dismiss();
        }
    }

    /**
     * resourceCode is not used; only the message is shown, as a short snackbar.
     */
    @Override
    public void onItemChanged(int resourceCode, String message) {
        showSnackBar(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_slip);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Pay Slip");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        presenter = new ProgressDialogFragment();
        // The user session comes from the serializable extra under this key; a missing extra
        // leaves userInfo null.
        FacultyData loginResponse = (FacultyData) getIntent().getSerializableExtra("BUNDLE_LOGIN_RESPONSE");
        if (loginResponse != null) {
            userInfo = loginResponse.getUserInfo();
        }
        // CallBridge receives this activity as its TagView, so its results come back through the
        // callback methods below.
        paySlipService = new CallBridge(this);
        // The error layout is shown until a slip loads successfully.
        llPayslip.setVisibility(View.GONE);
        llError.setVisibility(View.VISIBLE);
        fetchMonthYears();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The previous slip's card is hidden at once, so it is not shown under the newly selected
        // month while the request runs.
        mainCardView.setVisibility(View.INVISIBLE);
        // Entry 0 is the "Select MonthYear" placeholder, so list indexes are shifted by one
        if (position != 0) {
            // Each request sends the school id together with the selected record's month, staff id
            // and employee id, all taken from the same monthYears entry.
            paySlipService.loadPaySlip(String.valueOf(userInfo.getSchoolId()),
                    monthYears.get(spMonthYear.getSelectedItemPosition() - 1).getMonthYear(),
                    monthYears.get(spMonthYear.getSelectedItemPosition() - 1).getPayStaffId(),
                    monthYears.get(spMonthYear.getSelectedItemPosition() - 1).getEmployeeId());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // After finishing, the event is still passed to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * PaySlip data loaded
     *
     * @param loginResponse - response
     */
    @Override
    public void onSalarySlipLoaded(SalarySlipResponse loginResponse) {
        if (loginResponse != null) {
            if (loginResponse.getSalarySlipInfo() != null) {
                if (loginResponse.getSalarySlipInfo().size() > 0) {
                    llPayslip.setVisibility(View.VISIBLE);
                    llError.setVisibility(View.GONE);
                    showPaySlip(loginResponse);
                } else {
                    showSnackBar("Payslip data not found for selected month & year");
                    llPayslip.setVisibility(View.GONE);
                    llError.setVisibility(View.VISIBLE);
                }
            } else {
                showSnackBar("Payslip data not found for selected month & year");
                llPayslip.setVisibility(View.GONE);
                llError.setVisibility(View.VISIBLE);
            }
        } else {
            showSnackBar("Payslip data not found for selected month & year");
            llPayslip.setVisibility(View.GONE);
            llError.setVisibility(View.VISIBLE);
        }
    }
}
