/*
 * Sizes and animates a filled circle that grows out of a source rectangle to cover a content
 * rectangle. prepare must run first: it picks the final center and full radius from the host's
 * source, content, paddings and the overlay rect. update then moves the center by progress from
 * the source center to that final center, and grows the radius from zero to the full value. draw
 * and contains both use those moving values. setColor stores the color's alpha so update can scale
 * it; until it is called that alpha is 0.
 */
package reveal.circle;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import ui.reveal.prompt.core.shape.RevealBounds;
import ui.reveal.prompt.core.shape.RevealGeometry;
import ui.reveal.prompt.core.shape.RevealHost;
import ui.reveal.prompt.core.shape.RevealShape;

public class RevealCircle extends RevealShape {

    Paint paint;

    /**
     * Radius after the latest update; currentRadius holds the full radius set by prepare.
     */
    float radius;
    float currentRadius;
    int alpha;

    /**
     * Final center chosen by prepare; center is the moving center that update carries toward it.
     */
    PointF targetCenter;
    PointF center;

    public RevealCircle() {
        paint = new Paint();
        paint.setAntiAlias(true);

        center = new PointF();
        targetCenter = new PointF();
    }

    @Override
    public void prepare(RevealHost host, boolean clipToBounds, Rect overlay) {
        // Bounds of the content and of the source
        RevealBounds bounds = host.getContent();
        RectF sourceRect = host.getSource().getBounds();
        float sourceCx = sourceRect.centerX();
        float sourceCy = sourceRect.centerY();

        RectF targetRect = bounds.getBounds();

        // Paddings around the source and the content
        float ev = host.getSourcePadding();
        float sp = host.getContentPadding();

        // Area of the overlay away from its edges
        RectF o = new RectF(overlay);
        // Inset by 88 dp on every side, e.g. 176 px at density 2, so the test below asks whether
        // the source center lies away from the overlay edges on at least one axis.
        float density = host.getResourceProvider().getResources().getDisplayMetrics().density;
        float r = 88 * density;
        o.inset(r, r);
        if ((sourceCx > o.left && sourceCx < o.right)
                || (sourceCy > o.top && sourceCy < o.bottom)) {
            // Circle through three points:
            // A = outer left corner of the content
            // B = point beside the source
            // C = outer right corner of the content

            boolean above = targetRect.top < sourceRect.top;
            float ax, ay, bx, by, cx, cy;

            ax = targetRect.left - sp;
            ay = targetRect.top;
            bx = sourceCx;
            // above is true when the content top is higher than the source top; then B sits below
            // the source, otherwise A and C move to the content bottom and B sits above the source
            // by both paddings.
            if (above) {
                by = sourceRect.bottom + sp;
            } else {
                by = sourceRect.top - (ev + sp);
                ay = targetRect.bottom;
            }
            cy = ay;

            cx = targetRect.right + sp;
            // If the source sticks out past C, B and C both move to the source's right edge plus
            // padding so the circle still reaches it.
            if (sourceRect.right > cx) {
                bx = sourceRect.right + ev;
                cx = bx;
            }

            // Keep the content corners clear of the source
            if (ax > sourceRect.left - ev && ax < sourceRect.right + ev) {
                // A lies inside the padded source span: when above, B shifts left of the source;
                // otherwise A moves further left by half the source width minus padding.
                if (above) {
                    bx = sourceRect.left - ev;
                } else {
                    ax = ax - (sourceRect.width() / 2 - ev);
                }
            }
            else if (cx > sourceRect.left - ev && cx < sourceRect.right + ev) {
                if (above) {
                    bx = sourceRect.right + ev;
                } else {
                    cx = cx + (sourceRect.width() / 2 + ev);
                }
            }

            // Center from the perpendicular bisectors of AB and AC
            double m = Math.pow(ax, 2) + Math.pow(ay, 2);
            double k = (Math.pow(bx, 2) + Math.pow(by, 2) - m) / 2;
            double l = (m - Math.pow(cx, 2) - Math.pow(cy, 2)) / 2;

            // Solves the two bisector equations by Cramer's rule; det holds the reciprocal of the
            // 2x2 determinant.
            double det = 1.0 / ((bx - ax) * (ay - cy) - (ax - cx) * (by - ay));
            float circleX = (float) (((ay - cy) * k - (by - ay) * l) * det);
            float circleY = (float) ((l * (bx - ax) - k * (ax - cx)) * det);

            targetCenter.set(circleX, circleY);

            // The full radius is the distance from the center to A, which by construction also
            // reaches B and C.
            currentRadius = (float) Math.sqrt(
                    Math.pow(ax - targetCenter.x, 2) + Math.pow(ay - targetCenter.y, 2));
        } else {
            // The circle stays centered on the source, and the radius is the diagonal of a box
            // reaching the farther horizontal content edge plus padding and the full content
            // height past the padded half source. E.g. content 0..300 wide and 100 high, source
            // center x 250 and height 40, sp 10, ev 5: sx 260, sy 125, radius about 288.5.
            targetCenter.set(sourceCx, sourceCy);

            float sx = Math.max(Math.abs(targetRect.right - sourceCx),
                    Math.abs(targetRect.left - sourceCx));

            sx += sp;

            float sy = sourceRect.height() / 2 + ev;

            sy += targetRect.height();

            currentRadius = (float) Math.sqrt(Math.pow(sx, 2) + Math.pow(sy, 2));

        }
        // Until the first update, the circle sits at its final center.
        center.set(targetCenter);
    }

    @Override
    public void update(RevealHost host, float progress, float alphaModifier) {
        RectF sourceRect = host.getSource().getBounds();
        float sourceCx = sourceRect.centerX();
        float sourceCy = sourceRect.centerY();
        // Linear in progress: at 0.5 the radius is half the full radius and the center is midway
        // between the source center and the target.
        radius = (currentRadius * progress);
        // Scales the alpha stored by setColor, not the paint's current alpha, so repeated updates
        // don't compound.
        paint.setAlpha((int) (alpha * alphaModifier));
        center.set(sourceCx + (targetCenter.x - sourceCx) * progress,
                sourceCy + (targetCenter.y - sourceCy) * progress);
    }

    @Override
    public boolean contains(float x, float y) {
        // Hit test uses the moving center and radius, so it matches the last update.
        return RevealGeometry.isPointInCircle(x, y, center, radius);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawCircle(center.x, center.y, radius, paint);
    }

    @Override
    public void setColor(int color) {
        paint.setColor(color);
        // Kept apart because update overwrites the paint's alpha on each call.
        alpha = Color.alpha(color);
        paint.setAlpha(alpha);
    }
}
