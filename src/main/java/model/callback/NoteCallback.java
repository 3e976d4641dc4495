package model.callback;

/**
 * Passes a time as a string.
 */
public interface NoteCallback {
    void onNote(String time);
}
