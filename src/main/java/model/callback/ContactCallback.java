package model.callback;

/**
 * loadResultGrid takes four untyped strings, so argument order is the only contract.
 */
public interface ContactCallback {
    void loadResultGrid(String t1, String t2, String t3, String t4);
    void loadPublishClassExams(String firstName, String lastName, String collegeId);
    void loadPublishExamSessions(String email, String password);
}
