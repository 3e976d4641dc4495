/*
 * Callback handed a Lecture through onRecordLoaded once it has been loaded.
 */
package app;

import model.value.Lecture;

public interface RecordListener {

    void onRecordLoaded(Lecture lecture);

}
