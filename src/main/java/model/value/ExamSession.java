package model.value;

import d.b.b.v.c_2;

/**
 * Read-only holder. Both values are strings and neither has a setter.
 */
public class ExamSession {
    @c_2("ExamSessionId") String examSessionId;
    @c_2("ExamSessionName") String examSessionName;

    public String getExamSessionId() {
        return examSessionId;
    }

    public String getExamSessionName() {
        return examSessionName;
    }
}
