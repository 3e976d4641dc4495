/*
 * Gathers several exam-related lists from one response into a single object that extends
 * BaseResponse. Gson fills each list from the JSON array under its key. A key missing from the
 * payload leaves that list null rather than empty, so callers must null-check before iterating.
 */
package model.value;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ExamDetails extends BaseResponse{

    @SerializedName("ClassExamList")
    List<ExamInfo> classExamList;

    @SerializedName("ExamClassList")
    List<ExamClass> examClassList;

    @SerializedName("ExamResultFormatList")
    List<ExamResultFormat> examResultFormatList;

    /**
     * A list, as ExamData reads the same key. SubExamDetailsList is typed String, so only a JSON
     * string, number, boolean or null fits there.
     */
    @SerializedName("ExamSectionList")
    List<ExamSection> examSectionList;


    @SerializedName("ExamSessionList")
    List<ExamSession2> examSessionList;

    @SerializedName("ExamTypeList")
    List<ExamType> examTypeList;


    @SerializedName("SubExamDetailsList")
    String subExamDetailsList;



    /**
     * Gson creates instances through this no-argument constructor; since no field has an
     * initializer, every list starts null until it is filled.
     */
    public ExamDetails() {

    }

    public List<ExamInfo> getClassExamList() {
        return classExamList;
    }

    public List<ExamClass> getExamClassList() {
        return examClassList;
    }

    public List<ExamResultFormat> getExamResultFormatList() {
        return examResultFormatList;
    }

    public List<ExamSession2> getExamSessionList() {
        return examSessionList;
    }

    public List<ExamType> getExamTypeList() {
        return examTypeList;
    }
}
