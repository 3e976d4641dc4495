package model.value;

import d.b.b.v.c_2;
import java.util.List;

/**
 * Outgoing request built only through setters. It carries the user, the college and the list of
 * exam marks.
 */
public class StudentListRequest {
    @c_2("UserID")
    String userId;
    @c_2("CollegeID")
    String collegeId;
    @c_2("StudentList")
    List<ExamMark> studentList;

    public void setCollegeId(String collegeId) {
        this.collegeId = collegeId;
    }

    public void setStudentList(List<ExamMark> studentList) {
        this.studentList = studentList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
