/*
 * Requests a school's configuration through a new MasterRemoteSource. On success it overwrites
 * nine local repositories with the reply's lists, then tells the LoadingView the configuration is
 * loaded. A null reply, or one whose parsed config has no class divisions, leaves the repositories
 * untouched and reports an error instead.
 */
package app.presenter2;

import com.google.gson.Gson;

import app.repo.AssignmentRepository;
import app.repo.BoardRepository;
import app.repo.DivisionRepository;
import app.repo.FacultyRepository;
import app.repo.FacultyStatusRepository;
import app.repo.GroupRepository;
import app.repo.ProgramRepository;
import app.repo.SubjectRepository;
import app.repo.TimetableRepository;
import model.remote.MasterRemoteSource;
import model.value.TeacherAllotment;
import ui.presenter.MasterPresenter;
import view.callback.LoadingView;

/**
 * Loads a school's configuration through MasterRemoteSource for a LoadingView, and keeps each of
 * its lists in the local repositories that the configuration tabs read.
 */
public class DashboardPresenter implements MasterPresenter {
    private final LoadingView view;

    public DashboardPresenter(LoadingView view) {
        this.view = view;
    }

    public void loadConfiguration(int schoolId) {
        new MasterRemoteSource(this).loadConfig(schoolId);
    }

    @Override
    public void showProgress() {
        view.showLoading();
    }

    @Override
    public void onError(short responseCode, String errorMessage) {
        view.hideLoading();
        // A transport error gives no detail to the view; only the error state is signalled.
        view.onConfigurationError();
    }

    @Override
    public void onMasterResult(String result) {
        view.hideLoading();
        TeacherAllotment config = result == null ? null : new Gson().fromJson(result, TeacherAllotment.class);
        // The class-division list is the only field checked; the other lists are passed to their
        // repositories as parsed.
        if (config != null && config.getClassDivision() != null) {
            // The school id comes from the reply, not from the id given to loadConfiguration, so
            // every repository is keyed by the server's value.
            int schoolId = config.getSchoolId();
            new GroupRepository().replaceGroups(config.getClasses(), schoolId);
            new BoardRepository().replaceBoards(config.getSection(), schoolId);
            new ProgramRepository().replacePrograms(config.getSubjectType(), schoolId);
            new DivisionRepository().replaceDivisions(config.getClassDivision(), schoolId);
            new SubjectRepository().replaceSubjects(config.getSubjects(), schoolId);
            new FacultyRepository().replaceFaculties(config.getFaculty(), schoolId);
            new FacultyStatusRepository().replaceFacultyStatus(config.getSecondaryTeacher(), schoolId);
            new AssignmentRepository().replaceAssignments(config.getAllottedClass(), schoolId);
            new TimetableRepository().replaceTimetable(config.getAllottedSubject(), schoolId);
            // Signalled only after all nine replacements have run, so the tabs read the new data.
            view.onConfigurationLoaded();
        } else {
            view.onConfigurationError();
        }
    }
}
