package app.repo;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import model.value.Faculty;

import entity.FacultyEntity;

/**
 * Works on FacultyEntity rows and mirrors active changes into FacultyStatusRepository.
 */
public class FacultyRepository {

    public Realm realm;

    public FacultyRepository(){
        realm = Realm.j0();
    }

    /**
     * A null list skips everything; the pre-loop query carries no schoolId filter, while each new
     * row gets the passed schoolId.
     */
    public void replaceFaculties(List<Faculty> items, int schoolId){
        if(items != null){
            realm.a();
            realm.n0(FacultyEntity.class).l().a();
            FacultyEntity facultyEntity;
            for (Faculty item : items) {
                facultyEntity = realm.e0(FacultyEntity.class);
                facultyEntity.setSchoolId(schoolId);
                facultyEntity.setFacultyId(item.getFacultyId());
                facultyEntity.setFacultyName(item.getFacultyName());
                facultyEntity.setActive(item.isActive());
            }
            realm.q();
        }

    }

    /**
     * If realm.U() holds, q() is called before this method's own a(), so a caller's open pair is
     * closed here.
     */
    public void setFacultyActive(int facultyId, boolean active){
        if(realm.U()){
            realm.q();
        }

        realm.a();

        RealmResults facultyEntities;

        FacultyEntity facultyEntity;

        facultyEntities = realm
                .n0(FacultyEntity.class)
                .f("facultyId",facultyId)
                .l();

        // An unknown facultyId changes no FacultyEntity, yet the status mirror below still runs.
        if(facultyEntities.size() > 0){
            facultyEntity = (FacultyEntity) facultyEntities.d();
            facultyEntity.setActive(active);
        }

        realm.q();
        //sync data with FacultyStatusEntity
        FacultyStatusRepository facultyStatusRepository = new FacultyStatusRepository();
        facultyStatusRepository.setStatusActive(facultyId,active);

    }


    public List<FacultyEntity> getActiveFaculties(int schoolId){
        return realm.Y(
                realm
                        .n0(FacultyEntity.class)
                        .f("schoolId",schoolId)
                        .e("isActive",true)
                        .l()
        );
    }

    public List<FacultyEntity> getFacultiesBySchool(int schoolId){
        return realm.Y(
                realm.n0(FacultyEntity.class)
                .f("schoolId",schoolId).l()
        );
    }

    public List<FacultyEntity> getFacultiesByFacultyId(int facultyId){
        return realm.Y(
                realm.n0(FacultyEntity.class)
                .f("facultyId",facultyId).l()
        );
    }


    /**
     * No lookup precedes the insert: a second call with the same facultyId adds another row.
     */
    public void saveFaculty(int schoolId, int facultyId, String facultyName,boolean isActive){
        realm.a();
        FacultyEntity facultyEntity;
        facultyEntity = realm.e0(FacultyEntity.class);
        facultyEntity.setSchoolId(schoolId);
        facultyEntity.setFacultyId(facultyId);
        facultyEntity.setFacultyName(facultyName);
        facultyEntity.setActive(isActive);
        realm.q();
    }
}
