/*
 * Saves a medium setting through MediumRemote and reports the parsed MediumResponse to a FeeView.
 */
package app.network;

import app.registration.FeeView;
import com.google.gson.Gson;
import model.remote.MediumRemote;
import model.value.MediumResponse;

public class NotificationPresenter implements contract.data.MediumPresenter {
    FeeView view;
    public NotificationPresenter(FeeView view){
        this.view =view;

    }
    @Override
    public void saveMedium(String data, int classRoom) {
        MediumRemote remote = new MediumRemote(this);
        remote.configureMedium(data, classRoom);

    }

    @Override
    public void showLoading() {
        view.showLoading();

    }

    @Override
    public void showResult(String data) {
        view.hideLoading();
        Gson gson = new Gson();
        MediumResponse response = gson.fromJson(data, MediumResponse.class);
        view.onMediumResult(response);
    }

    @Override
    public void showError(int code, String data) {
        view.hideLoading();
        Gson gson = new Gson();
        MediumResponse response = gson.fromJson(data, MediumResponse.class);
        view.onMediumResult(response);

    }
}
