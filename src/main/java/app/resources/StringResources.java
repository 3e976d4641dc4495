package app.resources;

import com.melmetra.queenmary.R;

/**
 * String resource ids used by the bus-tracking helpers.
 */
public final class StringResources {
    public static final int error_internet = R.string.error_internet;
    public static final int geofence_not_available = R.string.geofence_not_available;
    public static final int geofence_too_many_geofences = R.string.geofence_too_many_geofences;
    public static final int geofence_too_many_pending_intents = R.string.geofence_too_many_pending_intents;
    public static final int unknown_geofence_error = R.string.unknown_geofence_error;
    public static final int error_address = R.string.error_address;
    public static final int error_email_id = R.string.error_email_id;
    public static final int error_end_date_not_big = R.string.error_end_date_not_big;
    public static final int error_field_empty = R.string.error_field_empty;
    public static final int error_first_name = R.string.error_first_name;
    public static final int error_last_name = R.string.error_last_name;
    public static final int error_mobile_no = R.string.error_mobile_no;
    public static final int error_no_plate = R.string.error_no_plate;
    public static final int error_no_trip_found = R.string.error_no_trip_found;
    public static final int error_route_name = R.string.error_route_name;
    public static final int error_route_no = R.string.error_route_no;
    public static final int error_session_end_date = R.string.error_session_end_date;
    public static final int error_session_name = R.string.error_session_name;
    public static final int error_session_start_date = R.string.error_session_start_date;
    public static final int error_vehicle_name = R.string.error_vehicle_name;
    public static final int geofence_transition_entered = R.string.geofence_transition_entered;
    public static final int geofence_transition_exited = R.string.geofence_transition_exited;
    public static final int google_api_key = R.string.google_api_key;
    public static final int label_waring = R.string.label_waring;
    public static final int lbl_old_session_data_not_recover = R.string.lbl_old_session_data_not_recover;
    public static final int message_add_student_first = R.string.message_add_student_first;
    public static final int message_geo_fence_remove = R.string.message_geo_fence_remove;
    public static final int message_student_configure_first = R.string.message_student_configure_first;
    public static final int student_configure_success = R.string.student_configure_success;
    public static final int title_add_photo = R.string.title_add_photo;
    public static final int title_assign_trips = R.string.title_assign_trips;
    public static final int title_bus_is_here = R.string.title_bus_is_here;
    public static final int title_cancel = R.string.title_cancel;
    public static final int title_choose_from_gallery = R.string.title_choose_from_gallery;
    public static final int title_end_trip = R.string.title_end_trip;
    public static final int title_na = R.string.title_na;
    public static final int title_ongoing = R.string.title_ongoing;
    public static final int title_registered_staff = R.string.title_registered_staff;
    public static final int title_route_registration = R.string.title_route_registration;
    public static final int title_save = R.string.title_save;
    public static final int title_session_configuration = R.string.title_session_configuration;
    public static final int title_staff_registration = R.string.title_staff_registration;
    public static final int title_start_trip = R.string.title_start_trip;
    public static final int title_take_photo = R.string.title_take_photo;
    public static final int title_trip_finish = R.string.title_trip_finish;
    public static final int title_update = R.string.title_update;
    public static final int title_vehicle_registration = R.string.title_vehicle_registration;
    public static final int title_yet_to_start = R.string.title_yet_to_start;
}
