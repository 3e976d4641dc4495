package app.resources;

import com.melmetra.queenmary.R;

/**
 * Layout resource ids used by the bus-tracking screens and adapters.
 */
public final class LayoutResources {
    public static final int activity_parent_map = R.layout.activity_parent_map;
    public static final int activity_registration_form_holder = R.layout.activity_registration_form_holder;
    public static final int activity_student_allotment = R.layout.activity_student_allotment;
    public static final int activity_trip = R.layout.activity_trip;
    public static final int activity_trip_map = R.layout.activity_trip_map;
    public static final int dialog_student_by_stop = R.layout.dialog_student_by_stop;
    public static final int fragment_route_registration = R.layout.fragment_route_registration;
    public static final int fragment_session_config = R.layout.fragment_session_config;
    public static final int fragment_staff_list = R.layout.fragment_staff_list;
    public static final int fragment_staff_registration = R.layout.fragment_staff_registration;
    public static final int fragment_vehicle_register = R.layout.fragment_vehicle_register;
    public static final int list_entites = R.layout.list_entites;
    public static final int list_route_by_staff = R.layout.list_route_by_staff;
    public static final int list_route_by_student = R.layout.list_route_by_student;
    public static final int list_student_by_stop = R.layout.list_student_by_stop;
}
