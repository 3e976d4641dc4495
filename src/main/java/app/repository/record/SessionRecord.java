package app.repository.record;

import io.realm.RealmObject;
import io.realm.app_repository_record_SessionRecordRealmProxyInterface;

/**
 * Stored session row. Most columns have a short-named accessor pair, plus a named getter and
 * setter that delegate to that pair instead of touching the field. Any override of the short-named
 * methods therefore sees every read and write made through the named ones.
 */
public class SessionRecord extends RealmObject implements app_repository_record_SessionRecordRealmProxyInterface {


    private int status;
    private String name;
    private int routeId;
    private int sessionId;
    private int count;
    private String startDate;
    private String endDate;
    private String createdAt;
    private String updatedAt;
    private String location;

    private String notes;
    /**
     * Priority is a short, so stored values must lie in -32768..32767. The named setter accepts
     * only a short, so any int must be narrowed by the caller.
     */
    private short priority;
    private String sessionTitle;
    private String description;
    private String remark;
    private String code;
    private String label;


    /**
     * Each short-named pair only reads or writes its one field, with no checks. Null strings are
     * stored as given.
     */
    @Override
    public void b(int v) {
        status=v;
    }

    @Override
    public int a() {
        return status;
    }

    @Override
    public void b0(String str) {
        name=str;
    }

    @Override
    public String f0() {
        return name;
    }

    @Override
    public void J(int v) {
        routeId=v;
    }

    @Override
    public int S() {
        return routeId;
    }

    @Override
    public void B(int v) {
        sessionId=v;
    }

    @Override
    public int n1() {
        return sessionId;
    }

    @Override
    public void s0(int v) {
        count=v;
    }

    @Override
    public int U0() {
        return count;
    }

    @Override
    public void Q0(String str) {
        startDate=str;
    }

    @Override
    public String w() {
        return startDate;
    }

    @Override
    public void b1(String str) {
       endDate=str;
    }

    @Override
    public String F0() {
        return endDate;
    }

    @Override
    public void d0(String str) {
        createdAt=str;
    }

    @Override
    public String y0() {
        return createdAt;
    }

    @Override
    public void A0(String str) {
        updatedAt=str;
    }

    @Override
    public String i1() {
        return updatedAt;
    }

    @Override
    public void n0(String str) {
        location=str;
    }

    @Override
    public String G() {
        return location;
    }

    @Override
    public void e1(String str) {
        notes=str;
    }

    @Override
    public String T() {
        return notes;
    }

    @Override
    public void v0(short v) {
        priority=v;
    }

    @Override
    public short m0() {
        return priority;
    }

    @Override
    public void E(String str) {
        sessionTitle=str;
    }

    @Override
    public String c0() {
        return sessionTitle;
    }

    @Override
    public void h0(String str) {
        description=str;
    }

    @Override
    public String X0() {
        return description;
    }

    @Override
    public void x(String str) {
        remark=str;
    }

    @Override
    public String Z() {
        return remark;
    }

    @Override
    public void F(String str) {
        code=str;
    }

    @Override
    public String I0() {
        return code;
    }

    @Override
    public void w0(String str) {
        label=str;
    }

    @Override
    public String M() {
        return label;
    }





    /**
     * Column names here do not follow the names of the model fields that SessionRepository puts
     * into them.
     */
    public String getName() {
        return f0();
    }

    public void setName(String name) {
        b0(name);
    }

    public int getRouteId() {
        return S();
    }

    public void setRouteId(int routeId) {
        J(routeId);
    }

    public int getSessionId() {
        return n1();
    }

    public void setSessionId(int sessionId) {
        B(sessionId);
    }

    public int getCount() {
        return U0();
    }

    public void setCount(int count) {
        s0(count);
    }

    public int getStatus() {
        return a();
    }

    public void setStatus(int status) {
        b(status);
    }

    public String getStartDate() {
        return w();
    }

    public void setStartDate(String startDate) {
        Q0(startDate);
    }

    public String getEndDate() {
        return F0();
    }

    public void setEndDate(String endDate) {
        b1(endDate);
    }

    public String getCreatedAt() {
        return y0();
    }

    public void setCreatedAt(String createdAt) {
        d0(createdAt);
    }

    public String getNotes() {
        return T();
    }

    public void setNotes(String notes) {
        e1(notes);
    }

    public short getPriority() {
        return m0();
    }

    public void setPriority(short priority) {
        v0(priority);
    }

    public String getSessionTitle() {
        return c0();
    }

    /**
     * The value is stored in sessionTitle whatever the parameter is called.
     */
    public void setSessionTitle(String desc) {
        E(desc);
    }

    public String getDescription() {
        return X0();
    }

    public void setDescription(String address) {
        h0(address);
    }

    /**
     * remark has a getter but no named setter, so it can only be written through x().
     */
    public String getRemark() {
        return Z();
    }

    public String getCode() {
        return I0();
    }

    /**
     * The string passed is stored in code whatever the parameter is called.
     */
    public void setCode(String gender) {
        F(gender);
    }

    public String getLabel() {
        return M();
    }

    /**
     * The string passed is stored in label whatever the parameter is called.
     */
    public void setLabel(String schoolLogo) {
        w0(schoolLogo);
    }

    public String getLocation() {
        return G();
    }

    public void setLocation(String location) {
        n0(location);
    }
}
