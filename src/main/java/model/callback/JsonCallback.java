/*
 * Declares one callback that assigns homework from a JSONObject, a class id and a college.
 */
package model.callback;

import org.json.JSONObject;

public interface JsonCallback {
    void assignHomework(JSONObject json, String classId, String college);
}
