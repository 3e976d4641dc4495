/*
 * One lecture-note entry from the server: subject, standard, topic, description, timeline, web
 * link, class number and attached files. It also carries flags for whether the class was taken and
 * whether a notification was sent. Gson fills every field from its capitalised key. The class has
 * getters only, so callers can read these values but not change them. Dates arrive as raw strings
 * and are not parsed here.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Lecture implements Serializable {

    public String getClassNo() {
        return classNo;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public String getDescription() {
        return description;
    }

    public List<LectureFile> getFilePathList() {
        return filePathList;
    }

    public boolean isClassTaken() {
        return isClassTaken;
    }

    public boolean isSendNotification() {
        return isSendNotification;
    }

    public String getLectureDetailId() {
        return lectureDetailId;
    }

    public String getStandard() {
        return standard;
    }

    public String getStandardId() {
        return standardId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTimeLine() {
        return timeLine;
    }

    public String getTopic() {
        return topic;
    }

    public String getWebLink() {
        return webLink;
    }

    @SerializedName("LectureDetailId")
    private String lectureDetailId;

    @SerializedName("SubjectName")
    private String subjectName;

    @SerializedName("Standard")
    private String standard;

    @SerializedName("UserName")
    private String userName;

    @SerializedName("Topic")
    private String topic;

    @SerializedName("Description")
    private String description;

    @SerializedName("TimeLine")
    private String timeLine;

    @SerializedName("WebLink")
    private String webLink;

    @SerializedName("ClassNo")
    private String classNo;

    @SerializedName("SubjectId")
    private String subjectId;

    @SerializedName("StandardId")
    private String standardId;

    /**
     * Null when the FilePathList key is absent, so check it before iterating the attached files.
     */
    @SerializedName("FilePathList")
    private List<LectureFile> filePathList;

    /**
     * Both boolean flags read as false when their keys are missing.
     */
    @SerializedName("IsClassTaken")
    private boolean isClassTaken;

    @SerializedName("IsSendNotification")
    private boolean isSendNotification;

    /**
     * Kept as the raw string from IsActive rather than a boolean; like UserName and CreatedDate,
     * it has no getter here.
     */
    @SerializedName("IsActive")
    private String isActive;

    @SerializedName("CreatedDate")
    private String createdDate;

    @SerializedName("CurrentDate")
    private String currentDate;

}
