// School server stand-in: the bus-tracking part's trip paths under /tracking/ (trip lists, running a trip, following it).
package server;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class TripApi {
    private TripApi() {
    }

    static void register(Map<String, SchoolServer.Route> routes) {
        TrackingApi.put(routes, "POST route/byAdmin", TripApi::byInstitute);
        TrackingApi.put(routes, "POST route/byStaff", TripApi::byStaff);
        TrackingApi.put(routes, "POST route/byStudent", TripApi::byParent);
        TrackingApi.put(routes, "POST trip/action", TripApi::action);
        TrackingApi.put(routes, "POST trip/track", TripApi::track);
        TrackingApi.put(routes, "POST trip/trackStop", TripApi::trackStop);
        TrackingApi.put(routes, "POST trip/detail", TripApi::detail);
    }

    /** The app shows "N/A" for an empty name or number (a leg without a conductor). */
    static String name(Store.BusStaff staff) {
        return staff == null ? "" : staff.name + " " + staff.lastName;
    }

    /** The app's AllottedRoute of an allotment with today's trip (TripStatus 0 yet to start, 1 ongoing, 2 finished). */
    static JsonObject allottedJson(Store store, Store.BusAllotment a) {
        Store.BusLeg leg = store.busLeg(a.routeId);
        Store.BusRoute route = null;
        for (Store.BusRoute r : store.data().busRoutes) {
            route = r.mainRouteId == leg.mainRouteId ? r : route;
        }
        Store.BusVehicle vehicle = store.busVehicle(a.vehicleId);
        Store.BusStaff driver = store.busStaffMember(a.driverId);
        Store.BusStaff conductor = store.busStaffMember(a.conductorId);
        Store.BusTrip trip = store.busTripToday(a.rvAllotId);
        JsonObject o = new JsonObject();
        o.addProperty("RouteId", leg.routeId);
        o.addProperty("RVAllotId", a.rvAllotId);
        o.addProperty("InstituteId", store.school().schoolId);
        o.addProperty("RouteName", route.routeName);
        o.addProperty("RouteNumber", route.routeNo);
        o.addProperty("FromStop", leg.fromStop);
        o.addProperty("ToStop", leg.toStop);
        o.addProperty("RouteType", Integer.parseInt(leg.routeType));
        o.addProperty("DriverId", a.driverId);
        o.addProperty("DriverName", name(driver));
        o.addProperty("DriverContactNo", driver == null ? "" : driver.contactNo);
        o.addProperty("ConductorId", a.conductorId);
        o.addProperty("ConductorName", name(conductor));
        o.addProperty("ConductorContactNo", conductor == null ? "" : conductor.contactNo);
        o.addProperty("VehicleId", a.vehicleId);
        o.addProperty("VehicleName", vehicle.vehicleName);
        o.addProperty("VehicleNumber", vehicle.vehicleNo);
        o.addProperty("VehicleType", vehicle.vehicleType);
        o.addProperty("Capacity", vehicle.capacity);
        o.addProperty("TripId", trip == null ? 0 : trip.tripId);
        o.addProperty("TripStatus", trip == null ? 0 : trip.status);
        o.addProperty("TripStartTime", trip == null ? null : trip.startTime);
        o.addProperty("TripEndTime", trip == null ? null : trip.endTime);
        return o;
    }

    static Reply allotted(Store store, java.util.function.Predicate<Store.BusAllotment> which) {
        synchronized (store) {
            JsonArray list = new JsonArray();
            for (Store.BusAllotment a : store.data().busAllotments) {
                if (a.sessionId == store.data().busSessionId && which.test(a)) {
                    list.add(allottedJson(store, a));
                }
            }
            JsonObject o = TrackingApi.base("", "0");
            o.add("AllottedRouteList", list);
            return Reply.ok(o);
        }
    }

    /** route/byAdmin: form id (the institute) -> every allotted leg of the current session. */
    static Reply byInstitute(Store store, Request request) {
        return allotted(store, a -> true);
    }

    /** route/byStaff: form id (a driver's or conductor's staff id) -> the legs they drive or conduct. */
    static Reply byStaff(Store store, Request request) {
        int staffId = TrackingApi.intForm(request, "id");
        return allotted(store, a -> a.driverId == staffId || a.conductorId == staffId);
    }

    /** route/byStudent: form id (the parent's tracker id, the UaId) -> each child's allotted legs with the child's own stop. */
    static Reply byParent(Store store, Request request) {
        int uaId = TrackingApi.intForm(request, "id");
        synchronized (store) {
            Store.User parent = store.userByUaId(uaId);
            JsonArray list = new JsonArray();
            for (Store.BusStudent s : store.data().busStudents) {
                Store.BusAllotment a = store.busAllotment(s.rvAllotId);
                if (parent != null && parent.children.contains(s.regId) && a.sessionId == store.data().busSessionId) {
                    JsonObject o = allottedJson(store, a);
                    for (Store.BusStop stop : store.busStopsOf(a.routeId)) {
                        if (stop.stopId == s.stopId) {
                            o.addProperty("StopId", stop.stopId);
                            o.addProperty("StopName", stop.stopName);
                            o.addProperty("Latitude", stop.latitude);
                            o.addProperty("Longitude", stop.longitude);
                        }
                    }
                    o.addProperty("StudAllotId", s.studentAllotId);
                    o.addProperty("StudId", s.regId);
                    list.add(o);
                }
            }
            JsonObject o = TrackingApi.base("", "0");
            o.add("StudentRoute", list);
            return Reply.ok(o);
        }
    }

    /**
     * trip/action: TripUpdateRequest. The app sends the same action to start and to end, so a running
     * trip of that id ends (Id "0"); otherwise the leg's trip starts (Id is the running trip's id).
     */
    static Reply action(Store store, Request request) {
        JsonObject sent = request.json().getAsJsonObject();
        int tripId = sent.has("TripId") ? sent.get("TripId").getAsInt() : 0;
        int routeId = sent.has("RouteId") ? sent.get("RouteId").getAsInt() : 0;
        synchronized (store) {
            Store.BusTrip trip = store.busTrip(tripId);
            String now = LocalDateTime.now().withNano(0).toString();
            if (trip != null && trip.status == 1) {
                trip.status = 2;
                trip.endTime = now;
                return Reply.ok(TrackingApi.base("Trip ended", "0"));
            }
            Store.BusAllotment a = store.busAllotmentOfLeg(routeId);
            if (a == null) {
                return TrackingApi.refuse(404, "This route has no vehicle assigned");
            }
            Store.BusTrip today = store.busTripToday(a.rvAllotId);
            if (today != null && today.status == 1) {
                return Reply.ok(TrackingApi.base("The trip is running", String.valueOf(today.tripId)));
            }
            trip = new Store.BusTrip();
            trip.tripId = Store.nextId(store.busTrips(), t -> t.tripId);
            trip.rvAllotId = a.rvAllotId;
            trip.status = 1;
            trip.startTime = now;
            store.busTrips().add(trip);
            return Reply.ok(TrackingApi.base("Trip started", String.valueOf(trip.tripId)));
        }
    }

    static Store.BusTripPoint[] points(Request request) {
        JsonObject sent = request.json().getAsJsonObject();
        JsonElement list = sent.get("TripList");
        return list == null || list.isJsonNull() ? new Store.BusTripPoint[0] : Store.GSON.fromJson(list, Store.BusTripPoint[].class);
    }

    /** Keeps the points of running trips; returns how many. */
    static int keep(Store store, Store.BusTripPoint[] points) {
        int kept = 0;
        for (Store.BusTripPoint p : points) {
            Store.BusTrip trip = store.busTrip(p.tripId);
            if (trip != null && trip.status == 1) {
                p.tripDetailId = Store.nextId(store.busTripPoints(), x -> x.tripDetailId);
                p.tripDateTime = LocalDateTime.now().withNano(0).toString();
                store.busTripPoints().add(p);
                kept++;
            }
        }
        return kept;
    }

    /** trip/track: TripListResponse with every fix since the last accepted post; fixes of trips that aren't running are dropped. */
    static Reply track(Store store, Request request) {
        Store.BusTripPoint[] points = points(request);
        synchronized (store) {
            return Reply.ok(TrackingApi.base(keep(store, points) + " positions saved", "0"));
        }
    }

    /** trip/trackStop: one point with StopId and FenceStatus (1 entered, 2 left) -> the students of that stop on the trip's leg. */
    static Reply trackStop(Store store, Request request) {
        Store.BusTripPoint[] points = points(request);
        synchronized (store) {
            if (points.length != 1 || keep(store, points) == 0) {
                return TrackingApi.refuse(409, "The trip is not running");
            }
            Store.BusTrip trip = store.busTrip(points[0].tripId);
            JsonArray students = new JsonArray();
            for (Store.BusStudent s : store.busStudentsOf(trip.rvAllotId)) {
                if (s.stopId == points[0].stopId) {
                    students.add(TrackingApi.studentJson(store, store.student(s.regId), s));
                }
            }
            JsonObject o = TrackingApi.base("", "0");
            o.add("StudentDetailList", students);
            return Reply.ok(o);
        }
    }

    /**
     * trip/detail: form id (a trip), tdId (the last TripDetailId seen), multiple -> TripList: the newest
     * position (every position after tdId when multiple is 1); null before the trip sent one.
     */
    static Reply detail(Store store, Request request) {
        int tripId = TrackingApi.intForm(request, "id");
        int after = TrackingApi.intForm(request, "tdId");
        boolean multiple = TrackingApi.intForm(request, "multiple") == 1;
        synchronized (store) {
            if (store.busTrip(tripId) == null) {
                return TrackingApi.refuse(404, "No such trip");
            }
            List<Store.BusTripPoint> fixes = new ArrayList<>();
            for (Store.BusTripPoint p : store.busTripPoints()) {
                if (p.tripId == tripId && p.fenceStatus == 0 && (!multiple || p.tripDetailId > after)) {
                    fixes.add(p);
                }
            }
            JsonObject o = new JsonObject();
            o.add("TripList", fixes.isEmpty() ? null
                    : Store.GSON.toJsonTree(multiple ? fixes : fixes.subList(fixes.size() - 1, fixes.size())));
            return Reply.ok(o);
        }
    }
}
