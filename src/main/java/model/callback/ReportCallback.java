package model.callback;

/**
 * Ids are strings in most methods but ints in onReportId, onReportRange and onReportMixed, so
 * callers must convert to match. onReportFour carries a username and password.
 */
public interface ReportCallback {
    void onReportFour(String from, String to, String username, String password);
    void onReportPair(int year, int day);
    void onReportOne(String id);
    void onReportTwo(String id);
    void onReportId(int studentId);
    void onReportFive(String name, String date, String time, String teacherId, String status);

    void onReportTriple(String exDate, String exStartTime, String exEndTime);

    void onReportRange(int classId, int courseId);

    void onReportThree(String studentId, String exStartTime, String exEndTime);

    void onReportText(String studentId, String status);

    void onReportMixed(int startTime, int from, int to, int r, String subjectId);

    void onReportLabel(String label);

    void onReportFourB(String studentId, String subjectId, String mId, String classId);
    void onReportFourC(String studentId, String subjectId, String classId, String exTypeId);
}
