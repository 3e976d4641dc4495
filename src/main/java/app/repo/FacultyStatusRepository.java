/*
 * Stores a per-faculty active flag as FacultyStatusEntity rows and reads the active ones back by
 * faculty or by school. One Realm opened in the constructor serves every method.
 */
package app.repo;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import model.value.Faculty;

import entity.FacultyStatusEntity;

public class FacultyStatusRepository {


    public Realm realm;

    public FacultyStatusRepository(){
        realm = Realm.getDefaultInstance();
    }

    /**
     * A null list is ignored; otherwise rows of all schools are deleted and replaced by the list
     * inside one transaction.
     */
    public void replaceFacultyStatus(List<Faculty> items, int schoolId){
        if(items != null){
            realm.beginTransaction();
            realm.where(FacultyStatusEntity.class).findAll().deleteAllFromRealm();
            FacultyStatusEntity facultyStatusEntity;
            for (Faculty item : items) {
                facultyStatusEntity = realm.createObject(FacultyStatusEntity.class);
                facultyStatusEntity.setSchoolId(schoolId);
                facultyStatusEntity.setFacultyId(item.getFacultyId());
                facultyStatusEntity.setFacultyName(item.getFacultyName());
                facultyStatusEntity.setActive(item.isActive());
            }
            realm.commitTransaction();
        }

    }

    /**
     * Uses the same realm.isInTransaction() check as FacultyRepository.setFacultyActive, so it also works when
     * called right after that method's q(). An unknown facultyId changes nothing.
     */
    public void setStatusActive(int facultyId,  boolean active){

        if(realm.isInTransaction()){
            realm.commitTransaction();
        }

        realm.beginTransaction();

        RealmResults<FacultyStatusEntity> facultyStatusEntities;

        FacultyStatusEntity facultyStatusEntity;

        facultyStatusEntities = realm
                .where(FacultyStatusEntity.class)
                .equalTo("facultyId",facultyId)
                .findAll();

        if(facultyStatusEntities.size() > 0){
            // Only the first match is changed; further rows with the same facultyId keep their
            // flag.
            facultyStatusEntity = facultyStatusEntities.first();
            facultyStatusEntity.setActive(active);
        }
        realm.commitTransaction();

    }

    /**
     * Returns detached copies, so the list stays usable outside a transaction and later edits to
     * it do not reach the database.
     */
    public List<FacultyStatusEntity> getActiveStatusByFaculty(int facultyId){
        return
                realm.copyFromRealm(
                    realm
                    .where(FacultyStatusEntity.class)
                    .equalTo("facultyId",facultyId)
                    .equalTo("isActive",true)
                    .findAll()
                );
    }

    /**
     * Same filter as above but keyed on schoolId, giving every active status row of one school.
     */
    public List<FacultyStatusEntity> getActiveStatusBySchool(int schoolId){
        return realm.copyFromRealm(
                realm
                    .where(FacultyStatusEntity.class)
                    .equalTo("schoolId", schoolId)
                    .equalTo("isActive",true)
                    .findAll()
        );

    }
}
