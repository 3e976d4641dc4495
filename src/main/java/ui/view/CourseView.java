/*
 * Course callbacks: progress, a general onError beside the faculty load and registration
 * successes, and separate error/success pairs for photo load and photo update, all passing raw
 * strings.
 */
package ui.view;

/**
 * Receives faculty and photo replies from CourseRemoteSource.
 */
public interface CourseView {
    void showProgress();
    void onError(short responseCode, String errorMessage);
    void onFacultyLoaded(String result);
    void onFacultyRegistered(String result);
    void onPhotoError(short responseCode, String errorMessage);
    void onPhotoLoaded(String result);
    void onPhotoUpdateError(short responseCode, String errorMessage);
    void onPhotoUpdated(String result);
}
