/*
 * Homework reply parsed by Gson, carrying the usual error fields plus a homework list, which is
 * the only field with a getter.
 */
package model.value;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class HomeworkResponse {

    @Expose
    @SerializedName("IsError")
    private Boolean error;

    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("Id")
    private Integer id;

    @Expose
    @SerializedName("Data")
    private Object data;

    @Expose
    @SerializedName("Homework")
    private List<HomeworkItem> homework = null;

    public List<HomeworkItem> getHomework() {
        return homework;
    }
}
