/*
 * Sends messages and loads broadcast or personal message lists through UserRemote, creating a new
 * remote for each request with this presenter as callback. Every reply is parsed with Gson and
 * passed to the ResultView only when a view is present. Loaded lists go to onMessagesLoaded and
 * sent-message results go to onMessageSent.
 */
package app.network;

import app.registration.ResultView;
import com.google.gson.Gson;
import model.remote.UserRemote;
import model.value.BaseResponse;
import model.value.Message2;
import model.value.MessageData;

public class ResultPresenter implements contract.presenter.UserView{
    private ResultView view;
    public ResultPresenter(ResultView view){
        this.view = view;
    }
    @Override
    public void showLoading() {
        if(view != null)
        view.showLoading();
    }

    @Override
    public void loadResults(Message2 data) {
        UserRemote remote = new UserRemote(this);
        remote.sendMessage(data);
    }

    @Override
    public void fetchResults(int schoolId, int resultType) {
        // fetchResults loads broadcast messages and refreshResults loads messages for a record;
        // each passes both ints unchanged.
        UserRemote remote = new UserRemote(this);
        remote.loadBroadcastMessages(schoolId, resultType);
    }

    @Override
    public void refreshResults(int recordId, int resultCode) {
        UserRemote remote = new UserRemote(this);
        remote.loadMessages(recordId, resultCode);
    }

    /**
     * Saved results and saved reports both go to showResponse. Only showSuccess uses
     * onMessageSent.
     */
    @Override
    public void showError(int code, String data) {
        if(view != null){
            view.hideLoading();
            Gson gson = new Gson();
            BaseResponse response = gson.fromJson(data, BaseResponse.class);
            view.showResponse(response);

        }


    }

    @Override
    public void showResult(String data) {
        if(view != null){
            view.hideLoading();
            Gson gson = new Gson();
            MessageData response = gson.fromJson(data, MessageData.class);
            view.onMessagesLoaded(response);
        }

    }

    @Override
    public void showSuccess(String data) {
        if(view != null){
            view.hideLoading();
            Gson gson = new Gson();
            BaseResponse response = gson.fromJson(data, BaseResponse.class);
            view.onMessageSent(response);
        }

    }

    @Override
    public void showFailure(int code, String data) {
        if(view != null){
            view.hideLoading();
            Gson gson = new Gson();
            // Failures are parsed the same way as errors and also go to showResponse; the code is
            // not passed on.
            BaseResponse response = gson.fromJson(data, BaseResponse.class);
            view.showResponse(response);
        }

    }
}
