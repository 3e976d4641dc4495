/*
 * Loads the students of one school class and division for messaging and hands the raw response to
 * the ClassPresenter. The three ids become decimal strings under the keys school, class and div.
 * They are posted through an HttpRequestTask whose hooks drive the presenter's loading, error and
 * result methods.
 */
package model.remote;

import java.util.LinkedHashMap;

import model.callback.TripleIntCallback;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;
import presenter.ClassPresenter;

public class DivisionRepository implements TripleIntCallback {
    private ClassPresenter presenter;

    public DivisionRepository(ClassPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Integer.toString turns classId 5 into "5". The success body is passed unchanged to
     * onDivisionsLoaded.
     */
    @Override
    public void loadStudentsForMessage(int schoolId, int classId, int divId) {

        ServiceUrl serviceUrl = new ServiceUrl();

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("school", Integer.toString(schoolId));
        params.put("class", Integer.toString(classId));
        params.put("div", Integer.toString(divId));

        HttpRequestTask task = new HttpRequestTask(
                serviceUrl.getMessageStudentUrl(),
                params,
                null,
                "POST",
                new HttpRequestTask.ResponseCallback() {
                    @Override
                    public void onStart() {
                        presenter.showLoading();
                    }

                    @Override
                    public void onFailure(short code, String error) {
                        presenter.showError(code, error);
                    }

                    @Override
                    public void onSuccess(String data) {

                        presenter.onDivisionsLoaded(data);

                    }


                });


        task.execute();
    }
}
