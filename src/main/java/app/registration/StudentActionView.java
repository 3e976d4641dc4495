package app.registration;

import java.util.List;

import model.value.StudentInfo;

/**
 * An empty result has its own callback, separate from a failure message.
 */
public interface StudentActionView
{
    void showProgress();

    void onStudentList(List<StudentInfo> result);

    void onFailure(String message);

    void onEmptyResult();

    void hideProgress();

    void onSuccess(String message);
}
