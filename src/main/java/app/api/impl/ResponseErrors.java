package app.api.impl;

import app.model.BaseResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;

import p.h_2;
import p.u;

public class ResponseErrors {

    /**
     * Fallback body for calls that ended with a Throwable; error is set true.
     */
    static BaseResponse defaultError() {

        final BaseResponse baseResponse = new BaseResponse();
        baseResponse.setMessage("Unable to process your request, Please try again later");
        baseResponse.setError(true);
        return baseResponse;
    }

    /**
     * Reads the static ApiClient.retrofit, so a service must have been built first.
     */
    static BaseResponse parseError(u<?> response) {
        final h_2 converter =
                ApiClient.retrofit.h(BaseResponse.class, new Annotation[0]);

        try {
            return (BaseResponse) converter.a(response.d());
        } catch (IOException e) {
            return new BaseResponse();
        }
    }
}
