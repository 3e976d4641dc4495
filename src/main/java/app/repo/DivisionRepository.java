/*
 * Stores class divisions as SectionItem rows and answers queries over them. One Realm opened in
 * the constructor serves every method. replaceDivisions clears rows through clearDivisions and
 * then inserts, upsertDivisions inserts or updates one item at a time, and the getters return
 * detached copies filtered by school, class and status.
 */
package app.repo;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

import model.value.ClassDivision3;

import entity.SectionItem;

public class DivisionRepository {

    private Realm realm;


    public DivisionRepository(){
        realm = Realm.getDefaultInstance();
    }

    public void replaceDivisions(List<ClassDivision3> items, int schoolId){
        // clearDivisions commits its own transaction first, so the delete is already saved before
        // the inserts below begin.
        clearDivisions(schoolId);
        realm.beginTransaction();
        SectionItem divisionEntity;
            for (ClassDivision3 item : items) {
                divisionEntity = realm.createObject(SectionItem.class);
                divisionEntity.setDivId(item.getDivId());
                divisionEntity.setDivName(item.getDivName());
                divisionEntity.setClassName(item.getClassName());
                divisionEntity.setClassId(item.getClassId());
                divisionEntity.setSchoolId(schoolId);
                // Status is copied from the item here, unlike upsertDivisions, which always sets
                // true.
                divisionEntity.setStatus(item.isStatus());
                divisionEntity.setMediumId(item.getMediumId());
                divisionEntity.setMediumName(item.getMediumName());
                divisionEntity.setMedium(item.isMedium());
            }
        realm.commitTransaction();
    }


    public void upsertDivisions(int schoolId,List<ClassDivision3> items){
        RealmResults already;

        // Each item gets its own transaction, so items handled before a failure stay committed.
        for (ClassDivision3 item : items) {
            realm.beginTransaction();

            // Matching uses classId and divName only; schoolId is not part of the key.
            already = realm
                    .where(SectionItem.class)
                    .equalTo("classId", item.getClassId())
                    .equalTo("divName", item.getDivName())
                    .findAll();

            // No match: a new active row is created with schoolId from the parameter. A match:
            // only the first row found gets the new divId and medium values and is set active.
            if (already.size() == 0) {
                SectionItem divisionEntity = realm.createObject(SectionItem.class);
                divisionEntity.setDivId(item.getDivId());
                divisionEntity.setDivName(item.getDivName());
                divisionEntity.setClassId(item.getClassId());
                divisionEntity.setClassName(item.getClassName());
                divisionEntity.setStatus(true);
                divisionEntity.setSchoolId(schoolId);
                divisionEntity.setMediumName(item.getMediumName());
                divisionEntity.setMediumId(item.getMediumId());
            } else {
                ((SectionItem) already.first()).setDivId(item.getDivId());
                ((SectionItem) already.first()).setMediumName(item.getMediumName());
                ((SectionItem) already.first()).setMediumId(item.getMediumId());
                ((SectionItem) already.first()).setStatus(true);
            }
            realm.commitTransaction();
        }
    }

    public void clearDivisions(int schoolId){
        RealmResults<SectionItem> rs = realm.where(SectionItem.class).findAll();

        // schoolId 0 keeps the unfiltered result and so deletes SectionItem rows of every school;
        // any other value deletes only that school's rows.
        if(schoolId != 0){
            rs = rs.where().equalTo("schoolId",schoolId).findAll();
        }
        realm.beginTransaction();
        rs.deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * Matches the name across all classes of the school.
     */
    public boolean divisionExists(int schoolId, String divName){
        return realm.where(SectionItem.class)
                .equalTo("schoolId",schoolId)
                .equalTo("divName",divName)
                .count() > 0;
    }

    /**
     * findAll().where() re-queries the full result set, then the second findAll applies the school
     * and status filters; the copy is detached from the Realm.
     */
    public List<SectionItem> getActiveDivisions(int schoolId){
        RealmQuery realmQuery = realm.where(SectionItem.class)
                .findAll()
                .where()
                .equalTo("schoolId",schoolId)
                .equalTo("status",true);

        return realm.copyFromRealm(realmQuery.findAll());
    }


    public List<SectionItem>getDivisionsBySchool(int schoolId){
        RealmQuery realmQuery = realm.where(SectionItem.class)
                .findAll()
                .where()
                .equalTo("schoolId",schoolId);

        return realm.copyFromRealm(realmQuery.findAll());
    }

    /**
     * Builds the same query as getDivisionsBySchool.
     */
    public List<SectionItem> getSchoolDivisions(int schoolId){
        RealmQuery realmQuery = realm.where(SectionItem.class)
                .findAll()
                .where()
                .equalTo("schoolId",schoolId);

        return realm.copyFromRealm(realmQuery.findAll());
    }

    /**
     * Builds the same query as getActiveDivisions.
     */
    public List<SectionItem> getActiveSchoolDivisions(int schoolId){

        RealmQuery realmQuery = realm.where(SectionItem.class)
                .findAll()
                .where()
                .equalTo("schoolId",schoolId)
                .equalTo("status",true);

        return realm.copyFromRealm(realmQuery.findAll());
    }

    /**
     * Only rows with status true for the given school and class are returned.
     */
    public List<SectionItem> getActiveClassDivisions(int schoolId, int classId){
        return realm.copyFromRealm(
                realm.where(SectionItem.class)
                .equalTo("schoolId",schoolId)
                .equalTo("classId",classId)
                .equalTo("status",true)
                .findAll()
        );
    }

    public List<SectionItem> getClassDivisions(int schoolId, int classId){
        RealmQuery realmQuery = realm.where(SectionItem.class)
                .findAll()
                .where()
                .equalTo("schoolId",schoolId)
                .equalTo("classId",classId);

        return realm.copyFromRealm(realmQuery.findAll());
    }

}
