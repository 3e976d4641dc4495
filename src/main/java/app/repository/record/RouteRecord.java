package app.repository.record;

import io.realm.RealmObject;
import io.realm.app_repository_record_RouteRecordRealmProxyInterface;

/**
 * Stored route row. loadRoute reads tripIndex as the tracker user id, sequence as the tracker
 * session, direction as the institute id, label as the token and status as appInsId.
 */
public class RouteRecord extends RealmObject implements app_repository_record_RouteRecordRealmProxyInterface {

    private int status;
    private String label;
    private int direction;
    private int sequence;
    private int tripIndex;

    /**
     * Each short-named pair below only reads or writes its one field, with no checks.
     */
    @Override
    public void e0(int v) {
        status=v;
    }

    @Override
    public int f1() {
        return status;
    }

    @Override
    public void I(String str) {
        label=str;
    }

    @Override
    public String a0() {
        return label;
    }

    @Override
    public void J0(int intValue) {
        direction=intValue;
    }

    @Override
    public int j1() {
        return direction;
    }

    @Override
    public void c1(int v) {
        sequence=v;
    }

    @Override
    public int N() {
        return sequence;
    }

    @Override
    public void U(int v) {
        tripIndex=v;
    }

    @Override
    public int d1() {
        return tripIndex;
    }

    /**
     * The named getters and setters go through the short-named methods rather than the fields. Any
     * override of those methods therefore sees every access.
     */
    public int getStatus() {
        return f1();
    }

    public void setStatus(int status) {
        e0(status);
    }

    public String getLabel() {
        return a0();
    }

    public void setLabel(String label) {
        I(label);
    }

    public int getDirection() {
        return j1();
    }

    public void setDirection(int direction) {
        J0(direction);
    }

    public int getSequence() {
        return N();
    }

    public void setSequence(int sequence) {
        c1(sequence);
    }

    public int getTripIndex() {
        return d1();
    }

    public void setTripIndex(int tripIndex) {
        U(tripIndex);
    }
}
