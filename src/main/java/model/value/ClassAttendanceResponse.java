/*
 * Extends BaseResponse with three lists from a class-attendance reply: the class slots, the
 * attendance status options and the students' attendance entries. Each list is null when its key
 * is missing.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClassAttendanceResponse  extends BaseResponse{

    public List<StatusItem> getAttendanceStatusList() {
        return attendanceStatusList;
    }

    public List<ClassSlot> getClassList() {
        return classList;
    }

    public List<AttendanceStatus> getStudentList() {
        return studentList;
    }

    @SerializedName("ClassList")
    private List<ClassSlot> classList;

    @SerializedName("AttendanceStatusList")
    private List<StatusItem> attendanceStatusList;

    @SerializedName("StudentList")
    private List<AttendanceStatus> studentList;
}
