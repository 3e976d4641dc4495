// School server stand-in: the bus-tracking part's set-up paths under /tracking/ (vehicles, staff, routes, sessions, allotments).
package server;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The app sends plain headers id, uaType, token, appUserId and insId; the token is the one the
 * login's TrackerUser carried. Replies are the app's BaseResponse {Message, Id, IsErrorInService}
 * or the documents that extend it.
 */
final class TrackingApi {
    private TrackingApi() {
    }

    static void register(Map<String, SchoolServer.Route> routes) {
        put(routes, "POST config/get", TrackingApi::config);
        put(routes, "POST config/session", TrackingApi::session);
        put(routes, "POST route/byInstitute", TrackingApi::routesByInstitute);
        put(routes, "POST route/setup", TrackingApi::setupRoute);
        put(routes, "POST route/config", TrackingApi::configureRoute);
        put(routes, "POST route/detail", TrackingApi::routeDetail);
        put(routes, "POST route/detailByInstitute", TrackingApi::routeDetailByInstitute);
        put(routes, "POST route/deleteRouteStops", TrackingApi::deleteRouteStops);
        put(routes, "POST allot/route", TrackingApi::allotRoute);
        put(routes, "POST allot/student", TrackingApi::allotStudents);
        put(routes, "DELETE allot/student/{id}", TrackingApi::deallocateStudent);
        put(routes, "POST vehicle/configure", TrackingApi::configureVehicle);
        put(routes, "POST staff/manage", TrackingApi::manageStaff);
        put(routes, "POST integration/getClass", TrackingApi::classes);
        put(routes, "POST integration/getStudentByClass", TrackingApi::studentsByClass);
    }

    /** Registers a tracking path: the caller must send a token that a login issued. */
    static void put(Map<String, SchoolServer.Route> routes, String key, SchoolServer.Route route) {
        String[] parts = key.split(" ", 2);
        routes.put(parts[0] + " tracking/" + parts[1], (store, request) ->
                store.busUser(request.plainHeader("token")) == null
                        ? refuse(401, "Your session has ended. Please log in again.")
                        : route.handle(store, request));
    }

    /** The login's TrackerUser for admins, parents and vehicle staff; null for everyone else. */
    static JsonObject trackerUser(Store store, Store.User user) {
        int trackerUserId = user.uaType == 1 || user.uaType == 3 ? user.uaId : 0;
        for (Store.BusStaff staff : store.data().busStaff) {
            if ((user.uaType == 5 || user.uaType == 6) && staff.appUserId == user.uaId) {
                trackerUserId = staff.staffId;
            }
        }
        if (trackerUserId == 0) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("Token", store.issueBusToken(user.uaId));
        o.addProperty("AppInsId", store.school().schoolId);
        o.addProperty("TrackerUserId", trackerUserId);
        o.addProperty("TrackerSession", store.data().busSessionId);
        o.addProperty("TrackerInsId", store.school().schoolId);
        return o;
    }

    static JsonObject base(String message, String id) {
        JsonObject o = new JsonObject();
        o.addProperty("Message", message);
        o.addProperty("Id", id);
        o.addProperty("IsErrorInService", false);
        return o;
    }

    static Reply refuse(int status, String message) {
        JsonObject o = base(message, "0");
        o.addProperty("IsErrorInService", true);
        return new Reply(status, o.toString());
    }

    static int intForm(Request request, String name) {
        try {
            return Integer.parseInt(request.form(name).trim());
        } catch (RuntimeException e) {
            throw new Request.BadRequest("Form field " + name + " must be a number");
        }
    }

