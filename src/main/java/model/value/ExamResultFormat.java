package model.value;

import d.b.b.v.c_2;

/**
 * Read-only id and name pair for an exam result format.
 */
public class ExamResultFormat {
    @c_2("ExamResultFormatId")
    String examResultFormatId;
    @c_2("ExamResultFormatName")
    String examResultFormatName;

    public String getExamResultFormatId() {
        return examResultFormatId;
    }

    public String getExamResultFormatName() {
        return examResultFormatName;
    }
}
