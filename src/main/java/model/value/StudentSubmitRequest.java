package model.value;

import d.b.b.v.c_2;
import java.util.List;

public class StudentSubmitRequest {
    @c_2("StudentList") List<StudentRemarkRequest> studentList;
    @c_2("CollegeId") String collegeId;
    @c_2("UserId") String userId;
    @c_2("Remark") String remark;

    public void setCollegeId(String collegeId) {
        this.collegeId = collegeId;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up in this
     * request.
     */
    public void setStudentList(List<StudentRemarkRequest> studentList) {
        this.studentList = studentList;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
