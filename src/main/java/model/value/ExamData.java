/*
 * Bundles four exam lookup lists decoded by Gson from one response: classes, sessions, sections
 * and result formats, each under its own "...List" key. A key absent from the JSON leaves its
 * getter returning null.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ExamData {
    @SerializedName("ExamClassList")
    List<ExamClass> examClasses;
    /**
     * Sessions decode as ExamSession2 here, while ExamPublishData reads the same "ExamSessionList"
     * key into ExamSession.
     */
    @SerializedName("ExamSessionList")
    List<ExamSession2> examSessions;
    @SerializedName("ExamSectionList")
    List<ExamSection> examSections;
    @SerializedName("ExamResultFormatList")
    List<ExamResultFormat> examResultFormats;


    public List<ExamClass> getExamClasses() {
        return examClasses;
    }

    public List<ExamSection> getExamSections() {
        return examSections;
    }

    public List<ExamResultFormat> getExamResultFormats() {
        return examResultFormats;
    }

    public List<ExamSession2> getExamSessions() {
        return examSessions;
    }
}
