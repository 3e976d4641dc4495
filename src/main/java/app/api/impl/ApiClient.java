package app.api.impl;

import i.a0;
import i.d0;
import i.f0;
import i.h0;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import p.v;

class ApiClient {

    /**
     * Holds the service built most recently. ResponseErrors.parseError reads it, so it must have
     * been built before an error is parsed.
     */
    static v retrofit = null;

    /**
     * Builds a new service on every call and stores it in retrofit; no earlier instance is reused.
     */
    static v buildService(final Map<String, String> headers) {

        v.b_2 builder = new v.b_2()
                .b("https://tracking.example/api/")
                .a(p.a0.a.a_2.f());
        d0 client;

        // Null headers fall back to a client without the header interceptor.
        if (headers != null) {
            client = buildHttpClient(headers);
        } else {
            final d0.a_2 httpClient = new d0.a_2();
            httpClient.H(60, TimeUnit.SECONDS);
            httpClient.c(60, TimeUnit.SECONDS);
            client = httpClient.b();
        }

        builder.f(client);
        retrofit = builder.d();

        return retrofit;
    }

    private static d0 buildHttpClient(final Map<String, String> headers) {

        final d0.a_2 httpClient = new d0.a_2();
        final i.m0.a_2 logging = new i.m0.a_2();
        logging.d(i.m0.a_2.a_3.BODY);
        httpClient.a(logging);
        final a0 interceptor = new a0() {
            @Override
            public h0 a(a0.a_2 chain) {

                final f0 original = chain.a();
                final f0.a_2 requestBuilder = original.h();

                // Runs for each request, reading the captured headers map each time; an empty map
                // adds nothing.
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    requestBuilder.a(entry.getKey(), entry.getValue());
                }

                requestBuilder.e(original.g(), original.a());
                return chain.b(requestBuilder.b());
            }

        };
        httpClient.a(interceptor);
        return httpClient.b();
    }
}
