/*
 * Draws a circle path around a center point, with an optional inner circle behind it. update or
 * updateFromView sets the center and a square bounds of baseRadius around it. updatePath then
 * rebuilds the path at baseRadius times progress, and setProgress sizes the inner circle the same
 * way. updatePath must run before draw, since the path is only created there.
 */
package reveal.path;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import ui.reveal.prompt.core.shape.RevealGeometry;
import ui.reveal.prompt.core.shape.RevealHost;
import ui.reveal.prompt.core.shape.RevealPathShape;

public class RevealPath extends RevealPathShape {
    Path path;
    RectF bounds;

    Paint paint;
    int baseAlpha;
    PointF center;
    /**
     * Full radius set through setBaseRadius; the bounds and both growing radii derive from it.
     */
    float baseRadius;
    float radius;

    // Inner circle drawn behind the path when enabled
    float innerRadius;
    int innerAlpha;

    public RevealPath() {
        paint = new Paint();
        paint.setAntiAlias(true);
        center = new PointF();
        bounds = new RectF();
    }


    @Override
    public Path getPath() {
        return path;
    }

    @Override
    public RectF getBounds() {
        return bounds;
    }

    @Override
    public void updatePath(RevealHost host, float progress, float alphaModifier) {
        paint.setAlpha((int) (baseAlpha * alphaModifier));
        radius = baseRadius * progress;

        // Replaced on each call, so getPath returns the shape for the latest progress.
        path = new Path();
        path.addCircle(center.x, center.y, radius, Path.Direction.CW);
    }

    @Override
    public void setProgress(float progress, float alphaModifier) {
        float maxRadius = baseRadius;
        innerRadius = maxRadius * progress;

        innerAlpha = (int) (innerCircleAlpha * alphaModifier);
    }

    @Override
    public boolean contains(float x, float y) {
        return RevealGeometry.isPointInCircle(x, y, center, radius);
    }

    @Override
    public void draw(Canvas canvas) {

        if (drawInnerCircle) {
            // Color and alpha are saved and restored so the inner circle's settings don't carry
            // over to the path drawn after it.
            int alpha = paint.getAlpha();
            int color = paint.getColor();
            if (color == 0) {
                // no color set yet, use white
                paint.setColor(Color.WHITE);
            }
            paint.setAlpha(innerAlpha);
            canvas.drawCircle(center.x, center.y, innerRadius, paint);

            paint.setColor(color);
            paint.setAlpha(alpha);
        }

        canvas.drawPath(getPath(), paint);
    }

    @Override
    public void update(RevealHost host, float x, float y) {
        center.x = x;
        center.y = y;

        // Bounds use baseRadius, not the growing radius; call setBaseRadius before update or the
        // bounds collapse to the center point.
        bounds.left = x - baseRadius;
        bounds.top = y - baseRadius;
        bounds.right = x + baseRadius;
        bounds.bottom = y + baseRadius;
    }

    @Override
    public void updateFromView(RevealHost host, View view, int[] hostOff) {

        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        // Window position minus the host offset gives the view's origin in host coordinates;
        // adding half its size gives its center. E.g. window (120, 300), offset (20, 100), size
        // 40x60: center (120, 230).
        int cx = loc[0] - hostOff[0];
        int cy = loc[1] - hostOff[1];

        int x = cx + view.getWidth() / 2;
        int y = cy + view.getHeight() / 2;

        update(host, x, y);

    }

    @Override
    public void setColor(int color) {
        paint.setColor(color);
        // Kept so updatePath can scale from the color's own alpha on each call.
        baseAlpha = Color.alpha(color);
        paint.setAlpha(baseAlpha);
    }

    public RevealPath setBaseRadius(float padding) {
        baseRadius = padding;
        return this;
    }
}
