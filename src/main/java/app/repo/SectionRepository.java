/*
 * Saves SectionEntity rows and checks whether a section name is taken within a school and class.
 */
package app.repo;

import io.realm.Realm;

import entity.SectionEntity;

public class SectionRepository {

    public Realm realm;

    public SectionRepository(){
        realm = Realm.getDefaultInstance();
    }

    /**
     * No duplicate check is made here; sectionExists answers that separately. Returns true once
     * the commit returns.
     */
    public boolean saveSection(int schoolId, int classId, int sectionId, String sectionName, String sectionData){


        realm.beginTransaction();
        SectionEntity section = realm.createObject(SectionEntity.class);
        section.setSchoolId(schoolId);
        section.setClassId(classId);
        section.setSectionId(sectionId);
        section.setSectionData(sectionData);
        section.setSectionName(sectionName);
        realm.commitTransaction();


            return true;
    }

    /**
     * A name counts as taken only when schoolId and classId also match.
     */
    public boolean sectionExists(int schoolId, int classId, String sectionName ){

        return realm.where(SectionEntity.class)
                .equalTo("schoolId",schoolId)
                .equalTo("classId",classId)
                .equalTo("sectionName",sectionName)
                .count() > 0;
    }
}
