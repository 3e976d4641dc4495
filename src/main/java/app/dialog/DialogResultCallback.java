/*
 * Reports a Dialog together with a boolean result in a single callback.
 */
package app.dialog;

import android.app.Dialog;

public interface DialogResultCallback
{
    void onDialogResult(Dialog dialog, boolean result);
}
