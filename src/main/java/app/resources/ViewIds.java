/*
 * Maps names to fixed int identifiers through public static final fields that other code reads by
 * name; the class has no methods and no instance state. A field given a literal in its declaration
 * is a compile-time constant, so Java inlines its value into any class compiled against it. The
 * rest are blank finals that the static block at the end sets once, when the class is first
 * initialized. Code that reads one of those goes through this class at run time. Adding or moving
 * a blank final means keeping its declaration and its single static-block assignment in step.
 */
package app.resources;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance adds nothing because every field here is static.
 */
public final class ViewIds {
    /**
     * ADD, MULTIPLY, SCREEN, SRC_ATOP, SRC_IN and SRC_OVER each have a lower-case twin further
     * down. Java names are case-sensitive, so each pair is two separate fields with separate
     * values: ADD is 2131296256 while add is 2131296338. Callers must use the exact case they
     * mean.
     */
    public static final int ADD = 2131296256;
    public static final int MULTIPLY = 2131296263;
    public static final int SCREEN = 2131296265;
    public static final int SRC_ATOP = 2131296270;
    public static final int SRC_IN = 2131296271;
    public static final int SRC_OVER = 2131296272;
    public static final int action0 = 2131296310;
    public static final int action_bar = 2131296314;
    public static final int action_bar_activity_content = 2131296315;
    public static final int action_bar_container = 2131296316;
    public static final int action_bar_root = 2131296317;
    public static final int action_bar_spinner = 2131296318;
    public static final int action_bar_subtitle = 2131296319;
    public static final int action_bar_title = 2131296320;
    public static final int action_container = 2131296321;
    public static final int action_context_bar = 2131296322;
    public static final int action_divider = 2131296323;
    public static final int action_image = 2131296326;
    public static final int action_menu_divider = 2131296327;
    public static final int action_menu_presenter = 2131296328;
    public static final int action_mode_bar = 2131296329;
    public static final int action_mode_bar_stub = 2131296330;
    public static final int action_mode_close_button = 2131296331;
    public static final int action_notification1 = 2131296332;
    /**
     * A blank final, assigned 2131296333 in the static block. That value falls between its
     * neighbours action_notification1 (2131296332) and action_text (2131296334). Because it is not
     * a constant variable, a reference from another class reads the field at run time and first
     * triggers initialization of this class.
     */
    public static final int action_settings;
    public static final int action_text = 2131296334;
    public static final int actions = 2131296335;
    public static final int activity_chooser_view_content = 2131296336;
    public static final int activity_driver_map = 2131296337;
    /**
     * The lower-case twin of ADD, with its own value. Swapping the two names in a caller silently
     * yields a different identifier.
     */
    public static final int add = 2131296338;
    public static final int adjust_height = 2131296339;
    public static final int adjust_width = 2131296340;
    public static final int alertTitle = 2131296341;
    public static final int always = 2131296347;
    public static final int async = 2131296358;
    public static final int auto = 2131296360;
    public static final int beginning = 2131296370;
    public static final int blocking = 2131296372;
    public static final int bold = 2131296373;
    public static final int bottom = 2131296374;
    public static final int bottom_sheet_title = 2131296375;
    /**
     * The fourteen bt_ fields from here to bt_view_trip are blank finals. They take the
     * consecutive values 2131296386 through 2131296399 in declaration order. Java's
     * definite-assignment rule rejects a blank static final that the static block never assigns or
     * assigns twice, so each new one needs exactly one assignment there.
     */
    public static final int bt_auto_route;
    public static final int bt_deallocate;
    public static final int bt_exit;
    public static final int bt_manual_route;
    public static final int bt_parent_view;
    public static final int bt_proceed;
    public static final int bt_save;
    public static final int bt_save_route_register;
    public static final int bt_save_staff_register;
    public static final int bt_save_vehicle_register;
    public static final int bt_submit;
    public static final int bt_trip_action;
    public static final int bt_view_route;
    public static final int bt_view_trip;
    /**
     * The btn_ group is also assigned in the static block, but its values are not consecutive:
     * 2131296406, 2131296425, 2131296441, 2131296443 and 2131296445.
     */
    public static final int btn_cancel;
    public static final int btn_go;
    public static final int btn_refresh;
    public static final int btn_remove;
    public static final int btn_save;
    /**
     * An inline constant. A changed literal here reaches other classes only once they are
     * recompiled, whereas a changed static-block value is seen as soon as this class is loaded.
     */
    public static final int button1 = 2131296476;
    public static final int button2 = 2131296477;
    public static final int buttonPanel = 2131296478;
    public static final int cancel_action = 2131296481;
    public static final int cb_disable_conductor;
    public static final int center = 2131296492;
    public static final int checkbox = 2131296499;
    public static final int chronometer = 2131296517;
    public static final int collapseActionView = 2131296550;
    public static final int container = 2131296566;
    public static final int content = 2131296568;
    public static final int contentPanel = 2131296569;
    public static final int coordinator = 2131296572;
    public static final int custom = 2131296581;
    public static final int customPanel = 2131296582;
    /**
     * cv_route_byStaff, cv_trip_down and cv_trip_up get 2131296598, 2131296607 and 2131296608 in
     * the static block.
     */
    public static final int cv_route_byStaff;
    public static final int cv_trip_down;
    public static final int cv_trip_up;
    public static final int dark = 2131296609;
    public static final int decor_content_parent = 2131296613;
    public static final int default_activity_button = 2131296616;
    public static final int design_bottom_sheet = 2131296620;
    public static final int design_menu_item_action_area = 2131296621;
    public static final int design_menu_item_action_area_stub = 2131296622;
    public static final int design_menu_item_text = 2131296623;
    public static final int design_navigation_view = 2131296624;
    public static final int disableHome = 2131296629;
    /**
     * Set to 2131296644 in the static block. That places it between disableHome (2131296629) and
     * dummy_framelayout_replacing_map (2131296646), which keep their literals inline.
     */
    public static final int drawer_layout;
    public static final int dummy_framelayout_replacing_map = 2131296646;
    public static final int edit_query = 2131296652;
    public static final int end = 2131296731;
    public static final int end_padder = 2131296733;
    public static final int establecimiento_icon = 2131296738;
    public static final int establecimiento_icon_2 = 2131296739;
    public static final int establecimiento_icon_sucursales = 2131296740;
    public static final int establecimiento_layout_favoritos_button = 2131296741;
    public static final int establecimiento_share_button = 2131296742;
    /**
     * The eighteen et_ fields are blank finals, running from et_address at 2131296743 to
     * et_vehicle_name at 2131296770 with gaps. For example, et_end_date is 2131296745 but
     * et_first_name is 2131296749.
     */
    public static final int et_address;
    public static final int et_email_id;
    public static final int et_end_date;
    public static final int et_first_name;
    public static final int et_from_down;
    public static final int et_from_up;
    public static final int et_last_name;
    public static final int et_mobile_no;
    public static final int et_no_plate;
    public static final int et_pick_up;
    public static final int et_route_name;
    public static final int et_route_no;
    public static final int et_session_name;
    public static final int et_start_date;
    public static final int et_stop_name;
    public static final int et_to_down;
    public static final int et_to_up;
    public static final int et_vehicle_name;
    public static final int expand_activities_button = 2131296773;
    public static final int expanded_menu = 2131296774;
    /**
     * fab and fab_info are assigned 2131296775 and 2131296785. expand_activities_button,
     * expanded_menu and fill keep inline values around them.
     */
    public static final int fab;
    public static final int fab_info;
    public static final int fill = 2131296791;
    public static final int filled = 2131296794;
    public static final int fixed = 2131296796;
    public static final int forever = 2131296802;
    public static final int fragment_holder;
    public static final int ghost_view = 2131296807;
    public static final int group_divider = 2131296816;
    public static final int home = 2131296824;
    public static final int homeAsUp = 2131296825;
    public static final int hybrid = 2131296830;
    public static final int icon = 2131296832;
    public static final int icon_group = 2131296833;
    public static final int icon_only = 2131296834;
    public static final int ifRoom = 2131296837;
    public static final int image = 2131296841;
    public static final int imageView = 2131296842;
    public static final int info = 2131296862;
    public static final int italic = 2131296867;
    public static final int item_touch_helper_previous_elevation = 2131296868;
    /**
     * The iv_ fields mix both kinds. iv_no_internet, iv_phone_icon, iv_student and iv_student_stop
     * are inline constants, and the rest are set in the static block. Which kind a field is
     * decides whether callers read it at run time or carry a compiled-in copy.
     */
    public static final int iv_active_status;
    public static final int iv_cancel;
    public static final int iv_change_photo;
    public static final int iv_entity_type;
    public static final int iv_no_internet = 2131296914;
    public static final int iv_phone_icon = 2131296919;
    public static final int iv_status_down;
    public static final int iv_status_up;
    public static final int iv_student = 2131296931;
    public static final int iv_student_stop = 2131296933;
    public static final int iv_trip_status;
    public static final int iv_vehicle;
    public static final int iv_vehicle_down;
    public static final int iv_vehicle_up;
    public static final int labeled = 2131296943;
    /**
     * Assigned 2131296948 in the static block. The similarly named iv_no_internet and
     * rl_no_internet carry inline values, so the three are distinct fields with distinct numbers.
     */
    public static final int layout_no_internet;
    public static final int left = 2131296980;
    public static final int light = 2131296983;
    public static final int line1 = 2131296985;
    public static final int line3 = 2131296986;
    public static final int listMode = 2131296991;
    public static final int list_item = 2131296993;
    public static final int ll_from = 2131297024;
    public static final int ll_no_plate = 2131297040;
    /**
     * ll_radio_gp is the only ll_ field set in the static block (2131297046). Its neighbours
     * ll_no_plate, ll_stop_name and the other ll_ fields are inline.
     */
    public static final int ll_radio_gp;
    public static final int ll_stop_name = 2131297058;
    public static final int ll_to = 2131297070;
    public static final int ll_trip_status = 2131297072;
    public static final int ll_vehicle_no_down = 2131297073;
    public static final int ll_vehicle_no_up = 2131297074;
    public static final int lv_student;
    /**
     * Set to 2131297096 in the static block. The inline field masked just after it is 2131297097.
     */
    public static final int map;
    public static final int masked = 2131297097;
    public static final int material_target_prompt_view = 2131297111;
    public static final int media_actions = 2131297121;
    public static final int menu_card_info;
    public static final int menu_fab_info;
    public static final int message = 2131297129;
    public static final int middle = 2131297133;
    public static final int mini = 2131297134;
    public static final int monospace = 2131297136;
    public static final int mtrl_child_content_container = 2131297155;
    public static final int mtrl_internal_children_alpha_tag = 2131297156;
    /**
     * The lower-case twin of MULTIPLY: 2131297168 here against 2131296263 for MULTIPLY.
     */
    public static final int multiply = 2131297168;
    public static final int nav_assign_route = 2131297171;
    /**
     * The nav_mi_ and nav_modify_ fields are blank finals, from 2131297181 to 2131297210.
     * nav_assign_route just above and nav_route_register through nav_vehicle_register below are
     * inline constants.
     */
    public static final int nav_mi_bus_allotment;
    public static final int nav_mi_configure_driver;
    public static final int nav_mi_parents_trip;
    public static final int nav_mi_route;
    public static final int nav_mi_session;
    public static final int nav_mi_staff_trip;
    public static final int nav_mi_student_assignment;
    public static final int nav_mi_vehicle;
    public static final int nav_modify_staff;
    public static final int nav_modify_vehicle;
    public static final int nav_route_register = 2131297216;
    public static final int nav_staff_register = 2131297217;
    public static final int nav_student_config = 2131297218;
    public static final int nav_trip = 2131297219;
    public static final int nav_vehicle_register = 2131297220;
    /**
     * Assigned 2131297221 in the static block. navigation_header_container right after it is
     * inline at 2131297227.
     */
    public static final int nav_view;
    public static final int navigation_header_container = 2131297227;
    public static final int never = 2131297228;
    public static final int none = 2131297235;
    public static final int normal = 2131297236;
    public static final int notification_background = 2131297238;
    public static final int notification_main_column = 2131297239;
    public static final int notification_main_column_container = 2131297240;
    public static final int outline = 2131297249;
    public static final int parallax = 2131297255;
    public static final int parentPanel = 2131297257;
    public static final int parent_matrix = 2131297259;
    public static final int pin = 2131297272;
    /**
     * profile_image and progress_bar are set to 2131297281 and 2131297283. progress_circular and
     * progress_horizontal beside them are inline at 2131297284 and 2131297285.
     */
    public static final int profile_image;
    public static final int progress_bar;
    public static final int progress_circular = 2131297284;
    public static final int progress_horizontal = 2131297285;
    public static final int radio = 2131297288;
    /**
     * radio_auto through radio_van take the consecutive values 2131297290 to 2131297296 in the
     * static block, while radio above is inline at 2131297288. rg_staff_type and rg_trip_type
     * follow at 2131297345 and 2131297346.
     */
    public static final int radio_auto;
    public static final int radio_bus;
    public static final int radio_conductor;
    public static final int radio_down;
    public static final int radio_driver;
    public static final int radio_up;
    public static final int radio_van;
    public static final int rg_staff_type;
    public static final int rg_trip_type;
    public static final int right = 2131297347;
    public static final int right_icon = 2131297349;
    public static final int right_side = 2131297350;
    public static final int rl_no_internet = 2131297381;
    /**
     * Assigned 2131297387, whereas rl_no_internet is inline at 2131297381. The four rv_ fields
     * below are set to 2131297406, 2131297432, 2131297437 and 2131297449.
     */
    public static final int rl_parent_view;
    public static final int rv_admin_trip;
    public static final int rv_route_by_staff;
    public static final int rv_staff_list;
    public static final int rv_vehicle_list;
    public static final int sans = 2131297450;
    public static final int satellite = 2131297451;
    public static final int save_non_transition_alpha = 2131297453;
    public static final int sb_capacity;
    /**
     * The lower-case twin of SCREEN, kept separate by case.
     */
    public static final int screen = 2131297458;
    public static final int scrollIndicatorDown = 2131297460;
    public static final int scrollIndicatorUp = 2131297461;
    public static final int scrollView = 2131297462;
    public static final int scrollable = 2131297463;
    public static final int search_badge = 2131297464;
    public static final int search_bar = 2131297465;
    public static final int search_button = 2131297466;
    public static final int search_close_btn = 2131297467;
    public static final int search_edit_frame = 2131297468;
    public static final int search_go_btn = 2131297470;
    public static final int search_mag_icon = 2131297471;
    public static final int search_plate = 2131297472;
    public static final int search_src_text = 2131297473;
    public static final int search_voice_btn = 2131297474;
    public static final int select_dialog_listview = 2131297475;
    public static final int selected = 2131297476;
    public static final int serif = 2131297479;
    public static final int shortcut = 2131297483;
    public static final int showCustom = 2131297484;
    public static final int showHome = 2131297485;
    public static final int showTitle = 2131297486;
    public static final int snackbar_action = 2131297493;
    public static final int snackbar_text = 2131297494;
    /**
     * The nine sp_ fields are assigned 2131297498 to 2131297507, skipping 2131297502. Right after
     * them, spacer is inline at 2131297508.
     */
    public static final int sp_class;
    public static final int sp_conductor;
    public static final int sp_division;
    public static final int sp_driver;
    public static final int sp_route_name;
    public static final int sp_stop_down;
    public static final int sp_stop_up;
    public static final int sp_student;
    public static final int sp_vehicle;
    public static final int spacer = 2131297508;
    public static final int split_action_bar = 2131297560;
    /**
     * src_atop, src_in and src_over are inline twins of the upper-case SRC_ fields, with different
     * values, for example 2131297565 against 2131296270 for SRC_ATOP.
     */
    public static final int src_atop = 2131297565;
    public static final int src_in = 2131297566;
    public static final int src_over = 2131297567;
    public static final int standard = 2131297568;
    public static final int start = 2131297569;
    public static final int status_bar_latest_event_content = 2131297575;
    public static final int stretch = 2131297579;
    public static final int submenuarrow = 2131297583;
    public static final int submit_area = 2131297584;
    /**
     * sw_traffic and switch_active get 2131297594 and 2131297595 in the static block.
     */
    public static final int sw_traffic;
    public static final int switch_active;
    public static final int tabMode = 2131297598;
    public static final int tag_transition_group = 2131297608;
    public static final int tag_unhandled_key_event_manager = 2131297609;
    public static final int tag_unhandled_key_listeners = 2131297610;
    /**
     * The tbl_ fields take 2131297617, 2131297618, 2131297619 and 2131297621. terrain follows
     * inline at 2131297622.
     */
    public static final int tbl_parent_map;
    public static final int tbl_registration;
    public static final int tbl_student_allotment;
    public static final int tbl_trip_activity;
    public static final int terrain = 2131297622;
    public static final int text = 2131297627;
    public static final int text2 = 2131297628;
    public static final int textSpacerNoButtons = 2131297630;
    public static final int textSpacerNoTitle = 2131297631;
    public static final int textView = 2131297634;
    public static final int text_dummy1 = 2131297635;
    public static final int textinput_counter = 2131297639;
    public static final int textinput_error = 2131297640;
    public static final int textinput_helper_text = 2131297641;
    public static final int time = 2131297662;
    public static final int title = 2131297663;
    public static final int titleDividerNoCustom = 2131297664;
    public static final int title_template = 2131297667;
    /**
     * toolbar is a blank final set to 2131297675, while toolbar_top is inline at 2131297677. A
     * caller that moves between the two also moves between a run-time read and an inlined
     * constant.
     */
    public static final int toolbar;
    public static final int toolbar_top = 2131297677;
    public static final int top = 2131297678;
    public static final int topPanel = 2131297679;
    public static final int touch_outside = 2131297680;
    public static final int transition_current_scene = 2131297683;
    public static final int transition_layout_save = 2131297684;
    public static final int transition_position = 2131297685;
    public static final int transition_scene_layoutid_cache = 2131297686;
    public static final int transition_transform = 2131297687;
    /**
     * In the tv_ fields, values and labels interleave across both kinds. tv_allotted_down
     * (2131297699, static block) is followed by tv_allotted_label_down (2131297700) and
     * tv_allotted_label_up (2131297701), both inline, and then tv_allotted_up (2131297702, static
     * block). The available and capacity groups repeat this pattern.
     */
    public static final int tv_allotted;
    public static final int tv_allotted_down;
    public static final int tv_allotted_label_down = 2131297700;
    public static final int tv_allotted_label_up = 2131297701;
    public static final int tv_allotted_up;
    public static final int tv_available_down;
    public static final int tv_available_label_down = 2131297712;
    public static final int tv_available_label_up = 2131297713;
    public static final int tv_available_up;
    public static final int tv_capacity;
    public static final int tv_capacity_down;
    public static final int tv_capacity_label_down = 2131297727;
    public static final int tv_capacity_label_up = 2131297728;
    public static final int tv_capacity_up;
    public static final int tv_conductor_mob;
    public static final int tv_conductor_name;
    public static final int tv_driver_mob;
    public static final int tv_driver_name;
    public static final int tv_empty_text;
    public static final int tv_entity_name;
    public static final int tv_from;
    public static final int tv_location;
    public static final int tv_no_plate;
    public static final int tv_phone_no;
    /**
     * tv_route_name is the only tv_ field in this stretch with an inline value, 2131297900. The
     * others around it are assigned in the static block.
     */
    public static final int tv_route_name = 2131297900;
    public static final int tv_stop_name;
    public static final int tv_student_name;
    public static final int tv_tbl_speed;
    public static final int tv_tbl_speed_unit;
    public static final int tv_tbl_title;
    public static final int tv_to;
    public static final int tv_trip_status;
    public static final int tv_vehicle_error_message;
    public static final int tv_vehicle_no;
    public static final int tv_vehicle_number_down;
    public static final int tv_vehicle_number_up;
    public static final int tv_warning;
    /**
     * From uniform to the last field, every declaration carries its literal inline, so none of
     * these depend on the static block.
     */
    public static final int uniform = 2131297985;
    public static final int unlabeled = 2131297987;
    public static final int up = 2131297988;
    public static final int useLogo = 2131297989;
    public static final int view_offset_helper = 2131297996;
    public static final int visible = 2131298002;
    public static final int wide = 2131298016;
    public static final int withText = 2131298017;
    public static final int wrap_content = 2131298020;

