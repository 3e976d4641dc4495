package app.api.impl;

import app.model.BaseResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;

import retrofit2.Converter;
import retrofit2.Response;

public class ResponseErrors {

    /**
     * Fallback body for calls that ended with a Throwable; error is set true.
     */
    static BaseResponse defaultError() {

        final BaseResponse baseResponse = new BaseResponse();
        baseResponse.setMessage("Unable to process your request, Please try again later");
        baseResponse.setErrorInService(true);
        return baseResponse;
    }

    /**
     * Reads the static ApiClient.retrofit, so a service must have been built first. A body that
     * cannot be converted gives defaultError.
     */
    static BaseResponse parseError(Response<?> response) {
        final Converter<okhttp3.ResponseBody, BaseResponse> converter =
                ApiClient.retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);

        try {
            return (BaseResponse) converter.convert(response.errorBody());
        } catch (IOException e) {
            return defaultError();
        }
    }
}
