/*
 * Student callbacks: showProgress, then, for each of four replies, an error method with a short
 * code and message and a success method with the raw result string.
 */
package presentation.impl;

/**
 * Receives student and photo replies from StudentRemoteSource.
 */
public interface StudentPresenterImpl {
    void showProgress();
    void onPhotoError(short responseCode, String errorMessage);
    void onPhotoLoaded(String result);
    void onStudentError(short responseCode, String errorMessage);
    void onStudentLoaded(String result);
    void onPhotoUpdateError(short responseCode, String errorMessage);
    void onPhotoUpdated(String result);
    void onEditStudentError(short responseCode, String errorMessage);
    void onStudentEdited(String result);
}
