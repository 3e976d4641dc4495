/*
 * View contract for managing a class's students: a StudentInfo list, loading end, plain messages,
 * and success or error results tagged with the UniqueCodeAction that produced them.
 */
package app.registration;

import java.util.List;

import model.value.BaseResponse;
import model.value.StudentInfo;
import model.value.UniqueCodeAction;

public interface ClassView
{
    void onDialogDismissed();

    void showStudents(List<StudentInfo> result);

    void hideLoading();

    void showActionError(UniqueCodeAction action, String message);

    void onActionResult(UniqueCodeAction action, BaseResponse response);

    void showMessage(String message);

    void onStudentListError();
}
