/*
 * Builds the Retrofit instance that every remote source uses, with a Gson converter and a base URL
 * taken from the tracking.base.url system property or a built-in default. With a header map, the
 * OkHttp client logs full request and response bodies and adds each header to every request,
 * keeping OkHttp's default timeouts. Without a map, the client only sets 60-second read and
 * connect timeouts. Each build replaces the static retrofit field, which ResponseErrors.parseError
 * reads to convert error bodies, so error parsing uses whichever service was built last.
 */
package app.api.impl;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

class ApiClient {

    static Retrofit retrofit = null;

    static Retrofit buildService(final Map<String, String> headers) {

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(System.getProperty("tracking.base.url", "http://127.0.0.1:18080/tracking/"))
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        OkHttpClient client;

        if (headers != null) {
            client = buildHttpClient(headers);
        } else {
            final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.readTimeout(60, TimeUnit.SECONDS);
            httpClient.connectTimeout(60, TimeUnit.SECONDS);
            client = httpClient.build();
        }

        builder.client(client);
        retrofit = builder.build();

        return retrofit;
    }

    /**
     * The logging interceptor is added before the header interceptor, and application interceptors
     * run in the order they are added, so the logged request does not show the added headers.
     */
    private static OkHttpClient buildHttpClient(final Map<String, String> headers) {

        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        final okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor();
        logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
        httpClient.addInterceptor(logging);
        final Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws java.io.IOException {

                final Request original = chain.request();
                final Request.Builder requestBuilder = original.newBuilder();

                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    // addHeader appends rather than replaces, so a header already on the request
                    // is sent again with both values.
                    requestBuilder.addHeader(entry.getKey(), entry.getValue());
                }

                // Re-applying the original method and body keeps the request unchanged apart from
                // the added headers.
                requestBuilder.method(original.method(), original.body());
                return chain.proceed(requestBuilder.build());
            }

        };
        httpClient.addInterceptor(interceptor);
        return httpClient.build();
    }
}
