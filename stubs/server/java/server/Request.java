// School server stand-in: one request as the app sends it (encrypted headers, query, form, JSON body).
package server;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

public class Request {
    /** A header, query or form value the app sent wrongly; the route answers 400. */
    public static class BadRequest extends RuntimeException {
        public BadRequest(String message) {
            super(message);
        }
    }

    private final HttpExchange exchange;
    private final Map<String, String> query = new LinkedHashMap<>();
    private final Map<String, String> form = new LinkedHashMap<>();
    private final String body;

    Request(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        parsePairs(exchange.getRequestURI().getRawQuery(), query);
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parsePairs(body, form);
        }
    }

    private static void parsePairs(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /**
     * A decrypted header value; null when absent or when the app sent the literal "0" (its
     * encryption failed, e.g. for a null value).
     */
    public String header(String name) {
        String raw = exchange.getRequestHeaders().getFirst(name);
        if (raw == null || raw.equals("0")) {
            return null;
        }
        try {
            return Crypto.decrypt(raw);
        } catch (IllegalArgumentException e) {
            throw new BadRequest("Header " + name + " is not readable");
        }
    }

    /** A decrypted header that must hold an int. */
    public int intHeader(String name) {
        String value = header(name);
        try {
            return Integer.parseInt(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            throw new BadRequest("Header " + name + " must be a number");
        }
    }

    /** The caller's identity headers (userid is UaId for parents, RegId for everyone else). */
    public int userId() {
        return intHeader("userid");
    }

    public int collegeId() {
        return intHeader("collegeid");
    }

    public int uaType() {
        return intHeader("uaType");
    }

    public String query(String name) {
        return query.get(name);
    }

    public String form(String name) {
        return form.get(name);
    }

    public String body() {
        return body;
    }

    public JsonElement json() {
        try {
            return JsonParser.parseString(body);
        } catch (RuntimeException e) {
            throw new BadRequest("Body is not JSON");
        }
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    /** A header as sent, unencrypted (the bus-tracking client's headers). */
    public String plainHeader(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The path's last segment, e.g. the {id} of allot/student/{id}. */
    public String lastPathSegment() {
        String path = exchange.getRequestURI().getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
