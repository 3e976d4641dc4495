/*
 * Hands over SessionDetails, which DetailPresenter sends off to be saved as a trip.
 */
package app.callback;

import app.model.SessionDetails;

public interface DetailCallback {

    void onDetailLoaded(SessionDetails sessionDetails);
}
