/*
 * Single-method callback that passes one string through onText to its implementer.
 */
package app.callback2;

public interface StringCallback
{
    void onText(String text);
}
