// School server stand-in: a student's fee courses, fees and paid receipts (Fees/*), and a receipt as a PDF.
package server;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class FeeApi {
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private FeeApi() {
    }

    static void register(Map<String, SchoolServer.Route> routes) {
        routes.put("GET Fees/StudentCourse", FeeApi::courses);
        routes.put("GET Fees/StudentFeesDetails", FeeApi::fees);
        routes.put("GET Fees/ReceiptDetails", FeeApi::receipt);
    }

    static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    /** The student of the StudentId header (a child's user id or reg id) when SchoolId is this school; null otherwise. */
    private static Store.Student student(Store store, Request request) {
        int schoolId = request.intHeader("SchoolId");
        return schoolId == store.school().schoolId ? ProfileApi.studentFor(store, request.intHeader("StudentId")) : null;
    }

    private static Store.FeeCourse course(Store store, Store.Student student, int courseId) {
        for (Store.FeeCourse c : store.data().feeCourses) {
            if (c.courseId == courseId && c.classId == student.classId) {
                return c;
            }
        }
        return null;
    }

    /** Fees/StudentCourse: headers SchoolId, StudentId -> StudentFeesResponse: the courses of the student's class. */
    static Reply courses(Store store, Request request) {
        synchronized (store) {
            Store.Student s = student(store, request);
            if (s == null) {
                return Reply.error(404, "No such student");
            }
            JsonArray list = new JsonArray();
            for (Store.FeeCourse c : store.data().feeCourses) {
                if (c.classId == s.classId) {
                    JsonObject o = new JsonObject();
                    o.addProperty("CourseId", c.courseId);
                    o.addProperty("CourseName", c.courseName);
                    list.add(o);
                }
            }
            JsonObject o = Reply.base(false, list.size() + " courses", 0, null);
            o.add("StudentCourses", list);
            return Reply.ok(o);
        }
    }

    /**
     * Fees/StudentFeesDetails: headers SchoolId, StudentId, CourseId -> StudentFeesResponse: the course's fees, what
     * the receipts paid, the balance, and the receipts.
     */
    static Reply fees(Store store, Request request) {
        synchronized (store) {
            Store.Student s = student(store, request);
            if (s == null) {
                return Reply.error(404, "No such student");
            }
            Store.FeeCourse c = course(store, s, request.intHeader("CourseId"));
            if (c == null) {
                return Reply.error(404, "The student has no such fee course");
            }
            double paid = 0;
            JsonArray receipts = new JsonArray();
            for (Store.FeeReceipt r : store.data().feeReceipts) {
                if (r.regId == s.regId && r.courseId == c.courseId) {
                    paid += r.amount;
                    JsonObject o = new JsonObject();
                    o.addProperty("DcrId", r.dcrId);
                    o.addProperty("ReceiptDate", LocalDate.parse(r.receiptDate).format(SHOWN));
                    o.addProperty("ReceiptNo", r.receiptNo);
                    o.addProperty("CollegeId", store.school().schoolId);
                    o.addProperty("Amount", money(r.amount));
                    receipts.add(o);
                }
            }
            JsonObject details = new JsonObject();
            details.addProperty("StudentId", s.regId);
            details.addProperty("StudentName", s.firstName + " " + s.lastName);
            details.addProperty("ClassName", store.schoolClass(s.classId).className + " " + store.division(s.divId).divName);
            details.addProperty("Applicable", money(c.amount));
            details.addProperty("Paid", money(paid));
            details.addProperty("Balance", money(c.amount - paid));
            JsonObject o = Reply.base(false, c.courseName, 0, null);
            o.add("FeesDetails", details);
            o.add("ReceiptDetails", receipts);
            return Reply.ok(o);
        }
    }

    /** Fees/ReceiptDetails: headers SchoolId, DcrId -> the receipt as a one-page PDF. */
    static Reply receipt(Store store, Request request) {
        String dcrId = request.header("DcrId");
        synchronized (store) {
            if (request.intHeader("SchoolId") == store.school().schoolId) {
                for (Store.FeeReceipt r : store.data().feeReceipts) {
                    if (r.dcrId.equals(dcrId)) {
                        Store.Student s = store.student(r.regId);
                        return Reply.pdf(List.of(store.school().schoolName, store.school().address, "",
                                "Fee receipt " + r.receiptNo + " of " + LocalDate.parse(r.receiptDate).format(SHOWN),
                                "Student: " + s.firstName + " " + s.lastName + ", "
                                        + store.schoolClass(s.classId).className + " " + store.division(s.divId).divName,
                                "For: " + course(store, s, r.courseId).courseName,
                                "Amount paid: " + money(r.amount)));
                    }
                }
            }
            return Reply.error(404, "No such receipt");
        }
    }
}
