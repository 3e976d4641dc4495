package ui.reveal.prompt.core.shape;

import android.graphics.PointF;

public class RevealGeometry {

    /**
     * True when the point lies inside the circle (the edge does not count).
     */
    public static boolean isPointInCircle(float x, float y, PointF center, float radius) {
        return Math.pow(x - center.x, 2) + Math.pow(y - center.y, 2) < Math.pow(radius, 2);
    }
}
