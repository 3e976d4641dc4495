/*
 * Display callbacks for a child: three strings, a message, or a short-coded error.
 */
package presenter;

public interface ChildPresenter {


    void showChild(String error, String code,String message);

    void showChildMessage(String errorMessage);

    void showChildError(short syncedAt, String errorMessage);
}
