/*
 * Screen callbacks for a load that delivers the driver, conductor and vehicle lists together in
 * one call, plus loading and error hooks.
 */
package app.view;

import app.model.StaffInfo;
import app.model.Vehicle;

import java.util.List;

public interface BoundsView {
    void showLoading();
    void hideLoading();
    void showError(String message);
    void showLists(List<StaffInfo> drivers, List<StaffInfo> conductors, List<Vehicle> vehicles);
}
