package view.callback;

import java.util.List;

import model.value.LeaveApplication2;

/**
 * Callbacks for starting a load and receiving leave applications.
 */
public interface CategoryListView {

    void onStart();

    void onLeavesLoaded(List<LeaveApplication2> leaves);
}
