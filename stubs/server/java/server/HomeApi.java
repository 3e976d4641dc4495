// School server stand-in: home screen: dashboard counts, photos.
package server;

import java.util.Map;

final class HomeApi {
    private HomeApi() {
    }

    static void register(Map<String, SchoolServer.Route> routes) {
    }
}
