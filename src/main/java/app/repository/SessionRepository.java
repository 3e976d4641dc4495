package app.repository;

import app.model.SessionData;
import app.repository.record.SessionRecord;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

/**
 * Stores one session row and reads it back. Only the first row found is used.
 */
public class SessionRepository {

    private Realm realm;

    public SessionRepository() {
        realm = Realm.j0();
    }

    /**
     * Returns null when no session row is stored.
     */
    public SessionData loadSession() {

        SessionData session = null;

        RealmResults<SessionRecord> records = realm.n0(SessionRecord.class).l();

        List<SessionRecord> sessionRows = realm.Y(records);

        if (sessionRows == null || sessionRows.size() == 0) return session;

        SessionRecord record = sessionRows.get(0);

        session = new SessionData();

        // Record column names do not follow the SessionData field names. These assignments are the
        // only link between the two, so check both methods when changing a column.
        session.setSchoolShortName(record.getName());
        session.setRouteId(record.getRouteId());
        session.setSessionId(record.getSessionId());
        session.setCount(record.getCount());
        session.setStatus(record.getStatus());
        session.setStartDate(record.getStartDate());
        session.setEndDate(record.getEndDate());
        session.setCreatedAt(record.getCreatedAt());
        session.setNotes(record.getNotes());
        session.setPriority(record.getPriority());
        session.setSessionTitle(record.getSessionTitle());
        session.setLocation(record.getLocation());
        session.setDescription(record.getDescription());
        session.setContactNo(record.getCode());
        session.setGender(record.getLabel());
        session.setStartDate(record.getRemark());

        return session;
    }

    /**
     * Which model getter feeds which column is decided only here, not by matching names.
     */
    public void saveSession(SessionData session) {

        realm.a();

        realm.g0(SessionRecord.class);

        SessionRecord record = realm.e0(SessionRecord.class);

        record.setName(session.getIsAuthenticate());
        record.setRouteId(session.getUaId());
        record.setSessionId(session.getUaType());
        record.setCount(session.getRegId());
        record.setStatus(session.getSchoolId());
        record.setStartDate(session.getSchoolName());
        record.setEndDate(session.getSchoolLogo());
        record.setCreatedAt(session.getUsersName());
        record.setNotes(session.getStudPhoto());
        record.setPriority(session.getNoticeCount());
        record.setSessionTitle(session.getStudClassId());
        record.setLocation(session.getStudDivId());
        record.setDescription(session.getStudClassName());
        record.setCode(session.getGender());
        record.setLabel(session.getContactNo());
        record.setStartDate(session.getSchoolShortName());

        realm.q();
    }
}
