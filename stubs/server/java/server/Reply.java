// School server stand-in: a status and JSON body (or a stored file's bytes) to send back.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class Reply {
    final int status;
    final String body;
    /** A file's bytes and type, sent instead of the JSON body when set. */
    byte[] bytes;
    String type = "application/json; charset=utf-8";

    Reply(int status, String body) {
        this.status = status;
        this.body = body;
    }

    public static Reply file(byte[] bytes, String type) {
        Reply reply = new Reply(200, null);
        reply.bytes = bytes;
        reply.type = type;
        return reply;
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
