// School server stand-in: a staff member's salary months and a month's pay slip (Payroll/*).
package server;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class PayrollApi {
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private PayrollApi() {
    }

    static void register(Map<String, SchoolServer.Route> routes) {
        routes.put("POST Payroll/GetSalaryMonthYear", PayrollApi::months);
        routes.put("POST Payroll/GetSalarySlip", PayrollApi::slip);
    }

    /** A refusal the app shows: IsError set in a 200 reply, whose message the pay slip screen reads. */
    private static Reply refused(String message) {
        return Reply.ok(Reply.base(true, message, 0, null));
    }

    private static int number(Request request, String name) {
        try {
            return Integer.parseInt(String.valueOf(request.form(name)).trim());
        } catch (NumberFormatException e) {
            throw new Request.BadRequest(name + " must be a number");
        }
    }

    private static Store.PayStaff payStaff(Store store, int collegeId, int regId) {
        if (collegeId == store.school().schoolId) {
            for (Store.PayStaff p : store.data().payStaff) {
                if (p.employeeRegId == regId) {
                    return p;
                }
            }
        }
        return null;
    }

    /** Payroll/GetSalaryMonthYear: form CollegeId, UserId (RegId) -> SalarySlipResponse: the months paid. */
    static Reply months(Store store, Request request) {
        int collegeId = number(request, "CollegeId");
        int regId = number(request, "UserId");
        synchronized (store) {
            Store.PayStaff staff = payStaff(store, collegeId, regId);
            if (staff == null) {
                return refused("No salary is paid to this staff member through the school");
            }
            JsonArray months = new JsonArray();
            for (Store.Salary s : store.data().salaries) {
                if (s.employeeRegId == regId) {
                    JsonObject o = new JsonObject();
                    o.addProperty("MonthYear", s.monthYear);
                    o.addProperty("Date", LocalDate.parse(s.date).format(SHOWN));
                    o.addProperty("EmployeeId", String.valueOf(regId));
                    o.addProperty("SalFileId", String.valueOf(s.salFileId));
                    o.addProperty("PayStaffId", staff.payStaffId);
                    months.add(o);
                }
            }
            JsonObject o = Reply.base(false, months.size() + " months", 0, null);
            o.add("SalaryMonthYear", months);
            return Reply.ok(o);
        }
    }

    private static JsonObject head(int sequence, String name, double amount, int regId) {
        JsonObject o = new JsonObject();
        o.addProperty("SequenceNumber", String.valueOf(sequence));
        o.addProperty("PayheadId", String.valueOf(sequence));
        o.addProperty("PayHeaName", name);
        o.addProperty("Amount", FeeApi.money(amount));
        o.addProperty("EmployeeId", String.valueOf(regId));
        return o;
    }

    /**
     * Payroll/GetSalarySlip: form CollegeId, MonthYear, PayStaffId, EmployeeId -> SalarySlipResponse: the school, the
     * slip (pay = basic + grade pay, gross = pay + allowances, net = gross - deductions) and its heads.
     */
    static Reply slip(Store store, Request request) {
        int collegeId = number(request, "CollegeId");
        int regId = number(request, "EmployeeId");
        String monthYear = request.form("MonthYear");
        synchronized (store) {
            Store.PayStaff staff = payStaff(store, collegeId, regId);
            Store.Salary salary = null;
            for (Store.Salary s : store.data().salaries) {
                if (s.employeeRegId == regId && s.monthYear.equals(monthYear)) {
                    salary = s;
                }
            }
            if (staff == null || salary == null || !staff.payStaffId.equals(request.form("PayStaffId"))) {
                return refused("No pay slip for " + monthYear);
            }
            Store.School school = store.school();
            JsonObject college = new JsonObject();
            college.addProperty("CollegeId", school.schoolId);
            college.addProperty("CollegeName", school.schoolName);
            college.addProperty("SocietyName", school.societyName);
            college.addProperty("CollegeLogo", school.schoolLogo == null ? "" : school.schoolLogo);
            college.addProperty("AddressDes", school.address);
            college.addProperty("PhoneNumber", school.mobileNo);
            college.addProperty("Email", school.emailId);

            JsonArray income = new JsonArray();
            income.add(head(1, "Basic", salary.basic, regId));
            income.add(head(2, "Grade pay", salary.gradePay, regId));
            double pay = salary.basic + salary.gradePay;
            double gross = pay;
            for (Store.PayHead h : salary.allowances) {
                income.add(head(income.size() + 1, h.name, h.amount, regId));
                gross += h.amount;
            }
            JsonArray deductions = new JsonArray();
            double deducted = 0;
            for (Store.PayHead h : salary.deductions) {
                deductions.add(head(deductions.size() + 1, h.name, h.amount, regId));
                deducted += h.amount;
            }

            JsonObject info = new JsonObject();
            info.addProperty("SalaryFileId", String.valueOf(salary.salFileId));
            info.addProperty("EmpId", String.valueOf(regId));
            info.addProperty("MonthYear", salary.monthYear);
            info.addProperty("Name", store.faculty(regId).name);
            info.addProperty("EmployeeCode", staff.employeeCode);
            info.addProperty("StaffType", staff.staffType);
            info.addProperty("SubDesignation", staff.designation);
            info.addProperty("PaySubDeptName", staff.department);
            info.addProperty("Scale", staff.scale);
            info.addProperty("PANnumber", staff.panNumber);
            info.addProperty("GPFNumber", staff.gpfNumber);
            info.addProperty("BankName", staff.bankName);
            info.addProperty("BankAccountNumber", staff.bankAccountNumber);
            info.addProperty("Basic", FeeApi.money(salary.basic));
            info.addProperty("GDDP", FeeApi.money(salary.gradePay));
            info.addProperty("Pay", FeeApi.money(pay));
            info.addProperty("Gross", FeeApi.money(gross));
            info.addProperty("TotalDeduction", FeeApi.money(deducted));
            info.addProperty("NetPay", FeeApi.money(gross - deducted));
            info.addProperty("Remark", salary.remark);
            JsonArray slips = new JsonArray();
            slips.add(info);

            JsonObject o = Reply.base(false, "Pay slip for " + monthYear, 0, null);
            o.add("CollegeInfo", college);
            o.add("SalarySlipInfo", slips);
            o.add("IncomeHead", income);
            o.add("Deductionhead", deductions);
            return Reply.ok(o);
        }
    }
}
