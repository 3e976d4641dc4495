package ui.reveal.prompt.core.shape;

import android.content.Context;

/**
 * What a shape reads from the prompt it belongs to: the source and content areas, their paddings
 * and the resources.
 */
public interface RevealHost {

    RevealBounds getSource();

    RevealBounds getContent();

    float getSourcePadding();

    float getContentPadding();

    Context getResourceProvider();
}
