package app.repo;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

import entity.ClassEntity;

/**
 * Works on ClassEntity through the realm field, which the constructor fills from Realm.getDefaultInstance().
 */
public class ClassRepository {

    public Realm realm;
    /**
     * This is a field, not a local, because the anonymous Transaction inside deleteClass can only
     * read effectively final locals. Only a field lets the callback hand a value back.
     */
    private boolean classDeleted;

    public ClassRepository(){
        realm = Realm.getDefaultInstance();
    }

    // Deletes the classes with the given id inside a transaction and returns the result of that deletion.
    public boolean deleteClass(final int classId){
        final RealmResults results = realm.where(ClassEntity.class).findAll().where().equalTo("classId",classId).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                classDeleted = results.deleteAllFromRealm();
            }
        });
        return classDeleted;
    }

    public List<ClassEntity> getClassesBySchool(int schoolId){
       RealmQuery realmQuery = realm.where(ClassEntity.class)
               .findAll()
               .where()
               .equalTo("schoolId",schoolId);


        return realm.copyFromRealm(realmQuery.findAll());
    }

    public void saveClass(int classId, String className, int schoolId){
        realm.beginTransaction();
        ClassEntity entity = realm.createObject(ClassEntity.class);
        entity.setClassName(className);
        entity.setClassId(classId);
        entity.setSchoolId(schoolId);
        realm.commitTransaction();
    }


    /**
     * Both fields must match: a class with the same name under another schoolId does not count as
     * existing.
     */
    public boolean classExists(String className,int schoolId){
        boolean classExists = false;
        classExists = realm.where(ClassEntity.class)
                .equalTo("className",className)
                .equalTo("schoolId",schoolId)
                .count() > 0;

        return classExists;
    }

}
