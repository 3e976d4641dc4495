/*
 * Declares one callback that receives a student info map together with its int position.
 */
package model.callback;

import java.util.LinkedHashMap;

public interface MapIndexCallback {
    void loadStudentInfo(LinkedHashMap<String, String> item, int position);
}
