/*
 * View contract with progress hooks and a method that shows StudentInfo entries.
 */
package app.registration;

import java.util.List;

import model.value.StudentInfo;

public interface ClassMasterView
{
    void showProgress();

    void showStudents(List<StudentInfo> studentInfos);

    void hideProgress();
}
