package model.value;

import d.b.b.v.c_2;
import java.util.List;

/**
 * The fields are public and also have getters, so callers can read or replace them without going
 * through the getters.
 */
public class SalarySlipResponse extends BaseResponse {
    @c_2("IncomeHead") public List<PayheadEntry> incomeHeads;
    @c_2("SalaryMonthYear") public List<SalaryRecord> salaryMonthYear;
    /**
     * The deduction list holds SalaryPayhead while the income list holds PayheadEntry. Its key is
     * spelled with a lowercase h.
     */
    @c_2("Deductionhead") public List<SalaryPayhead> deductionHeads;
    @c_2("SalarySlipInfo") public List<SalaryDetail> salarySlipInfo;
    @c_2("CollegeInfo") public CollegeProfile collegeInfo;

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
