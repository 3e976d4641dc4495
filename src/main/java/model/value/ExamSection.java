package model.value;

import d.b.b.v.c_2;

/**
 * Both fields are strings, including the id, and there are no setters.
 */
public class ExamSection {
   @c_2("ExamSectionId")
    String examSectionId;
   @c_2("ExamSectionName")
    String examSectionName;

    public String getExamSectionId() {
        return examSectionId;
    }

    public String getExamSectionName() {
        return examSectionName;
    }
}
