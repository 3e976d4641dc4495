package model.value;

import d.b.b.v.c_2;
import java.io.Serializable;

public class ClassSection implements Serializable{
    @c_2("ClassName") String className;
    @c_2("SepClassName") String sepClassName;
    /**
     * classId is a String while divId is an int, so the two need different comparisons.
     */
    @c_2("ClassId") String classId;
    @c_2("DivId") int divId;
    @c_2("DivName") String divName;

    public String getClassName() {
        return className;
    }

    public int getDivId() {
        return divId;
    }
}
