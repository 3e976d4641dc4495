/*
 * Draws a red filled circle with a white bold count centred in it, placed from the drawable's own
 * bounds each time draw runs. setText stores the text, decides whether anything will be drawn and
 * requests a redraw, so draw only reads state that setText has set.
 */
package model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Count badge drawn in the top right corner of a menu icon layer. An empty text or "0" draws
 * nothing.
 */
public class BadgeDrawable extends Drawable {
    private final Paint badgePaint;
    private final Paint textPaint;
    private final Rect textBounds = new Rect();
    /**
     * Starts empty so that draw has a non-null string before the first setText.
     */
    private String count = "";
    /**
     * Stays false until setText receives something other than an empty string or "0".
     */
    private boolean willDraw;

    public BadgeDrawable(Context context) {
        // Converts 10 scaled pixels to device pixels; for example, it gives 20 px at a
        // scaledDensity of 2.
        float textSize = 10 * context.getResources().getDisplayMetrics().scaledDensity;

        badgePaint = new Paint();
        badgePaint.setColor(Color.RED);
        badgePaint.setAntiAlias(true);
        badgePaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!willDraw) {
            return;
        }
        Rect bounds = getBounds();
        float width = bounds.right - bounds.left;
        float height = bounds.bottom - bounds.top;

        // The circle sits in the top right quarter of the icon.
        float radius = ((Math.max(width, height) / 2)) / 2;
        // For 48x48 bounds: radius is 48/2/2 = 12, centerX is 48-12-1+5 = 40, centerY is 12-5 = 7,
        // and the circle is drawn with radius 17.
        float centerX = (width - radius - 1) + 5;
        float centerY = radius - 5;
        canvas.drawCircle(centerX, centerY, radius + 5, badgePaint);

        textPaint.getTextBounds(count, 0, count.length(), textBounds);
        float textHeight = textBounds.bottom - textBounds.top;
        // Align.CENTER centres the text horizontally on centerX; adding half the measured text
        // height to centerY places the baseline so the glyphs sit roughly centred vertically.
        float textY = centerY + (textHeight / 2f);
        canvas.drawText(count, centerX, textY, textPaint);
    }

    public void setText(String count) {
        this.count = count == null ? "" : count;
        // null becomes "" first, so null, "" and "0" all turn drawing off, while "12" turns it on.
        willDraw = !this.count.isEmpty() && !this.count.equals("0");
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
