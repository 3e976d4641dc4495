/*
 * Two dialog hooks: one for cancellation and one that delivers a message string.
 */
package app.dialog;

public interface DialogActionListener
{
    void onCancel();
    void onMessage(String message);
}
