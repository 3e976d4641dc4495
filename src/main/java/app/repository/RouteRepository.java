/*
 * Keeps the login record as a single RouteRecord row in the default Realm and maps it to and from
 * LoginSession. saveRoute replaces every row with one new row, and loadRoute copies the first row
 * out, returning null when there is none. updateFirstSequence rewrites only that row's sequence.
 */
package app.repository;

import app.model.LoginSession;
import app.repository.record.RouteRecord;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class RouteRepository {

    private Realm realm;

    public RouteRepository() {

        realm = Realm.getDefaultInstance();
    }

    public LoginSession loadRoute() {

        LoginSession route = null;

        RealmResults<RouteRecord> records = realm.where(RouteRecord.class).findAll();

        List<RouteRecord> routeRows = realm.copyFromRealm(records);

        if (routeRows == null || routeRows.size() == 0) return route;

        RouteRecord record = routeRows.get(0);

        route = new LoginSession();

        // Columns map by position, not by name: tripIndex holds the user id, sequence the session,
        // direction the institute id, label the token and status the app institute id.
        route.setTrackerUserId(record.getTripIndex());
        route.setTrackerSession(record.getSequence());
        route.setTrackerInsId(record.getDirection());
        route.setToken(record.getLabel());
        route.setAppInsId(record.getStatus());

        return route;
    }

    public void updateFirstSequence(int index) {

        RealmResults<RouteRecord> records = realm.where(RouteRecord.class).findAll();

        realm.beginTransaction();

        // first() throws when no row exists, so saveRoute must have run before this.
        records.first().setSequence(index);

        realm.commitTransaction();
    }

    public void saveRoute(LoginSession route) {

        realm.beginTransaction();

        realm.delete(RouteRecord.class);

        RouteRecord record = realm.createObject(RouteRecord.class);

        record.setLabel(route.getToken());
        record.setDirection(route.getTrackerInsId());
        record.setSequence(route.getTrackerSession());
        record.setTripIndex(route.getTrackerUserId());
        record.setStatus(route.getAppInsId());

        realm.commitTransaction();
    }
}
