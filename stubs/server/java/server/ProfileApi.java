// School server stand-in: profiles of students and faculty.
package server;

import java.util.Map;

final class ProfileApi {
    private ProfileApi() {
    }

    static void register(Map<String, SchoolServer.Route> routes) {
    }
}
