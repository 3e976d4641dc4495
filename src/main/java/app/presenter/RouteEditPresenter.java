/*
 * Drives a route-editing screen through five request and reply pairs on one trip-list source
 * created in the constructor. Each RouteEditCallback trigger issues one request with itself as the
 * callback, and all of them except refresh show loading first. A save returns student details, an
 * open returns class divisions, a close returns a detail message, an edit returns a student list,
 * and a refresh returns a route overview. Class divisions are grouped by class name before the
 * view receives the names and the grouped map.
 */
package app.presenter;

import app.api.TripListSource;
import app.api.impl.RouteManagerApiImpl;
import app.callback.RouteEditCallback;
import app.model.BaseResponse;
import app.model.ClassDivision;
import app.model.RouteOverview;
import app.model.StudentDetail;
import app.model.StudentListRequest;
import app.model.StudentListResponse;
import app.view.RouteEditView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RouteEditPresenter implements RouteEditCallback, TripListSource.TripStatusCallback,
        TripListSource.TripRouteCallback, TripListSource.TripListCallback,
        TripListSource.TripDetailCallback, TripListSource.TripSaveListCallback {

    private RouteEditView view;
    private TripListSource source;

    public RouteEditPresenter(RouteEditView routeEditView) {
        this.view = routeEditView;
        source = new RouteManagerApiImpl();
    }

    @Override
    public void onRouteSaved(StudentListRequest request) {
        if(view != null) {
            view.showLoading();
        }
        source.saveTripList(request, this);
    }

    @Override
    public void onTripSaveList(StudentListResponse response) {
        if(view != null) {
            view.hideLoading();
            view.showStudentDetails(response.getStudentDetailList());
        }
    }

    @Override
    public void onRouteOpened(int routeId) {
        if(view != null) {
            view.showLoading();
        }
        // Opening a route loads the trip status. onTripStatus groups the reply by class name.
        source.loadTripStatus(routeId, this);
    }

    @Override
    public void onTripRoute(RouteOverview response) {
        if(view != null) {
            view.hideLoading();
            view.showTripRoute(response);
        }
    }

    @Override
    public void onRouteClosed(int routeId) {
        if(view != null) {
            view.showLoading();
        }
        // Closing a route requests the trip detail, and onTripDetail reduces the reply to its
        // message.
        source.loadTripDetail(routeId, this);
    }

    @Override
    public void onRouteEdited(int classId, int sectionId, int routeId) {
        if(view != null) {
            view.showLoading();
        }
        // The three ids are forwarded in the order received.
        source.loadTripList(classId, sectionId, routeId, this);
    }

    @Override
    public void onTripList(List<StudentDetail> studentDetailList) {
        if(view != null) {
            view.hideLoading();
            view.showStudents(studentDetailList);
        }
    }

    /**
     * Groups divisions by class name. Each division lands in exactly one list, in input order. Example:
     * names A, B, A give {A: first and third, B: second}.
     */
    private Map<String, List<ClassDivision>> groupClassDivisions(List<ClassDivision> classDivisionList) {

        Map<String, List<ClassDivision>> dvs = new HashMap<>();
        // Collect every class name first; the HashSet below removes duplicates, so each name gets
        // exactly one list.
        List<String> names = new ArrayList<>();
        for(ClassDivision division : classDivisionList) {
            names.add(division.getClassName());
        }

        Set<String> nameSet = new HashSet<>(names);
        // Each distinct name rescans the whole input, so the cost is names times divisions; for
        // example, A, B, A takes two passes over three items.
        for(String name : nameSet) {

            List<ClassDivision> rsv = new ArrayList<>();
            for (ClassDivision division : classDivisionList) {
                if (division.getClassName().equals(name)) {
                    rsv.add(division);
                }
            }
            // HashMap keeps no insertion order, so key order here carries no meaning.
            dvs.put(name, rsv);
        }

        return dvs;
    }

    /**
     * Copies the map's keys, so the names match the map keys one-to-one but follow HashMap
     * iteration, not input order.
     */
    private List<String> divisionNames(Map<String, List<ClassDivision>> dvs) {

        List<String> names = new ArrayList<>();
        for(String key : dvs.keySet()) {
            names.add(key);
        }

        return names;
    }

    @Override
    public void onTripStatus(StudentListResponse response) {
        if(view != null) {
            view.hideLoading();
            // A null response, a null division list and an empty one all end in the same error
            // message, so grouping only runs on at least one division.
            if(response != null && response.getClassDivisionList() != null
                    && response.getClassDivisionList().size() > 0) {
                Map<String, List<ClassDivision>> dvs = groupClassDivisions(response.getClassDivisionList());
                List<String> names = divisionNames(dvs);
                // The view gets both the name list and the grouped map, and each name is a key of
                // that map.
                view.showClassDivisions(names, dvs);
            }
            else {
                view.showError("Student list not found");
            }
        }
    }

    @Override
    public void onTripDetail(BaseResponse response) {
        if(view != null) {
            view.hideLoading();
            view.showDetailMessage(response.getMessage());
        }
    }

    @Override
    public void onRouteRefreshed(int routeId) {
        // Refresh skips showLoading, yet onTripRoute still calls hideLoading when the overview
        // comes back.
        source.loadTripRoute(routeId, this);
    }

    @Override
    public void onTripStatusError(int code, BaseResponse response) {
        // This is the only error callback in this class; it hides loading and shows the response
        // message.
        if(view != null) {
            view.hideLoading();
            view.showError(response.getMessage());
        }
    }
}
