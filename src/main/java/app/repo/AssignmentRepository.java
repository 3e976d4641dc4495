/*
 * Keeps local AssignmentEntity rows in step with lists of AllottedClass values and reads them
 * back. Every method opens its own Realm from Realm.getDefaultInstance() and closes it in a
 * finally block, so the class holds no state between calls. replaceAssignments wipes the table and
 * rewrites it, upsertAssignments applies per-item deletes and inserts, and getAssignments returns
 * detached copies filtered by school and class.
 */
package app.repo;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import model.value.AllottedClass;

import entity.AssignmentEntity;

public class AssignmentRepository {

    public AssignmentRepository(){
    }

    /**
     * The delete covers AssignmentEntity rows of every school, not only schoolId, and the new rows
     * are written in the same transaction, so both become visible together at commit.
     */
    public void replaceAssignments(List<AllottedClass> allotments, int schoolId){
        Realm realm = Realm.getDefaultInstance();
        try {
        realm.beginTransaction();
        realm.where(AssignmentEntity.class).findAll().deleteAllFromRealm();
        for (AllottedClass allottedClass : allotments) {
            // One new row per list entry; schoolId comes from the parameter and every other field
            // from the AllottedClass.
            final AssignmentEntity assignment = realm.createObject(AssignmentEntity.class);
            assignment.setAllottedId(allottedClass.getAllottedId());
            assignment.setFacultyId(allottedClass.getFacultyId());
            assignment.setClassId(allottedClass.getClassId());
            assignment.setDivId(allottedClass.getDivId());
            assignment.setSchoolId(schoolId);
            assignment.setFacultyName(allottedClass.getFacultyName());
            assignment.setClassName(allottedClass.getClassName());
            assignment.setDivName(allottedClass.getDivName());
            assignment.setSecondaryFacultyId(allottedClass.getSecondaryFacultyId());
            assignment.setSecondaryFacultyName(allottedClass.getSecondaryFacultyName());
        }
        realm.commitTransaction();
        } finally {
            realm.close();
        }
    }


    /**
     * A null or empty list returns before realm.deleteAllFromRealm(), so no a()/q() pair is opened.
     */
    public void upsertAssignments(int schoolId, List<AllottedClass> list)
    {
        if(list == null || list.size() <= 0){
            return;
        }

        RealmResults<AssignmentEntity> deallottedClasses;
        Realm realm = Realm.getDefaultInstance();
        try {
        realm.beginTransaction();
        for (AllottedClass allottedClass : list) {
            // Status 0 removes instead of adds: for example an item with faculty 5, class 2,
            // division 1 deletes every row in this school carrying all three ids, and nothing is
            // created for it.
            if (allottedClass.getStatus() == 0) {
                deallottedClasses =
                        realm
                            .where(AssignmentEntity.class)
                            .equalTo("facultyId", allottedClass.getFacultyId())
                            .equalTo("classId", allottedClass.getClassId())
                            .equalTo("divId", allottedClass.getDivId())
                            .equalTo("schoolId", schoolId)
                            .findAll();

                deallottedClasses.deleteAllFromRealm();

                // Skips the insert below for the removed item.
                continue;
            }

            // Any non-zero status appends a new row; no lookup for an existing row with the same
            // ids is made first.
            AssignmentEntity assignment = realm.createObject(AssignmentEntity.class);
            assignment.setAllottedId(allottedClass.getAllottedId());
            assignment.setFacultyId(allottedClass.getFacultyId());
            assignment.setClassId(allottedClass.getClassId());
            assignment.setDivId(allottedClass.getDivId());
            assignment.setSchoolId(schoolId);
            assignment.setFacultyName(allottedClass.getFacultyName());
            assignment.setClassName(allottedClass.getClassName());
            assignment.setDivName(allottedClass.getDivName());
            assignment.setSecondaryFacultyId(allottedClass.getSecondaryFacultyId());
            assignment.setSecondaryFacultyName(allottedClass.getSecondaryFacultyName());
        }
        realm.commitTransaction();
        } finally {
            realm.close();
        }
    }

    public List<AssignmentEntity> getAssignments(int schoolId, int classId){
        Realm realm = Realm.getDefaultInstance();
        try {
        // copyFromRealm returns unmanaged objects, which stay readable after the finally block
        // closes the Realm; managed results would not.
        return realm.copyFromRealm(
                realm.where(AssignmentEntity.class)
                .equalTo("schoolId",schoolId)
                .equalTo("classId",classId)
                .findAll()
        );
        } finally {
            realm.close();
        }
    }

}
