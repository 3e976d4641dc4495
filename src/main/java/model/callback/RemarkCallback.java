/*
 * Declares remark callbacks: loading remarks by college, user and course, approving with a
 * RemarkRequest, and sending a StudentSubmitRequest.
 */
package model.callback;

import model.value.RemarkRequest;
import model.value.StudentSubmitRequest;

public interface RemarkCallback {
    void loadStudentRemarks(String collegeId, String userId, String course);
    void approveRemarks(RemarkRequest request);
    void sendRemark(StudentSubmitRequest request);
}
