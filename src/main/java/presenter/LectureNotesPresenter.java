package presenter;

import model.value.BaseResponse;
import model.value.LectureDetail;
import model.value.LectureListResponse;

/**
 * Callbacks for lectures. The list, a single detail and errors each arrive as a separate type.
 */
public interface LectureNotesPresenter {


    void clearLectures();

    void showLectureNotes(BaseResponse response);

    void showLectureList(LectureListResponse mLectures);

    void showLectureDetail(LectureDetail get);

    void showLectureError(BaseResponse error);

    /**
     * Takes four positional strings, so a swapped argument compiles unnoticed.
     */
    void showLectureLoad(String numberIndexOutBounds,String subjectID, String classXSelection,String notescount);
}
