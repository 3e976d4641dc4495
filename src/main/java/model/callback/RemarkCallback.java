package model.callback;

import model.value.RemarkRequest;
import model.value.StudentSubmitRequest;

/**
 * Implemented by RemarkRemoteHandler. Each method starts one asynchronous request and returns at
 * once.
 */
public interface RemarkCallback {
    void fetchCourseStudents(String collegeId, String userId, String course);
    void addRemark(RemarkRequest request);
    void updateRemark(StudentSubmitRequest request);
}
