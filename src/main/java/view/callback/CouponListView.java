/*
 * Callbacks for a screen that shows progress while several lookups return separately. Exam info,
 * classes, types, result formats and sessions each arrive as their own list, and a downloaded
 * ResponseBody arrives through onDownloaded.
 */
package view.callback;

import okhttp3.ResponseBody;

import java.util.List;

import model.value.ExamClass;
import model.value.ExamInfo;
import model.value.ExamResultFormat;
import model.value.ExamSession2;
import model.value.ExamType;

public interface CouponListView {

    void showProgress();

    void onFinish();

    void onDownloaded(ResponseBody response);

    void onExamInfoLoaded(List<ExamInfo> user);

    void onExamClassesLoaded(List<ExamClass> response);

    void onExamTypesLoaded(List<ExamType> response);

    void onResultFormatsLoaded(List<ExamResultFormat> remarks);

    void onExamSessionsLoaded(List<ExamSession2> sessions);
}
