/*
 * Single-method callback that delivers one BaseResponse to its implementer.
 */
package app.callback2;

import model.value.BaseResponse;

public interface ItemCallback
{
    void onItem(BaseResponse response);
}
