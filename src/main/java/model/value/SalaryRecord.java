/*
 * One salary listing row: month-year, date, employee ID, salary file ID and pay staff ID, all
 * strings; only the employee ID, month-year and pay staff ID have getters.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class SalaryRecord {
    public String getEmployeeId() {
        return employeeId;
    }

    public String getMonthYear() {
        return monthYear;
    }

    public String getPayStaffId() {
        return payStaffId;
    }

    @SerializedName("MonthYear")
    String monthYear;
    @SerializedName("Date")
    String date;
    @SerializedName("EmployeeId")
    String employeeId;
    @SerializedName("SalFileId")
    String salFileId;
    @SerializedName("PayStaffId")
    String payStaffId;

}
