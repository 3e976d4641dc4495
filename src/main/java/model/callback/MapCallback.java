package model.callback;

import java.util.Map;

import model.value.LeaveRequest;

/**
 * Each method pairs a string map with the values that are submitted alongside it.
 */
public interface MapCallback {
    void submitForm(Map<String, String> userIds, String slotId,
                    String ch1, String ch2, String ch3, String ch4,
                    String ch5, String action, String changedBy);

    void submitEntity(Map<String, String> cs, LeaveRequest request);
    void submitPair(Map<String, String> table, String value, String ou);
}
