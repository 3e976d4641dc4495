/*
 * Serves class lookups and deletions for a school by delegating to a fresh ClassRepository on each
 * call and returning its results directly, with no view updates.
 */
package app.network;

import app.registration.ContactView;
import app.repo.ClassRepository;
import entity.ClassEntity;
import java.util.List;

public class AttendancePresenter2 implements contract.presenter.ClassLookup {
    private ContactView view;
    public AttendancePresenter2(ContactView view){
        this.view = view;
    }
    @Override
    public List<ClassEntity> getClassesBySchool(int schoolId) {
        return new ClassRepository().getClassesBySchool(schoolId);
    }

    @Override
    public boolean deleteClass(int classId) {
        return new ClassRepository().deleteClass(classId);
    }
}
