package app.registration;

import model.value.BaseResponse;
import model.value.FacultySubjectList;
import model.value.StudentDataResponse;

/**
 * Save, edit and delete each report through their own method, so a view can react to each one
 * differently.
 */
public interface StudentDetailView
{
    void showProgress();

    void onFacultySubjectList(FacultySubjectList model);

    void hideProgress();

    void onSaveResponse(BaseResponse model);

    void onEditResponse(BaseResponse model);

    void onDeleteResponse(BaseResponse model);

    void onStudentData(StudentDataResponse response);
}
