/*
 * Keeps Subject rows per school, class and medium, and validates new subject codes and names
 * against them. One Realm opened in the constructor serves every method. replaceSubjects rewrites
 * the table, upsertSubjects merges a list into it, and validateSubject returns a string resource
 * id when a code or name is already used.
 */
package app.repo;

import com.melmetra.queenmary.R;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import model.value.SubjectAssignment;

import entity.Subject;

public class SubjectRepository {
    private Realm realm;

    public final int schemaVersion;

    public SubjectRepository(){

        schemaVersion = 1;
        realm = Realm.getDefaultInstance();

    }

    /**
     * A null or empty list returns before realm.deleteAllFromRealm(). One a()/q() pair wraps the whole loop.
     */
    public void upsertSubjects(int schoolId, List<SubjectAssignment> list){
        Subject subject;
        RealmResults already;
        if(list == null || list.size() <= 0){
            return;
        }
        realm.beginTransaction();
        for (SubjectAssignment subjectAssignment : list) {
            // Matching is by subjectName and subjectCode only, so a subject with the same name and
            // code in another school or class counts as existing.
            already = realm
                    .where(Subject.class)
                    .equalTo("subjectName", subjectAssignment.getSubjectName())
                    .equalTo("subjectCode",subjectAssignment.getSubjectCode())
                    .findAll();

            // No match: a new active row is created. A match: only the first row gets the new
            // subjectId and is marked active; its class and medium are left as they were.
            if(already.size() == 0){
                subject = realm.createObject(Subject.class);
                subject.setSchoolId(schoolId);
                subject.setActive(true);
                subject.setSubjectCode(subjectAssignment.getSubjectCode());
                subject.setSubjectId(subjectAssignment.getSubjectId());
                subject.setSubjectName(subjectAssignment.getSubjectName());
                subject.setMediumId(subjectAssignment.getMediumId());
                subject.setMediumName(subjectAssignment.getMediumName());
                subject.setClassId(subjectAssignment.getClassId());
            } else {
                ((Subject) already.first()).setSubjectId(subjectAssignment.getSubjectId());
                ((Subject) already.first()).setActive(true);
            }
        }
        realm.commitTransaction();

    }

    public void replaceSubjects(List<SubjectAssignment> list, int schoolId){

        // A null list returns untouched, but an empty list still clears the table because the
        // delete runs before the loop.
        if(list == null){
            return;
        }

        realm.beginTransaction();
        // Removes subjects of all schools, not only schoolId.
        realm.where(Subject.class).findAll().deleteAllFromRealm();
        Subject subject;

        for (SubjectAssignment subAssig : list) {
        subject = realm.createObject(Subject.class);
        subject.setSchoolId(schoolId);
        subject.setSubjectId(subAssig.getSubjectId());
        subject.setSubjectCode(subAssig.getSubjectCode());
        subject.setSubjectName(subAssig.getSubjectName());
        subject.setActive(subAssig.isActive());
        subject.setClassId(subAssig.getClassId());
        subject.setClassName(subAssig.getClassName());
        subject.setMediumName(subAssig.getMediumName());
        subject.setMediumId(subAssig.getMediumId());
        }
        realm.commitTransaction();
    }

    public void clearSubjects(){
        realm.beginTransaction();
        realm.where(Subject.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * classId is compared as a String, matching how getSubjectsByClassMedium converts its int with
     * String.valueOf, for example 7 becomes "7".
     */
    public List<Subject> getSubjectsByClass(int schoolId, String classId){
        return realm.copyFromRealm(realm
                .where(Subject.class)
                .equalTo("schoolId",schoolId)
                .equalTo("classId",classId)
                .findAll()
        );
    }

    public List<Subject> getSubjectsByClassMedium(int schoolId, int mediumId, int classId){
        return realm.copyFromRealm(
                        realm.where(Subject.class)
                                .equalTo("schoolId",schoolId)
                                .equalTo("classId",String.valueOf(classId))
                                .equalTo("mediumId",mediumId)
                                .findAll()
                );
    }

    public int validateSubject(int schoolId, String subjectCode, String subjectName, String classId){

        // The code check runs first, so when both code and name are taken the code message is
        // returned.
        if(realm.where(Subject.class)
                .equalTo("schoolId",schoolId)
                .equalTo("subjectCode",subjectCode)
                .equalTo("classId",classId)
                .count() > 0){
            return R.string.msg_subject_code_already;
        }

        if(realm.where(Subject.class)
                .equalTo("schoolId",schoolId)
                .equalTo("subjectName", subjectName)
                .equalTo("classId",classId)
                .count() > 0){
            return R.string.msg_subject_name_already;
        }

        // 1 signals that neither the code nor the name is already used for this school and class.
        return 1;
    }

}
