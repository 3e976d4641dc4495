package model.callback;

import model.value.FacultyProfile;

/**
 * loadFacultyForEdit passes offset and limit. loadPhoto mixes two strings with an int id.
 */
public interface SlotCallback {
    void loadFacultyForEdit(int offset, int limit);
    void registerFaculty(FacultyProfile profile);
    void loadPhoto(String id, String type, int schoolId);
    void updatePhoto(String id, String type, String photo);
}
