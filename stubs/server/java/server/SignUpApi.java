// School server stand-in: sign-up: registration codes, student and faculty registration, locations, school registration, subscription plans and renewal.
package server;

import java.security.SecureRandom;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static server.Request.text;

final class SignUpApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private SignUpApi() {
    }

    static void register(Map<String, SchoolServer.Route> routes) {
        routes.put("POST base/registerV2", SignUpApi::fetchRegistration);
        routes.put("POST base/stateV2", SignUpApi::states);
        routes.put("POST base/checkAddressInDB", SignUpApi::checkAddress);
        routes.put("POST registration/studentV2", SignUpApi::registerStudent);
        routes.put("POST school/registerV4", SignUpApi::registerSchool);
        routes.put("POST school/getSubscriptionPlan", SignUpApi::plans);
        routes.put("POST school/activateSchool", SignUpApi::activateSchool);
        routes.put("POST school/renew_subscription", SignUpApi::renew);
    }

    private static JsonObject json(Request request, String header) {
        String info = request.header(header);
        try {
            JsonObject o = info == null ? null : Store.GSON.fromJson(info, JsonObject.class);
            if (o == null) {
                throw new Request.BadRequest(header + " is missing");
            }
            return o;
        } catch (com.google.gson.JsonParseException e) {
            throw new Request.BadRequest(header + " is not JSON");
        }
    }

    /** A new login's password; the real service sends it by SMS, this one prints it. */
    private static void sendCredentials(Store.User user) {
        user.userName = user.mobile;
        user.password = String.valueOf(100000 + RANDOM.nextInt(900000));
        user.firstLogin = true;
        System.out.println("SMS to " + user.mobile + ": your user name is " + user.userName + " and your password "
                + user.password);
    }

    /** model.value.LocationData: every country, the states of one, the cities of one of its states. */
    private static JsonObject address(Store store, Store.Country country, String stateName) {
        JsonArray countries = new JsonArray();
        for (Store.Country c : store.data().countries) {
            JsonObject o = new JsonObject();
            o.addProperty("countryId", c.countryId);
            o.addProperty("countryName", c.countryName);
            o.addProperty("countryCode", c.countryCode);
            countries.add(o);
        }
        JsonObject o = states(store, country == null ? null : country.countryId, stateName);
        o.add("Country", countries);
        return o;
    }

    /** {States, Districts, Cities}: the country's states and the cities of the named state, else of its first. */
    private static JsonObject states(Store store, String countryId, String stateName) {
        JsonArray states = new JsonArray();
        int stateId = 0;
        for (Store.State s : store.data().states) {
            if (String.valueOf(s.countryId).equals(countryId)) {
                states.add(Store.GSON.toJsonTree(s));
                if (stateId == 0 || s.stateName.equalsIgnoreCase(stateName)) {
                    stateId = s.stateId;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("States", states);
        o.add("Districts", new JsonArray());
        o.add("Cities", ProfileApi.cityList(store, stateId));
        return o;
    }

    private static Store.Country country(Store store, String idOrName) {
        for (Store.Country c : store.data().countries) {
            if (c.countryId.equals(idOrName) || c.countryName.equalsIgnoreCase(idOrName)
                    || c.countryCode.equalsIgnoreCase(idOrName)) {
                return c;
            }
        }
        return null;
    }

    /** base/registerV2: headers type (3 student code, 2 faculty code), id (the code) -> StudentProfileResponse, or 404. */
    static Reply fetchRegistration(Store store, Request request) {
        String type = request.header("type");
        String code = request.header("id");
        synchronized (store) {
            Store.School school = store.school();
            JsonObject o = new JsonObject();
            if ("3".equals(type)) {
                Store.StudentCode c = code == null ? null : store.studentCode(code.trim());
                if (c == null) {
                    return Reply.error(404, "No student has this registration code");
                }
                JsonObject info = new JsonObject();
                info.addProperty("FirstName", c.firstName);
                info.addProperty("LastName", c.lastName);
                info.addProperty("SchoolName", school.schoolName);
                info.addProperty("StudentClass", store.schoolClass(c.classId).className);
                info.addProperty("StudentDivision", store.division(c.divId).divName);
                info.addProperty("ClassId", String.valueOf(c.classId));
                info.addProperty("DivisionId", String.valueOf(c.divId));
                info.addProperty("SchoolId", String.valueOf(school.schoolId));
                info.addProperty("StdId", String.valueOf(c.regId));
                info.addProperty("RegistrationStatus", c.used);
                info.addProperty("MobileNo", c.mobileNo);
                info.addProperty("CountryCode", c.countryCode);
                o.add("StudentRegistrationInfo", info);
                o.add("Address", address(store, country(store, c.countryCode), null));
            } else if ("2".equals(type)) {
                Store.FacultyCode c = code == null ? null : store.facultyCode(code.trim());
                if (c == null || c.schoolId != school.schoolId) {
                    return Reply.error(404, "No school has this registration code");
                }
                JsonObject s = new JsonObject();
                s.addProperty("SchoolId", school.schoolId);
                s.addProperty("SchoolName", school.schoolName);
                s.addProperty("SchoolShortName", school.schoolShortName);
                s.addProperty("SocietyId", String.valueOf(school.societyId));
                s.addProperty("SocietyName", school.societyName);
                s.addProperty("UniqueId", school.uniqueId);
                o.add("School", s);
                JsonArray designations = new JsonArray();
                for (Store.Designation d : store.data().designations) {
                    JsonObject item = Store.GSON.toJsonTree(d).getAsJsonObject();
                    item.addProperty("SchoolId", school.schoolId);
                    designations.add(item);
                }
                o.add("Designation", designations);
                Store.Country first = store.data().countries.isEmpty() ? null : store.data().countries.get(0);
                o.add("Address", address(store, first, null));
            } else {
                return Reply.error(400, "type must be 2 or 3");
            }
            return Reply.ok(o);
        }
    }

    /** base/stateV2: header countryId -> LocationData {States, Districts, Cities of the first state}. */
    static Reply states(Store store, Request request) {
        String countryId = request.header("countryId");
        if (countryId == null) {
            return Reply.error(400, "countryId is missing");
        }
        synchronized (store) {
            return Reply.ok(states(store, countryId.trim(), null));
        }
    }

    /**
     * base/checkAddressInDB: headers country, state, city (names from the device's address), type, id ->
     * StudentProfileResponse {Address, Society, Designation, Subscription}.
     */
    static Reply checkAddress(Store store, Request request) {
        String country = request.header("country");
        String state = request.header("state");
        synchronized (store) {
            Store.School school = store.school();
            JsonObject o = new JsonObject();
            o.add("Address", address(store, country == null ? null : country(store, country.trim()), state));
            JsonObject society = new JsonObject();
            society.addProperty("SocietyId", String.valueOf(school.societyId));
            society.addProperty("SocietyName", school.societyName);
            JsonArray societies = new JsonArray();
            societies.add(society);
            o.add("Society", societies);
            o.add("Designation", Store.GSON.toJsonTree(store.data().designations));
            o.add("Subscription", Store.GSON.toJsonTree(store.data().subscriptionTypes));
            return Reply.ok(o);
        }
    }

    /**
     * registration/studentV2: header reginfo = StudentProfile JSON. The student of an unused code joins
     * the school, and the father's mobile number becomes the parents' login (an existing parent login
     * with that number gets the child) -> BaseResponse, or 404/409/400.
     */
    static Reply registerStudent(Store store, Request request) {
        JsonObject p = json(request, "reginfo");
        String mobile = text(p, "FatherMobileNo");
        if (mobile.length() < 10 || text(p, "MiddleName").isEmpty() || text(p, "LastName").isEmpty()) {
            return Reply.error(400, "Name and father's mobile number are needed");
        }
        synchronized (store) {
            Store.StudentCode code = null;
            for (Store.StudentCode c : store.data().studentCodes) {
                if (String.valueOf(c.regId).equals(text(p, "RegId"))) {
                    code = c;
                }
            }
            if (code == null || !text(p, "SchoolId").equals(String.valueOf(store.school().schoolId))) {
                return Reply.error(404, "No such student");
            }
            if (code.used) {
                return Reply.error(409, "This student is already registered");
            }
            Store.City city;
            try {
                city = store.city(Integer.parseInt(text(p, "City")));
            } catch (NumberFormatException e) {
                city = null;
            }
            if (city == null) {
                return Reply.error(400, "No such city");
            }
            Store.User parent = null;
            for (Store.User u : store.usersOfType(3)) {
                if (mobile.equals(u.mobile)) {
                    parent = u;
                }
            }
            if (parent == null) {
                parent = new Store.User();
                parent.uaType = 3;
                parent.name = text(p, "MiddleName") + " " + text(p, "LastName");
                parent.gender = "M";
                parent.email = text(p, "EmailId");
                parent.mobile = mobile;
                parent.countryCode = text(p, "CountryCode");
                sendCredentials(parent);
            }
            Store.Student s = store.registerStudent(code, parent, text(p, "Gender"), text(p, "Address") + ", "
                    + text(p, "AddressLineSecond") + ", " + text(p, "LandMark") + ", " + city.cityName);
            return Reply.done("Registration completed", s.regId);
        }
    }

    /** registration/facultyV2 with FacultyId 0 (ProfileApi.saveFaculty hands it on): a new faculty login. */
    static Reply registerFaculty(Store store, JsonObject p, String name, String dob, String doj) {
        String mobile = text(p, "MobileNumber");
        if (mobile.length() < 10) {
            return Reply.error(400, "Mobile number is missing");
        }
        synchronized (store) {
            if (!text(p, "SchoolId").equals(String.valueOf(store.school().schoolId))) {
                return Reply.error(404, "No such school");
            }
            for (Store.User u : store.usersOfType(2)) {
                if (mobile.equals(u.mobile)) {
                    return Reply.error(409, "A faculty member with this mobile number is already registered");
                }
            }
            Store.User u = new Store.User();
            u.uaType = 2;
            u.name = name;
            u.gender = text(p, "Gender");
            u.email = text(p, "EmailAddress");
            u.mobile = mobile;
            u.address = text(p, "Address") + ", " + text(p, "AddressLineSecond") + ", " + text(p, "LandMark");
            u.dateOfBirth = dob;
            u.dateOfJoining = doj;
            u.countryCode = text(p, "CountryCode");
            sendCredentials(u);
            store.addUser(u);
            return Reply.done("Registration successful. Your user name and password are sent to " + mobile, u.regId);
        }
    }

    /** school/registerV4: header info = SchoolProfile JSON with its SubscriptionPayment -> BaseResponse; the school is stored unpaid. */
    static Reply registerSchool(Store store, Request request) {
        Store.NewSchool school = Store.GSON.fromJson(json(request, "info"), Store.NewSchool.class);
        if (school.schoolName == null || school.schoolName.trim().isEmpty() || school.uniqueId == null) {
            return Reply.error(400, "School name and unique id are needed");
        }
        synchronized (store) {
            if (store.newSchool(school.uniqueId) != null) {
                return Reply.error(409, "This institute is already registered");
            }
            try {
                if (store.city(Integer.parseInt(school.cityId)) == null) {
                    return Reply.error(400, "No such city");
                }
            } catch (NumberFormatException e) {
                return Reply.error(400, "No such city");
            }
            school.activated = false;
            return Reply.done("Your institute is registered", store.addSchool(school));
        }
    }

    /** school/getSubscriptionPlan: header id (a plan group, 0 for all) -> SubscriptionPlanList, or a BaseResponse message. */
    static Reply plans(Store store, Request request) {
        int id = request.intHeader("id");
        synchronized (store) {
            JsonArray plans = new JsonArray();
            for (Store.SubscriptionPlan p : store.data().subscriptionPlans) {
                if (id == 0 || p.sMasterID == id) {
                    plans.add(Store.GSON.toJsonTree(p));
                }
            }
            if (plans.size() == 0) {
                return Reply.ok(Reply.base(true, "No subscription plans", 0, null));
            }
            JsonObject o = new JsonObject();
            o.add("SubscriptionPlan", plans);
            return Reply.ok(o);
        }
    }

    /**
     * school/activateSchool: headers uniqueId, isSchoolVerified; the app sends it when the payment page
     * returns. Recorded; the school stays unpaid, as no payment is confirmed here.
     */
    static Reply activateSchool(Store store, Request request) {
        String uniqueId = request.header("uniqueId");
        synchronized (store) {
            Store.NewSchool school = uniqueId == null ? null : store.newSchool(uniqueId);
            if (school == null) {
                return Reply.error(404, "No such institute");
            }
            school.activated = true;
            school.isSchoolVerified = "true".equals(request.header("isSchoolVerified"));
            return Reply.done("Thank you. Your institute is activated once the payment is confirmed", school.schoolId);
        }
    }

    /** school/renew_subscription: header info = PaymentPlan JSON. Recorded; the subscription stays as it is. */
    static Reply renew(Store store, Request request) {
        Store.Payment plan = Store.GSON.fromJson(json(request, "info"), Store.Payment.class);
        synchronized (store) {
            if (!store.school().uniqueId.equals(plan.uniqueId) && store.newSchool(plan.uniqueId) == null) {
                return Reply.error(404, "No such institute");
            }
            boolean known = false;
            for (Store.SubscriptionPlan p : store.data().subscriptionPlans) {
                known |= String.valueOf(p.id).equals(plan.planId);
            }
            if (!known) {
                return Reply.error(400, "No such plan");
            }
            store.recordRenewal(plan);
            return Reply.done("Thank you. Your subscription is renewed once the payment is confirmed", 0);
        }
    }
}
