/*
 * Realm model for the single session row that SessionRepository saves and loads. SessionRepository
 * fills these columns from SessionData values with unrelated names. The field comments give the
 * value each column holds, and the setter comments flag parameter names that do not match what is
 * stored.
 */
package app.repository.record;

import io.realm.RealmObject;
import io.realm.app_repository_record_SessionRecordRealmProxyInterface;

/**
 * Stored session row. Most columns have a realmGet$/realmSet$ accessor pair, plus a named getter and
 * setter that delegate to that pair instead of touching the field. Any override of the realmGet$/realmSet$
 * methods therefore sees every read and write made through the named ones.
 */
public class SessionRecord extends RealmObject implements app_repository_record_SessionRecordRealmProxyInterface {


    /**
     * Holds SessionData's schoolId.
     */
    private int status;
    /**
     * Holds SessionData's isAuthenticate value.
     */
    private String name;
    /**
     * Holds SessionData's uaId.
     */
    private int routeId;
    /**
     * Holds SessionData's uaType.
     */
    private int sessionId;
    /**
     * Holds SessionData's regId.
     */
    private int count;
    /**
     * Holds SessionData's schoolName, not a date.
     */
    private String startDate;
    /**
     * Holds SessionData's schoolLogo, not a date.
     */
    private String endDate;
    /**
     * Holds SessionData's usersName, not a timestamp.
     */
    private String createdAt;
    private String updatedAt;
    /**
     * Holds SessionData's studDivId.
     */
    private String location;

    /**
     * Holds SessionData's studPhoto.
     */
    private String notes;
    /**
     * A short, unlike the other numeric columns, and holds SessionData's noticeCount.
     */
    private short priority;
    /**
     * Holds SessionData's studClassId.
     */
    private String sessionTitle;
    /**
     * Holds SessionData's studClassName.
     */
    private String description;
    /**
     * Holds SessionData's schoolShortName.
     */
    private String remark;
    /**
     * Holds SessionData's gender.
     */
    private String code;
    /**
     * Holds SessionData's contactNo.
     */
    private String label;


    /**
     * Each realmGet$/realmSet$ pair only reads or writes its one field, with no checks. Null strings are
     * stored as given.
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
    public void realmSet$name(String str) {
        name=str;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$routeId(int v) {
        routeId=v;
    }

    @Override
    public int realmGet$routeId() {
        return routeId;
    }

    @Override
    public void realmSet$sessionId(int v) {
        sessionId=v;
    }

    @Override
    public int realmGet$sessionId() {
        return sessionId;
    }

    @Override
    public void realmSet$count(int v) {
        count=v;
    }

    @Override
    public int realmGet$count() {
        return count;
    }

    @Override
    public void realmSet$startDate(String str) {
        startDate=str;
    }

    @Override
    public String realmGet$startDate() {
        return startDate;
    }

    @Override
    public void realmSet$endDate(String str) {
       endDate=str;
    }

    @Override
    public String realmGet$endDate() {
        return endDate;
    }

    @Override
    public void realmSet$createdAt(String str) {
        createdAt=str;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public void realmSet$updatedAt(String str) {
        updatedAt=str;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$location(String str) {
        location=str;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public void realmSet$notes(String str) {
        notes=str;
    }

    @Override
    public String realmGet$notes() {
        return notes;
    }

    @Override
    public void realmSet$priority(short v) {
        priority=v;
    }

    @Override
    public short realmGet$priority() {
        return priority;
    }

    @Override
    public void realmSet$sessionTitle(String str) {
        sessionTitle=str;
    }

    @Override
    public String realmGet$sessionTitle() {
        return sessionTitle;
    }

    @Override
    public void realmSet$description(String str) {
        description=str;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$remark(String str) {
        remark=str;
    }

    @Override
    public String realmGet$remark() {
        return remark;
    }

    @Override
    public void realmSet$code(String str) {
        code=str;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$label(String str) {
        label=str;
    }

    @Override
    public String realmGet$label() {
        return label;
    }





    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public int getRouteId() {
        return realmGet$routeId();
    }

    public void setRouteId(int routeId) {
        realmSet$routeId(routeId);
    }

    public int getSessionId() {
        return realmGet$sessionId();
    }

    public void setSessionId(int sessionId) {
        realmSet$sessionId(sessionId);
    }

    public int getCount() {
        return realmGet$count();
    }

    public void setCount(int count) {
        realmSet$count(count);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public String getStartDate() {
        return realmGet$startDate();
    }

    public void setStartDate(String startDate) {
        realmSet$startDate(startDate);
    }

    public String getEndDate() {
        return realmGet$endDate();
    }

    public void setEndDate(String endDate) {
        realmSet$endDate(endDate);
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public String getNotes() {
        return realmGet$notes();
    }

    public void setNotes(String notes) {
        realmSet$notes(notes);
    }

    public short getPriority() {
        return realmGet$priority();
    }

    public void setPriority(short priority) {
        realmSet$priority(priority);
    }

    public String getSessionTitle() {
        return realmGet$sessionTitle();
    }

    /**
     * Despite the parameter name, SessionRepository passes studClassId here.
     */
    public void setSessionTitle(String desc) {
        realmSet$sessionTitle(desc);
    }

    public String getDescription() {
        return realmGet$description();
    }

    /**
     * Despite the parameter name, SessionRepository passes studClassName here.
     */
    public void setDescription(String address) {
        realmSet$description(address);
    }

    /**
     * remark has a getter but no named setter, so it can only be written through realmSet$remark().
     */
    public String getRemark() {
        return realmGet$remark();
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String gender) {
        realmSet$code(gender);
    }

    public String getLabel() {
        return realmGet$label();
    }

    /**
     * Despite the parameter name, SessionRepository passes contactNo here, not a logo.
     */
    public void setLabel(String schoolLogo) {
        realmSet$label(schoolLogo);
    }

    public String getLocation() {
        return realmGet$location();
    }

    public void setLocation(String location) {
        realmSet$location(location);
    }
}
