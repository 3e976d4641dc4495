/*
 * Lecture notes presenter: submitting a LectureDetail, fetching notes by four strings, and
 * callbacks for the list, a save and a failure.
 */
package presenter;

import model.value.BaseResponse;
import model.value.LectureDetail;
import model.value.LectureListResponse;

public interface LectureNotesPresenter {


    void onStart();

    void onSaved(BaseResponse response);

    void onLectureList(LectureListResponse mLectures);

    void submitLectureDetail(LectureDetail get);

    void onFailure(BaseResponse error);

    void fetchNotes(String numberIndexOutBounds,String subjectID, String classXSelection,String notescount);
}
