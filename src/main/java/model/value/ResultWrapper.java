/*
 * Bundles a result code, a label and a student info response, all fixed by the constructor and
 * exposed only through getters; Serializable for Bundle use.
 */
package model.value;

import java.io.Serializable;

public class ResultWrapper implements Serializable {
    private StudentInfoResponse data;
    private int code;
    private String label;

    public ResultWrapper(int code, String label, StudentInfoResponse data) {
        this.code = code;
        this.label = label;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public StudentInfoResponse getData() {
        return data;
    }
}
