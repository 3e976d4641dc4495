package ui.reveal.prompt.core.shape;

import android.graphics.RectF;

/**
 * Anything of the prompt that takes up an area on screen.
 */
public interface RevealBounds {

    RectF getBounds();
}
