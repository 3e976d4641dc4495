// School server stand-in: home screen: dashboard counts, photos.
package server;

import java.time.LocalDate;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class HomeApi {
    private HomeApi() {
    }

    static void register(Map<String, SchoolServer.Route> routes) {
        routes.put("POST initial/admindashboarddetails", HomeApi::adminDashboard);
        routes.put("POST registration/getphoto", HomeApi::photo);
        routes.put("GET Attendance/GetTeacherSubjectTimeTable", HomeApi::teacherTimetable);
        routes.put("GET homework/parentsMultipleImage", HomeApi::parentHomework);
    }

    /** initial/admindashboarddetails: headers userId, schoolId -> FacultyData with today's AttendanceSummary. */
    static Reply adminDashboard(Store store, Request request) {
        int schoolId = request.intHeader("schoolId");
        synchronized (store) {
            if (schoolId != store.school().schoolId) {
                return Reply.error(404, "School not found");
            }
            JsonArray summary = attendanceSummary(store);
            JsonObject o = new JsonObject();
            o.add("AttendanceSummary", summary);
            return Reply.ok(o);
        }
    }

    /** model.value.AttendanceSummary of today's marks over all students (also sent with the login). */
    static JsonArray attendanceSummary(Store store) {
        String today = LocalDate.now().toString();
        synchronized (store) {
            int schoolId = store.school().schoolId;
            int total = store.data().students.size();
            int present = 0, absent = 0, halfDay = 0, leave = 0, pod = 0;
            for (Store.AttendanceMark m : store.attendanceOn(today)) {
                switch (m.status) {
                    case "P": present++; break;
                    case "A": absent++; break;
                    case "H": halfDay++; break;
                    case "L": leave++; break;
                    case "D": pod++; break;
                    default: break;
                }
            }
            int taken = present + absent + halfDay + leave + pod;
            JsonObject s = new JsonObject();
            s.addProperty("AttndanceDate", today);
            s.addProperty("Total", String.valueOf(total));
            s.addProperty("Present", String.valueOf(present));
            s.addProperty("Pod", String.valueOf(pod));
            s.addProperty("Leave", String.valueOf(leave));
            s.addProperty("Absent", String.valueOf(absent));
            s.addProperty("Taken", String.valueOf(taken));
            s.addProperty("NotTaken", String.valueOf(total - taken));
            s.addProperty("HalfDay", String.valueOf(halfDay));
            s.addProperty("SchoolId", String.valueOf(schoolId));
            JsonArray summary = new JsonArray();
            summary.add(s);
            return summary;
        }
    }

    /** registration/getphoto: headers type (2 faculty, 3 student), id, schoolid -> UploadResponse with Photos. */
    static Reply photo(Store store, Request request) {
        int type = request.intHeader("type");
        int id = request.intHeader("id");
        synchronized (store) {
            String photo = null;
            if (type == 3) {
                Store.Student student = store.student(id);
                photo = student == null ? null : student.photo;
            }
            JsonObject o = Reply.base(false, "", id, null);
            o.addProperty("Photos", photo);
            return Reply.ok(o);
        }
    }

    /** Attendance/GetTeacherSubjectTimeTable?collegeId&teacherId&date -> List of ClassSchedule; the store keeps no timetable. */
    static Reply teacherTimetable(Store store, Request request) {
        return Reply.ok(new JsonArray());
    }

    /** homework/parentsMultipleImage?id&date -> List of HomeworkDetail; the store keeps no homework. */
    static Reply parentHomework(Store store, Request request) {
        return Reply.ok(new JsonArray());
    }
}
