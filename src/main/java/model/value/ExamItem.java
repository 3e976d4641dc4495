package model.value;

import d.b.b.v.c_2;

public class ExamItem {
    @c_2("ClassExamId") private String classExamId;
    @c_2("ClassSubExamId") private String classSubExamId;
    @c_2("ExamName") private String examName;
    @c_2("SubExam") private String subExam;

    /**
     * Unlike the fields above, this one carries no annotation. It holds local selection state and
     * starts false.
     */
    private boolean selected;

    public String getClassExamId() {
        return classExamId;
    }

    public String getClassSubExamId() {
        return classSubExamId;
    }

    public String getExamName() {
        return examName;
    }

    public String getSubExam() {
        return subExam;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
