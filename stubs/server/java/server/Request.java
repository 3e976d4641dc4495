// School server stand-in: one request as the app sends it (encrypted headers, query, form, JSON or multipart body).
package server;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
    /** The text parts and the file parts of a multipart/form-data body. */
    private final Map<String, String> parts = new LinkedHashMap<>();
    private final List<FilePart> files = new ArrayList<>();

    /** A part of a multipart body that carries a file name. */
    public static class FilePart {
        public final String name;
        public final String fileName;
        public final byte[] bytes;

        FilePart(String name, String fileName, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    Request(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        parsePairs(exchange.getRequestURI().getRawQuery(), query);
        byte[] raw;
        try (InputStream in = exchange.getRequestBody()) {
            raw = in.readAllBytes();
        }
        body = new String(raw, StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parsePairs(body, form);
        } else if (type != null && type.startsWith("multipart/form-data") && type.contains("boundary=")) {
            parseParts(new String(raw, StandardCharsets.ISO_8859_1),
                    type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        }
    }

    /** Splits the body (bytes as ISO-8859-1 text, one char a byte) at the boundary into its parts. */
    private void parseParts(String raw, String boundary) {
        for (String part : raw.split("--" + Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (!part.startsWith("\r\n") || end < 0 || !part.endsWith("\r\n")) {
                continue; // the preamble and the closing "--"
            }
            String headers = part.substring(2, end);
            byte[] content = part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                files.add(new FilePart(name, fileName, content));
            } else if (name != null) {
                parts.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    /** A Content-Disposition attribute, quoted or not (name=uploaded_file;filename=sample). */
    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"?([^\";\r\n]*)").matcher(headers);
        return m.find() ? m.group(1) : null;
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
    /** A field of a JSON body or header as trimmed text; "" when it is missing or null. */
    public static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().trim() : "";
    }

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

    /** A text part of a multipart body. */
    public String part(String name) {
        return parts.get(name);
    }

    /** The file parts of a multipart body, in the order sent. */
    public List<FilePart> files() {
        return files;
    }

    /** The host and port the app addressed, for links back to this server. */
    public String host() {
        return exchange.getRequestHeaders().getFirst("Host");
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
