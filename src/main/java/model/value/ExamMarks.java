package model.value;

import d.b.b.v.c_2;

/**
 * Marks are kept as strings, so callers must parse them before comparing or summing them.
 * MultipleExam is a string as well.
 */
public class ExamMarks {
    @c_2("SubjectName")
    String subjectName;
    @c_2("ExamType")
    String examType;
    @c_2("MultipleExam")
    String multipleExam;
    @c_2("SubExamName")
    String subExamName;
    @c_2("MaxMarks")
    String maxMarks;
    @c_2("ObtMarks")
    String obtMarks;

    public String getExamType() {
        return examType;
    }

    public String getMaxMarks() {
        return maxMarks;
    }

    public String getMultipleExam() {
        return multipleExam;
    }

    public String getObtMarks() {
        return obtMarks;
    }

    public String getSubExamName() {
        return subExamName;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
