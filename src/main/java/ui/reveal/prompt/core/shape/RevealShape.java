package ui.reveal.prompt.core.shape;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Background shape of a prompt: sized once by prepare, then animated by update.
 */
public abstract class RevealShape {

    public abstract void prepare(RevealHost host, boolean clipToBounds, Rect overlay);

    public abstract void update(RevealHost host, float progress, float alphaModifier);

    public abstract boolean contains(float x, float y);

    public abstract void draw(Canvas canvas);

    public abstract void setColor(int color);
}
