/*
 * Single callback receiving the UploadResponse once an upload finishes.
 */
package view.callback;

import model.value.UploadResponse;

public interface ReportView {

    void onUploaded(UploadResponse response);
}
