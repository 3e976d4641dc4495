package app.repo;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

import model.value.ClassInfo;

import entity.ClassSummary;

/**
 * Works on ClassSummary rows.
 */
public class GroupRepository {

    public Realm realm;

    public GroupRepository(){
        realm = Realm.j0();
    }

    /**
     * A null list leaves ClassSummary untouched. An empty list still runs the query before the
     * loop, which has no schoolId filter and so spans every school.
     */
    public void replaceGroups(List<ClassInfo> items, int schoolId){
        if(items != null){
            realm.a();
            realm.n0(ClassSummary.class).l().a();
            ClassSummary classSummary;
            for (ClassInfo item : items) {
                classSummary = realm.e0(ClassSummary.class);
                classSummary.setClassName(item.getClassName());
                classSummary.setClassId(item.getClassId());
                classSummary.setSchoolId(schoolId);
            }
            realm.q();

        }

    }

    public List<ClassSummary> getGroups(int schoolId ){
        RealmQuery realmQuery = realm.n0(ClassSummary.class)
                .l()
                .l()
                .f("schoolId",schoolId);

        return realm.Y(realmQuery.l());
    }
}
