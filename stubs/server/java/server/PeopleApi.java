// School server stand-in: feedback and the other home-screen requests.
package server;

import java.util.Map;

final class PeopleApi {
    private PeopleApi() {
    }

    static void register(Map<String, SchoolServer.Route> routes) {
    }
}
