/*
 * Hides progress and receives the loaded list of LeaveApplication2 entries.
 */
package view.callback;

import java.util.List;

import model.value.LeaveApplication2;

public interface CategoryListView {

    void hideProgress();

    void onLeavesLoaded(List<LeaveApplication2> leaves);
}
