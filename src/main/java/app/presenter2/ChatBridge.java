/*
 * Presenter for a mark entry screen. Its request methods pass their arguments unchanged to an
 * ExamRemote built in the constructor. The ExamRemote is given this bridge, so its answers can
 * come back through the show* callbacks. Nearly every result callback calls view.onFinish and then
 * one OrderView method. The only exception is showLoading, which starts the loading state and does
 * not call onFinish.
 */
package app.presenter2;

import java.util.List;

import model.callback.SessionCallback;
import model.remote.ExamRemote;
import model.value.AcademicSetup;
import model.value.BaseResponse;
import model.value.ExamItem;
import model.value.StudentListRequest;
import model.value.StudentResult;
import model.value.VerifiedUser;
import presenter.MarkEntryPresenter;
import view.callback.OrderView;

public class ChatBridge implements MarkEntryPresenter {
    OrderView view;
    /**
     * Set once in the constructor and never replaced. Every request method forwards to this same
     * instance.
     */
    SessionCallback interactor;

    public ChatBridge(OrderView view) {
        this.view = view;
        // view is assigned on the line before, so it is already set when the ExamRemote receives
        // this bridge.
        interactor = new ExamRemote(this);
    }

    @Override
    public void showSetup(AcademicSetup setup) {
        // onFinish runs before the data is handed over, so the view leaves its loading state
        // before it redraws.
        view.onFinish();
        view.onAcademicSetupLoaded(setup);
    }

    @Override
    public void showExamItems(List<ExamItem> items) {
        view.onFinish();
        view.onExamItemsLoaded(items);
    }

    @Override
    public void showSubmitted(BaseResponse response) {
        view.onFinish();
        view.onSaved(response);
    }

    @Override
    public void showPasswordError(BaseResponse response) {
        // Only this callback and showVerified check for a null view. The other callbacks assume
        // view is non-null.
        if (view != null) {
            view.onFinish();
            view.onRemoved(response);
        }
    }


    @Override
    public void showSubjectSetup(AcademicSetup setup) {
        // Four callbacks carry an AcademicSetup: showSetup, showSubjectSetup, showSectionsAndExams
        // and showLoadData. Each reaches a different view method (Loaded, Changed, Saved,
        // Updated), and that choice is the only thing that tells the view which one arrived.
        view.onFinish();
        view.onAcademicSetupChanged(setup);
    }

    @Override
    public void showSectionsAndExams(AcademicSetup setup) {
        view.onFinish();
        view.onAcademicSetupSaved(setup);
    }

    @Override
    public void showLocked(BaseResponse response) {
        // A locked result reaches the view through onDeleted. A password error reaches it through
        // onRemoved.
        view.onFinish();
        view.onDeleted(response);
    }

    @Override
    public void showVerified(VerifiedUser user) {
        if (view != null) {
            view.onFinish();
            view.onVerified(user);
        }
    }

    @Override
    public void showLoading() {
        // Only the loading state is started here. The matching onFinish comes from whichever
        // result or error callback follows.
        view.showLoading();
    }

    @Override
    public void getSubjects(String first, String second, String third, String fourth, String fifth, String sixth, String seventh) {
        // The seven strings are forwarded unchanged and in order. Their order must match the
        // parameters of loadMarkSubjectData.
        interactor.loadMarkSubjectData(first, second, third, fourth, fifth, sixth, seventh);
    }

    @Override
    public void submitMarks(StudentListRequest request) {
        // submitMarks and lockMarks take the same StudentListRequest type. They differ only in the
        // interactor method they call, so swapping them would still compile.
        interactor.submitExamMarks(request);
    }

    @Override
    public void loadClassExams(String first, String second, String third, String fourth, String fifth) {
        interactor.loadClassSubExams(first, second, third, fourth, fifth);
    }

    @Override
    public void lockMarks(StudentListRequest request) {
        interactor.lockExamMarks(request);
    }

    @Override
    public void loadSubjects(String first, String second, String third, String fourth, String fifth, String sixth) {
        // Six strings here, against seven for getSubjects. The two go to different interactor
        // methods, loadMediumSubjectData and loadMarkSubjectData.
        interactor.loadMediumSubjectData(first, second, third, fourth, fifth, sixth);
    }

    @Override
    public void showError(BaseResponse response) {
        view.onFinish();
        // Errors reach the view through onResponse, the same path a BaseResponse takes on this
        // screen.
        view.onResponse(response);
    }

    @Override
    public void verifyPassword(String first, String second, String third) {
        interactor.verifyPassword(first, second, third);
    }

    @Override
    public void getStudents(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, String tenth) {
        // The ten strings are passed by position only. Because all are String, a swapped pair
        // would not be caught by the compiler.
        interactor.loadStudentData(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth);
    }

    @Override
    public void getExamOptions(String first, String second, String third, String fourth, String fifth) {
        interactor.loadSectionsAndExams(first, second, third, fourth, fifth);
    }

    @Override
    public void loadSessions(String first, String second) {
        // loadSessions forwards to loadInitialData under a different name. The argument order is
        // kept as given.
        interactor.loadInitialData(first, second);
    }

    @Override
    public void showStudents(List<StudentResult> studentResults) {
        view.onFinish();
        view.onResultsLoaded(studentResults);
    }

    @Override
    public void showLoadData(AcademicSetup data) {
        view.onFinish();
        view.onAcademicSetupUpdated(data);
    }

}