    static {
        // The static block runs once, at class initialization, and assigns the blank finals in the
        // same order as their declarations. Until it finishes, one of these fields reads 0, which
        // only another class's initializer running inside a circular initialization could observe.
        action_settings = 2131296333;
        bt_auto_route = 2131296386;
        bt_deallocate = 2131296387;
        bt_exit = 2131296388;
        bt_manual_route = 2131296389;
        bt_parent_view = 2131296390;
        bt_proceed = 2131296391;
        bt_save = 2131296392;
        bt_save_route_register = 2131296393;
        bt_save_staff_register = 2131296394;
        bt_save_vehicle_register = 2131296395;
        bt_submit = 2131296396;
        bt_trip_action = 2131296397;
        bt_view_route = 2131296398;
        bt_view_trip = 2131296399;
        btn_cancel = 2131296406;
        btn_go = 2131296425;
        btn_refresh = 2131296441;
        btn_remove = 2131296443;
        btn_save = 2131296445;
        cb_disable_conductor = 2131296489;
        cv_route_byStaff = 2131296598;
        cv_trip_down = 2131296607;
        cv_trip_up = 2131296608;
        drawer_layout = 2131296644;
        et_address = 2131296743;
        et_email_id = 2131296744;
        et_end_date = 2131296745;
        et_first_name = 2131296749;
        et_from_down = 2131296750;
        et_from_up = 2131296751;
        et_last_name = 2131296752;
        et_mobile_no = 2131296754;
        et_no_plate = 2131296756;
        et_pick_up = 2131296758;
        et_route_name = 2131296759;
        et_route_no = 2131296760;
        et_session_name = 2131296762;
        et_start_date = 2131296763;
        et_stop_name = 2131296764;
        et_to_down = 2131296768;
        et_to_up = 2131296769;
        et_vehicle_name = 2131296770;
        fab = 2131296775;
        fab_info = 2131296785;
        fragment_holder = 2131296804;
        iv_active_status = 2131296870;
        iv_cancel = 2131296878;
        iv_change_photo = 2131296880;
        iv_entity_type = 2131296894;
        iv_status_down = 2131296929;
        iv_status_up = 2131296930;
        iv_trip_status = 2131296934;
        iv_vehicle = 2131296938;
        iv_vehicle_down = 2131296939;
        iv_vehicle_up = 2131296940;
        layout_no_internet = 2131296948;
        ll_radio_gp = 2131297046;
        lv_student = 2131297091;
        // The value map takes at run time. It is the field the inline masked (2131297097) sits
        // just after.
        map = 2131297096;
        menu_card_info = 2131297122;
        menu_fab_info = 2131297126;
        nav_mi_bus_allotment = 2131297181;
        nav_mi_configure_driver = 2131297187;
        nav_mi_parents_trip = 2131297199;
        nav_mi_route = 2131297200;
        nav_mi_session = 2131297202;
        nav_mi_staff_trip = 2131297203;
        nav_mi_student_assignment = 2131297204;
        nav_mi_vehicle = 2131297206;
        nav_modify_staff = 2131297209;
        nav_modify_vehicle = 2131297210;
        nav_view = 2131297221;
        profile_image = 2131297281;
        progress_bar = 2131297283;
        radio_auto = 2131297290;
        radio_bus = 2131297291;
        radio_conductor = 2131297292;
        radio_down = 2131297293;
        radio_driver = 2131297294;
        radio_up = 2131297295;
        radio_van = 2131297296;
        rg_staff_type = 2131297345;
        rg_trip_type = 2131297346;
        rl_parent_view = 2131297387;
        rv_admin_trip = 2131297406;
        rv_route_by_staff = 2131297432;
        rv_staff_list = 2131297437;
        rv_vehicle_list = 2131297449;
        sb_capacity = 2131297456;
        sp_class = 2131297498;
        sp_conductor = 2131297499;
        sp_division = 2131297500;
        sp_driver = 2131297501;
        sp_route_name = 2131297503;
        sp_stop_down = 2131297504;
        sp_stop_up = 2131297505;
        sp_student = 2131297506;
        sp_vehicle = 2131297507;
        sw_traffic = 2131297594;
        switch_active = 2131297595;
        tbl_parent_map = 2131297617;
        tbl_registration = 2131297618;
        tbl_student_allotment = 2131297619;
        tbl_trip_activity = 2131297621;
        // The value behind toolbar. Changing it here takes effect without recompiling callers,
        // because the field is not a constant variable.
        toolbar = 2131297675;
        tv_allotted = 2131297698;
        tv_allotted_down = 2131297699;
        tv_allotted_up = 2131297702;
        tv_available_down = 2131297711;
        tv_available_up = 2131297714;
        tv_capacity = 2131297725;
        tv_capacity_down = 2131297726;
        tv_capacity_up = 2131297729;
        tv_conductor_mob = 2131297738;
        tv_conductor_name = 2131297739;
        tv_driver_mob = 2131297763;
        tv_driver_name = 2131297764;
        tv_empty_text = 2131297767;
        tv_entity_name = 2131297768;
        tv_from = 2131297789;
        tv_location = 2131297853;
        tv_no_plate = 2131297873;
        tv_phone_no = 2131297888;
        tv_stop_name = 2131297919;
        tv_student_name = 2131297924;
        tv_tbl_speed = 2131297937;
        tv_tbl_speed_unit = 2131297938;
        tv_tbl_title = 2131297939;
        tv_to = 2131297952;
        tv_trip_status = 2131297962;
        tv_vehicle_error_message = 2131297974;
        tv_vehicle_no = 2131297975;
        tv_vehicle_number_down = 2131297976;
        tv_vehicle_number_up = 2131297977;
        // The final assignment, completing the blank finals before any caller can see the
        // initialized class.
        tv_warning = 2131297979;
    }
}
