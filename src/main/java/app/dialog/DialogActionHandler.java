/*
 * Pairs a cancel notification with a message-carrying notification for dialog actions.
 */
package app.dialog;

public interface DialogActionHandler
{
    void onCancelAction();
    void onShowMessage(String message);
}
