/*
 * Declares callbacks for creating a lecture event and for loading lecture details from four
 * strings.
 */
package model.callback;

import model.value.LectureDetail;

public interface RecordCallback {
    void createLectureEvent(LectureDetail detail);
    void loadLectureDetails(String fn, String mn, String ln, String uid);
}
