package presenters.network;

/**
 * Loads today's events for a school and user.
 */
public interface EventPresenter {
    void loadEvents(int schoolId, int userId);
}
