/*
 * Progress, message and retry callbacks, with CityItem, StateItem and District lists delivered
 * through the item, product and order methods respectively.
 */
package view.callback;

import java.util.List;

import model.value.CityItem;
import model.value.District;
import model.value.StateItem;

public interface ProductListView {

    void showProgress();

    void onFinish();

    void onItemsLoaded(List<CityItem> items);

    void onProductsLoaded(List<StateItem> items);

    void onOrdersLoaded(List<District> districts);

    void onMessage(String message);

    void onRetry();
}
