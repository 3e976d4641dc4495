// School server stand-in: a status and a JSON body (or a file) to send back.
package server;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class Reply {
    final int status;
    final String body;
    /** A file's bytes and content type, sent instead of the JSON body when set. */
    final byte[] bytes;
    final String type;

    Reply(int status, String body) {
        this(status, body, null, null);
    }

    private Reply(int status, String body, byte[] bytes, String type) {
        this.status = status;
        this.body = body;
        this.bytes = bytes;
        this.type = type;
    }

    /** A stored file by its name, with the type its name tells; 404 when there is none. */
    public static Reply file(String name, byte[] bytes) {
        if (bytes == null) {
            return error(404, "No such file");
        }
        String type = URLConnection.guessContentTypeFromName(name);
        return new Reply(200, null, bytes, type == null ? "application/octet-stream" : type);
    }

    /** A one-page PDF showing the lines (Latin-1 text). */
    public static Reply pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)"))
                    .append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >>"
                        + " /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return new Reply(200, null, pdf.toString().getBytes(StandardCharsets.ISO_8859_1), "application/pdf");
    }

    public static Reply ok(JsonElement json) {
        return new Reply(200, json.toString());
    }

    /** A BaseResponse {IsError, Message, Id, Data}. */
    public static JsonObject base(boolean error, String message, int id, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("IsError", error);
        o.addProperty("Message", message);
        o.addProperty("Id", id);
        o.addProperty("Data", data);
        return o;
    }

    public static Reply done(String message, int id) {
        return ok(base(false, message, id, null));
    }

    public static Reply error(int status, String message) {
        return new Reply(status, base(true, message, 0, null).toString());
    }
}
