/*
 * Single-method callback that receives a loaded Vehicle.
 */
package app.callback;

import app.model.Vehicle;

public interface BusCallback {

    void onBusLoaded(Vehicle vehicle);
}
