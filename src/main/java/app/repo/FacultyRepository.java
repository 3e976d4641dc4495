/*
 * Holds FacultyEntity rows for faculties and keeps their active flag in step with
 * FacultyStatusEntity through FacultyStatusRepository. One Realm opened in the constructor serves
 * all methods.
 */
package app.repo;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import model.value.Faculty;

import entity.FacultyEntity;

public class FacultyRepository {

    public Realm realm;

    public FacultyRepository(){
        realm = Realm.getDefaultInstance();
    }

    /**
     * A null list changes nothing; otherwise rows of every school are removed and the list is
     * written in one transaction.
     */
    public void replaceFaculties(List<Faculty> items, int schoolId){
        if(items != null){
            realm.beginTransaction();
            realm.where(FacultyEntity.class).findAll().deleteAllFromRealm();
            FacultyEntity facultyEntity;
            for (Faculty item : items) {
                facultyEntity = realm.createObject(FacultyEntity.class);
                facultyEntity.setSchoolId(schoolId);
                facultyEntity.setFacultyId(item.getFacultyId());
                facultyEntity.setFacultyName(item.getFacultyName());
                facultyEntity.setActive(item.isActive());
            }
            realm.commitTransaction();
        }

    }

    /**
     * If realm.isInTransaction() holds, q() is called before this method's own a(), so a caller's open pair is
     * closed here.
     */
    public void setFacultyActive(int facultyId, boolean active){
        if(realm.isInTransaction()){
            realm.commitTransaction();
        }

        realm.beginTransaction();

        RealmResults facultyEntities;

        FacultyEntity facultyEntity;

        facultyEntities = realm
                .where(FacultyEntity.class)
                .equalTo("facultyId",facultyId)
                .findAll();

        // An unknown facultyId leaves all rows unchanged, but the commit and the status sync below
        // still run.
        if(facultyEntities.size() > 0){
            // Only the first matching row is updated if several share the id.
            facultyEntity = (FacultyEntity) facultyEntities.first();
            facultyEntity.setActive(active);
        }

        // The faculty change is committed before the status sync starts.
        realm.commitTransaction();
        //sync data with FacultyStatusEntity
        FacultyStatusRepository facultyStatusRepository = new FacultyStatusRepository();
        // A new FacultyStatusRepository opens its own Realm instance and sets the same flag on the
        // matching FacultyStatusEntity row.
        facultyStatusRepository.setStatusActive(facultyId,active);

    }


    /**
     * Returns detached copies of the school's rows whose isActive field is true.
     */
    public List<FacultyEntity> getActiveFaculties(int schoolId){
        return realm.copyFromRealm(
                realm
                        .where(FacultyEntity.class)
                        .equalTo("schoolId",schoolId)
                        .equalTo("isActive",true)
                        .findAll()
        );
    }

    public List<FacultyEntity> getFacultiesBySchool(int schoolId){
        return realm.copyFromRealm(
                realm.where(FacultyEntity.class)
                .equalTo("schoolId",schoolId).findAll()
        );
    }

    public List<FacultyEntity> getFacultiesByFacultyId(int facultyId){
        return realm.copyFromRealm(
                realm.where(FacultyEntity.class)
                .equalTo("facultyId",facultyId).findAll()
        );
    }


    /**
     * Adds a row without checking for an existing faculty with the same id.
     */
    public void saveFaculty(int schoolId, int facultyId, String facultyName,boolean isActive){
        realm.beginTransaction();
        FacultyEntity facultyEntity;
        facultyEntity = realm.createObject(FacultyEntity.class);
        facultyEntity.setSchoolId(schoolId);
        facultyEntity.setFacultyId(facultyId);
        facultyEntity.setFacultyName(facultyName);
        facultyEntity.setActive(isActive);
        realm.commitTransaction();
    }
}
