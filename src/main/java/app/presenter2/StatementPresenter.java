/*
 * Starts a receiver load for a message id on a new MessageRemote, with itself as the callback. It
 * turns the string replies into objects with Gson before passing them to the FeeView. Both the
 * error text and the success data are read as JSON, and the loader is hidden before either reaches
 * the view.
 */
package app.presenter2;

import com.google.gson.Gson;

import model.remote.MessageRemote;
import model.value.BaseResponse;
import model.value.MessageData;
import presenter.MessageView;
import view.callback.FeeView;

/**
 * Loads the receivers of one sent message through MessageRemote and shows them on the FeeView.
 */
public class StatementPresenter implements MessageView {
    private final FeeView view;

    public StatementPresenter(FeeView view) {
        this.view = view;
    }

    public void loadMessageReceivers(int messageId) {
        new MessageRemote(this).loadBroadcastReceivers(messageId);
    }

    /**
     * The start of a load refreshes the view's screen; no separate loader is shown here.
     */
    @Override
    public void showLoading() {
        view.refreshScreen();
    }

    @Override
    public void showError(short code, String message) {
        view.hideLoader();
        // The error text is parsed as a JSON BaseResponse and passed on through onFeeResponse; the
        // code argument is unused.
        BaseResponse response = new Gson().fromJson(message, BaseResponse.class);
        view.onFeeResponse(response);
    }

    @Override
    public void showResult(String data) {
        view.hideLoader();
        // A new Gson is built for each reply, and the data string is read as one MessageData
        // object.
        MessageData messageData = new Gson().fromJson(data, MessageData.class);
        view.onMessagesLoaded(messageData);
    }
}
