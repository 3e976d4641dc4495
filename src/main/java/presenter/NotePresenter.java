/*
 * Display callbacks for notes: a title, a message, or a short-coded error.
 */
package presenter;

public interface NotePresenter {
    void hideProgress();

    void showNoteError(short code, String errrotMessage);

    void showNoteMessage(String sampleNotes);

    void showNoteTitle(String title);
}
