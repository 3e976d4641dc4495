/*
 * Builds the Retrofit client for API calls, with its base URL from ServiceUrl, Gson for JSON and
 * an OkHttp client with three-minute read and connect timeouts. createClient first merges user
 * identity values from the SP_USER_INFO preferences into the caller's map. It then runs each value
 * through CommonUtils.encryptString and strips line breaks, and createHeaderClient turns the
 * resulting map into headers added to every request. Each call builds a new client and stores it
 * in the static client field.
 */
package model;

import android.content.Context;
import android.content.SharedPreferences;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import model.value.ServiceUrl;

import retrofit2.Retrofit;

import viewImpl.activity.MyApplication;

public class ApiClientFactory {
    /**
     * Holds the client from the latest createClient call; each call replaces it.
     */
    public static Retrofit client;

    public static Retrofit createClient(Map<String,String> params) {

        Retrofit.Builder builder;
        builder = new Retrofit.Builder();
        new ServiceUrl();
        builder.baseUrl(ServiceUrl.baseUrl);
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        // User values are added before sanitizing so they are encrypted too. A non-null map passed
        // in is changed in place, and any userid, collegeid, appUserId, Device or uaType entries
        // it had are overwritten.
        params = sanitizeParams(addUserParams(params));

        OkHttpClient okHttpClient ;
        if (params != null) {
            okHttpClient = createHeaderClient(params);
        } else {
            okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

            clientBuilder.readTimeout(3, TimeUnit.MINUTES);
            clientBuilder.connectTimeout(3, TimeUnit.MINUTES);

            okHttpClient = clientBuilder.build();
        }
        builder.client(okHttpClient);
        client = builder.build();
        return client;
    }


    // Builds a client that adds every entry of the map as a header to each request.
    private static OkHttpClient createHeaderClient(final Map<String,String> headers){
        okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        clientBuilder.readTimeout(3, TimeUnit.MINUTES);
        clientBuilder.connectTimeout(3, TimeUnit.MINUTES);

        // The interceptor runs once per request and copies it with the extra headers. addHeader
        // appends rather than replaces, so a header of the same name already on the request is
        // kept alongside the added one.
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder();
                for (Map.Entry<String,String> entry: headers.entrySet()){
                    requestBuilder.addHeader(entry.getKey(), entry.getValue());
                }
                requestBuilder.method(original.method(), original.body());
                Request request = requestBuilder.build();
                return chain.proceed(request);

            }
        });
        return clientBuilder.build();

    }

    /**
     * Missing preferences read as 0, so a user with nothing stored gets userid "0" and collegeid
     * "0". The id key depends on uaType: with uaType 3 and SP_UA_ID 42, userid is "42", and any
     * other uaType reads SP_REG_ID instead. A null map becomes a LinkedHashMap, so the headers
     * keep insertion order.
     */
    private static Map<String, String> addUserParams(Map<String, String> params) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        Context context = MyApplication.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
           int  uaType = sharedPreferences.getInt("SP_UA_TYPE", 0);
        params.put("userid", String.valueOf(sharedPreferences.getInt(uaType==3?"SP_UA_ID":"SP_REG_ID", 0)));
        params.put("collegeid", String.valueOf(sharedPreferences.getInt("SP_SCHOOL_ID", 0)));
        params.put("appUserId", "com.example.campus");
        params.put("Device", "Android");
        params.put("uaType", String.valueOf(sharedPreferences.getInt("SP_UA_TYPE", 0)));

        return params;
    }

    /**
     * Line breaks are stripped after encryption because OkHttp rejects header values that contain
     * carriage return or newline characters. Values are replaced through entry.setValue, which is
     * allowed while iterating over the entry set.
     */
    private static Map<String, String> sanitizeParams(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String value = entry.getValue();
                value = CommonUtils.encryptString(value);
                value = value.replace("\n", "").replace("\r", "");
                entry.setValue(value);
            }
        }
        return params;
    }
}
