/*
 * Declares callbacks that take string maps: loading joining details from user ids, five ch strings
 * and an action, applying for leave, and loading credited leaves.
 */
package model.callback;

import java.util.Map;

import model.value.LeaveRequest;

public interface MapCallback {
    void loadJoiningDetails(Map<String, String> userIds, String slotId,
                    String ch1, String ch2, String ch3, String ch4,
                    String ch5, String action, String changedBy);

    void applyLeave(Map<String, String> query, LeaveRequest request);
    void loadCreditedLeaves(Map<String, String> query, String userId, String collegeId);
}
