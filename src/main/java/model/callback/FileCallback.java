package model.callback;

import java.io.File;

/**
 * onFileSeven is onFileSix with one extra leading text argument.
 */
public interface FileCallback {
    void onFileReady();
    void onFileSeven(String text, String cls, String subject, String teacherId,
                     String collegeId, String resultId, String ext, File file);
    void onFileSix(String cls, String subject, String teacherId, String collegeId,
                   String resultId, String ext, File file);
}
