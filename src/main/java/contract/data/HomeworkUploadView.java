/*
 * Screen callbacks for a homework upload: progress, a typed upload response or a BaseResponse,
 * file details, and short-coded errors.
 */
package contract.data;

import java.io.File;

import model.value.BaseResponse;
import model.value.HomeworkUploadResponse;

public interface HomeworkUploadView {
    void showUploadResponse(HomeworkUploadResponse response);

    void showResponse(BaseResponse response);

    void hideProgress();

    void showProgress();

    /**
     * Six positional strings precede the file; the WithNote variant inserts a note before it.
     */
    void showFileDetails(String first, String second, String third, String fourth, String fifth, String sixth, File file);

    void showFileDetailsWithNote(String first, String second, String third, String fourth, String fifth, String sixth, String note, File file);

    void showError(short code, String errorMessage);
}
