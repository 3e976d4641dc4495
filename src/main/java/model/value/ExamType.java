package model.value;

import d.b.b.v.c_2;
import java.io.Serializable;

public class ExamType implements Serializable {
    @c_2("ExamTypeName") String examTypeName;
    /**
     * The field name drops the CBSE prefix that its annotation string carries.
     */
    @c_2("CBSEExamTypeId") String examTypeId;

    public String getExamTypeName() {
        return examTypeName;
    }

    public String getExamTypeId() {
        return examTypeId;
    }
}
