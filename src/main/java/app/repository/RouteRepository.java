package app.repository;

import app.model.LoginSession;
import app.repository.record.RouteRecord;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

/**
 * Stores one route row and reads it back. Only the first row found is used.
 */
public class RouteRepository {

    private Realm realm;

    public RouteRepository() {

        realm = Realm.j0();
    }

    /**
     * Returns null when no route row is stored. The field mapping here must stay the mirror of
     * saveRoute.
     */
    public LoginSession loadRoute() {

        LoginSession route = null;

        RealmResults<RouteRecord> records = realm.n0(RouteRecord.class).l();

        List<RouteRecord> routeRows = realm.Y(records);

        if (routeRows == null || routeRows.size() == 0) return route;

        RouteRecord record = routeRows.get(0);

        route = new LoginSession();

        route.setTrackerUserId(record.getTripIndex());
        route.setTrackerSession(record.getSequence());
        route.setTrackerInsId(record.getDirection());
        route.setToken(record.getLabel());
        route.setAppInsId(record.getStatus());

        return route;
    }

    /**
     * The value written here is read back by loadRoute as the tracker session.
     */
    public void updateFirstSequence(int index) {

        RealmResults<RouteRecord> records = realm.n0(RouteRecord.class).l();

        realm.a();

        records.d().setSequence(index);

        realm.q();
    }

    /**
     * Each column set here feeds a different LoginSession field in loadRoute. Keep the two methods
     * in step.
     */
    public void saveRoute(LoginSession route) {

        realm.a();

        realm.g0(RouteRecord.class);

        RouteRecord record = realm.e0(RouteRecord.class);

        record.setLabel(route.getToken());
        record.setDirection(route.getTrackerInsId());
        record.setSequence(route.getTrackerSession());
        record.setTripIndex(route.getTrackerUserId());
        record.setStatus(route.getAppInsId());

        realm.q();
    }
}
