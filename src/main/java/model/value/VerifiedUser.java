/*
 * Gson-mapped reply that adds a verification flag to the fields inherited from BaseResponse; a
 * missing IsVerified key leaves it false.
 */
package model.value;

import com.google.gson.annotations.SerializedName;

public class VerifiedUser extends BaseResponse{
    @SerializedName("IsVerified")
    private boolean isVerified;

    public boolean isVerified() {
        return isVerified;
    }
}
