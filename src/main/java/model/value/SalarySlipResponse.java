/*
 * Holds a salary slip reply: income and deduction payheads, month-year records, slip details and
 * one college profile, each filled by Gson from its key. The fields are public as well as having
 * getters, so callers can replace them directly. The deduction key is spelled Deductionhead and
 * must match the JSON exactly.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SalarySlipResponse extends BaseResponse {
    @SerializedName("IncomeHead") public List<PayheadEntry> incomeHeads;
    @SerializedName("SalaryMonthYear") public List<SalaryRecord> salaryMonthYear;
    @SerializedName("Deductionhead") public List<SalaryPayhead> deductionHeads;
    @SerializedName("SalarySlipInfo") public List<SalaryDetail> salarySlipInfo;
    @SerializedName("CollegeInfo") public CollegeProfile collegeInfo;

    public CollegeProfile getCollegeInfo() {
        return collegeInfo;
    }

    public List<SalaryPayhead> getDeductionHeads() {
        return deductionHeads;
    }

    public List<PayheadEntry> getIncomeHeads() {
        return incomeHeads;
    }

    public List<SalaryRecord> getSalaryMonthYear() {
        return salaryMonthYear;
    }

    public List<SalaryDetail> getSalarySlipInfo() {
        return salarySlipInfo;
    }
}
