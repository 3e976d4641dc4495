// School server stand-in: a parent's leave for a child (leave/apply) and the faculty's leave card and applications (EmpLeave/*).
package server;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static server.Request.text;

final class LeaveApi {
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private LeaveApi() {
    }

    static void register(Map<String, SchoolServer.Route> routes) {
        routes.put("POST leave/apply", LeaveApi::applyForStudent);
        routes.put("POST EmpLeave/GetCreditedLeaves", LeaveApi::leaveCard);
        routes.put("POST EmpLeave/GetJoiningDetails", LeaveApi::dayStatus);
        routes.put("POST EmpLeave/LeaveApply", LeaveApi::apply);
    }

    private static LocalDate date(String value, String name) {
        try {
            return LocalDate.parse(value == null ? "" : value.trim());
        } catch (DateTimeParseException e) {
            throw new Request.BadRequest(name + " must be a date (yyyy-MM-dd)");
        }
    }

    /** "2" for whole days, "0.5" for a half. */
    private static String days(double days) {
        return days == Math.rint(days) ? String.valueOf((long) days) : String.valueOf(days);
    }

    /** A weekly day off (seed WeeklyOff: DayNo 1 Sunday .. 7 Saturday, weeks 1-4 of the month; a 5th week is off when all four are). */
    static boolean offDay(Store store, LocalDate date) {
        int dayNo = date.getDayOfWeek().getValue() % 7 + 1;
        int week = (date.getDayOfMonth() - 1) / 7 + 1;
        for (Store.WeekDay d : store.data().weeklyOff) {
            if (d.dayNo == dayNo && (d.weeks.contains(week) || (week == 5 && d.weeks.size() == 4))) {
                return true;
            }
        }
        return false;
    }

    private static LocalDate nextWorkingDay(Store store, LocalDate date) {
        LocalDate next = date.plusDays(1);
        while (offDay(store, next)) {
            next = next.plusDays(1);
        }
        return next;
    }

