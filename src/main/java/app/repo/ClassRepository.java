package app.repo;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

import entity.ClassEntity;

/**
 * Works on ClassEntity through the realm field, which the constructor fills from Realm.j0().
 */
public class ClassRepository {

    public Realm realm;
    /**
     * This is a field, not a local, because the anonymous Transaction inside hasClass can only
     * read effectively final locals. Only a field lets the callback hand a value back.
     */
    private boolean classFound;

    public ClassRepository(){
        realm = Realm.j0();
    }

    // Deletes the classes with the given id inside a transaction and returns the result of that deletion.
    public boolean hasClass(final int classId){
        final RealmResults results = realm.n0(ClassEntity.class).l().l().f("classId",classId).l();
        realm.h0(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                classFound = results.a();
            }
        });
        return classFound;
    }

    public List<ClassEntity> getClassesBySchool(int schoolId){
       RealmQuery realmQuery = realm.n0(ClassEntity.class)
               .l()
               .l()
               .f("schoolId",schoolId);


        return realm.Y(realmQuery.l());
    }

    public void saveClass(int classId, String className, int schoolId){
        realm.a();
        ClassEntity entity = realm.e0(ClassEntity.class);
        entity.setClassName(className);
        entity.setClassId(classId);
        entity.setSchoolId(schoolId);
        realm.q();
    }


    /**
     * Both fields must match: a class with the same name under another schoolId does not count as
     * existing.
     */
    public boolean classExists(String className,int schoolId){
        boolean classExists = false;
        classExists = realm.n0(ClassEntity.class)
                .g("className",className)
                .f("schoolId",schoolId)
                .a() > 0;

        return classExists;
    }

}
