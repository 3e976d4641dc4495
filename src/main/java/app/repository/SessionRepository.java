/*
 * Keeps one SessionData as a single SessionRecord row in the default Realm. saveSession deletes
 * every row and creates one in a single transaction. loadSession copies the first row out of Realm
 * and maps it back, returning null when none is stored.
 */
package app.repository;

import app.model.SessionData;
import app.repository.record.SessionRecord;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class SessionRepository {

    private Realm realm;

    public SessionRepository() {
        realm = Realm.getDefaultInstance();
    }

    public SessionData loadSession() {

        SessionData session = null;

        RealmResults<SessionRecord> records = realm.where(SessionRecord.class).findAll();

        // The copy is detached, so the mapped values no longer depend on the open Realm.
        List<SessionRecord> sessionRows = realm.copyFromRealm(records);

        if (sessionRows == null || sessionRows.size() == 0) return session;

        SessionRecord record = sessionRows.get(0);

        session = new SessionData();

        // Columns are reused under unrelated names: name holds isAuthenticate, routeId holds uaId,
        // startDate holds schoolName, and so on. saveSession applies the exact inverse mapping, so
        // a change to one side must be mirrored in the other.
        session.setIsAuthenticate(record.getName());
        session.setUaId(record.getRouteId());
        session.setUaType(record.getSessionId());
        session.setRegId(record.getCount());
        session.setSchoolId(record.getStatus());
        session.setSchoolName(record.getStartDate());
        session.setSchoolLogo(record.getEndDate());
        session.setUsersName(record.getCreatedAt());
        session.setStudPhoto(record.getNotes());
        session.setNoticeCount(record.getPriority());
        session.setStudClassId(record.getSessionTitle());
        session.setStudDivId(record.getLocation());
        session.setStudClassName(record.getDescription());
        session.setGender(record.getCode());
        session.setContactNo(record.getLabel());
        session.setSchoolShortName(record.getRemark());

        return session;
    }

    public void saveSession(SessionData session) {

        realm.beginTransaction();

        // Inside the transaction, the delete and the new row commit together and leave exactly one
        // row.
        realm.delete(SessionRecord.class);

        SessionRecord record = realm.createObject(SessionRecord.class);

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
        // The school short name goes through the raw accessor, and loadSession reads it back
        // through getRemark.
        record.realmSet$remark(session.getSchoolShortName());

        realm.commitTransaction();
    }
}
