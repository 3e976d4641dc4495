/*
 * Stores subject types as ProgramEntity rows and lists them per school, using one Realm opened in
 * the constructor.
 */
package app.repo;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

import model.value.SubjectType;

import entity.ProgramEntity;

public class ProgramRepository {

    public Realm realm;

    public ProgramRepository(){
        realm = Realm.getDefaultInstance();
    }

    /**
     * A null list is ignored; an empty one still deletes every ProgramEntity row, since the delete
     * runs before the loop.
     */
    public void replacePrograms(List<SubjectType> items, int schoolId){
        if(items != null){
            realm.beginTransaction();
            realm.where(ProgramEntity.class).findAll().deleteAllFromRealm();
            ProgramEntity programEntity;
            for (SubjectType item : items) {
                programEntity = realm.createObject(ProgramEntity.class);
                programEntity.setSchoolId(schoolId);
                programEntity.setSubjectTypeId(item.getSubjectTypeId());
                programEntity.setSubjectTypeName(item.getSubjectTypeName());
            }
            realm.commitTransaction();
        }

    }

    /**
     * findAll().where() narrows the full result to schoolId; copyFromRealm then detaches the rows.
     */
    public List<ProgramEntity> getPrograms(int schoolId){
        RealmQuery realmQuery = realm.where(ProgramEntity.class)
                .findAll()
                .where()
                .equalTo("schoolId",schoolId);

        return realm.copyFromRealm(realmQuery.findAll());
    }

}
