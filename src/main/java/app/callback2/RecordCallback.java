/*
 * Single-method callback that passes one ExamSessionDetail record to its implementer.
 */
package app.callback2;

import model.value.ExamSessionDetail;

public interface RecordCallback
{
    void onRecord(ExamSessionDetail record);
}
