/*
 * Single-method callback that hands an Android Dialog instance to its implementer.
 */
package app.dialog;

import android.app.Dialog;

public interface DialogCallback
{
    void onDialog(Dialog dialog);
}
