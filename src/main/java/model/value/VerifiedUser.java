package model.value;

import d.b.b.v.c_2;

public class VerifiedUser extends BaseResponse{
    /**
     * This is a primitive, so it reads false unless it is set.
     */
    @c_2("IsVerified")
    private boolean isVerified;

    public boolean isVerified() {
        return isVerified;
    }
}
