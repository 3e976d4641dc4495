/*
 * Replaces and reads ClassSummary rows built from ClassInfo values, through one Realm opened in
 * the constructor.
 */
package app.repo;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

import model.value.ClassInfo;

import entity.ClassSummary;

public class GroupRepository {

    public Realm realm;

    public GroupRepository(){
        realm = Realm.getDefaultInstance();
    }

    /**
     * A null list does nothing; otherwise every ClassSummary row is removed and each item is
     * written with the given schoolId in one transaction.
     */
    public void replaceGroups(List<ClassInfo> items, int schoolId){
        if(items != null){
            realm.beginTransaction();
            realm.where(ClassSummary.class).findAll().deleteAllFromRealm();
            ClassSummary classSummary;
            for (ClassInfo item : items) {
                classSummary = realm.createObject(ClassSummary.class);
                classSummary.setClassName(item.getClassName());
                classSummary.setClassId(item.getClassId());
                classSummary.setSchoolId(schoolId);
            }
            realm.commitTransaction();

        }

    }

    /**
     * Returns detached copies of the school's rows.
     */
    public List<ClassSummary> getGroups(int schoolId ){
        RealmQuery realmQuery = realm.where(ClassSummary.class)
                .findAll()
                .where()
                .equalTo("schoolId",schoolId);

        return realm.copyFromRealm(realmQuery.findAll());
    }
}
