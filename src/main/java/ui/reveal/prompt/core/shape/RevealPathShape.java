/*
 * Abstract focal shape of a reveal prompt: subclasses build a Path around the source read from a
 * RevealHost, change it by progress and alphaModifier, answer hit tests and draw onto a Canvas.
 */
package ui.reveal.prompt.core.shape;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * Focal shape of a prompt, drawn as a path around the source, with an optional inner circle.
 */
public abstract class RevealPathShape implements RevealBounds {

    /**
     * Protected, so subclasses read and write these directly.
     */
    protected boolean drawInnerCircle;
    protected int innerCircleAlpha;

    public abstract Path getPath();

    @Override
    public abstract RectF getBounds();

    /**
     * updatePath reads the host; setProgress takes the same animation values without it.
     */
    public abstract void updatePath(RevealHost host, float progress, float alphaModifier);

    public abstract void setProgress(float progress, float alphaModifier);

    public abstract boolean contains(float x, float y);

    public abstract void draw(Canvas canvas);

    public abstract void update(RevealHost host, float x, float y);

    public abstract void updateFromView(RevealHost host, View view, int[] hostOff);

    public abstract void setColor(int color);
}
