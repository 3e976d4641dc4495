/*
 * Single-method callback that passes one ExamItem to its implementer.
 */
package app.callback2;

import model.value.ExamItem;

public interface ModelCallback
{
    void onModel(ExamItem model);
}
