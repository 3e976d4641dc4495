/*
 * Single-method callback that passes one int index to its implementer.
 */
package app.dialog;

public interface IntCallback
{
    void onIndex(int index);
}
