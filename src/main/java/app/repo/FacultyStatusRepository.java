package app.repo;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import model.value.Faculty;

import entity.FacultyStatusEntity;

/**
 * Keeps FacultyStatusEntity rows, mirrored from FacultyRepository.setFacultyActive.
 */
public class FacultyStatusRepository {


    public Realm realm;

    public FacultyStatusRepository(){
        realm = Realm.j0();
    }

    /**
     * A null list skips everything; an empty list still runs the unfiltered pre-loop query across
     * all schools.
     */
    public void replaceFacultyStatus(List<Faculty> items, int schoolId){
        if(items != null){
            realm.a();
            realm.n0(FacultyStatusEntity.class).l().a();
            FacultyStatusEntity facultyStatusEntity;
            for (Faculty item : items) {
                facultyStatusEntity = realm.e0(FacultyStatusEntity.class);
                facultyStatusEntity.setSchoolId(schoolId);
                facultyStatusEntity.setFacultyId(item.getFacultyId());
                facultyStatusEntity.setFacultyName(item.getFacultyName());
                facultyStatusEntity.setActive(item.isActive());
            }
            realm.q();
        }

    }

    /**
     * Uses the same realm.U() check as FacultyRepository.setFacultyActive, so it also works when
     * called right after that method's q(). An unknown facultyId changes nothing.
     */
    public void setStatusActive(int facultyId,  boolean active){

        if(realm.U()){
            realm.q();
        }

        realm.a();

        RealmResults<FacultyStatusEntity> facultyStatusEntities;

        FacultyStatusEntity facultyStatusEntity;

        facultyStatusEntities = realm
                .n0(FacultyStatusEntity.class)
                .f("facultyId",facultyId)
                .l();

        if(facultyStatusEntities.size() > 0){
            facultyStatusEntity = facultyStatusEntities.d();
            facultyStatusEntity.setActive(active);
        }
        realm.q();

    }

    /**
     * The query field is "isActive" although the setter is setActive; both status queries rely on
     * that stored name.
     */
    public List<FacultyStatusEntity> getActiveStatusByFaculty(int facultyId){
        return
                realm.Y(
                    realm
                    .n0(FacultyStatusEntity.class)
                    .f("facultyId",facultyId)
                    .e("isActive",true)
                    .l()
                );
    }

    public List<FacultyStatusEntity> getActiveStatusBySchool(int schoolId){
        return realm.Y(
                realm
                    .n0(FacultyStatusEntity.class)
                    .f("schoolId", schoolId)
                    .e("isActive",true)
                    .l()
        );

    }
}
