/*
 * Realm model for the login row that RouteRepository writes and reads. Its columns carry
 * LoginSession values under unrelated names, and the field comments give the mapping
 * RouteRepository applies.
 */
package app.repository.record;

import io.realm.RealmObject;
import io.realm.app_repository_record_RouteRecordRealmProxyInterface;

public class RouteRecord extends RealmObject implements app_repository_record_RouteRecordRealmProxyInterface {

    /**
     * Holds the value from LoginSession's getAppInsId, written by saveRoute and read back by
     * loadRoute.
     */
    private int status;
    /**
     * Holds the LoginSession token and is the only string column.
     */
    private String label;
    /**
     * Holds the tracker institute id, which the screens read through loadRoute for their requests.
     */
    private int direction;
    /**
     * Holds the tracker session, and updateFirstSequence overwrites it with a newly saved session
     * id.
     */
    private int sequence;
    /**
     * Holds the tracker user id from LoginSession.
     */
    private int tripIndex;

    /**
     * Each realmGet$/realmSet$ pair below only reads or writes its one field, with no checks.
     */
    @Override
    public void realmSet$status(int v) {
        status=v;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$label(String str) {
        label=str;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public void realmSet$direction(int intValue) {
        direction=intValue;
    }

    @Override
    public int realmGet$direction() {
        return direction;
    }

    @Override
    public void realmSet$sequence(int v) {
        sequence=v;
    }

    @Override
    public int realmGet$sequence() {
        return sequence;
    }

    @Override
    public void realmSet$tripIndex(int v) {
        tripIndex=v;
    }

    @Override
    public int realmGet$tripIndex() {
        return tripIndex;
    }

    /**
     * The named getters and setters go through the realmGet$/realmSet$ methods rather than the fields. Any
     * override of those methods therefore sees every access.
     */
    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public String getLabel() {
        return realmGet$label();
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public int getDirection() {
        return realmGet$direction();
    }

    public void setDirection(int direction) {
        realmSet$direction(direction);
    }

    public int getSequence() {
        return realmGet$sequence();
    }

    public void setSequence(int sequence) {
        realmSet$sequence(sequence);
    }

    public int getTripIndex() {
        return realmGet$tripIndex();
    }

    public void setTripIndex(int tripIndex) {
        realmSet$tripIndex(tripIndex);
    }
}
