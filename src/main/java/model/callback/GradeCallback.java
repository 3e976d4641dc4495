package model.callback;

import model.value.Message2;

/**
 * Year and date ranges arrive as pairs of int start and end values.
 */
public interface GradeCallback {
    void onGrade(Message2 request);
    void onGradePair(int startYear, int endYear);
    void onGradeRange(int startDate, int endDate);
}