    /** Working days from..to, or 0.5 for a half day (which ends where it starts). */
    private static double leaveDays(Store store, LocalDate from, LocalDate to, boolean fullDay) {
        if (!fullDay) {
            return 0.5;
        }
        double days = 0;
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            days += offDay(store, d) ? 0 : 1;
        }
        return days;
    }

    private static Store.CreditedLeave credited(Store store, int regId, String leaveDetailId) {
        for (Store.CreditedLeave c : store.data().creditedLeaves) {
            if (c.employeeRegId == regId && c.leaveDetailId.equals(leaveDetailId)) {
                return c;
            }
        }
        return null;
    }

    private static String leaveName(Store store, String leaveTypeId) {
        for (Store.LeaveType t : store.data().leaveTypes) {
            if (t.leaveTypeId.equals(leaveTypeId)) {
                return t.leaveTypeName;
            }
        }
        return null;
    }

    /** Credited and opening days less those of the leaves applied. */
    private static double balance(Store store, Store.CreditedLeave c) {
        double balance = c.openingBalance + c.credited;
        for (Store.EmployeeLeave l : store.employeeLeaves(c.employeeRegId)) {
            if (l.leaveDetailId.equals(c.leaveDetailId)) {
                balance -= l.days;
            }
        }
        return balance;
    }

    /** leave/apply: header leave = model.value.LeaveApplication JSON for the chosen child -> BaseResponse. */
    static Reply applyForStudent(Store store, Request request) {
        String json = request.header("leave");
        JsonObject leave = json == null ? null : Store.GSON.fromJson(json, JsonObject.class);
        if (leave == null) {
            return Reply.error(400, "Leave application missing");
        }
        Store.StudentLeave l = new Store.StudentLeave();
        l.regId = leave.get("AppId").getAsInt();
        l.leaveTypeId = leave.get("LeaveType").getAsInt();
        l.from = date(text(leave, "LeaveFrom"), "LeaveFrom").toString();
        l.to = date(text(leave, "LeaveTo"), "LeaveTo").toString();
        l.days = leave.get("DayCount").getAsInt();
        l.reason = text(leave, "LeaveReason");
        synchronized (store) {
            if (leave.get("SchoolId").getAsInt() != store.school().schoolId || store.student(l.regId) == null) {
                return Reply.error(404, "No such student");
            }
            boolean known = false;
            for (Store.LeaveType t : store.data().leaveTypes) {
                known |= t.leaveTypeId.equals(String.valueOf(l.leaveTypeId)) && t.leaveUaType.equals("3");
            }
            if (!known) {
                return Reply.error(400, "No such leave type");
            }
            if (l.to.compareTo(l.from) < 0 || l.reason.isEmpty()) {
                return Reply.error(400, "The leave needs a reason and must end on or after its first day");
            }
            return Reply.done("Leave application sent to the school", store.addStudentLeave(l));
        }
    }

    /**
     * EmpLeave/GetCreditedLeaves: form userId (RegId), CollegeId -> LeaveData: the credited leaves with
     * their balance, the leaves applied, the approval paths and the other faculty to hand charge to.
     */
    static Reply leaveCard(Store store, Request request) {
        int regId;
        try {
            regId = Integer.parseInt(String.valueOf(request.form("userId")).trim());
        } catch (NumberFormatException e) {
            throw new Request.BadRequest("userId must be a number");
        }
        synchronized (store) {
            if (store.faculty(regId) == null) {
                return Reply.error(404, "No such employee");
            }
            JsonArray credited = new JsonArray();
            for (Store.CreditedLeave c : store.data().creditedLeaves) {
                if (c.employeeRegId != regId) {
                    continue;
                }
                double balance = balance(store, c);
                JsonObject o = new JsonObject();
                o.addProperty("EmployeeId", String.valueOf(regId));
                o.addProperty("LeaveName", leaveName(store, c.leaveTypeId));
                o.addProperty("LeaveId", c.leaveTypeId);
                o.addProperty("LeaveDetailId", c.leaveDetailId);
                o.addProperty("LeaveSesionId", String.valueOf(store.school().currentSessionId));
                o.addProperty("CR", days(c.credited));
                o.addProperty("OB", days(c.openingBalance));
                o.addProperty("Total", days(c.openingBalance + c.credited));
                o.addProperty("IsPayLeave", c.isPayLeave ? "Y" : "N");
                o.addProperty("Taken", balance < c.openingBalance + c.credited);
                o.addProperty("Balance", days(balance));
                credited.add(o);
            }
            JsonArray card = new JsonArray();
            for (Store.EmployeeLeave l : store.employeeLeaves(regId)) {
                Store.CreditedLeave c = credited(store, regId, l.leaveDetailId);
                JsonObject o = new JsonObject();
                o.addProperty("EmployeeId", String.valueOf(regId));
                o.addProperty("LeaveApplicationId", String.valueOf(l.id));
                o.addProperty("LeaveType", c.leaveTypeId);
                o.addProperty("LeaveName", leaveName(store, c.leaveTypeId));
                o.addProperty("FromDate", LocalDate.parse(l.from).format(SHOWN));
                o.addProperty("ToDate", LocalDate.parse(l.to).format(SHOWN));
                o.addProperty("JoiningDate", LocalDate.parse(l.joining).format(SHOWN));
                o.addProperty("LeaveStatus", l.status);
                o.addProperty("LeaveTakenDays", days(l.days));
                card.add(o);
            }
            JsonArray paths = new JsonArray();
            for (Store.ApprovalPath p : store.data().leaveApprovalPaths) {
                JsonObject o = new JsonObject();
                o.addProperty("Srno", p.srno);
                o.addProperty("AuthorityPath", p.authorityPath);
                paths.add(o);
            }
            JsonArray employees = new JsonArray();
            for (Store.User u : store.usersOfType(2)) {
                if (u.regId != regId && !u.inactive) {
                    JsonObject o = new JsonObject();
                    o.addProperty("UserId", String.valueOf(u.regId));
                    o.addProperty("UserName", u.name);
                    employees.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.add("CreditedLeave", credited);
            o.add("EmployeeLeaveCard", card);
            o.add("ApproveAuthList", paths);
            o.add("EmployeeList", employees);
            return Reply.ok(o);
        }
    }

    /** The DayStatus of a leave: its days, the day the employee is back, and whether it starts or ends on a day off. */
    private static JsonObject status(Store store, LocalDate from, LocalDate to, boolean fullDay, boolean forenoon) {
        if (to.isBefore(from)) {
            throw new Request.BadRequest("To date must be on or after the from date");
        }
        JsonObject o = new JsonObject();
        o.addProperty("Days", days(leaveDays(store, from, to, fullDay)));
        o.addProperty("JoiningDate", (fullDay || !forenoon ? nextWorkingDay(store, to) : to).toString());
        o.addProperty("IsHoliday", offDay(store, from) || offDay(store, to) ? "Y" : "N");
        return o;
    }

    /**
     * EmpLeave/GetJoiningDetails: form CollegeId, UserId, LeaveDetailId, FROMDate, ToDate (yyyy-MM-dd),
     * IsFullDayLeave ("1" full day), LeaveForeNoonAfterNoonStatus ("1" forenoon), LeaveSessionId -> DayStatus.
     */
    static Reply dayStatus(Store store, Request request) {
        LocalDate from = date(request.form("FROMDate"), "FROMDate");
        LocalDate to = date(request.form("ToDate"), "ToDate");
        synchronized (store) {
            return Reply.ok(status(store, from, to, "1".equals(request.form("IsFullDayLeave")),
                    "1".equals(request.form("LeaveForeNoonAfterNoonStatus"))));
        }
    }

    /** EmpLeave/LeaveApply: JSON model.value.LeaveRequest -> BaseResponse; the leave waits for approval. */
    static Reply apply(Store store, Request request) {
        JsonObject r = request.json().getAsJsonObject();
        int regId;
        try {
            regId = Integer.parseInt(text(r, "UserId"));
        } catch (NumberFormatException e) {
            throw new Request.BadRequest("UserId must be a number");
        }
        LocalDate from = date(text(r, "FromDate"), "FromDate");
        boolean fullDay = "1".equals(text(r, "IsFullDayLeave"));
        LocalDate to = fullDay ? date(text(r, "ToDate"), "ToDate") : from;
        synchronized (store) {
            Store.CreditedLeave c = credited(store, regId, text(r, "LeaveDetailId"));
            if (store.faculty(regId) == null || c == null) {
                return Reply.error(404, "This leave is not credited to the employee");
            }
            if (text(r, "LeaveReason").isEmpty()) {
                return Reply.error(400, "Please enter the reason for leave");
            }
            JsonObject status = status(store, from, to, fullDay, "1".equals(text(r, "LeaveForeNoonAfterNoonStatus")));
            if (status.get("IsHoliday").getAsString().equals("Y")) {
                return Reply.error(400, "The leave starts or ends on a day off");
            }
            Store.EmployeeLeave l = new Store.EmployeeLeave();
            l.days = Double.parseDouble(status.get("Days").getAsString());
            if (l.days > balance(store, c)) {
                return Reply.error(400, "Not enough " + leaveName(store, c.leaveTypeId) + " left");
            }
            for (Store.EmployeeLeave other : store.employeeLeaves(regId)) {
                if (other.from.compareTo(to.toString()) <= 0 && other.to.compareTo(from.toString()) >= 0) {
                    return Reply.error(409, "A leave is already applied for these days");
                }
            }
            l.employeeRegId = regId;
            l.leaveDetailId = c.leaveDetailId;
            l.from = from.toString();
            l.to = to.toString();
            l.joining = status.get("JoiningDate").getAsString();
            l.fullDay = fullDay;
            l.reason = text(r, "LeaveReason");
            l.address = text(r, "Address");
            l.chargeHandedTo = text(r, "ChargeHandOverEmployeeId").isEmpty() ? 0 : Integer.parseInt(text(r, "ChargeHandOverEmployeeId"));
            l.status = "Pending";
            return Reply.done("Leave applied; it waits for approval", store.addEmployeeLeave(l));
        }
    }
}
