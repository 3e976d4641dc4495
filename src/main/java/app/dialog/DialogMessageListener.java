/*
 * Four dialog hooks: dismissal, confirmation, and separate title and subtitle strings.
 */
package app.dialog;

public interface DialogMessageListener
{
    void onDismiss();
    void onTitle(String title);
    void onSubtitle(String subTitle);
    void onConfirm();
}
