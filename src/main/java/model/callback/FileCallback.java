/*
 * Declares faculty callbacks: loading the faculty list, and sending a faculty notification or a
 * notice, each with class, subject, ids, an extension string and a File.
 */
package model.callback;

import java.io.File;

/**
 * sendFacultyNotification is sendNotice with one extra leading text argument.
 */
public interface FileCallback {
    void loadFacultyList();
    void sendFacultyNotification(String text, String cls, String subject, String teacherId,
                     String collegeId, String resultId, String ext, File file);
    void sendNotice(String cls, String subject, String teacherId, String collegeId,
                   String resultId, String ext, File file);
}
