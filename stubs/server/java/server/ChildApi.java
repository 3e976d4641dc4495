// School server stand-in: feedback (initial/feedback) and the requests the child-switching parent screens send.
package server;

import java.util.Map;

import com.google.gson.JsonObject;

final class ChildApi {
    private ChildApi() {
    }

    static void register(Map<String, SchoolServer.Route> routes) {
        routes.put("POST initial/feedback", ChildApi::feedback);
        // Registered after the other API classes: notes the ids that the header's photo request
        // (registration/getphoto) carries, then answers as the route registered for it does.
        SchoolServer.Route photo = routes.get("POST registration/getphoto");
        routes.put("POST registration/getphoto", (store, request) -> {
            Store.ChildRequest seen = new Store.ChildRequest();
            seen.path = "registration/getphoto";
            seen.id = request.header("id");
            seen.type = request.header("type");
            seen.userId = request.header("userid");
            store.noteChildRequest(seen);
            return photo != null ? photo.handle(store, request)
                    : Reply.error(404, "No such service: registration/getphoto");
        });
    }

    /** initial/feedback: encrypted header feedbackInfo = model.value.Feedback JSON; stored, BaseResponse back. */
    static Reply feedback(Store store, Request request) {
        String info = request.header("feedbackInfo");
        if (info == null) {
            return Reply.error(400, "Feedback missing");
        }
        JsonObject f = Store.GSON.fromJson(info, JsonObject.class);
        if (f == null || !f.has("feedback") || !f.has("email")) {
            return Reply.error(400, "Feedback missing");
        }
        Store.FeedbackEntry entry = new Store.FeedbackEntry();
        entry.uaId = f.has("uaId") ? f.get("uaId").getAsInt() : 0;
        entry.uaName = f.has("uaName") && !f.get("uaName").isJsonNull() ? f.get("uaName").getAsString() : null;
        entry.schoolId = f.has("schoolId") ? f.get("schoolId").getAsInt() : 0;
        entry.email = f.get("email").getAsString();
        entry.feedback = f.get("feedback").getAsString();
        int id;
        synchronized (store) {
            id = store.addFeedback(entry);
        }
        return Reply.done("Thank you for your feedback", id);
    }
}
