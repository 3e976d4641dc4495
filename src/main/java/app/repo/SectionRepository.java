package app.repo;

import io.realm.Realm;

import entity.SectionEntity;

/**
 * Works on SectionEntity rows.
 */
public class SectionRepository {

    public Realm realm;

    public SectionRepository(){
        realm = Realm.j0();
    }

    /**
     * No duplicate check happens here; sectionExists tests school, class and name. Every completed
     * call returns true.
     */
    public boolean saveSection(int schoolId, int classId, int sectionId, String sectionName, String sectionData){


        realm.a();
        SectionEntity section = realm.e0(SectionEntity.class);
        section.setSchoolId(schoolId);
        section.setClassId(classId);
        section.setSectionId(sectionId);
        section.setSectionData(sectionData);
        section.setSectionName(sectionName);
        realm.q();


            return true;
    }

    /**
     * A name counts as taken only within the same school and class.
     */
    public boolean sectionExists(int schoolId, int classId, String sectionName ){

        return realm.n0(SectionEntity.class)
                .f("schoolId",schoolId)
                .f("classId",classId)
                .g("sectionName",sectionName)
                .a() > 0;
    }
}
