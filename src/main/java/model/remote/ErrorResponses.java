package model.remote;

import java.io.IOException;
import java.lang.annotation.Annotation;

import model.ApiClientFactory;
import model.value.BaseResponse;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * Builds BaseResponse error objects for the remote sources.
 */
public class ErrorResponses {

    public static BaseResponse unableToProcessError() {
        BaseResponse baseResponse = new  BaseResponse();
        baseResponse.setMessage("Unable to process your request, Please try again later");
        // The error flag is set so that callers checking isError() treat this as a failure.
        baseResponse.setError(true);
        return baseResponse;
    }


    /**
     * Converts a failed response's error body with the shared client's converter. An IOException
     * yields the generic unable-to-process error instead of being thrown.
     */
    public static BaseResponse parseErrorBody(Response<?> response) {
        Converter converter = ApiClientFactory.client.responseBodyConverter(BaseResponse.class, new Annotation[0]);
        try {
            return (BaseResponse) converter.convert(response.errorBody());
        } catch (final IOException e) {
            return unableToProcessError();
        }
    }

}
