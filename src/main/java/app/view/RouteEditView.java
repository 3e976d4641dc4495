/*
 * Screen callbacks for editing a route's riders: class-division choices, two separate student-list
 * deliveries, the trip's route overview and a detail message, besides loading and error hooks.
 */
package app.view;

import app.model.ClassDivision;
import app.model.RouteOverview;
import app.model.StudentDetail;

import java.util.List;
import java.util.Map;

public interface RouteEditView {
    void showLoading();
    void hideLoading();
    void showError(String message);
    void showClassDivisions(List<String> names, Map<String, List<ClassDivision>> classDivisions);
    void showStudentDetails(List<StudentDetail> studentDetailList);
    void showStudents(List<StudentDetail> studentDetailList);
    void showTripRoute(RouteOverview routeOverview);
    void showDetailMessage(String message);
}
