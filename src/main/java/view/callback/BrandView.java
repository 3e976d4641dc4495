/*
 * Callbacks to refresh a dialog, hide loading, receive a StudentInfo list or the onNone case, and
 * report selection at a position.
 */
package view.callback;

import java.util.List;

import model.value.StudentInfo;

public interface BrandView {

    void refreshDialog();

    void hideLoading();

    void onStudentsLoaded(List<StudentInfo> students);

    void onNone();

    void onSelectionChanged(boolean selected, int position);
}
