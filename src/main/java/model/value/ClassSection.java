/*
 * Carries a class name and division as read from JSON, and is Serializable so it can be placed in
 * a Bundle; only className and divId are exposed.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ClassSection implements Serializable{
    @SerializedName("ClassName") String className;
    @SerializedName("SepClassName") String sepClassName;
    @SerializedName("ClassId") String classId;
    @SerializedName("DivId") int divId;
    @SerializedName("DivName") String divName;

    public String getClassName() {
        return className;
    }

    public int getDivId() {
        return divId;
    }
}
