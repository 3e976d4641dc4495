package model.callback;

/**
 * loadFacultyHomeworkImagesByAdmin is loadFacultyHomeworkImages with an extra from argument placed before time.
 */
public interface CodeCallback {
    void loadFacultyHomeworkImages(int lectureNo,String type,String lecId,String time);
    void loadFacultyHomeworkImagesByAdmin(int lectureNo,String type,String lecId,String from,String time);
}
