/*
 * One payslip's salary data: salary file, pay rule, pay scale and employee identifiers, staff and
 * department details, pay components, totals and attendance counts. Every value, amounts included,
 * is a public String, so a missing key leaves null and any arithmetic needs parsing first. Callers
 * can read values through the public fields or through the getters on some of them, and writes go
 * straight to the fields.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class SalaryDetail {
    @SerializedName("SalaryId")
    public String salaryId;

    @SerializedName("SalaryFileId")
    public String salaryFileId;

    @SerializedName("PayRuleId")
    public String payRuleId;

    @SerializedName("PayScaleId")
    public String payScaleId;

    @SerializedName("GDDP")
    public String gddp;

    @SerializedName("EmployeeCode")
    public String employeeCode;

    @SerializedName("StaffType")
    public String staffType;

    @SerializedName("EmpId")
    public String empId;

    @SerializedName("SequenceNumber")
    public String sequenceNumber;

    @SerializedName("MonthYear")
    public String monthYear;

    @SerializedName("Name")
    public String name;

    @SerializedName("PayStaffName")
    public String payStaffName;

    @SerializedName("SubDesignation")
    public String subDesignation;

    @SerializedName("PaySubDeptName")
    public String paySubDeptName;

    @SerializedName("Scale")
    public String scale;

    @SerializedName("PayruleShortName")
    public String payruleShortName;

    @SerializedName("BankName")
    public String bankName;

    /**
     * Amounts such as Basic, Pay, Gross, TotalDeduction and NetPay are text, because Gson reads a
     * JSON number into a String field as its digits. To add them, null-check each one and parse
     * it, for example with new BigDecimal(basic).
     */
    @SerializedName("Basic")
    public String basic;

    @SerializedName("OldBasic")
    public String oldBasic;

    @SerializedName("GradPay")
    public String gradPay;

    @SerializedName("DAAmount")
    public String daAmount;

    @SerializedName("Pay")
    public String pay;

    @SerializedName("Gross")
    public String gross;

    @SerializedName("TotalDeduction")
    public String totalDeduction;

    @SerializedName("NetPay")
    public String netPay;

    @SerializedName("DateOfIncrement")
    public String dateOfIncrement;

    @SerializedName("GPFNumber")
    public String gpfNumber;

    @SerializedName("PANnumber")
    public String panNumber;

    @SerializedName("BankAccountNumber")
    public String bankAccountNumber;

    /**
     * Present and absent day counts are strings too, so a value such as "2" must be parsed before
     * comparing or summing.
     */
    @SerializedName("AbsentDays")
    public String absentDays;

    @SerializedName("Remark")
    public String remark;

    @SerializedName("EmployeeType")
    public String employeeType;

    @SerializedName("PresentDays")
    public String presentDays;

    /**
     * Getters cover only some fields; values without one, such as MonthYear, EmpId or
     * DateOfIncrement, are read through the public fields.
     */
    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBasic() {
        return basic;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getGddp() {
        return gddp;
    }

    public String getGross() {
        return gross;
    }

    public String getName() {
        return name;
    }

    public String getNetPay() {
        return netPay;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public String getPay() {
        return pay;
    }

    public String getPaySubDeptName() {
        return paySubDeptName;
    }

    public String getRemark() {
        return remark;
    }

    public String getScale() {
        return scale;
    }

    public String getStaffType() {
        return staffType;
    }

    public String getSubDesignation() {
        return subDesignation;
    }

    public String getTotalDeduction() {
        return totalDeduction;
    }

    public String getGpfNumber() {
        return gpfNumber;
    }
}
