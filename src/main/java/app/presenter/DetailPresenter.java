/*
 * Saves session details as a trip and reports the reply. onDetailLoaded shows loading and passes
 * the details to the source made in the constructor, naming itself as the callback. onTripSaved
 * hides loading and hands the whole response to the view, and onTripSaveError shows only its
 * message. With a null view the save still runs but nothing is shown.
 */
package app.presenter;

import app.api.TripSaveSource;
import app.api.impl.SessionApiImpl;
import app.callback.DetailCallback;
import app.model.BaseResponse;
import app.model.SessionDetails;
import app.view.DetailView;

public class DetailPresenter implements DetailCallback, TripSaveSource.TripSaveCallback {

    private DetailView view;
    private TripSaveSource source;

    public DetailPresenter(DetailView view) {
        this.view = view;
        source = new SessionApiImpl();
    }

    @Override
    public void onDetailLoaded(SessionDetails sessionDetails) {
        if(view != null) {
            view.showLoading();
        }
        source.saveTrip(sessionDetails, this);
    }

    @Override
    public void onTripSaved(BaseResponse baseResponse) {
        if(view != null) {
            view.hideLoading();
            view.showTripSaved(baseResponse);
        }
    }

    @Override
    public void onTripSaveError(int statusCode, BaseResponse baseResponse) {
        if(view != null) {
            view.hideLoading();
            view.showError(baseResponse.getMessage());
        }
    }
}