    /** The body as a record of the store (keys as the app writes them). */
    static <T> T body(Request request, Class<T> type) {
        T value = Store.GSON.fromJson(request.json(), type);
        if (value == null) {
            throw new Request.BadRequest("Body missing");
        }
        return value;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---- vehicles and staff ----

    /** config/get: form id, filter (0 drivers, conductors and vehicles; 3 vehicles; 4 all staff), active (1: active only). */
    static Reply config(Store store, Request request) {
        int filter = intForm(request, "filter");
        boolean activeOnly = intForm(request, "active") == 1;
        synchronized (store) {
            JsonArray drivers = new JsonArray();
            JsonArray conductors = new JsonArray();
            JsonArray staff = new JsonArray();
            JsonArray vehicles = new JsonArray();
            for (Store.BusStaff s : store.data().busStaff) {
                if (s.isActive || !activeOnly) {
                    (s.staffType == 1 ? drivers : conductors).add(Store.GSON.toJsonTree(s));
                    staff.add(Store.GSON.toJsonTree(s));
                }
            }
            for (Store.BusVehicle v : store.data().busVehicles) {
                if (v.isActive || !activeOnly) {
                    vehicles.add(Store.GSON.toJsonTree(v));
                }
            }
            JsonObject o = base("", "0");
            o.add("DriverList", filter == 0 || filter == 1 ? drivers : null);
            o.add("ConductorList", filter == 0 || filter == 2 ? conductors : null);
            o.add("VehicleList", filter == 0 || filter == 3 ? vehicles : null);
            o.add("StaffList", filter == 4 ? staff : null);
            return Reply.ok(o);
        }
    }

    /** vehicle/configure: Vehicle JSON; VehicleId "0" adds a vehicle, another id changes that one. */
    static Reply configureVehicle(Store store, Request request) {
        Store.BusVehicle sent = body(request, Store.BusVehicle.class);
        if (blank(sent.vehicleName) || blank(sent.vehicleNo) || sent.capacity <= 0 || sent.vehicleType < 1 || sent.vehicleType > 3) {
            return refuse(400, "Vehicle name, number, type and capacity are required");
        }
        synchronized (store) {
            List<Store.BusVehicle> vehicles = store.data().busVehicles;
            if (sent.vehicleId == 0) {
                sent.vehicleId = Store.nextId(vehicles, v -> v.vehicleId);
                vehicles.add(sent);
                return Reply.ok(base("Vehicle registered", String.valueOf(sent.vehicleId)));
            }
            Store.BusVehicle old = store.busVehicle(sent.vehicleId);
            if (old == null) {
                return refuse(404, "No such vehicle");
            }
            vehicles.set(vehicles.indexOf(old), sent);
            return Reply.ok(base("Vehicle updated", String.valueOf(sent.vehicleId)));
        }
    }

    /** staff/manage: StaffInfo JSON; StaffId "0" adds, another id changes; a null Photo keeps the old one. */
    static Reply manageStaff(Store store, Request request) {
        Store.BusStaff sent = body(request, Store.BusStaff.class);
        if (blank(sent.name) || blank(sent.lastName) || blank(sent.contactNo) || (sent.staffType != 1 && sent.staffType != 2)) {
            return refuse(400, "Name, mobile number and staff type are required");
        }
        synchronized (store) {
            List<Store.BusStaff> staff = store.data().busStaff;
            if (sent.staffId == 0) {
                sent.staffId = Store.nextId(staff, s -> s.staffId);
                staff.add(sent);
                return Reply.ok(base("Staff registered", String.valueOf(sent.staffId)));
            }
            Store.BusStaff old = store.busStaffMember(sent.staffId);
            if (old == null) {
                return refuse(404, "No such staff member");
            }
            if (sent.photo == null) {
                sent.photo = old.photo;
            }
            sent.appUserId = old.appUserId;
            staff.set(staff.indexOf(old), sent);
            return Reply.ok(base("Staff updated", String.valueOf(sent.staffId)));
        }
    }

    // ---- sessions ----

    /** config/session: SessionDetails JSON; the new session becomes the current one, its id is the reply's Id. */
    static Reply session(Store store, Request request) {
        JsonObject sent = request.json().getAsJsonObject();
        String name = string(sent, "SessionName");
        LocalDate start;
        LocalDate end;
        try {
            start = LocalDate.parse(string(sent, "StartDate"));
            end = LocalDate.parse(string(sent, "EndDate"));
        } catch (DateTimeParseException | NullPointerException e) {
            return refuse(400, "Start and end dates are required (yyyy-MM-dd)");
        }
        if (blank(name)) {
            return refuse(400, "Session name is required");
        }
        if (!start.isBefore(end)) {
            return refuse(400, "The session must end after it starts");
        }
        synchronized (store) {
            Store.BusSession session = new Store.BusSession();
            session.sessionId = Store.nextId(store.data().busSessions, s -> s.sessionId);
            session.sessionName = name;
            session.startDate = start.toString();
            session.endDate = end.toString();
            store.data().busSessions.add(session);
            store.data().busSessionId = session.sessionId;
            return Reply.ok(base("Session created", String.valueOf(session.sessionId)));
        }
    }

    static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---- routes ----

    /** The app's RouteInfo of a leg, with its allotment in the current session. */
    static JsonObject legJson(Store store, Store.BusLeg leg) {
        Store.BusAllotment a = store.busAllotmentOfLeg(leg.routeId);
        JsonObject o = new JsonObject();
        o.addProperty("RouteId", leg.routeId);
        o.addProperty("MainRouteId", leg.mainRouteId);
        o.addProperty("InstituteId", store.school().schoolId);
        o.addProperty("RouteType", leg.routeType);
        o.addProperty("FromStop", leg.fromStop);
        o.addProperty("ToStop", leg.toStop);
        o.addProperty("IsActive", true);
        o.addProperty("IsConfigured", !store.busStopsOf(leg.routeId).isEmpty());
        o.addProperty("IsAssigned", a != null);
        o.addProperty("RVAllotId", a == null ? 0 : a.rvAllotId);
        o.addProperty("VehicleId", a == null ? 0 : a.vehicleId);
        o.addProperty("DriverId", a == null ? 0 : a.driverId);
        o.addProperty("ConductorId", a == null ? 0 : a.conductorId);
        return o;
    }

    /** A main route's legs, up ("1") before down ("2"). */
    static List<Store.BusLeg> legsOf(Store store, int mainRouteId) {
        List<Store.BusLeg> legs = new ArrayList<>();
        for (Store.BusLeg leg : store.data().busLegs) {
            if (leg.mainRouteId == mainRouteId) {
                legs.add(leg);
            }
        }
        legs.sort((a, b) -> a.routeType.compareTo(b.routeType));
        return legs;
    }

    static JsonObject mainRouteJson(Store.BusRoute route) {
        JsonObject o = new JsonObject();
        o.addProperty("MainRouteId", route.mainRouteId);
        o.addProperty("RouteName", route.routeName);
        o.addProperty("RouteNo", route.routeNo);
        o.addProperty("IsActive", route.isActive);
        return o;
    }

    /** route/byInstitute: form id -> RouteOverview {MainRouteList, SubRouteList}; null lists when no route exists. */
    static Reply routesByInstitute(Store store, Request request) {
        synchronized (store) {
            JsonArray mains = new JsonArray();
            JsonArray legs = new JsonArray();
            for (Store.BusRoute route : store.data().busRoutes) {
                mains.add(mainRouteJson(route));
                for (Store.BusLeg leg : legsOf(store, route.mainRouteId)) {
                    legs.add(legJson(store, leg));
                }
            }
            JsonObject o = base("", "0");
            o.add("MainRouteList", mains.size() == 0 ? null : mains);
            o.add("SubRouteList", mains.size() == 0 ? null : legs);
            return Reply.ok(o);
        }
    }

    /** route/setup: RouteOverview {MainRoute, SubRouteList [up, down]} -> the saved route with its ids. */
    static Reply setupRoute(Store store, Request request) {
        JsonObject sent = request.json().getAsJsonObject();
        JsonObject main = sent.has("MainRoute") && sent.get("MainRoute").isJsonObject() ? sent.getAsJsonObject("MainRoute") : null;
        JsonArray subs = sent.has("SubRouteList") && sent.get("SubRouteList").isJsonArray() ? sent.getAsJsonArray("SubRouteList") : null;
        if (main == null || blank(string(main, "RouteName")) || blank(string(main, "RouteNo")) || subs == null || subs.size() != 2) {
            return refuse(400, "A route needs a name, a number, an up and a down leg");
        }
        synchronized (store) {
            Store.BusRoute route = new Store.BusRoute();
            route.mainRouteId = Store.nextId(store.data().busRoutes, r -> r.mainRouteId);
            route.routeName = string(main, "RouteName").trim();
            route.routeNo = string(main, "RouteNo").trim();
            route.isActive = true;
            JsonArray legs = new JsonArray();
            List<Store.BusLeg> added = new ArrayList<>();
            for (JsonElement e : subs) {
                JsonObject sub = e.getAsJsonObject();
                Store.BusLeg leg = new Store.BusLeg();
                leg.mainRouteId = route.mainRouteId;
                leg.routeType = string(sub, "RouteType");
                leg.fromStop = string(sub, "FromStop");
                leg.toStop = string(sub, "ToStop");
                if (blank(leg.fromStop) || blank(leg.toStop) || !("1".equals(leg.routeType) || "2".equals(leg.routeType))) {
                    return refuse(400, "Each leg needs its first and last stop");
                }
                added.add(leg);
            }
            store.data().busRoutes.add(route);
            for (Store.BusLeg leg : added) {
                leg.routeId = Store.nextId(store.data().busLegs, l -> l.routeId);
                store.data().busLegs.add(leg);
                legs.add(legJson(store, leg));
            }
            JsonObject o = base("Route saved", String.valueOf(route.mainRouteId));
            o.add("MainRoute", mainRouteJson(route));
            o.add("SubRouteList", legs);
            return Reply.ok(o);
        }
    }

    /** route/config: RouteDetails {RouteId, StopList, PathList} replaces the leg's stops and path. */
    static Reply configureRoute(Store store, Request request) {
        JsonObject sent = request.json().getAsJsonObject();
        int routeId = sent.has("RouteId") ? sent.get("RouteId").getAsInt() : 0;
        Store.BusStop[] stops = sent.has("StopList") ? Store.GSON.fromJson(sent.get("StopList"), Store.BusStop[].class) : null;
        Store.BusPathPoint[] path = sent.has("PathList") ? Store.GSON.fromJson(sent.get("PathList"), Store.BusPathPoint[].class) : null;
        synchronized (store) {
            if (store.busLeg(routeId) == null) {
                return refuse(404, "No such route");
            }
            if (stops == null || stops.length == 0) {
                return refuse(400, "Add at least one pickup point");
            }
            store.data().busStops.removeIf(s -> s.routeId == routeId);
            store.data().busPath.removeIf(p -> p.routeId == routeId);
            for (Store.BusStop stop : stops) {
                if (blank(stop.stopName)) {
                    return refuse(400, "Every pickup point needs a name");
                }
                stop.stopId = Store.nextId(store.data().busStops, s -> s.stopId);
                stop.routeId = routeId;
                store.data().busStops.add(stop);
            }
            for (Store.BusPathPoint point : path == null ? new Store.BusPathPoint[0] : path) {
                point.pathId = Store.nextId(store.data().busPath, p -> p.pathId);
                point.routeId = routeId;
                store.data().busPath.add(point);
            }
            return Reply.ok(base("Route configured", String.valueOf(routeId)));
        }
    }

    /** route/detail: form id (a leg), active -> RouteDetails {StopList, PathList}. */
    static Reply routeDetail(Store store, Request request) {
        int routeId = intForm(request, "id");
        synchronized (store) {
            if (store.busLeg(routeId) == null) {
                return refuse(404, "No such route");
            }
            JsonArray path = new JsonArray();
            for (Store.BusPathPoint p : store.data().busPath) {
                if (p.routeId == routeId) {
                    path.add(Store.GSON.toJsonTree(p));
                }
            }
            JsonObject o = base("", String.valueOf(routeId));
            o.addProperty("RouteId", routeId);
            o.add("StopList", Store.GSON.toJsonTree(store.busStopsOf(routeId)));
            o.add("PathList", path);
            return Reply.ok(o);
        }
    }

    /** route/deleteRouteStops: form id (a leg) -> its stops, path and the students' stops on it are removed. */
    static Reply deleteRouteStops(Store store, Request request) {
        int routeId = intForm(request, "id");
        synchronized (store) {
            if (store.busLeg(routeId) == null) {
                return refuse(404, "No such route");
            }
            List<Integer> stopIds = new ArrayList<>();
            for (Store.BusStop s : store.busStopsOf(routeId)) {
                stopIds.add(s.stopId);
            }
            store.data().busStops.removeIf(s -> s.routeId == routeId);
            store.data().busPath.removeIf(p -> p.routeId == routeId);
            store.data().busStudents.removeIf(s -> stopIds.contains(s.stopId));
            return Reply.ok(base("The route's stops are deleted", String.valueOf(routeId)));
        }
    }

    /** route/detailByInstitute: MainRouteList with each leg's RouteList and stops, and the vehicle with its allotted seats per allotted leg. */
    static Reply routeDetailByInstitute(Store store, Request request) {
        synchronized (store) {
            JsonArray mains = new JsonArray();
            JsonArray vehicles = new JsonArray();
            for (Store.BusRoute route : store.data().busRoutes) {
                JsonObject main = mainRouteJson(route);
                JsonArray legs = new JsonArray();
                for (Store.BusLeg leg : legsOf(store, route.mainRouteId)) {
                    JsonObject legJson = legJson(store, leg);
                    legJson.add("StopList", Store.GSON.toJsonTree(store.busStopsOf(leg.routeId)));
                    legs.add(legJson);
                    Store.BusAllotment a = store.busAllotmentOfLeg(leg.routeId);
                    if (a != null) {
                        JsonObject v = Store.GSON.toJsonTree(store.busVehicle(a.vehicleId)).getAsJsonObject();
                        v.addProperty("RouteId", leg.routeId);
                        v.addProperty("StudAllottedCount", store.busStudentsOf(a.rvAllotId).size());
                        vehicles.add(v);
                    }
                }
                main.add("RouteList", legs);
                mains.add(main);
            }
            JsonObject o = base("", "0");
            o.add("MainRouteList", mains);
            o.add("VehicleList", vehicles);
            return Reply.ok(o);
        }
    }

    // ---- allotments ----

    /** allot/route: RouteAllotment JSON -> Id is the RVAllotId of the leg's allotment in the session. */
    static Reply allotRoute(Store store, Request request) {
        Store.BusAllotment sent = body(request, Store.BusAllotment.class);
        JsonObject raw = request.json().getAsJsonObject();
        int allotmentId = raw.has("RouteAllotmentId") ? raw.get("RouteAllotmentId").getAsInt() : 0;
        synchronized (store) {
            Store.BusStaff driver = store.busStaffMember(sent.driverId);
            Store.BusStaff conductor = store.busStaffMember(sent.conductorId);
            if (store.busLeg(sent.routeId) == null || store.busVehicle(sent.vehicleId) == null) {
                return refuse(404, "No such route or vehicle");
            }
            if (driver == null || driver.staffType != 1 || (sent.conductorId != 0 && (conductor == null || conductor.staffType != 2))) {
                return refuse(400, "Choose a driver and a conductor");
            }
            Store.BusAllotment a = store.busAllotmentOfLeg(sent.routeId);
            if (a == null || (allotmentId != 0 && allotmentId != a.rvAllotId)) {
                a = new Store.BusAllotment();
                a.rvAllotId = Store.nextId(store.data().busAllotments, x -> x.rvAllotId);
                a.routeId = sent.routeId;
                store.data().busAllotments.add(a);
            }
            a.vehicleId = sent.vehicleId;
            a.driverId = sent.driverId;
            a.conductorId = sent.conductorId;
            a.sessionId = store.data().busSessionId;
            return Reply.ok(base("Vehicle and staff assigned to the route", String.valueOf(a.rvAllotId)));
        }
    }

    /** The app's StudentDetail of a student, allotted on an allotment (a may be null). */
    static JsonObject studentJson(Store store, Store.Student student, Store.BusStudent allot) {
        JsonObject o = new JsonObject();
        o.addProperty("StudentId", student.regId);
        o.addProperty("TrackerStudId", student.regId);
        o.addProperty("StudentName", student.firstName + " " + student.lastName);
        o.addProperty("Gender", student.gender);
        o.addProperty("Address", student.address);
        o.addProperty("ContactNo", parentMobile(store, student.regId));
        o.addProperty("IsActive", true);
        o.addProperty("IsAllotted", allot != null);
        if (allot != null) {
            Store.BusAllotment a = store.busAllotment(allot.rvAllotId);
            Store.BusLeg leg = store.busLeg(a.routeId);
            o.addProperty("StudentAllotId", allot.studentAllotId);
            o.addProperty("RVAllotId", allot.rvAllotId);
            o.addProperty("StopId", allot.stopId);
            o.addProperty("RouteId", leg.routeId);
            o.addProperty("MainRouteId", leg.mainRouteId);
            o.addProperty("RouteType", Integer.parseInt(leg.routeType));
        }
        return o;
    }

    static String parentMobile(Store store, int regId) {
        for (Store.User u : store.data().users) {
            if (u.uaType == 3 && u.children.contains(regId)) {
                return u.mobile;
            }
        }
        return null;
    }

    /** A student's allotments in the current session. */
    static List<Store.BusStudent> allotmentsOfStudent(Store store, int regId) {
        List<Store.BusStudent> list = new ArrayList<>();
        for (Store.BusStudent s : store.data().busStudents) {
            Store.BusAllotment a = store.busAllotment(s.rvAllotId);
            if (s.regId == regId && a != null && a.sessionId == store.data().busSessionId) {
                list.add(s);
            }
        }
        return list;
    }

    /** integration/getClass: form id -> ClassDivisionList of the school. */
    static Reply classes(Store store, Request request) {
        synchronized (store) {
            JsonArray list = new JsonArray();
            for (Store.Division d : store.data().divisions) {
                JsonObject o = new JsonObject();
                o.addProperty("ClassId", d.classId);
                o.addProperty("ClassName", store.schoolClass(d.classId).className);
                o.addProperty("DivId", d.divId);
                o.addProperty("DivName", d.divName);
                o.addProperty("Status", true);
                list.add(o);
            }
            JsonObject o = base("", "0");
            o.add("ClassDivisionList", list);
            return Reply.ok(o);
        }
    }

    /** integration/getStudentByClass: form school, class, div -> one record per student and allotted leg (one unallotted record otherwise). */
    static Reply studentsByClass(Store store, Request request) {
        int classId = intForm(request, "class");
        int divId = intForm(request, "div");
        synchronized (store) {
            JsonArray list = new JsonArray();
            for (Store.Student s : store.data().students) {
                if (s.classId == classId && s.divId == divId) {
                    List<Store.BusStudent> allots = allotmentsOfStudent(store, s.regId);
                    if (allots.isEmpty()) {
                        list.add(studentJson(store, s, null));
                    }
                    for (Store.BusStudent allot : allots) {
                        list.add(studentJson(store, s, allot));
                    }
                }
            }
            JsonObject o = base("", "0");
            o.add("StudentDetailList", list);
            return Reply.ok(o);
        }
    }

    /**
     * allot/student: StudentListRequest {StudentDetailList: one entry per leg with RVAllotId and StopId}.
     * The stop must be on the allotment's leg, and a student new to a leg needs a free seat in its vehicle.
     */
    static Reply allotStudents(Store store, Request request) {
        JsonObject sent = request.json().getAsJsonObject();
        JsonArray entries = sent.has("StudentDetailList") ? sent.getAsJsonArray("StudentDetailList") : new JsonArray();
        synchronized (store) {
            if (entries.size() == 0) {
                return refuse(400, "Choose a student and a stop");
            }
            List<Store.BusStudent> saved = new ArrayList<>();
            for (JsonElement e : entries) {
                JsonObject entry = e.getAsJsonObject();
                int regId = entry.get("StudentId").getAsInt();
                int rvAllotId = entry.has("RVAllotId") ? entry.get("RVAllotId").getAsInt() : 0;
                int stopId = entry.has("StopId") ? entry.get("StopId").getAsInt() : 0;
                Store.BusAllotment a = store.busAllotment(rvAllotId);
                Store.Student student = store.student(regId);
                if (student == null || a == null || a.sessionId != store.data().busSessionId) {
                    return refuse(400, "Assign a vehicle to this route first");
                }
                boolean stopOnLeg = false;
                for (Store.BusStop stop : store.busStopsOf(a.routeId)) {
                    stopOnLeg |= stop.stopId == stopId;
                }
                if (!stopOnLeg) {
                    return refuse(400, "Choose a stop of this route");
                }
                List<Store.BusStudent> onLeg = store.busStudentsOf(rvAllotId);
                boolean already = onLeg.stream().anyMatch(s -> s.regId == regId);
                Store.BusVehicle vehicle = store.busVehicle(a.vehicleId);
                if (!already && onLeg.size() >= vehicle.capacity) {
                    return refuse(409, "No seat left in " + vehicle.vehicleNo);
                }
                Store.BusStudent allot = new Store.BusStudent();
                allot.regId = regId;
                allot.rvAllotId = rvAllotId;
                allot.stopId = stopId;
                saved.add(allot);
            }
            JsonArray list = new JsonArray();
            for (Store.BusStudent allot : saved) {
                Store.BusLeg leg = store.busLeg(store.busAllotment(allot.rvAllotId).routeId);
                // A student has one stop per leg direction: the new one replaces it.
                store.data().busStudents.removeIf(s -> s.regId == allot.regId
                        && store.busAllotment(s.rvAllotId) != null
                        && store.busLeg(store.busAllotment(s.rvAllotId).routeId).routeType.equals(leg.routeType));
                allot.studentAllotId = Store.nextId(store.data().busStudents, s -> s.studentAllotId);
                store.data().busStudents.add(allot);
                list.add(studentJson(store, store.student(allot.regId), allot));
            }
            JsonObject o = base("Student allotted", "0");
            o.add("StudentDetailList", list);
            return Reply.ok(o);
        }
    }

    /** DELETE allot/student/{TrackerStudId}: the student's allotments in the current session end. */
    static Reply deallocateStudent(Store store, Request request) {
        int regId;
        try {
            regId = Integer.parseInt(request.lastPathSegment());
        } catch (NumberFormatException e) {
            return refuse(400, "Student id must be a number");
        }
        synchronized (store) {
            List<Store.BusStudent> allots = allotmentsOfStudent(store, regId);
            if (allots.isEmpty()) {
                return refuse(404, "The student has no stop");
            }
            store.data().busStudents.removeAll(allots);
            return Reply.ok(base("Student removed from the route", String.valueOf(regId)));
        }
    }
}
