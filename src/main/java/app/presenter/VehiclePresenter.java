/*
 * Single operation for saving a vehicle; VehiclePresenterImpl carries it out.
 */
package app.presenter;

import app.model.Vehicle;

public interface VehiclePresenter {
    void saveVehicle(Vehicle vehicle);
}
