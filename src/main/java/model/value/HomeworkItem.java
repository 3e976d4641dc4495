package model.value;

import d.b.b.v.c_2;

public class HomeworkItem {
    @c_2("Date")
    private String date;
    /**
     * Boxed Boolean, null until set, so unboxing the getter's result can throw.
     */
    @c_2("IsHomeworkAssigned")
    private Boolean isHomeworkAssigned;

    public String getDate() {
        return date;
    }

    public Boolean getIsHomeworkAssigned() {
        return isHomeworkAssigned;
    }
}
