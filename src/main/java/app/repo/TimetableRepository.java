/*
 * Stores timetable allotments as AllotmentSelection rows and reads them by school, class, division
 * and subject. One Realm opened in the constructor serves every method. replaceTimetable rewrites
 * the table in one transaction, while upsertTimetable walks a list of changes inside a single
 * transaction, deleting or adding rows by each item's status.
 */
package app.repo;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import model.value.AllottedSubject;

import entity.AllotmentSelection;
import entity.FacultyStatusEntity;

public class TimetableRepository {

    private Realm realm;

    public TimetableRepository() {
        realm = Realm.getDefaultInstance();
    }

    /**
     * The subjectId parameter is matched against the subId field.
     */
    public List<AllotmentSelection> getTimetable(int schoolId, int classId, int divId, int subjectId){
        return realm.copyFromRealm(
                realm
                .where(AllotmentSelection.class)
                .equalTo("schoolId",schoolId)
                .equalTo("classId",classId)
                .equalTo("divId",divId)
                .equalTo("subId",subjectId)
                .findAll()
        );
    }

    public List<AllotmentSelection> getTimetableBySchool(int schoolId){
        return realm.copyFromRealm(
                realm
                .where(AllotmentSelection.class)
                .equalTo("schoolId",schoolId)
                .findAll()
        );
    }

    public List<AllotmentSelection> getTimetableByClass(int schoolId, int classId){
        return realm.copyFromRealm(
                realm
                .where(AllotmentSelection.class)
                .equalTo("schoolId",schoolId)
                .findAll()
        );
    }

    /**
     * Deletes AllotmentSelection rows of every school before writing the new ones, all in one
     * transaction.
     */
    public void replaceTimetable(List<AllottedSubject> list, int schoolId){
        realm.beginTransaction();
        realm.where(AllotmentSelection.class).findAll().deleteAllFromRealm();
        AllotmentSelection allotmentSelection;
        for (AllottedSubject item : list) {
            allotmentSelection = realm.createObject(AllotmentSelection.class);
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

        realm.commitTransaction();
    }

    public void upsertTimetable(int schoolId, List<AllottedSubject> list){
        AllotmentSelection allotmentSelection;
        // Holds whichever result set the current branch selects; it is typed raw so it can carry
        // both AllotmentSelection and FacultyStatusEntity results.
        RealmResults already;
        // One transaction spans the whole list, so all changes commit together at the end.
        realm.beginTransaction();
        for (AllottedSubject allottedSubject : list) {

            // Status 0 selects the existing rows with this tcsId for removal at the bottom of the
            // loop.
            if(allottedSubject.getStatus() == 0){
                already = realm.where(AllotmentSelection.class)
                        .equalTo("tcsId",allottedSubject.getTcsId())
                        .findAll();

            } else {
                // Any other status adds a new row built from the item and schoolId.
                allotmentSelection = realm.createObject(AllotmentSelection.class);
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

                // After the insert, the FacultyStatusEntity rows for the item's faculty are looked
                // up.
                already = realm
                        .where(FacultyStatusEntity.class)
                        .equalTo("facultyId", allottedSubject.getFacultyId())
                .findAll();
                // With no such rows the continue skips the delete below.
                if(already.size() <= 0){
                    continue;
                }

            }
            // Deletes the set chosen above: timetable rows for status 0, otherwise the faculty's
            // FacultyStatusEntity rows.
            already.deleteAllFromRealm();
        }
        realm.commitTransaction();
    }
}
