package model.value;

import d.b.b.v.c_2;
import java.io.Serializable;
import java.util.List;

/**
 * className and the single homeImage have no getters. Only the homeImages list is exposed.
 */
public class HomeworkDetail implements Serializable {
    @c_2("HomeDate")
    private String homeDate;
    @c_2("HomeTopic")
    private String homeTopic;
    @c_2("HomeDetail")
    private String homeDetail;
    @c_2("HomeImage")
    private String homeImage;
    @c_2("SubName")
    private String subName;
    @c_2("AuditDate")
    private String auditDate;
    @c_2("FacultyName")
    private String facultyName;
    /**
     * Named className because class is a reserved word in Java.
     */
    @c_2("Class")
    private String className;
    @c_2("HomeImages")
    private List<String> homeImages;

    public String getFacultyName() {
        return facultyName;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public String getHomeDate() {
        return homeDate;
    }

    public String getHomeDetail() {
        return homeDetail;
    }

    public String getHomeTopic() {
        return homeTopic;
    }

    public List<String> getHomeImages() {
        return homeImages;
    }

    public String getSubName() {
        return subName;
    }
}
