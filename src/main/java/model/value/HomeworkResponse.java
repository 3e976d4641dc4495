package model.value;

import d.b.b.v.a_2;
import d.b.b.v.c_2;
import java.util.List;

/**
 * Declares its own error, message, id and data fields instead of extending BaseResponse. Only the
 * homework list has a getter.
 */
public class HomeworkResponse {

    @a_2
    @c_2("IsError")
    private Boolean error;

    @a_2
    @c_2("Message")
    private String message;

    @a_2
    @c_2("Id")
    private Integer id;

    @a_2
    @c_2("Data")
    private Object data;

    @a_2
    @c_2("Homework")
    private List<HomeworkItem> homework = null;

    public List<HomeworkItem> getHomework() {
        return homework;
    }
}
