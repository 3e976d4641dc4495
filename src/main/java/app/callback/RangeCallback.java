/*
 * Reports four ids, which RangePresenter passes in declared order to a stop lookup.
 */
package app.callback;

public interface RangeCallback {

    void onRangeChanged(int fromEstablishmentId, int fromLocationId, int toEstablishmentId, int toLocationId);
}
