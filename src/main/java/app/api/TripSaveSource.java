/*
 * Declares saving a trip's SessionDetails, answered by TripSaveCallback with the server's
 * BaseResponse or with an error code and body.
 */
package app.api;

import app.model.BaseResponse;
import app.model.SessionDetails;

public interface TripSaveSource {

    void saveTrip(SessionDetails sessionDetails, TripSaveCallback callback);

    interface TripSaveCallback {
        void onTripSaved(BaseResponse baseResponse);
        void onTripSaveError(int code, BaseResponse baseResponse);
    }
}
