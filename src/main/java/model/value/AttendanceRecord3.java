package model.value;

import d.b.b.v.c_2;

public class AttendanceRecord3 {
    @c_2("ClassID")
    private String classId;
    @c_2("StudID")
    private String studId;
    @c_2("RollNumber")
    private String rollNumber;
    @c_2("StudName")
    private String studName;
    @c_2("AtdStatus")
    private String atdStatus;
    @c_2("AtdStatID")
    private String atdStatId;
    @c_2("Atdid")
    private int atdid;
    @c_2("AtdLock")
    private boolean atdLock;


    public int getAtdid() {
        return atdid;
    }

    public String getAtdStatus() {
        return atdStatus;
    }

    public String getAtdStatId() {
        return atdStatId;
    }

    public String getClassId() {
        return classId;
    }

    /**
     * An empty roll number comes back as "0". A null one throws a NullPointerException, because
     * equals is called on it.
     */
    public String getRollNumber() {

        if (rollNumber.equals("")) {
            return "0";
        }

        return rollNumber;
    }

    public String getStudId() {
        return studId;
    }

    public String getStudName() {
        return studName;
    }

    public boolean isAtdLock() {
        return atdLock;
    }

    /**
     * The status text and its id are set separately, and changing one leaves the other unchanged.
     */
    public void setAtdStatus(String atdStatus) {
        this.atdStatus = atdStatus;
    }

    public void setAtdStatId(String atdStatId) {
        this.atdStatId = atdStatId;
    }

}
