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

/**
 * Routes mark-entry requests to one ExamRemote and its callbacks to the OrderView. Each result
 * callback hides the loading indicator and then shows its data.
 */
public class ChatBridge implements MarkEntryPresenter {
    OrderView view;
    SessionCallback interactor;

    public ChatBridge(OrderView view) {
        this.view = view;
        // Created once, so every load method goes through the same ExamRemote, with this bridge as
        // its callback.
        interactor = new ExamRemote(this);
    }

    @Override
    public void onClassSetup(AcademicSetup setup) {
        view.hideLoading();
        view.showClassSetup(setup);
    }

    @Override
    public void onExamItems(List<ExamItem> items) {
        view.hideLoading();
        view.showExamItems(items);
    }

    @Override
    public void onSaveResult(BaseResponse response) {
        view.hideLoading();
        view.showSaveResult(response);
    }

    @Override
    public void onDeleteResult(BaseResponse response) {
        // Only this callback and onVerifiedUser check for a null view. The other callbacks assume
        // view is non-null.
        if (view != null) {
            view.hideLoading();
            view.showDeleteResult(response);
        }
    }


    @Override
    public void onSubjects(AcademicSetup setup) {
        view.hideLoading();
        view.showSubjects(setup);
    }

    @Override
    public void onSections(AcademicSetup setup) {
        view.hideLoading();
        view.showSections(setup);
    }

    @Override
    public void onMarkUpdate(BaseResponse response) {
        view.hideLoading();
        view.showMarkUpdate(response);
    }

    @Override
    public void onVerifiedUser(VerifiedUser user) {
        if (view != null) {
            view.hideLoading();
            view.showVerifiedUser(user);
        }
    }

    @Override
    public void onLoadStart() {
        // Shows the indicator that the result and error callbacks below hide again.
        view.showLoading();
    }

    @Override
    public void loadSessionFull(String first, String second, String third, String fourth, String fifth, String sixth, String seventh) {
        // The seven strings are forwarded unchanged and in order. Their order must match the
        // parameters of onSessionFull.
        interactor.onSessionFull(first, second, third, fourth, fifth, sixth, seventh);
    }

    @Override
    public void loadSession(StudentListRequest request) {
        // The request object is passed through as it is.
        interactor.onSession(request);
    }

    @Override
    public void loadSessionPart(String first, String second, String third, String fourth, String fifth) {
        interactor.onSessionPart(first, second, third, fourth, fifth);
    }

    @Override
    public void loadSessionUpdate(StudentListRequest request) {
        interactor.onSessionUpdate(request);
    }

    @Override
    public void loadSessionSix(String first, String second, String third, String fourth, String fifth, String sixth) {
        interactor.onSessionSix(first, second, third, fourth, fifth, sixth);
    }

    @Override
    public void onError(BaseResponse response) {
        // The indicator is hidden before the error is shown, as in the result callbacks.
        view.hideLoading();
        view.showError(response);
    }

    @Override
    public void loadSessionThree(String first, String second, String third) {
        interactor.onSessionThree(first, second, third);
    }

    @Override
    public void loadSessionTen(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, String tenth) {
        // The ten positional strings go through unchanged. Reordering them here would change what
        // ExamRemote receives.
        interactor.onSessionTen(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth);
    }

    @Override
    public void loadSessionFive(String first, String second, String third, String fourth, String fifth) {
        interactor.onSessionFive(first, second, third, fourth, fifth);
    }

    @Override
    public void loadSessionPair(String first, String second) {
        interactor.onSessionPair(first, second);
    }

    @Override
    public void onStudentResults(List<StudentResult> studentResults) {
        view.hideLoading();
        view.showStudentResults(studentResults);
    }

    @Override
    public void onSetupLoaded(AcademicSetup data) {
        view.hideLoading();
        view.showSetupLoaded(data);
    }

}
