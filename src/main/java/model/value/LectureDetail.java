package model.value;

import d.b.b.v.c_2;
import java.io.File;
import java.util.List;

/**
 * Lecture entry that is read and also built up locally. Every field has both a getter and a
 * setter, except directoryList and divId, which have setters only.
 */
public class LectureDetail {
    @c_2("classId")
    private String classId;
    @c_2("classNo")
    private String classNo;
    @c_2("date")
    private String date;
    @c_2("description")
    private String description;
    /**
     * These are java.io.File objects, which are paths on the device, not the file contents.
     */
    @c_2("file")
    private List<File> file;
    @c_2("idno")
    private String idno;
    @c_2("lectureDetailId")
    private String lectureDetailId;
    @c_2("subId")
    private String subId;
    @c_2("timeline")
    private String timeline;
    @c_2("topicCovered")
    private String topicCovered;
    @c_2("webLink")
    private String webLink;
    /**
     * Write-only here, like divId: it is set but no getter reads it back.
     */
    @c_2("directoryList")
    private List<String> directoryList;
    @c_2("divId")
    private String divId;
    /**
     * The field drops the is prefix that its key carries. The accessors are isClassAttend and
     * setClassAttend, and pushNotiSend follows the same pattern.
     */
    @c_2("isClassAttend")
    private boolean classAttend;
    @c_2("isPushNotiSend")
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
