/*
 * Screen callbacks for following a trip: ordered pickup points as a LinkedList, the students at a
 * stop with a status code, report results, the trip location and a route refresh, plus loading and
 * error hooks.
 */
package app.view;

import app.model.BaseResponse;
import app.model.PickUpInfo;
import app.model.StudentDetail;
import app.model.TripLocation;

import java.util.LinkedList;
import java.util.List;

public interface RouteView {
    void showLoading();
    void hideLoading();
    void showError(String message);
    void showRouteItems(LinkedList<PickUpInfo> routeItems);
    void showReportSuccess(BaseResponse response);
    void showTracking(List<StudentDetail> students, int stopId, int status);
    void refreshRoute();
    void showTrip(TripLocation tripLocation);
}
