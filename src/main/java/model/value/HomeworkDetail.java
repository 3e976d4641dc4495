package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Holds one homework entry parsed by Gson: dates, topic, text, subject and teacher name as
 * strings, plus both a single image value and a list of images. It is Serializable, so it can be
 * passed whole through Java serialization. The class name is parsed but has no getter.
 */
public class HomeworkDetail implements Serializable {
    @SerializedName("HomeDate")
    private String homeDate;
    @SerializedName("HomeTopic")
    private String homeTopic;
    @SerializedName("HomeDetail")
    private String homeDetail;
    @SerializedName("HomeImage")
    private String homeImage;
    @SerializedName("SubName")
    private String subName;
    @SerializedName("AuditDate")
    private String auditDate;
    @SerializedName("FacultyName")
    private String facultyName;
    @SerializedName("Class")
    private String className;
    /**
     * This list is separate from the single "HomeImage" value and is null when the JSON has no
     * "HomeImages" array.
     */
    @SerializedName("HomeImages")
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
