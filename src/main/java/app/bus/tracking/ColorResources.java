package app.bus.tracking;

import com.melmetra.queenmary.R;

/**
 * Colour resource ids used by the bus-tracking map screens.
 */
public final class ColorResources {
    public static final int button_remove = R.color.button_remove;
    public static final int over_speed = R.color.over_speed;
    public static final int theme_color = R.color.theme_color;
}
