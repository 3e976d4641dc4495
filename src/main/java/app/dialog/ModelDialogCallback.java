/*
 * Single-method callback that delivers one Medium through onModelSelected to its implementer.
 */
package app.dialog;

import model.value.Medium;

public interface ModelDialogCallback
{
    void onModelSelected(Medium model);
}
