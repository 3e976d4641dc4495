/*
 * Single-method callback that delivers one FeeReceipt to its implementer.
 */
package app.callback2;

import model.value.FeeReceipt;

public interface EntityCallback
{
    void onEntity(FeeReceipt entity);
}
