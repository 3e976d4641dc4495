/*
 * Single-method callback that passes one SubjectMedium item to its implementer.
 */
package app.callback2;

import model.value.SubjectMedium;

public interface ListItemCallback
{
    void onListItem(SubjectMedium item);
}
