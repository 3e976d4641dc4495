package model.callback;

import model.value.AttendanceRecord2;

/**
 * Operations on AttendanceRecord2 items. lockAttendanceById and loadSubjectStudents identify the item only by
 * id strings.
 */
public interface ItemCallback {

    void loadClassDivSubjects(String startTime, String endTime,
                      String type, String place);
    void lockAttendance(AttendanceRecord2 item);
    void lockAttendanceById(String id);
    void markSubjectAttendance(AttendanceRecord2 item);
    void loadStudents(String schoolId,String divId,String date);
    void markAttendance(AttendanceRecord2 item);
    void loadSubjectStudents(String docId, String id,String status, String reason);


}
