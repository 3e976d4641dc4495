/*
 * Extends BaseResponse and adds three Gson-decoded lists: exam classes as ExamClass2, exam
 * sessions, and the published marks.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ExamPublishData extends BaseResponse {

    public List<ExamClass2> getExamClasses() {
        return examClasses;
    }

    public List<ExamSession> getExamSessions() {
        return examSessions;
    }

    public List<ExamMarks> getExamPublish() {
        return examPublish;
    }

    @SerializedName("ExamSessionList")
    List<ExamSession> examSessions;
    /**
     * The key is lower-case "exampublish", unlike the capitalized keys beside it; Gson matches
     * keys case-sensitively, so this spelling must match the JSON.
     */
    @SerializedName("exampublish")
    List<ExamMarks> examPublish;
    @SerializedName("ExamClassList")
    List<ExamClass2> examClasses;
}
