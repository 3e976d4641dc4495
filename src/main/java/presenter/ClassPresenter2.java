package presenter;

/**
 * Loads online classes and the schedule report; replies come back through MeetingPresenter.
 */
public interface ClassPresenter2 extends presenter.listener.MeetingPresenter {
    void fetchClasses(int first, int second, int third, int fourth, int fifth);
    void openClassLink(int first, int second, int third, String fourth, String fifth);
}
