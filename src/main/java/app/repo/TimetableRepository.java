package app.repo;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import model.value.AllottedSubject;

import entity.AllotmentSelection;
import entity.FacultyStatusEntity;

/**
 * Works on AllotmentSelection rows, whose subject field is named "subId".
 */
public class TimetableRepository {

    private Realm realm;

    public TimetableRepository() {
        realm = Realm.j0();
    }

    public List<AllotmentSelection> getTimetable(int schoolId, int classId, int divId, int subjectId){
        return realm.Y(
                realm
                .n0(AllotmentSelection.class)
                .f("schoolId",schoolId)
                .f("classId",classId)
                .f("divId",divId)
                .f("subId",subjectId)
                .l()
        );
    }

    public List<AllotmentSelection> getTimetableBySchool(int schoolId){
        return realm.Y(
                realm
                .n0(AllotmentSelection.class)
                .f("schoolId",schoolId)
                .l()
        );
    }

    public List<AllotmentSelection> getTimetableByClass(int schoolId, int classId){
        return realm.Y(
                realm
                .n0(AllotmentSelection.class)
                .f("schoolId",schoolId)
                .l()
        );
    }

    /**
     * A null list throws NullPointerException at the for-each. The pre-loop query has no schoolId
     * filter, and each new row gets the passed schoolId.
     */
    public void replaceTimetable(List<AllottedSubject> list, int schoolId){
        realm.a();
        realm.n0(AllotmentSelection.class).l().a();
        AllotmentSelection allotmentSelection;
        for (AllottedSubject item : list) {
            allotmentSelection = realm.e0(AllotmentSelection.class);
            allotmentSelection.setTcsId(item.getTcsId());
            allotmentSelection.setDivId(item.getDivId());
            allotmentSelection.setSubId(item.getSubId());
            allotmentSelection.setClassId(item.getClassId());
            allotmentSelection.setFacultyId(item.getFacultyId());
            allotmentSelection.setFacultyName(item.getFacultyName());
            allotmentSelection.setClassName(item.getClassName());
            allotmentSelection.setDivName(item.getDivName());
            allotmentSelection.setSubName(item.getSubName());
            allotmentSelection.setSchoolId(schoolId);
        }

        realm.q();
    }

    /**
     * Unlike upsertAssignments, there is no null or empty guard; a null list throws at the
     * for-each. One a()/q() pair wraps the whole loop.
     */
    public void upsertTimetable(int schoolId, List<AllottedSubject> list){
        AllotmentSelection allotmentSelection;
        RealmResults already;
        realm.a();
        for (AllottedSubject allottedSubject : list) {

            // Status 0 selects rows by tcsId alone, ignoring schoolId; the a() call after the
            // if/else then runs on them.
            if(allottedSubject.getStatus() == 0){
                already = realm.n0(AllotmentSelection.class)
                        .f("tcsId",allottedSubject.getTcsId())
                        .l();

            } else {
                allotmentSelection = realm.e0(AllotmentSelection.class);
                allotmentSelection.setSchoolId(schoolId);
                allotmentSelection.setTcsId(allottedSubject.getTcsId());
                allotmentSelection.setDivId(allottedSubject.getDivId());
                allotmentSelection.setSubId(allottedSubject.getSubId());
                allotmentSelection.setClassId(allottedSubject.getClassId());
                allotmentSelection.setFacultyId(allottedSubject.getFacultyId());
                allotmentSelection.setFacultyName(allottedSubject.getFacultyName());
                allotmentSelection.setClassName(allottedSubject.getClassName());
                allotmentSelection.setDivName(allottedSubject.getDivName());
                allotmentSelection.setSubName(allottedSubject.getSubName());

                already = realm
                        .n0(FacultyStatusEntity.class)
                        .f("facultyId", allottedSubject.getFacultyId())
                .l();
                if(already.size() <= 0){
                    continue;
                }

            }
            already.a();
        }
        realm.q();
    }
}
