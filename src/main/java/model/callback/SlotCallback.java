package model.callback;

import model.value.FacultyProfile;

/**
 * onSlotPair passes offset and limit. onSlotText mixes two strings with an int id.
 */
public interface SlotCallback {
    void onSlotPair(int offset, int limit);
    void onSlot(FacultyProfile profile);
    void onSlotText(String biometricData, String docId, int id);
    void onSlotTriple(String examTypeId, String studentId, String classId);
}
