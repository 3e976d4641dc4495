/*
 * Posts a password change for one user and reports the outcome to the PasswordPresenter given at
 * construction. uaId is sent as decimal text, together with the current and new passwords, under
 * the keys uaId, current and new. An HttpRequestTask carries the request, and its hooks call
 * showLoading, showError and onPasswordChanged.
 */
package model.remote;

import java.util.LinkedHashMap;

import model.callback.IndexedCallback;
import model.value.HttpRequestTask;
import model.value.ServiceUrl;
import presenter.contract.PasswordPresenter;

public class PasswordRepository implements IndexedCallback {
    private final PasswordPresenter presenter;

    public PasswordRepository(PasswordPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Both passwords are put in the map exactly as given; this method checks neither emptiness nor
     * whether they differ.
     */
    @Override
    public void changePassword(int uaId, String currentPassword, String newPassword) {


        ServiceUrl serviceUrl = new ServiceUrl();

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("uaId", Integer.toString(uaId));
        params.put("current", currentPassword);
        params.put("new", newPassword);


        HttpRequestTask task = new HttpRequestTask(
                serviceUrl.getChangePasswordUrl(),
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

                        // An exception from onPasswordChanged is caught and printed rather than
                        // leaving the success hook.
                        try{
                            presenter.onPasswordChanged(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }


                });


        task.execute();

    }
}
