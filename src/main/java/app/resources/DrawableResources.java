package app.resources;

import com.melmetra.queenmary.R;

/**
 * Drawable resource ids used by the bus-tracking screens and adapters.
 */
public final class DrawableResources {
    public static final int ic_autorikshaw = R.drawable.ic_autorikshaw;
    public static final int ic_bus_stop_marker = R.drawable.ic_bus_stop_marker;
    public static final int ic_car_marker = R.drawable.ic_car_marker;
    public static final int ic_conductor = R.drawable.ic_conductor;
    public static final int ic_correct = R.drawable.ic_correct;
    public static final int ic_driver = R.drawable.ic_driver;
    public static final int ic_my_stop_marker = R.drawable.ic_my_stop_marker;
    public static final int ic_pause = R.drawable.ic_pause;
    public static final int ic_play = R.drawable.ic_play;
    public static final int ic_school_bus = R.drawable.ic_school_bus;
    public static final int ic_start_marker = R.drawable.ic_start_marker;
    public static final int ic_stop = R.drawable.ic_stop;
    public static final int ic_van = R.drawable.ic_van;
    public static final int ic_wrong = R.drawable.ic_wrong;
    public static final int shape_horizontal_line = R.drawable.shape_horizontal_line;
}
