package model.value;

import d.b.b.v.c_2;

/**
 * Exam class id and name, both strings, with getters only.
 */
public class ExamClass {
    @c_2("ExamClassId")
    String examClassId;
    @c_2("ExamClassName")
    String examClassName;

    public String getExamClassId() {
        return examClassId;
    }

    public String getExamClassName() {
        return examClassName;
    }
}
