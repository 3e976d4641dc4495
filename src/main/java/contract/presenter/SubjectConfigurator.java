/*
 * Contract for subject configuration presenters: everything from SubjectPresenterContract plus a
 * subject lookup scoped to school, year and term.
 */
package contract.presenter;

import entity.Subject;
import java.util.List;
import presenter.contract.SubjectPresenterContract;

/**
 * Presenter for subject configuration.
 */
public interface SubjectConfigurator extends SubjectPresenterContract {
    List<Subject> getSubjectsByTerm(int schoolId, int year, int term);
}
