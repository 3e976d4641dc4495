/*
 * Holds one lecture record that Gson reads or writes under lower-camel JSON keys. It covers class,
 * subject, date, timeline, topic, description, web link, files, directories and two flags. Every
 * field has a setter and most have getters, so it can be filled from a reply or assembled by a
 * caller for a request.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.io.File;
import java.util.List;

public class LectureDetail {
    @SerializedName("classId")
    private String classId;
    @SerializedName("classNo")
    private String classNo;
    /**
     * The date is a plain string, and nothing here checks its format.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("description")
    private String description;
    /**
     * The list holds java.io.File objects rather than paths or bytes. setFile stores the caller's
     * list by reference, so later changes to that list are seen here.
     */
    @SerializedName("file")
    private List<File> file;
    @SerializedName("idno")
    private String idno;
    @SerializedName("lectureDetailId")
    private String lectureDetailId;
    @SerializedName("subId")
    private String subId;
    /**
     * The timeline is likewise plain text, with no format check.
     */
    @SerializedName("timeline")
    private String timeline;
    @SerializedName("topicCovered")
    private String topicCovered;
    @SerializedName("webLink")
    private String webLink;
    /**
     * The directory list and the division id can be set but have no getters, so they leave this
     * object only through serialization.
     */
    @SerializedName("directoryList")
    private List<String> directoryList;
    @SerializedName("divId")
    private String divId;
    /**
     * The JSON keys are "isClassAttend" and "isPushNotiSend", while the fields drop the "is". Both
     * flags are false when the keys are absent or the setters were never called.
     */
    @SerializedName("isClassAttend")
    private boolean classAttend;
    @SerializedName("isPushNotiSend")
    private boolean pushNotiSend;

    public void setTopicCovered(String topicCovered) {
        this.topicCovered = topicCovered;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassNo() {
        return classNo;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public List<File> getFile() {
        return file;
    }

    public String getIdno() {
        return idno;
    }

    public String getLectureDetailId() {
        return lectureDetailId;
    }

    public String getSubId() {
        return subId;
    }

    public String getTimeline() {
        return timeline;
    }

    public String getTopicCovered() {
        return topicCovered;
    }

    public String getWebLink() {
        return webLink;
    }

    public boolean isClassAttend() {
        return classAttend;
    }

    public boolean isPushNotiSend() {
        return pushNotiSend;
    }

    public void setClassAttend(boolean classAttend) {
        this.classAttend = classAttend;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassNo(String classNo) {
        this.classNo = classNo;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirectoryList(List<String> directoryList) {
        this.directoryList = directoryList;
    }

    public void setDivId(String divId) {
        this.divId = divId;
    }

    public void setFile(List<File> file) {
        this.file = file;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public void setLectureDetailId(String lectureDetailId) {
        this.lectureDetailId = lectureDetailId;
    }

    public void setPushNotiSend(boolean pushNotiSend) {
        this.pushNotiSend = pushNotiSend;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public void setTimeline(String timeline) {
        this.timeline = timeline;
    }
}
