package model;

import android.content.Context;
import android.content.SharedPreferences;

import i.a0;
import i.d0;
import i.f0;
import i.h0;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import model.value.ServiceUrl;

import p.v;

import viewImpl.activity.MyApplication;

/**
 * Every createClient call builds a new client and overwrites the static field, so code that kept
 * an earlier instance keeps using that one.
 */
public class ApiClientFactory {
    public static v client;

    public static v createClient(Map<String,String> params) {

        v.b_2 builder;
        builder = new v.b_2();
        new ServiceUrl();
        builder.b(ServiceUrl.BASE_URL);
        builder.a(p.a0.a.a_2.f());
        // User entries are added before encoding so they are encoded too. A map passed in by the
        // caller is changed in place: it gains these keys and its values are replaced by encoded
        // ones. From here on params is never null.
        params = sanitizeParams(addUserParams(params));

        d0 okHttpClient ;
        if (params != null) {
            okHttpClient = createHeaderClient(params);
        } else {
            i.m0.a_2 httpLoggingInterceptor = new i.m0.a_2();
            httpLoggingInterceptor.d(i.m0.a_2.a_3.BODY);
            d0.a_2 clientBuilder = new d0.a_2();

            clientBuilder.H(3, TimeUnit.MINUTES);
            clientBuilder.c(3, TimeUnit.MINUTES);

            okHttpClient = clientBuilder.b();
        }
        builder.f(okHttpClient);
        client = builder.d();
        return client;
    }


    // Builds a client that adds every entry of the map as a header to each request.
    private static d0 createHeaderClient(final Map<String,String> headers){
        i.m0.a_2 httpLoggingInterceptor = new i.m0.a_2();
        httpLoggingInterceptor.d(i.m0.a_2.a_3.BODY);
        d0.a_2 clientBuilder = new d0.a_2();

        clientBuilder.H(3, TimeUnit.MINUTES);
        clientBuilder.c(3, TimeUnit.MINUTES);

        clientBuilder.a(new a0() {
            @Override
            public h0 a(a0.a_2 chain) {
                f0 original = chain.a();
                f0.a_2 requestBuilder = original.h();
                for (Map.Entry<String,String> entry: headers.entrySet()){
                    requestBuilder.a(entry.getKey(), entry.getValue());
                }
                requestBuilder.e(original.g(), original.a());
                f0 request = requestBuilder.b();
                return chain.b(request);

            }
        });
        return clientBuilder.b();

    }

    private static Map<String, String> addUserParams(Map<String, String> params) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        Context context = MyApplication.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
           // Type 3 takes the user id from SP_UA_ID and any other type takes it from SP_REG_ID; a
           // missing key is sent as "0".
           int  uaType = sharedPreferences.getInt("SP_UA_TYPE", 0);
        params.put("userid", String.valueOf(sharedPreferences.getInt(uaType==3?"SP_UA_ID":"SP_REG_ID", 0)));
        params.put("collegeid", String.valueOf(sharedPreferences.getInt("SP_SCHOOL_ID", 0)));
        params.put("appUserId", "com.example.campus");
        params.put("Device", "Android");
        params.put("uaType", String.valueOf(sharedPreferences.getInt("SP_UA_TYPE", 0)));

        return params;
    }

    private static Map<String, String> sanitizeParams(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String value = entry.getValue();
                value = EncryptionUtil.encryptString(value);
                // Line breaks are removed after encoding because these values become header
                // values, and CR or LF must not appear in an HTTP header.
                value = value.replace("\n", "").replace("\r", "");
                entry.setValue(value);
            }
        }
        return params;
    }
}
