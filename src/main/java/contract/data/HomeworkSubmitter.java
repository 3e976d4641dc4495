package contract.data;

import org.json.JSONObject;

/**
 * Homework submission as seen by the homework screen.
 */
public interface HomeworkSubmitter {
    void uploadHomework(JSONObject requestData, String name, String skills);
}
