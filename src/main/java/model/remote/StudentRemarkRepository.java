/*
 * Fetches a student's remarks with a GET that carries the school and student ids in the URL's
 * query string, and forwards the raw result to a ReviewPresenter.
 */
package model.remote;

import model.callback.PairIntCallback;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;
import contract.data.ReviewPresenter;

public class StudentRemarkRepository implements PairIntCallback {
    private ReviewPresenter view;
    public StudentRemarkRepository(ReviewPresenter view) {
        this.view = view;
    }

    @Override
    public void loadStudentRemarks(int schoolId, int studentId) {
        String url = new ServiceUrl().getStudentRemarkUrl();
        // For schoolId 12 and studentId 345 the address ends in ?schoolid=12&studentid=345; int
        // values need no URL encoding.
        String urlWithParams = url + "?schoolid=" + schoolId + "&" + "studentid=" + studentId;
        // No map is passed here, unlike the other repositories, because the ids are already part
        // of the URL.
        new HttpRequestTask(urlWithParams, null, null, "GET", new HttpRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                view.showProgress();
            }

            @Override
            public void onFailure(short status, String error) {
                view.onError(status,error);
            }

            @Override
            public void onSuccess(String result) {
                // Exceptions from the presenter's handler are printed and swallowed.
                try {
                    view.onRemarks(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute();
    }
}
